/*
 * Runs the home screen. It inflates activity_main, fills the pager with a single TimelineFragment,
 * and routes taps on the menu, toolbar icons and drawer rows through one onClick. The menu icon
 * opens the drawer; every other listed tap, and Back, closes it. A project chosen in AllProjects
 * comes back through onActivityResult and is passed to the timeline fragment's start. The static
 * ref and public viewPager expose this activity to other classes. BackPressedAd and populateMedium
 * are static helpers for interstitial and native ads.
 */
package com.alvonor.timetracker.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.CustomAdapter;
import com.alvonor.timetracker.databinding.ActivityMainBinding;
import com.alvonor.timetracker.fragments.TimelineFragment;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.adBackScreenListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Home screen: the drawer of activity_main around a pager that shows the timeline.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Overwritten by each onCreate, so it refers to the most recently created home screen.
     */
    public static HomeActivity ref;
    public boolean IsRefresshNeeded;
    public PagingViewPager viewPager;
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ref = this;
        // Going through DataBindingUtil returns the binding whose fields supply every view this
        // class uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        viewPager = binding.includedMainView.viewPager;
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint callbacks for the page
        // rather than lifecycle-based visibility.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment is already attached for
                // the position. The new fragment is therefore not rebuilt on each visit.
                return new TimelineFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        // This activity is the single listener for every view in this array. A view left out of it
        // never reaches onClick.
        for (View view : new View[]{binding.includedMainView.ivMenu, binding.includedMainView.ivAllProjects,
                binding.includedMainView.ivCalendar, binding.cancel, binding.dwIcon, binding.llPro, binding.llReport,
                binding.llSetting, binding.llBackup, binding.llShare, binding.llRate, binding.llPrivacy, binding.llTerms}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Closing first leaves the drawer shut after any tap, even one that opens another screen.
        // For the menu icon, the branch below reopens it.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        int id = view.getId();
        if (id == R.id.ivMenu) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (id == R.id.ivAllProjects) {
            // Started for a result so that a project picked there returns through
            // onActivityResult.
            startActivityForResult(new Intent(this, AllProjects.class), AppConstants.ALL_PROJECT_CODE);
        } else if (id == R.id.ivCalendar) {
            startActivity(new Intent(this, CalenderActivity.class));
        } else if (id == R.id.llPro) {
            showPro();
        } else if (id == R.id.llReport) {
            startActivity(new Intent(this, ReportActivity.class));
        } else if (id == R.id.llSetting) {
            startActivity(new Intent(this, AppSettingActivity.class));
        } else if (id == R.id.llBackup) {
            // Opens the same settings screen, but with OPEN_BACKUP set to true.
            startActivity(new Intent(this, AppSettingActivity.class).putExtra(AppSettingActivity.OPEN_BACKUP, true));
        } else if (id == R.id.llShare) {
            AppConstants.shareapp(this);
        } else if (id == R.id.llRate) {
            AppConstants.showDialog(this);
        } else if (id == R.id.llPrivacy) {
            AppConstants.openUrl(this, Constant.PRIVACY_POLICY_URL);
        } else if (id == R.id.llTerms) {
            AppConstants.openUrl(this, Constant.TERMS_OF_SERVICE_URL);
        }
    }

    /**
     * The Pro offer: its pages, from AppConstants.imageList and TitleList.
     */
    private void showPro() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pro);
        ViewPager proPager = dialog.findViewById(R.id.proPager);
        // The adapter receives the image ids and the titles as two separate arrays, both built
        // from AppConstants lists.
        proPager.setAdapter(new CustomAdapter(this, AppConstants.imageList().toArray(new Integer[0]),
                AppConstants.TitleList().toArray(new String[0])));
        // The close button only dismisses the dialog.
        dialog.findViewById(R.id.proClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs all three at once: the AllProjects request code, TIMELINECODE as the result, and a
        // non-null intent. Any other result does nothing here.
        if (requestCode == AppConstants.ALL_PROJECT_CODE && resultCode == AppConstants.TIMELINECODE && data != null) {
            // Missing extras fall back to 0 for the project id, start date and task id.
            TimelineFragment.ref.start(data.getLongExtra(AppConstants.PROJECT_ID, 0),
                    data.getLongExtra(AppConstants.START_DATE, 0), data.getLongExtra(AppConstants.TASK_ID, 0));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the screen only when the drawer is already
        // closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows an interstitial while the ad limit allows and the user is not ad-free; whatever the
     * ad does, it ends by calling BackScreen.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener listener) {
        // Ad-free users, and sessions that have reached adLimit, go straight on. Example: with
        // adLimit at 3, three loaded ads bring adCount to 3, so the next call runs BackScreen at
        // once.
        if (AppPreference.getIsAdfree() || AdConstant.adCount >= AdConstant.adLimit) {
            listener.BackScreen();
            return;
        }
        // Loading is asynchronous. The listener runs from one of the callbacks below, never before
        // this method returns.
        InterstitialAd.load(activity, AdConstant.AD_Full, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.BackScreen();
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Counted on load, not on show, so an ad that then fails to show still uses up
                // part of the limit.
                AdConstant.adCount++;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // BackScreen waits until the ad is closed, so the next step happens after
                        // the ad, not under it.
                        listener.BackScreen();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.BackScreen();
                    }
                });
                interstitialAd.show(activity);
            }
        });
    }

    /**
     * Binds and registers only the headline. setNativeAd comes after setHeadlineView so the ad
     * view already knows its asset view when the ad is attached.
     */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
    }
}
