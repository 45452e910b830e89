/*
 * Records what needs rebinding as bits in mDirtyFlags. Setting the model, or a whole-object change
 * on the model or the toolbar binding, sets a bit and leads to a rebind. executeBindings takes and
 * clears the bits under the object's lock. When the model or full-refresh bit is set, it copies
 * the model's no-data icon, text and detail into their three views, and it always lets the toolbar
 * binding run its own pending work.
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
import com.alvonor.timetracker.backupRestore.RestoreListModel;

/**
 * Concrete binding for activity_restore_list. The no-data panel shows the model's icon (tag
 * binding_1), text (binding_2) and detail (binding_3); the included toolbar binding is kept in
 * step.
 */
public class ActivityRestoreListBindingImpl extends ActivityRestoreListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 9 slots: 0 is the root linMain, 1 to 3 the bound views, 4 the toolbar include
        // and 5 to 8 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include is a direct child of the root (slot 0), and its binding goes into slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        // Maps each view with an id to its slot in the array that mapBindings fills. These views
        // go to the base class's fields and receive no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtPath, 5);
        sViewsWithIds.put(R.id.linData, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.linNoData, 8);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityRestoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count from the table above; mapBindings walks the view tree and returns an
        // array with one entry per slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRestoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 are toolBarLayout (local field id 0) and model (local field id 1).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.alvonor.timetracker.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings has already read from the root and the bound views;
        // setRootTag then ties the root to this binding.
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the toolbar binding as a child of this one, so it follows this binding's
        // lifecycle.
        setContainedBinding(this.toolBarLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views. With no model yet, the icon
        // gets resource 0 and both texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in only the full-refresh bit; the 0x6 mask in
                // executeBindings includes it, and the toolbar is refreshed through its own
                // invalidateAll.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included toolbar counts as pending here too, because executeBindings
        // runs it.
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((RestoreListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RestoreListModel Model) {
        // Moves the change listener from the old model to this one in local field 1, so a later
        // whole-object change on it reaches onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its model property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a bit was set, which makes the base class request a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.alvonor.timetracker.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeModel((RestoreListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarLayout(com.alvonor.timetracker.databinding.ToolbarBinding ToolBarLayout, int fieldId) {
        // Only a whole-object change of the toolbar binding sets 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(RestoreListModel Model, int fieldId) {
        // The no-data values are not bindable, so only a change of all properties rebinds them.
        if (fieldId == BR._all) {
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
        // Takes and clears the flags in one locked step, so a change made while the views are
        // being set lands in a fresh flag set and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestoreListModel model = mModel;
        int modelNoDataIcon = 0;
        java.lang.String modelNoDataText = null;
        java.lang.String modelNoDataDetail = null;

        // 0x6 covers the model bit (0x2) and the full-refresh bit (0x4). For example, flags 0x1
        // give 0x1 & 0x6 = 0, so a toolbar-only change leaves these three views alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the defaults stay: icon resource 0 and null for both texts.
            if (model != null) {
                // read model.noDataIcon, model.noDataText, model.noDataDetail
                modelNoDataIcon = model.getNoDataIcon();
                modelNoDataText = model.getNoDataText();
                modelNoDataDetail = model.getNoDataDetail();
            }
            this.mboundView1.setImageResource(modelNoDataIcon);
            TextViewBindingAdapter.setText(this.mboundView2, modelNoDataText);
            TextViewBindingAdapter.setText(this.mboundView3, modelNoDataDetail);
        }
        // Runs whatever the flags are, so the toolbar's own pending bindings are applied in the
        // same pass.
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
