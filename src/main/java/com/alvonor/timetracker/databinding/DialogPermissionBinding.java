/*
 * Declares the typed view holder for the dialog_permission layout. Its six view fields are set
 * once through the constructor. The static inflate methods build an instance by inflating that
 * layout, and the bind methods attach to a view already inflated from it; both use the default
 * binding component unless one is passed.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView TxtHead;
    @NonNull
    public final TextView content;
    @NonNull
    public final CardView cross;
    @NonNull
    public final CardView done;
    @NonNull
    public final TextView no;
    @NonNull
    public final TextView yes;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable objects the
     * subclass will register.
     */
    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView TxtHead, TextView content, CardView cross, CardView done,
                                      TextView no, TextView yes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TxtHead = TxtHead;
        this.content = content;
        this.cross = cross;
        this.done = done;
        this.no = no;
        this.yes = yes;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers with no custom component can
        // skip the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, com.alvonor.timetracker.R.layout.dialog_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, com.alvonor.timetracker.R.layout.dialog_permission, null, false, component);
    }

    public static DialogPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from dialog_permission, the layout id
        // passed for the lookup.
        return (DialogPermissionBinding)bind(component, view, com.alvonor.timetracker.R.layout.dialog_permission);
    }
}
