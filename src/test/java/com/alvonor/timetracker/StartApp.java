/*
 * Boots the app in Robolectric the way the phone's launcher does, then prints each screen it
 * reaches and that screen's visible texts. On the disclosure screen it clicks accept. Then next()
 * advances the clock and opens whatever activity the current one started, until one starts none.
 * StartTest reuses launcherIntent, open and next to drive the same path with assertions.
 */
package com.alvonor.timetracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvonor.timetracker.views.TimeTrackerDisclosure;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does and prints each screen reached with its visible texts:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Io work runs inline so screens that load data show it when printed; the override is
        // reset at the end.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Activity screen = open(launcherIntent());
        // The loop ends when a screen starts no activity within next's 15 seconds.
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            if (screen instanceof TimeTrackerDisclosure) {
                System.out.println("   (the user accepts)");
                screen.findViewById(R.id.btnAccept).performClick();
            }
            screen = next(screen);
        }
        RxJavaPlugins.reset();
    }

    /** The manifest's MAIN/LAUNCHER activity, as the phone's launcher resolves it. */
    static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The resolved activity's name becomes the explicit component, which open needs to pick
        // the class to build.
        return intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named by the intent's component; asSubclass fails if the name
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the screen run 15 s (past the splash's delays) and opens the screen it started, if any. */
    static Activity next(Activity from) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : open(started);
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children; newlines are replaced so each
        // text prints on one line.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
