/*
 * Concrete binding for the notifications layout that maps its views by slot and forwards binding
 * work to the nested toolbar binding. mapBindings fills 6 slots: slot 0 is the root LinearLayout,
 * slot 1 the toolbar binding, and slots 2 to 5 the views keyed by id. The toolbar binding is
 * observed as local field 0, and its whole-object changes set dirty bit 0x1. invalidateAll sets
 * bit 0x2, and a pass clears both bits and then runs the toolbar's pending work.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.BR;
import com.alvonor.timetracker.R;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar is included directly in the root at slot 0, and its binding goes into slot
        // 1. Together with the four id-mapped views, that makes 6 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.defaultMsg, 2);
        sViewsWithIds.put(R.id.recyclerViewList, 3);
        sViewsWithIds.put(R.id.fabAdd, 4);
        sViewsWithIds.put(R.id.boomicon, 5);
    }
    /**
     * The root has no public field in the base type, so it is kept here in order to clear its
     * marker tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding, which is watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alvonor.timetracker.databinding.ToolbarBinding) bindings[1]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Registers the toolbar binding so that its changes arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so a full refresh also reaches the toolbar's views.
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding keeps this binding pending even after its own flags
        // are 0.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 is ignored and reports no change.
                return onChangeToolBarLayout((com.alvonor.timetracker.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.alvonor.timetracker.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1. Other field ids return false and leave the flags
            // untouched.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Once the flags are cleared, the pass runs the toolbar binding's pending bindings;
        // nothing else is bound here.
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
