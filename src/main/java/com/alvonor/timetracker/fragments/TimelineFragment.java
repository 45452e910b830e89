/*
 * Shows a timeline of recorded work sessions with per-day totals, plus a card for the session that
 * is running now, whose counter ticks every second. Rows load from DemoDB on an io thread through
 * RxJava and refill datalist, the list the ProjectsAdapter holds. Starting a session, from a
 * timeline row or from the project bottom sheet, goes through start. start first closes any
 * running session with getRange, which splits a time range into one database entry per calendar
 * day. It then marks the new one running and schedules a Timer whose ticks post counter updates to
 * the UI thread. projectid, taskid and startdate are shared: getRange, the stop button and the
 * timer read them, so they must describe the session being closed or shown.
 */
package com.alvonor.timetracker.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.ProjectsAdapter;
import com.alvonor.timetracker.adapters.ProjectsbottomAdapter;
import com.alvonor.timetracker.adapters.RecyclerViewAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.generalPref;
import com.alvonor.timetracker.interfaces.RecyclerItemClick;
import com.alvonor.timetracker.interfaces.RecyclerItemClickForTask;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.ActivityAddNewProject;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ProjectDetails;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TimelineFragment extends Fragment implements View.OnClickListener {
    BottomSheetDialog mBottomSheetDialog, mBottomSheetDialog1;
    RecyclerView recycler, recyclerView;
    public ProjectsbottomAdapter adapter_bottom;
    public ProjectsAdapter adapter;

    TextView projects, total_timer, project_name, task_name;
    /**
     * Duration from getDiffTimeOfProject for the running project and task; timer adds it to the
     * live span, so the counter shows that total plus the current session.
     */
    long difference;
    AlertDialog.Builder builder;
    CardView start_project;
    LinearLayout stop, no_data_layout, task_layout;

    /**
     * startdate is the running session's start, in the same time base as Constant.getNewTime;
     * endTime is set when stop is pressed; diff is the live span recomputed on each tick.
     */
    long startdate, endTime = 0L, diff;
    RecyclerViewAdapter mAdapter;
    /**
     * Set true by the first timer tick and not reset in this class, so stop writes a range only
     * once a tick has posted.
     */
    boolean Is_Timer_Running = false;
    ArrayList<ModelProjectDetal> running_projectlist;
    public ArrayList<ModelProjectDetal> main_projectlist;
    public ArrayList<ModelProjectDetal> datalist;

    /**
     * -1 means no project or task yet. getRange reads these fields, not its arguments, for the ids
     * it writes, so they must name the session being closed when it runs.
     */
    long projectid = -1;
    public long taskid = -1;

    Timer timer;
    ImageView is_done;
    boolean task_is_done_check = false;
    public boolean ForFirstTime = false;
    public DemoDB db;
    /**
     * Maps a date formatted with DATE_FORMAT_STANDARD to that day's total duration; it is
     * reassigned on the io thread in LongOperation.
     */
    LinkedHashMap<String, Long> dateWiseTotal = new LinkedHashMap<>();
    /**
     * Static pointer to the most recent instance, set in onActivityCreated.
     */
    public static TimelineFragment ref;
    private static final String TAG = "TimeLineActivity";
    CompositeDisposable disposable = new CompositeDisposable();
    ProgressBar progressBar;
    View fragmentView;

    public int positionForBorder = 6;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_timeline, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        db = new DemoDB(getActivity());
        ref = this;
        ForFirstTime = true;

        // Init must run before SetRecycler, which hands the adapter the datalist created in Init
        // and reads no_data_layout.
        Init();
        SetRecycler();

        // Runs after SetRecycler because the load's main-thread callback calls
        // adapter.notifyDataSetChanged.
        getTimeLineData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a HomeActivity. The flag is cleared after use, so one request causes
        // one reload. manageview here reflects the old contents, since the load finishes later and
        // calls manageview again.
        if (((HomeActivity) getActivity()).IsRefresshNeeded) {
            getTimeLineData();
            manageview();
            ((HomeActivity) getActivity()).IsRefresshNeeded = false;
        }
        // Runs on every resume, so the card, its colour and the timer are rebuilt from the rows
        // the database marks as running.
        CheckForStartProject();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops ticks from posting to the UI, and clearing the disposables
        // drops any pending load, so no callback touches views after they are destroyed.
        if (timer != null) {
            timer.cancel();
        }
        disposable.clear();
        super.onDestroyView();
    }

    private void manageview(){
        if (adapter.getItemCount() == 0){
            no_data_layout.setVisibility(View.VISIBLE);
        }
        else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging is enabled on the host's pager on every call, whether or not the page is becoming
        // visible.
        HomeActivity.ref.viewPager.setPagingEnabled(true);
    }

    private void Init() {
        projects = fragmentView.findViewById(R.id.projects);
        total_timer = fragmentView.findViewById(R.id.total_timer);

        project_name = fragmentView.findViewById(R.id.project_name);
        task_name = fragmentView.findViewById(R.id.task_name);

        stop = fragmentView.findViewById(R.id.stop);
        task_layout = fragmentView.findViewById(R.id.task_layout);
        no_data_layout = fragmentView.findViewById(R.id.no_data_layout);

        is_done = fragmentView.findViewById(R.id.is_done);

        projects.setOnClickListener(TimelineFragment.this);

        start_project = fragmentView.findViewById(R.id.start_project);

        recyclerView = fragmentView.findViewById(R.id.recyclerview);
        progressBar = fragmentView.findViewById(R.id.progressbar);

        // Created here and never reassigned, because the adapter built in SetRecycler keeps this
        // same list.
        datalist = new ArrayList<ModelProjectDetal>();
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop needs a timer that has ticked: it cancels the timer and writes startdate to
                // now under the current projectid and taskid. The refresh runs in every case.
                if (timer != null) {
                    if (Is_Timer_Running) {
                        timer.cancel();
                        endTime = Constant.getNewTime();
                        getRange(startdate, endTime);
                        if (start_project.getVisibility() == View.VISIBLE) {
                            start_project.setVisibility(View.GONE);
                        }
                    }
                }
                getTimeLineData();
            }
        });
    }

    private class LongOperation {
        void openDisposable(){
            progressBar.setVisibility(View.VISIBLE);
            // Runs on the io thread. Each row's end time is formatted as a standard date and used
            // as a key into the per-day totals, so rows ending on the same day get the same total,
            // and a day missing from the map gets 0.
            disposable.add(Observable.fromCallable(() -> {
                dateWiseTotal = DemoDB.getInstance(getActivity()).getTotalDuration();
                ArrayList<ModelProjectDetal> rows = DemoDB.getInstance(getActivity()).getAllTimelineProjectsList();
                for (int i = 0; i < rows.size(); i++) {
                    if (dateWiseTotal.containsKey(Constant.getStandardDate(rows.get(i).getEndtime(),Constant.DATE_FORMAT_STANDARD))) {
                        rows.get(i).setTotalDuration(dateWiseTotal.get(Constant.getStandardDate(rows.get(i).getEndtime(),Constant.DATE_FORMAT_STANDARD)));
                    }
                    else {
                        rows.get(i).setTotalDuration(0);
                    }
                }
                return rows;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rows -> {
                        progressBar.setVisibility(View.GONE);
                        // datalist is the same list the adapter holds, so it is refilled in place,
                        // on the main thread, and must never be reassigned.
                        datalist.clear();
                        datalist.addAll(rows);
                        adapter.notifyDataSetChanged();
                        manageview();
                    }));
        }
    }

    public void getTimeLineData() {
        new LongOperation().openDisposable();
    }

    private void CheckForStartProject() {
        // A new list on each call. Only its first row is used as the running session, and start
        // relies on this list having been created here.
        running_projectlist = new ArrayList<ModelProjectDetal>();
        running_projectlist.clear();
        running_projectlist.addAll(db.getAllRunningProject());
        if (running_projectlist.size() == 0) {
            start_project.setVisibility(View.GONE);
        }
        else {
            project_name.setText(running_projectlist.get(0).getProjectname());
            task_name.setText(running_projectlist.get(0).getTaskname());
            // Shows elapsed time without the stored duration; the first tick, scheduled with no
            // delay, replaces it with the full total.
            total_timer.setText(Constant.getFormatedTime(Constant.getNewTime() - running_projectlist.get(0).getStarttime()));
            start_project.setVisibility(View.VISIBLE);

            startdate = running_projectlist.get(0).getStarttime();
            projectid = running_projectlist.get(0).getPid();
            start_project.setCardBackgroundColor(Constant.getColorCode(getActivity(), db.getProjectColor(projectid)));

            taskid = running_projectlist.get(0).getTid();
            // Here -1 means no task. start instead treats tid 0 as no task, which is the value the
            // bottom sheet passes.
            if (taskid != -1) {

                ModelProjectDetal projectDetails = db.getTasktnameAndStatus(taskid);
                task_name.setText(projectDetails.getTaskname());

                // A task id whose name comes back null hides the task row.
                if (projectDetails.getTaskname() == null){
                    task_layout.setVisibility(View.GONE);
                }
                else {
                    task_layout.setVisibility(View.VISIBLE);
                }
            }
            else {
                task_layout.setVisibility(View.GONE);
            }

            // The old timer is cancelled before it is replaced, so only one timer ticks.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            difference = db.getDiffTimeOfProject(running_projectlist.get(0).getPid(), running_projectlist.get(0).getTid());
            // Ticks every 1000 ms on the Timer's own thread; timer() hands the view update to the
            // UI thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                     timer();
                }
            }, 0, 1000);
        }
    }

    private void SetRecycler() {
        // Row clicks open ProjectDetails with the ids, the start button stores the ids and start
        // date in the shared fields and calls start, and the task toggle rewrites the task status.
        adapter = new ProjectsAdapter(getActivity(), datalist, new RecyclerItemClickForTask() {
            @Override
            public void onClick(long pid, long tid) {
                Intent i = new Intent(getActivity(), ProjectDetails.class);
                i.putExtra(Constant.PASSPID, pid);
                i.putExtra(Constant.PASSTID, tid);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            @Override
            public void onStartClick(long pid, long startDate, long tid) {
                projectid = pid;
                startdate = startDate;
                taskid = tid;
                start(projectid, startdate, taskid);
            }

            @Override
            public void onClickForTaskNameUpdate(int position) {
                // The status written follows the row's current is_done: 0 writes 0, and any other
                // value writes 1 (2, for example, becomes 1). The row is then redrawn.
                if (datalist.get(position).getIs_done() == 0){
                    task_is_done_check = false;
                }
                else {
                    task_is_done_check = true;
                }
                if (task_is_done_check){
                    db.updateTaskStatus(datalist.get(position).getTid(), 1);
                }
                else {
                    db.updateTaskStatus(datalist.get(position).getTid(),0);
                }
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        // datalist is still empty at this point, so the empty view shows until the first load
        // calls manageview.
        if (adapter.getItemCount() == 0){
            no_data_layout.setVisibility(View.VISIBLE);
        }
        else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    public void start(long pid, long startDate, long tid) {
        // When a session is already running, projectid and taskid point at it first, so getRange
        // stores its range from its start to now under its own ids before every project's running
        // state is reset.
        running_projectlist.clear();
        running_projectlist.addAll(db.getAllRunningProject());
        if (running_projectlist.size() != 0) {
            projectid = running_projectlist.get(0).getPid();
            taskid = running_projectlist.get(0).getTid();
            getRange(running_projectlist.get(0).getStarttime(), Constant.getNewTime());
            db.updateAllProjectNewAtStart();
        }
        // Only after the old session is closed are the shared ids switched to the new one.
        projectid = pid;
        taskid = tid;
        long saveIsStart = db.updateProjectNewAtStart(pid, tid, startDate, 1);
        // The timer, card and reload run only when the database reports a positive result for
        // marking the new session started.
        if (saveIsStart > 0) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            difference = db.getDiffTimeOfProject(pid, tid);
            timer.scheduleAtFixedRate(new TimerTask() {
                public void run() { timer(); }
            }, 0, 1000);
            // The reload is asynchronous, and its callback calls manageview later.
            getTimeLineData();
            start_project.setVisibility(View.VISIBLE);
            start_project.setCardBackgroundColor(Constant.getColorCode(getActivity(), db.getProjectColor(projectid)));
            project_name.setText(db.getProjectname(pid));
            // The card was just made visible, so this check always passes and the empty view is
            // hidden.
            if (start_project.getVisibility() == View.VISIBLE){
                if (no_data_layout.getVisibility() == View.VISIBLE){
                    no_data_layout.setVisibility(View.GONE);
                }
            }
            // A tid of 0 is a project-level session with no task row.
            if (tid == 0) {
                task_layout.setVisibility(View.GONE);
            }
            else {
                ModelProjectDetal projectDetails = db.getTasktnameAndStatus(tid);
                task_name.setText(projectDetails.getTaskname());

                task_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.projects){
            ShowProjectlistIntoBottomsheet();
        }
    }

    private void ShowProjectlistIntoBottomsheet() {
        mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.CustomBottomSheetDialogTheme);
        View sheetView = getLayoutInflater().inflate(R.layout.bottomsheet_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);
        if (mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog.show();

        TextView addProjectsText = sheetView.findViewById(R.id.addprojects);
        ImageView cross = sheetView.findViewById(R.id.cross);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerview_botttom);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        addProjectsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), ActivityAddNewProject.class), AppConstants.ADD_PROJECT);
            }
        });
        // Replaced by the database list; onActivityResult inserts into this same list, so it
        // exists only after the sheet has been opened.
        main_projectlist = new ArrayList<ModelProjectDetal>();
        main_projectlist = db.getAllProjectsList();
        adapter_bottom = new ProjectsbottomAdapter(getActivity(), main_projectlist, new RecyclerItemClick() {
            @Override
            public void onClick(long pid, long tid) {
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
                Intent i = new Intent(getActivity(), ProjectDetails.class);
                i.putExtra(Constant.PASSPID, pid);
                i.putExtra(Constant.PASSTID, tid);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

            @Override
            public void onStartClick(long pid, long startDate, long tid) {
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }

                projectid = pid;
                startdate = startDate;
                // Sessions started from the sheet always use taskid 0, so they are tracked at
                // project level.
                taskid = 0;
                start(projectid, startdate, taskid);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in AllProjects: the project just added goes to the top of the sheet's list.
        if (requestCode == AppConstants.ADD_PROJECT && data != null && data.getBooleanExtra(AppConstants.ISCHANGE, false)) {
            main_projectlist.add(0, data.getParcelableExtra("modal"));
            adapter_bottom.notifyDataSetChanged();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Nothing is hidden when no view in the activity has focus.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void timer(){
        // Called from the Timer thread. After the fragment detaches, getActivity returns null and
        // the tick is skipped. Example: startdate 10:00:00, now 10:00:05 and difference 60000 ms
        // give 65 s shown and stored through generalPref.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Is_Timer_Running = true;
                    long stopdate = Constant.getNewTime();
                    diff = stopdate - startdate;
                    total_timer.setText(Constant.getFormatedTime(diff + difference));
                    generalPref.setStartingTime(diff + difference);
                }
            });
        }
    }

    public void getRange(long stime, long etime) {
        // Both times are truncated to midnight only to compare their days. If the days match, one
        // entry is written; on success the project is marked not running and the list redrawn.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(stime);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(etime);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.MILLISECOND, 0);


        if (cal1.getTimeInMillis() == cal2.getTimeInMillis()){
            long isAdded = db.AddProjectDetail(projectid, taskid,stime,etime);
            if (isAdded > 0){
                db.updateProjectIsRunning(projectid, 0);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // The session spans several days: store one entry per day
            Calendar cal3 = Calendar.getInstance();

            // Resets both calendars to the raw times, so the first piece starts at stime rather
            // than at midnight, and the loop compares against the real end time.
            cal1.setTimeInMillis(stime);
            cal2.setTimeInMillis(etime);
            while (cal1.getTimeInMillis() <= cal2.getTimeInMillis()){
                // cal3 copies cal1 and sets 23:59:59, keeping cal1's milliseconds: stime's on the
                // first day and 0 after that.
                cal3.setTimeInMillis(cal1.getTimeInMillis());
                cal3.set(Calendar.HOUR_OF_DAY, 23);
                cal3.set(Calendar.SECOND, 59);
                cal3.set(Calendar.MINUTE, 59);

                // A day that ends before etime is stored up to 23:59:59; the last day is stored up
                // to etime.
                if (cal3.getTimeInMillis() <= cal2.getTimeInMillis()){
                    long isadded = db.AddProjectDetail(projectid, taskid, cal1.getTimeInMillis(), cal3.getTimeInMillis());
                    if (isadded > 0){
                        db.updateProjectIsRunning(projectid,0);
                    }
                }
                else {
                    long isadded = db.AddProjectDetail(projectid, taskid, cal1.getTimeInMillis(), cal2.getTimeInMillis());
                    if (isadded > 0){
                        db.updateProjectIsRunning(projectid,0);
                    }
                }

                // Moves to the next midnight. Example: Mon 22:00 to Wed 01:30 gives Mon 22:00 to
                // 23:59:59, Tue 00:00 to 23:59:59 and Wed 00:00 to 01:30. Then Thu 00:00 exceeds
                // etime and the loop ends. An etime of exactly midnight adds a zero-length final
                // piece.
                cal1.add(Calendar.DAY_OF_MONTH, 1);
                cal1.set(Calendar.HOUR_OF_DAY, 0);
                cal1.set(Calendar.SECOND, 0);
                cal1.set(Calendar.MINUTE, 0);
                cal1.set(Calendar.MILLISECOND, 0);
            }
        }

    }
}
