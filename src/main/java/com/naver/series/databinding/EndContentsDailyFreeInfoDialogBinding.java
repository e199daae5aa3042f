/*
 * Declares the binding for the daily-free info dialog layout. It has no bindable inputs, only
 * final references to six views: the header, icon, title, message list, close text and divider.
 * The constructor stores these views so callers can reach them without looking up ids. The bind
 * and inflate methods attach to an existing view or inflate the dialog layout, using the default
 * component when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

@SuppressWarnings("all")
public abstract class EndContentsDailyFreeInfoDialogBinding extends ViewDataBinding {
  /**
   * The close text view, which the caller reaches here to attach behaviour such as a click
   * listener.
   */
  @NonNull
  public final TextView dailyFreeDialogClose;

  /**
   * Typed as a plain View because only its presence and layout matter for the divider.
   */
  @NonNull
  public final View dailyFreeDialogDivider;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageviewIcon;

  @NonNull
  public final ConstraintLayout layoutDailyFreeDialogHeader;

  @NonNull
  public final TextView messageList;

  /**
   * The subclass passes the views in this parameter order, so reordering the parameters means
   * updating every caller.
   */
  protected EndContentsDailyFreeInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeDialogClose, View dailyFreeDialogDivider,
      TextView dialogTitle, ImageView imageviewIcon, ConstraintLayout layoutDailyFreeDialogHeader,
      TextView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeDialogClose = dailyFreeDialogClose;
    this.dailyFreeDialogDivider = dailyFreeDialogDivider;
    this.dialogTitle = dialogTitle;
    this.imageviewIcon = imageviewIcon;
    this.layoutDailyFreeDialogHeader = layoutDailyFreeDialogHeader;
    this.messageList = messageList;
  }

  /**
   * Uses the default binding component and delegates to the two-argument bind.
   */
  public static EndContentsDailyFreeInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsDailyFreeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsDailyFreeInfoDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of end_contents_daily_free_info_dialog for the cast to this type
    // to hold.
    return (EndContentsDailyFreeInfoDialogBinding)bind(component, view, R.layout.end_contents_daily_free_info_dialog);
  }

  @Deprecated
  @NonNull
  public static EndContentsDailyFreeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EndContentsDailyFreeInfoDialogBinding)inflateInternal(inflater, R.layout.end_contents_daily_free_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsDailyFreeInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsDailyFreeInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent means layout params from a container are not applied at inflation
    // time.
    return (EndContentsDailyFreeInfoDialogBinding)inflateInternal(inflater, R.layout.end_contents_daily_free_info_dialog, null, false, component);
  }
}
