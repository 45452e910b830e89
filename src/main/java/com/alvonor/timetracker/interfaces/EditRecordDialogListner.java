/*
 * A pair of callbacks for a dialog's positive and negative button presses.
 */
package com.alvonor.timetracker.interfaces;

public interface EditRecordDialogListner {
    public void setPositiveClick();
    public void setNegativeClick();
}
