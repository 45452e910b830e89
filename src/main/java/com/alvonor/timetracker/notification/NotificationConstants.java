/*
 * Holds the table and column names and the CREATE TABLE builders for reminders and the days they
 * repeat on, plus a shared time formatter. notificationsData stores a text id primary key, a name,
 * a numeric time in millis and an integer everyDay. notificationDays links a reminder id to day
 * ids, and the pair is the key, so each day appears at most once per reminder. Each BaseAppDB type
 * fragment is appended straight after a column name, so it must carry its own leading space.
 */
package com.alvonor.timetracker.notification;

import com.alvonor.timetracker.db.BaseAppDB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationConstants {

    public static final String notificationsDataTable = "notificationsData";
    public static final String notificationsDataId = "id";
    public static final String notificationsDataName = "name";
    public static final String notificationsDataTime = "time";
    public static final String notificationsDataEveryDay = "everyDay";
    public static final String notificationDaysTable = "notificationDays";
    /**
     * The column name is exactly this string; queries must use it as spelled.
     */
    public static final String notificationDayParentId = "notitificationId";
    public static final String notificationDaysId = "dayId";

    /**
     * The locale is read once at class load, so a later change to the default locale does not
     * affect SIMPLE_TIME_FORMAT.
     */
    static Locale MYLOCALE = getLocale();

    private static Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * Uses a 12-hour clock with a locale-dependent AM/PM marker; in an English locale, 14:05
     * formats as 02:05 PM.
     */
    public static SimpleDateFormat SIMPLE_TIME_FORMAT = new SimpleDateFormat("hh:mm a", MYLOCALE);
    public static String getFormattedDate(long date, SimpleDateFormat myDateFormat) {
        return myDateFormat.format(new Date(date));
    }
    public static final String one ="1";
    public static final String two ="2";
    public static final String three ="3";
    public static final String four ="4";
    public static final String five ="5";
    public static final String six ="6";
    public static final String seven ="7";

    /**
     * Produces createTable followed by "notificationsData ( id", the text type, " primary key
     * ,name", the text type, ",time", the numeric type, ",everyDay", the integer type, and " ) ".
     */
    public static String createNotificationTable() {
        String TABLE_NAME = BaseAppDB.createTable + notificationsDataTable + " ( ";
        String COLUMN_NAME = notificationsDataId + BaseAppDB.textType + " primary key ,";
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        COLUMN_NAME = notificationsDataName + BaseAppDB.textType + "," ;
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        COLUMN_NAME = notificationsDataTime + BaseAppDB.numericType + "," ;
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        COLUMN_NAME = notificationsDataEveryDay + BaseAppDB.integerType ;
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        TABLE_NAME=TABLE_NAME+" ) ";
        return TABLE_NAME;
    }
    /**
     * Produces createTable followed by "notificationDays ( notitificationId", the text type,
     * ",dayId", the integer type, ",PRIMARY KEY (notitificationId,dayId) " and " ) ", so both
     * columns together form the key.
     */
    public static String createNotificationDaysTable() {
        String TABLE_NAME = BaseAppDB.createTable + notificationDaysTable + " ( ";
        String COLUMN_NAME = notificationDayParentId + BaseAppDB.textType + "," ;
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        COLUMN_NAME = notificationDaysId + BaseAppDB.integerType + "," ;
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        COLUMN_NAME = "PRIMARY KEY (" +notificationDayParentId+ "," +notificationDaysId+ ") " ;
        TABLE_NAME = TABLE_NAME + COLUMN_NAME;
        TABLE_NAME=TABLE_NAME+" ) ";
        return TABLE_NAME;
    }

}
