/*
 * Three steps of a background task, run before, during and after the work.
 */
package com.alvonor.timetracker.notification;

public interface OnAsyncBackground {
    void onPreExecute() ;

    void doInBackground() ;

    void onPostExecute() ;
}
