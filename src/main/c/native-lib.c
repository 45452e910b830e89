/* native-lib: JNI strings for DemoDB (SQL fragments the Java completes), AdConstant (ad unit ids) and ZipUnzipDispose (backup zip password). */
#include <jni.h>

#define S(cls, name, text) JNIEXPORT jstring JNICALL Java_com_alvonor_timetracker_##cls##_##name(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, text); }
#define DAY(col) "date(" col "/1000,'unixepoch','localtime')"

S(helpers_AdConstant, strADBANNER, "timetracker-banner")
S(helpers_AdConstant, strAdNative, "timetracker-native")
S(helpers_AdConstant, strADFULL, "timetracker-full")
S(backupRestore_ZipUnzipDispose, strZipPassword, "timetracker-backup")

/* date filters: a whole where clause on the local day of a session */
S(db_DemoDB, Today, " where " DAY("starttime") " = date('now','localtime') ")
S(db_DemoDB, lastseven, " where " DAY("starttime") " >= date('now','localtime','-6 days') ")
S(db_DemoDB, last30, " where " DAY("starttime") " >= date('now','localtime','-29 days') ")
S(db_DemoDB, last180, " where " DAY("starttime") " >= date('now','localtime','-179 days') ")
S(db_DemoDB, last365, " where " DAY("starttime") " >= date('now','localtime','-364 days') ")

/* one row per project, task and local day */
S(db_DemoDB, getAllTimelineProjectsList1,
  "select projectMas.pname pname, max(pd.endtime) endtime, sum(pd.endtime-pd.starttime) diffMilli, pd.pid pid, pd.tid tid,"
  " ifnull(taskMas.taskname,'') taskname, taskMas.is_done is_done, projectMas.color color"
  " from projectDetail as pd join projectMas on projectMas.pid = pd.pid left join taskMas on taskMas.tid = pd.tid"
  " group by " DAY("pd.starttime") ", pd.pid, pd.tid ")
S(db_DemoDB, getPerticularProjectsDetails1,
  "select pd.id id, pd.tid tid, pd.pid pid, pd.starttime starttime, pd.endtime endtime, projectMas.pname pname,"
  " taskMas.taskname taskname, pd.endtime-pd.starttime diff, taskMas.is_done is_done"
  " from projectDetail as pd join projectMas on projectMas.pid = pd.pid left join taskMas on taskMas.tid = pd.tid where pd.pid = ")
S(db_DemoDB, getAllTasksList1,
  "select taskMas.pid pid, taskMas.tid tid, projectMas.pname pname, taskMas.taskname taskname, taskMas.is_done is_done,"
  " ifnull(sum(pd.endtime-pd.starttime),0) diffMilli, max(pd.endtime) endtime"
  " from taskMas join projectMas on projectMas.pid = taskMas.pid left join projectDetail as pd on pd.tid = taskMas.tid where taskMas.pid = ")
S(db_DemoDB, getAllTasksListByTID1,
  "select taskMas.pid pid, taskMas.tid tid, projectMas.pname pname, taskMas.taskname taskname, taskMas.is_done is_done,"
  " ifnull(sum(pd.endtime-pd.starttime),0) diffMilli, max(pd.endtime) endtime"
  " from taskMas join projectMas on projectMas.pid = taskMas.pid left join projectDetail as pd on pd.tid = taskMas.tid where taskMas.pid = ")
S(db_DemoDB, getAllRunningProject1, "select * from projectMas where is_running = 1")
S(db_DemoDB, getDiffTimeOfProject1,
  "select sum(pd.endtime-pd.starttime) diffMilli from projectMas join projectDetail as pd on pd.pid = projectMas.pid where pd.tid = ")
S(db_DemoDB, getProjectDataWithOpenAndCompleted1,
  "select count(*) totalTask, ifnull(sum(is_done = 0),0) totalOpen, ifnull(sum(is_done = 1),0) totalDone from taskMas where pid = ")
S(db_DemoDB, getDiffTimeOfProjectIntoStatistic1, "select ifnull(sum(endtime-starttime),0) diffMilli from projectDetail where pid = ")

/* per project: datediff ms and its percent share of the total */
S(db_DemoDB, getPieChartDataOfReportFragmane1,
  "select pname, datediff, color, round(datediff*100.0/totalProj,2) totalper from (select projectMas.pname pname,"
  " sum(pd.endtime-pd.starttime) datediff, (select sum(endtime-starttime) from projectDetail ")
S(db_DemoDB, geteProjectTrackedDailogsData1,
  "select projectMas.pname pname, sum(pd.endtime-pd.starttime) datediff, projectMas.color color"
  " from projectMas left join projectDetail as pd on pd.pid = projectMas.pid ")
S(db_DemoDB, geteTaskTrackedDailogsData1,
  "select taskMas.taskname taskname, projectMas.color color, sum(pd.endtime-pd.starttime) datediff"
  " from taskMas join projectMas on projectMas.pid = taskMas.pid join projectDetail as pd on pd.tid = taskMas.tid ")
S(db_DemoDB, getTotalDuration1,
  "select " DAY("starttime") " startime, sum(endtime-starttime) diffMilli from projectDetail group by " DAY("starttime"))
S(db_DemoDB, getBarChartDateList1,
  "select pd.pid pid, " DAY("pd.starttime") " starttime, projectMas.color color, sum(pd.endtime-pd.starttime) datediff"
  " from projectDetail as pd join projectMas on projectMas.pid = pd.pid ")
/* bar values in hours */
S(db_DemoDB, getBarChartDataFromDate1,
  "select datediff/3600000.0 totalvalue, color from (select sum(pd.endtime-pd.starttime) datediff,"
  " (select sum(endtime-starttime) from projectDetail where " DAY("starttime") " =")
S(db_DemoDB, getBarChartDataOfReportFragmane_1DetailOfDay1,
  "select pname, datediff, color, round(datediff*100.0/totalProj,2) totalper from (select projectMas.pname pname,"
  " sum(pd.endtime-pd.starttime) datediff, (select sum(endtime-starttime) from projectDetail where " DAY("endtime") " =")
/* weekno 0-6 (0 = Sunday), totalper = percent of the week */
S(db_DemoDB, getWeekDataByProjectPer1,
  "select cast(strftime('%w',endtime/1000,'unixepoch','localtime') as integer) weekno, datediff*100.0/totalProj totalper"
  " from (select sum(pd.endtime-pd.starttime) datediff, (select sum(endtime-starttime) from projectDetail where " DAY("endtime") ">=")
S(db_DemoDB, getProjectDurationReport1,
  "select datemonth, datediff/3600000.0 totalvalue from (select sum(pd.endtime-pd.starttime) datediff, max(pd.endtime) endtime,")
S(db_DemoDB, getDurationReportOnClickReport1, "select sum(endtime-starttime) datediff from projectDetail where pid = ")

/* reminders with their one-based day ids joined by commas */
S(db_DemoDB, getAll1,
  "select n.id id, n.name name, n.time time, n.everyDay everyDay, ifnull(group_concat(d.dayId),'') days"
  " from notificationsData as n left join notificationDays as d on d.notitificationId = n.id group by n.id")
