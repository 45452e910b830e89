package com.alvonor.timetracker.backupRestore;

import android.app.Activity;
import android.content.Intent;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.services.drive.Drive;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the app's database up to Drive as an encrypted zip, lists and deletes the backups held
 * there, and restores one in place of the app's database. Without a signed-in account a call only
 * starts the sign-in for Constant.REQUEST_CODE_SIGN_IN; the caller then hands the result to
 * handleSignInResult.
 */
public class BackupRestore {
    Activity activity;
    private final Drive drive;

    public BackupRestore(Activity activity) {
        this.activity = activity;
        drive = new Drive(activity);
    }

    /**
     * isBackup zips the database and uploads the zip. Otherwise fileToRestore, the Drive id of a
     * backup, is downloaded, unzipped and put in place of the database, but only when
     * restoreChoice is true (the Yes of the restore dialog).
     */
    public void backupRestore(BackupRestoreProgress progress, boolean isRestoreDrive, boolean isBackup, String fileToRestore, boolean restoreChoice, OnBackupRestore onBackupRestore) {
        if (!isSignedIn())
            return;
        String zipPath = Constant.getRemoteZipFilePath(activity);
        File dbFile = new File(Constant.getDatabasePath(activity), Constant.DB_NAME);
        if (isBackup) {
            // Closing the open helper leaves every committed change in the file that is zipped.
            DemoDB.getInstance(activity.getApplicationContext()).close();
            ArrayList<File> files = new ArrayList<>();
            files.add(dbFile);
            new ZipUnzipDispose(progress, activity, true, files, null, zipPath, new Result() {
                @Override
                public void onSuccess(boolean zipped) {
                    if (zipped)
                        onDrive(progress, () -> {
                            drive.create(new File(zipPath));
                            return true;
                        }, onBackupRestore);
                    else
                        onBackupRestore.onSuccess(false);
                }
            });
        } else if (restoreChoice) {
            onDrive(progress, () -> {
                drive.get(fileToRestore, new File(zipPath));
                return true;
            }, new Result() {
                @Override
                public void onSuccess(boolean downloaded) {
                    if (downloaded)
                        new ZipUnzipDispose(progress, activity, false, null, zipPath, null, new Result() {
                            @Override
                            public void onSuccess(boolean unzipped) {
                                onBackupRestore.onSuccess(unzipped && replaceDatabase(dbFile));
                            }
                        });
                    else
                        onBackupRestore.onSuccess(false);
                }
            });
        }
    }

    /**
     * Delivers the backups on Drive, newest first, as the restore list's unsorted state expects.
     */
    public void driveBackupList(BackupRestoreProgress progress, OnBackupRestore onBackupRestore) {
        if (!isSignedIn())
            return;
        ArrayList<RestoreRowModel> list = new ArrayList<>();
        onDrive(progress, () -> {
            for (File file : drive.list())
                list.add(new RestoreRowModel(file.getName(), file.getName(), file.lastModified()));
            Collections.sort(list, (row1, row2) -> Long.compare(row2.getTimestamp(), row1.getTimestamp()));
            return true;
        }, new Result() {
            @Override
            public void onSuccess(boolean listed) {
                onBackupRestore.getList(list);
            }
        });
    }

    public void deleteFromDrive(BackupRestoreProgress progress, String path, OnBackupRestore onBackupRestore) {
        if (isSignedIn())
            onDrive(progress, () -> drive.delete(path), onBackupRestore);
    }

    /**
     * The restore list, the only caller, passes isList: once signed in, the list is fetched.
     */
    public void handleSignInResult(Intent data, boolean isList, boolean isRestoreDrive, String fileToRestore, BackupRestoreProgress progress, OnBackupRestore onBackupRestore) {
        if (GoogleSignIn.getSignedInAccountFromIntent(data) != null && isList)
            driveBackupList(progress, onBackupRestore);
    }

    private boolean isSignedIn() {
        if (GoogleSignIn.getLastSignedInAccount(activity) != null)
            return true;
        activity.startActivityForResult(GoogleSignIn.getSignInIntent(activity), Constant.REQUEST_CODE_SIGN_IN);
        return false;
    }

    /**
     * Runs one Drive call on an io thread with the progress message up, and reports its result, or
     * false if it threw, on the main thread.
     */
    private void onDrive(BackupRestoreProgress progress, Callable<Boolean> call, OnBackupRestore onBackupRestore) {
        progress.setMessage("Please wait...");
        progress.showDialog();
        Observable.fromCallable(call)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progress.dismissDialog();
                    onBackupRestore.onSuccess(result);
                });
    }

    /**
     * The open helper is closed first, so its next query opens the restored file.
     */
    private boolean replaceDatabase(File dbFile) {
        DemoDB.getInstance(activity.getApplicationContext()).close();
        try {
            FileUtils.copyFile(new File(Constant.getTempDirectory(activity), Constant.DB_NAME), dbFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private abstract static class Result implements OnBackupRestore {
        @Override
        public void getList(ArrayList<RestoreRowModel> list) {
        }
    }
}
