/*
 * Callback pair: onOk receives a boolean flag, and onCancel receives nothing.
 */
package com.alvonor.timetracker.helpers;

public interface AdsTwoButtonDialogListener {

    void onOk(boolean flag);

    void onCancel();
}
