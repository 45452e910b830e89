/*
 * Builds the project screen from the ids in its launch intent. It sets up a pager of three fixed
 * fragments with tab titles, a toolbar whose title is reloaded from the database on each resume,
 * and a native ad for the statistics tab. The ad's outcome is kept in the static statNativeAd and
 * isStatNativeFailed fields. setNativeLayout pushes it to StatisticsFragment when the ad finishes
 * and again on each page selection, but only once that fragment has a view. A "LOST" broadcast
 * recreates the activity, and leaving always returns RESULT_OK with ISCHANGE set.
 */
package com.alvonor.timetracker.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.fragments.RecordFragment;
import com.alvonor.timetracker.fragments.StatisticsFragment;
import com.alvonor.timetracker.fragments.TasksFragment;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;

/**
 * One project: its records, tasks and statistics in three tabs. Each tab reloads only while its
 * change flag is set, so all three start set.
 */
public class ProjectDetails extends AppCompatActivity {
    /**
     * Taken from the PASSPID extra; 0 when the intent does not carry it.
     */
    public long primaryId;
    public long taskId;
    public boolean isRecordChange = true;
    public boolean isTasksChange = true;
    public boolean isStaticsChange = true;
    /**
     * Static, so the values are shared across instances. loadNativeAd resets both on every
     * onCreate, so a recreated screen starts a fresh load.
     */
    public static NativeAd statNativeAd;
    public static boolean isStatNativeFailed;

    TextView toolbarTitle;
    ViewPager viewPager;
    /**
     * PunchNotificationListener sends "LOST" after the notification's Stop stored the session;
     * the tabs are then built again from the database.
     */
    private final BroadcastReceiver lost = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        primaryId = getIntent().getLongExtra(Constant.PASSPID, 0);
        taskId = getIntent().getLongExtra(Constant.PASSTID, 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar must come before this, or getSupportActionBar has no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created once and returned by getItem, so index i of pages and of titles is tab i.
        final Fragment[] pages = {new RecordFragment(), new TasksFragment(), new StatisticsFragment()};
        final String[] titles = {"Records", "Tasks", "Statistics"};
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setNativeLayout();
            }
        });
        // With 3 pages a limit of 2 keeps every fragment alive, so switching tabs never destroys
        // their views.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // The ad may finish before the statistics fragment has a view. setNativeLayout then skips
        // it, and a later page selection hands it over.
        loadNativeAd();
        // From Android 13, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(lost, new IntentFilter("LOST"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(lost, new IntentFilter("LOST"));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. That includes after recreate, which destroys
        // this instance and then runs onCreate again.
        unregisterReceiver(lost);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a project name changed on another screen shows here on
        // return.
        toolbarTitle.setText(new DemoDB(this).getProjectname(primaryId));
    }

    private void loadNativeAd() {
        // Cleared first so an ad kept in the static field from an earlier instance does not carry
        // over.
        statNativeAd = null;
        // Ad-free users get the failed flag at once, and no ad request is made.
        isStatNativeFailed = AppPreference.getIsAdfree();
        if (isStatNativeFailed) {
            return;
        }
        new AdLoader.Builder(this, AdConstant.AD_Native)
                .forNativeAd(nativeAd -> {
                    statNativeAd = nativeAd;
                    setNativeLayout();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isStatNativeFailed = true;
                        setNativeLayout();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Hands the native ad, or its failure, to the statistics tab once its view exists.
     */
    private void setNativeLayout() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // getView is null before the fragment has created its view and after that view is
            // destroyed; the fragment is skipped in both cases.
            if (fragment instanceof StatisticsFragment && fragment.getView() != null) {
                ((StatisticsFragment) fragment).setNativeLayout();
            }
        }
    }

    /**
     * Sets all three flags together, so after any change every tab reloads the next time it checks
     * its flag.
     */
    public void setFlagforChange() {
        isRecordChange = true;
        isTasksChange = true;
        isStaticsChange = true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar Up takes the same result-setting path as Back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Reports a change whether or not anything was edited, and finishes without calling super.
        setResult(RESULT_OK, new Intent().putExtra(AppConstants.ISCHANGE, true));
        finish();
    }
}
