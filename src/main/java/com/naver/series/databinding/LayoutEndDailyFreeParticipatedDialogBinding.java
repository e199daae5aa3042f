/*
 * Declares the participated-dialog layout's view handles and its bindable description string, with
 * static helpers that inflate the layout or bind an already inflated view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.layout_end_daily_free_participated_dialog,
 * and every bind overload ends in ViewDataBinding.bind. DataBindingUtil's default component is
 * used when none is passed. Storing description and redrawing the views are left to the subclass
 * through the abstract setter.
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
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutEndDailyFreeParticipatedDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyFreeDialogClose;

  @NonNull
  public final View dailyFreeDialogDivider;

  @NonNull
  public final TextView dailyFreeResult;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final ConstraintLayout layoutDailyFreeDialogHeader;

  @NonNull
  public final TextView textviewDialogTitle;

  /**
   * Holds the last value given to setDescription. It is null until the setter is first called, and
   * getDescription returns it unchanged.
   */
  @Bindable
  protected String description;

  protected LayoutEndDailyFreeParticipatedDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeDialogClose, View dailyFreeDialogDivider,
      TextView dailyFreeResult, ImageView imageviewIcon, ConstraintLayout layoutDailyFreeDialogHeader,
      TextView textviewDialogTitle) {
    // The local field count tells the base class how many observable fields it may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeDialogClose = dailyFreeDialogClose;
    this.dailyFreeDialogDivider = dailyFreeDialogDivider;
    this.dailyFreeResult = dailyFreeResult;
    this.imageviewIcon = imageviewIcon;
    this.layoutDailyFreeDialogHeader = layoutDailyFreeDialogHeader;
    this.textviewDialogTitle = textviewDialogTitle;
  }

  /**
   * Implementations store the value into description and schedule a rebind so the views pick it
   * up.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return description;
  }

  @NonNull
  public static LayoutEndDailyFreeParticipatedDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view is inflated with no parent
    // and left unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEndDailyFreeParticipatedDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the view its layout params, and attachToRoot true also adds the view
    // to that root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEndDailyFreeParticipatedDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_end_daily_free_participated_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEndDailyFreeParticipatedDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_end_daily_free_participated_dialog, null, false, component);
  }

  public static LayoutEndDailyFreeParticipatedDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEndDailyFreeParticipatedDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was inflated elsewhere. The layout id tells the library which binding
    // class to build for it.
    return ViewDataBinding.bind(component, view, R.layout.layout_end_daily_free_participated_dialog);
  }
}
