/*
 * Routes a layout resource id and its inflated root view to the generated binding class for that
 * layout, and answers reverse lookups. getDataBinder first translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 21, then requires the root view's tag to
 * equal the exact string expected for that layout before building the matching binding.
 * getLayoutId maps such a tag string back to its resource id, and convertBrIdToString maps a BR id
 * to its property name. All three tables are filled in static initializers and only read
 * afterwards.
 */
package com.alvonor.timetracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.databinding.ActivityAddNewProjectBindingImpl;
import com.alvonor.timetracker.databinding.ActivityMainBindingImpl;
import com.alvonor.timetracker.databinding.ActivityNotificationsBindingImpl;
import com.alvonor.timetracker.databinding.ActivityRestoreListBindingImpl;
import com.alvonor.timetracker.databinding.ActivityUpadateProjectBindingImpl;
import com.alvonor.timetracker.databinding.BackupRestoreBindingImpl;
import com.alvonor.timetracker.databinding.CustomMainLayoutBindingImpl;
import com.alvonor.timetracker.databinding.DayHolderBindingImpl;
import com.alvonor.timetracker.databinding.DeleteDialogBindingImpl;
import com.alvonor.timetracker.databinding.DialogAddProjectBindingImpl;
import com.alvonor.timetracker.databinding.DialogConfRestoreBindingImpl;
import com.alvonor.timetracker.databinding.DialogDeleteBindingImpl;
import com.alvonor.timetracker.databinding.DialogFirstDayBindingImpl;
import com.alvonor.timetracker.databinding.DialogPermissionBindingImpl;
import com.alvonor.timetracker.databinding.NotificationDialogBindingImpl;
import com.alvonor.timetracker.databinding.NotificationViewholderBindingImpl;
import com.alvonor.timetracker.databinding.RestoreItemBindingImpl;
import com.alvonor.timetracker.databinding.RowCustomSpinnerItemBindingImpl;
import com.alvonor.timetracker.databinding.RowCustomSpinnerItemOpenBindingImpl;
import com.alvonor.timetracker.databinding.RowCustomSpinnerItemOpenValueBindingImpl;
import com.alvonor.timetracker.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper knows appears in three places that must agree:
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and InnerLayoutIdLookup;
 * adding a layout to only one of them makes the lookups disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean the layout is not mapped here; the same codes serve as the switch labels in
     * getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYADDNEWPROJECT = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 3;
    private static final int LAYOUT_ACTIVITYRESTORELIST = 4;
    private static final int LAYOUT_ACTIVITYUPADATEPROJECT = 5;
    private static final int LAYOUT_BACKUPRESTORE = 6;
    private static final int LAYOUT_CUSTOMMAINLAYOUT = 7;
    private static final int LAYOUT_DAYHOLDER = 8;
    private static final int LAYOUT_DELETEDIALOG = 9;
    private static final int LAYOUT_DIALOGADDPROJECT = 10;
    private static final int LAYOUT_DIALOGCONFRESTORE = 11;
    private static final int LAYOUT_DIALOGDELETE = 12;
    private static final int LAYOUT_DIALOGFIRSTDAY = 13;
    private static final int LAYOUT_DIALOGPERMISSION = 14;
    private static final int LAYOUT_NOTIFICATIONDIALOG = 15;
    private static final int LAYOUT_NOTIFICATIONVIEWHOLDER = 16;
    private static final int LAYOUT_RESTOREITEM = 17;
    private static final int LAYOUT_ROWCUSTOMSPINNERITEM = 18;
    private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPEN = 19;
    private static final int LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE = 20;
    private static final int LAYOUT_TOOLBAR = 21;
    /**
     * Capacity 21 matches the 21 puts in the static block below, so the backing arrays need not
     * grow while it is filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
        // Keys are R.layout resource ids and values the local codes above; a layout missing from
        // this block is treated as unknown even if it has a case in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_project, LAYOUT_ACTIVITYADDNEWPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_list, LAYOUT_ACTIVITYRESTORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upadate_project, LAYOUT_ACTIVITYUPADATEPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_restore, LAYOUT_BACKUPRESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_main_layout, LAYOUT_CUSTOMMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_holder, LAYOUT_DAYHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_dialog, LAYOUT_DELETEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_project, LAYOUT_DIALOGADDPROJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conf_restore, LAYOUT_DIALOGCONFRESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_day, LAYOUT_DIALOGFIRSTDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_dialog, LAYOUT_NOTIFICATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_viewholder, LAYOUT_NOTIFICATIONVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restore_item, LAYOUT_RESTOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item, LAYOUT_ROWCUSTOMSPINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open, LAYOUT_ROWCUSTOMSPINNERITEMOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_spinner_item_open_value, LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    }

    /**
     * Returns a new binding for a single-root layout, null when layoutId is not one of this
     * mapper's layouts, and throws when the view lacks the expected tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.toolbar yields 21, while any unlisted id yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The unknown-layout check comes before the tag check, so a foreign layout with an
        // untagged view returns null rather than throwing.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is compared with equals against a String literal, so a tag of any other type, or
        // a string differing in any character, fails the match.
        Object tag = view.getTag();
        // A null tag fails before any case is chosen, with a RuntimeException rather than the
        // IllegalArgumentException used for a wrong tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case either constructs its binding or throws IllegalArgumentException quoting the
        // received tag; for instance, code 2 with tag "layout/activity_main_0" builds
        // ActivityMainBindingImpl, but code 2 with tag "layout/toolbar_0" throws.
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYADDNEWPROJECT:
            // The expected tag includes the _0 suffix exactly as written, and it must stay
            // identical to the key used for this layout in InnerLayoutIdLookup.
            if ("layout/activity_add_new_project_0".equals(tag)) {
                return new ActivityAddNewProjectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_new_project is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMAIN:
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYNOTIFICATIONS:
            if ("layout/activity_notifications_0".equals(tag)) {
                return new ActivityNotificationsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYRESTORELIST:
            if ("layout/activity_restore_list_0".equals(tag)) {
                return new ActivityRestoreListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_restore_list is invalid. Received: " + tag);
            // The spelling activity_upadate_project must be the same here, in the resource name
            // and in both tables; changing it in one place only breaks the tag match.
            case LAYOUT_ACTIVITYUPADATEPROJECT:
            if ("layout/activity_upadate_project_0".equals(tag)) {
                return new ActivityUpadateProjectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_upadate_project is invalid. Received: " + tag);
            case LAYOUT_BACKUPRESTORE:
            if ("layout/backup_restore_0".equals(tag)) {
                return new BackupRestoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for backup_restore is invalid. Received: " + tag);
            case LAYOUT_CUSTOMMAINLAYOUT:
            if ("layout/custom_main_layout_0".equals(tag)) {
                return new CustomMainLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_main_layout is invalid. Received: " + tag);
            case LAYOUT_DAYHOLDER:
            if ("layout/day_holder_0".equals(tag)) {
                return new DayHolderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for day_holder is invalid. Received: " + tag);
            case LAYOUT_DELETEDIALOG:
            if ("layout/delete_dialog_0".equals(tag)) {
                return new DeleteDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for delete_dialog is invalid. Received: " + tag);
            case LAYOUT_DIALOGADDPROJECT:
            if ("layout/dialog_add_project_0".equals(tag)) {
                return new DialogAddProjectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_add_project is invalid. Received: " + tag);
            case LAYOUT_DIALOGCONFRESTORE:
            if ("layout/dialog_conf_restore_0".equals(tag)) {
                return new DialogConfRestoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_conf_restore is invalid. Received: " + tag);
            case LAYOUT_DIALOGDELETE:
            if ("layout/dialog_delete_0".equals(tag)) {
                return new DialogDeleteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
            case LAYOUT_DIALOGFIRSTDAY:
            if ("layout/dialog_first_day_0".equals(tag)) {
                return new DialogFirstDayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_first_day is invalid. Received: " + tag);
            case LAYOUT_DIALOGPERMISSION:
            if ("layout/dialog_permission_0".equals(tag)) {
                return new DialogPermissionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            case LAYOUT_NOTIFICATIONDIALOG:
            if ("layout/notification_dialog_0".equals(tag)) {
                return new NotificationDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_dialog is invalid. Received: " + tag);
            case LAYOUT_NOTIFICATIONVIEWHOLDER:
            if ("layout/notification_viewholder_0".equals(tag)) {
                return new NotificationViewholderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_viewholder is invalid. Received: " + tag);
            case LAYOUT_RESTOREITEM:
            if ("layout/restore_item_0".equals(tag)) {
                return new RestoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for restore_item is invalid. Received: " + tag);
            // The three row_custom_spinner_item layouts differ only by suffix; since matching uses
            // equals, a tag for one never satisfies another's case.
            case LAYOUT_ROWCUSTOMSPINNERITEM:
            if ("layout/row_custom_spinner_item_0".equals(tag)) {
                return new RowCustomSpinnerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_custom_spinner_item is invalid. Received: " + tag);
            case LAYOUT_ROWCUSTOMSPINNERITEMOPEN:
            if ("layout/row_custom_spinner_item_open_0".equals(tag)) {
                return new RowCustomSpinnerItemOpenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_custom_spinner_item_open is invalid. Received: " + tag);
            case LAYOUT_ROWCUSTOMSPINNERITEMOPENVALUE:
            if ("layout/row_custom_spinner_item_open_value_0".equals(tag)) {
                return new RowCustomSpinnerItemOpenValueBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_custom_spinner_item_open_value is invalid. Received: " + tag);
            case LAYOUT_TOOLBAR:
            if ("layout/toolbar_0".equals(tag)) {
                return new ToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            // Every code stored in INTERNAL_LAYOUT_ID_LOOKUP has a case above, each of which
            // returns or throws, so the default branch and the final return are reached only if a
            // code without a case is added to the table.
            default:
            }
        return null;
    }

    /**
     * Variant for bindings that span several root views. It never constructs a binding: it returns
     * null for a null or empty array, for an unknown layout, or when the first view has a tag, and
     * throws only when the layout is known and views[0] has no tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length checks run first so that views[0] is only read on a non-empty array;
        // short-circuit evaluation keeps the getTag call last.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    /**
     * Builds a fresh one-element list on every call, holding a new instance of the data binding
     * base adapters mapper as this mapper's only declared dependency.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps a tag string back to its layout resource id: "layout/toolbar_0" yields
     * R.layout.toolbar, while null, "toolbar" or any unlisted tag yields 0.
     */
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test short-circuits before the map lookup, and the assignment inside the
        // condition keeps the looked-up value for the return below.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Returns the property name for a BR id, e.g. 3 gives "model"; an id outside 0 to 6 gives
     * null, since SparseArray.get returns null for a missing key.
     */
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested holder whose table is built the first time sKeys is read, normally by
     * convertBrIdToString, rather than when the outer class loads. Its ids and names must stay in
     * step with the constants in BR.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 7 matches the seven entries, ids 0 through 6.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(7);

        static {
            // Id 0, _all, matches BR._all; the remaining names follow BR's constants in the same
            // alphabetical order and numbering.
            sKeys.put(0, "_all");
            sKeys.put(1, "arrayList");
            sKeys.put(2, "everyDay");
            sKeys.put(3, "model");
            sKeys.put(4, "rowModel");
            sKeys.put(5, "selected");
            sKeys.put(6, "time");
        }
    }

    /**
     * Reverse of the tag checks in getDataBinder: each key is the exact tag string a case accepts
     * and each value the layout resource id. Like InnerBrLookup, it is initialized on first use,
     * by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 21 rounds up to a 32-slot table with a resize threshold of 24 at
         * the default load factor, so the 21 puts below never trigger a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(21);

        static {
            // Values are boxed with Integer.valueOf and unboxed by getLayoutId, so no stored value
            // is ever null.
            sKeys.put("layout/activity_add_new_project_0", Integer.valueOf(R.layout.activity_add_new_project));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_notifications_0", Integer.valueOf(R.layout.activity_notifications));
            sKeys.put("layout/activity_restore_list_0", Integer.valueOf(R.layout.activity_restore_list));
            sKeys.put("layout/activity_upadate_project_0", Integer.valueOf(R.layout.activity_upadate_project));
            sKeys.put("layout/backup_restore_0", Integer.valueOf(R.layout.backup_restore));
            sKeys.put("layout/custom_main_layout_0", Integer.valueOf(R.layout.custom_main_layout));
            sKeys.put("layout/day_holder_0", Integer.valueOf(R.layout.day_holder));
            sKeys.put("layout/delete_dialog_0", Integer.valueOf(R.layout.delete_dialog));
            sKeys.put("layout/dialog_add_project_0", Integer.valueOf(R.layout.dialog_add_project));
            sKeys.put("layout/dialog_conf_restore_0", Integer.valueOf(R.layout.dialog_conf_restore));
            sKeys.put("layout/dialog_delete_0", Integer.valueOf(R.layout.dialog_delete));
            sKeys.put("layout/dialog_first_day_0", Integer.valueOf(R.layout.dialog_first_day));
            sKeys.put("layout/dialog_permission_0", Integer.valueOf(R.layout.dialog_permission));
            sKeys.put("layout/notification_dialog_0", Integer.valueOf(R.layout.notification_dialog));
            sKeys.put("layout/notification_viewholder_0", Integer.valueOf(R.layout.notification_viewholder));
            sKeys.put("layout/restore_item_0", Integer.valueOf(R.layout.restore_item));
            sKeys.put("layout/row_custom_spinner_item_0", Integer.valueOf(R.layout.row_custom_spinner_item));
            sKeys.put("layout/row_custom_spinner_item_open_0", Integer.valueOf(R.layout.row_custom_spinner_item_open));
            sKeys.put("layout/row_custom_spinner_item_open_value_0", Integer.valueOf(R.layout.row_custom_spinner_item_open_value));
            sKeys.put("layout/toolbar_0", Integer.valueOf(R.layout.toolbar));
        }
    }
}
