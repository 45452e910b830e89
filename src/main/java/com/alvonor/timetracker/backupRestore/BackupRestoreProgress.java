/*
 * Wraps one ProgressDialog for the given activity with cancelling turned off, so the back key does
 * not close it. dismissDialog checks isShowing first, so calling it twice, or before showDialog,
 * does nothing.
 */
package com.alvonor.timetracker.backupRestore;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The progress message shown while a backup, restore or Drive call runs.
 */
public class BackupRestoreProgress {
    private final ProgressDialog progressDialog;

    public BackupRestoreProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
    }

    public void setMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void showDialog() {
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
