/*
 * Completes the closed spinner row binding for the root LinearLayout and the label TextView, none
 * of which has an id. setRowModel registers the model at local field 0 and marks bit 0x1. A
 * whole-object change notified by the model marks the same bit, and invalidateAll marks 0x2.
 * executeBindings clears the bits under the lock and, if any was set, writes the label.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvonor.timetracker.BR;
import com.alvonor.timetracker.models.SpinnerRowModel;

/**
 * Concrete binding for row_custom_spinner_item: the row's TextView (tag binding_1) shows
 * rowModel.label.
 */
public class RowCustomSpinnerItemBindingImpl extends RowCustomSpinnerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view in this layout has an id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowCustomSpinnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root (0) and the label (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is rowModel, observed at local field id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the label, which is null if no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.rowModel == variableId) {
            // An object of another type passed with the rowModel id fails this cast.
            setRowModel((SpinnerRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable SpinnerRowModel RowModel) {
        // Observes the new model at local field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((SpinnerRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(SpinnerRowModel RowModel, int fieldId) {
        // label is not bindable, so only a change of all properties (field id 0) rebinds it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and resetting under the lock means bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpinnerRowModel rowModel = mRowModel;
        java.lang.String rowModelLabel = null;

        // 0x3 joins the model bit and the invalidate bit. For example, a BR._all event sets 0x1,
        // and 0x1 & 0x3 = 1, so the label is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rowModel != null) {
                // read rowModel.label
                rowModelLabel = rowModel.getLabel();
            }
            // A null model writes null, which clears the label.
            TextViewBindingAdapter.setText(this.mboundView1, rowModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
