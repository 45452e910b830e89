/*
 * Keeps the notification dialog's views in step with a NotificationsData model and its
 * notificationsTable. setModel and observer callbacks from both objects set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots those bits, clears them and updates only
 * the views whose masks match. Bit 0x1 marks a new model, 0x2 a whole-object change of the table,
 * 0x4 its time, 0x8 its everyDay flag, and 0x10 a full refresh from invalidateAll. Text typed into
 * the name field flows the other way, through an inverse listener into the table's name.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvonor.timetracker.BR;

public class NotificationDialogBindingImpl extends NotificationDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound expression get slots 6 to 13. mapBindings finds slots 1 to 5 (name,
        // time, everyDay, certainDay, daysLayout) from the tags they carry, which the constructor
        // clears afterwards.
        sViewsWithIds.put(com.alvonor.timetracker.R.id.headerText, 6);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.radioGroup, 7);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.ondays, 8);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.delete, 9);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.cancel, 10);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.no, 11);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.save, 12);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.yes, 13);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Copies text typed into name back through model.notificationsTable.setName. If the model or
     * its table is null, the edit is dropped and nothing is written. executeBindings attaches this
     * listener on a full refresh.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.notificationsTable.name
            //         is model.notificationsTable.setName(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.alvonor.timetracker.notification.models.NotificationsData model = mModel;
            // model.notificationsTable != null
            boolean modelNotificationsTableJavaLangObjectNull = false;
            // model.notificationsTable
            com.alvonor.timetracker.notification.models.NotificationsTable modelNotificationsTable = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelNotificationsTable = model.getNotificationsTable();

                modelNotificationsTableJavaLangObjectNull = (modelNotificationsTable) != (null);
                if (modelNotificationsTableJavaLangObjectNull) {




                    modelNotificationsTable.setName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    private NotificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // A local field count of 2 gives observer slot 0 to the model and slot 1 to its
        // notificationsTable. Arguments are picked from bindings in the superclass parameter
        // order; for example, cancel comes from slot 10 and name from slot 1.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[10], (android.widget.RadioButton) bindings[4]
                , (android.widget.LinearLayout) bindings[5], (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.RadioButton) bindings[3], (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.RadioGroup) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[12], (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[13]);
        // Clears the tags on the five expression-bound views and the root once mapBindings has
        // found them.
        this.certainDay.setTag(null);
        this.daysLayout.setTag(null);
        this.everyDay.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NotificationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
            // refreshes all views and attaches the name text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller can tell
        // it was not set here.
        if (BR.model == variableId) {
            setModel((com.alvonor.timetracker.notification.models.NotificationsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.alvonor.timetracker.notification.models.NotificationsData Model) {
        // Moves observer slot 0 to the new model, so callbacks from the previous model stop
        // reaching onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is in every view mask except the watcher's 0x10, so replacing the model
            // refreshes name, time and the day controls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot; a true result tells ViewDataBinding that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.alvonor.timetracker.notification.models.NotificationsData) object, fieldId);
            case 1:
                return onChangeModelNotificationsTable((com.alvonor.timetracker.notification.models.NotificationsTable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.alvonor.timetracker.notification.models.NotificationsData Model, int fieldId) {
        // Only a whole-object notification from the model marks it dirty. Any other field id is
        // ignored, so a swapped notificationsTable is seen only through this bit or a new setModel
        // call.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNotificationsTable(com.alvonor.timetracker.notification.models.NotificationsTable ModelNotificationsTable, int fieldId) {
        // Maps table notifications to bits: _all to 0x2, time to 0x4 and everyDay to 0x8. Any
        // other field id returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.time) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.everyDay) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change reported during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvonor.timetracker.notification.models.NotificationsData model = mModel;
        java.lang.String modelNotificationsTableName = null;
        com.alvonor.timetracker.notification.models.NotificationsTable modelNotificationsTable = null;
        int daysLayoutVisibilityInt = 0;
        boolean modelNotificationsTableIsEveryDay = false;
        boolean modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDay = false;
        long modelNotificationsTableTime = 0;
        boolean modelNotificationsTableIsEveryDayIsEveryDayJavaLangObjectNullBoolean = false;
        boolean modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDayModelNotificationsTableIsEveryDayNot = false;
        boolean modelNotificationsTableIsEveryDayModelNotificationsTableIsEveryDayNot = false;
        java.lang.String timeTimeInMillisSimpleTimeOfMonth = null;

        // 0x1f covers all five bits. On any change the table is re-read and re-registered in slot
        // 1, so a null model or table leaves slot 1 unobserved.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (model != null) {
                // read model.notificationsTable
                modelNotificationsTable = model.getNotificationsTable();
            }
            updateRegistration(1, modelNotificationsTable);


            // Mask 0x13 (full refresh, table changed, model replaced) decides when name is read; a
            // time or everyDay change alone does not re-read it.
            if ((dirtyFlags & 0x13L) != 0) {

                if (modelNotificationsTable != null) {
                    // read model.notificationsTable.name
                    modelNotificationsTableName = modelNotificationsTable.getName();
                }
            }
            // Mask 0x17 adds the time bit 0x4. With no table, time stays 0 and is still formatted
            // below.
            if ((dirtyFlags & 0x17L) != 0) {

                if (modelNotificationsTable != null) {
                    // read model.notificationsTable.time
                    modelNotificationsTableTime = modelNotificationsTable.getTime();
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (modelNotificationsTable != null) {
                    // read model.notificationsTable.isEveryDay
                    modelNotificationsTableIsEveryDay = modelNotificationsTable.isEveryDay();
                }


                modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDay = (modelNotificationsTable) != (null);
                // Under mask 0x1b, everyDay is checked only when a table exists and isEveryDay()
                // is true, and certainDay gets the opposite. For example, a null table leaves
                // everyDay unchecked, certainDay checked and daysLayout VISIBLE. If isEveryDay()
                // is true, everyDay is checked, certainDay unchecked and daysLayout GONE.
                modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDayModelNotificationsTableIsEveryDayNot = (modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDay) && (modelNotificationsTableIsEveryDay);
                modelNotificationsTableIsEveryDayModelNotificationsTableIsEveryDayNot = !(modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDayModelNotificationsTableIsEveryDayNot);
                modelNotificationsTableIsEveryDayIsEveryDayJavaLangObjectNullBoolean = (modelNotificationsTableIsEveryDayJavaLangObjectNullModelNotificationsTableIsEveryDayIsEveryDayModelNotificationsTableIsEveryDayNot) ? (true) : (false);
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (modelNotificationsTableIsEveryDayIsEveryDayJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read !model.notificationsTable.isEveryDay ? View.VISIBLE : View.GONE
                daysLayoutVisibilityInt = ((modelNotificationsTableIsEveryDayModelNotificationsTableIsEveryDayNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        }
        // View writes come after all reads and use the same masks, so only views whose inputs
        // changed are touched.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.certainDay, modelNotificationsTableIsEveryDayModelNotificationsTableIsEveryDayNot);
            this.daysLayout.setVisibility(daysLayoutVisibilityInt);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.everyDay, modelNotificationsTableIsEveryDayIsEveryDayJavaLangObjectNullBoolean);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelNotificationsTableName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh (0x10), so the inverse listener is installed once
            // rather than on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The millisecond time is formatted with SIMPLE_TIME_FORMAT through
            // NotificationConstants.getFormattedDate before it is shown.
            timeTimeInMillisSimpleTimeOfMonth = com.alvonor.timetracker.notification.NotificationConstants.getFormattedDate(modelNotificationsTableTime, com.alvonor.timetracker.notification.NotificationConstants.SIMPLE_TIME_FORMAT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeTimeInMillisSimpleTimeOfMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
