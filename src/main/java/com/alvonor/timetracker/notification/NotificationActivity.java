/*
 * Screen that lists stored reminders and lets the user add, edit and delete them. init loads rows
 * from DemoDB off the main thread into notificationsArrayList, a list shared with the adapter,
 * while a non-cancelable progress dialog shows. Tapping a row opens NotificationDialog in edit
 * mode 0; onClick opens it in add mode 1, first offering exact-alarm permission on newer
 * platforms. The save and delete callbacks write to DemoDB, patch the shared list, notify the
 * adapter and call AlarmUtill.setAllAlarm so the scheduled alarms match the table.
 */
package com.alvonor.timetracker.notification;

import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.ActivityNotificationsBinding;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.EditRecordDialogListner;
import com.alvonor.timetracker.notification.models.NotificationsData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity implements NotificationDialogClick {

    DemoDB appDataBase;
    ActivityNotificationsBinding binding;
    /**
     * The adapter holds this same list object, so each change here must be followed by an adapter
     * notify call.
     */
    ArrayList<NotificationsData> notificationsArrayList = new ArrayList<NotificationsData>();
    public CompositeDisposable disposable = new CompositeDisposable();
    private ProgressDialog dialog;
    private boolean isProgress;
    private String dialogMessage;
    private String defaultDialogMessage = "Please wait ...";
    Toolbar toolbar;
    TextView toolbarTitle;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
    }

    @Override
    public void init() {
        appDataBase = new DemoDB(NotificationActivity.this);

        // The load is asynchronous and its result is delivered later on the main thread, so the
        // adapter set just below exists before the subscriber calls notifyDataSetChanged.
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
        // set data
        fillData();
        binding.recyclerViewList.setAdapter(new NotificationAdapter(NotificationActivity.this, notificationsArrayList, new RecyclerItemClick() {
            @Override
            public void onItemClick(int position) {
                NotificationDialog.notificationDialog(NotificationActivity.this, notificationsArrayList.get(position), 0, NotificationActivity.this);

            }

            @Override
            public void onItemDeleteClick(Object object) {

            }
        }));
    }


    /**
     * isProgress is set true and dialogMessage is set empty, so the dialog always shows with the
     * default message. It stays up until the rows arrive.
     */
    private void fillData() {

        isProgress = true;

        dialogMessage = "";

        dialog = new ProgressDialog(NotificationActivity.this);

        if (isProgress) {
            try {
                if (dialogMessage != null && dialogMessage.length() > 0) {
                    dialog.setMessage(dialogMessage);
                } else {
                    dialog.setMessage(defaultDialogMessage);
                }
                dialog.setCancelable(false);
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        disposable.add(Observable.fromCallable(() -> {

                    // Runs off the main thread; the rows reach the adapter's list on the main thread.
                    return appDataBase.getAll();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Rows are appended, not swapped in, so the list keeps whatever it already
                    // held.
                    notificationsArrayList.addAll(list);
                    binding.recyclerViewList.getAdapter().notifyDataSetChanged();
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The empty-state text is updated only after the loaded rows are in the list.
                    setDefaultVisiblity();
                }));


    }


    /**
     * The default message shows only when the list is empty.
     */
    private void setDefaultVisiblity() {

            if (notificationsArrayList.size() > 0) {
                binding.defaultMsg.setVisibility(View.GONE);
            } else {
                binding.defaultMsg.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbar.setTitle("");
        toolbarTitle.setText("Notification");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    @Override
    public void onClick(View v) {

        // The strict comparison limits the permission check to API levels above TIRAMISU. On lower
        // levels, the add dialog opens directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            if (!alarmManager.canScheduleExactAlarms()) {

                Constant.openPermissionDialog(NotificationActivity.this, new EditRecordDialogListner() {
                    @Override
                    public void setPositiveClick() {
                        setExactAlarmPermission();
                    }

                    @Override
                    public void setNegativeClick() {
                        NotificationDialog.notificationDialog(NotificationActivity.this, new NotificationsData(), 1, NotificationActivity.this);
                    }
                });
            } else {
                NotificationDialog.notificationDialog(NotificationActivity.this, new NotificationsData(), 1, NotificationActivity.this);
            }

        } else {
            NotificationDialog.notificationDialog(NotificationActivity.this, new NotificationsData(), 1, NotificationActivity.this);
        }
    }

    /**
     * Opens the system page for this package's exact-alarm access. No result is awaited, so the
     * user must tap again after granting it.
     */
    void setExactAlarmPermission() {

        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(NotificationsData notifications) {

        NotificationDialog.callDialog("", getString(R.string.delete_summery), getString(R.string.delete), getString(R.string.cancel), NotificationActivity.this, new DialogClick() {
            @Override
            public void onPositiveClick() {

                // The day rows and list entry are removed only if at least one reminder row was
                // deleted; otherwise only the empty-state text is refreshed.
                if (appDataBase.deleteNotification(notifications.getNotificationsTable()) > 0) {
                    appDataBase.deleteAllNotificationDayByNotificationId(notifications.getNotificationsTable().getId());
                    notificationsArrayList.remove(notifications);
                    binding.recyclerViewList.getAdapter().notifyDataSetChanged();
                    // Rebuilding all alarms drops the deleted reminder's alarm, because
                    // cancelAllAlarm clears codes 201–225 before the remaining rows are rearmed.
                    AlarmUtill.setAllAlarm(NotificationActivity.this);
                }
                setDefaultVisiblity();
            }

            @Override
            public void onNegetiveClick() {

            }
        });

    }
    /**
     * Clearing the disposable stops a pending load from updating views after the screen is gone.
     * Dismissing the dialog avoids leaking its window past the activity.
     */
    @Override
    protected void onDestroy() {
        // A load still running when the screen closes no longer touches its dialog and views.
        disposable.clear();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onSaveClick(int type, NotificationsData notifications) {
        switch (type) {
            case 0:
                if (appDataBase.updateNotification(notifications.getNotificationsTable()) > 0) {
                    notificationsArrayList.set(notificationsArrayList.indexOf(notifications), notifications);
                    binding.recyclerViewList.getAdapter().notifyItemChanged(notificationsArrayList.indexOf(notifications));
                }

                break;
            case 1:
                if (appDataBase.addNotification(notifications.getNotificationsTable()) > 0) {
                    notificationsArrayList.add(notifications);
                    binding.recyclerViewList.getAdapter().notifyItemInserted(notificationsArrayList.size() - 1);
                }
                setDefaultVisiblity();
                break;

        }

        AlarmUtill.setAllAlarm(NotificationActivity.this);
    }


}
