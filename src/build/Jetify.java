/*
 * Copies every non-directory entry of each input jar into the output directory under the same
 * relative path, and runs .class entries through ASM's ClassRemapper first. The remapper swaps the
 * first matching old package prefix in MAP for its new one and leaves every other name as it is.
 * All other entries are written byte for byte.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Minimal "jetifier": rewrites old support-library references to androidx in the given jars, writes classes to outDir.
 *  Usage: java -cp asm.jar:asm-commons.jar Jetify.java OUT_DIR JAR... */
@SuppressWarnings("deprecation")
public class Jetify {
    /**
     * The first matching prefix wins, so longer ones must come first. For example,
     * android/support/v4/view/animation/X would otherwise match android/support/v4/view/ and
     * become androidx/core/view/animation/X.
     */
    static final String[][] MAP = {   // longest prefix first
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
    };
    public static void main(String[] a) throws IOException {
        Remapper r = new Remapper() {
            @Override public String map(String n) {
                for (String[] m : MAP) if (n.startsWith(m[0])) return m[1] + n.substring(m[0].length());
                return n;
            }
        };
        // The first argument is the output directory, and every later argument is a jar.
        Path out = Paths.get(a[0]);
        for (int i = 1; i < a.length; i++) {
            try (ZipInputStream z = new ZipInputStream(new FileInputStream(a[i]))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    // Reads only the current entry, because the zip stream reports end of data
                    // where each entry ends.
                    byte[] b = z.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassWriter w = new ClassWriter(0);
                        new ClassReader(b).accept(new ClassRemapper(w, r), 0);
                        b = w.toByteArray();
                    }
                    Path p = out.resolve(e.getName());
                    Files.createDirectories(p.getParent());
                    Files.write(p, b);
                }
            }
        }
    }
}
