/*
 * Shows every project from DemoDB in a vertical list, with a banner ad, a placeholder when the
 * list is empty, and a button that opens ActivityAddNewProject. Tapping a project opens
 * ProjectDetails. Its start action shows an ad through HomeActivity.BackPressedAd and then returns
 * the project, date and task ids to the caller under the TIMELINECODE result code.
 * onActivityResult keeps the list current: a 2001 result with ISCHANGE reloads it from the
 * database, and an ADD_PROJECT result puts the returned project at the top. The adapter holds the
 * same main_projectlist instance, so the list is changed in place and listIsEmpty is rerun after
 * each change.
 */
package com.alvonor.timetracker.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.ProjectsbottomAdapter;
import com.alvonor.timetracker.adapters.RecyclerViewAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.adBackScreenListener;
import com.alvonor.timetracker.interfaces.RecyclerItemClick;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class AllProjects extends AppCompatActivity {

    LinearLayout no_data_layout;
    RecyclerView recyclerview_botttom;
    TextView toolbarTitle;
    Toolbar toolbar;
    public ProjectsbottomAdapter adapter_bottom;
    /**
     * Shared with adapter_bottom after setAdapter. Reassigning it later would leave the adapter
     * showing the old list, which is why results use clear, addAll and add.
     */
    public ArrayList<ModelProjectDetal> main_projectlist;
    DemoDB db;
    ImageView nodata;
    RecyclerViewAdapter mAdapter;
    FrameLayout frmShimmer, frmMainBannerView, bannerView, llFrmAdd;
    public int positionForBorder = 6;
    CardView newproject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_project);

        setToolbar();

        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        AdConstant.loadBanner(AllProjects.this, frmMainBannerView, frmShimmer, bannerView);
        // init must run before setAdapter and setupView, which use the db, RecyclerView, llFrmAdd
        // and newproject that it looks up.
        init();
        setAdapter();
        setupView();
    }

    private void setupView() {

        newproject.setOnClickListener(v -> {
            startActivityForResult(new Intent(AllProjects.this, ActivityAddNewProject.class), AppConstants.ADD_PROJECT);

        });
    }

    private void setAdapter() {
        // Replaces the empty list made in init; this instance is the one handed to the adapter.
        main_projectlist = db.getAllProjectsList();
        adapter_bottom = new ProjectsbottomAdapter(AllProjects.this, main_projectlist, new RecyclerItemClick() {
            @Override
            public void onClick(long p_id, long task_id) {

                Intent openDetail = new Intent(AllProjects.this, ProjectDetails.class);
                openDetail.putExtra(Constant.PASSPID, p_id);
                openDetail.putExtra(Constant.PASSTID, task_id);
                openDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 2001 is the one onActivityResult reloads on.
                startActivityForResult(openDetail, 2001);
            }

            @Override
            public void onStartClick(long pid, long dateOfEntry, long taskId) {

                // The result is set and the screen finished only inside the callback, once the ad
                // step hands control back.
                HomeActivity.BackPressedAd(AllProjects.this, new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                        final Intent intent = new Intent();
                        intent.putExtra(AppConstants.PROJECT_ID, pid);
                        intent.putExtra(AppConstants.START_DATE, dateOfEntry);
                        intent.putExtra(AppConstants.TASK_ID, taskId);
                        // The caller gets TIMELINECODE as resultCode rather than RESULT_OK and
                        // must check for it.
                        setResult(AppConstants.TIMELINECODE, intent);
                        finish();
                    }
                });
            }
        });

        recyclerview_botttom.setHasFixedSize(true);
        recyclerview_botttom.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_botttom.setAdapter(adapter_bottom);

        recyclerview_botttom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (negative dy) shows the add button and scrolling down hides it. The
                // visibility checks keep it from being set again on every scroll step.
                if (dy < 0 && llFrmAdd.getVisibility() == View.GONE) {
                    llFrmAdd.setVisibility(View.VISIBLE);
                } else if (dy > 0 && llFrmAdd.getVisibility() == View.VISIBLE) {
                    llFrmAdd.setVisibility(View.GONE);
                }
            }
        });
        listIsEmpty();


    }

    private void init() {
        db = new DemoDB(AllProjects.this);
        main_projectlist = new ArrayList<>();
        no_data_layout = findViewById(R.id.no_data_layout);
        nodata = findViewById(R.id.nodata);
        newproject = findViewById(R.id.newproject);
        recyclerview_botttom = findViewById(R.id.recyclerview_botttom);
        llFrmAdd = findViewById(R.id.llFrmAdd);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbar.setTitle("");
        toolbarTitle.setText(this.getResources().getString(R.string.all_project));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed may show the rate dialog instead of finishing.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The rate dialog appears only while the user has not acted on it and isRate is set, as
        // after leaving ActivityAddNewProject. That back press shows the dialog and clears isRate,
        // and the next one leaves normally.
        if (!AppPreference.IsRateUsAction(this)) {
            if (SplashScreen.isRate) {
                SplashScreen.isRate = false;
                SplashScreen.isRateFlag = true;
                AppConstants.showDialogRateAction(AllProjects.this);
            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2001) {
            Log.d("lcfdsfdl", "All Project: 2001");

            if (data != null) {
                boolean isParentChanged = data.getBooleanExtra(AppConstants.ISCHANGE, false);

                if (isParentChanged) {

                    // A change in ProjectDetails may affect any project, so the whole list is
                    // reloaded from the database.
                    main_projectlist.clear();
                    main_projectlist.addAll(db.getAllProjectsList());
                    adapter_bottom.notifyDataSetChanged();

                    listIsEmpty();

                }
            }
        }
        if (requestCode == AppConstants.ADD_PROJECT) {
            if (data != null) {
                boolean isParentChanged = data.getBooleanExtra(AppConstants.ISCHANGE, false);

                if (isParentChanged) {
                    // This is not null when ISCHANGE is true, since ActivityAddNewProject sets
                    // both together after a successful insert.
                    ModelProjectDetal modelProjectDetal = data.getParcelableExtra("modal");
                    // The new project is added at the top without a reload, so it stays first
                    // until the next full reload, which uses the database order.
                    main_projectlist.add(0, modelProjectDetal);
                    adapter_bottom.notifyDataSetChanged();
                    listIsEmpty();
                }
            }
        }
    }

    public void listIsEmpty() {
        if (main_projectlist.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
        } else {
            no_data_layout.setVisibility(View.VISIBLE);
        }

    }
}
