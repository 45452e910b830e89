/*
 * Lists Drive backups so the user can sort, delete or restore them. onCreate builds the data-bound
 * model, toolbar and recycler, then asks BackupRestore for the list. Rows arrive through the
 * getList callback, either directly or after a sign-in result, and are appended to the one
 * ArrayList the adapter also holds, so every change ends in notifyAdapter. A row tap opens a
 * delete or restore confirmation dialog, and each confirmation calls BackupRestore with the shared
 * progress dialog and reacts in onSuccess. A successful restore is remembered, so leaving the
 * screen reports RESULT_OK to the caller.
 */
package com.alvonor.timetracker.backupRestore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.ActivityRestoreListBinding;
import com.alvonor.timetracker.databinding.DialogConfRestoreBinding;
import com.alvonor.timetracker.databinding.DialogDeleteBinding;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RestoreDriveListActivity extends AppCompatActivity{
    Context context;
    private ActivityRestoreListBinding binding;
    private RestoreListModel model;
    Toolbar toolbar;
    TextView toolbarTitle;
    private boolean isDesc;
    private boolean isResultOK;
    MenuItem sort;
    /**
     * Set only by a successful restore; onBackPressed reads it to decide whether to return
     * RESULT_OK.
     */
    boolean backupScuccess = false;
    private BackupRestore backupRestore;
    /**
     * Holds the stop-warning dialog from callConfirmationForStop; deleteItem and restoreItem use
     * their own local dialogs of the same name.
     */
    AlertDialog dialog;
    private BackupRestoreProgress progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_list);
        model = new RestoreListModel();
        context = this;
        // The list must exist before setRecycler, because the adapter is given this same instance
        // and later addAll, remove and sort calls change it in place rather than replacing it.
        model.setArrayList(new ArrayList<RestoreRowModel>());
        model.setNoDataIcon(R.drawable.no_data_icon);
        model.setNoDataText(getString(R.string.noDataTitleBackup));
        model.setNoDataDetail(getString(R.string.noDataDescBackup));
        binding.setModel(model);
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);
        setToolbar();
        setRecycler();
        fillData();
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbar.setTitle("");
        toolbarTitle.setText("Restore Drive Backup");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed finishes the activity after possibly setting the result, so the up arrow
        // reports a successful restore the same way as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sort, menu);
        // Kept so shortList can swap its icon; shortList runs only when this item is selected, so
        // the menu exists by then.
        sort = menu.findItem(R.id.sort);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.sort) {
            // Each tap flips the direction and re-sorts the rows already loaded, in place.
            isDesc = !isDesc;
            shortList();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void fillData() {
        getDriveBackupList();
    }

    private void getDriveBackupList(){
        backupRestore.driveBackupList(progressDialog, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> arrayList) {
                // Rows are appended rather than replacing the current contents, so a second
                // delivery, for example after handleSignIn, adds to what is already shown.
                model.getArrayList().addAll(arrayList);
                notifyAdapter();
            }

            @Override
            public void onSuccess(boolean success) {

            }
        });
    }

    private void shortList() {
        sort.setIcon(isDesc ? R.drawable.ic_down : R.drawable.ic_up);

        Collections.sort(model.getArrayList(), new Comparator<RestoreRowModel>() {
            @Override
            public int compare(RestoreRowModel row1, RestoreRowModel row2) {

                // With isDesc true the rows end up in increasing timestamp order, so a row at 100
                // comes before one at 200; with isDesc false the 200 row comes first.
                if (isDesc)
                    return Long.compare(row1.getTimestamp(), row2.getTimestamp());
                else
                    return Long.compare(row2.getTimestamp(), row1.getTimestamp());
            }
        });

        notifyAdapter();
    }

    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(new RestoreAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int type) {
                // Type 2 from the adapter means delete; any other value opens the restore
                // confirmation.
                if (type == 2){
                    deleteItem(position);
                }else {
                    restoreItem(position);
                }
            }
        }));
    }

    private void notifyAdapter() {
        // Visibility is refreshed before the redraw so the empty-state panel appears as soon as
        // the last row is removed.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {
        // isListData on the model decides which panel shows, and the two calls keep exactly one of
        // them visible.
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    public void deleteItem(int position) {
        // This local binding shadows the activity's binding field, so inside this method it refers
        // only to the dialog layout.
        final DialogDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_delete, null, false);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            if (dialog.getWindow() != null)
                dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
            window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // Tapping outside closes the dialog without deleting; only the done button triggers
        // deleteFile.
        dialog.setCanceledOnTouchOutside(true);

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFile(position);
                dialog.dismiss();
            }
        });

        binding.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void deleteFile(int position){
        // The path is read from the list when the user confirms, using the position captured when
        // the dialog opened.
        backupRestore.deleteFromDrive(progressDialog, model.getArrayList().get(position).getPath(), new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> arrayList) {

            }

            @Override
            public void onSuccess(boolean success) {
                if(success){
                    // The row is removed only after Drive reports success, so a failed delete
                    // leaves the list unchanged.
                    model.getArrayList().remove(position);
                    // notifyItemRemoved animates the single row; the notifyAdapter call after it
                    // also refreshes visibility and redraws the whole list.
                    binding.recycler.getAdapter().notifyItemRemoved(position);
                    Constant.toastShort(context, "File delete");
                    notifyAdapter();
                }else{
                    Constant.toastShort(context, "Unable to delete");
                }
            }
        });
    }

    public void restoreItem(int position) {

        final DialogConfRestoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_conf_restore, null, false);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            if (dialog.getWindow() != null)
                dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
            window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        binding.buttonokdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the shift punch service is running, the user sees the stop warning instead
                // of a restore, and this confirmation dialog stays open.
                if (ShiftPunchNotificationService.isMyServiceRunning(RestoreDriveListActivity.this, ShiftPunchNotificationService.class)){
                    callConfirmationForStop();
                }else {
                    isResultOK = true;
                    // Passes true as the restoreChoise flag to BackupRestore.backupRestore; the
                    // cancel button starts the same restore with false.
                    backupData(model.getArrayList().get(position).getPath(), true);
                    dialog.dismiss();
                }
            }
        });

        binding.buttoncanceldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ShiftPunchNotificationService.isMyServiceRunning(RestoreDriveListActivity.this, ShiftPunchNotificationService.class)){
                    callConfirmationForStop();
                }else {
                    isResultOK = true;
                    backupData(model.getArrayList().get(position).getPath(), false);
                    dialog.dismiss();
                }

            }
        });
    }

    private void backupData(String fileToRestore, boolean restoreChoise){
        // The path and the two false flags go to BackupRestore.backupRestore, sharing the same
        // progress dialog used for listing and deleting.
        backupRestore.backupRestore(progressDialog, false, false, fileToRestore, restoreChoise, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> arrayList) {

            }

            @Override
            public void onSuccess(boolean success) {
                if (success) {
                    // On success the temporary extraction files are removed and the flag is set so
                    // back navigation returns RESULT_OK.
                    Constant.deleteTempFile(context);
                    backupScuccess = true;
                    Constant.toastShort(context, context.getString(R.string.import_successfully));
                } else
                    Constant.toastShort(context, context.getString(R.string.failed_to_import));

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request code is handled; any other result goes to super and is
        // otherwise ignored.
        switch (requestCode) {
            case Constant.REQUEST_CODE_SIGN_IN:
                handleSignIn(data);
                break;
        }
    }

    private void handleSignIn(Intent result){
        // After sign-in the retrieved rows are appended to the list the same way as in
        // getDriveBackupList.
        backupRestore.handleSignInResult(result, true, true, null, progressDialog, new OnBackupRestore() {
            @Override
            public void getList(ArrayList<RestoreRowModel> arrayList) {
                model.getArrayList().addAll(arrayList);
                notifyAdapter();
            }

            @Override
            public void onSuccess(boolean success) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if(backupScuccess) {
            // The launching intent is reused as the result data and carries the flag under the key
            // "backupScuccess".
            Intent intent = getIntent();
            intent.putExtra("backupScuccess", backupScuccess);
            setResult(Activity.RESULT_OK, intent);
        }
        // finish runs whether or not a result was set; without a successful restore the caller
        // gets the default result.
        finish();
    }

    private void callConfirmationForStop() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Reuses the delete dialog layout and overwrites its texts to show the stop warning.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete, null);

        TextView no = dialogView.findViewById(R.id.no);
        TextView content = dialogView.findViewById(R.id.content);
        TextView txtHead = dialogView.findViewById(R.id.TxtHead);
        androidx.cardview.widget.CardView cross = dialogView.findViewById(R.id.cross);
        androidx.cardview.widget.CardView done = dialogView.findViewById(R.id.done);
        TextView yes = dialogView.findViewById(R.id.yes);

        content.setText("Before taking backup you need to stop running project.");
        txtHead.setText("Stop Warning");
        yes.setText("Ok");


        dialogBuilder.setView(dialogView);
        // Stored in the field so the click listeners below can dismiss it.
        dialog = dialogBuilder.create();

        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;

        dialog.show();

        // Set after show, once the AlertDialog has created its window.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Both buttons only close the warning
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
