/*
 * List callbacks for tapping an item by its position and for deleting an item object.
 */
package com.alvonor.timetracker.notification;

public interface RecyclerItemClick {
    void onItemClick(int position);

    void onItemDeleteClick(Object obj);
}
