/*
 * Holds the views of the layout_end_daily_free_lucky_dialog layout and a nullable Integer
 * issueCount. The views are a header, a divider, title and message text views, and a close text
 * view. Instances come from the static inflate overloads or bind, which pass that layout and a
 * binding component to ViewDataBinding. The returned subclass implements setIssueCount, and the
 * getter returns whatever was last stored, null before any set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutEndDailyFreeLuckyDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  @NonNull
  public final TextView dailyFreeDialogClose;

  @NonNull
  public final View dailyFreeDialogDivider;

  @NonNull
  public final ConstraintLayout layoutDailyFreeDialogHeader;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView textviewTitle;

  @Bindable
  protected Integer issueCount;

  /**
   * Receives views already located by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected LayoutEndDailyFreeLuckyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeDialogClose, View dailyFreeDialogDivider,
      ConstraintLayout layoutDailyFreeDialogHeader, TextView textviewMessage,
      TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeDialogClose = dailyFreeDialogClose;
    this.dailyFreeDialogDivider = dailyFreeDialogDivider;
    this.layoutDailyFreeDialogHeader = layoutDailyFreeDialogHeader;
    this.textviewMessage = textviewMessage;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Implemented by the subclass; callers should use it rather than the field so that the bound
   * views are refreshed.
   */
  public abstract void setIssueCount(@Nullable Integer issueCount);

  @Nullable
  public Integer getIssueCount() {
    return this.issueCount;
  }

  @NonNull
  public static LayoutEndDailyFreeLuckyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same as calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEndDailyFreeLuckyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the result is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutEndDailyFreeLuckyDialogBinding>inflateInternal(inflater, R.layout.layout_end_daily_free_lucky_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEndDailyFreeLuckyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEndDailyFreeLuckyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout parameters
    // until added.
    return ViewDataBinding.<LayoutEndDailyFreeLuckyDialogBinding>inflateInternal(inflater, R.layout.layout_end_daily_free_lucky_dialog, null, false, component);
  }

  public static LayoutEndDailyFreeLuckyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEndDailyFreeLuckyDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout; the layout id chooses the binding class
    // that is returned.
    return ViewDataBinding.<LayoutEndDailyFreeLuckyDialogBinding>bind(component, view, R.layout.layout_end_daily_free_lucky_dialog);
  }
}
