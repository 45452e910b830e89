/*
 * Drives backup and restore end to end under Robolectric. Backups are kept as files in a drive
 * folder under the app's files directory. Results are checked through toasts, dialogs, list rows
 * and the projects table. Before each test, the DemoDB singleton is reset and Rx io work runs on
 * the calling thread, so idling the main looper finishes any queued work before an assertion. The
 * helpers write dated backup files, open the restore list and read its rows by laying out the
 * RecyclerView by hand.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.backupRestore.RestoreDriveListActivity;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.AppSettingActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private Application app;
    /**
     * Both the backup helper and the app's drive backup action write here; the first test counts
     * the files that land in it.
     */
    private File drive;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The singleton outlives a test; each test has its own files.
        Field instance = DemoDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field is set with a null target object.
        instance.set(null, null);
        // trampoline runs io-scheduled work on the calling thread, so it completes within the
        // click or idle call instead of on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        drive = new File(app.getFilesDir(), "drive");
    }

    @After
    public void tearDown() {
        // Restores the normal schedulers so the override does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void backupThenRestoreBringsBackADeletedProject() throws InterruptedException {
        DemoDB db = DemoDB.getInstance(app);
        db.AddProjectMas("Alpha", 1000, 0, 0, 1);
        // Keeps the two projects' clock-based ids apart.
        nextId();
        // Only Beta's id is kept, because only Beta is deleted later.
        long beta = db.AddProjectMas("Beta", 2000, 0, 0, 2);

        Activity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        settings.findViewById(R.id.llBackup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.driveBackup).performClick();
        idle();
        // One backup click must produce the export toast and exactly one file in the drive folder.
        assertEquals(app.getString(R.string.export_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(1, drive.list().length);

        // Beta is deleted after the backup, so it exists in the file but not in the live table;
        // only a real restore can bring it back.
        db.delete_PROJECT_MAS_Data(beta);
        RestoreDriveListActivity list = openList();
        row(list, 0).performClick();
        // No restores nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttoncanceldelete).performClick();
        idle();
        // Alpha alone shows the cancel left the deletion in place.
        assertEquals(List.of("Alpha"), projectNames(db));
        // Same row again, this time confirming the restore.
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonokdelete).performClick();
        idle();
        assertEquals(app.getString(R.string.import_successfully), ShadowToast.getTextOfLatestToast());
        // The open helper reads the restored file.
        assertEquals(List.of("Beta", "Alpha"), projectNames(db));
    }

    @Test
    public void listIsNewestFirstSortFlipsItAndDeleteRemovesOne() throws IOException {
        // Opened before any backup exists, so the empty-state view must be visible.
        RestoreDriveListActivity empty = openList();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.linNoData).getVisibility());
        // Written in the order 1, 3, 2, so the newest-first order below cannot come from writing
        // order.
        backup("Backup_1.zip", 1000000);
        backup("Backup_3.zip", 3000000);
        backup("Backup_2.zip", 2000000);

        RestoreDriveListActivity list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.linNoData).getVisibility());
        assertEquals(List.of("Backup_3.zip", "Backup_2.zip", "Backup_1.zip"), names(list));
        // The first sort flips the list to oldest first; the second flips it back.
        shadowOf(list).clickMenuItem(R.id.sort);
        idle();
        assertEquals(List.of("Backup_1.zip", "Backup_2.zip", "Backup_3.zip"), names(list));
        shadowOf(list).clickMenuItem(R.id.sort);
        idle();
        assertEquals(List.of("Backup_3.zip", "Backup_2.zip", "Backup_1.zip"), names(list));

        // In newest-first order, row 1 is Backup_2.zip.
        row(list, 1).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        idle();
        assertEquals(List.of("Backup_3.zip", "Backup_1.zip"), names(list));
        // The file itself must be gone, not just its row.
        assertFalse(new File(drive, "Backup_2.zip").exists());
    }

    @Test
    public void restoreWhileTrackingIsRefusedWithTheWarning() throws IOException {
        backup("Backup_1.zip", 1000);
        // Reports ShiftPunchNotificationService as running through the shadow ActivityManager, so
        // the restore sees tracking in progress.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ShiftPunchNotificationService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));

        RestoreDriveListActivity list = openList();
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonokdelete).performClick();
        idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Stop Warning", ((TextView) warning.findViewById(R.id.TxtHead)).getText().toString());
        // No toast at all shows the restore neither succeeded nor failed; it was refused before
        // starting.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBrokenBackupFailsToRestoreAndKeepsTheData() throws Exception {
        DemoDB db = DemoDB.getInstance(app);
        db.AddProjectMas("Alpha", 1000, 0, 0, 1);
        // What an earlier restore left in the temp folder.
        FileUtils.copyFile(app.getDatabasePath(Constant.DB_NAME), new File(Constant.getTempDirectory(app), Constant.DB_NAME));
        nextId();
        // Beta exists only in the live database, not in the temp copy. Keeping it shows the stale
        // temp file was not put in place.
        db.AddProjectMas("Beta", 2000, 0, 0, 2);
        backup("Backup_1.zip", 1000);

        RestoreDriveListActivity list = openList();
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonokdelete).performClick();
        idle();
        assertEquals(app.getString(R.string.failed_to_import), ShadowToast.getTextOfLatestToast());
        // Both projects survive the failed import, in the same order as before.
        assertEquals(List.of("Beta", "Alpha"), projectNames(db));
    }

    /** Project ids are the clock's milliseconds. */
    private void nextId() throws InterruptedException {
        // A 5 ms pause makes the next clock-based id differ from the last.
        Thread.sleep(5);
    }

    private void idle() {
        // Runs every queued main-looper task, including toasts and list updates posted by the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A file on Drive, not a zip, dated at the given time. */
    private void backup(String name, long time) throws IOException {
        drive.mkdirs();
        File file = new File(drive, name);
        try (FileWriter writer = new FileWriter(file)) {
            // The content is only the name, which a restore cannot read as a backup.
            writer.write(name);
        }
        // The restore list orders backups by this timestamp; the sort test relies on it.
        file.setLastModified(time);
    }

    private RestoreDriveListActivity openList() {
        // setup drives the activity to resumed and visible, and idle then lets its queued loading
        // finish.
        RestoreDriveListActivity list = Robolectric.buildActivity(RestoreDriveListActivity.class).setup().get();
        idle();
        return list;
    }

    private ViewGroup row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Measuring and laying out makes the RecyclerView create its rows. getChildAt returns null
        // for rows not laid out, and a 2000-pixel height holds the few rows these tests use.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return (ViewGroup) recycler.getChildAt(position);
    }

    private List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The file name is read from the first child of each row's first child.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++)
            names.add(((TextView) ((ViewGroup) row(list, i).getChildAt(0)).getChildAt(0)).getText().toString());
        return names;
    }

    private List<String> projectNames(DemoDB db) {
        List<String> names = new ArrayList<>();
        // The order is whatever getAllProjectsList returns; the tests expect Beta before Alpha.
        for (ModelProjectDetal project : db.getAllProjectsList())
            names.add(project.getProjectname());
        return names;
    }
}
