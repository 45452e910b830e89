/*
 * Reads and writes user settings and flags in one private SharedPreferences file named by MyPref.
 * Each setting has a key constant, a getter that returns a fixed default when the key is absent,
 * and a setter that writes with commit, so the value is on disk when the setter returns.
 * getIsAdfree and setIsAdfree use MyApplication's context and take no context argument. Every
 * other method uses the application context of the context passed in. The 24-hour flag is written
 * by two setters and read back both as a boolean and as a time-format constant.
 */
package com.alvonor.timetracker.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvonor.timetracker.MyApplication;

public class AppPreference {
    public static final String SHOW_NEVER = "SHOW_NEVER";
    /**
     * Renaming MyPref or any key string leaves values saved under the old name unread.
     */
    static final String MyPref = "userPref";
    static final String IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String FAST_TYPE = "fastType";
    static final String TOTAL_MILLIESECOND_OF_Project = "totlMilleOFPro";
    static final String IS_RATEUS = "IS_RATEUS";
    static final String IS_RATE_US_ACTION = "IS_RATE_US_ACTION";
    static final String IS_24HOUR = "IS_24HOUR";
    static final String DAYOFWEEK = "DAYOFWEEK";
    static final String IS_ADFREE = "IS_ADFREE";

    public static boolean getIsAdfree() {
        // False until setIsAdfree(true) is committed, so loadBanner shows ads by default.
        return MyApplication.getAppContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(boolean isAdfree) {
        SharedPreferences sh_pref = MyApplication.getAppContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(IS_ADFREE, isAdfree);
        // commit blocks the calling thread on the disk write, and its boolean result is ignored.
        editor_login.commit();

    }

    public static boolean IsFirstLaunch(Context mContext) {
        // An absent key reads as false, so a fresh install reports false here until
        // setIsFirstLaunch is called.
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_FIRST_LAUNCH, false);
    }

    public static void setIsFirstLaunch(Context mContext, boolean b) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(IS_FIRST_LAUNCH, b);
        editor_login.commit();
    }

    public static boolean IsTermsAccept(Context mContext) {
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context mContext, boolean b) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(IS_TERMS_ACCEPT, b);
        editor_login.commit();
    }

    public static void setFastType(Context tContext, String fastType) {
        SharedPreferences sh_pref = tContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putString(FAST_TYPE, fastType);
        editor_login.commit();
    }

    public static String getFastType(Context tContext) {
        // Defaults to an empty string when no type was stored.
        return tContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(FAST_TYPE, "");
    }

    public static void setTotalMilliesecondOfProject(Context mContext, long diff) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putLong(TOTAL_MILLIESECOND_OF_Project, diff);
        editor_login.commit();
    }

    public static long getTotalMilliesecondOfProject(Context tContext) {
        // Returns 0 when nothing was stored; otherwise it returns whatever long the last caller
        // passed.
        return tContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getLong(TOTAL_MILLIESECOND_OF_Project, 0);
    }

    public static boolean IsRateUS(Context mContext) {
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_RATEUS, false);
    }

    public static void setIsRateUS(Context mContext, boolean b) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(IS_RATEUS, b);
        editor_login.commit();
    }

    public static boolean IsRateUsAction(Context mContext) {
        // Kept apart from IS_RATEUS; the rating dialogs in AppConstants set this flag when their
        // feedback form is submitted.
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_RATE_US_ACTION, false);
    }

    public static void setRateUsAction(Context mContext, boolean b) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(IS_RATE_US_ACTION, b);
        editor_login.commit();
    }

    public static void setShowNever(Context mContext, boolean b) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(SHOW_NEVER, b);
        editor_login.commit();
    }

    public static boolean ShowNever(Context mContext) {
        // Set together with the rate-us action when showDialogRateAction's form is submitted;
        // showDialog checks it.
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(SHOW_NEVER, false);
    }

    public static boolean Is24HourFormat(Context mContext) {

        // Defaults to false, so the 12-hour format applies until 24-hour mode is turned on.
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_24HOUR, false);
    }

    public static void set24HourFormat(Context mContext, boolean isChecked) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putBoolean(IS_24HOUR, isChecked);
        editor_login.commit();
    }

    public static void setTimeFormat(Context mContext, String timeFormat) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        // Stores true only when timeFormat equals Constant.HOUR_24; any other string stores false.
        editor_login.putBoolean(IS_24HOUR, Constant.HOUR_24.equals(timeFormat));
        editor_login.commit();
    }

    /**
     * Derived from IS_24HOUR, which both the 24-hour switch and setTimeFormat write. 14:05
     * shows as "02:05 PM" by default and as "14:05" in 24-hour mode.
     */
    public static String getTimeFormat(Context mContext) {
        String strTimeFormat = Constant.HOUR_12;

        if (Is24HourFormat(mContext)) {
            strTimeFormat = Constant.HOUR_24;
        }

        return strTimeFormat;
    }

    public static String getFirstDayOfWeek(Context mContext) {
        // The day is kept as the plain string given to setFirstDayOfWeek; "Monday" is returned
        // when none was stored.
        return mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(DAYOFWEEK, "Monday");
    }

    public static void setFirstDayOfWeek(Context mContext, String day) {
        SharedPreferences sh_pref = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_login = sh_pref.edit();
        editor_login.putString(DAYOFWEEK, day);
        editor_login.commit();
    }


}
