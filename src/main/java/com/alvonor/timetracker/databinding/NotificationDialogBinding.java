/*
 * Declares the typed view holder for the notification_dialog layout, exposing thirteen views and a
 * bindable NotificationsData model. Instances come from the static inflate methods, which inflate
 * that layout, or from the bind methods, which attach to a view already inflated from it. Either
 * way the default binding component is used unless one is passed. The concrete class supplies
 * setModel, which is how model changes reach the views.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.timetracker.notification.models.NotificationsData;

public abstract class NotificationDialogBinding extends ViewDataBinding {
    @NonNull
    public final CardView cancel;
    @NonNull
    public final RadioButton certainDay;
    @NonNull
    public final LinearLayout daysLayout;
    @NonNull
    public final CardView delete;
    @NonNull
    public final RadioButton everyDay;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView no;
    @NonNull
    public final RecyclerView ondays;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final CardView save;
    @NonNull
    public final EditText time;
    @NonNull
    public final TextView yes;
    @Bindable
    protected NotificationsData mModel;

    /**
     * Each view reference is final and assigned here once; _localFieldCount tells ViewDataBinding
     * how many observable objects the subclass may track.
     */
    protected NotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CardView cancel, RadioButton certainDay, LinearLayout daysLayout,
                                        CardView delete, RadioButton everyDay, TextView headerText, EditText name,
                                        TextView no, RecyclerView ondays, RadioGroup radioGroup, CardView save,
                                        EditText time, TextView yes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.certainDay = certainDay;
        this.daysLayout = daysLayout;
        this.delete = delete;
        this.everyDay = everyDay;
        this.headerText = headerText;
        this.name = name;
        this.no = no;
        this.ondays = ondays;
        this.radioGroup = radioGroup;
        this.save = save;
        this.time = time;
        this.yes = yes;
    }

    @NonNull
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, or whether root only
        // supplies layout parameters.
        return ViewDataBinding.<NotificationDialogBinding>inflateInternal(inflater, com.alvonor.timetracker.R.layout.notification_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached anywhere.
        return ViewDataBinding.<NotificationDialogBinding>inflateInternal(inflater, com.alvonor.timetracker.R.layout.notification_dialog, null, false, component);
    }

    public static NotificationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, relying on the view having been inflated from notification_dialog.
        return (NotificationDialogBinding) bind(component, view, com.alvonor.timetracker.R.layout.notification_dialog);
    }

    /**
     * Returns the last model stored by setModel, which may be null.
     */
    public NotificationsData getModel() {
        return mModel;
    }

    /**
     * The concrete class stores, observes and rebinds the given model; null is accepted.
     */
    public abstract void setModel(@Nullable NotificationsData model);
}
