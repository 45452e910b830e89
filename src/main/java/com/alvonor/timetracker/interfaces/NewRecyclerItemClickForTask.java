/*
 * Callbacks for task rows: a click with position and task id, a start press with ids and start
 * time, and a task-name update.
 */
package com.alvonor.timetracker.interfaces;

public interface NewRecyclerItemClickForTask {
    public void onClick(int position,long tid);

    public void onStartClick(long pid, long starttime, long tid,int position);

    public void onClickForTaskNameUpdate(int position);
}
