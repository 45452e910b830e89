/*
 * Builds or extracts a password-protected backup zip off the main thread and reports the outcome
 * through OnBackupRestore.onSuccess. Creating an instance shows the progress dialog and starts the
 * work at once: a callable on the io scheduler runs encryptedZip or decryptedZip depending on
 * isZip. The boolean result is delivered on the main thread after the dialog is dismissed. Both
 * methods catch their own exceptions and return false, so the subscriber receives false on
 * failure.
 */
package com.alvonor.timetracker.backupRestore;

import android.app.Activity;

import com.alvonor.timetracker.helpers.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;

public class ZipUnzipDispose {

    // zip password comes from the native library
    String pass = strZipPassword();

    /**
     * Public so a caller can dispose it and drop the pending result.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    WeakReference<Activity> weakReference;
    Activity activity;
    boolean isZip;
    BackupRestoreProgress dialog;
    String tempZipFilePath;
    String fileToRestore;
    ArrayList<File> fileListForZip;
    OnBackupRestore onBackupRestore;

    static {
        System.loadLibrary("native-lib");
    }

    public ZipUnzipDispose(BackupRestoreProgress dialog, Activity activity, boolean isZip, ArrayList<File> fileListForZip, String fileToRestore, String tempZipFilePath, OnBackupRestore onBackupRestore) {

        this.weakReference = new WeakReference<>(activity);
        this.activity = activity;
        this.isZip = isZip;
        this.dialog = dialog;
        this.tempZipFilePath = tempZipFilePath;
        this.fileToRestore = fileToRestore;
        this.fileListForZip = fileListForZip;
        this.onBackupRestore = onBackupRestore;
        // The message depends on the direction, so the same progress dialog serves both backup and
        // restore.
        dialog.setMessage(isZip ? "Creating Zip..." : "Extracting Zip...");
        dialog.showDialog();

        disposable.add(Observable
                .fromCallable(() -> {
                    if (isZip) {
                        return encryptedZip(fileListForZip, tempZipFilePath);
                    } else {
                        return decryptedZip(fileToRestore);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    try {
                        // Dismissed before the callback so the caller can show its own toast; an
                        // exception thrown by the callback is caught and printed here.
                        dialog.dismissDialog();
                        onBackupRestore.onSuccess(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }));
    }

    public boolean encryptedZip(ArrayList<File> files, String zipPath) {
        boolean zipped = false;
        try {
            ZipFile zipFile = new ZipFile(zipPath);
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            // Every entry is compressed with deflate at normal level and encrypted with 256-bit
            // AES under the native password.
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
            zipParameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
            zipParameters.setPassword(pass);

            for (int i = 0; i < files.size(); i++) {
                // Files are added directly; a directory is added with its contents only when it is
                // not empty, and empty ones are left out.
                if (!files.get(i).isDirectory())
                    zipFile.addFile(files.get(i), zipParameters);
                else if (files.get(i).listFiles().length > 0)
                    zipFile.addFolder(files.get(i), zipParameters);
            }
            // true means the loop finished without an exception; any zip4j error returns false.
            return zipped = true;
        } catch (Exception e) {
            e.printStackTrace();
            return zipped;
        }
    }

    public boolean decryptedZip(String target) {

        Constant.getRootPath(activity);
        try {
            ZipFile zipFile = new ZipFile(target);
            // The password is applied only when the archive reports encryption, so an unencrypted
            // zip also extracts.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(pass);
            }
            String tempDirectory = Constant.getTempDirectory(activity);
            String basePath = new File(tempDirectory).getCanonicalPath();
            // All entry names are checked before anything is extracted: an entry such as "../db"
            // resolves outside the temp directory, throws, and the method returns false with
            // nothing written.
            for (Object header : zipFile.getFileHeaders()) {
                String entryName = ((FileHeader) header).getFileName();
                String entryPath = new File(tempDirectory, entryName).getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entryName);
                }
            }
            zipFile.extractAll(tempDirectory);
            // If the archive held an EmployerLogo folder, the whole folder is copied into the
            // database directory after extraction.
            File fileEmployerLogo = new File(Constant.getTempDirectory(activity) + File.separator + "EmployerLogo");
            if (fileEmployerLogo.exists()) {
                File copyPath = new File(Constant.getDatabasePath(activity));
                FileUtils.copyDirectoryToDirectory(fileEmployerLogo, copyPath);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Creates the directory and any missing parents; returns whether it exists afterwards,
     * including when it already existed.
     */
    private boolean dirChecker(String dir) {
        boolean isMade = false;
        File f = new File(dir);

        if (!f.exists())
            f.mkdirs();

        if (f.exists())
            isMade = true;

        return isMade;
    }

    private static native String strZipPassword();

}
