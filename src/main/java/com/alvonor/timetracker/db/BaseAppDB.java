/*
 * Creates and upgrades the app's SQLite schema through SQLiteOpenHelper. Each CREATE TABLE
 * statement is built by joining shared type and keyword fragments with column-name constants.
 * Android calls onCreate when the database file is first made, and onUpgrade when the stored
 * version is lower than the version passed to the constructor. onUpgrade drops the three tracking
 * tables and then reruns onCreate, which also creates the two notification tables from
 * NotificationConstants. The column constants are public statics so that other code can name the
 * same columns.
 */
package com.alvonor.timetracker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.notification.NotificationConstants;

public class BaseAppDB extends SQLiteOpenHelper {

    /**
     * Each type fragment starts with a space, so appending it to a column name gives, for example,
     * "pid INTEGER".
     */
    public static String integerType = " INTEGER";
    public static String textType = " TEXT";
    public static String numericType = " NUMERIC";
    /**
     * The trailing space lets a table name be appended directly, giving "DROP TABLE IF EXISTS
     * projectDetail".
     */
    public String dropTable = "DROP TABLE IF EXISTS ";
    public String selectStarFrom = "SELECT  * FROM ";
    public static String createTable = "CREATE TABLE ";


    //projectMas_table_name
    public static final String TABLE_PROJECT_MAS = "projectMas";
    /**
     * The column name pid is the key column here and a plain column in the detail and task tables.
     */
    public static String KEY_PROJECT_ID = "pid",
            KEY_PROJECT_NAME = "pname",
            KEY_PROJECT_STARTDATE = "startDate",
            KEY_PROJECT_ISRUNNING = "is_running",
            KEY_PROJECT_COLOR = "color",
            KEY_PROJECT_TASKID = "taskid";


    //projectDetail_table_name
    public static final String TABLE_PROJECT_DETAILS = "projectDetail";

    public static String
            KEY_TYPE_ID = "id",
            KEY_TYPE_PID = "pid",
            KEY_TYPE_TID = "tid",
            KEY_END_TIME = "endtime",
            KEY_START_TIME = "starttime";


    //TaskMas_table_name
    public static final String TABLE_TASK_MAS = "taskMas";
    public static String KEY_TASK_ID = "tid",
            KEY_TASK_PID = "pid",
            KEY_TASK_NAME = "taskname",
            KEY_TASK_ISDONE = "is_done";


    public BaseAppDB(Context context) {
        super(context, Constant.DB_NAME, null, Constant.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(createProjectDetailsTable());
        database.execSQL(createProjectMasTable());
        database.execSQL(createTaskMasTable());
        database.execSQL(NotificationConstants.createNotificationTable());
        database.execSQL(NotificationConstants.createNotificationDaysTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Dropping discards every stored row of these tables; onCreate then recreates them empty.
        database.execSQL(dropTable + TABLE_PROJECT_DETAILS);
        database.execSQL(dropTable + TABLE_PROJECT_MAS);
        database.execSQL(dropTable + TABLE_TASK_MAS);

        onCreate(database);
    }


    //create projectDetail table
    private String createProjectDetailsTable() {
        // Produces "CREATE TABLE projectDetail ( id INTEGER primary key ,pid INTEGER,tid
        // INTEGER,starttime NUMERIC,endtime NUMERIC ) ".
        String CREATE_PROJECT_DETAIL_TABLE =
                createTable + TABLE_PROJECT_DETAILS + " ( "
                        + KEY_TYPE_ID + integerType + " primary key ,"
                        + KEY_TYPE_PID + integerType + ","
                        + KEY_TYPE_TID + integerType + ","
                        + KEY_START_TIME + numericType + ","
                        + KEY_END_TIME + numericType +
                        " ) ";
        return CREATE_PROJECT_DETAIL_TABLE;
    }


    //create ProjectMas table
    private String createProjectMasTable() {
        // The column order in this statement differs from the order the constants are declared in:
        // taskid comes before is_running and color.
        String CREATE_PROJECTMAS_TABLE =
                createTable + TABLE_PROJECT_MAS + " ( "
                        + KEY_PROJECT_ID + integerType + " primary key ,"
                        + KEY_PROJECT_NAME + textType + ","
                        + KEY_PROJECT_STARTDATE + numericType + ","
                        + KEY_PROJECT_TASKID + integerType + ","
                        + KEY_PROJECT_ISRUNNING + integerType + ","
                        + KEY_PROJECT_COLOR + integerType +
                        " ) ";

        return CREATE_PROJECTMAS_TABLE;
    }

    //create TaskMas table
    private String createTaskMasTable() {
        String CREATE_TASK_MAS_TABLE =
                createTable + TABLE_TASK_MAS + " ( "
                        + KEY_TASK_ID + integerType + " primary key ,"
                        + KEY_TASK_PID + integerType + ","
                        + KEY_TASK_NAME + textType + ","
                        + KEY_TASK_ISDONE + integerType +
                        " ) ";

        return CREATE_TASK_MAS_TABLE;
    }


}
