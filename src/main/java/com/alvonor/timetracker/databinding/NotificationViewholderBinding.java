/*
 * Declares the typed view holder for the notification_viewholder layout, exposing the llTime
 * LinearLayout and a bindable NotificationsData model. The static inflate methods create the view
 * from that layout, and bind attaches to a view already inflated from it; both use the default
 * binding component unless one is passed. The concrete class implements setModel.
 */
package com.alvonor.timetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvonor.timetracker.notification.models.NotificationsData;

public abstract class NotificationViewholderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTime;
    @Bindable
    protected NotificationsData mModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable objects the
     * subclass may track.
     */
    protected NotificationViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout llTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTime = llTime;
    }

    @NonNull
    public static NotificationViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, or whether root only
        // supplies layout parameters.
        return ViewDataBinding.<NotificationViewholderBinding>inflateInternal(inflater, com.alvonor.timetracker.R.layout.notification_viewholder, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must place the returned view
        // itself.
        return ViewDataBinding.<NotificationViewholderBinding>inflateInternal(inflater, com.alvonor.timetracker.R.layout.notification_viewholder, null, false, component);
    }

    public static NotificationViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationViewholderBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, relying on the view having been inflated from notification_viewholder.
        return (NotificationViewholderBinding) bind(component, view, com.alvonor.timetracker.R.layout.notification_viewholder);
    }

    public NotificationsData getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable NotificationsData model);
}
