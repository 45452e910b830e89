/*
 * Implements the permission dialog binding. The constructor collects seven views with mapBindings,
 * passes six of them to DialogPermissionBinding and keeps the LinearLayout root. The layout has no
 * model variables or expressions, so binding passes only reset the dirty flags.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow these ids, and mapBindings places the root at slot 0.
        sViewsWithIds.put(com.alvonor.timetracker.R.id.TxtHead, 1);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.content, 2);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.cross, 3);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.no, 4);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.done, 5);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.yes, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The done card is slot 5 and the no text is slot 4. They are passed as bindings[5] then
        // bindings[4] to fit the superclass parameter order of cross, done, no, yes.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (androidx.cardview.widget.CardView) bindings[3], (androidx.cardview.widget.CardView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once all fields are assigned; that pass only clears
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the all-ones starting value to bit 0x1, which keeps hasPendingBindings true
            // until executeBindings runs.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
