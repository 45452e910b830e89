/*
 * Row callbacks for project and task ids, plus a start press and a task-name update by position.
 */
package com.alvonor.timetracker.interfaces;

public interface RecyclerItemClickForTask {
    public void onClick(long pid,long tid);

    public void onStartClick(long pid, long starttime, long tid);

    public void onClickForTaskNameUpdate(int position);
}
