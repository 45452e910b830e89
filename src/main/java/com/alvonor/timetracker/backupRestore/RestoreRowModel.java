package com.alvonor.timetracker.backupRestore;

/**
 * One backup in the restore list: its file name, its path on the backup store and its time in
 * milliseconds.
 */
public class RestoreRowModel {
    private final String name;
    private final String path;
    private final long timestamp;

    public RestoreRowModel(String name, String path, long timestamp) {
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
