/*
 * Shows the report screen: a banner ad, a toolbar, two tab cards that switch between a project
 * report and a duration report, and two pop-up pickers for a period and a grouping. ManageView
 * reads layout_position, colours the chosen card and puts a new fragment in main_layout in place
 * of the current one, so tab clicks and period choices both rebuild the report. The chosen labels
 * are kept in the public TitleOfDays and TitleOfWeek fields. onCreate must run InIt before
 * ManageView, because ManageView uses the cards and texts that InIt looks up.
 */
package com.alvonor.timetracker.views;

import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.PieChartbottomAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.fragments.ReportDurationFragment;
import com.alvonor.timetracker.fragments.ReportProjectFragment;
import com.alvonor.timetracker.helpers.AdConstant;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.adBackScreenListener;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class ReportActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ReportFragment";
    FrameLayout bannerView, frmShimmer, frmMainBannerView;
    public DemoDB db;
    public PieChartbottomAdapter adapter_bottom;
    public boolean ForFirstTime = false;
    /**
     * Points at the most recently created instance. It is assigned in onCreate and cleared when
     * that instance is destroyed.
     */
    public static ReportActivity ref;
    LinearLayout spinner_layout;
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView spinner_text, spinner_date, report_duration_text, report_project_text, spinner_text_week;
    public ArrayList<ModelProjectDetal> pie_chart_detail_list;
    public CardView spinner_layout_week;
    CardView llCardDate;
    BottomSheetDialog mBottomSheetDialog;
    CardView report_duration, report_project;
    FrameLayout main_layout;
    /**
     * Selects the report tab: 1 shows the duration report and any other value shows the project
     * report. It starts at 0, so the project report opens first.
     */
    int layout_position = 0;

    /**
     * Label of the chosen period. It starts as the default and is replaced by the title of each
     * period item picked; setDateIntoSpinner only reacts to the exact titles it tests.
     */
    public String TitleOfDays = "Last 7 days";
    /**
     * Label of the chosen grouping. Only the week pop-up changes it, and that choice does not call
     * ManageView.
     */
    public String TitleOfWeek = "Daily";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // The database helper is built on the application context rather than on the activity.
        db = new DemoDB(getApplicationContext());
        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);

        AdConstant.loadBanner(this, frmMainBannerView, frmShimmer, bannerView);
        ForFirstTime = true;
        ref = this;
        setToolbar();

        // InIt has to come first: ManageView touches the tab cards and texts that InIt finds, and
        // they would still be null otherwise.
        InIt();
        ManageView();
    }


    @Override
    protected void onDestroy() {
        if (ref == this)
            ref = null;
        super.onDestroy();
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbartitle);
        // The built-in title is cleared so that only the custom toolbartitle text shows the screen
        // name.
        toolbar.setTitle("");
        toolbarTitle.setText(getResources().getString(R.string.report));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the same ad-then-finish path as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once; finish runs only when BackScreen is called on this
        // listener.
        HomeActivity.BackPressedAd(ReportActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    private void ManageView() {
        // The chosen card gets the timeColor fill with white text and the other card gets the
        // reverse, so exactly one tab looks selected.
        if (layout_position == 1) {
            report_duration.setCardBackgroundColor(getResources().getColor(R.color.timeColor));
            report_duration_text.setTextColor(getResources().getColor(R.color.white));
            report_project.setCardBackgroundColor(getResources().getColor(R.color.white));
            report_project_text.setTextColor(getResources().getColor(R.color.timeColor));
            loadFragment(new ReportDurationFragment());
        } else {
            report_project.setCardBackgroundColor(getResources().getColor(R.color.timeColor));
            report_project_text.setTextColor(getResources().getColor(R.color.white));
            report_duration.setCardBackgroundColor(getResources().getColor(R.color.white));
            report_duration_text.setTextColor(getResources().getColor(R.color.timeColor));
            loadFragment(new ReportProjectFragment());
        }

    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in main_layout, so repeated calls never stack
        // reports.
        ft.replace(R.id.main_layout, fragment);
        ft.commit();
    }


    private void InIt() {
        spinner_layout = findViewById(R.id.spinner_layout);
        spinner_text = findViewById(R.id.spinner_text);
        spinner_date = findViewById(R.id.spinner_date);
        llCardDate = findViewById(R.id.llCardDate);
        report_duration_text = findViewById(R.id.report_duration_text);
        report_project_text = findViewById(R.id.report_project_text);
        report_duration = findViewById(R.id.report_duration);
        report_project = findViewById(R.id.report_project);
        main_layout = findViewById(R.id.main_layout);
        report_duration.setOnClickListener(this);
        report_project.setOnClickListener(this);
        spinner_layout_week = findViewById(R.id.spinner_layout_week);
        spinner_text_week = findViewById(R.id.spinner_text_week);

        spinner_text.setText(TitleOfDays);
        // The date line starts with the same range that setDateIntoSpinner gives "Last 7 days":
        // the dates for offset 0 and offset 6.
        spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(6));

        llCardDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(ReportActivity.this, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // The order matters: the label, the date range and TitleOfDays are all
                        // updated before ManageView builds the new fragment.
                        spinner_text.setText(item.getTitle());
                        setDateIntoSpinner(item.getTitle());
                        TitleOfDays = String.valueOf(item.getTitle());
                        ManageView();
                        return true;
                    }
                });
                popup.show();
            }
        });

        spinner_text_week.setText(TitleOfWeek);
        spinner_layout_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(ReportActivity.this, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu_week, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        spinner_text_week.setText(item.getTitle());
                        TitleOfWeek = String.valueOf(item.getTitle());
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Writes the date range for a period title. Each fixed range joins the dates for offset 0 and
     * for the period length minus one, so "Last 30 days" uses offsets 0 and 29, which is 30 days
     * counted inclusively. A title outside this list leaves the old text in place.
     */
    private void setDateIntoSpinner(CharSequence item_title) {
        if (item_title.equals("Today")) {
            spinner_date.setText(Constant.getTodaysDateinFullFormate());
        } else if (item_title.equals("Last 7 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(6));
        } else if (item_title.equals("Last 30 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(29));
        } else if (item_title.equals("Last 180 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(179));
        } else if (item_title.equals("Last 365 days")) {
            spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(364));
        } else if (item_title.equals("Lifetime")) {
            ModelProjectDetal modelProjectDetal = new ModelProjectDetal();
            // Lifetime has no fixed length, so the range comes from the start and end times the
            // database returns for it. The empty model built on the line above is replaced by this
            // result.
            modelProjectDetal = db.getLifetimeData(String.valueOf(item_title));
            spinner_date.setText(Constant.getReportedDate(modelProjectDetal.getStarttime()) + "-" + Constant.getReportedDate(modelProjectDetal.getEndtime()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.report_duration) {
            layout_position = 1;
            ManageView();
        } else if (id == R.id.report_project) {
            layout_position = 0;
            ManageView();
        }
    }
}
