/*
 * A single-method callback, BackScreen, for whoever holds the listener.
 */
package com.alvonor.timetracker.helpers;

public interface adBackScreenListener {
    void BackScreen();
}
