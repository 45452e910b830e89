/*
 * Static helpers that keep the timer's start time and the currently running project in the private
 * "userPref" SharedPreferences file. The start time is stored as a long, and the project is stored
 * as Gson JSON under its class's simple name. The service reads both values back to build its
 * notification.
 */
package com.alvonor.timetracker.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.alvonor.timetracker.MyApplication;
import com.alvonor.timetracker.models.ModelProjectDetal;

public class generalPref {

    static final String MyPref = "userPref";
    static final String PROJECT_NAME = "PROJECT_NAME";

    static final String PROJECT_TASK = "PROJECT_TASK";
    static final String STARTING_TIME = "STARTING_TIME";

    public static void setStartingTime(long time) {
        SharedPreferences sharedPref = MyApplication.getAppContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(STARTING_TIME, time);
        // commit writes synchronously, so a read made right after this sees the new value.
        editor.commit();

    }

    public static long getStartingTime() {
        SharedPreferences pref1 = MyApplication.getAppContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns 0 when no start time has ever been saved.
        return pref1.getLong(STARTING_TIME, 0);

    }




    public static void setRunningProject(Context myContext, ModelProjectDetal model) {
        SharedPreferences sharedPref = myContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(model);
        // The key is the class's simple name, "ModelProjectDetal", so renaming the class would
        // leave earlier saved data unreadable.
        editor.putString(ModelProjectDetal.class.getSimpleName(), json);
        editor.commit();

    }


    public static ModelProjectDetal getRunningProject(Context myContext) {
        SharedPreferences sherPrefe = myContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sherPrefe.getString(ModelProjectDetal.class.getSimpleName(), "");
        // When nothing is stored the JSON is empty and Gson returns null, so callers must handle a
        // null project.
        return gson.fromJson(json, ModelProjectDetal.class);
    }





}
