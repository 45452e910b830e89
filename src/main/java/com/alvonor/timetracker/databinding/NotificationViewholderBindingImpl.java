/*
 * Binds one notification row from a NotificationsData model. The model is observed at local field
 * 0 and its notificationsTable at local field 1, so certain notifications from either set a dirty
 * bit through onFieldChange and lead to a rebind. executeBindings takes and clears the dirty bits
 * under the lock and reads what it needs from the model once. It then writes all ten bound views
 * whenever any of the three bits is set.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvonor.timetracker.BR;
import com.alvonor.timetracker.R;
import com.alvonor.timetracker.notification.NotificationConstants;
import com.alvonor.timetracker.notification.models.NotificationsData;
import com.alvonor.timetracker.notification.models.NotificationsTable;

/**
 * Concrete binding for notification_viewholder. By tag: binding_1 the name, binding_2 the time,
 * binding_3 the "every day" label (shown when isEveryDay), binding_4 to binding_10 the day labels
 * Sunday to Saturday (shown when model.isOnTheList of day id one to seven).
 */
public class NotificationViewholderBindingImpl extends NotificationViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the time container has an id. It goes in the last slot, 11, after the root and the
        // ten tagged views in slots 1 to 10.
        sViewsWithIds.put(R.id.llTime, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The day labels, index 0 for day id one (Sunday) to index 6 for day id seven (Saturday).
     */
    @NonNull
    private final android.widget.TextView[] mboundViewDays = new android.widget.TextView[7];

    public NotificationViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NotificationViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 are model (local field id 0) and model.notificationsTable (local field id 1).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        for (int i = 0; i < 7; i++) {
            // Slots 4 to 10 hold the day labels in Sunday-to-Saturday order, so day i lands at
            // index i; for example, i = 6 reads slot 10.
            this.mboundViewDays[i] = (android.widget.TextView) bindings[4 + i];
            this.mboundViewDays[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes every view be written on the next pass, since
                // executeBindings tests against 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((NotificationsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NotificationsData Model) {
        // Registers the new model at local field 0, so the changes it notifies reach onFieldChange
        // with id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the model change; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class a rebind is needed. Unknown local ids return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NotificationsData) object, fieldId);
            case 1 :
                return onChangeModelNotificationsTable((NotificationsTable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NotificationsData Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNotificationsTable(NotificationsTable ModelNotificationsTable, int fieldId) {
        // Only a whole-object change, time or everyDay sets bit 0x2. Any other field id returns
        // false, and the row is not rebound for it.
        if (fieldId == BR._all || fieldId == BR.time || fieldId == BR.everyDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationsData model = mModel;
        NotificationsTable modelNotificationsTable = null;
        java.lang.String modelNotificationsTableName = null;
        long modelNotificationsTableTime = 0;
        boolean modelNotificationsTableIsEveryDay = false;
        // The array starts at 0, which is View.VISIBLE, so with a null model all seven day labels
        // show.
        int[] modelIsOnTheListDays = new int[7];
        java.lang.String[] days = {NotificationConstants.one, NotificationConstants.two, NotificationConstants.three,
                NotificationConstants.four, NotificationConstants.five, NotificationConstants.six, NotificationConstants.seven};

        // 0x7 covers the bits for model, model.notificationsTable and invalidateAll, so any of
        // them rewrites every view. For example, a time change sets 0x2, and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.notificationsTable
                modelNotificationsTable = model.getNotificationsTable();
                for (int i = 0; i < 7; i++) {
                    // read model.isOnTheList(NotificationConstants.one ... seven)
                    modelIsOnTheListDays[i] = model.isOnTheList(days[i]);
                }
            }
            // Points local field 1 at the table just read, so later time or everyDay changes on
            // that table mark bit 0x2. It runs even when the table is null.
            updateRegistration(1, modelNotificationsTable);
            if (modelNotificationsTable != null) {
                // read model.notificationsTable.name, .time, .isEveryDay
                modelNotificationsTableName = modelNotificationsTable.getName();
                modelNotificationsTableTime = modelNotificationsTable.getTime();
                modelNotificationsTableIsEveryDay = modelNotificationsTable.isEveryDay();
            }
            TextViewBindingAdapter.setText(this.mboundView1, modelNotificationsTableName);
            // With no table the time stays 0, and it is still formatted with SIMPLE_TIME_FORMAT.
            TextViewBindingAdapter.setText(this.mboundView2, NotificationConstants.getFormattedDate(modelNotificationsTableTime, NotificationConstants.SIMPLE_TIME_FORMAT));
            this.mboundView3.setVisibility(modelNotificationsTableIsEveryDay ? View.VISIBLE : View.GONE);
            for (int i = 0; i < 7; i++) {
                // The int from isOnTheList goes straight to setVisibility, so it must be
                // View.VISIBLE, INVISIBLE or GONE.
                this.mboundViewDays[i].setVisibility(modelIsOnTheListDays[i]);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.notificationsTable
        flag 2 (0x4L): null
    flag mapping end*/
}
