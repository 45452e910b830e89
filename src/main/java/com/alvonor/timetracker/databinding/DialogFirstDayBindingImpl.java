/*
 * Holds the views of the dialog_first_day layout: the constructor finds the root LinearLayout and
 * three CardViews, passes the cards to the superclass and marks the binding dirty. The layout
 * binds no expressions, so each binding pass only clears the dirty flags.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFirstDayBindingImpl extends DialogFirstDayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root view.
        sViewsWithIds.put(com.alvonor.timetracker.R.id.txtMonday, 1);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.txtSunday, 2);
        sViewsWithIds.put(com.alvonor.timetracker.R.id.txtSaturday, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFirstDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogFirstDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Cards go to the superclass in slot order 1, 3, 2, so the txtSaturday card comes before
        // the txtSunday card. A local field count of 0 means no observable model is tracked.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (androidx.cardview.widget.CardView) bindings[3], (androidx.cardview.widget.CardView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with the single bit 0x1, so hasPendingBindings
            // stays true until executeBindings clears it.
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
