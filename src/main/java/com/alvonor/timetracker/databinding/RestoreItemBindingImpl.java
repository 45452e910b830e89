/*
 * Completes the backup row binding: the name and date TextViews are found by tag, and delete is
 * found by id. setRowModel stores the row and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings clears both under the lock and, if either was set, rewrites the name and the
 * formatted timestamp. Nothing is observed, so a later change inside the same RestoreRowModel
 * shows only after setRowModel or invalidateAll runs again.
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
import com.alvonor.timetracker.backupRestore.RestoreRowModel;
import com.alvonor.timetracker.helpers.Constant;

/**
 * Concrete binding for restore_item: tag binding_1 shows rowModel.name and tag binding_2 shows
 * rowModel.timestamp formatted with Constant.FILE_DATE_FORMAT.
 */
public class RestoreItemBindingImpl extends RestoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // delete takes slot 3, after the root (0) and the two tagged TextViews (1 and 2).
        sViewsWithIds.put(R.id.delete, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public RestoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RestoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches setRowModel registering nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2, so the first pass fills both texts even before a row model is set.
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
        // Any other variable id is refused with false.
        if (BR.rowModel == variableId) {
            setRowModel((RestoreRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable RestoreRowModel RowModel) {
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // RestoreRowModel is not observable, so no field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock keeps any bits set during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        RestoreRowModel rowModel = mRowModel;
        java.lang.String rowModelName = null;
        long rowModelTimestamp = 0;
        java.lang.String rowModelTimestampFileDateFormat = null;

        // 0x3 covers both setRowModel's bit and invalidateAll's bit. For example, after the
        // constructor dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so both texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rowModel != null) {
                // read rowModel.name
                rowModelName = rowModel.getName();
                // read rowModel.timestamp
                rowModelTimestamp = rowModel.getTimestamp();
            }
            // read Constant.getFormattedDate(rowModel.timestamp, Constant.FILE_DATE_FORMAT)
            rowModelTimestampFileDateFormat = Constant.getFormattedDate(rowModelTimestamp, Constant.FILE_DATE_FORMAT);
            // With a null rowModel the name becomes null, and the date text is the formatted value
            // of timestamp 0, not blank.
            TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
            TextViewBindingAdapter.setText(this.mboundView2, rowModelTimestampFileDateFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
