/*
 * Locates the dialog_delete views by resource id and holds a one-bit dirty mask that never leads
 * to a view update. The constructor builds a seven-slot bindings array, passes six views to the
 * superclass, clears the root's tag, registers itself on the root and calls invalidateAll.
 * executeBindings only clears the mask.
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

public class DialogDeleteBindingImpl extends DialogDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the bindings array; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TxtHead, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cross, 3);
        sViewsWithIds.put(R.id.no, 4);
        sViewsWithIds.put(R.id.done, 5);
        sViewsWithIds.put(R.id.yes, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: done is slot 5, no is slot 4 and yes is slot 6.
        // So the casts pick slots 1, 2, 3, 5, 4 and 6 to match TxtHead, content, cross, done, no
        // and yes.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. hasPendingBindings stays true until the scheduled pass
                // clears it.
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
        // Returns true for any id without storing it; no variables exist here.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the mask is all the rebind does.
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
