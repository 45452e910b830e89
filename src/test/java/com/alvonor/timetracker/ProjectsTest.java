/*
 * Drives the project screens under Robolectric: the All Projects list, the add-project screen
 * reached from it or from the home timeline sheet, the return of a started project to the home
 * screen, and the colour lookup for high indexes. Because the add screen is started for a result,
 * the add helper plays that round trip by hand: it takes the intent recorded on the caller's
 * shadow, builds the add screen from it, and passes the screen's result code and intent back to
 * the caller. setUp makes RxJava's io scheduler synchronous so database work finishes before
 * assertions, and tearDown undoes that.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.views.ActivityAddNewProject;
import com.alvonor.timetracker.views.AllProjects;
import com.alvonor.timetracker.views.HomeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** All Projects, the add-project screen, and the colours past index 19. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    /**
     * Opened on the test application, it sees what the activities write, so tests use it both to
     * seed projects and to check what was saved.
     */
    DemoDB db;

    @Before
    public void setUp() {
        // Runs every io-scheduled task at once on the calling thread; without it saves and loads
        // could finish after the assertions that check them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        db = new DemoDB(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Removes the scheduler override so it does not carry into other test classes run in the
        // same process.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs what is queued on the main looper, such as posted layout passes and delivered
        // results; call it after any action whose effect is posted rather than applied at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row must already be bound, since findViewHolderForAdapterPosition returns null for an
     * unbound position and this line would then throw.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    /** Taps the screen's add entry, fills the add-project screen and hands its result back. */
    private static void add(Activity from, View entry, String name, int colour) {
        // The click only records the intent on the caller's shadow and starts nothing, so the next
        // line fetches it.
        entry.performClick();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ActivityAddNewProject screen = Robolectric.buildActivity(ActivityAddNewProject.class, request.intent).setup().get();
        RecyclerView colours = screen.findViewById(R.id.recyclerview_botttom);
        // Scrolls and idles first so the holder for a far index such as 25 is bound before it is
        // clicked; otherwise its holder would be null.
        colours.scrollToPosition(colour);
        idle();
        colours.findViewHolderForAdapterPosition(colour).itemView.performClick();
        ((EditText) screen.findViewById(R.id.add_project)).setText(name);
        // With a non-empty name, save must finish the screen; the result code and intent it set
        // are then read from its shadow.
        screen.findViewById(R.id.save).performClick();
        assertTrue(screen.isFinishing());
        // Delivers the result as onActivityResult would, passing the original request intent so
        // the request code matches.
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    @Test
    public void addedProjectsGoToTheTopOfTheListAndAnEmptyNameIsRefused() {
        // With an empty database the list shows its empty-state layout and hides the banner.
        AllProjects all = Robolectric.buildActivity(AllProjects.class).setup().get();
        idle();
        assertEquals("All Projects", ((TextView) all.findViewById(R.id.toolbartitle)).getText().toString());
        assertEquals(View.GONE, all.findViewById(R.id.frmMainBannerView).getVisibility());
        assertEquals(View.VISIBLE, all.findViewById(R.id.no_data_layout).getVisibility());

        all.findViewById(R.id.newproject).performClick();
        ActivityAddNewProject screen = Robolectric.buildActivity(ActivityAddNewProject.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        // Saving with no name must keep the screen open, show a toast and write nothing.
        screen.findViewById(R.id.save).performClick();
        assertEquals("Enter Project Name", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(db.getAllProjectsList().isEmpty());

        // Alpha takes colour index 2 and Beta index 25; Beta, added last, must be row 0 in the
        // list and also first in the stored list.
        add(all, all.findViewById(R.id.newproject), "Alpha", 2);
        add(all, all.findViewById(R.id.newproject), "Beta", 25);
        RecyclerView list = all.findViewById(R.id.recyclerview_botttom);
        assertEquals(View.GONE, all.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals("Beta", name(list, 0));
        assertEquals("Alpha", name(list, 1));
        assertEquals(25, db.getAllProjectsList().get(0).getColor());
        CardView chip = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Cardcolor);
        // The chip's colour must equal entry 25 of the colour list, so the row colour comes from
        // the saved index.
        assertEquals((int) Constant.getcolorlist(all).get(25), chip.getCardBackgroundColor().getDefaultColor());

        // after an add, back shows the rate dialog once; the next back leaves
        all.onBackPressed();
        assertFalse(all.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        all.onBackPressed();
        assertTrue(all.isFinishing());
    }

    @Test
    public void startingFromAllProjectsReturnsItsIdsToTheHomeWhichStartsIt() {
        // The returned id is what the home screen must get back from the list; the accepted-terms
        // preference is set before the home screen is built.
        long pid = db.AddProjectMas("Alpha", 0, 0, 0, 1);
        AppPreference.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.ivAllProjects).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The list is started for a result under ALL_PROJECT_CODE, and AllProjects is built from
        // that same intent.
        assertEquals(AppConstants.ALL_PROJECT_CODE, request.requestCode);
        AllProjects all = Robolectric.buildActivity(AllProjects.class, request.intent).setup().get();
        idle();
        RecyclerView list = all.findViewById(R.id.recyclerview_botttom);
        // Tapping start on row 0 must finish the list with TIMELINECODE and extras holding the
        // project id and a start time; the time is only checked to be set.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start).performClick();
        idle();
        assertTrue(all.isFinishing());
        Intent result = shadowOf(all).getResultIntent();
        assertEquals(AppConstants.TIMELINECODE, shadowOf(all).getResultCode());
        assertEquals(pid, result.getLongExtra(AppConstants.PROJECT_ID, 0));
        long startDate = result.getLongExtra(AppConstants.START_DATE, 0);
        assertTrue(startDate > 0);

        // Replays the result to the home screen, which must then show the running bar with the
        // name and store a running entry whose pid and start time match the extras.
        shadowOf(home).receiveResult(request.intent, AppConstants.TIMELINECODE, result);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.start_project).getVisibility());
        assertEquals("Alpha", ((TextView) home.findViewById(R.id.project_name)).getText().toString());
        assertEquals(pid, db.getAllRunningProject().get(0).getPid());
        assertEquals(startDate, db.getAllRunningProject().get(0).getStarttime());
    }

    @Test
    public void theTimelineSheetAddsAProjectToItsList() throws Exception {
        // Alpha is seeded so the sheet's list already has a row for the new project to go above.
        db.AddProjectMas("Alpha", 0, 0, 0, 1);
        AppPreference.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.projects).performClick();
        idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's add entry starts the add screen from the home activity, so home is passed as
        // the caller.
        add(home, sheet.findViewById(R.id.addprojects), "Beta", 0);
        RecyclerView list = sheet.findViewById(R.id.recyclerview_botttom);
        // The sheet must stay open and its list refresh with Beta first.
        assertTrue(sheet.isShowing());
        assertEquals("Beta", name(list, 0));
        assertEquals("Alpha", name(list, 1));
    }

    @Test
    public void colourIndexesPast19KeepTheirOwnColour() {
        // Indexes 19, 20 and 33 must give the colour list's own entry, while 34 must give entry
        // 6's colour.
        ArrayList<Integer> colours = Constant.getcolorlist(RuntimeEnvironment.getApplication());
        for (int index : new int[]{19, 20, 33}) {
            assertEquals(colours.get(index).intValue(), Constant.getColorCode(RuntimeEnvironment.getApplication(), index));
        }
        assertEquals(colours.get(6).intValue(), Constant.getColorCode(RuntimeEnvironment.getApplication(), 34));
    }
}
