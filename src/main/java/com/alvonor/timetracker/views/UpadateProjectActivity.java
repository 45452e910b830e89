/*
 * Edits an existing project's name and colour. It reads the project id from the starting intent,
 * fills the name field and a horizontal colour picker from the database, and on save writes the
 * new name and colour index back. A successful save tells the record and task fragments and the
 * home screen to refresh. It then returns to the caller with result code 2001 and an ISCHANGE
 * extra that says whether anything was saved.
 */
package com.alvonor.timetracker.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.RecyclerViewAdapter;
import com.alvonor.timetracker.databinding.ActivityUpadateProjectBinding;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.fragments.RecordFragment;
import com.alvonor.timetracker.fragments.TasksFragment;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;

import java.util.ArrayList;

public class UpadateProjectActivity extends AppCompatActivity {
    RecyclerViewAdapter mAdapter;
    /**
     * Ids passed in by the caller; both stay 0 when the extras are absent.
     */
    public long primaryId = 0, taskId = 0;
    /**
     * Index into colorlist for the selected colour. It is the value that gets saved, and the
     * colour adapter starts from it.
     */
    public int positionForBorder = 0;
    ArrayList<Integer> colorlist;
    DemoDB db;
    /**
     * Turns true only after a save that returned a value above 0; onBackPressed passes it to the
     * caller.
     */
    boolean ischange = false;
    Context context;

    ActivityUpadateProjectBinding binding;
    Toolbar toolbar;
    TextView toolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upadate_project);
        context = this;
        db = new DemoDB(this);
        GetIntent();
        InitView();
        setOnClick();
        SetToolbar();
    }

    private void SetToolbar(){
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setOnClick() {
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str_addproject = binding.addProject.getText().toString();

                // An empty name is refused with a toast and nothing is written.
                if (!TextUtils.isEmpty(str_addproject)) {
                    long value = db.updateProjectName(primaryId, str_addproject, positionForBorder);
                    // Only a value above 0 counts as success; at 0 or below the screen stays open
                    // and shows no message.
                    if (value > 0) {
                        RecordFragment.ref.UpdateProjectName();
                        TasksFragment.ref.UpdateProjectName();
                        HomeActivity.ref.IsRefresshNeeded = true;
                        ischange = true;
                        // Leaving through onBackPressed returns the result with ischange already
                        // true.
                        onBackPressed();
                    }
                } else {
                    Toast.makeText(context, "Enter Project Name", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void GetIntent() {
        if (getIntent() != null) {
            primaryId = getIntent().getLongExtra(Constant.PASSPID, 0);
            taskId = getIntent().getLongExtra(Constant.PASSTID, 0);
        }
    }

    private void InitView() {
        // The name for primaryId is filled in from the database before any colour is chosen.
        binding.addProject.setText(db.getProjectname(primaryId));
        colorlist = new ArrayList<>();
        colorlist = Constant.getcolorlist(context);
        LinearLayoutManager layoutManagerB = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerviewBotttom.setLayoutManager(layoutManagerB);

        ArrayList<Integer> finalColorlist = colorlist;
        // positionForBorder is still its initial 0 here, so the first colour is used until the
        // stored one is found below.
        binding.addProject.setTextColor(finalColorlist.get(positionForBorder));
        binding.addProject.setHintTextColor(finalColorlist.get(positionForBorder));
        int pos = db.getProjectColor(primaryId);
        // Takes the stored colour index only if it falls inside the list. For example, a stored 3
        // in an 8-colour list selects index 3, while -1 or 8 leaves index 0.
        for (int i = 0; i < colorlist.size(); i++) {
            if (pos == i) {
                positionForBorder = i;
            }
        }

        binding.addProject.setTextColor(colorlist.get(positionForBorder));

        // Each tap in the picker updates positionForBorder and recolours the name and its hint, so
        // the next save stores the tapped index.
        mAdapter = new RecyclerViewAdapter(context, colorlist, true, positionForBorder, new NewRecordRecyclerClickTask() {
            @Override
            public void onClick(int position) {
                positionForBorder = position;
                binding.addProject.setTextColor(finalColorlist.get(position));
                binding.addProject.setHintTextColor(finalColorlist.get(position));
            }
        });
        binding.recyclerviewBotttom.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(AppConstants.ISCHANGE, ischange);
        // Result code 2001 is sent after both save and cancel; the caller tells them apart by the
        // ISCHANGE extra.
        setResult(2001, intent);
        finish();
    }
}
