#!/bin/bash
# Android bits for a plain-Maven build (no Gradle, no SDK). Run by exec-maven-plugin from ${basedir}
# at generate-sources, after maven-dependency-plugin wrote target/deps.txt (test class path incl. AARs, pom order).
#   $1 = ${java.home} (JDK: has include/ for jni.h)
# Produces: AAR classes in target/classes (test-only AARs in target/test-classes),
#           target/aapt/resources.ap_ + R.java files in target/generated-sources/r (aapt2),
#           target/native/libnative-lib.so (gcc, host arch), test_config.properties for Robolectric.
set -euo pipefail
JH=$1
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk        # API 29, Debian android-framework-res
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$T/aar" "$T/aapt/flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/native"

OVERLAYS=(); EXTRA=(); JETIFY=(); ASM=()
IFS=: read -ra DEPS < "$T/deps.txt" || true     # test class path in pom order: AARs highest priority first
for f in "${DEPS[@]}"; do
  case "$f" in */org/ow2/asm/asm/*|*/org/ow2/asm/asm-commons/*|*/org/ow2/asm/asm-tree/*) ASM+=("$f") ;; esac
  [[ "$f" == *.aar ]] || continue
  n=$(basename "$f" .aar); d=$T/aar/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  case "$f" in */androidx/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    case "$f" in */androidx/*|*/com/google/android/material/*) unzip -qo "$j" -d "$out" ;; *) JETIFY+=("$j") ;; esac
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/aapt/flat/$n.zip" ] || aapt2 compile --no-crunch --dir "$d/res" -o "$T/aapt/flat/$n.zip"
    OVERLAYS=(-R "$T/aapt/flat/$n.zip" "${OVERLAYS[@]}")   # reversed: later -R wins
  fi
  # an R class for every library package that has resources, unless src/main/java has its own R
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ ! -f "src/main/java/${p//.//}/R.java" ]; then EXTRA+=("$p"); fi
done

# third-party AARs built against com.android.support: rewrite android.support.* -> androidx.* (ASM from Robolectric)
java -cp "$(IFS=:; echo "${ASM[*]}")" src/build/Jetify.java "$T/classes" "${JETIFY[@]}"

aapt2 compile --dir src/main/res -o "$T/aapt/flat/app.zip"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt2 link -o "$T/aapt/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${OVERLAYS[@]}" -R "$T/aapt/flat/app.zip" "${ASSETS[@]}" \
  --stable-ids src/main/stable-ids.txt \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${EXTRA[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$PKG
EOF

# host JNI library (x86_64 or aarch64: whatever gcc targets here)
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" src/main/c/*.c -o "$T/native/libnative-lib.so"
