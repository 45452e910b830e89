/*
 * Finds the dialog_conf_restore views by resource id and keeps a one-bit dirty mask that drives no
 * view updates. The constructor fills a six-slot bindings array, passes five views to the
 * superclass, clears the root's tag, registers itself on the root and calls invalidateAll.
 * executeBindings then just clears the mask.
 */
package com.alvonor.timetracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.R;

public class DialogConfRestoreBindingImpl extends DialogConfRestoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slot 0 is the root, which is found by
        // its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtareyousure, 1);
        sViewsWithIds.put(R.id.buttoncanceldelete, 2);
        sViewsWithIds.put(R.id.no, 3);
        sViewsWithIds.put(R.id.buttonokdelete, 4);
        sViewsWithIds.put(R.id.yes, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogConfRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: buttoncanceldelete is slot 2, buttonokdelete
        // slot 4, no slot 3, txtareyousure slot 1 and yes slot 5.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that marked the root during mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. hasPendingBindings reports true until the scheduled pass
                // resets it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing; the class has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the mask under the lock completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
