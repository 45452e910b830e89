/*
 * Stores and reads a time tracker's SQLite data: projects in projectMas, tasks in taskMas, timed
 * entries in projectDetail, and reminder notifications in notificationsData with their weekdays in
 * notificationDays. Many read methods take the leading part of their SQL from a native method in
 * the native-lib library and append ids, date-range clauses, grouping and ordering in Java, so the
 * native text and the Java tail must join into one valid statement. The filter method turns a
 * date-range label into the where clause shared by the report queries. New project, task and entry
 * ids come from Constant.getID(). Each method obtains its database handle from getWritableDatabase
 * inherited from BaseAppDB.
 */
package com.alvonor.timetracker.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.StatisticsRowDBModel;
import com.alvonor.timetracker.helpers.data_model;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.models.color_model;
import com.alvonor.timetracker.models.date_model;
import com.alvonor.timetracker.notification.models.NotificationDays;
import com.alvonor.timetracker.notification.models.NotificationsData;
import com.alvonor.timetracker.notification.models.NotificationsTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The KEY_ column-name constants and getWritableDatabase used throughout are inherited, not
 * declared here, so a column rename has to be made there and checked against the native query text
 * as well.
 */
public class DemoDB extends BaseAppDB {
    /**
     * Lazily created shared instance returned by getInstance; the public constructor can still
     * build separate instances that do not share it.
     */
    private static DemoDB instance;
    /**
     * The Context given at construction, also passed up to BaseAppDB.
     */
    Context context;


    public DemoDB(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Synchronized so two threads calling at the same moment cannot both see null and build two
     * instances; the context from the first call is the one kept, and later callers' contexts are
     * ignored.
     */
    public static synchronized DemoDB getInstance(Context context) {
        if (null == DemoDB.instance) {
            DemoDB.instance = new DemoDB(context);
        }
        return DemoDB.instance;
    }

    static {
        // Runs once when the class is initialised, before any native method below can be called;
        // if the library cannot be loaded, those calls fail with UnsatisfiedLinkError instead of
        // returning SQL.
        System.loadLibrary("native-lib");
    }

    /**
     * Today, lastseven, last30, last180 and last365 supply the date-range text that filter()
     * splices into the report queries, so they have to produce a clause that fits right after a
     * FROM or JOIN.
     */
    private native static String Today();

    private native static String last180();

    private native static String last365();

    private native static String last30();

    private native static String lastseven();

    /**
     * Each native method ending in 1 returns the opening part of the query used by the Java method
     * of the same name without the 1; the Java side appends ids and clauses directly after it, so
     * the returned text must end exactly where that tail begins.
     */
    private native static String getDiffTimeOfProject1();

    private native static String getAllTasksListByTID1();

    private native static String getAllTasksList1();

    private native static String getAllTimelineProjectsList1();

    private native static String getAllRunningProject1();

    private native static String getPerticularProjectsDetails1();

    private native static String getBarChartDataOfReportFragmane_DetailOfDay1();

    private native static String getProjectDurationReport1();

    private native static String getDurationReportOnClickReport1();

    private native static String getBarChartDataFromDate1();

    private native static String getBarChartDateList1();

    private native static String geteTaskTrackedDailogsData1();

    private native static String geteProjectTrackedDailogsData1();

    private native static String getPieChartDataOfReportFragmane1();

    private native static String getTotalDuration1();

    private native static String getWeekDataByProjectPer1();

    private native static String getDiffTimeOfProjectIntoStatistic1();

    private native static String getProjectDataWithOpenAndCompleted1();

    /**
     * Returns the whole query for getAll, which reads id, name, time, everyDay and a days column
     * from its result.
     */
    private native static String getAll1();

    /**
     * Inserts one timed entry for a project and task; the entry id comes from Constant.getID()
     * rather than from the caller. The return value is the result of SQLiteDatabase.insert, which
     * is -1 when the insert fails.
     */
    public long AddProjectDetail(long pid, long tid, long startTime, long endTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TYPE_ID, Constant.getID());
        values.put(KEY_TYPE_PID, pid);
        values.put(KEY_TYPE_TID, tid);
        values.put(KEY_START_TIME, startTime);
        values.put(KEY_END_TIME, endTime);


        return db.insert("projectDetail", null, values);
    }

    /**
     * Creates a project row; taskId, start and isRunning record which task is current, when it
     * started and whether it runs now. The project id is generated here by Constant.getID() and is
     * not handed back separately from the insert result.
     */
    public long AddProjectMas(String pname, long start,long taskId,int isRunning,int color) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_TYPE_PID, Constant.getID());
        values.put(KEY_PROJECT_NAME, pname);
        values.put(KEY_PROJECT_STARTDATE, start);
        values.put(KEY_PROJECT_TASKID, taskId);
        values.put(KEY_PROJECT_ISRUNNING, isRunning);
        values.put(KEY_PROJECT_COLOR, color);

        return db.insert("projectMas", null, values);
    }
    /**
     * Creates a task under project pId; isDone is stored as given and later sorts tasks in
     * getAllTasksList, where lower values come first.
     */
    public long AddTaskMas(long pId, String taskName,int isDone) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TYPE_TID, Constant.getID());
        values.put(KEY_TASK_PID, pId);
        values.put(KEY_TASK_NAME, taskName);
        values.put(KEY_TASK_ISDONE, isDone);

        return db.insert("taskMas", null, values);
    }

    /**
     * Rewrites the project, task and both times of the entry whose own id matches; the return is
     * the number of rows changed, so 0 means no entry had that id.
     */
    public long updateProjectDetail(long id, long pid, long tid, long startTime, long endTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TYPE_PID, pid);
        values.put(KEY_TYPE_TID, tid);
        values.put(KEY_START_TIME, startTime);
        values.put(KEY_END_TIME, endTime);
        return db.update("projectDetail", values, KEY_TYPE_ID + "=?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Renames and recolours one project in a single update; the count of changed rows is returned.
     */
    public long updateProjectName(long pid, String pname,int color) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PROJECT_NAME, pname);
        values.put(KEY_PROJECT_COLOR, color);
        return db.update("projectMas", values, KEY_PROJECT_ID + "=?",
                new String[]{String.valueOf(pid)});
    }

    /**
     * Sets only the running flag of one project, leaving its current task and start time as they
     * were.
     */
    public long updateProjectIsRunning(long pid,int isRunning) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PROJECT_ISRUNNING, isRunning);
        return db.update("projectMas", values, KEY_PROJECT_ID + "=?",
                new String[]{String.valueOf(pid)});
    }

    /**
     * Records in one update which task a project is now timing, when it started and its running
     * flag, so getAllRunningProject and the exclusion in getAllTimelineProjectsList read a
     * consistent project row.
     */
    public long updateProjectNewAtStart(long pid, long tid, long startTime, int isRunning) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PROJECT_TASKID, tid);
        values.put(KEY_PROJECT_STARTDATE, startTime);
        values.put(KEY_PROJECT_ISRUNNING, isRunning);
        return db.update("projectMas", values, KEY_PROJECT_ID + "=?",
                new String[]{String.valueOf(pid)});
    }

    public void updateAllProjectNewAtStart() {
        SQLiteDatabase db = this.getWritableDatabase();
        // No where clause, so every project's running flag is cleared; execSQL gives no count
        // back, which is why this method returns nothing.
        db.execSQL("UPDATE projectMas SET " + KEY_PROJECT_ISRUNNING + " = 0");
    }

    /**
     * Stores the done flag of one task and returns how many task rows matched its id.
     */
    public long updateTaskStatus(long tId, int isDone) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TASK_ISDONE, isDone);
        return db.update("taskMas", values, KEY_TASK_ID + "=?",
                new String[]{String.valueOf(tId)});
    }

    /**
     * Renames one task; returns 0 if no task has that id.
     */
    public long updateTaskName(long tId, String taskName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TASK_NAME, taskName);
        return db.update("taskMas", values, KEY_TASK_ID + "=?",
                new String[]{String.valueOf(tId)});
    }
    /*-----------delete-----------*/
    public long delete_PROJECT_MAS_Data(long pid) {
        // Removes rows from projectMas only; delete_PROJECT_DETAIL_Data and delete_TASK_MAS_Data
        // remove the same project's entries and tasks, and each returns its own deleted-row count.
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("projectMas", KEY_PROJECT_ID + " =?",
                new String[]{String.valueOf(pid)});
    }

    /**
     * Deletes every entry whose project column equals pid, whatever task it was logged against.
     */
    public long delete_PROJECT_DETAIL_Data(long pid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("projectDetail", KEY_TYPE_PID + " =?",
                new String[]{String.valueOf(pid)});
    }
    /**
     * Deletes the tasks belonging to a project, matched on the task table's project column.
     */
    public long delete_TASK_MAS_Data(long pid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("taskMas", KEY_TASK_PID + " =?",
                new String[]{String.valueOf(pid)});
    }

    /**
     * Deletes every timed entry logged against one task; the task row itself stays until
     * delete_Project_Detail_TAsk_Data removes it from taskMas.
     */
    public long delete_PROJECT_DETAIL_TASK_Data(long tid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("projectDetail", KEY_TYPE_TID + " =?",
                new String[]{String.valueOf(tid)});
    }
    /**
     * Removes the task row itself from taskMas by its task id, not any projectDetail rows.
     */
    public long delete_Project_Detail_TAsk_Data(long tid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("taskMas", KEY_TASK_ID + " =?",
                new String[]{String.valueOf(tid)});
    }

    /**
     * Deletes a single entry matched on the entry's own id column, even though the parameter is
     * named tid.
     */
    public long delete_PROJECTDETAIL(long tid) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("projectDetail", KEY_TYPE_ID + " =?",
                new String[]{String.valueOf(tid)});
    }

    /*-------get------*/

    public ArrayList<ModelProjectDetal> getAllProjectsList() {
        // Newest projects first by id descending; an empty table leaves the list empty because
        // moveToFirst returns false.
        ArrayList<ModelProjectDetal> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM projectMas ORDER BY " + KEY_PROJECT_ID + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelProjectDetal model = new ModelProjectDetal();
                // Both id and pid are filled from the same project id column, so code reading
                // either gets the same value.
                model.setId(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setPid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                model.setStarttime(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_STARTDATE)));
                model.setTid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_TASKID)));
                model.setIs_running(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_ISRUNNING)));
                model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));
                list.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * Builds the timeline: one row per group produced by the native query, each with project,
     * task, end time and summed diffMilli, newest end time first, optionally hiding the running
     * project's current day.
     */
    public ArrayList<ModelProjectDetal> getAllTimelineProjectsList() {
        ArrayList<ModelProjectDetal> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // Looks up projects flagged as running to decide whether one group must be left out.
        Cursor cursorRunning = db.rawQuery("SELECT * FROM projectMas where is_running = 1", null);
        long startDate = 0;
        long pid = 0;
        long taskid = 0;
        // Only the first running row is read; its start date, project id and task id feed the
        // having clause below.
        if (cursorRunning.moveToFirst()) {
            startDate = cursorRunning.getLong(cursorRunning.getColumnIndex("startDate"));
            pid = cursorRunning.getLong(cursorRunning.getColumnIndex("pid"));
            taskid = cursorRunning.getLong(cursorRunning.getColumnIndex("taskid"));
        }

        // with exactly one running project, leave out its entry of the day it was started
        String having = " ";
        // The exclusion applies only when exactly one project runs; with none or several, having
        // stays a single space and nothing is hidden. The millisecond start is divided by 1000
        // before date() reads it as unix seconds, so a startDate of 3600000 becomes 3600 seconds,
        // and any group on that local day with the same pid and tid is dropped.
        if (cursorRunning.getCount() == 1) {
            having = " having not (" +
                    "(date(pd.starttime/1000,'unixepoch','localtime') = date(" + startDate + "/1000,'unixepoch','localtime') " +
                    "and pd.pid = " + pid + " and pd.tid == " + taskid + ")) ";
        }
        // The lookup cursor is closed before the main query opens a second one on the same handle.
        cursorRunning.close();

        // The having clause is appended straight after the native text, so that text must end with
        // a group by for it to apply; order by endtime desc then puts the latest entries first.
        String selectQuery = getAllTimelineProjectsList1()+
                having +
                " order by endtime desc ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelProjectDetal model = new ModelProjectDetal();
                model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                model.setEndtime(cursor.getLong(cursor.getColumnIndex(KEY_END_TIME)));
                // diffMilli is a column computed by the native query, not a stored field, and is
                // kept in the model's difference field.
                model.setDefference(cursor.getLong(cursor.getColumnIndex("diffMilli")));
                model.setPid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setTid(cursor.getLong(cursor.getColumnIndex(KEY_TASK_ID)));
                model.setTaskname(cursor.getString(cursor.getColumnIndex(KEY_TASK_NAME)));
                model.setIs_done(cursor.getInt(cursor.getColumnIndex(KEY_TASK_ISDONE)));
                model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<ModelProjectDetal> getPerticularProjectsDetails(long pid) {
        ArrayList<ModelProjectDetal> list = new ArrayList<>();

        // The pid is appended directly after the native text, which therefore has to end with a
        // comparison awaiting a project id; entries then come newest start first.
        String selectQuery = getPerticularProjectsDetails1()+pid+
                " order by starttime desc ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelProjectDetal model = new ModelProjectDetal();
                model.setId(cursor.getLong(cursor.getColumnIndex(KEY_TYPE_ID)));
                model.setTid(cursor.getLong(cursor.getColumnIndex(KEY_TASK_ID)));
                model.setPid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setStarttime(cursor.getLong(cursor.getColumnIndex(KEY_START_TIME)));
                model.setEndtime(cursor.getLong(cursor.getColumnIndex(KEY_END_TIME)));
                model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                model.setTaskname(cursor.getString(cursor.getColumnIndex(KEY_TASK_NAME)));

                // This query names its duration column diff, unlike diffMilli used by the timeline
                // and task lists.
                model.setDefference(cursor.getLong(cursor.getColumnIndex("diff")));
                model.setIs_done(cursor.getInt(cursor.getColumnIndex(KEY_TASK_ISDONE)));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<ModelProjectDetal> getAllTasksList(long pid) {
        ArrayList<ModelProjectDetal> list = new ArrayList<>();
        // Grouping by taskMas.tid gives one row per task of the project; ascending is_done puts
        // tasks with a lower flag, such as 0, before those with 1, and within each group the
        // latest end time comes first.
        String selectQuery = getAllTasksList1()+pid+
                " group by taskMas.tid "+
                " order by is_done, endtime desc ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelProjectDetal model = new ModelProjectDetal();
                model.setPid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setTid(cursor.getLong(cursor.getColumnIndex(KEY_TASK_ID)));
                model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                model.setTaskname(cursor.getString(cursor.getColumnIndex(KEY_TASK_NAME)));
                model.setIs_done(cursor.getInt(cursor.getColumnIndex(KEY_TASK_ISDONE)));
                // diffMilli here is the grouped row's value per task, shown as that task's tracked
                // time.
                model.setDefference(cursor.getLong(cursor.getColumnIndex("diffMilli")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Same query as getAllTasksList narrowed to one task id; the loop overwrites the single model,
     * so the last row wins, and with no match the model comes back with none of its setters
     * called.
     */
    public ModelProjectDetal getAllTasksListByTID(long pid, long tid) {
        ModelProjectDetal model = new ModelProjectDetal();
        String selectQuery = getAllTasksListByTID1() +
                pid +
                " and taskMas.tid = "+tid+
                " group by taskMas.tid "+
                " order by is_done, endtime desc ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                model.setPid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setTid(cursor.getLong(cursor.getColumnIndex(KEY_TASK_ID)));
                model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                model.setTaskname(cursor.getString(cursor.getColumnIndex(KEY_TASK_NAME)));
                model.setIs_done(cursor.getInt(cursor.getColumnIndex(KEY_TASK_ISDONE)));
                model.setDefference(cursor.getLong(cursor.getColumnIndex("diffMilli")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return model;
    }

    /**
     * The whole query is native; each row is mapped with the project's current task, start time,
     * running flag and colour.
     */
    public ArrayList<ModelProjectDetal> getAllRunningProject() {
        ArrayList<ModelProjectDetal> list = new ArrayList<>();
        String selectQuery = getAllRunningProject1();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelProjectDetal model = new ModelProjectDetal();
                model.setPid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_ID)));
                model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                model.setStarttime(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_STARTDATE)));
                model.setTid(cursor.getLong(cursor.getColumnIndex(KEY_PROJECT_TASKID)));
                model.setIs_running(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_ISRUNNING)));
                model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));

                list.add(model);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * Sums a task's time for today: newTime from Constant.getNewTime() is turned into a local
     * date, and only entries of pid and tid whose end time falls on that same local date are
     * grouped. The last row's diffMilli is returned, and 0 when nothing was logged that day.
     */
    public long getDiffTimeOfProject(long pid, long tid) {
        long newTime = Constant.getNewTime();
        // tid goes straight after the native text and is followed by the date and project
        // conditions, so the native part must end expecting a task id.
        String selectQuery1 = getDiffTimeOfProject1() +
                tid + " and " +
                "date(endtime/1000,'unixepoch','localtime') = date(' " + newTime + "'/1000,'unixepoch','localtime') " +
                "and projectMas.pid =  " + pid +
                " group by " +
                "date(' " + newTime + "'/1000,'unixepoch','localtime'),projectMas.pid,pd.tid ";

        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursorDiff = dba.rawQuery(selectQuery1, null);
        // Stays 0 when the query returns no rows, which callers receive as no time tracked.
        long defference = 0;
        if (cursorDiff != null) {
            if (cursorDiff.moveToFirst()) {
                do {
                    defference = cursorDiff.getLong(cursorDiff.getColumnIndex("diffMilli"));
                } while (cursorDiff.moveToNext());
            }
        }
        cursorDiff.close();
        dba.close();
        return defference;
    }

    /**
     * Reads a project's name; when no row matches, pname stays null, and the empty string is set
     * only on the branch where rawQuery yields no cursor.
     */
    public String getProjectname(long pid) {
        String selectQuery1 = " select pname from projectMas where pid = " + pid;

        SQLiteDatabase dba = this.getWritableDatabase();

        String pname = null;
        Cursor cursorName = dba.rawQuery(selectQuery1, null);
        if (cursorName != null) {
            if (cursorName.moveToFirst()) {
                do {
                    // If several rows matched, the loop keeps the last one's name.
                    pname = cursorName.getString(cursorName.getColumnIndex(KEY_PROJECT_NAME));
                } while (cursorName.moveToNext());
            }
        }else{
            pname = "";
        }
        cursorName.close();
        dba.close();
        return pname;
    }

    /**
     * Returns the project's running flag, or 0 when the project does not exist, so a missing
     * project reads the same as a stopped one.
     */
    public int getPerticularProjectRunning(long pid) {
        String selectQuery1 = " select is_running from projectMas where pid = " + pid;

        SQLiteDatabase dba = this.getWritableDatabase();

        int is_running = 0;
        Cursor cursorRunning = dba.rawQuery(selectQuery1, null);
        if (cursorRunning != null) {
            if (cursorRunning.moveToFirst()) {
                do {
                    is_running = cursorRunning.getInt(cursorRunning.getColumnIndex(KEY_PROJECT_ISRUNNING));
                } while (cursorRunning.moveToNext());
            }
        }
        cursorRunning.close();
        return is_running;
    }

    /**
     * Reads a project's stored colour; 0 is returned when no project has that id.
     */
    public int getProjectColor(long pid) {
        String selectQuery1 = " select color from projectMas where pid = " + pid;

        SQLiteDatabase dba = this.getWritableDatabase();

        int color = 0;
        Cursor cursorColor = dba.rawQuery(selectQuery1, null);
        if (cursorColor != null) {
            if (cursorColor.moveToFirst()) {
                do {
                    color = cursorColor.getInt(cursorColor.getColumnIndex(KEY_PROJECT_COLOR));
                } while (cursorColor.moveToNext());
            }
        }
        cursorColor.close();
        dba.close();
        return color;
    }

    /**
     * Finds which task a single timed entry belongs to, looked up by the entry id; returns 0 when
     * no entry matches.
     */
    public long getTaskidFromid(long id) {
        String selectQuery1 = " select tid from projectDetail where id = " + id;

        SQLiteDatabase dba = this.getWritableDatabase();

        long tid = 0;
        Cursor cursorTask = dba.rawQuery(selectQuery1, null);
        if (cursorTask != null) {
            if (cursorTask.moveToFirst()) {
                do {
                    tid = cursorTask.getLong(cursorTask.getColumnIndex(KEY_TASK_ID));
                } while (cursorTask.moveToNext());
            }
        }
        cursorTask.close();
        dba.close();
        return tid;
    }

    /**
     * Same pattern as getProjectname for a task name: null when no task matches.
     */
    public String getTasktname(long tid) {
        String selectQuery1 = " select taskname from taskMas where tid = " + tid;

        SQLiteDatabase dba = this.getWritableDatabase();

        String pname = null;
        Cursor cursorName = dba.rawQuery(selectQuery1, null);
        if (cursorName != null) {
            if (cursorName.moveToFirst()) {
                do {
                    pname = cursorName.getString(cursorName.getColumnIndex(KEY_TASK_NAME));
                } while (cursorName.moveToNext());
            }
        }else{
            pname = "";
        }
        cursorName.close();
        dba.close();
        return pname;
    }

    /**
     * Returns the task's done flag, defaulting to 0 when the task is missing.
     */
    public int getTasktType(long tid) {
        String selectQuery1 = " select is_done from taskMas where tid = " + tid;

        SQLiteDatabase dba = this.getWritableDatabase();

        int type = 0;
        Cursor cursorType = dba.rawQuery(selectQuery1, null);
        if (cursorType != null) {
            if (cursorType.moveToFirst()) {
                do {
                    type = cursorType.getInt(cursorType.getColumnIndex(KEY_TASK_ISDONE));
                } while (cursorType.moveToNext());
            }
        }
        cursorType.close();
        return type;
    }

    /**
     * Reads name and done flag in one query; with no match the model is returned with neither
     * value set.
     */
    public ModelProjectDetal getTasktnameAndStatus(long tid) {
        ModelProjectDetal model = new ModelProjectDetal();
        String selectQuery1 = " select taskname , is_done from taskMas where tid = " + tid;

        SQLiteDatabase dba = this.getWritableDatabase();

        Cursor cursorTask = dba.rawQuery(selectQuery1, null);
        if (cursorTask != null) {
            if (cursorTask.moveToFirst()) {
                do {
                    model.setTaskname(cursorTask.getString(cursorTask.getColumnIndex(KEY_TASK_NAME)));
                    model.setIs_done(cursorTask.getInt(cursorTask.getColumnIndex(KEY_TASK_ISDONE)));
                } while (cursorTask.moveToNext());
            }
        }
        cursorTask.close();
        dba.close();
        return model;
    }

    /**
     * The pid is appended directly after the native text; the row gives three counts for the
     * project, stored as total, open and completed task numbers.
     */
    public ModelProjectDetal getProjectDataWithOpenAndCompleted(long pid) {
        ModelProjectDetal model = new ModelProjectDetal();
        String selectQuery1 = getProjectDataWithOpenAndCompleted1()+pid;

        SQLiteDatabase dba = this.getWritableDatabase();

        Cursor cursorCounts = dba.rawQuery(selectQuery1, null);
        if (cursorCounts != null) {
            if (cursorCounts.moveToFirst()) {
                do {
                    model.setTotal_task(cursorCounts.getInt(cursorCounts.getColumnIndex("totalTask")));
                    model.setTotal_open(cursorCounts.getInt(cursorCounts.getColumnIndex("totalOpen")));
                    model.setTotal_completed(cursorCounts.getInt(cursorCounts.getColumnIndex("totalDone")));
                } while (cursorCounts.moveToNext());
            }
        }
        cursorCounts.close();
        return model;
    }

    /**
     * Returns the project's total tracked time from the native query, using the last row's
     * diffMilli and 0 when none.
     */
    public long getDiffTimeOfProjectIntoStatistic(long pid) {

        String selectQuery1 = getDiffTimeOfProjectIntoStatistic1()+pid;

        SQLiteDatabase dba = this.getWritableDatabase();
        Cursor cursorDiff = dba.rawQuery(selectQuery1, null);
        long defference = 0;
        if (cursorDiff != null) {
            if (cursorDiff.moveToFirst()) {
                do {
                    defference = cursorDiff.getLong(cursorDiff.getColumnIndex("diffMilli"));
                } while (cursorDiff.moveToNext());
            }
        }
        cursorDiff.close();
        return defference;
    }

    public ArrayList<ModelProjectDetal> getPieChartDataOfReportFragmane(String dateFilter){
        ArrayList<ModelProjectDetal> list = new ArrayList<>();

        // filter(dateFilter) is spliced in twice: first it finishes the subexpression the native
        // text leaves open, which ends in ') totalProj', and again after the join to restrict the
        // grouped rows. The trailing ')' closes an outer select also opened in the native text.
        // For Lifetime, filter returns a space, so both parts span all entries.
        String selectQuery = getPieChartDataOfReportFragmane1()+filter(dateFilter)+") totalProj,color\n" +
                "from projectMas \n" +
                "left join projectDetail as pd on pd.pid = projectMas.pid\n" +
                ""+filter(dateFilter)+

                "group by projectMas.pname\n" +
                "having datediff > 0\n" +
                ")\n "
                ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ModelProjectDetal model = new ModelProjectDetal();
                    model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                    model.setDefference(cursor.getLong(cursor.getColumnIndex("datediff")));
                    model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));
                    // totalper is read as a double; it is the share the native query computes for
                    // each project against totalProj.
                    model.setTotal_percentage(cursor.getDouble(cursor.getColumnIndex("totalper")));

                    list.add(model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public ModelProjectDetal getLifetimeData(String dateFilter){
        ModelProjectDetal model = new ModelProjectDetal();

        // min and max are both taken over starttime, so the column aliased endtime holds the
        // latest start time in the range, not the latest end time.
        String selectQuery = " select min(starttime)starttime,max(starttime) endtime " +
                " from projectDetail " +
                "" + filter(dateFilter);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    model.setStarttime(cursor.getLong(cursor.getColumnIndex(KEY_START_TIME)));
                    model.setEndtime(cursor.getLong(cursor.getColumnIndex(KEY_END_TIME)));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Maps a range label to the where-clause text from the native methods, comparing
     * case-insensitively, so "last 7 days" also selects lastseven(). "Lifetime" and any unknown
     * label give a single space, meaning no restriction; a null label throws NullPointerException
     * at the first equalsIgnoreCase.
     */
    public String filter(String dateFilter){
        String filter=" ";
        if(dateFilter.equalsIgnoreCase("Today")){
            filter= Today();
        }else if(dateFilter.equalsIgnoreCase("Last 7 Days")){
            filter= lastseven();
        }else if(dateFilter.equalsIgnoreCase("Last 30 Days")){
            filter= last30();
        }else if(dateFilter.equalsIgnoreCase("Last 180 Days")){
            filter= last180();
        }else if(dateFilter.equalsIgnoreCase("Last 365 Days")){
            filter= last365();
        }else if(dateFilter.equalsIgnoreCase("Lifetime")){
            filter=" ";
        }
        return filter;
    }

    public ArrayList<ModelProjectDetal> geteProjectTrackedDailogsData(String dateFilter){
        ArrayList<ModelProjectDetal> list = new ArrayList<>();

        // The filter text is followed directly by the group by, giving one row per project id with
        // its datediff; projects with no positive time are left out.
        String selectQuery = geteProjectTrackedDailogsData1()+filter(dateFilter)+
                "group by projectMas.pid\n" +
                "having datediff > 0 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ModelProjectDetal model = new ModelProjectDetal();
                    model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                    model.setDefference(cursor.getLong(cursor.getColumnIndex("datediff")));
                    model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));
                    list.add(model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    public ArrayList<ModelProjectDetal> geteTaskTrackedDailogsData(String dateFilter){
        ArrayList<ModelProjectDetal> list = new ArrayList<>();

        // Same shape as the project dialog but grouped per task id; each row also carries its
        // project's colour so task entries can be coloured by project.
        String selectQuery =
                geteTaskTrackedDailogsData1()+filter(dateFilter)+
                "group by taskMas.tid\n" +
                "having datediff > 0 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ModelProjectDetal model = new ModelProjectDetal();
                    model.setTaskname(cursor.getString(cursor.getColumnIndex(KEY_TASK_NAME)));
                    model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));
                    model.setDefference(cursor.getLong(cursor.getColumnIndex("datediff")));

                    list.add(model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Keys are the startime text of each row and values its diffMilli, in cursor order;
     * LinkedHashMap keeps that order, and a repeated key overwrites the earlier value while
     * keeping its first position.
     */
    public LinkedHashMap getTotalDuration() {
        LinkedHashMap<String, Long> diffList = new LinkedHashMap<String, Long>();
        String selectQuery = getTotalDuration1();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    diffList.put(cursor.getString(cursor.getColumnIndex("startime")), cursor.getLong(cursor.getColumnIndex("diffMilli")));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        return diffList;
    }
    public LinkedHashMap getBarChartDateList(String dateFilter){
        LinkedHashMap<Integer,date_model> list = new LinkedHashMap<Integer,date_model>();

        // One row per local start date within the chosen range; the filter sits between the native
        // text and the date grouping.
        String selectQuery = getBarChartDateList1()+
                ""+filter(dateFilter)+
                "  group by date(starttime/1000,'unixepoch','localtime')"
                +"";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        int pos=0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    date_model model = new date_model();
                    model.setPid(cursor.getLong(cursor.getColumnIndex("pid")));
                    model.setDate(cursor.getString(cursor.getColumnIndex("starttime")));
                    model.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                    model.setDifference(cursor.getLong(cursor.getColumnIndex("datediff")));
                    list.put(pos,model);
                    pos++;
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    public LinkedHashMap getBarChartDataFromDate (String date_string){
        LinkedHashMap<Integer,color_model> list = new LinkedHashMap<Integer,color_model>();

        // date_string is used twice: to finish the native subexpression computing totalProj and in
        // the where clause, where it is compared to SQLite date() output, so it must be in the
        // yyyy-MM-dd form that date() produces.
        String selectQuery = getBarChartDataFromDate1()+" '"+date_string+"') totalProj,color\n" +
                " from projectMas \n" +
                " left join projectDetail as pd on pd.pid = projectMas.pid\n" +
                " where date(starttime/1000,'unixepoch','localtime') = '"+date_string+"'\n" +
                " group by projectMas.pname\n" +
                " having datediff > 0\n" +
                " )\n";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        int pos=0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    color_model model = new color_model();
                    // totalvalue is read as a float per project, one bar segment per row, with the
                    // project's colour.
                    model.setValue(cursor.getFloat(cursor.getColumnIndex("totalvalue")));
                    model.setColor(cursor.getInt(cursor.getColumnIndex("color")));
                    list.put(pos,model);
                    pos++;
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<ModelProjectDetal> getBarChartDataOfReportFragmane_DetailOfDay(String starttime_string ){
        ArrayList<ModelProjectDetal> list = new ArrayList<>();
        // Like getBarChartDataFromDate, but the outer rows are chosen by the local date of endtime
        // rather than starttime, and each row gives project name, datediff and percentage.
        String selectQuery = getBarChartDataOfReportFragmane_DetailOfDay1()+" '"+starttime_string+"') totalProj,color\n" +
                "  from projectMas \n " +
                " left join projectDetail as pd on pd.pid = projectMas.pid\n " +
                " where date(endtime/1000,'unixepoch','localtime') = '"+starttime_string+"' "+
                "  group by projectMas.pname\n " +
                " having datediff > 0\n " +
                " ) ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ModelProjectDetal model = new ModelProjectDetal();
                    model.setProjectname(cursor.getString(cursor.getColumnIndex(KEY_PROJECT_NAME)));
                    model.setDefference(cursor.getLong(cursor.getColumnIndex("datediff")));
                    model.setColor(cursor.getInt(cursor.getColumnIndex(KEY_PROJECT_COLOR)));
                    model.setTotal_percentage(cursor.getDouble(cursor.getColumnIndex("totalper")));

                    list.add(model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /*----------get data of one project for the current week---------*/
    public LinkedHashMap<Integer,StatisticsRowDBModel> getWeekDataByProjectPer(long pid){
        // Keys are the weekno values from the query; two rows with the same weekno would leave
        // only the later one.
        LinkedHashMap<Integer,StatisticsRowDBModel> list = new LinkedHashMap<>();
        Calendar calendar = Calendar.getInstance();
        // Setting the hour to 0 and clearing minute, second and millisecond moves the calendar to
        // the start of today before jumping to the week's first day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        // The first day of the week comes from the calendar's locale, for example Sunday or
        // Monday, so the week range shifts with the device locale.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // Formatted as yyyy-MM-dd so it compares as text against SQLite date() output in the
        // query.
        String startDate = Constant.getStandardDate(calendar.getTimeInMillis(),"yyyy-MM-dd");

        // Adding 6 days gives the last day of the same week; both bounds are inclusive, so the
        // range covers 7 local days.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String endDate = Constant.getStandardDate(calendar.getTimeInMillis(),"yyyy-MM-dd");

        // The week bounds and pid appear twice: inside the subexpression the native text opens,
        // which closes with ') totalProj,color,endtime', and in the outer where. Rows are grouped
        // per local end date and only days with positive time are kept.
        String selectQuery = getWeekDataByProjectPer1()+"  '"+startDate+"' and " +
                "date(endtime/1000,'unixepoch','localtime')<='"+endDate+"'"+
                " and pid = "+pid+") totalProj,color,endtime\n" +
                "from projectMas \n" +
                "left join projectDetail as pd on pd.pid = projectMas.pid\n" +
                "where date(endtime/1000,'unixepoch','localtime')>='"+startDate+"' and " +
                "date(endtime/1000,'unixepoch','localtime')<='"+endDate+"'"+
                " and pd.pid = "+pid+"\n" +
                "group by date(endtime/1000,'unixepoch','localtime')\n" +
                "having datediff > 0\n" +
                ")";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    StatisticsRowDBModel model = new StatisticsRowDBModel();
                    // The group name is the text of weekno and the map key its integer form, so
                    // both describe the same group.
                    model.setGroupName(cursor.getString(cursor.getColumnIndex("weekno")));
                    model.setValues(cursor.getFloat(cursor.getColumnIndex("totalper")));
                    list.put(cursor.getInt(cursor.getColumnIndex("weekno")),model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    public LinkedHashMap<Integer,data_model> getProjectDurationReport(String dateFilter,long pid,String DateFormat){

        LinkedHashMap<Integer,data_model> list = new LinkedHashMap<>();
        String date = "";
        String group_by = "";
        // daily labels rows yyyy-MM-dd; weekly labels them week-of-year then year, as '%W-%Y', and
        // groups on the two run together; monthly does the same with month and year. Any other
        // value adds neither a label nor a grouping.
        if(DateFormat.equalsIgnoreCase("daily")){
            date = " date(endtime/1000,'unixepoch','localtime') as datemonth ";
            group_by = " group by date(endtime/1000,'unixepoch','localtime') ";
        }else if(DateFormat.equalsIgnoreCase("weekly")){
            date = "strftime('%W-%Y', date(endtime/1000,'unixepoch','localtime'))  as datemonth ";
            group_by = " group by strftime('%W%Y', date(endtime/1000,'unixepoch','localtime')) ";
        }else if(DateFormat.equalsIgnoreCase("monthly")){
            date = " strftime('%m-%Y', date(endtime/1000,'unixepoch','localtime'))  as datemonth ";
            group_by = " group by strftime('%m%Y', date(endtime/1000,'unixepoch','localtime')) ";
        }

        // filter's where is replaced with ' and ' because the query already has 'where pd.pid =
        // pid'; every occurrence of the word is replaced, not only the first.
        String selectQuery = getProjectDurationReport1()+date+" from projectMas \n" +
                " left join projectDetail as pd on pd.pid = projectMas.pid\n" +
                " where pd.pid =  "+pid +" \n" +
                " "+filter(dateFilter).replace("where", " and ")+
                group_by+" " +
                "  having datediff > 0 order by endtime asc " +
                "\n )";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        int pos=0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    data_model model = new data_model();
                    model.setDate(cursor.getString(cursor.getColumnIndex("datemonth")));
                    model.setValue(cursor.getFloat(cursor.getColumnIndex("totalvalue")));
                    list.put(pos,model);
                    pos++;
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Takes a label from getProjectDurationReport and returns that period's tracked time for one
     * project: the last row's datediff, or 0 if none. A weekly label with week 07 splits at the
     * dash into 07 and the year part, which are matched against %W and %Y of each entry's local
     * end date.
     */
    public long getDurationReportOnClickReport(String DateFormat,long pid,String value){

        String group_by = "";
        String where = "";
        if(DateFormat.equalsIgnoreCase("daily")){
            where = " and date(endtime/1000,'unixepoch','localtime') = '"+value+"' ";
            group_by = " group by date(endtime/1000,'unixepoch','localtime') ";
        }else if(DateFormat.equalsIgnoreCase("weekly")){
            // A value without a dash makes date[1] throw ArrayIndexOutOfBoundsException in the
            // weekly and monthly branches.
            String[] date = value.split("-");
            where = " and strftime('%W',date(endtime/1000,'unixepoch','localtime')) = '"+date[0]+"' and strftime('%Y',date(endtime/1000,'unixepoch','localtime')) = '"+date[1]+"'";
            group_by = " group by strftime('%W%Y',date(endtime/1000,'unixepoch','localtime'))";
        }else if(DateFormat.equalsIgnoreCase("monthly")){
            String[] date = value.split("-");
            where = "and strftime('%m',date(endtime/1000,'unixepoch','localtime')) = '"+date[0]+"' and strftime('%Y',date(endtime/1000,'unixepoch','localtime')) = '"+date[1]+"'";
            group_by = "group by strftime('%m%Y',date(endtime/1000,'unixepoch','localtime')) ";
        }

        // pid goes directly after the native text, so that text must end expecting a project id
        // before the period condition and grouping.
        String selectQuery = getDurationReportOnClickReport1()+pid+" "+where+group_by+
                "having datediff > 0\n";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        long diff = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    diff = cursor.getLong(cursor.getColumnIndex("datediff"));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return diff;
    }

    // notification days table start
    public long addNotificationDays(NotificationDays notificationDays) {
        // Links a notification to one weekday; the column name notitificationId is spelled as
        // stored and must match every query that uses it.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("notitificationId", notificationDays.getNotitificationId());
        values.put("dayId", notificationDays.getDayId());
        return db.insert("notificationDays", null, values);
    }
    public ArrayList<Integer> getAllDayByNotificationId(String nid) {
        ArrayList<Integer> list = new ArrayList<>();
        // dayId is returned reduced by 1, so a stored dayId of 3 comes back as 2; the id is passed
        // as a bound argument rather than joined into the SQL.
        String selectQuery = "Select (dayId -1) FROM notificationDays where notitificationId = ?;";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(nid)});

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Removes every weekday link of one notification and returns how many rows were deleted.
     */
    public int deleteAllNotificationDayByNotificationId(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("notificationDays", "notitificationId =?",
                new String[]{String.valueOf(id)});
    }
    // notification days table end

    // notification table start
    public long addNotification(NotificationsTable notification) {
        // Unlike the project tables, the row id is taken from the notification object rather than
        // Constant.getID(); the boolean everyDay is stored as 1 or 0.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", notification.getId());
        values.put("name", notification.getName());
        values.put("time", notification.getTime());
        values.put("everyDay", notification.isEveryDay() ? 1 : 0);
        return db.insert("notificationsData", null, values);
    }
    /**
     * Updates name, time and every-day flag of the notification with the same id; returns the
     * changed-row count.
     */
    public long updateNotification(NotificationsTable notification) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", notification.getName());
        values.put("time", notification.getTime());
        values.put("everyDay", notification.isEveryDay() ? 1 : 0);
        return db.update("notificationsData", values, "id=?",
                new String[]{String.valueOf(notification.getId())});
    }
    /**
     * Removes only the notificationsData row; its weekday links go away through
     * deleteAllNotificationDayByNotificationId.
     */
    public int deleteNotification(NotificationsTable notification) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("notificationsData", "id =?",
                new String[]{String.valueOf(notification.getId())});
    }

    public List<NotificationsData> getAllByEveryDay(boolean eveyday, int dayId) {
        List<NotificationsData> entityList = new ArrayList<>();
        // UNION ALL joins notifications linked to dayId with those whose everyDay equals the flag,
        // keeping duplicates, so a notification both linked to that day and flagged every-day
        // appears twice. With eveyday false, the second part returns every notification whose flag
        // is 0, whatever its days. For dayId 3 and true, the result is the rows linked to day 3
        // plus all every-day rows.
        String query = "SELECT m.* from notificationsData as m, notificationDays as c \n" +
                "where (m.id=c.notitificationId and  c.dayId =" + dayId + ") \n" +
                "UNION ALL \n" +
                "SELECT m.* from notificationsData as m\n" +
                "where everyDay =" + (eveyday ? 1 : 0);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {

                NotificationsData getData = new NotificationsData();
                NotificationsTable getDataT = new NotificationsTable();
                getDataT.setId(cursor.getString(cursor.getColumnIndex("id")));
                getDataT.setName(cursor.getString(cursor.getColumnIndex("name")));
                getDataT.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                // everyDay is stored as an integer, so only 1 maps to true.
                getDataT.setEveryDay(cursor.getInt(cursor.getColumnIndex("everyDay")) == 1);

                // Only the notification row is filled here; the days field of NotificationsData is
                // left unset in this query.
                getData.setNotificationsTable(getDataT);
                entityList.add(getData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return entityList;
    }
    public List<NotificationsData> getAll() {
        List<NotificationsData> entityList = new ArrayList<>();
        // The whole query is native and must yield id, name, time, everyDay and days columns, or
        // getColumnIndex will not find them.
        String query = getAll1();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                NotificationsData getData = new NotificationsData();
                NotificationsTable getDataT = new NotificationsTable();
                getDataT.setId(cursor.getString(cursor.getColumnIndex("id")));
                getDataT.setName(cursor.getString(cursor.getColumnIndex("name")));
                getDataT.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                getDataT.setEveryDay(cursor.getInt(cursor.getColumnIndex("everyDay")) == 1);

                // days is kept as one string per notification, exactly as the native query returns
                // it.
                getData.setDays(cursor.getString(cursor.getColumnIndex("days")));
                getData.setNotificationsTable(getDataT);
                entityList.add(getData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return entityList;
    }

    public NotificationsData getNotificationData(String id) {
        NotificationsData getData = new NotificationsData();
        // LIMIT 1 ensures at most one row, and the id is passed as a bound argument.
        String selectQuery = "Select * FROM notificationsData where id=? LIMIT 1";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (cursor.moveToFirst()) {
            do {
                NotificationsTable getDataT = new NotificationsTable();
                // Only the name is copied into the notification; id, time and everyDay are not
                // set, and with no match the returned object has had no table set at all.
                getDataT.setName(cursor.getString(cursor.getColumnIndex("name")));
                getData.setNotificationsTable(getDataT);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return getData;
    }
    // notification table end

}
