/*
 * Shows the time records of one project on a tab of ProjectDetails, lets the user start and stop
 * live tracking of that project, and opens a bottom sheet to add, edit or delete a finished
 * record. A live run is stored in DemoDB as a running project row. A java.util.Timer ticks every
 * second on its own thread and posts to the UI thread to show the elapsed time plus the time
 * already stored for that project and task. Stopping turns the run into one record per calendar
 * day through getRange. Records load off the main thread with RxJava, and while a run is live a
 * placeholder row for it sits at index 0 of datalist, tracked by forAddDummydata; primaryId and
 * taskid hold the running identity and are also borrowed by the sheet while it is open.
 */
package com.alvonor.timetracker.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.timetracker.MyApplication;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.ProjectsDetailAdapter;
import com.alvonor.timetracker.adapters.TaskbottomAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.AppPreference;
import com.alvonor.timetracker.helpers.AppConstants;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;
import com.alvonor.timetracker.helpers.adBackScreenListener;
import com.alvonor.timetracker.helpers.generalPref;
import com.alvonor.timetracker.interfaces.NewRecyclerItemClickForTask;
import com.alvonor.timetracker.interfaces.RecyclerItemClickForPassingModel;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ProjectDetails;
import com.alvonor.timetracker.views.SplashScreen;
import com.alvonor.timetracker.views.UpadateProjectActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements the picker listener interfaces so the fragment can be passed to the pickers'
 * newInstance calls; the picked values themselves arrive through the listeners that each picker
 * method installs.
 */
public class RecordFragment extends Fragment implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "Project_detail";
    RecyclerView recyclerView;
    TextView start;
    LinearLayout tracking;
    /**
     * Set true by the first timer tick and false by a successful StopTimer or by a check that
     * finds this project not running.
     */
    boolean Is_Timer_Running = false;
    /**
     * Epoch millis at which the live run began; timer() measures elapsed time from it and
     * StopTimer records the run from it.
     */
    long startTime = 0;
    /**
     * Elapsed millis of the live run at the last tick, without the stored difference added.
     */
    long diff;
    long endTime = 0;
    /**
     * Project whose records are shown; taken from ProjectDetails in InIt, then overwritten by
     * CheckForStartProject with the running row and by the sheet in edit mode with the edited
     * record's project.
     */
    long primaryId = 0;
    /**
     * Task of the live run, or 0 for none; the sheet borrows it for the record being edited.
     */
    long taskid = 0;
    Timer timer;
    String ProjectName = " ";
    String TaskName = " ";
    TextView total_timer;
    TextView project_name;
    TextView task_name;
    TextView new_record;
    TextView archived;
    TextView task_name_sticky;
    TextView total_time;
    CardView new_record_layout;
    LinearLayout time_layout;
    LinearLayout Task_running_layout;
    LinearLayout llIcon;
    FrameLayout llFrmAdd;
    CardView project_layout;
    BottomSheetDialog dialog;
    DemoDB db;
    TextView timer_start;
    TextView timer_end;
    ImageView set_time, add_task;
    ImageView minus_timer, plus_timer, is_done, play, stop, nodata;
    ProgressBar progressBar;
    ImageView minus_timer_start, plus_timer_start, minus_timer_end, plus_timer_end, clear;
    CardView minus_date, plus_date;
    LinearLayout timer_layout, task_layout, task_layout_sticky, no_data_layout;
    CardView cross, cancel;
    TextView date, save;
    /**
     * Millis parsed from the sheet's date label.
     */
    long todays;
    /**
     * Done state of the running task as read from DemoDB; 0 shows the untick image and any other
     * value shows the tick image.
     */
    int TASK_IS_DONE = 0;
    // Calander Instances
    Calendar startCalender, endCalander, totalHourCalander;
    TaskbottomAdapter adapter_task;
    CardView start_project_layout;
    /**
     * Tasks shown in the task picker; AddTaskIntoRecord indexes it with positionfortask.
     */
    ArrayList<ModelProjectDetal> main_tasklist;
    /**
     * Duration in millis picked or adjusted in the sheet; the total-time buttons, ManageVisibility
     * and the hour picker rebuild the start label as end minus this value.
     */
    long total_changes = 0;
    boolean set_time_boolean = false;
    /**
     * Index of the tapped record row and of the chosen row in main_tasklist; -1 means nothing
     * chosen.
     */
    int position = -1, positionfortask = -1, taskid_sticky = -1;
    public boolean ForFirstTime = false;
    /**
     * Millis already stored for the running project and task, read from DemoDB when a timer starts
     * and added to every tick's elapsed time.
     */
    long difference;
    View fragmentView;
    String taskname = "";
    /**
     * Running rows from DemoDB; only index 0 is ever used.
     */
    ArrayList<ModelProjectDetal> running_projectlist;
    ProjectsDetailAdapter adapter;
    /**
     * True while modelProjectDetal1 sits at index 0 of datalist; paths that add the row check it
     * so the row is added once, and paths that change records reset it so the row is rebuilt.
     */
    boolean forAddDummydata = false;
    /**
     * Database id of the record last tapped, used by the delete dialog.
     */
    long ID = 0;
    private int mHour, mMinute, mDay, mMonth, mSec, mYear;
    /**
     * Running flag of primaryId from DemoDB, 0 when the project is not running.
     */
    int this_is_runnin = 0;
    /**
     * Task chosen in the sheet for a new record; 0 means the new record gets no task.
     */
    long task_for_addrecord = 0;
    boolean is_task_changed = false;
    /**
     * Latest instance, stored in onActivityCreated so other classes can reach it statically.
     */
    public static RecordFragment ref;
    private DatePickerDialog dpd;
    private TimePickerDialog tpd;
    /**
     * Moment the sheet was opened; a new record starts and ends here until it is edited.
     */
    long cureentmilli = 0;
    /**
     * Holds the list-loading subscriptions; cleared in onDestroyView so that a late result is not
     * delivered to the views of a destroyed layout.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * modelFromIntent is the tapped record in edit mode; modelProjectDetal1 is the running
     * placeholder row.
     */
    ModelProjectDetal modelProjectDetal, modelFromIntent, modelProjectDetal1;
    /**
     * Rows shown by adapter; the adapter is built on this same list, so it must be changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    public ArrayList<ModelProjectDetal> datalist;
    AlertDialog.Builder builder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in fragmentView because every lookup in InIt goes through it.
        fragmentView = inflater.inflate(R.layout.fragment_records, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the views as bound; setUserVisibleHint can be called before this point and ignores
        // calls until this is true.
        ForFirstTime = true;
        db = new DemoDB(getActivity());
        ref = this;
        // Order matters: InIt binds the views that ManageView styles, and SetRecyclerview creates
        // datalist and adapter before CheckForThisIsRunning may insert the running row.
        InIt();
        ManageView();
        SetRecyclerview();
        CheckForThisIsRunning();
    }


    @Override
    public void onDestroyView() {
        // Stops only the on-screen ticks; the running state in DemoDB stays, so the tab restarts a
        // timer through CheckForThisIsRunning when it is shown again.
        if (timer != null) {
            timer.cancel();
        }
        disposable.clear();
        super.onDestroyView();
    }

    //--------For Checking its running or not--------------
    private void CheckForThisIsRunning() {
        // Reads whether primaryId is marked running in DemoDB; 0 means it is not.
        this_is_runnin = DemoDB.getInstance(getActivity()).getPerticularProjectRunning(primaryId);
        if (this_is_runnin == 0) {
            // The running record may have ended elsewhere (its task deleted on the Tasks tab).
            Is_Timer_Running = false;
            taskid = 0;
            if (tracking.getVisibility() == View.VISIBLE) {
                tracking.setVisibility(View.GONE);
            }
            if (time_layout.getVisibility() == View.VISIBLE) {
                time_layout.setVisibility(View.GONE);
            }
            if (task_layout.getVisibility() == View.VISIBLE) {
                task_layout.setVisibility(View.GONE);
            }
            // The start button is reset only while it still shows the stop label, so an idle
            // screen is not restyled again.
            if (start.getText().toString().equals(getResources().getString(R.string.stop_project))) {
                start.setText(getResources().getString(R.string.start_project));
                start.setTextColor(getResources().getColor(R.color.text_title));
                setIconOfTimer(true);
                start_project_layout.setCardBackgroundColor(getResources().getColor(R.color.startProject));
                llIcon.setBackgroundColor(getResources().getColor(R.color.startProjecticon));
            }
        } else {
            // A running project: show the tracking views and let CheckForStartProject fill them
            // and restart the timer.
            if (tracking.getVisibility() == View.GONE) {
                tracking.setVisibility(View.VISIBLE);
            }
            if (time_layout.getVisibility() == View.GONE) {
                time_layout.setVisibility(View.VISIBLE);
            }
            if (task_layout.getVisibility() == View.GONE) {
                task_layout.setVisibility(View.VISIBLE);
            }
            CheckForStartProject();
        }
    }

    /**
     * true shows the play icon for an idle project, false shows the stop icon for a running one.
     */
    void setIconOfTimer(boolean isplay) {
        if (isplay) {
            play.setVisibility(View.VISIBLE);
            stop.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.GONE);
            stop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ForFirstTime turns true only in onActivityCreated, so calls that arrive before the views
        // exist do nothing.
        if (ForFirstTime) {
            if (isVisibleToUser) {
                // isRecordChange is the activity's flag that records changed elsewhere; the list
                // is reloaded only then.
                if (((ProjectDetails) getActivity()).isRecordChange) {
                    FillDataIntoRecyclerview();
                    // The placeholder row is built again from the running record, and the reload
                    // keeps it.
                    forAddDummydata = false;

                }
                // The running state is re-read each time the tab is shown, since a run may have
                // started or ended on another tab.
                CheckForThisIsRunning();
            } else {
                // The timer only drives the label; cancelling it while hidden leaves the run in
                // DemoDB and Is_Timer_Running unchanged, and becoming visible again starts a new
                // one.
                if (timer != null) {
                    timer.cancel();
                }
            }

        }

    }

    /**
     * Binds the main layout's views and wires the project header, the start/stop button and the
     * new-record button; it must run before any method that touches these fields.
     */
    private void InIt() {
        recyclerView = fragmentView.findViewById(R.id.recyclerview);
        start = fragmentView.findViewById(R.id.start);
        tracking = fragmentView.findViewById(R.id.tracking);
        total_timer = fragmentView.findViewById(R.id.total_timer);
        project_name = fragmentView.findViewById(R.id.project_name);
        task_name = fragmentView.findViewById(R.id.task_name);
        new_record = fragmentView.findViewById(R.id.new_record);
        archived = fragmentView.findViewById(R.id.archived);
        time_layout = fragmentView.findViewById(R.id.time_layout);
        llFrmAdd = fragmentView.findViewById(R.id.llFrmAdd);
        new_record_layout = fragmentView.findViewById(R.id.new_record_layout);
        start_project_layout = fragmentView.findViewById(R.id.start_project_layout);
        llIcon = fragmentView.findViewById(R.id.llIcon);
        Task_running_layout = fragmentView.findViewById(R.id.Task_running_layout);
        task_layout = fragmentView.findViewById(R.id.task_layout);
        is_done = fragmentView.findViewById(R.id.is_done);
        play = fragmentView.findViewById(R.id.play);
        stop = fragmentView.findViewById(R.id.stop);
        nodata = fragmentView.findViewById(R.id.nodata);
        no_data_layout = fragmentView.findViewById(R.id.no_data_layout);
        progressBar = fragmentView.findViewById(R.id.progressbar);
        project_layout = fragmentView.findViewById(R.id.project_layout);
        llProject = fragmentView.findViewById(R.id.llProject);
        is_task_changed = false;
        archived.setVisibility(View.GONE);
        running_projectlist = new ArrayList<>();
        // A zero primaryId from ProjectDetails leaves the header empty and installs no edit click.
        if (((ProjectDetails) getActivity()).primaryId != 0) {
            primaryId = ((ProjectDetails) getActivity()).primaryId;
            taskid = 0;
            ProjectName = db.getProjectname(primaryId);
            project_name.setText(ProjectName);
            project_layout.setCardBackgroundColor(Constant.getColorCode(getActivity(), db.getProjectColor(primaryId)));

            llProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the project editor; its answer comes back with request code 2001 in
                    // onActivityResult.
                    startActivityForResult(new Intent(getActivity(), UpadateProjectActivity.class)
                            .putExtra(Constant.PASSPID, ((ProjectDetails) getActivity()).primaryId)
                            .putExtra(Constant.PASSTID, ((ProjectDetails) getActivity()).taskId), 2001);
                }
            });
        }
        start_project_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectStartStop();
            }
        });

        new_record_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the sheet in add mode; CallBottomForAddRecord, ManageVisibility and
                // SaveRecord all read this flag, so it must be set before the sheet is built.
                checkforUpdatedata = false;
                set_time_boolean = false;
                CallBottomForAddRecord();
                ManageVisibility();
            }
        });


    }

    //------Fill data into reclycerview for GetNewPerticular Datta------------------------------------------------------------
    public void FillDataIntoRecyclerview() {
        // Loads the project's records on an IO thread and swaps them into datalist on the main
        // thread; the progress bar stays shown until the result arrives.
        progressBar.setVisibility(View.VISIBLE);
        disposable.add(Observable.fromCallable(() -> DemoDB.getInstance(getActivity()).getPerticularProjectsDetails(primaryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ((ProjectDetails) getActivity()).isRecordChange = false;
                    progressBar.setVisibility(View.GONE);
                    // The placeholder row of the running record stays at index 0.
                    datalist.clear();
                    // forAddDummydata is read when the result arrives, not when the load started,
                    // so a running row added in the meantime is kept in front.
                    if (forAddDummydata) {
                        datalist.add(modelProjectDetal1);
                    }
                    datalist.addAll(result);
                    adapter.notifyDataSetChanged();
                    // Refreshes the empty-state view after the list changes.
                    CheckDataIntoReclerview();
                }));

    }

    //----Start Project if running Close and start This---------------------------------------------------------------------------------
    private void start(long primaryId, long starttime, long tid) {
        // A project that is already running, this one or another, is closed first; primaryId and
        // taskid point at it because getRange writes records for those fields.
        running_projectlist.clear();
        running_projectlist.addAll(db.getAllRunningProject());
        if (running_projectlist.size() != 0) {
            this.primaryId = running_projectlist.get(0).getPid();
            this.taskid = running_projectlist.get(0).getTid();
            // Closes the earlier run at the current time, split into one record per day.
            getRange(running_projectlist.get(0).getStarttime(), Constant.getNewTime());
            // Clears the running flag on every project so that only the new one ends up marked.
            db.updateAllProjectNewAtStart();
        }
        // Restores the target project and task after getRange used the fields for the old run.
        this.primaryId = primaryId;
        this.taskid = tid;
///-------Updateing Project status as its running
        long resvalue = db.updateProjectNewAtStart(primaryId, tid, starttime, 1);
        if (resvalue > 0) {

            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Time already stored for this project and task, added to the live elapsed time on
            // every tick.
            difference = db.getDiffTimeOfProject(primaryId, tid);

            // First tick at once, then every 1000 ms; timer() itself moves the work to the UI
            // thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    timer();
                }
            }, 0, 1000);

        }
    }

    //----Check for Data Available or Not---------------------------------------------------------------------------------
    public void CheckDataIntoReclerview() {
        // Shows the empty-state layout only when the adapter has no rows.
        if (adapter.getItemCount() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }


    /**
     * Styles the start button and task row from Is_Timer_Running and taskid; for a new instance
     * Is_Timer_Running is still false here, so the idle style applies until CheckForThisIsRunning
     * finds a run.
     */
    private void ManageView() {
        if (Is_Timer_Running) {
            start.setText(getResources().getString(R.string.stop_project));
            setIconOfTimer(false);
            start_project_layout.setCardBackgroundColor(getResources().getColor(R.color.stop));
            llIcon.setBackgroundColor(getResources().getColor(R.color.stopicon));
            time_layout.setVisibility(View.VISIBLE);
            Task_running_layout.setVisibility(View.VISIBLE);

            tracking.setVisibility(View.VISIBLE);
            if (taskid != 0) {
                task_layout.setVisibility(View.VISIBLE);
                if (TASK_IS_DONE != 0) {
                    is_done.setImageResource(R.drawable.tick);
                } else {
                    is_done.setImageResource(R.drawable.untick);
                }
            } else {
                task_layout.setVisibility(View.GONE);
            }
        } else {
            start.setText(getResources().getString(R.string.start_project));
            setIconOfTimer(true);
            start_project_layout.setCardBackgroundColor(getResources().getColor(R.color.startProject));
            llIcon.setBackgroundColor(getResources().getColor(R.color.startProjecticon));

            time_layout.setVisibility(View.GONE);
            tracking.setVisibility(View.GONE);
            Task_running_layout.setVisibility(View.VISIBLE);
            if (taskid != 0) {
                task_layout.setVisibility(View.VISIBLE);
                task_name.setText(ProjectName);
                task_name.setVisibility(View.VISIBLE);
                if (TASK_IS_DONE != 0) {
                    is_done.setImageResource(R.drawable.tick);
                } else {
                    is_done.setImageResource(R.drawable.untick);
                }
            } else {
                task_layout.setVisibility(View.GONE);
            }

        }
    }


    //----- For Perticular Project time tracking faoor only------------------------------------------------------------------
    private void CheckForStartProject() {
        // Asks for every running project in DemoDB, not only primaryId; the first row returned
        // drives the screen.
        running_projectlist = new ArrayList<>();
        running_projectlist.clear();
        running_projectlist.addAll(db.getAllRunningProject());

        //===when nothing is running at that time==========
        if (running_projectlist.size() == 0) {

            time_layout.setVisibility(View.GONE);
            start.setText(getResources().getString(R.string.start_project));
            setIconOfTimer(true);
            start.setTextColor(getResources().getColor(R.color.white));
            start_project_layout.setCardBackgroundColor(getResources().getColor(R.color.startProject));
            llIcon.setBackgroundColor(getResources().getColor(R.color.startProjecticon));
            if (task_name.getVisibility() == View.VISIBLE) {
                task_name.setVisibility(View.GONE);
            }
            if (is_done.getVisibility() == View.VISIBLE) {
                is_done.setVisibility(View.GONE);
            }
            //==========when a project is running=================
        } else {
            // primaryId, taskid and startTime are all taken from the first running row.
            project_name.setText(running_projectlist.get(0).getProjectname());
            task_name.setText(running_projectlist.get(0).getTaskname());
            // Stores the running row in generalPref.
            generalPref.setRunningProject(getActivity(), running_projectlist.get(0));
            // Shows plain elapsed time at once; the first tick replaces it with elapsed plus
            // stored time.
            total_timer.setText(Constant.getFormatedTime((System.currentTimeMillis() - running_projectlist.get(0).getStarttime())));
            time_layout.setVisibility(View.VISIBLE);
            Task_running_layout.setVisibility(View.VISIBLE);
            startTime = running_projectlist.get(0).getStarttime();
            primaryId = running_projectlist.get(0).getPid();
            taskid = running_projectlist.get(0).getTid();
            taskname = db.getTasktname(taskid);
            // If the done-state lookup throws, the task is shown as not done.
            try {
                TASK_IS_DONE = DemoDB.getInstance(getActivity()).getTasktType(taskid);
            } catch (Exception e) {
                e.printStackTrace();
                TASK_IS_DONE = 0;
            }
            tracking.setVisibility(View.VISIBLE);
            if (taskid != 0) {
                task_layout.setVisibility(View.VISIBLE);
                task_name.setText(taskname);
                task_name.setVisibility(View.VISIBLE);
                if (is_done.getVisibility() == View.GONE) {
                    is_done.setVisibility(View.VISIBLE);
                }
                if (TASK_IS_DONE != 0) {
                    is_done.setImageResource(R.drawable.tick);
                } else {
                    is_done.setImageResource(R.drawable.untick);
                }
            } else {
                task_layout.setVisibility(View.GONE);
            }
            start.setText(getResources().getString(R.string.stop_project));
            setIconOfTimer(false);
            start.setTextColor(getResources().getColor(R.color.white));
            start_project_layout.setCardBackgroundColor(getResources().getColor(R.color.stop));
            llIcon.setBackgroundColor(getResources().getColor(R.color.stopicon));

            // Any earlier ticker is cancelled so only one timer updates the label.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            difference = db.getDiffTimeOfProject(running_projectlist.get(0).getPid(), running_projectlist.get(0).getTid());

            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    timer();
                }
            }, 0, 1000);

            // Adds the running row once; forAddDummydata prevents a second copy when this method
            // runs again on each return to the tab.
            if (!forAddDummydata) {
                modelProjectDetal1 = new ModelProjectDetal();
                modelProjectDetal1.setStarttime(startTime);
                modelProjectDetal1.setEndtime(0);
                if (taskid != 0) {
                    modelProjectDetal1.setTaskname(taskname);
                } else {
                    modelProjectDetal1.setTaskname("");
                }
                // The placeholder has end time 0 and copies the task's done state as 0 or 1.
                if (TASK_IS_DONE == 0) {
                    modelProjectDetal1.setIs_done(0);
                } else {
                    modelProjectDetal1.setIs_done(1);
                }
                datalist.add(0, modelProjectDetal1);
                adapter.notifyDataSetChanged();
                forAddDummydata = true;
            }
        }

    }

    //----Initilize Adapter------------------------------------------------------------------------------------
    private void SetRecyclerview() {
        // datalist is created here, so this must run before anything that adds to it.
        datalist = new ArrayList<>();
        adapter = new ProjectsDetailAdapter(getActivity(), datalist, new RecyclerItemClickForPassingModel() {
            @Override
            public void onClick(ModelProjectDetal modelProjectDetal, int pos) {
                position = pos;
                modelFromIntent = modelProjectDetal;
                ID = modelProjectDetal.getId();
                checkforUpdatedata = true;
                set_time_boolean = true;
                // Index 0 while the tracking views are shown is the live placeholder row, so
                // tapping it opens no sheet.
                if (time_layout.getVisibility() == View.VISIBLE && pos == 0) {
                } else {
                    CallBottomForAddRecord();
                    ManageVisibility();
                }
            }

        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first load happens only when the activity flags a change; otherwise datalist stays
        // empty until the tab is shown again with the flag set.
        if (((ProjectDetails) getActivity()).isRecordChange) {
            FillDataIntoRecyclerview();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (dy < 0) shows the add button and scrolling down hides it; each
                // branch changes visibility only when it differs.
                if (dy < 0 && llFrmAdd.getVisibility() == View.GONE) {
                    llFrmAdd.setVisibility(View.VISIBLE);
                } else if (dy > 0 && llFrmAdd.getVisibility() == View.VISIBLE) {
                    llFrmAdd.setVisibility(View.GONE);
                }

            }
        });

    }

    //======Setting timer==========================================================================================================
    public void timer() {
        // Runs on the Timer's thread: a tick is skipped once the fragment has no activity, and the
        // view update is posted to the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Is_Timer_Running = true;
                    // Example: a run started 90 s ago with 3,600,000 ms already stored shows
                    // 3,690,000 ms formatted, and that same total is saved to generalPref.
                    diff = (System.currentTimeMillis() - startTime);
                    total_timer.setText(Constant.getFormatedTime(diff + difference));

                    generalPref.setStartingTime(diff + difference);

                }
            });
        }

    }

    //-----get Range To SetNotify change--------------------------------------------------
    public long getRange(long starttime, long endtime) {
        // Writes the span from starttime to endtime as records for the fields primaryId and
        // taskid, split at midnight, and clears the project's running flag after each successful
        // insert; it returns the insert result, which is the last one when the span is split.
        Calendar start_calender;
        Calendar end_calender;
        start_calender = Calendar.getInstance();
        start_calender.setTimeInMillis(starttime);
        // Both ends are cut to midnight only so their days can be compared.
        start_calender.set(Calendar.HOUR_OF_DAY, 00);
        start_calender.set(Calendar.SECOND, 00);
        start_calender.set(Calendar.MINUTE, 00);
        start_calender.set(Calendar.MILLISECOND, 00);

        end_calender = Calendar.getInstance();
        end_calender.setTimeInMillis(endtime);
        end_calender.set(Calendar.HOUR_OF_DAY, 00);
        end_calender.set(Calendar.SECOND, 00);
        end_calender.set(Calendar.MINUTE, 00);
        end_calender.set(Calendar.MILLISECOND, 00);
        // Same day: a single record.
        if (start_calender.getTimeInMillis() == end_calender.getTimeInMillis()) {
            long resvalue = db.AddProjectDetail(primaryId, taskid, starttime, endtime);
            if (resvalue > 0) {
                db.updateProjectIsRunning(primaryId, 0);
            }
            return resvalue;
        } else {

            // Different days, e.g. start Mon 22:00 and end Wed 02:00, give the records Mon
            // 22:00–23:59:59, Tue 00:00–23:59:59 and Wed 00:00–02:00.
            Calendar midle_calender = Calendar.getInstance();
            long val = 0;
            // Restores the real times after the midnight comparison.
            start_calender.setTimeInMillis(starttime);
            end_calender.setTimeInMillis(endtime);

            // Each pass writes from start_calender to that day's 23:59:59 or to endtime, whichever
            // comes first, then moves start_calender to the next midnight; the loop ends once that
            // midnight is past endtime.
            while (start_calender.getTimeInMillis() <= end_calender.getTimeInMillis()) {
                midle_calender.setTimeInMillis(start_calender.getTimeInMillis());
                midle_calender.set(Calendar.HOUR_OF_DAY, 23);
                midle_calender.set(Calendar.MINUTE, 59);
                midle_calender.set(Calendar.SECOND, 59);
                if (midle_calender.getTimeInMillis() <= end_calender.getTimeInMillis()) {
                    val = db.AddProjectDetail(primaryId, taskid, start_calender.getTimeInMillis(), midle_calender.getTimeInMillis());
                    if (val > 0) {
                        db.updateProjectIsRunning(primaryId, 0);
                    }

                } else {
                    val = db.AddProjectDetail(primaryId, taskid, start_calender.getTimeInMillis(), end_calender.getTimeInMillis());
                    if (val > 0) {
                        db.updateProjectIsRunning(primaryId, 0);
                    }

                }
                start_calender.add(Calendar.DATE, 1);
                start_calender.set(Calendar.HOUR_OF_DAY, 00);
                start_calender.set(Calendar.SECOND, 00);
                start_calender.set(Calendar.MINUTE, 00);
                start_calender.set(Calendar.MILLISECOND, 00);

            }
            return val;
        }

    }

    //Bottom sheet for adding or editing a record---------------------------------------------------------------------------

    private void CallBottomForAddRecord() {
        // Builds and shows a new sheet on each call; its views are stored in fields that the click
        // handlers read, so only the latest sheet is controlled.
        dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(R.layout.dialog_add_new_record);
        dialog.show();

        minus_timer = dialog.findViewById(R.id.minus_timer);
        plus_timer = dialog.findViewById(R.id.plus_timer);
        minus_date = dialog.findViewById(R.id.minus_date);
        plus_date = dialog.findViewById(R.id.plus_date);
        add_task = dialog.findViewById(R.id.add_task);
        set_time = dialog.findViewById(R.id.set_time);
        total_time = dialog.findViewById(R.id.total_time);
        date = dialog.findViewById(R.id.date);
        timer_start = dialog.findViewById(R.id.timer_start);
        timer_end = dialog.findViewById(R.id.timer_end);
        task_name_sticky = dialog.findViewById(R.id.task_name);
        save = dialog.findViewById(R.id.save);
        minus_timer_start = dialog.findViewById(R.id.minus_timer_start);
        plus_timer_start = dialog.findViewById(R.id.plus_timer_start);
        minus_timer_end = dialog.findViewById(R.id.minus_timer_end);
        plus_timer_end = dialog.findViewById(R.id.plus_timer_end);
        clear = dialog.findViewById(R.id.clear);
        cross = dialog.findViewById(R.id.cross);
        cancel = dialog.findViewById(R.id.cancel);
        timer_layout = dialog.findViewById(R.id.timer_layout);
        task_layout_sticky = dialog.findViewById(R.id.task_layout);

        // Every sheet button goes to this fragment's onClick, which dispatches by view id.
        minus_timer.setOnClickListener(this);
        plus_timer.setOnClickListener(this);
        minus_date.setOnClickListener(this);
        plus_date.setOnClickListener(this);
        add_task.setOnClickListener(this);
        set_time.setOnClickListener(this);
        minus_timer_start.setOnClickListener(this);
        plus_timer_start.setOnClickListener(this);
        timer_start.setOnClickListener(this);
        timer_end.setOnClickListener(this);
        minus_timer_end.setOnClickListener(this);
        plus_timer_end.setOnClickListener(this);
        clear.setOnClickListener(this);
        date.setOnClickListener(this);
        save.setOnClickListener(this);
        total_time.setOnClickListener(this);
        startCalender = Calendar.getInstance();
        endCalander = Calendar.getInstance();
        totalHourCalander = Calendar.getInstance();
        cureentmilli = System.currentTimeMillis();

        // Edit mode starts from the tapped record's times; add mode starts both ends at the
        // current moment, with zero length.
        if (checkforUpdatedata) {
            startCalender.setTimeInMillis(modelFromIntent.getStarttime());
            endCalander.setTimeInMillis(modelFromIntent.getEndtime());
            cross.setVisibility(View.VISIBLE);
        } else {
            cross.setVisibility(View.GONE);
            startCalender.setTimeInMillis(cureentmilli);
            endCalander.setTimeInMillis(cureentmilli);
        }
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete is offered only in edit mode, where ID is the tapped record.
                if (checkforUpdatedata) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    CallDailogForDelete();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The sheet borrows taskid (and task_for_addrecord); once it closes they are the running
        // record's again.
        final long taskidOfRunning = taskid;
        dialog.setOnDismissListener(d -> {
            taskid = taskidOfRunning;
            task_for_addrecord = 0;
        });

        // In add mode todays is read again after the date label is filled.
        todays = Constant.getmillies(date.getText().toString());
//---------For Updating Data--------------------------------------------------------------------------------------------
        if (checkforUpdatedata) {
            total_time.setText(Constant.getFormatedTime(modelFromIntent.getDefference()));
            timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), modelFromIntent.getEndtime()));
            timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), modelFromIntent.getStarttime()));
            date.setText(Constant.getFromatedDate(modelFromIntent.getStarttime()));
            // Edit mode points primaryId and taskid at the edited record, and SaveRecord writes
            // with these fields.
            primaryId = modelFromIntent.getPid();
            taskid = modelFromIntent.getTid();
            set_time_boolean = true;
            // A record that has a task shows its name in place of the add-task button.
            if (taskid != 0) {
                add_task.setVisibility(View.GONE);
                task_layout_sticky.setVisibility(View.VISIBLE);
                task_name_sticky.setText(modelFromIntent.getTaskname());
            }

        } else {
            timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), cureentmilli));
            timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), cureentmilli));
            date.setText(Constant.getTodaysDate());
            todays = Constant.getmillies(date.getText().toString());
            // Both calendars hold the same moment here, so the total shows zero length.
            total_time.setText(Constant.getFormatedTime(endCalander.getTimeInMillis() - startCalender.getTimeInMillis()));

        }

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
//------------------------------------------------------------------------------------------------------------------------

    }

    //---->Call Dailog For Delete Data------------------------------------------------------------------------------------------
    private void CallDailogForDelete() {
        // Asks for confirmation and deletes the record whose id is ID.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        TextView content = view.findViewById(R.id.content);
        TextView no = view.findViewById(R.id.no);
        TextView yes = view.findViewById(R.id.yes);
        TextView TxtHead = view.findViewById(R.id.TxtHead);
        TxtHead.setText("Delete this record?");

        content.setText(getResources().getString(R.string.delete_project_detail_data));

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by ID, the id saved when the row was tapped.
                long res = db.delete_PROJECTDETAIL(ID);
                if (res > 0) {
                    // Resets the running row so it is rebuilt, refreshes the running state and
                    // flags the change to the home screen and ProjectDetails before the reload.
                    forAddDummydata = false;
                    CheckForThisIsRunning();
                    HomeActivity.ref.IsRefresshNeeded = true;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ((ProjectDetails) getActivity()).setFlagforChange();
                    if (((ProjectDetails) getActivity()).isRecordChange) {
                        FillDataIntoRecyclerview();
                    }
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //---------Onclick Listeners------------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Dispatches the sheet's buttons; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.minus_date:
                DecreaseDatebyOne();
                break;
            case R.id.plus_date:
                InCreaseDatebyOne();
                break;
            case R.id.minus_timer:
                DreaseTotalTime();
                break;
            case R.id.plus_timer:
                InCreaseTotalTime();
                break;
            case R.id.save:
                SaveRecord();
                break;
            case R.id.set_time:
                ManageVisibility();
                break;
            case R.id.add_task:
                ShowDialogForTaskSelection();
                break;
            case R.id.minus_timer_start:
                MinusTimerStart();
                break;
            case R.id.plus_timer_start:
                PlusTimerStart();
                break;
            case R.id.minus_timer_end:
                MinusTimerEnd();
                break;
            case R.id.plus_timer_end:
                PlusTimerEnd();
                break;
            case R.id.clear:
                ClearTask();
                break;
            case R.id.date:
                CallDatePicker();
                break;
            case R.id.timer_start:
                TimePicker(true);
                break;
            case
                    R.id.timer_end:
                TimePicker(false);
                break;
            case R.id.total_time:
                CallTimerForHourPicker();
                break;
        }
    }

    //------------Call Dailog For Choose tasks------------------------------------------------------------------------
    private void ShowDialogForTaskSelection() {
        // Lists the tasks of primaryId in a second sheet; tapping a row sets the task of the
        // record in the first sheet.
        BottomSheetDialog dailog = new BottomSheetDialog(getContext());
        dailog.setContentView(R.layout.dailog_task_list);
        dailog.show();
        RecyclerView recyclerview = dailog.findViewById(R.id.recyclerview);
        LinearLayout no_data_layout = dailog.findViewById(R.id.no_data_layout);
        TextView cancel = dailog.findViewById(R.id.cancel);
        ImageView nodata = dailog.findViewById(R.id.nodata);
        dailog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dailog.isShowing())
                    dailog.dismiss();
            }
        });
        main_tasklist = new ArrayList<>();
        main_tasklist = db.getAllTasksList(primaryId);
        adapter_task = new TaskbottomAdapter(getActivity(), main_tasklist, false, new NewRecyclerItemClickForTask() {
            @Override
            public void onStartClick(long pid, long startTime, long tid, int pos) {

            }

            @Override
            public void onClickForTaskNameUpdate(int pos) {

            }

            @Override
            public void onClick(int pos, long tid) {
                // Only the position is used; the task id is read again from main_tasklist.
                positionfortask = pos;
                AddTaskIntoRecord();
                if (dailog.isShowing()) {
                    dailog.dismiss();
                }
            }

        });
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter_task);
        adapter_task.notifyDataSetChanged();
        if (adapter_task.getItemCount() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    //------For Add Task In Record
    private void AddTaskIntoRecord() {
        // Does nothing unless a task row was picked.
        if (positionfortask != -1) {
            modelProjectDetal = new ModelProjectDetal();
            modelProjectDetal = main_tasklist.get(positionfortask);
            add_task.setVisibility(View.GONE);
            task_layout_sticky.setVisibility(View.VISIBLE);
            task_name_sticky.setText(modelProjectDetal.getTaskname());
            // Both fields are set: task_for_addrecord is what a new record saves, taskid is what
            // an edited record saves.
            task_for_addrecord = main_tasklist.get(positionfortask).getTid();
            taskid = main_tasklist.get(positionfortask).getTid();
            is_task_changed = true;
        }
    }

    //For Total Time <Minus
    private void DreaseTotalTime() {
        // Duration from the labels, e.g. 10:00 to 11:00 gives 3,600,000 ms; only a positive
        // duration is shortened.
        total_changes = (Constant.getmilli(date.getText().toString() + " " + timer_end.getText().toString()) - (Constant.getmilli(date.getText().toString() + " " + timer_start.getText().toString())));
        if (total_changes > 0) {
            // Takes 5 minutes off (3,600,000 becomes 3,300,000), moves the end label to now and
            // the start label to now minus the new duration; only the labels change, and
            // startCalender and endCalander keep their values.
            total_changes = total_changes - (5 * 60 * 1000);
            total_time.setText(Constant.getFormatedTime(total_changes));
            timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), System.currentTimeMillis()));
            timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), Constant.getreverseMilliseconds(getActivity(), timer_end.getText().toString()) - total_changes));
        }
    }

    //For Total Time > Plus
    private void InCreaseTotalTime() {
        total_changes = (Constant.getmilli(date.getText().toString() + " " + timer_end.getText().toString()) - (Constant.getmilli(date.getText().toString() + " " + timer_start.getText().toString())));
        // Adds 5 minutes with no upper limit; as with the decrease, end becomes now and start is
        // computed back from it.
        total_changes = total_changes + (5 * 60 * 1000);
        total_time.setText(Constant.getFormatedTime(total_changes));
        timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), System.currentTimeMillis()));
        timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), Constant.getreverseMilliseconds(getActivity(), timer_end.getText().toString()) - total_changes));
    }

    //-----For Date Decrease By One(Minus)---------------------------------------------------------------------
    private void DecreaseDatebyOne() {
        // Both ends move by one day so the record keeps its length and times; the label shows the
        // start date.
        startCalender.add(Calendar.DATE, -1);
        endCalander.add(Calendar.DATE, -1);
        date.setText(Constant.getFromatedDate(startCalender.getTimeInMillis()));

    }

    //------For Date Increase By One(Plus)---------------------------------------------------------------------
    private void InCreaseDatebyOne() {
        startCalender.add(Calendar.DATE, 1);
        endCalander.add(Calendar.DATE, 1);
        date.setText(Constant.getFromatedDate(startCalender.getTimeInMillis()));
    }

    private void ManageVisibility() {
        // Switches the sheet from the total-time control to separate start and end rows.
        timer_layout.setVisibility(View.VISIBLE);
        minus_timer.setVisibility(View.GONE);
        plus_timer.setVisibility(View.GONE);
        set_time_boolean = false;
        // In add mode the end is reset to now and the start to now minus total_changes.
        if (!checkforUpdatedata) {
            timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), System.currentTimeMillis()));
            timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), Constant.getreverseMilliseconds(getActivity(), timer_end.getText().toString()) - total_changes));
        }
        // minus_timer was hidden just above, so this branch applies: a touch listener that returns
        // true consumes every touch, so tapping total_time no longer opens the hour picker.
        if (minus_timer.getVisibility() == View.GONE) {
            total_time.setTextColor(getActivity().getResources().getColor(R.color.white));
            total_time.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        } else {
            total_time.setTextColor(getResources().getColor(R.color.white));
            total_time.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
        }
    }

    //For Minus Time Of Start
    private void MinusTimerStart() {
        // Moves the start 5 minutes earlier and re-checks the range; the other three step buttons
        // follow the same pattern.
        startCalender.add(Calendar.MINUTE, -5);
        timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), startCalender.getTimeInMillis()));
        CheckForOverTime();
    }

    /**
     * Checks start and end: when start is not after end and both fall on the same day of the
     * month, the total label is updated and the start label gets the normal colour; otherwise the
     * start label turns the accent colour and the total keeps its old value.
     */
    private void CheckForOverTime() {
        long start = startCalender.getTimeInMillis();
        long end = endCalander.getTimeInMillis();
        if (start <= end && startCalender.get(Calendar.DATE) == endCalander.get(Calendar.DATE)) {
            timer_start.setTextColor(getResources().getColor(R.color.text_content));
            total_time.setText(Constant.getFormatedTime(end - start));

        } else {

            timer_start.setTextColor(getResources().getColor(R.color.colorAccent));
        }

    }

    //For Plus Time Of Start
    private void PlusTimerStart() {
        startCalender.add(Calendar.MINUTE, 5);
        timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), startCalender.getTimeInMillis()));

        CheckForOverTime();
    }

    //For minus Time of end>
    private void MinusTimerEnd() {
        // The end steps use the same check, so an end before the start marks the start label, not
        // the end label.
        endCalander.add(Calendar.MINUTE, -5);
        timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), endCalander.getTimeInMillis()));
        CheckForOverTime();
    }

    //For plus Time of end<
    private void PlusTimerEnd() {
        endCalander.add(Calendar.MINUTE, 5);
        timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), endCalander.getTimeInMillis()));
        CheckForOverTime();
    }

    //For remove Task From Record
    private void ClearTask() {
        // Removes the task from the sheet; both task fields go to 0, so the saved record has no
        // task.
        add_task.setVisibility(View.VISIBLE);
        task_layout_sticky.setVisibility(View.GONE);
        task_name_sticky.setText("");
        position = -1;
        taskid = 0;
        task_for_addrecord = 0;
    }

    //Date Picker Dialog
    private void CallDatePicker() {
        // Opens on the start date; the chosen day is applied to both calendars and their times of
        // day are kept.
        dpd = DatePickerDialog.newInstance(this, startCalender.get(Calendar.YEAR), startCalender.get(Calendar.MONTH), startCalender.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(getResources().getColor(R.color.toolbarColor));
        dpd.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                startCalender.set(Calendar.YEAR, year);
                startCalender.set(Calendar.MONTH, monthOfYear);
                startCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                endCalander.set(Calendar.YEAR, year);
                endCalander.set(Calendar.MONTH, monthOfYear);
                endCalander.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                date.setText(Constant.getFromatedDate(startCalender.getTimeInMillis()));

            }
        });


        dpd.show(getFragmentManager(), "RecordFragment");
    }

    //For Time Picker
    public void TimePicker(boolean isStart) {
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog

        Calendar calendar = Calendar.getInstance();
        // The picker follows the app's 12/24-hour setting and opens at the start or end time being
        // edited.
        tpd = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), AppPreference.Is24HourFormat(getActivity()));
        tpd.enableSeconds(true);
        tpd.vibrate(false);
        // dismissOnPause closes the picker if the screen is paused.
        tpd.dismissOnPause(true);
        tpd.setAccentColor(getResources().getColor(R.color.toolbarColor));
        if (isStart) {
            tpd.setTitle("Please select a Start time");
            tpd.setInitialSelection(startCalender.get(Calendar.HOUR_OF_DAY), startCalender.get(Calendar.MINUTE), startCalender.get(Calendar.SECOND));
        } else {
            tpd.setTitle("Please select a End time");
            tpd.setInitialSelection(endCalander.get(Calendar.HOUR_OF_DAY), endCalander.get(Calendar.MINUTE), endCalander.get(Calendar.SECOND));
        }
        tpd.show(getFragmentManager(), "RecordFragment");
        tpd.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {
                // The hh:mm parse only checks that the picked values can be read; its result is
                // discarded.
                String date_time = hour + ":" + minute;
                SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm");
                try {
                    dateFormat.parse(date_time).getTime();
                    // The picked hour, minute and second replace the time of the chosen calendar
                    // and keep its date.
                    if (isStart) {
                        startCalender.set(Calendar.HOUR_OF_DAY, hour);
                        startCalender.set(Calendar.MINUTE, minute);
                        startCalender.set(Calendar.SECOND, second);
                        timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), startCalender.getTimeInMillis()));

                    } else {
                        endCalander.set(Calendar.HOUR_OF_DAY, hour);
                        endCalander.set(Calendar.MINUTE, minute);
                        endCalander.set(Calendar.SECOND, second);
                        timer_end.setText(Constant.getFromatedTimeForAddRecord(getActivity(), endCalander.getTimeInMillis()));

                    }
                    CheckForOverTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds after casting it to int: 3725
     * gives {1, 2, 5}.
     */
    public static int[] splitToComponentTimes(long milliseconds) {
        int second = (int) milliseconds;
        int minute = second / 60;
        second = second % 60;
        int hour = minute / 60;
        minute = minute % 60;
        return new int[]{hour, minute, second};
    }

    /**
     * Opens a 24-hour picker set to the sheet's current length and applies the picked length by
     * moving the start back from the end.
     */
    private void CallTimerForHourPicker() {
        Calendar calendar = Calendar.getInstance();
        tpd = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), true);
        tpd.enableSeconds(true);
        tpd.vibrate(false);
        tpd.dismissOnPause(true);
        tpd.setAccentColor(getResources().getColor(R.color.toolbarColor));
        tpd.setTitle("Please select a time");

        tpd.show(getFragmentManager(), "RecordFragment");
        long start = Constant.getreverseMilliseconds(getActivity(), timer_start.getText().toString());
        long end = Constant.getreverseMilliseconds(getActivity(), timer_end.getText().toString());
        // Length in seconds from the labels, split with hours taken modulo 24; e.g. 5400 s opens
        // the picker at 1:30:00.
        long difference = (end - start) / 1000;
        int seconds = Integer.parseInt(String.valueOf(difference % 60));
        int minutes = Integer.parseInt(String.valueOf((difference / 60) % 60));
        int hour = Integer.parseInt(String.valueOf((difference / 3600) % 24));

        tpd.setInitialSelection(hour, minutes, seconds);
        tpd.setOnTimeSetListener(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog radialPickerLayout, int hour, int minute, int second) {
                // Hour and minute become millis and the picked seconds are left out: 1 h 30 min
                // gives 5,400,000 ms.
                long millis = TimeUnit.HOURS.toMillis(0) + TimeUnit.MINUTES.toMillis(hour * 60 + minute);
                total_changes = millis;
                total_time.setText(Constant.getFormatedTime(millis));
                // The start label is rebuilt as end minus the new length; the end stays unchanged.
                timer_start.setText(Constant.getFromatedTimeForAddRecord(getActivity(), Constant.getreverseMilliseconds(getActivity(), timer_end.getText().toString()) - total_changes));

            }
        });
    }

    /**
     * Saves the sheet as a record, updating the tapped record in edit mode or adding a new one,
     * then closes the sheet and reloads.
     */
    private void SaveRecord() {
        // The total label is compared as text, so only an exact 00:00:00 is refused here.
        if (!total_time.getText().toString().equals("00:00:00")) {

            long start = startCalender.getTimeInMillis();
            long end = endCalander.getTimeInMillis();
            // Calendar.DATE is the day of the month, so a range that crosses midnight is refused.
            if (end > start && startCalender.get(Calendar.DATE) == endCalander.get(Calendar.DATE)) {
                if (checkforUpdatedata) {
                    // The update uses primaryId and taskid, which the sheet took from the record
                    // or changed through the task picker and ClearTask.
                    long val = db.updateProjectDetail(modelFromIntent.getId(), primaryId, taskid, start, end);
                    if (val > 0) {
                        if (is_task_changed) {
                            is_task_changed = false;
                        }
                        forAddDummydata = false;
                        taskid = 0;
                        CheckForThisIsRunning();
                    }
                } else {
                    // A new record takes its task only from task_for_addrecord.
                    long res = db.AddProjectDetail(primaryId, task_for_addrecord, start, end);
                    if (res > 0) {
                        if (is_task_changed) {
                            is_task_changed = false;
                        }
                        // After a save, taskid and forAddDummydata are reset and
                        // CheckForThisIsRunning reloads the running task and rebuilds the
                        // placeholder row.
                        taskid = 0;
                        forAddDummydata = false;
                        CheckForThisIsRunning();
                        task_for_addrecord = 0;
                    }
                }
                // The sheet closes even when the database call returned 0 or less, and closing it
                // runs its dismiss listener, which puts taskid back.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // Marks the home screen and ProjectDetails as changed; the reload happens only if
                // the activity's flag is set.
                HomeActivity.ref.IsRefresshNeeded = true;
                ((ProjectDetails) getActivity()).setFlagforChange();
                if (((ProjectDetails) getActivity()).isRecordChange) {
                    FillDataIntoRecyclerview();
                }

            } else {
                Toast.makeText(getActivity(), "Please Choose Valid Times", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Please Enter Valid Time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads the name and card colour of primaryId from DemoDB.
     */
    public void UpdateProjectName() {
        project_name.setText(db.getProjectname(primaryId));
        project_layout.setCardBackgroundColor(Constant.getColorCode(getActivity(), db.getProjectColor(primaryId)));

    }

    /**
     * true while the sheet edits an existing record, false when it adds one.
     */
    boolean checkforUpdatedata = false;

    /**
     * Empty: each picker is given its own listener in CallDatePicker, TimePicker or
     * CallTimerForHourPicker.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }


    /**
     * Set when the project editor reports a change.
     */
    boolean ischange;
    LinearLayout llProject;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 is the request code of the project header click in InIt.
        if (requestCode == 2001) {
            Log.d("lcfdsfdl", "onActivityResult:  ProjectDetail " + requestCode);
            if (data != null) {
                boolean value = data.getBooleanExtra(AppConstants.ISCHANGE, false);
                if (value) {
                    ischange = true;
                }
            }
        }
    }

    /**
     * Toggles the live run when the start/stop button is pressed.
     */
    public void projectStartStop() {
        // Not ticking: start a new run from now; Is_Timer_Running turns true only at the first
        // tick.
        if (!Is_Timer_Running) {

            if (timer != null) {
                timer.cancel();
            }
            startTime = Constant.getNewTime();

            // start() closes any other running project first and marks this one as running.
            start(primaryId, startTime, taskid);
            start.setText(getActivity().getResources().getString(R.string.stop_project));
            setIconOfTimer(false);
            time_layout.setVisibility(View.VISIBLE);
            Task_running_layout.setVisibility(View.VISIBLE);
            start_project_layout.setCardBackgroundColor(getResources().getColor(R.color.stop));
            llIcon.setBackgroundColor(getResources().getColor(R.color.stopicon));

            start.setTextColor(getResources().getColor(R.color.white));
            task_layout.setVisibility(View.VISIBLE);
            tracking.setVisibility(View.VISIBLE);
            if (taskid != 0) {
                taskname = db.getTasktname(taskid);
                task_name.setText(taskname);
                task_name.setVisibility(View.VISIBLE);
                if (TASK_IS_DONE != 0) {
                    is_done.setImageResource(R.drawable.tick);
                } else {
                    is_done.setImageResource(R.drawable.untick);
                }
            } else {
                task_layout.setVisibility(View.GONE);
            }

            //Add placeholder row for the running record
            if (!forAddDummydata) {
                modelProjectDetal1 = new ModelProjectDetal();
                modelProjectDetal1.setStarttime(startTime);
                modelProjectDetal1.setEndtime(0);
                if (taskid != 0) {
                    modelProjectDetal1.setTaskname(taskname);
                } else {
                    modelProjectDetal1.setTaskname("");
                }
                datalist.add(0, modelProjectDetal1);
                adapter.notifyDataSetChanged();
                forAddDummydata = true;
            }
            // Stores the run in generalPref, with an empty task name when taskid is 0.
            ModelProjectDetal projectDetal = new ModelProjectDetal(primaryId, taskid, ProjectName, startTime, taskid != 0 ? taskname : "", 1);
            generalPref.setRunningProject(getActivity(), projectDetal);
            CheckDataIntoReclerview();
            // A running notification service is stopped with the isStop extra, then started again
            // for the new run.
            if (ShiftPunchNotificationService.isMyServiceRunning(getActivity(), ShiftPunchNotificationService.class)) {
                getActivity().stopService(new Intent(getActivity(), ShiftPunchNotificationService.class)
                        .putExtra("isStop", true));
            }
            Intent serviceIntent = new Intent(getActivity(), ShiftPunchNotificationService.class);

            getActivity().startService(serviceIntent);
            HomeActivity.BackPressedAd(getActivity(), new adBackScreenListener() {
                @Override
                public void BackScreen() {
                }
            });
        } else {
            // Ticking: stop the run, which records it, then stop the notification service.
            StopTimer();
            SplashScreen.isRate = true;
            if (getActivity() != null) {
                getActivity().stopService(new Intent(getActivity(), ShiftPunchNotificationService.class)
                        .putExtra("isStop", true));
            }

        }
        // The home screen is flagged for refresh in both branches.
        HomeActivity.ref.IsRefresshNeeded = true;
    }


    //-------For Stop Timer---------------------------
    public void StopTimer() {
        // Records only when a timer exists and has ticked; otherwise the call does nothing.
        if (timer != null) {
            if (Is_Timer_Running) {
                timer.cancel();
                // The end is now; getRange writes the run for primaryId and taskid, split per day.
                endTime = Constant.getNewTime();
                long res = getRange(startTime, endTime);

                // Saves the final elapsed time of this run to generalPref; unlike the ticks, it
                // leaves out difference.
                generalPref.setStartingTime(Constant.getNewTime() - startTime);
                // The UI resets only when the record was written; resources come from the
                // application context.
                if (res > 0) {

                    start.setText(MyApplication.getAppContext().getResources().getString(R.string.start_project));
                    start.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
                    setIconOfTimer(true);
                    start_project_layout.setCardBackgroundColor(MyApplication.getAppContext().getResources().getColor(R.color.startProject));
                    llIcon.setBackgroundColor(MyApplication.getAppContext().getResources().getColor(R.color.startProjecticon));
                    time_layout.setVisibility(View.GONE);
                    tracking.setVisibility(View.GONE);
                    task_name.setVisibility(View.GONE);

                    is_done.setVisibility(View.GONE);
                    // Resets the flags so the next start adds a fresh running row with no task.
                    Is_Timer_Running = false;
                    forAddDummydata = false;
                    taskid = 0;
                    ((ProjectDetails) getActivity()).setFlagforChange();
                    if (((ProjectDetails) getActivity()).isRecordChange) {
                        FillDataIntoRecyclerview();
                    }


                }


            }
        }
    }


}
