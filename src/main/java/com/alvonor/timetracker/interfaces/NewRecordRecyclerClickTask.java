/*
 * A click callback for a list row that passes only the row's position.
 */
package com.alvonor.timetracker.interfaces;

public interface NewRecordRecyclerClickTask {

    public void onClick(int position);

}
