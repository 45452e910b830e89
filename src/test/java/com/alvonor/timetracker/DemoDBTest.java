/*
 * Runs DemoDB's reporting queries against a small fixed data set in Robolectric's SQLite. The data
 * set is two projects with two tasks and four finished sessions: today 9–10 (Alpha, Write), today
 * 11–11:30 (Alpha, no task), yesterday 14–16 (Beta) and ten days ago 8–9 (Alpha, Review). Dates
 * are counted back from the real current time, so day keys are built with the same yyyy-MM-dd
 * format the queries use, and month-dependent counts are worked out at run time. Each test checks
 * one group of queries: timeline and running state, per-project records and counts, range reports,
 * per-day bar data, duration reports, and weekday and reminder tables.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvonor.timetracker.db.DemoDB;
import com.alvonor.timetracker.helpers.Constant;
import com.alvonor.timetracker.helpers.StatisticsRowDBModel;
import com.alvonor.timetracker.helpers.data_model;
import com.alvonor.timetracker.models.ModelProjectDetal;
import com.alvonor.timetracker.models.color_model;
import com.alvonor.timetracker.models.date_model;
import com.alvonor.timetracker.notification.models.NotificationDays;
import com.alvonor.timetracker.notification.models.NotificationsTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DemoDB's queries, completed by native-lib, on sessions of two projects over several days.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoDBTest {
    /**
     * One hour in milliseconds, the unit used for all session times and expected durations.
     */
    static final long HOUR = 3600000L;
    DemoDB db;
    /**
     * Project ids a (Alpha) and b (Beta), task ids t1 (Write) and t2 (Review), and three local
     * midnights counted from the current day.
     */
    long a, b, t1, t2, today, yesterday, tenDaysAgo;

    /**
     * Local midnight daysBack days ago. Calendar.add carries across month and year boundaries.
     */
    static long midnight(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Turns a time into the yyyy-MM-dd key used by the per-day query results.
     */
    static String day(long time) {
        return Constant.getStandardDate(time, "yyyy-MM-dd");
    }

    @Before
    public void setUp() {
        db = new DemoDB(RuntimeEnvironment.getApplication());
        today = midnight(0);
        yesterday = midnight(1);
        tenDaysAgo = midnight(10);
        db.AddProjectMas("Alpha", 0, 0, 0, 2);
        db.AddProjectMas("Beta", 0, 0, 0, 25);
        ArrayList<ModelProjectDetal> projects = db.getAllProjectsList();
        // getAllProjectsList returns Beta before Alpha here, so index 0 is b and index 1 is a.
        b = projects.get(0).getPid();
        a = projects.get(1).getPid();
        db.AddTaskMas(a, "Write", 0);
        db.AddTaskMas(a, "Review", 1);
        // The task list order is Write, then Review. t1 is the open task (flag 0) and t2 the done
        // one (flag 1).
        t1 = db.getAllTasksList(a).get(0).getTid();
        t2 = db.getAllTasksList(a).get(1).getTid();
        db.AddProjectDetail(a, t1, today + 9 * HOUR, today + 10 * HOUR);
        db.AddProjectDetail(a, 0, today + 11 * HOUR, today + 11 * HOUR + HOUR / 2);
        db.AddProjectDetail(b, 0, yesterday + 14 * HOUR, yesterday + 16 * HOUR);
        db.AddProjectDetail(a, t2, tenDaysAgo + 8 * HOUR, tenDaysAgo + 9 * HOUR);
    }

    @Test
    public void timelineListsSessionsPerDayNewestFirstAndHidesTheRunningOne() {
        ArrayList<ModelProjectDetal> rows = db.getAllTimelineProjectsList();
        // All four finished sessions appear, newest first. Row 0 is today's 11:00–11:30 session,
        // row 1 is the 9–10 Write session lasting one HOUR, and row 2 is yesterday's Beta session
        // carrying colour 25.
        assertEquals(4, rows.size());
        assertEquals(today + 11 * HOUR + HOUR / 2, rows.get(0).getEndtime());
        assertEquals("Write", rows.get(1).getTaskname());
        assertEquals(HOUR, rows.get(1).getDefference());
        assertEquals("Beta", rows.get(2).getProjectname());
        assertEquals(25, rows.get(2).getColor());

        // Starts a running session for a/t1 at noon. Afterwards the timeline drops from 4 rows to
        // 3, no row for t1 that ended today is left, and getAllRunningProject returns the noon
        // start.
        db.updateProjectNewAtStart(a, t1, today + 12 * HOUR, 1);
        rows = db.getAllTimelineProjectsList();
        assertEquals(3, rows.size());
        for (ModelProjectDetal row : rows) {
            assertTrue(row.getTid() != t1 || row.getEndtime() < today);
        }
        ArrayList<ModelProjectDetal> running = db.getAllRunningProject();
        assertEquals(1, running.size());
        assertEquals(a, running.get(0).getPid());
        assertEquals(t1, running.get(0).getTid());
        assertEquals(today + 12 * HOUR, running.get(0).getStarttime());
    }

    @Test
    public void projectRecordsTasksAndCounts() {
        ArrayList<ModelProjectDetal> records = db.getPerticularProjectsDetails(a);
        // Alpha's three sessions come newest first: today 11:00 (half an hour), today's Write
        // session, then the one from ten days ago.
        assertEquals(3, records.size());
        assertEquals(today + 11 * HOUR, records.get(0).getStarttime());
        assertEquals(HOUR / 2, records.get(0).getDefference());
        assertEquals("Write", records.get(1).getTaskname());
        assertEquals("Alpha", records.get(2).getProjectname());

        ArrayList<ModelProjectDetal> tasks = db.getAllTasksList(a);
        assertEquals("Write", tasks.get(0).getTaskname());
        assertEquals(0, tasks.get(0).getIs_done());
        assertEquals(1, tasks.get(1).getIs_done());
        ModelProjectDetal review = db.getAllTasksListByTID(a, t2);
        assertEquals("Review", review.getTaskname());
        assertEquals(HOUR, review.getDefference());

        // A task id of 0 selects the sessions without a task: 1 HOUR for t1 and HOUR/2 for no
        // task. The statistic total of 2.5 HOUR is 1 + 0.5 + 1 over all of Alpha's sessions.
        assertEquals(HOUR, db.getDiffTimeOfProject(a, t1));
        assertEquals(HOUR / 2, db.getDiffTimeOfProject(a, 0));
        assertEquals(5 * HOUR / 2, db.getDiffTimeOfProjectIntoStatistic(a));
        ModelProjectDetal counts = db.getProjectDataWithOpenAndCompleted(a);
        // Two tasks in all: Write is open (flag 0) and Review is completed (flag 1).
        assertEquals(2, counts.getTotal_task());
        assertEquals(1, counts.getTotal_open());
        assertEquals(1, counts.getTotal_completed());
    }

    @Test
    public void projectReportPerRange() {
        ArrayList<ModelProjectDetal> week = db.getPieChartDataOfReportFragmane("Last 7 days");
        assertEquals(2, week.size());
        Map<String, ModelProjectDetal> byName = new LinkedHashMap<>();
        for (ModelProjectDetal row : week) {
            byName.put(row.getProjectname(), row);
        }
        // Over the last 7 days, Alpha has 1.5 HOUR and Beta 2 HOUR, out of 3.5 in all. That gives
        // 1.5/3.5 = 42.86% and 2/3.5 = 57.14%.
        assertEquals(3 * HOUR / 2, byName.get("Alpha").getDefference());
        assertEquals(42.86, byName.get("Alpha").getTotal_percentage(), 0.01);
        assertEquals(57.14, byName.get("Beta").getTotal_percentage(), 0.01);

        // "Today" holds only Alpha's two sessions, so there is one row. "Lifetime" adds the Review
        // session, for 2.5 HOUR.
        assertEquals(1, db.getPieChartDataOfReportFragmane("Today").size());
        for (ModelProjectDetal row : db.getPieChartDataOfReportFragmane("Lifetime")) {
            if (row.getProjectname().equals("Alpha")) {
                assertEquals(5 * HOUR / 2, row.getDefference());
            }
        }
        // The earliest start within the last 7 days is yesterday's Beta session at 14:00.
        assertEquals(yesterday + 14 * HOUR, db.getLifetimeData("Last 7 days").getStarttime());
    }

    @Test
    public void daysWithTotalsAndOneDaysBreakdown() {
        LinkedHashMap<Integer, date_model> days = db.getBarChartDateList("Last 30 days");
        // The last 30 days have sessions on three distinct dates (today, yesterday and ten days
        // ago). The last 7 days leave out the oldest one, giving 2.
        assertEquals(3, days.size());
        Map<String, Long> totals = new LinkedHashMap<>();
        for (date_model d : days.values()) {
            totals.put(d.getDate(), d.getDifference());
        }
        assertEquals(Long.valueOf(2 * HOUR), totals.get(day(yesterday)));
        assertEquals(Long.valueOf(3 * HOUR / 2), totals.get(day(today)));
        assertEquals(2, db.getBarChartDateList("Last 7 days").size());

        ArrayList<ModelProjectDetal> breakdown = db.getBarChartDataOfReportFragmane_DetailOfDay(day(yesterday));
        assertEquals(1, breakdown.size());
        assertEquals("Beta", breakdown.get(0).getProjectname());
        // Yesterday has only Beta, so it takes 100%. The bar value is in hours: Beta's 2-hour
        // session gives 2f.
        assertEquals(100.0, breakdown.get(0).getTotal_percentage(), 0.01);
        LinkedHashMap<Integer, color_model> bars = db.getBarChartDataFromDate(day(yesterday));
        assertEquals(2f, bars.get(0).getValue(), 0.001f);

        LinkedHashMap<String, Long> dayTotals = db.getTotalDuration();
        // Today's total is Alpha's 1 + 0.5 hours.
        assertEquals(Long.valueOf(3 * HOUR / 2), dayTotals.get(day(today)));
    }

    @Test
    public void durationReportDailyWeeklyMonthly() {
        LinkedHashMap<Integer, data_model> daily = db.getProjectDurationReport("Lifetime", a, "Daily");
        // Alpha's lifetime daily series runs oldest first. Entry 0 is ten days ago, and entry 1 is
        // today with 1.5 hours as a float. The on-click report gives the same day in milliseconds.
        assertEquals(2, daily.size());
        assertEquals(day(tenDaysAgo), daily.get(0).getDate());
        assertEquals(1.5f, daily.get(1).getValue(), 0.001f);
        assertEquals(3 * HOUR / 2, db.getDurationReportOnClickReport("Daily", a, day(today)));

        // Ten days apart always spans two different weeks. Whether they share a month depends on
        // today's date, so the expected monthly count is worked out from the two MM-yyyy keys, and
        // the last entry must be the current month.
        assertEquals(2, db.getProjectDurationReport("Lifetime", a, "Weekly").size());
        LinkedHashMap<Integer, data_model> monthly = db.getProjectDurationReport("Lifetime", a, "Monthly");
        boolean sameMonth = Constant.getStandardDate(tenDaysAgo, "MM-yyyy").equals(Constant.getStandardDate(today, "MM-yyyy"));
        assertEquals(sameMonth ? 1 : 2, monthly.size());
        assertEquals(Constant.getStandardDate(today, "MM-yyyy"), monthly.get(monthly.size() - 1).getDate());
        assertEquals(1, db.getProjectDurationReport("Today", a, "Daily").size());
    }

    @Test
    public void weekdayStatisticsAndReminders() {
        LinkedHashMap<Integer, StatisticsRowDBModel> week = db.getWeekDataByProjectPer(a);
        // The statistics map is keyed by weekday index with Sunday at 0, which is why 1 is
        // subtracted from DAY_OF_WEEK.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(100f, week.get(weekday).getValues(), 0.01f);

        // A reminder and its weekday rows are tied together by the id "7". getAll joins the days
        // of one reminder into the text "2,4".
        NotificationsTable reminder = new NotificationsTable("7", "Standup", today + 9 * HOUR);
        db.addNotification(reminder);
        db.addNotificationDays(new NotificationDays("7", 2));
        db.addNotificationDays(new NotificationDays("7", 4));
        assertEquals("Standup", db.getAll().get(0).getNotificationsTable().getName());
        assertEquals("2,4", db.getAll().get(0).getDays());
    }
}
