/*
 * Declares the binding for the daily free start alert dialog: five public TextView fields and
 * three bindable values, two issue counts and a use type. A subclass implements the three setters
 * and receives the views through the protected constructor. Each getter returns its field as last
 * stored, null until the matching setter runs. The static inflate and bind overloads go to
 * ViewDataBinding with this dialog's layout id, filling in the default component when the caller
 * leaves it out.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

@SuppressWarnings("unchecked")
public abstract class DailyFreeStartAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyFreeStartDialogMessage;

  @NonNull
  public final TextView dailyFreeStartDialogMessage2;

  @NonNull
  public final TextView dailyFreeStartDialogTitle;

  @NonNull
  public final TextView dialogNegative;

  @NonNull
  public final TextView dialogPositive;

  /**
   * A boxed Integer, so an unset count reads as null rather than 0, and callers of the getter must
   * allow for null.
   */
  @Bindable
  protected Integer mDailyFreeIssueCount;

  /**
   * Also boxed and null until setDailyFreeIssueWelcomeCount runs; it is separate from the plain
   * issue count.
   */
  @Bindable
  protected Integer mDailyFreeIssueWelcomeCount;

  /**
   * Null until setUseType runs.
   */
  @Bindable
  protected String mUseType;

  /**
   * All five arguments are TextView, so a swapped order would compile and bind the wrong views;
   * keep it aligned with the subclass.
   */
  protected DailyFreeStartAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeStartDialogMessage,
      TextView dailyFreeStartDialogMessage2, TextView dailyFreeStartDialogTitle,
      TextView dialogNegative, TextView dialogPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeStartDialogMessage = dailyFreeStartDialogMessage;
    this.dailyFreeStartDialogMessage2 = dailyFreeStartDialogMessage2;
    this.dailyFreeStartDialogTitle = dailyFreeStartDialogTitle;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
  }

  /**
   * The subclass stores the value in mDailyFreeIssueCount, and getDailyFreeIssueCount reads that
   * field directly.
   */
  public abstract void setDailyFreeIssueCount(@Nullable Integer dailyFreeIssueCount);

  @Nullable
  public Integer getDailyFreeIssueCount() {
    return mDailyFreeIssueCount;
  }

  public abstract void setDailyFreeIssueWelcomeCount(
      @Nullable Integer dailyFreeIssueWelcomeCount);

  @Nullable
  public Integer getDailyFreeIssueWelcomeCount() {
    return mDailyFreeIssueWelcomeCount;
  }

  /**
   * As with the counts, the subclass writes mUseType, which getUseType returns unchanged.
   */
  public abstract void setUseType(@Nullable String useType);

  @Nullable
  public String getUseType() {
    return mUseType;
  }

  @NonNull
  public static DailyFreeStartAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, inflating with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyFreeStartAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyFreeStartAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, both using the
    // daily_free_start_alert_dialog layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_start_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyFreeStartAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree: null parent, not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_start_alert_dialog, null, false, component);
  }

  public static DailyFreeStartAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFreeStartAlertDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must come from the daily_free_start_alert_dialog layout.
    return (DailyFreeStartAlertDialogBinding)bind(component, view, R.layout.daily_free_start_alert_dialog);
  }
}
