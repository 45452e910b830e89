/*
 * Hosts a reports screen with a range popup, a granularity popup and two cards that swap a child
 * fragment into main_layout. onActivityCreated opens DemoDB, publishes the instance through the
 * static ref, binds the views in InIt and then loads the child picked by layout_position through
 * ManageView. Choosing a range stores its title in TitleOfDays, rewrites the date label and
 * reloads the child. Choosing a granularity only stores and shows TitleOfWeek. ForFirstTime keeps
 * setUserVisibleHint from loading a child before the views are bound.
 */
package com.alvonor.timetracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.PieChartbottomAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.models.ModelProjectDetal;

import java.util.ArrayList;

public class ReportFragment extends Fragment implements View.OnClickListener {
    View fragmentView;
    CardView spinner_layout_week;
    CardView report_duration, report_project;
    TextView spinner_text;
    TextView spinner_text_week;
    TextView spinner_date;
    FrameLayout main_layout;
    TextView report_duration_text;
    TextView report_project_text;
    LinearLayout spinner_layout;
    /**
     * Stays false until onActivityCreated has bound the views. setUserVisibleHint checks it
     * because that callback can arrive before the views exist, when ManageView would touch null
     * cards.
     */
    public boolean ForFirstTime = false;
    /**
     * 1 selects the duration card and 0 the project card. ManageView treats any value other than 1
     * like 0.
     */
    int layout_position = 0;
    BottomSheetDialog mBottomSheetDialog;
    public ArrayList<ModelProjectDetal> pie_chart_detail_list;
    public PieChartbottomAdapter adapter_bottom;
    private static final String TAG = "ReportFragment";

    /**
     * Set to the latest instance in onActivityCreated, so other classes can reach this fragment's
     * fields.
     */
    public static ReportFragment ref;
    public DemoDB db;
    /**
     * Starts as "Last 7 days", which matches the 0-to-6 date label that InIt writes. It is passed
     * unchanged as the range key to the database queries in CallBottomDailog.
     */
    public String TitleOfDays = "Last 7 days";
    /**
     * Holds the title picked from popup_menu_week and is shown in spinner_text_week.
     */
    public String TitleOfWeek = "Daily";

    public ReportFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_reports, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new DemoDB is built on each onActivityCreated, with the hosting activity as context.
        db = new DemoDB(getActivity());
        ref = this;

        // Set before ManageView so that later visibility hints may reload the child.
        ForFirstTime = true;
        InIt();
        ManageView();


    }

    //this is used to change the data of title and its color according to its position
    private void ManageView() {
        // Position 1 fills the duration card with timeColor and white text and inverts the project
        // card; any other value does the reverse. Each call replaces the child with a new
        // instance, even when the same card stays selected.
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

    /**
     * Replaces whatever is in main_layout through the manager from getFragmentManager. The commit
     * is asynchronous, so the child is not yet attached when this returns.
     */
    private void loadFragment(Fragment fragment) {

        // load fragment
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.main_layout, fragment);
        transaction.commit();
    }

    /**
     * Looks up views in fragmentView, so it must run after onCreateView. The default label joins
     * getPreviesDates(0) and getPreviesDates(6) with a dash, the same text setDateIntoSpinner
     * writes for "Last 7 days".
     */
    private void InIt() {
        spinner_layout = fragmentView.findViewById(R.id.spinner_layout);
        spinner_text = fragmentView.findViewById(R.id.spinner_text);
        spinner_date = fragmentView.findViewById(R.id.spinner_date);
        report_duration_text = fragmentView.findViewById(R.id.report_duration_text);
        report_project_text = fragmentView.findViewById(R.id.report_project_text);
        report_duration = fragmentView.findViewById(R.id.report_duration);
        report_project = fragmentView.findViewById(R.id.report_project);
        main_layout = fragmentView.findViewById(R.id.main_layout);
        report_duration.setOnClickListener(this);
        report_project.setOnClickListener(this);
        spinner_layout_week = fragmentView.findViewById(R.id.spinner_layout_week);
        spinner_text_week = fragmentView.findViewById(R.id.spinner_text_week);

        spinner_text.setText(TitleOfDays);
        spinner_date.setText(Constant.getPreviesDates(0) + "-" + Constant.getPreviesDates(6));

        spinner_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PopupMenu is built on each tap and anchored to the tapped view.
                PopupMenu popup = new PopupMenu(getActivity(), view);
                //inflate the menu res
                popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                //add click listeners

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // The label, the date text and TitleOfDays are all updated before
                        // ManageView, so the rebuilt child comes after the new range is stored.
                        // Returning true marks the click as handled.
                        spinner_text.setText(item.getTitle());
                        setDateIntoSpinner(item.getTitle());
                        TitleOfDays = String.valueOf(item.getTitle());

                        // layout_position is untouched, so the same card stays highlighted and
                        // only its child is rebuilt.
                        ManageView();

                        return true;
                    }
                });

                //popup view show
                popup.show();
            }
        });

        spinner_text_week.setText(TitleOfWeek);
        spinner_layout_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(getActivity(), view);
                //inflate the menu res
                popup.getMenuInflater().inflate(R.menu.popup_menu_week, popup.getMenu());

                //add click listeners

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Unlike the range popup, this only updates the label and TitleOfWeek and
                        // does not reload the child.
                        spinner_text_week.setText(item.getTitle());
                        TitleOfWeek = String.valueOf(item.getTitle());
                        return true;
                    }
                });

                //popup view show
                popup.show();
            }
        });
    }

    //this is used to set the date according to selected item
    private void setDateIntoSpinner(CharSequence title) {
        // Each branch compares the title with a fixed menu string. The second getPreviesDates
        // argument is the span minus one; for example, "Last 30 days" uses 0 and 29. A title that
        // matches none of the strings leaves the label unchanged.
        if(title.equals("Today")){
            spinner_date.setText(Constant.getTodaysDateinFullFormate());
        }else if(title.equals("Last 7 days")){
            spinner_date.setText(Constant.getPreviesDates(0) +"-"+Constant.getPreviesDates(6));
        }else if(title.equals("Last 30 days")){
            spinner_date.setText(Constant.getPreviesDates(0) +"-"+Constant.getPreviesDates(29));
        }else if(title.equals("Last 180 days")){
            spinner_date.setText(Constant.getPreviesDates(0) +"-"+Constant.getPreviesDates(179));
        }else if(title.equals("Last 365 days")){
            spinner_date.setText(Constant.getPreviesDates(0) +"-"+Constant.getPreviesDates(364));
        }else if(title.equals("Lifetime")){
            // The lifetime range comes from the database. The start and end times of the returned
            // record are each formatted with getReportedDate.
            ModelProjectDetal lifetime = db.getLifetimeData(String.valueOf(title));
            spinner_date.setText(Constant.getReportedDate(lifetime.getStarttime()) +"-"+Constant.getReportedDate(lifetime.getEndtime()));
        }
    }

    //this is used to manage view when position of fragment has been changed
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onActivityCreated are ignored. After that, each time the
        // fragment becomes visible, the current child is rebuilt.
        if (ForFirstTime) {
            if (isVisibleToUser) {
                ManageView();
            }
        }
    }

    //on Click event
    @Override
    public void onClick(View view) {
        // Only the two cards register this listener. Each tap sets layout_position and redraws,
        // even if that card is already selected.
        switch (view.getId()) {
            case R.id.report_duration:
                layout_position = 1;
                ManageView();
                break;
            case R.id.report_project:
                layout_position = 0;
                ManageView();
                break;

        }
    }

    //this is used to show the bottom sheet with tracked projects (type 0) or tracked tasks
    private void CallBottomDailog(int type) {
        // Each call creates a new dialog and stores it in mBottomSheetDialog, which the cross
        // button and the empty-data branch dismiss.
        mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.CustomBottomSheetDialogTheme);
        View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
        TextView addprojects = sheetView.findViewById(R.id.addprojects);
        TextView project_main = sheetView.findViewById(R.id.project_main);
        ImageView cross = sheetView.findViewById(R.id.cross);
        RecyclerView recyclerview_botttom = sheetView.findViewById(R.id.recyclerview_botttom);
        addprojects.setVisibility(View.GONE);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        pie_chart_detail_list = new ArrayList<>();
        pie_chart_detail_list.clear();
        // type 0 selects the project query and any other value selects the task query. type is
        // also passed on to the adapter.
        if (type == 0) {
            project_main.setText(getResources().getString(R.string.project_tracked));
            pie_chart_detail_list = db.geteProjectTrackedDailogsData(TitleOfDays);
        } else {
            project_main.setText(getResources().getString(R.string.task_tracked));
            pie_chart_detail_list = db.geteTaskTrackedDailogsData(TitleOfDays);
        }

        // The dialog is already showing at this point. With no rows, it is dismissed again and a
        // toast is shown instead.
        if (pie_chart_detail_list.size() > 0) {
            adapter_bottom = new PieChartbottomAdapter(getActivity(), pie_chart_detail_list, type);
            recyclerview_botttom.setHasFixedSize(true);
            recyclerview_botttom.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerview_botttom.setAdapter(adapter_bottom);
            adapter_bottom.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), "Sorry..!! No Data Available", Toast.LENGTH_SHORT).show();
            if (mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
        }
    }

}
