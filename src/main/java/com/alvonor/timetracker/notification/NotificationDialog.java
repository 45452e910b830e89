/*
 * Builds the app's notification dialogs on an AppCompat AlertDialog with data-bound layouts: a
 * yes/no confirmation, and an editor that creates or edits a notification. The editor writes the
 * name, time, every-day flag and selected days straight into the NotificationsData it was given.
 * It stores the day rows through DemoDB and then hands that same object to
 * NotificationDialogClick. The time button opens a TimePickerDialog held in a static field, so at
 * most one picker from this class is showing at a time. Both dialogs dismiss themselves before
 * running the caller's callback.
 */
package com.alvonor.timetracker.notification;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.DayHolderBinding;
import com.alvonor.timetracker.databinding.DialogDeleteBinding;
import com.alvonor.timetracker.databinding.NotificationDialogBinding;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.notification.models.NotificationDays;
import com.alvonor.timetracker.notification.models.NotificationsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class NotificationDialog {
    /**
     * Last picker opened by callTimePickerDialog; it is dismissed before a new one replaces it.
     */
    private static TimePickerDialog timePickerDialog;

    /**
     * Yes, no and Content must be non-null because isEmpty is called on each; an empty string
     * keeps the text already in the dialog_delete layout.
     */
    public static void callDialog(String headerText, String Content, String yes, String no, final Activity context, final DialogClick dialogClick) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final DialogDeleteBinding binding;
        binding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.dialog_delete, null, false);
        alertDialog.setView(binding.getRoot());
        final AlertDialog dialog = alertDialog.create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!yes.isEmpty()) {
            binding.yes.setText(yes);
        }
        if (!no.isEmpty()) {
            binding.no.setText(no);
        }
        if (!Content.isEmpty()) {
            binding.content.setText(Content);
        }
        binding.TxtHead.setText("Delete this notification?");
        // Each button closes the dialog before calling its DialogClick method, so the callback
        // runs after the dialog is gone.
        binding.yes.setOnClickListener(view -> {
                    dialog.dismiss();
                    dialogClick.onPositiveClick();
                }
        );

        binding.no.setOnClickListener(v -> {
            dialog.dismiss();
            dialogClick.onNegetiveClick();
        });

        dialog.show();
    }


    /**
     * Type 0 opens the editor for an existing notification and type 1 for a new one; notifications
     * is read and written by the listeners below, so it must be non-null, and the caller sees
     * every edit on that same object.
     */
    public static void notificationDialog(final Activity context, NotificationsData notifications, final int type, final NotificationDialogClick notificationDialogClick) {
        final DemoDB db = new DemoDB(context);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final NotificationDialogBinding dialogBinding;
        dialogBinding = DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.notification_dialog, null, false);
        alertDialog.setView(dialogBinding.getRoot());
        final AlertDialog dialog = alertDialog.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (notifications != null) {
            dialogBinding.setModel(notifications);
        }
        // Zero-based positions of the tapped day rows, kept in tap order; save turns each one into
        // a day id by adding one.
        ArrayList<Integer> selectedList = new ArrayList<>();
        // Edit mode shows Delete, and it preloads the stored days only when the notification is
        // limited to certain days.
        if (type == 0) {
            dialogBinding.delete.setVisibility(View.VISIBLE);
            dialogBinding.headerText.setText(context.getString(R.string.edit));
            if (!notifications.getNotificationsTable().isEveryDay()) {
                selectedList.addAll(db.getAllDayByNotificationId(notifications.getNotificationsTable().getId()));
            }
        }
        // The radio choice is written to the model at once, so the save check reads the current
        // choice rather than the one the dialog opened with.
        dialogBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.everyDay) {
                notifications.getNotificationsTable().setEveryDay(true);
            }
            if (checkedId == R.id.certainDay) {
                notifications.getNotificationsTable().setEveryDay(false);
            }
        });
        // Each string in the daysValues array becomes one row of the horizontal list, and its
        // index is the position kept in selectedList.
        final ArrayList<String> list = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.daysValues)));
        dialogBinding.ondays.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dialogBinding.ondays.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new DaysHolder(LayoutInflater.from(context).inflate(R.layout.day_holder, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof DaysHolder) {
                    final DaysHolder daysHolder = (DaysHolder) holder;
                    daysHolder.binding.setModel(list.get(position));
                    // Positions in selectedList get the days_unselected background with white
                    // text; all other rows get days_selected with FontColor.
                    if (selectedList.contains(position)) {
                        daysHolder.binding.root.setBackground(context.getResources().getDrawable(R.drawable.days_unselected));
                        daysHolder.binding.txtDays.setTextColor(context.getResources().getColor(R.color.white));

                    } else {
                        daysHolder.binding.root.setBackground(context.getResources().getDrawable(R.drawable.days_selected));
                        daysHolder.binding.txtDays.setTextColor(context.getResources().getColor(R.color.FontColor));
                    }
                }
            }

            @Override
            public int getItemCount() {
                return list != null ? list.size() : 0;
            }

            class DaysHolder extends RecyclerView.ViewHolder {
                DayHolderBinding binding;

                public DaysHolder(View itemView) {
                    super(itemView);
                    binding = DataBindingUtil.bind(itemView);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!selectedList.contains(getAdapterPosition())) {
                                selectedList.add(getAdapterPosition());
                            } else {
                                // The Integer cast makes remove match by value; with a plain int
                                // it would remove by index, dropping the wrong entry or throwing
                                // once the position passes the list size.
                                selectedList.remove((Integer) getAdapterPosition());
                            }

                            // Rebinding only the tapped row redraws its colours from the updated
                            // selectedList.
                            notifyItemChanged(getAdapterPosition());
                        }
                    });
                }
            }
        });
        dialogBinding.time.setOnClickListener(view -> callTimePickerDialog(context, notifications.getNotificationsTable().getTime(), notifications));

        dialogBinding.delete.setOnClickListener(v -> {
            dialog.dismiss();
            notificationDialogClick.onDeleteClick(notifications);
        });
        // A failed check shows a toast and returns before dismiss, so the dialog stays open for
        // correction.
        dialogBinding.save.setOnClickListener(v -> {
            if (dialogBinding.name.getText().toString().isEmpty()) {
                AppConstants.toastShort(context, "Please enter name");
                return;
            }
            if (!notifications.getNotificationsTable().isEveryDay() && selectedList.size() <= 0) {
                AppConstants.toastShort(context, "Select at-least one day");
                return;
            }
            dialog.dismiss();
            // A new notification gets its id here, before the day rows below are written with it.
            // An existing one first loses all its stored day rows, so the rows written next are
            // the full new set. If every-day is chosen while editing, the old rows are removed and
            // none are added.
            if (type == 1) {
                notifications.getNotificationsTable().setId(AppConstants.getUniqueId());
            } else {
                db.deleteAllNotificationDayByNotificationId(notifications.getNotificationsTable().getId());
            }
            notifications.getNotificationsTable().setName(dialogBinding.name.getText().toString());
            if (selectedList.size() > 0 && !notifications.getNotificationsTable().isEveryDay()) {

                String day = "";
                for (int i = 0; i < selectedList.size(); i++) {
                    // Example: taps on positions 2 and then 0 give the day string "3,1" and rows
                    // with day ids 3 and 1; no comma follows the last entry.
                    day = day + (selectedList.get(i) + 1) + (selectedList.size() - 1 == i ? "" : ",");
                    db.addNotificationDays(new NotificationDays(notifications.getNotificationsTable().getId(), (selectedList.get(i) + 1)));
                }
                notifications.setDays(day);
            }
            // The callback receives the mode and the updated model; apart from the day rows, this
            // method stores nothing itself.
            notificationDialogClick.onSaveClick(type, notifications);
        });
        dialogBinding.cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Opens a 12-hour picker preset to the hour and minute of time in the device time zone; the
     * chosen value is written into notificationsData.
     */
    public static void callTimePickerDialog(Context context, long time, NotificationsData notificationsData) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int cHour = calendar.get(Calendar.HOUR_OF_DAY);
        int cMinute = calendar.get(Calendar.MINUTE);

        TimePickerDialog.OnTimeSetListener TimePickerlistener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only the time of day matters, so the date fields are zeroed
                Calendar zeroCalender = Calendar.getInstance();
                zeroCalender.set(Calendar.YEAR, 0);
                zeroCalender.set(Calendar.MONTH, 0);
                zeroCalender.set(Calendar.DAY_OF_MONTH, 0);
                // hourOfDay arrives as 0–23 even when the picker shows AM/PM, so it maps straight
                // onto HOUR_OF_DAY.
                zeroCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
                zeroCalender.set(Calendar.MINUTE, minute);
                // setTime calls notifyChange, so views bound to the time update as soon as a time
                // is picked.
                notificationsData.getNotificationsTable().setTime(zeroCalender.getTimeInMillis());
            }
        };

        // Closes a picker still open from an earlier tap so that two never stack.
        if (timePickerDialog != null && timePickerDialog.isShowing()) {
            timePickerDialog.dismiss();
        }
        timePickerDialog = new TimePickerDialog(context, TimePickerlistener, cHour, cMinute, false);
        timePickerDialog.show();
    }

}
