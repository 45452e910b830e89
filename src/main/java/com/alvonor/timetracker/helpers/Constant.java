/*
 * Static helpers shared across the app: they turn epoch milliseconds into display text
 * (clock-style durations, dates, and times in the user's 12- or 24-hour setting), parse such text
 * back into milliseconds, map color codes to color resources, hand out increasing record IDs,
 * build paths for backup zips and temp folders, and show a toast or a permission dialog. Each
 * parse helper prints its ParseException and then returns 0, or returns the original text in the
 * case of the string-to-string converters, when the text does not match its pattern.
 * DATE_FORMAT_STANDARD, mainDateFormate and mainDateTimeFormate are not final, so code that
 * reassigns them changes later calls that read them, such as StringToStringFormate. getID is the
 * only method that writes shared state, lastID, and it does so under the class lock.
 */
package com.alvonor.timetracker.helpers;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alvonor.timetracker.R;
import com.alvonor.timetracker.databinding.DialogPermissionBinding;
import com.alvonor.timetracker.interfaces.EditRecordDialogListner;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Constant {
    public static final String DB_NAME = "TimeTracking.db";
    /**
     * Milliseconds in one hour (60 × 60 × 1000); dividing a duration by it gives hours as a
     * double, e.g. 5,400,000 ms / 3.6e6 = 1.5.
     */
    public static final double MILLIS_DIVIDER = 3.6e+6;
    public static  String DATE_FORMAT_STANDARD = "yyyy-MM-dd";
    public final static int CLICK_TYPE_ROW = 1;
    public final static int CLICK_TYPE_BTN = 2;
    public static  String mainDateFormate = "MMM dd,yyyy";
    public static String mainDateTimeFormate = "dd/MM/yyyy hh:mm:ss";
    public static final int RECORD_UPDATE = 0;
    public static final int RECORD_ADD = 1;
    public static final int DB_VERSION = 1;
    public static final int REQUEST_CODE_DETAIL = 1002;
    /**
     * hh counts 01 to 12 and needs the a (AM/PM) marker to tell morning from evening; HOUR_24 uses
     * HH, which counts 00 to 23.
     */
    public final static String HOUR_12 = "hh:mm a";
    public final static String HOUR_24 = "HH:mm";

    /**
     * Zone, locale and pattern all come from the passed DateFormat, so the same millis can read
     * differently depending on the caller's formatter.
     */
    public static String getFormattedDate(long timedate, DateFormat dateFormat) {
        return dateFormat.format(new Date(timedate));
    }

    /**
     * Hours are the total count and do not wrap at 24, while minutes and seconds are remainders.
     * Example: 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, so "01:02:05";
     * 90,000,000 ms gives "25:00:00". %02d is only a minimum width, so 100 or more hours print
     * with three digits.
     */
    public static String getFormatedTime(long milliis) {

        return String.format("%02d:%02d:%02d",
                MILLISECONDS.toHours(milliis),
                MILLISECONDS.toMinutes(milliis) - HOURS.toMinutes(MILLISECONDS.toHours(milliis)),
                MILLISECONDS.toSeconds(milliis) - MINUTES.toSeconds(MILLISECONDS.toMinutes(milliis)));
    }



    /**
     * Formats and then parses back, so the result is simply the total whole hours, not capped at
     * 23; 3,725,000 ms gives 1.
     */
    public static int getFormatedTimeHour(long milliis) {

        String timeFormated = String.format("%02d",
                MILLISECONDS.toHours(milliis));
        return Integer.parseInt(timeFormated);
    }
    /**
     * Minutes left over after whole hours, 0 to 59 for non-negative input; 3,725,000 ms gives 2.
     */
    public static int getFormatedTimeMin(long milliis) {

        String timeFormated = String.format("%02d",
                MILLISECONDS.toMinutes(milliis) - HOURS.toMinutes(MILLISECONDS.toHours(milliis)));
        return Integer.parseInt(timeFormated);
    }
    /**
     * Seconds left over after whole minutes, 0 to 59 for non-negative input; 3,725,000 ms gives 5.
     */
    public static int getFormatedTimeSec(long milliis) {

        String timeFormated = String.format("%02d",
                MILLISECONDS.toSeconds(milliis) - MINUTES.toSeconds(MILLISECONDS.toMinutes(milliis)));

        return Integer.parseInt(timeFormated);
    }

    /**
     * Unlike getFormatedTime, hours wrap at 24 and seconds appear only when the hour part is 0.
     * Examples: 125,000 ms gives "02min 05sec"; 3,900,000 ms gives "1hr 05min"; 36,000,000 ms
     * gives "10hrs 00min"; 90,000,000 ms (25 h) wraps to "1hr 00min", and 86,400,000 ms (24 h) to
     * "00min 00sec".
     */
    public static String convertMillisToHMmSs(long millis) {

        long seconds = (millis / 1000) % 60;
        long minutes = ((millis / 1000) / 60) % 60;
        long hours = ((millis / 1000) / 3600) % 24;

        String timeFormated = "";

        if (hours == 0) {
            timeFormated = String.format("%02dmin %02dsec",
                    minutes, seconds);

        } else if (hours <= 9) {
            // Hours 1 to 9 get no zero padding and the singular "hr"; 10 to 23 fall to the
            // "%02dhrs" branch below.
            timeFormated = String.format("%dhr %02dmin",
                    hours, minutes);
        } else {
            timeFormated = String.format("%02dhrs %02dmin",
                    hours, minutes);

        }
        return timeFormated;
    }
    /**
     * Current time cut to the whole second, so a reading ending in .123 s becomes .000;
     * PunchNotificationListener uses this as the stop time of a running project.
     */
    public static long getNewTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Uses its own "MMM dd,yyyy" literal, so its output stays the same even if mainDateFormate is
     * reassigned. Month names come from the default locale.
     */
    public static String getFromatedDate(long milliis) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyyy");

        return sdf.format(new Date(milliis));
    }

    /**
     * The caller supplies the pattern, for example DATE_FORMAT_STANDARD for yyyy-MM-dd text; an
     * invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getStandardDate(long milliis,String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(milliis));
    }


    /**
     * The 12/24-hour choice is read on each call; getreverseMilliseconds reads the same setting,
     * so a string made here parses back only while that setting is unchanged.
     */
    public static String getFromatedTimeForAddRecord(Context context, long milliis) {
        SimpleDateFormat sdf = new SimpleDateFormat(AppPreference.Is24HourFormat(context) ? "HH:mm:ss" : "hh:mm:ss a");
        return sdf.format(new Date(milliis));
    }

    /**
     * Always 12-hour without seconds, whatever the user setting.
     */
    public static String getFromatedTimeForCalender(long milliis) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(new Date(milliis));
    }


    /**
     * Always 24-hour with seconds; getreverseMilliseconds1 is its parsing counterpart.
     */
    public static String getFromatedTimeForAddRecord1(long milliis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(milliis));
    }

    /**
     * The text holds only a time, so SimpleDateFormat takes the date fields from the epoch day;
     * the result is local midnight of that day plus the time of day in the default zone, which is
     * negative in zones east of UTC. Text made under the other 12/24-hour setting either fails to
     * parse, giving 0, or, as with "02:30:00 PM" read by HH:mm:ss, has only its leading part
     * parsed with the PM ignored, since parse(String) does not require all of the text to be used.
     */
    public static long getreverseMilliseconds(Context context, String timeforAddRecord) {

        SimpleDateFormat sdf_date = new SimpleDateFormat(AppPreference.Is24HourFormat(context) ? "HH:mm:ss" : "hh:mm:ss a");

        long datetime = 0;
        try {
            datetime = sdf_date.parse(timeforAddRecord).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;

    }
    /**
     * Gives the same epoch-day result as getreverseMilliseconds, but always with the 24-hour
     * pattern that getFromatedTimeForAddRecord1 writes; text that does not parse gives 0.
     */
    public static long getreverseMilliseconds1(String timeforAddRecord) {
        SimpleDateFormat sdf_date = new SimpleDateFormat("HH:mm:ss");
        long datetime = 0;
        try {
            datetime = sdf_date.parse(timeforAddRecord).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }
    /**
     * Parses full date-and-time text with a 12-hour clock and AM/PM marker, reading month names in
     * the default locale; text that does not match gives 0.
     */
    public static long getmilli(String timeforAddRecord) {
        SimpleDateFormat sdf_date = new SimpleDateFormat("MMM dd,yyyy hh:mm:ss a");
        long datetime = 0;
        try {
            datetime = sdf_date.parse(timeforAddRecord).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }
    /**
     * Returns local midnight at the start of the given day, undoing getFromatedDate except that
     * the time of day is lost; text that does not match gives 0.
     */
    public static long getmillies(String date) {
        SimpleDateFormat sdf_date = new SimpleDateFormat("MMM dd,yyyy");
        long milli = 0;
        try {
            milli = sdf_date.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milli;
    }


    /**
     * Same time of day one calendar day back, in the default zone.
     */
    public static Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }


    public static String getYesterdayDateString() {

        return new SimpleDateFormat("MMM dd,yyyy").format(yesterday());

    }

    /**
     * day counts back from now, so 0 is today and a negative value moves forward; the "dd, MMM yy"
     * output differs from the other date helpers here.
     */
    public static String getPreviesDates(int day) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -day);
        Date date = cal.getTime();
        return new SimpleDateFormat("dd, MMM yy").format(date);
    }


    /**
     * Same pattern as getFromatedDate, applied to the current time.
     */
    public static String getTodaysDate() {

        return new SimpleDateFormat("MMM dd,yyyy").format(new Date());

    }

    /**
     * Today as "dd MMM yyyy", the same pattern getReportedDate applies to a given time.
     */
    public static String getTodaysDateinFullFormate() {

        return new SimpleDateFormat("dd MMM yyyy").format(new Date());

    }
    public static String getReportedDate(long milliiss) {

        return new SimpleDateFormat("dd MMM yyyy").format(new Date(milliiss));

    }

    /**
     * The output pattern is mainDateFormate, a non-final static, so it follows whatever value that
     * field holds when this is called. Text that does not parse is returned as it is.
     */
    public static String StringToStringFormate(String currentFormat, String dateStr) {
        SimpleDateFormat formatFrom = new SimpleDateFormat(currentFormat);
        SimpleDateFormat formatTo = new SimpleDateFormat(mainDateFormate);
        Date date = null;
        try {
            date = formatFrom.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? dateStr : formatTo.format(date);
    }

    /**
     * Builds a new 34-entry list on every call, where index i holds the resource color(i + 1);
     * getColorCode reads codes 20 to 33 from it.
     */
    public static ArrayList<Integer> getcolorlist(Context context) {
        ArrayList<Integer> colorlist = new ArrayList<>();
        colorlist.add(0, context.getResources().getColor(R.color.color1));
        colorlist.add(1, context.getResources().getColor(R.color.color2));
        colorlist.add(2, context.getResources().getColor(R.color.color3));
        colorlist.add(3, context.getResources().getColor(R.color.color4));
        colorlist.add(4, context.getResources().getColor(R.color.color5));
        colorlist.add(5, context.getResources().getColor(R.color.color6));
        colorlist.add(6, context.getResources().getColor(R.color.color7));
        colorlist.add(7, context.getResources().getColor(R.color.color8));
        colorlist.add(8, context.getResources().getColor(R.color.color9));
        colorlist.add(9, context.getResources().getColor(R.color.color10));
        colorlist.add(10, context.getResources().getColor(R.color.color11));
        colorlist.add(11, context.getResources().getColor(R.color.color12));
        colorlist.add(12, context.getResources().getColor(R.color.color13));
        colorlist.add(13, context.getResources().getColor(R.color.color14));
        colorlist.add(14, context.getResources().getColor(R.color.color15));
        colorlist.add(15, context.getResources().getColor(R.color.color16));
        colorlist.add(16, context.getResources().getColor(R.color.color17));
        colorlist.add(17, context.getResources().getColor(R.color.color18));
        colorlist.add(18, context.getResources().getColor(R.color.color19));
        colorlist.add(19, context.getResources().getColor(R.color.color20));
        colorlist.add(20, context.getResources().getColor(R.color.color21));
        colorlist.add(21, context.getResources().getColor(R.color.color22));
        colorlist.add(22, context.getResources().getColor(R.color.color23));
        colorlist.add(23, context.getResources().getColor(R.color.color24));
        colorlist.add(24, context.getResources().getColor(R.color.color25));
        colorlist.add(25, context.getResources().getColor(R.color.color26));
        colorlist.add(26, context.getResources().getColor(R.color.color27));
        colorlist.add(27, context.getResources().getColor(R.color.color28));
        colorlist.add(28, context.getResources().getColor(R.color.color29));
        colorlist.add(29, context.getResources().getColor(R.color.color30));
        colorlist.add(30, context.getResources().getColor(R.color.color31));
        colorlist.add(31, context.getResources().getColor(R.color.color32));
        colorlist.add(32, context.getResources().getColor(R.color.color33));
        colorlist.add(33, context.getResources().getColor(R.color.color34));


        return colorlist;
    }


    /**
     * Codes 0 to 33 map to color(code + 1), as in getcolorlist. Any other code falls back to color7,
     * the same color as code 6.
     */
    public static int getColorCode(Context context, int colorcode) {
        switch (colorcode) {
            case 0:
                return context.getResources().getColor(R.color.color1);
            case 1:
                return context.getResources().getColor(R.color.color2);
            case 2:
                return context.getResources().getColor(R.color.color3);
            case 3:
                return context.getResources().getColor(R.color.color4);
            case 4:
                return context.getResources().getColor(R.color.color5);
            case 5:
                return context.getResources().getColor(R.color.color6);
            case 6:
                return context.getResources().getColor(R.color.color7);
            case 7:
                return context.getResources().getColor(R.color.color8);
            case 8:
                return context.getResources().getColor(R.color.color9);
            case 9:
                return context.getResources().getColor(R.color.color10);
            case 10:
                return context.getResources().getColor(R.color.color11);
            case 11:
                return context.getResources().getColor(R.color.color12);
            case 12:
                return context.getResources().getColor(R.color.color13);
            case 13:
                return context.getResources().getColor(R.color.color14);
            case 14:
                return context.getResources().getColor(R.color.color15);
            case 15:
                return context.getResources().getColor(R.color.color16);
            case 16:
                return context.getResources().getColor(R.color.color17);
            case 17:
                return context.getResources().getColor(R.color.color18);
            case 18:
                return context.getResources().getColor(R.color.color19);
            case 19:
                return context.getResources().getColor(R.color.color20);

            default:
                // Codes 20 to 33 index a freshly built getcolorlist, so each such call resolves
                // all 34 colors to return one.
                return colorcode > 19 && colorcode < 34 ? getcolorlist(context).get(colorcode) : context.getResources().getColor(R.color.color7);
        }

    }
    /**
     * Last ID returned by getID; it starts at 0 in each process, so after a restart IDs follow the
     * clock again.
     */
    private static long lastID;

    /**
     * Uses the wall clock, moved on by one where two calls fall within the same millisecond, so
     * entries stored back to back (a session split per day) get distinct IDs.
     */
    public static synchronized long getID() {

        // Example: the clock reads 1,000 and lastID is 1,000, so the ID is 1,001; a second call
        // still at 1,000 gives 1,002, and a later reading of 1,005 gives 1,005. If the clock steps
        // back, IDs still keep rising from lastID.
        long id = Math.max(System.currentTimeMillis(), lastID + 1);
        lastID = id;
        return id;
    }

    /**
     * The pattern is whatever AppPreference.getTimeFormat returns for this context at call time,
     * so the output follows that setting.
     */
    public static String getTimeFormatted(Context context, long timeInMillis) {
        String strPattern = AppPreference.getTimeFormat(context);
        return AppConstants.getFormattedDate(timeInMillis, strPattern);
    }

    /**
     * Picks the same 12/24-hour pattern with seconds as getFromatedTimeForAddRecord, but formats
     * through AppConstants.getFormattedDate.
     */
    public static String getTimeFormattedWithSeconds(final Context context, long timeInMillis) {

        return AppConstants.getFormattedDate(timeInMillis, AppPreference.Is24HourFormat(context) ? "HH:mm:ss" : "hh:mm:ss a");

    }

    /**
     * Converts yyyy-MM-dd text to the "MMM dd,yyyy" form. Text that does not parse is returned as
     * it is.
     */
    public static String getFomattedStringDate(String date) {
        Date dateObj = null;
        SimpleDateFormat sdf1 = null;
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
           dateObj = curFormater.parse(date);
             // Created only after a successful parse, so sdf1 is null exactly when dateObj is
             // null, which the return checks before using it.
             sdf1 = new SimpleDateFormat("MMM dd,yyyy");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateObj == null ? date : sdf1.format(dateObj);
    }




    public static final String DB_BACKUP_DIRECTORY = "TimeTrackerbackup";
    public static final String DB_BACKUP_FILE_NAME_PRE = "Backup";

    /**
     * Removes the "temp" folder that sits beside the databases folder; a missing folder or any
     * other failure is caught and printed, so exceptions do not reach the caller.
     */
    public static void deleteTempFile(Context context) {
        try {
            File zipFile = new File(getRootPath(context) + "/temp");
            deleteFolder(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * file must be an existing directory, otherwise listFiles returns null and the loop throws
     * NullPointerException. Children go first because File.delete removes only empty directories;
     * the boolean results of delete are not checked.
     */
    public static void deleteFolder(File file) {
        for (File childFile : file.listFiles()) {
            if (childFile.isDirectory()) {
                deleteFolder(childFile);
            } else {
                childFile.delete();
            }
        }
        file.delete();
    }

    /**
     * getDatabasePath resolves DB_NAME inside the app's databases folder whether or not the file
     * exists, and taking the parent twice yields the folder that contains databases.
     */
    public static String getRootPath(Context context) {
        File databaseDir = new File(context.getDatabasePath(Constant.DB_NAME).getParent());
        return databaseDir.getParent();
    }


    /**
     * A new timestamped name is made on each call, so calls in different seconds return different
     * paths; getLocalFileDir also creates the folder if needed.
     */
    public static String getLocalZipFilePath() {
        return getLocalFileDir() + File.separator + getBackupName();
    }

    /**
     * mkdir creates only the last folder level, so the external storage root must already exist;
     * the path is returned whether or not creation succeeded.
     */
    public static String getLocalFileDir() {
        File sdCardFile = new File(Environment.getExternalStorageDirectory() + "/" + DB_BACKUP_DIRECTORY);
        if (!sdCardFile.exists()) {
            sdCardFile.mkdir();
        }
        return sdCardFile.getAbsolutePath();
    }

    /**
     * Gives "Backup_" plus the current time as dd_MM_yyyy_hh_mm_ss plus ".zip"; hh is the 12-hour
     * field and no AM/PM marker is added.
     */
    public static String getBackupName() {

        return DB_BACKUP_FILE_NAME_PRE + "_" + getFileNameCurrentDateTime() + ".zip";
    }

    public static String getFileNameCurrentDateTime() {
        Date date = new Date(Calendar.getInstance().getTimeInMillis());

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy_hh_mm_ss");

        return dateFormat.format(date);
    }

    /**
     * Absolute path of the folder holding DB_NAME, one level below getRootPath.
     */
    public static String getDatabasePath(Context context) {
        File databaseDir = new File(context.getDatabasePath(Constant.DB_NAME).getParent());
        return databaseDir.getAbsolutePath();
    }
    public static final String PASSTID = "passingnew_tid";
    public static String PASSPID = "passing_pid";
    public static String PRIVACY_POLICY_URL = "https://apps.example/privacy-policy";
    public static String TERMS_OF_SERVICE_URL = "https://apps.example/terms-of-service";

    /**
     * mkdirs also creates any missing parents; the path is returned even if creation fails.
     */
    public static String getTempDirectory(Context mContext) {
        File internalStorage = new File(mContext.getFilesDir(), "temp");
        if (!internalStorage.exists()) {
            internalStorage.mkdirs();
        }
        return internalStorage.getAbsolutePath();
    }

    /**
     * Same timestamped name as getLocalZipFilePath, but placed in the internal temp folder from
     * getTempDirectory.
     */
    public static String getRemoteZipFilePath(Context context) {
        return getTempDirectory(context) + File.separator + getBackupName();
    }

    public static void toastShort(Context mContext, String massage) {
        Toast.makeText(mContext, massage, Toast.LENGTH_SHORT).show();
    }

    public static final int REQUEST_CODE_SIGN_IN = 1005;
    public static final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss");

    /**
     * Shows a full-width dialog with the BottomToDownTop window animation and a transparent window
     * background, so only the inflated layout draws. done calls setPositiveClick and cross calls
     * setNegativeClick, each before dismissing; a touch outside closes the dialog without calling
     * either listener method.
     */
    public static void openPermissionDialog(Context context, EditRecordDialogListner editRecordDialogListner) {
        DialogPermissionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission, null, false);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            if (dialog.getWindow() != null)
                dialog.getWindow().getAttributes().windowAnimations = R.style.BottomToDownTop;

            // Width spans the screen and height wraps the content, replacing the dialog window's
            // default size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRecordDialogListner.setPositiveClick();
                dialog.dismiss();
            }
        });
        binding.cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRecordDialogListner.setNegativeClick();
                dialog.dismiss();
            }
        });
    }

    public static String DISCLOSURE_DIALOG_DESC = "We would like to inform you regarding the 'Consent to Collection and Use Of Data'\n\nWe store your data on your device only, we don’t store them on our server.";
}
