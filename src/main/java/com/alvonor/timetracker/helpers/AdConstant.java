/*
 * Holds the ad unit ids read from a native library and places a banner ad into a caller's layout.
 * A static initializer loads the library and fills the id fields before any member is used.
 * loadBanner then builds an AdManagerAdView with AD_Banner, sizes it through getAdSize, and shows
 * or hides the caller's frames as the load ends. The ad-free flag in AppPreference skips all of
 * this and hides the banner area.
 */
package com.alvonor.timetracker.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class AdConstant {
    public static String AD_Banner;
    public static String AD_Native;
    public static String AD_Full;
    public static int adCount;
    public static int adLimit;

    // The ad unit ids come from the native library, so it must be loaded first.
    static {
        // If the library cannot be loaded, the error escapes class initialisation and every later
        // use of AdConstant fails as well.
        System.loadLibrary("native-lib");
        AD_Banner = strADBANNER();
        AD_Native = strAdNative();
        AD_Full = strADFULL();
        adCount = 0;
        adLimit = 4;
    }
    private static native String strADBANNER();

    private static native String strAdNative();

    private static native String strADFULL();

    /**
     * The ad-free path touches only frmContainer. The ad path adds the view to frmAdContainer,
     * then hides frmShimmer, the loading placeholder, on success, or hides the whole frmContainer
     * on failure.
     */
    public static void loadBanner(final Activity context, final FrameLayout frmContainer, final FrameLayout frmShimmer, final FrameLayout frmAdContainer) {
        if (AppPreference.getIsAdfree()) {
            frmContainer.setVisibility(View.GONE);
        } else {

            AdManagerAdView mAdView = new AdManagerAdView(context);

            mAdView.setAdUnitId(AD_Banner);

            frmAdContainer.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();

            // The adaptive size is offered first and the fixed 320x50 BANNER size second.
            mAdView.setAdSizes(getAdSize(context), AdSize.BANNER);
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    frmShimmer.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d("banner", "onAdFailedToLoad - " + adError.getCode());
                    frmContainer.setVisibility(View.GONE);
                }
            });

        }
    }

    public static AdSize getAdSize(Activity context) {
        // Determine the screen width (less decorations) to use for the ad width.
        float widthPixels;
        float density;

        // From API 30 the width comes from the current window's bounds, and older versions read
        // the default display's metrics; density comes from display metrics in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            WindowMetrics windowMetrics = context.getWindowManager().getCurrentWindowMetrics();
            Rect adBounds = windowMetrics.getBounds();
            widthPixels = adBounds.width();
            density = displayMetrics.density;
        } else {
            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();

            display.getMetrics(outMetrics);

            widthPixels = outMetrics.widthPixels;
            density = outMetrics.density;
        }

        // Pixels divided by density gives the width in dp, truncated: a 1080 px wide window at
        // density 2.625 yields 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


}
