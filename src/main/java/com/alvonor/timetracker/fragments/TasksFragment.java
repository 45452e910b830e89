/*
 * Shows one project's tasks in a list where the user can add, rename, delete, tick and start
 * tracking tasks, with a header card whose counter ticks every second for the running task.
 * onActivityCreated binds the views (InIt), syncs the header with the database
 * (CheckForThisIsRunning) and builds the adapter (SetRecycler); later reloads go through
 * FillDataIntoRecyclerview on an io thread. State is shared through fields: primaryId, taskid and
 * startTime describe the tracked session, main_tasklist backs the adapter, and pos names the row
 * the timer refreshes. Starting a task first writes any running session into day-split detail
 * records through getRange, then marks the new one running. Nearly every path casts getActivity()
 * to ProjectDetails, so the host activity must be one.
 */
package com.alvonor.timetracker.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.adapters.TaskbottomAdapter;
import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.ShiftPunchNotificationService;
import com.alvonor.timetracker.helpers.adBackScreenListener;
import com.alvonor.timetracker.helpers.generalPref;
import com.alvonor.timetracker.interfaces.NewRecyclerItemClickForTask;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.views.HomeActivity;
import com.alvonor.timetracker.views.ProjectDetails;
import com.alvonor.timetracker.views.UpadateProjectActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

public class TasksFragment extends Fragment {
    View fragmentView;
    public DemoDB db;
    RecyclerView recycler;
    TaskbottomAdapter adapter_task;
    /**
     * Backing list handed to adapter_task; it is assigned only in SetRecycler and afterwards
     * changed in place (clear, addAll, add, remove, sort), so the adapter always reads the same
     * instance.
     */
    ArrayList<ModelProjectDetal> main_tasklist;
    /**
     * Row object of the running task; timer() writes the live total into it every tick, so it must
     * be the same instance that sits in main_tasklist for that row to show the count.
     */
    ModelProjectDetal modelProjectDetal_dummy;
    TextView total_timer, project_name, task_name, archived;
    LinearLayout tracking, Task_running_layout, task_layout, llProject;
    CardView projectdata_layout;
    LinearLayout time_layout;
    /**
     * difference holds the time already stored for the running project and task, read from
     * getDiffTimeOfProject; diff is the time since startTime. The counter shows their sum.
     */
    long difference, diff;
    private static final String TAG = "Project_detail";
    boolean Is_Timer_Running = false;
    /**
     * Describe the tracked session; start() and CheckForStartProject overwrite them, and getRange
     * reads primaryId and taskid from here instead of taking them as parameters.
     */
    long startTime = 0, endTime = 0, primaryId = 0, taskid = 0;
    String ProjectName = " ";
    ArrayList<ModelProjectDetal> running_projectlist;
    int TASK_IS_DONE = 0;
    boolean task_is_done_check = false;
    LinearLayout add_task_layout;
    /**
     * Row picked for rename or delete, -1 until a rename click sets it. The add button does not
     * reset it, so isForUpdate alone decides the dialog mode.
     */
    int position = -1;
    boolean isForUpdate = false;
    ImageView is_done;
    /**
     * Every path that schedules a new Timer cancels the previous one first, and onDestroyView and
     * a hidden page cancel it too.
     */
    Timer timer;
    public static TasksFragment ref;
    LinearLayout no_data_layout;
    ImageView nodata;
    /**
     * Stays false until onActivityCreated has bound the views; setUserVisibleHint checks it so a
     * visibility call arriving earlier touches no null views.
     */
    public boolean ForFirstTime = false;
    int this_is_runnin = 0;
    ProgressBar progressBar;
    /**
     * Index of the running task's row that timer() refreshes each second; -1 means no row is
     * refreshed. shortList recomputes it after each re-sort.
     */
    int pos = -1;
    public CompositeDisposable disposable;
    AlertDialog dialog;
    String taskName;
    FrameLayout llFrm;


    public TasksFragment() {
        // Created once per instance; onDestroyView only clears it, so the same container accepts
        // new subscriptions if the view is created again.
        disposable = new CompositeDisposable();
        taskName = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(
                R.layout.fragment_task, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: InIt binds the views that CheckForThisIsRunning toggles, and SetRecycler
        // needs recycler from InIt.
        db = new DemoDB(getActivity());
        ref = this;
        ForFirstTime = true;
        InIt();
        CheckForThisIsRunning();
        SetRecycler();

    }

    BroadcastReceiver mReceiver = null;

    /**
     * Receiver whose onReceive only logs.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("onReceive ", "Task");

        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        // clear() drops pending loads, so their main-thread callback does not run against a
        // destroyed view hierarchy.
        disposable.clear();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible the list reloads only if the activity flags task changes, then
        // header and timer are resynced; when hidden, the timer stops so no ticks run off screen.
        if (ForFirstTime) {
            if (isVisibleToUser) {
                if (((ProjectDetails) getActivity()).isTasksChange) {
                    FillDataIntoRecyclerview();
                }
                CheckForThisIsRunning();
            } else {

                if (timer != null) {
                    timer.cancel();
                }
            }
        }

    }

    public void FillDataIntoRecyclerview() {
        progressBar.setVisibility(View.VISIBLE);
        // The query runs on the io scheduler. On the main thread the list is then replaced, the
        // adapter notified and isTasksChange cleared, so the next visible call does not reload
        // again.
        disposable.add(Observable
                .fromCallable(() -> DemoDB.getInstance(getActivity()).getAllTasksList(primaryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ((ProjectDetails) getActivity()).isTasksChange = false;
                    progressBar.setVisibility(View.GONE);
                    main_tasklist.clear();
                    main_tasklist.addAll(result);
                    adapter_task.notifyDataSetChanged();
                    CheckDataIntoReclerview();
                    // Marks the running task again, now in the new list.
                    CheckForThisIsRunning();
                }));

    }

    /**
     * Asks the database whether this project (primaryId) is running. A result of 0 hides the
     * tracking parts of the header; any other value shows them and CheckForStartProject fills in
     * names, the done icon and the counter. The visibility checks leave views untouched when
     * already in the wanted state, so repeated calls are cheap.
     */
    public void CheckForThisIsRunning() {
        this_is_runnin = DemoDB.getInstance(getActivity()).getPerticularProjectRunning(primaryId);
        if (this_is_runnin == 0) {
            if (tracking.getVisibility() == View.VISIBLE) {
                tracking.setVisibility(View.GONE);
            }
            if (time_layout.getVisibility() == View.VISIBLE) {
                time_layout.setVisibility(View.GONE);
            }
            if (task_layout.getVisibility() == View.VISIBLE) {
                task_layout.setVisibility(View.GONE);
            }

        } else {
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

    public void CheckDataIntoReclerview() {
        // Toggles the empty-list view from the adapter's count, so it must run after main_tasklist
        // changes.
        if (adapter_task.getItemCount() == 0) {
            no_data_layout.setVisibility(View.VISIBLE);
        } else {
            no_data_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter around main_tasklist with three callbacks (done toggle, start tracking,
     * rename), then triggers the first load only when the activity flags task changes.
     */
    private void SetRecycler() {
        main_tasklist = new ArrayList<ModelProjectDetal>();
        adapter_task = new TaskbottomAdapter(getActivity(), main_tasklist, true, new NewRecyclerItemClickForTask() {
            @Override
            public void onClick(int pos, long todoId) {
                // Writes the row's is_done value as held in the list to the database, then
                // re-sorts so done rows sink below open ones.
                db.updateTaskStatus(main_tasklist.get(pos).getTid(), main_tasklist.get(pos).getIs_done());
                ((ProjectDetails) getActivity()).setFlagforChange();
                // Flags the home screen for a refresh after any task change.
                HomeActivity.ref.IsRefresshNeeded = true;
                shortList();
            }

            @Override
            public void onStartClick(long primaryId, long startTime, long taskid, int pos) {
                // Fields are set before start() so the header and timer see the tapped session;
                // start() reassigns them after closing any previous session.
                TasksFragment.this.primaryId = primaryId;
                TasksFragment.this.startTime = startTime;
                TasksFragment.this.taskid = taskid;

                ((ProjectDetails) getActivity()).setFlagforChange();

                start(primaryId, startTime, taskid);
                if (main_tasklist.size() != 0) {
                    // Here pos is the callback's parameter, not the field. In memory every row
                    // loses its running flag and the tapped row moves to index 0 with the new
                    // start time; it becomes modelProjectDetal_dummy so timer() writes into it.
                    // Example: tapping row 3 of 5 puts it at index 0 and shifts rows 0 to 2 down
                    // by one.
                    setallnotrunning();
                    modelProjectDetal_dummy = new ModelProjectDetal();
                    modelProjectDetal_dummy = main_tasklist.get(pos);
                    main_tasklist.remove(pos);
                    modelProjectDetal_dummy.setStarttime(startTime);
                    modelProjectDetal_dummy.setIs_running(1);
                    TasksFragment.this.pos = 0;
                    main_tasklist.add(0, modelProjectDetal_dummy);

                }

                HomeActivity.ref.IsRefresshNeeded = true;
                // shortList then orders by done state, so a done row can leave index 0; pos is
                // recomputed from taskid.
                shortList();
                // The notification service is stopped, if running, with an isStop extra and then
                // started again for the new session.
                if (ShiftPunchNotificationService
                        .isMyServiceRunning(getActivity(),
                                ShiftPunchNotificationService.class)) {
                    getActivity().stopService(
                            new Intent(getActivity(),
                                    ShiftPunchNotificationService.class)
                                    .putExtra("isStop", true));
                }
                Intent serviceIntent = new Intent(getActivity(),
                        ShiftPunchNotificationService.class);
                getActivity().startService(serviceIntent);

                HomeActivity.BackPressedAd(getActivity(), new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                    }
                });
            }

            @Override
            public void onClickForTaskNameUpdate(int pos) {
                // Records the row and switches the shared add/rename dialog to update mode.
                TasksFragment.this.position = pos;
                isForUpdate = true;
                CallBottomSheetDailogForAddTask();
            }
        });
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter_task);

        // First load happens only when the activity reports changed tasks; otherwise the list
        // starts empty until a later reload.
        if (((ProjectDetails) getActivity()).isTasksChange) {
            FillDataIntoRecyclerview();
        }


        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (positive dy) hides llFrm and scrolling up shows it; the
                // visibility checks skip calls that would change nothing.
                if (dy < 0 && llFrm.getVisibility()==View.GONE) {
                    llFrm.setVisibility(View.VISIBLE);
                } else if (dy > 0 && llFrm.getVisibility()==View.VISIBLE){
                    llFrm.setVisibility(View.GONE);
                }
            }
        });

    }

    private void InIt() {
        recycler = fragmentView.findViewById(R.id.recyclerview);
        total_timer = fragmentView.findViewById(R.id.total_timer);
        project_name = fragmentView.findViewById(R.id.project_name);
        llFrm=fragmentView.findViewById(R.id.llFrm);
        task_name = fragmentView.findViewById(R.id.task_name);
        tracking = fragmentView.findViewById(R.id.tracking);
        archived = fragmentView.findViewById(R.id.archived);
        time_layout = fragmentView.findViewById(R.id.time_layout);
        Task_running_layout = fragmentView.findViewById(R.id.Task_running_layout);
        task_layout = fragmentView.findViewById(R.id.task_layout);
        no_data_layout = fragmentView.findViewById(R.id.no_data_layout);
        nodata = fragmentView.findViewById(R.id.nodata);
        llProject = fragmentView.findViewById(R.id.llProject);
        projectdata_layout = fragmentView.findViewById(R.id.projectdata_layout);
        add_task_layout = fragmentView.findViewById(R.id.add_task_layout);
        is_done = fragmentView.findViewById(R.id.is_done);
        progressBar = fragmentView.findViewById(R.id.progressbar);
        modelProjectDetal_dummy = new ModelProjectDetal();
        archived.setVisibility(View.GONE);
        // The project header is filled only when the activity carries a nonzero primaryId;
        // otherwise primaryId stays 0 and ProjectName stays a single space.
        if (((ProjectDetails) getActivity()).primaryId != 0) {
            primaryId = ((ProjectDetails) getActivity()).primaryId;
            taskid = 0;
            ProjectName = db.getProjectname(primaryId);
            project_name.setText(ProjectName);
            projectdata_layout.setCardBackgroundColor(Constant.getColorCode(getActivity(), db.getProjectColor(primaryId)));
            llProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the project editor with request code 2001, passing the activity's
                    // current project and task ids.
                    startActivityForResult(new Intent(getActivity(), UpadateProjectActivity.class)
                                    .putExtra(Constant.PASSPID, ((ProjectDetails) getActivity()).primaryId)
                                    .putExtra(Constant.PASSTID, ((ProjectDetails) getActivity()).taskId)
                            , 2001);
                }
            });
        }
        add_task_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isForUpdate is reset so the dialog opens in add mode even though position may
                // still hold an earlier row.
                isForUpdate = false;
                CallBottomSheetDailogForAddTask();
            }
        });
        // With no item animator, the per-second notifyItemChanged from timer() redraws the row
        // without a change animation.
        recycler.setItemAnimator(null);
    }

    /**
     * Reads every running project and uses the first as the session to display; an empty result
     * hides the counter and task parts. Otherwise header, shared preferences and session fields
     * are filled from that entry, the running row moves to the top of the list, and a fresh
     * one-second timer starts.
     */
    private void CheckForStartProject() {
        running_projectlist = new ArrayList<>();
        running_projectlist.clear();
        running_projectlist.addAll(db.getAllRunningProject());
        if (running_projectlist.size() == 0) {
            time_layout.setVisibility(View.GONE);
            tracking.setVisibility(View.GONE);
            if (task_name.getVisibility() == View.VISIBLE) {
                task_name.setVisibility(View.GONE);
            }
            if (is_done.getVisibility() == View.VISIBLE) {
                is_done.setVisibility(View.GONE);
            }
        } else {
            project_name.setText(running_projectlist.get(0).getProjectname());
            task_name.setText(running_projectlist.get(0).getTaskname());

            generalPref.setRunningProject(getActivity(), running_projectlist.get(0));


            // Immediate text so the counter is not blank before the first tick; it holds only the
            // time since start, while the first tick adds the stored difference.
            total_timer.setText(Constant.getFormatedTime((System.currentTimeMillis() - running_projectlist.get(0).getStarttime())));
            time_layout.setVisibility(View.VISIBLE);
            tracking.setVisibility(View.VISIBLE);

            startTime = running_projectlist.get(0).getStarttime();
            primaryId = running_projectlist.get(0).getPid();
            taskid = running_projectlist.get(0).getTid();
            TASK_IS_DONE = DemoDB.getInstance(getActivity()).getTasktType(taskid);

            // A taskid of 0 hides the task row; otherwise the name and the tick or untick icon
            // follow the task's type value, where nonzero shows the tick.
            if (taskid != 0) {
                task_layout.setVisibility(View.VISIBLE);
                if (task_name.getVisibility() == View.GONE) {
                    task_name.setVisibility(View.VISIBLE);
                }
                task_name.setText(db.getTasktname(taskid));
                if (is_done.getVisibility() == View.GONE) {
                    is_done.setVisibility(View.VISIBLE);
                }
                if (TASK_IS_DONE != 0) {
                    is_done.setImageResource(R.drawable.tick);
                } else {
                    is_done.setImageResource(R.drawable.untick);
                }

                // main_tasklist is still null when this runs from onActivityCreated, before
                // SetRecycler, so the reorder is skipped then.
                if (main_tasklist != null) {
                    for (int i = 0; i < main_tasklist.size(); i++) {
                        main_tasklist.get(i).setIs_running(0);
                        // The matching row moves to index 0 with the session's start time, becomes
                        // the row timer() updates, and pos points at it until shortList recomputes
                        // it.
                        if ((main_tasklist.get(i).getTid()) == taskid) {
                            modelProjectDetal_dummy = new ModelProjectDetal();
                            modelProjectDetal_dummy = main_tasklist.get(i);
                            modelProjectDetal_dummy.setStarttime(startTime);
                            modelProjectDetal_dummy.setIs_running(1);
                            main_tasklist.remove(i);
                            pos = 0;
                            main_tasklist.add(0, modelProjectDetal_dummy);
                            break;
                        }

                    }
                    shortList();
                }

            } else {
                task_layout.setVisibility(View.GONE);
            }
            // Cancel before replacing, so only one Timer thread drives the counter.
            if (timer != null) {
                timer.cancel();
            }

            timer = new Timer();

            // Time already stored for this project and task; each tick adds the live span to it.
            difference = db.getDiffTimeOfProject(running_projectlist.get(0).getPid(), running_projectlist.get(0).getTid());


            // The TimerTask runs on the Timer's own background thread with no delay and then every
            // 1000 ms; timer() moves the view work to the UI thread.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    timer();
                }
            }, 0, 1000);
        }


    }

    /**
     * Example: with difference 3,600,000 ms and startTime 90 s ago, diff is 90,000 and 3,690,000
     * ms is shown, written into the running row and saved to preferences. The getActivity() check
     * skips ticks once the fragment is detached.
     */
    public void timer() {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Is_Timer_Running = true;
                    diff = System.currentTimeMillis() - startTime;
                    total_timer.setText(Constant.getFormatedTime(diff + difference));
                    modelProjectDetal_dummy.setDefference(diff + difference);
                    generalPref.setStartingTime(diff + difference);
                    // Only the running row is redrawn, not the whole list, while pos is set.
                    if (pos!=-1)  {
                        adapter_task.notifyItemChanged(pos);

                    }
                }
            });
    }

    /**
     * Builds the dialog anew on each call; one layout serves add and rename, chosen by
     * isForUpdate. It is kept in the dialog field so the save handler can dismiss it.
     */
    private void CallBottomSheetDailogForAddTask() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dailogView = getLayoutInflater().inflate(R.layout.dialog_add_task, null);
        builder.setView(dailogView);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        TextView project = dailogView.findViewById(R.id.project);
        // This local task_name shadows the header field; the header is reached through
        // TasksFragment.this.task_name.
        EditText task_name = dailogView.findViewById(R.id.task_name);
        TextView save = dailogView.findViewById(R.id.save);
        CardView cancel = dailogView.findViewById(R.id.cancel);
        CardView cross = dailogView.findViewById(R.id.cross);

        project.setText(ProjectName);
        // In rename mode the field is prefilled with the stored name read by the row's task id.
        if (position != -1 && isForUpdate) {
            task_name.setText(db.getTasktname(main_tasklist.get(position).getTid()));
        }


        // The delete cross appears only in rename mode, since deletion needs a chosen row.
        if (isForUpdate) {
            cross.setVisibility(View.VISIBLE);
        } else {
            cross.setVisibility(View.GONE);
        }

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != -1 && isForUpdate) {
                    dialog.dismiss();
                    // The edit dialog closes first; the delete dialog then acts on the same
                    // position.
                    CallDailogForDelete();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so "   " counts as empty: a toast appears and the dialog stays
                // open.
                if (task_name.getText().toString().trim().length() != 0) {
                    if (isForUpdate) {


                        long rows = db.updateTaskName(main_tasklist.get(position).getTid(), task_name.getText().toString().trim());
                        // The header shows the running task's name. The row itself changes only
                        // when the update reports a changed row (rows > 0).
                        if (main_tasklist.get(position).getIs_running() == 1) {
                            TasksFragment.this.task_name.setText(task_name.getText().toString().trim());
                        }
                        if (rows > 0) {
                            main_tasklist.get(position).setTaskname(task_name.getText().toString().trim());
                            adapter_task.notifyItemChanged(position);
                        }

                    } else {
                        // The new task is saved with 0 as the last argument, read back by its new
                        // id, appended, and placed by shortList according to its done state.
                        long tid = db.AddTaskMas(primaryId, task_name.getText().toString().trim(), 0);
                        main_tasklist.add(db.getAllTasksListByTID(primaryId, tid));
                        shortList();

                    }
                    ((ProjectDetails) getActivity()).setFlagforChange();

                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    HomeActivity.ref.IsRefresshNeeded = true;
                } else {
                    Toast.makeText(getActivity(), "Please Enter Valid Task Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void CallDailogForDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dailogView = getLayoutInflater().inflate(R.layout.dialog_delete, null);
        TextView content = dailogView.findViewById(R.id.content);
        TextView no = dailogView.findViewById(R.id.no);
        TextView yes = dailogView.findViewById(R.id.yes);
        TextView TxtHead = dailogView.findViewById(R.id.TxtHead);
        TxtHead.setText("Delete this task?");

        content.setText(getResources().getString(R.string.delete_task));

        builder.setView(dailogView);
        // This local dialog shadows the field, so the edit dialog's reference is left as it was.
        AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HomeActivity.ref.IsRefresshNeeded = true;
                // A task that is not running is deleted directly. For a running one, the project's
                // running entry is cleared first. The task is deleted only if that update
                // succeeds. Either way its entries are deleted, so records and statistics are
                // flagged as changed.
                if (main_tasklist.get(position).getIs_running() == 0) {
                    db.delete_PROJECT_DETAIL_TASK_Data(main_tasklist.get(position).getTid());
                    ((ProjectDetails) getActivity()).isRecordChange = true;
                    ((ProjectDetails) getActivity()).isStaticsChange = true;
                    long taskupdate = db.delete_Project_Detail_TAsk_Data(main_tasklist.get(position).getTid());
                    if (taskupdate > 0) {
                        main_tasklist.remove(position);
                        adapter_task.notifyItemRemoved(position);
                        // Resyncs the header after removal, since the deleted task may have been
                        // the one shown.
                        CheckForThisIsRunning();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    // The running entry is reset with task id 0 and a last argument of 0, where
                    // start() passes 1 to mark a session running.
                    long update_at_start = db.updateProjectNewAtStart(primaryId, 0, startTime, 0);
                    if (update_at_start > 0) {
                        // The timer stops before the rows go, so no tick keeps counting a deleted
                        // task.
                        if (timer != null) {
                            timer.cancel();
                        }
                        db.delete_PROJECT_DETAIL_TASK_Data(main_tasklist.get(position).getTid());
                        long taskupdate = db.delete_Project_Detail_TAsk_Data(main_tasklist.get(position).getTid());
                        // If the final delete reports no rows, the row stays in the list and the
                        // dialog stays open.
                        if (taskupdate > 0) {
                            main_tasklist.remove(position);
                            adapter_task.notifyItemRemoved(position);
                            CheckForThisIsRunning();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        ((ProjectDetails) getActivity()).isRecordChange = true;
                        ((ProjectDetails) getActivity()).isStaticsChange = true;
                    }

                }
                // Runs whether or not the delete went through, so the empty view always matches
                // the list.
                CheckDataIntoReclerview();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Closes any running session before starting the new one. getRange writes the old entry's span
     * up to Constant.getNewTime() and reads this.primaryId and this.taskid, so these are set to
     * the old session's ids first and only afterwards to the new ones. The new session is then
     * marked running with last argument 1; only if that update changes a row does the timer
     * restart and the header show it.
     */
    private void start(long primaryId, long startTime, long taskid) {
        running_projectlist = new ArrayList<>();
        running_projectlist.clear();
        running_projectlist.addAll(db.getAllRunningProject());
        if (running_projectlist.size() != 0) {
            this.primaryId = running_projectlist.get(0).getPid();
            this.taskid = running_projectlist.get(0).getTid();


            long rowId = getRange(running_projectlist.get(0).getStarttime(), Constant.getNewTime());
            if (rowId > 0) {
                // The running state of all projects is reset only when getRange stored at least
                // its last record.
                db.updateAllProjectNewAtStart();
            }

            generalPref.setRunningProject(getActivity(), running_projectlist.get(0));
        }
        this.primaryId = primaryId;
        this.taskid = taskid;

        long update_at_start = db.updateProjectNewAtStart(primaryId, taskid, startTime, 1);

        if (update_at_start > 0) {

            if (timer != null) {
                timer.cancel();
            }

            timer = new Timer();

            difference = db.getDiffTimeOfProject(primaryId, taskid);


            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    timer();
                }
            }, 0, 1000);
            project_name.setText(ProjectName);
            time_layout.setVisibility(View.VISIBLE);
            tracking.setVisibility(View.VISIBLE);
            task_name.setVisibility(View.VISIBLE);
            // TASK_IS_DONE picks the tick or untick icon; nonzero shows the tick.
            TASK_IS_DONE = DemoDB.getInstance(getActivity()).getTasktType(this.taskid);

            if (this.taskid != 0) {
                taskName = db.getTasktname(this.taskid);
                task_name.setText(taskName);
                task_layout.setVisibility(View.VISIBLE);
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

            // The started session is saved to preferences so other code can read what is running.
            ModelProjectDetal model = new ModelProjectDetal(this.primaryId, this.taskid, ProjectName, startTime, taskName, 1);
            generalPref.setRunningProject(getActivity(), model);
        }
    }

    // Stores the tracked interval, split into one record per calendar day
    public long getRange(long start, long end) {
        // Both ends are cut to local midnight to test whether they fall on the same day; if so one
        // record covers the whole span from start to end.
        Calendar calStart = Calendar.getInstance();
        calStart.setTimeInMillis(start);
        calStart.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        calStart.set(Calendar.SECOND, 0); // set seconds to zero
        calStart.set(Calendar.MINUTE, 0);// set minutes to zero
        calStart.set(Calendar.MILLISECOND, 0);

        Calendar calEnd = Calendar.getInstance();
        calEnd.setTimeInMillis(end);
        calEnd.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
        calEnd.set(Calendar.SECOND, 0); // set seconds to zero
        calEnd.set(Calendar.MINUTE, 0);// set minutes to zero
        calEnd.set(Calendar.MILLISECOND, 0);

        long rowId = 0;

        if (calStart.getTimeInMillis() == calEnd.getTimeInMillis()) {
            rowId = db.AddProjectDetail(primaryId, taskid, start, end);
            if (rowId > 0) {
                db.updateProjectIsRunning(primaryId, 0);
            }
        } else {


            // Otherwise the calendars are reset to the exact times and the span is walked day by
            // day. Example: start Monday 22:00, end Wednesday 03:00 gives Monday 22:00 to
            // 23:59:59, Tuesday 00:00 to 23:59:59 and Wednesday 00:00 to 03:00; the next step
            // reaches Thursday 00:00, past the end, and the loop stops.
            calStart = Calendar.getInstance();
            calEnd = Calendar.getInstance();

            calStart.setTimeInMillis(start);
            calEnd.setTimeInMillis(end);
            Calendar calDayEnd = Calendar.getInstance();


            while (calStart.getTimeInMillis() <= calEnd.getTimeInMillis()) {
                calDayEnd.setTimeInMillis(calStart.getTimeInMillis());
                // end of the current day
                calDayEnd.set(Calendar.HOUR_OF_DAY, 23);
                calDayEnd.set(Calendar.MINUTE, 59);
                calDayEnd.set(Calendar.SECOND, 59);


                // A day whose 23:59:59 is not past end is stored up to that mark; the last day is
                // cut at end.
                if (calDayEnd.getTimeInMillis() <= calEnd.getTimeInMillis()) {
                    rowId = db.AddProjectDetail(primaryId, taskid, calStart.getTimeInMillis(), calDayEnd.getTimeInMillis());
                    if (rowId > 0) {
                        // The project's running flag is reset after each stored day record.
                        db.updateProjectIsRunning(primaryId, 0);
                    }
                } else {
                    rowId = db.AddProjectDetail(primaryId, taskid, calStart.getTimeInMillis(), calEnd.getTimeInMillis());
                    if (rowId > 0) {
                        db.updateProjectIsRunning(primaryId, 0);
                    }
                }
                // Advancing one date and zeroing the time makes every day after the first start at
                // midnight.
                calStart.add(Calendar.DATE, 1);
                calStart.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
                calStart.set(Calendar.SECOND, 0); // set seconds to zero
                calStart.set(Calendar.MINUTE, 0);// set minutes to zero
                calStart.set(Calendar.MILLISECOND, 0);
            }
        }
        // Only the result of the last AddProjectDetail call is returned; earlier per-day results
        // are not combined.
        return rowId;
    }

    public void UpdateProjectName() {
        // Reloads the header name and card colour for primaryId from the database, for use after
        // the project is edited.
        project_name.setText(db.getProjectname(primaryId));
        projectdata_layout.setCardBackgroundColor(Constant.getColorCode(getActivity(), db.getProjectColor(primaryId)));
    }

    /**
     * Collections.sort is stable, so the second sort by is_done ascending keeps the running-first
     * order among rows with equal is_done. Example: rows (done 0, run 0), (done 1, run 1), (done
     * 0, run 1) end as (0,1), (0,0), (1,1). pos then becomes the index of taskid's row; if no row
     * matches it keeps its old value.
     */
    private void shortList() {

        Collections.sort(main_tasklist, new Comparator<ModelProjectDetal>() {
            @Override
            public int compare(ModelProjectDetal lhs, ModelProjectDetal rhs) {
                return Integer.compare(rhs.getIs_running(), lhs.getIs_running());
            }
        });
        Collections.sort(main_tasklist, new Comparator<ModelProjectDetal>() {
            @Override
            public int compare(ModelProjectDetal lhs, ModelProjectDetal rhs) {
                return Integer.compare(lhs.getIs_done(), rhs.getIs_done());
            }
        });
        if (main_tasklist != null && !main_tasklist.isEmpty()) {
            for (int z = 0; z < main_tasklist.size(); z++) {
                if ((main_tasklist.get(z).getTid()) == taskid) {
                    pos = z;
                    break;
                }
            }
        }
        notifyAdapter();
        CheckDataIntoReclerview();

    }

    /**
     * Clears the running flag in memory only; the database is not touched.
     */
    public void setallnotrunning() {
        if (main_tasklist != null && !main_tasklist.isEmpty()) {
            for (int z = 0; z < main_tasklist.size(); z++) {
                main_tasklist.get(z).setIs_running(0);
            }
        }
    }

    /**
     * Full redraw, since sorting can move any row.
     */
    private void notifyAdapter() {
        if (recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }


}
