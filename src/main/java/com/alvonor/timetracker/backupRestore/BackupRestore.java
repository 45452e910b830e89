package com.alvonor.timetracker.backupRestore;

import android.app.Activity;
import android.content.Intent;

// Placeholder: the Drive-backed work comes with the backup issue.
public class BackupRestore {
    Activity activity;

    public BackupRestore(Activity activity) {
        this.activity = activity;
    }

    public void backupRestore(BackupRestoreProgress progress, boolean isRestoreDrive, boolean isBackup, String fileToRestore, boolean restoreChoice, OnBackupRestore onBackupRestore) {
    }

    public void driveBackupList(BackupRestoreProgress progress, OnBackupRestore onBackupRestore) {
    }

    public void deleteFromDrive(BackupRestoreProgress progress, String path, OnBackupRestore onBackupRestore) {
    }

    public void handleSignInResult(Intent data, boolean isList, boolean isRestoreDrive, String fileToRestore, BackupRestoreProgress progress, OnBackupRestore onBackupRestore) {
    }
}
