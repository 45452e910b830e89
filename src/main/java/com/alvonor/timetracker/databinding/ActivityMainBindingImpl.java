/*
 * Concrete binding for the main layout that maps its views by slot and forwards binding work to a
 * nested binding for the included custom_main_layout. mapBindings fills 29 slots: slot 0 is the
 * drawer root, slot 1 the frame hosting the include, slot 2 the included binding, and slots 3 to
 * 28 the views listed by id. The nested binding is observed as local field 0, and its whole-object
 * changes set dirty bit 0x1. invalidateAll sets bit 0x2, and each pass clears both bits and then
 * runs the nested binding's pending work.
 */
package com.alvonor.timetracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.BR;
import com.alvonor.timetracker.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots in total. The include sits inside the view at slot 1 (frame), and its
        // binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"custom_main_layout"},
            new int[] {2},
            new int[] {R.layout.custom_main_layout});
        // Ids start at slot 3 because slots 0 to 2 are taken by the root, the frame and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerDrawer, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.dwIcon, 5);
        sViewsWithIds.put(R.id.llPro, 6);
        sViewsWithIds.put(R.id.lav_main, 7);
        sViewsWithIds.put(R.id.llReport, 8);
        sViewsWithIds.put(R.id.ivhome, 9);
        sViewsWithIds.put(R.id.Txtreport, 10);
        sViewsWithIds.put(R.id.llSetting, 11);
        sViewsWithIds.put(R.id.ivsetting, 12);
        sViewsWithIds.put(R.id.TxtSetting, 13);
        sViewsWithIds.put(R.id.llBackup, 14);
        sViewsWithIds.put(R.id.ivBackup, 15);
        sViewsWithIds.put(R.id.TxtBackup, 16);
        sViewsWithIds.put(R.id.llShare, 17);
        sViewsWithIds.put(R.id.ivshare, 18);
        sViewsWithIds.put(R.id.Txtshare, 19);
        sViewsWithIds.put(R.id.llRate, 20);
        sViewsWithIds.put(R.id.ivrate, 21);
        sViewsWithIds.put(R.id.TxtRate, 22);
        sViewsWithIds.put(R.id.llPrivacy, 23);
        sViewsWithIds.put(R.id.ivprivacy, 24);
        sViewsWithIds.put(R.id.TxtPrivacy, 25);
        sViewsWithIds.put(R.id.llTerms, 26);
        sViewsWithIds.put(R.id.ivTerms, 27);
        sViewsWithIds.put(R.id.TxtTerms, 28);
    }

    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included binding, which onFieldChange watches as field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.alvonor.timetracker.databinding.CustomMainLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        // Clears the layout marker tags left on the root and the frame after mapping.
        this.drawerLayout.setTag(null);
        this.frame.setTag(null);
        // Registers the nested binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includedMainView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this layout itself; bit 0x1 is reserved for changes reported by
                // includedMainView.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh reaches the included views.
        includedMainView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (includedMainView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since no dirty flag here maps to a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includedMainView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedMainView((com.alvonor.timetracker.databinding.CustomMainLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedMainView(com.alvonor.timetracker.databinding.CustomMainLayoutBinding IncludedMainView, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) from the included binding sets bit 0x1 and
            // returns true. Other field ids return false and leave the flags alone.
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
        // After clearing its own flags, the pass runs the included binding's pending bindings,
        // which is the only binding work this layout performs.
        executeBindingsOn(includedMainView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedMainView
        flag 1 (0x2L): null
    flag mapping end*/
}
