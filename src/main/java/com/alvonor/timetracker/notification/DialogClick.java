/*
 * Callback pair for the positive and negative buttons of a two-button confirmation dialog.
 */
package com.alvonor.timetracker.notification;

public interface DialogClick {
    public void onPositiveClick();
    public void onNegetiveClick();
}
