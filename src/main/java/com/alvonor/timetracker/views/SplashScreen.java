/*
 * Runs the launch screen and decides when to leave it. When ad-free is off, it posts a 10 second
 * fallback and then runs the consent steps requestConsent, loadForm and loadInterstitial, showing
 * an interstitial ad if one loads. When ad-free is on, it simply waits SPLASH_TIME_OUT. The paths
 * meet in goToMainScreen, which schedules reminders and opens either the disclosure screen or the
 * home screen. The Ad_Show flag is shared by the delayed runnables and the callbacks, so the first
 * one to reach it can navigate and the later ones do nothing.
 */
package com.alvonor.timetracker.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.notification.AlarmUtill;

import java.lang.ref.WeakReference;

public class SplashScreen extends AppCompatActivity {
    private Context context;
    TextView version;
    /**
     * While true, pending fallback runnables may navigate. It is cleared when the consent form or
     * the ad is shown, when navigation starts, and when the splash is destroyed.
     */
    boolean Ad_Show = true;
    private InterstitialAd interstitialAd;

    /**
     * Delay in milliseconds for the ad-free path and for the wait after a failed ad load: 3000 ms
     * is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    SplashScreen splash_activity;
    private WeakReference<SplashScreen> splash_activityWeakReference;
    ConsentInformation consentInformation;
    private ConsentForm consentForm;

    /**
     * Each new instance resets the shared ad counter and both static rating flags.
     */
    public SplashScreen() {
        AdConstant.adCount = 0;
        isRateFlag = false;
        isRate = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        context = SplashScreen.this;

        if (!AppPreference.getIsAdfree()) {
            // Fallback after 10000 ms: if neither the consent form nor an ad has cleared Ad_Show
            // by then, the app moves on anyway.
            new Handler().postDelayed(new GoToMainRunnable(), 10000);
            splash_activity = this;
            splash_activityWeakReference = new WeakReference<SplashScreen>(splash_activity);
            requestConsent();
        } else {
            // Already true from its initializer; it is set again so that the timer below can
            // navigate.
            Ad_Show = true;
            new Handler().postDelayed(new GoToMainRunnable(), SPLASH_TIME_OUT);
        }

        version = findViewById(R.id.version);
        version.setText(AppConstants.getVersion(context));
    }


    @Override
    protected void onDestroy() {
        // Leaving the splash (back) keeps the pending fallbacks from starting the next screen.
        Ad_Show = false;
        super.onDestroy();
    }

    class GoToMainRunnable implements Runnable {
        @Override
        public void run() {
            // Does nothing once Ad_Show is false, so a late timer cannot open a second screen
            // after an ad or the consent form has taken over.
            if (Ad_Show) {
                goToMainScreen();
            }
        }
    }


    public void goToMainScreen() {
        // Cleared first so that any timer still pending finds it false and does not navigate a
        // second time.
        Ad_Show = false;

        // The default reminder is stored on the first launch only; later launches only reschedule.
        if (!AppPreference.IsFirstLaunch(this)) {
            AlarmUtill.setDefaultAlarm(this);
            AppPreference.setIsFirstLaunch(this, true);
        } else {
            AlarmUtill.setAllAlarm(this);
        }

        // A user who has not yet accepted the terms goes to the disclosure screen; otherwise the
        // user goes straight to home.
        if (!AppPreference.IsTermsAccept(this)) {
            startActivity(new Intent(SplashScreen.this, TimeTrackerDisclosure.class));
        } else {
            startActivity(new Intent(SplashScreen.this, HomeActivity.class));
        }
        // The splash finishes so that back from the next screen does not return here.
        finish();
    }

    public void requestConsent() {
        // The request marks the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(SplashScreen.this);
        // Both the success and the failure path continue to loadForm or loadInterstitial, so the flow
        // never stops at this step.
        consentInformation.requestConsentInfoUpdate(
                SplashScreen.this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTE");
                        loadInterstitial();
                    }
                },
                formError -> {
                    // Handle the error.
                    Log.d("CONSENT", "onConsentInfoUpdateFailure: error  " + formError);
                    loadInterstitial();
                });
    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                SplashScreen.this,
                form -> {
                    this.consentForm = form;
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        // Showing the form stops the fallback timer from leaving the splash while
                        // the user is still answering.
                        Ad_Show = false;
                        consentForm.show(
                                SplashScreen.this,
                                formError -> {
                                    // After a dismissal, loadInterstitial runs once if consent was obtained
                                    // or the form failed to show; otherwise the form is loaded again.
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED || formError != null) {
                                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                                        loadInterstitial();
                                    } else {
                                        Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                                        loadForm();
                                    }
                                });
                    } else {
                        // No form is shown when consent is not REQUIRED, so the ad loads straight
                        // away.
                        loadInterstitial();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }

                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(@NonNull FormError formError) {
                        Log.d("CONSENT", "onConsentFormDismissed: not error"+formError);
                        // A failed form load still goes on to the ad.
                        loadInterstitial();
                    }
                }
        );
    }

    public void loadInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Set true so the fallback timers can still navigate if the ad never appears, unless
            // navigation has already happened or the user has left.
            Ad_Show = !isFinishing();
            // The result arrives in InterstitialLoadCallback; nothing here waits for it.
            InterstitialAd.load(this, AdConstant.AD_Full, adRequest, new InterstitialLoadCallback());
        } catch (Exception e) {
            // If building or starting the request throws, the app moves on at once instead of
            // waiting for a timer.
            goToMainScreen();
        }
    }

    class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // After a failed load the app waits SPLASH_TIME_OUT and then leaves only if Ad_Show is
            // still true. The 10 second fallback may fire first, and whichever runs first clears
            // the flag.
            new Handler().postDelayed(new RetryMainRunnable(), SPLASH_TIME_OUT);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // Both closing the ad and failing to show it lead to the next screen.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    goToMainScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    goToMainScreen();
                }
            };
            SplashScreen.this.interstitialAd = interstitialAd;
            SplashScreen.this.interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Ad_Show is cleared before show so the pending timers cannot navigate behind the ad.
            // If the flag is already false, the loaded ad is kept but not shown.
            if (SplashScreen.this.interstitialAd != null && Ad_Show) {
                Ad_Show = false;
                try {
                    SplashScreen.this.interstitialAd.show(SplashScreen.this);
                } catch (Exception e) {
                    // If show throws, the app moves on instead of leaving the user on the splash
                    // waiting for a dismissal that will not come.
                    goToMainScreen();
                }
            }
        }

        class RetryMainRunnable implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    goToMainScreen();
                }
            }
        }
    }

    /**
     * Public static, so both flags outlive this activity; the constructor sets both back to false.
     */
    public static boolean isRateFlag = false;
    public static boolean isRate = false;
}
