/*
 * Declares the typed surface of the end_contents_hourly_free_info_dialog layout: one bindable view
 * model and six child views fixed at construction. The subclass implements setViewModel, storing
 * into mViewModel, which getViewModel returns. The static bind and inflate overloads fill in
 * DataBindingUtil's default component when none is given and pass this layout id to the
 * ViewDataBinding base.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.HourlyFreeInfoViewModel;

public abstract class EndContentsHourlyFreeInfoDialogBinding extends ViewDataBinding {

    @Bindable
    protected HourlyFreeInfoViewModel mViewModel;

  @NonNull
    public final TextView dialogTitle;
  @NonNull
    public final TextView hourlyFreeDialogClose;
  /**
   * The only field typed as a plain View; the subclass casts its slot to View, so any view class
   * in the layout fits.
   */
  @NonNull
    public final View hourlyFreeDialogDivider;
  @NonNull
    public final ImageView imageviewIcon;
  @NonNull
    public final ConstraintLayout layoutHourlyFreeDialogHeader;
  @NonNull
    public final TextView messageList;

    /**
     * Parameter order must match the subclass's casts of its mapped slots; the subclass passes 1
     * as the local field count for the one LiveData it observes.
     */
    protected EndContentsHourlyFreeInfoDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView dialogTitle, TextView hourlyFreeDialogClose,
        View hourlyFreeDialogDivider, ImageView imageviewIcon,
        ConstraintLayout layoutHourlyFreeDialogHeader, TextView messageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTitle = dialogTitle;
        this.hourlyFreeDialogClose = hourlyFreeDialogClose;
        this.hourlyFreeDialogDivider = hourlyFreeDialogDivider;
        this.imageviewIcon = imageviewIcon;
        this.layoutHourlyFreeDialogHeader = layoutHourlyFreeDialogHeader;
        this.messageList = messageList;
    }

    /**
     * The getter only reads the field; changing what the dialog shows goes through this setter so
     * that a rebind is scheduled.
     */
    public abstract void setViewModel(@Nullable HourlyFreeInfoViewModel viewModel);
    @Nullable
    public HourlyFreeInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Attaches to an already inflated view rather than inflating; the cast in the two-argument
     * overload holds only for a view from this dialog layout.
     */
    public static EndContentsHourlyFreeInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EndContentsHourlyFreeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EndContentsHourlyFreeInfoDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (EndContentsHourlyFreeInfoDialogBinding)bind(component, view, R.layout.end_contents_hourly_free_info_dialog);
    }
    @Deprecated
    @NonNull
    public static EndContentsHourlyFreeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EndContentsHourlyFreeInfoDialogBinding)inflateInternal(inflater, R.layout.end_contents_hourly_free_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsHourlyFreeInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsHourlyFreeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the returned root carries no parent-derived layout params.
        return (EndContentsHourlyFreeInfoDialogBinding)inflateInternal(inflater, R.layout.end_contents_hourly_free_info_dialog, null, false, component);
    }
}
