/*
 * Callbacks for a backup task: a success flag, or the fetched backup list.
 */
package com.alvonor.timetracker.backupRestore;

import java.util.ArrayList;

public interface OnBackupRestore {
    void onSuccess(boolean isSuccess);

    void getList(ArrayList<RestoreRowModel> list);
}
