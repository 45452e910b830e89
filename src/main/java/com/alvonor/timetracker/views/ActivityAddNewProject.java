/*
 * Screen for creating a project: the user types a name, picks a color from a horizontal palette,
 * and saving inserts the project through DemoDB.AddProjectMas. Whether the user saves, cancels or
 * presses back, the activity finishes through onBackPressed. That returns RESULT_OK with ISCHANGE
 * and, after a successful insert, the new ModelProjectDetal under the key modal, both of which
 * AllProjects reads.
 */
package com.alvonor.timetracker.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.RecyclerViewAdapter;
import com.alvonor.timetracker.databinding.ActivityAddNewProjectBinding;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.interfaces.NewRecordRecyclerClickTask;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class ActivityAddNewProject extends AppCompatActivity implements View.OnClickListener {

    Context context;
    Toolbar toolbar;
    ActivityAddNewProjectBinding binding;
    RecyclerViewAdapter mAdapter;
    /**
     * Index of the chosen color in Constant.getcolorlist, starting at 6. It must stay a valid
     * index into that list, since it colors the name field and is saved with the project.
     */
    public int positionForBorder = 6;
    DemoDB db;
    /**
     * isChange turns true only after an insert returns a positive id, so the caller refreshes only
     * then.
     */
    boolean isChange = false, isUpdate = false;
    ModelProjectDetal modelProjectDetal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_project);
        context = ActivityAddNewProject.this;
        db = new DemoDB(context);

        InitView();
    }

    private void InitView() {
        setToolbar();
        setOnClick();
        setAdapter();
    }

    private void setOnClick() {
        binding.save.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    private void setAdapter() {
        final ArrayList<Integer> finalColorlist = Constant.getcolorlist(context);

        final LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerviewBotttom.setLayoutManager(horizontalLayoutManager);
        binding.addProject.setTextColor(finalColorlist.get(positionForBorder));
        binding.addProject.setHintTextColor(finalColorlist.get(positionForBorder));
        // The palette callback stores the picked index and recolors the name text and hint, so the
        // field previews the color that will be saved.
        mAdapter = new RecyclerViewAdapter(context, finalColorlist, true, positionForBorder, new NewRecordRecyclerClickTask() {
            @Override
            public void onClick(int colorPosition) {
                positionForBorder = colorPosition;
                binding.addProject.setTextColor(finalColorlist.get(colorPosition));
                binding.addProject.setHintTextColor(finalColorlist.get(colorPosition));
            }
        });
        binding.recyclerviewBotttom.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    private void setToolbar() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                long pid = 0;
                String projectName = binding.addProject.getText().toString();
                // An empty name shows a toast and keeps the screen open.
                if (!TextUtils.isEmpty(projectName)) {

                    pid = db.AddProjectMas(projectName, 0, 0, 0, positionForBorder);
                    // A row id of 0 or less counts as a failed insert. The screen still closes,
                    // with isChange false and no model.
                    if (pid > 0) {
                        modelProjectDetal = new ModelProjectDetal(projectName, pid, 0, 0, 0, positionForBorder);
                        isChange = true;
                    }
                    onBackPressed();
                } else {
                    Toast.makeText(context, "Enter Project Name", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.cancel:

                onBackPressed();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Setting SplashScreen.isRate makes the next back press in AllProjects show the rate
        // dialog instead of leaving.
        SplashScreen.isRate = true;
        // The launching intent is reused as the result. modelProjectDetal is null when nothing was
        // saved.
        final Intent intent = getIntent();
        intent.putExtra(AppConstants.ISCHANGE, isChange);
        intent.putExtra("modal", modelProjectDetal);
        setResult(RESULT_OK, intent);
        finish();
    }
}
