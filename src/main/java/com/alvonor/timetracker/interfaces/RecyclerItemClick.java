/*
 * Row callbacks that carry project and task ids, plus a start press that also carries the start
 * time.
 */
package com.alvonor.timetracker.interfaces;

public interface RecyclerItemClick {

    public void onClick(long pid,long tid);

    public void onStartClick(long pid, long starttime, long tid);

}
