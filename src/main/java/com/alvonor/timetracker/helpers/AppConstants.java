/*
 * Static helpers used across screens: short toasts, time and number formatting, Calendar date
 * arithmetic, and intents for web links, email feedback and sharing, plus two rating dialogs built
 * with the RatingDialog library. The rating dialogs record the user's choice through AppPreference
 * and pass written feedback to EmailUs. A form submitted in showDialogRateAction sets the flag
 * that later makes showDialog show only a toast. The date helpers work in the device's default
 * time zone and return epoch milliseconds or Calendar objects. The field validators focus the
 * failing EditText and report the message as a toast.
 */
package com.alvonor.timetracker.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.alvonor.timetracker.BuildConfig;
import com.alvonor.timetracker.MyApplication;
import com.alvonor.timetracker.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppConstants {
    public static final int TIMELINECODE = 1001, ALL_PROJECT_CODE = 2001, ADD_PROJECT = 2002;
    public static final String RECEIVER = "receiverKEy";
    public static final String PROJECT_ID = "ProjectId";
    public static final String START_DATE = "StartDate";
    public static final String TASK_ID = "TaskId";
    public static final String ISCHANGE = "ISCHANGE";
    /**
     * Base store address; both rating dialogs append the package name to it.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String title = "Support us by giving rate and your precious review !!\nIt will take few seconds only.";

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Follows the system 24-hour setting, not the app preference. The 12-hour pattern ends with the
     * AM/PM marker.
     */
    public static String systemformattedTime(long time) {
        // A new SimpleDateFormat is built on each call, in the default locale and time zone:
        // 14:05:09 gives "14:05:09", or "02:05:09 PM" in an English locale.
        Date myDate = new Date(time);
        SimpleDateFormat simpledateformat = null;
        if (android.text.format.DateFormat.is24HourFormat(MyApplication.getAppContext())) {
            simpledateformat = new SimpleDateFormat("HH:mm:ss");
        } else {
            simpledateformat = new SimpleDateFormat("hh:mm:ss a");
        }
        return simpledateformat.format(myDate);
    }

    public static String getVersion(Context ctx) {
        String version = "";
        try {
            // If the package lookup fails, the version stays empty and the result is just "Version
            // ".
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Version " + version;
    }

    public static void openUrl(Context context, String strDomain) {

        Uri uri = Uri.parse(strDomain);
        Intent goToWebSite = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it. NEW_DOCUMENT
        // together with MULTIPLE_TASK opens the viewer in a task of its own each time.
        goToWebSite.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // When no installed app handles the URI, a toast is shown instead of the exception
        // propagating.
        try {
            context.startActivity(goToWebSite);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No suitable app found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The mailto selector limits the chooser to email apps, while the address, subject and body
     * ride on the outer intent. Having no email app shows a toast; any other failure ends silently.
     */
    public static void EmailUs(String strComment, final Activity activity) {
        try {
            String modelName = Build.MODEL;
            String manufacturerName = Build.MANUFACTURER;
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));
            Intent i = new Intent(Intent.ACTION_SENDTO);
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - Time Tracker - Track Productive Hours(" + "(" + activity.getPackageName() + ")");
            // The body is the user's text, a blank line, then manufacturer, model, Android release
            // and app version, one per line.
            i.putExtra(Intent.EXTRA_TEXT, strComment + "\n" + "\n" + "Device Manufacturer : " + manufacturerName + "\nDevice Model : " + modelName + "\nAndroid Version : " + Build.VERSION.RELEASE + "\nApp Version : " + BuildConfig.VERSION_NAME);
            i.setSelector(selectorIntent);
            // Started for a result with request code 9, so the outcome returns to this activity's
            // onActivityResult.
            activity.startActivityForResult(i, 9, null);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No suitable app found", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    public static void showDialogRateAction(Activity mainActivity) {
        mainActivity.getSharedPreferences("com.alvonor.timetracker", Context.MODE_PRIVATE);
        // Unlike showDialog, this dialog always shows without checking ShowNever. It also uses
        // threshold 5, the round launcher icon and black and white text colours.
        RatingDialog ratingDialog = new RatingDialog.Builder(mainActivity)
                .session(1)
                .title(title)
                .threshold(5)
                .icon(mainActivity.getResources().getDrawable(R.mipmap.ic_launcher_round))
                .titleTextColor(R.color.black)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.black)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(playStoreUrl + mainActivity.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // Submitting the form sets both the rate-us action and ShowNever, so later
                        // showDialog calls only toast. The feedback text is then forwarded as an
                        // email.
                        AppPreference.setRateUsAction(mainActivity, true);
                        AppPreference.setShowNever(mainActivity, true);
                        EmailUs(feedback, mainActivity);
                    }
                }).build();

        ratingDialog.show();
    }

    public static void showDialog(Activity mainActivity) {
        mainActivity.getSharedPreferences("com.alvonor.timetracker", Context.MODE_PRIVATE);
        // Threshold 4 and the text_title colour set this dialog apart from showDialogRateAction.
        RatingDialog ratingDialog = new RatingDialog.Builder(mainActivity)
                .session(1)
                .title(title)
                .threshold(4)
                .icon(mainActivity.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.text_title)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.text_title)
                .negativeButtonTextColor(R.color.text_title)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(playStoreUrl + mainActivity.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        // Only the rate-us action is recorded here; ShowNever is left unchanged,
                        // so this dialog can appear again.
                        AppPreference.setRateUsAction(mainActivity, true);
                        EmailUs(feedback, mainActivity);
                    }
                })
                .build();

        // Once ShowNever is set, for example by showDialogRateAction's form, this method shows a
        // toast instead of the dialog.
        if (AppPreference.ShowNever(mainActivity)) {
            Toast.makeText(mainActivity, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }
    }

    public static void shareapp(Activity mainActivity) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Time Tracker - Track Productive Hours");
            // The message ends with the store address built from this package name, so the link
            // points at this app.
            String shareMessage = "Time Tracker - Track Productive Hours \n" + "Track how much time you spend on different activities and tasks during the day." + "\n- Split your work/tasks into sessions of focus followed by short breaks" + "\n- View most productive tasks and activities with chart and statistics \n- Set multiple reminder notifications for your upcoming project or task" + " \n\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            mainActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception ex) {
            Log.d("", ex.toString());
        }
    }

    public static String getUniqueId() {
        // A random version-4 UUID of 36 characters, hyphens included.
        return UUID.randomUUID().toString();
    }

    public static void setEditTextSelection(final EditText editText) {
        if (editText != null) {
            // Posting defers the move until the view's message queue runs, after any text set in
            // the same pass is in place, so the cursor lands at the end of that text. A null view
            // is ignored.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                }
            });
        }
    }

    /**
     * Returns true when the field passes. It returns false if isInvalid is set, after focusing the
     * field and toasting the message. It also returns false, with no feedback, when editText or
     * errorMessage is null.
     */
    public static boolean isNotValid(Context context, boolean isInvalid, EditText editText, String errorMessage) {
        if (editText != null && errorMessage != null) {
            if (isInvalid) {
                requestFocusAndError(context, editText, errorMessage);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public static boolean isNotEmpty(Context context, EditText editText, String errorMessage) {
        if (editText != null && errorMessage != null) {
            // The text is trimmed first, so a field holding only spaces counts as empty; an empty
            // field is focused and the message is toasted.
            if (editText.getText().toString().trim().isEmpty()) {
                requestFocusAndError(context, editText, errorMessage);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The message goes to a toast, not to the field's error indicator.
     */
    public static void requestFocusAndError(Context context, EditText editText, String errorMessage) {
        editText.requestFocus();
        toastShort(context, errorMessage);
    }

    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The given view's token identifies the window whose keyboard is closed, so the view must
        // belong to that window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static String getFormattedPriceEdit(double price) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        // US symbols force a dot as the decimal separator, with up to two decimals and no
        // grouping: 1234.567 gives "1234.57", and 5.0 gives "5".
        DecimalFormat df = new DecimalFormat("#0.##", symbols);
        return df.format(price);
    }

    public static String getFormattedPrice(double price) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        // Same rounding with comma grouping: 1234.5 gives "1,234.5".
        DecimalFormat df = new DecimalFormat("#,##0.##", symbols);
        return df.format(price);
    }

    public static String getSearchableTextPattern(String text) {
        // Lowercases the text and wraps it in % signs, so "Work" becomes "%work%". A null text
        // throws NullPointerException.
        return "%" + text.toLowerCase() + "%";
    }

    public static long getCurrentDateInMillis() {
        Calendar c = Calendar.getInstance();
        return c.getTimeInMillis();
    }

    public static String getFormattedDate(long time, java.text.DateFormat formatter) {
        Date myDate = new Date(time);

        return formatter.format(myDate);
    }

    public static String getFormattedDate(long time, String format) {
        Date myDate = new Date(time);
        // The pattern is parsed on each call, in the default locale and time zone; an invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(myDate);
    }

    public static long getMonthOnly(long dateInMillis) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        // Midnight on the first of the month is the anchor for the month arithmetic below.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(calendar.getTimeInMillis());
        // Adding a month and then subtracting a day lands on the month's last day at midnight: 15
        // March 10:30 → 1 March 00:00 → 1 April → 31 March 00:00. February gives the 28th or the
        // 29th.
        lastDate.add(Calendar.MONTH, 1);
        lastDate.add(Calendar.DATE, -1);

        return lastDate.getTimeInMillis();
    }

    public static long getDateOnly(long dateInMillis) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        // Clears the time of day in the default time zone: 15 March 10:30:12.345 becomes 15 March
        // 00:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public static Calendar getWeekFirstDate(long dateInMillis, int dayOfWekk) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);

        // dayOfWekk takes Calendar constants, from 1 for SUNDAY to 7 for SATURDAY. Only the
        // weekday changes: the week and time of day of the input are kept. The result can
        // therefore fall before or after the input, depending on the Calendar's locale week start.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWekk);

        return calendar;
    }

    public static Calendar getWeekLastDate(long dateInMillis) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        // Six days after the given date with the same time of day, so a Monday start gives the
        // Sunday that closes a seven-day week.
        calendar.add(Calendar.DATE, 6);
        return calendar;
    }

    public static ArrayList<Integer> imageList() {
        // Each image pairs by index with the entry at the same position in TitleList; both lists
        // hold three items in matching order.
        ArrayList<Integer> image = new ArrayList<>();
        image.add(R.drawable.pro_ads_free);
        image.add(R.drawable.pro_backup);
        image.add(R.drawable.pro_onetime);
        return image;
    }

    public static ArrayList<String> TitleList() {
        ArrayList<String> title = new ArrayList<>();
        title.add("ADS Free Version");
        title.add("Backup and Restore");
        title.add("One time purchase");
        return title;
    }
}
