/*
 * Declares the typed view holder for the saved-notification screen. Each public final field points
 * at one view of R.layout.activity_saved_notification and is set once by the constructor. The
 * static factories inflate or attach that layout and return the concrete binding. The
 * three-argument inflate, the one-argument inflate and bind(View) each forward to an overload that
 * takes a component, passing DataBindingUtil.getDefaultComponent(), and those overloads hand the
 * layout id to the ViewDataBinding helpers. A subclass supplies setSettingViewModel, which fills
 * mSettingViewModel for getSettingViewModel to return.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.my.setting.alarm.SettingAlarmViewModel;

public abstract class ActivitySavedNotificationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageviewMySavedNotificationEmpty;
    /**
     * Holds the binding of an included layout rather than a plain view; the include's own views
     * are reached through this object.
     */
    @NonNull
    public final EventPushEnableBinding layoutEventPushEnable;
    @NonNull
    public final ConstraintLayout layoutMySavedNotificationEmpty;
    @NonNull
    public final RecyclerView recyclerviewSavedNotification;
    @NonNull
    public final RoundConstraintLayout savedNotificationEmptyButton;
    @NonNull
    public final TextView savedNotificationEmptyButtonText;
    @NonNull
    public final TextView savedNotificationEmptyContent;
    @NonNull
    public final TextView savedNotificationEmptyTitle;
    @NonNull
    public final Toolbar toolbarSavedNotification;
    @NonNull
    public final TextView toolbarSavedNotificationTitle;
    /**
     * Marked Bindable so the subclass setter can store the view model here; it stays null until
     * setSettingViewModel is called, and the getter returns null until then.
     */
    @Bindable
    protected SettingAlarmViewModel mSettingViewModel;

    /**
     * Receives views the subclass has already located and stores them unchanged; _localFieldCount
     * tells the base class how many observable slots, such as included bindings, the subclass
     * tracks.
     */
    protected ActivitySavedNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageviewMySavedNotificationEmpty, EventPushEnableBinding layoutEventPushEnable,
        ConstraintLayout layoutMySavedNotificationEmpty,
        RecyclerView recyclerviewSavedNotification,
        RoundConstraintLayout savedNotificationEmptyButton,
        TextView savedNotificationEmptyButtonText,
        TextView savedNotificationEmptyContent,
        TextView savedNotificationEmptyTitle,
        Toolbar toolbarSavedNotification,
        TextView toolbarSavedNotificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewMySavedNotificationEmpty = imageviewMySavedNotificationEmpty;
        this.layoutEventPushEnable = layoutEventPushEnable;
        this.layoutMySavedNotificationEmpty = layoutMySavedNotificationEmpty;
        this.recyclerviewSavedNotification = recyclerviewSavedNotification;
        this.savedNotificationEmptyButton = savedNotificationEmptyButton;
        this.savedNotificationEmptyButtonText = savedNotificationEmptyButtonText;
        this.savedNotificationEmptyContent = savedNotificationEmptyContent;
        this.savedNotificationEmptyTitle = savedNotificationEmptyTitle;
        this.toolbarSavedNotification = toolbarSavedNotification;
        this.toolbarSavedNotificationTitle = toolbarSavedNotificationTitle;
    }
    public abstract void setSettingViewModel(@Nullable SettingAlarmViewModel settingViewModel);
    @Nullable
    public SettingAlarmViewModel getSettingViewModel() {
        return mSettingViewModel;
    }
    @NonNull
    public static ActivitySavedNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so no layout parameters from a container are
     * applied to the root.
     */
    @NonNull
    public static ActivitySavedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static ActivitySavedNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySavedNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding that the data binding library builds for this layout id,
        // typed as this class.
        return ViewDataBinding.<ActivitySavedNotificationBinding>inflateInternal(inflater, R.layout.activity_saved_notification, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySavedNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySavedNotificationBinding>inflateInternal(inflater, R.layout.activity_saved_notification, null, false, component);
    }
    @Deprecated
    public static ActivitySavedNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySavedNotificationBinding)bind(component, view, R.layout.activity_saved_notification);
    }
}
