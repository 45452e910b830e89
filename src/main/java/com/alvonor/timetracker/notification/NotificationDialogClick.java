/*
 * Receives the editor dialog's results: a save, with the dialog mode, or a delete of the
 * notification.
 */
package com.alvonor.timetracker.notification;

import com.alvonor.timetracker.notification.models.NotificationsData;

public interface NotificationDialogClick {
    void onSaveClick(int mode, NotificationsData notifications);
    void onDeleteClick(NotificationsData notifications);
}
