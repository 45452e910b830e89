/*
 * Locates the dialog_add_project views by resource id and tracks a single dirty bit that leads to
 * no view updates. The constructor builds the bindings array, hands the views to the superclass,
 * clears the root's tag, registers itself on the root and calls invalidateAll. executeBindings
 * then only clears the bit, because no view depends on data.
 */
package com.alvonor.timetracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.R;

public class DialogAddProjectBindingImpl extends DialogAddProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are the slot numbers mapBindings uses: each id's view lands at that index of the
        // bindings array, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_project, 1);
        sViewsWithIds.put(R.id.recyclerview_botttom, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.cross, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAddProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (add_project) becomes addProject, slot 3 becomes cancel, slot 5 becomes cross,
        // slot 2 becomes recyclerviewBotttom and slot 4 becomes save.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        // The root LinearLayout has no public field. It is kept privately only so its tag can be
        // cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and schedules a rebind. hasPendingBindings stays true until
                // that pass clears the flag.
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
        // Returns true for any id without storing the value; there are no variables here.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the only work, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
