/*
 * Settings screen where the user toggles the 24-hour clock, picks a time-format pattern, chooses
 * the week's first day, opens reminders and starts a Drive backup or restore. onCreate finds the
 * views in InIt before check24Hour and setTimeFormatPicker read them. It can open the backup
 * dialog at once when launched with the OPEN_BACKUP extra. The 24-hour switch and the time-format
 * spinner both write to AppPreference, and each redraws the other from the stored value, so the
 * two controls stay in step. The first-day choice is stored as an English weekday name, which the
 * calendar screen maps back to a Calendar constant.
 */
package com.alvonor.timetracker.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.MyApplication;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.CustomSpinnerAdapter;
import com.alvonor.timetracker.backupRestore.BackupRestore;
import com.alvonor.timetracker.backupRestore.BackupRestoreProgress;
import com.alvonor.timetracker.backupRestore.OnBackupRestore;
import com.alvonor.timetracker.backupRestore.RestoreDriveListActivity;
import com.alvonor.timetracker.backupRestore.RestoreRowModel;
import com.alvonor.timetracker.databinding.BackupRestoreBinding;
import com.alvonor.timetracker.databinding.DialogFirstDayBinding;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.models.SpinnerRowModel;
import com.alvonor.timetracker.notification.NotificationActivity;

import java.util.ArrayList;

public class AppSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Boolean intent extra key; when true, the backup/restore dialog opens right after setup.
     */
    public static final String OPEN_BACKUP = "openBackup";

    ImageView imgchkhours;
    /**
     * Local copy of the stored 24-hour flag, refreshed by check24Hour; the switch click flips this
     * copy before writing it back.
     */
    boolean is_24hour = false;
    Toolbar toolbar;
    TextView toolbarTitle;
    FrameLayout frmMainBannerView, frmShimmer, bannerView;

    private BackupRestore backupRestore;
    LinearLayout llBackup;
    private BackupRestoreProgress progressDialog;
    LinearLayout llDayOfWeek;
    TextView txtDay;

    private ArrayList<SpinnerRowModel> timeFormatList;
    Spinner spinnerTimeFormat;
    /**
     * Index into timeFormatList of the chosen pattern: 0 for the 12-hour row, 1 for the 24-hour
     * row.
     */
    private int selectedTimeFormatPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        AdConstant.loadBanner(this, frmMainBannerView, frmShimmer, bannerView);

        SetToolbar();
        // InIt must run before check24Hour and setTimeFormatPicker, because they use imgchkhours
        // and spinnerTimeFormat, which it assigns.
        InIt();
        check24Hour();
        setTimeFormatPicker();
        // Reuses the click handler so a caller can land straight on the backup dialog; llBackup
        // has already been set by InIt at this point.
        if (getIntent().getBooleanExtra(OPEN_BACKUP, false)) {
            onClick(llBackup);
        }
    }

    private void SetToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbar.setTitle("");
        toolbarTitle.setText(getResources().getString(R.string.setting));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Reads the stored flag into is_24hour and shows the matching switch image; called at startup
     * and after either control changes the setting.
     */
    private void check24Hour() {
        is_24hour = AppPreference.Is24HourFormat(this);

        if (is_24hour) {
            imgchkhours.setImageResource(R.drawable.switch_on);
        } else {
            imgchkhours.setImageResource(R.drawable.switch_off);
        }
    }

    private void InIt() {
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);

        llBackup = findViewById(R.id.llBackup);
        llDayOfWeek = findViewById(R.id.llDayOfWeek);
        txtDay = findViewById(R.id.txtDay);
        // Shows the stored first-day name, for example "Monday", as written by
        // OpenSelectDayDialog.
        txtDay.setText(AppPreference.getFirstDayOfWeek(MyApplication.getAppContext()));

        imgchkhours = findViewById(R.id.imgchkhours);
        imgchkhours.setOnClickListener(this);

        spinnerTimeFormat = findViewById(R.id.spinnerTimeFormat);

        LinearLayout addReminder = findViewById(R.id.addReminder);
        addReminder.setOnClickListener(this);

        llBackup.setOnClickListener(this);
        llDayOfWeek.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBackup:
                // The backup dialog is rebuilt on every tap, so each tap gets fresh listeners
                // bound to its own dialog.
                BackupRestoreBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(this), R.layout.backup_restore, null, false);
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(binding.getRoot());

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // Clears the default dialog background so only the inflated layout is drawn,
                    // stretched to full width.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }

                dialog.show();
                dialog.setCanceledOnTouchOutside(true);

                binding.driveBackup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts a backup with the restore flag off, then closes the chooser; the
                        // outcome arrives as a toast from backupData.
                        backupData(false);
                        dialog.dismiss();
                    }
                });

                binding.restoreDrive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restore is handled in a separate list screen, launched for a result
                        // under request code 1002.
                        startActivityForResult(new Intent(AppSettingActivity.this,
                                RestoreDriveListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 1002);
                        dialog.dismiss();
                    }
                });

                break;

            case R.id.imgchkhours:
                // Flip, persist, then redraw from the preference. The switch icon never differs
                // from what the calendar screen will read; the time-format spinner follows it.
                if (is_24hour) {
                    is_24hour = false;
                } else {
                    is_24hour = true;
                }
                AppPreference.set24HourFormat(this, is_24hour);
                check24Hour();
                // Moving the spinner to a different row invokes its item listener, which stores
                // that row's pattern and calls check24Hour again.
                spinnerTimeFormat.setSelection(getSelectedPositionByTimeFormatValue(timeFormatList, AppPreference.getTimeFormat(this)));
                break;

            case R.id.addReminder:
                startActivity(new Intent(this, NotificationActivity.class));
                break;

            case R.id.llDayOfWeek:
                OpenSelectDayDialog();
                break;
        }
    }

    /**
     * Bottom sheet offering Monday, Sunday or Saturday as first day. Each choice stores the
     * English day name, rereads it into txtDay and closes the sheet. CalenderActivity compares
     * against these exact strings and treats any other value as Monday.
     */
    private void OpenSelectDayDialog() {
        DialogFirstDayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_first_day, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        binding.txtMonday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreference.setFirstDayOfWeek(MyApplication.getAppContext(), "Monday");
                txtDay.setText(AppPreference.getFirstDayOfWeek(MyApplication.getAppContext()));
                dialog.cancel();
            }
        });

        binding.txtSunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreference.setFirstDayOfWeek(MyApplication.getAppContext(), "Sunday");
                txtDay.setText(AppPreference.getFirstDayOfWeek(MyApplication.getAppContext()));
                dialog.cancel();
            }
        });

        binding.txtSaturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPreference.setFirstDayOfWeek(MyApplication.getAppContext(), "Saturday");
                txtDay.setText(AppPreference.getFirstDayOfWeek(MyApplication.getAppContext()));
                dialog.cancel();
            }
        });
    }

    /**
     * Runs the backup through BackupRestore, passing progressDialog along; only onSuccess is acted
     * on, turning the outcome into a success or failure toast, and getList does nothing here.
     */
    private void backupData(boolean isRestoreDrive) {
        backupRestore.backupRestore(progressDialog, isRestoreDrive, true, null, false, new OnBackupRestore() {
            @Override
            public void onSuccess(boolean isSuccess) {
                if (isSuccess) {
                    Constant.toastShort(AppSettingActivity.this, getString(R.string.export_successfully));
                } else {
                    Constant.toastShort(AppSettingActivity.this, getString(R.string.failed_to_export));
                }
            }

            @Override
            public void getList(ArrayList<RestoreRowModel> list) {

            }
        });
    }

    private void setTimeFormatPicker() {
        fillTimeFormatList();
        // Finds the row of the stored pattern; a pattern matching no row falls back to 0, the
        // 12-hour row.
        selectedTimeFormatPos = getSelectedPositionByTimeFormatValue(timeFormatList, AppPreference.getTimeFormat(this));
        // Marks that row as selected in the model before the adapter is built from the list.
        timeFormatList.get(selectedTimeFormatPos).setSelected(true);

        spinnerTimeFormat.setAdapter(new CustomSpinnerAdapter(this, timeFormatList, false));
        // The initial selection is set before the item listener is attached.
        spinnerTimeFormat.setSelection(selectedTimeFormatPos);
        spinnerTimeFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears every row's flag first, so exactly one row is marked once the chosen row
                // is flagged below.
                setSelectionAllTimeFormat(timeFormatList, false);
                selectedTimeFormatPos = position;
                // The pattern is stored as the 24-hour flag, so the switch icon is redrawn too.
                AppPreference.setTimeFormat(AppSettingActivity.this, timeFormatList.get(selectedTimeFormatPos).getValue());
                timeFormatList.get(selectedTimeFormatPos).setSelected(true);
                check24Hour();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds the two rows from scratch. Each value is a SimpleDateFormat pattern and each label
     * shows 14:30 written in that pattern. Row 0 is "hh:mm a", shown as 02:30 PM, and row 1 is
     * "HH:mm", shown as 14:30.
     */
    private void fillTimeFormatList() {
        timeFormatList = new ArrayList<>();

        SpinnerRowModel twelveHourRow = new SpinnerRowModel();
        twelveHourRow.setValue("hh" + ":" + "mm" + " " + "a");
        twelveHourRow.setLabel("02" + ":" + "30" + " " + "PM");
        timeFormatList.add(twelveHourRow);

        SpinnerRowModel twentyFourHourRow = new SpinnerRowModel();
        twentyFourHourRow.setValue("HH" + ":" + "mm");
        twentyFourHourRow.setLabel("14" + ":" + "30");
        timeFormatList.add(twentyFourHourRow);
    }

    /**
     * Linear, case-insensitive search of the rows' values; for example, "HH:mm" returns 1. No
     * match, including a null value since equalsIgnoreCase(null) is false, returns 0 rather than
     * -1, so callers can index the list directly.
     */
    private int getSelectedPositionByTimeFormatValue
            (ArrayList<SpinnerRowModel> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equalsIgnoreCase(value)) return i;
        }
        return 0;
    }

    /**
     * Sets every row's selected flag to the given value; called with false to clear the old
     * choice.
     */
    private void setSelectionAllTimeFormat(ArrayList<SpinnerRowModel> list, boolean isSelection) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(isSelection);
        }
    }
}
