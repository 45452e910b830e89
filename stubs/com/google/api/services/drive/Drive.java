// Stand-in for the Google Drive client: keeps the files in one folder on this machine, no network.
package com.google.api.services.drive;

import android.content.Context;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * The folder is the system property "drive.folder", by default "drive" in the app's files dir.
 * A file's id is its name there.
 */
public class Drive {
    private final File folder;

    public Drive(Context context) {
        folder = new File(System.getProperty("drive.folder", new File(context.getFilesDir(), "drive").getPath()));
        folder.mkdirs();
    }

    public File[] list() {
        return folder.listFiles();
    }

    public void create(File content) throws IOException {
        FileUtils.copyFile(content, new File(folder, content.getName()));
    }

    public void get(String fileId, File target) throws IOException {
        FileUtils.copyFile(new File(folder, fileId), target);
    }

    public boolean delete(String fileId) {
        return new File(folder, fileId).delete();
    }
}
