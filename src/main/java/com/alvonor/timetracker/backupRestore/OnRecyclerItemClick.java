package com.alvonor.timetracker.backupRestore;

/**
 * type 2 is delete; any other type is restore.
 */
public interface OnRecyclerItemClick {
    void onClick(int position, int type);
}
