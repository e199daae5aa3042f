/*
 * Declares the binding type for an editable locker row that shows a right-contents item. It
 * exposes the row's checkbox, thumbnail, the title and author highlight text views, the date text
 * and two ConstraintLayouts. It also holds two bindable variables: the checked state and the
 * RightContents item. The concrete subclass receives the resolved views through the constructor
 * and implements setCheck and setRightContent; the getters only return the stored fields. Static
 * inflate and bind overloads without a component delegate to deprecated overloads, which supply
 * DataBindingUtil.getDefaultComponent() and R.layout.locker_item_right_content_edit to
 * ViewDataBinding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.locker.model.RightContents;

public abstract class LockerItemRightContentEditBinding extends ViewDataBinding {
  @NonNull
  public final HighlightTextView authorName;

  @NonNull
  public final CheckBox checkItem;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ConstraintLayout lockerRightLayout;

  @NonNull
  public final HighlightTextView rightContentTitle;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final RoundImageView thumbnail;

  /**
   * A boxed Boolean, so it can be null; the concrete binding unboxes null to false before applying
   * it to the checkbox.
   */
  @Bindable
  protected Boolean mCheck;

  /**
   * Null until setRightContent is called; getRightContent returns it unchanged.
   */
  @Bindable
  protected RightContents mRightContent;

  protected LockerItemRightContentEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HighlightTextView authorName, CheckBox checkItem, TextView dateTextView,
      ConstraintLayout lockerRightLayout, HighlightTextView rightContentTitle,
      ConstraintLayout textContainer, RoundImageView thumbnail) {
    // The concrete binding passes a local field count of 0, since neither variable is observed for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.checkItem = checkItem;
    this.dateTextView = dateTextView;
    this.lockerRightLayout = lockerRightLayout;
    this.rightContentTitle = rightContentTitle;
    this.textContainer = textContainer;
    this.thumbnail = thumbnail;
  }

  @Nullable
  public Boolean getCheck() {
    return mCheck;
  }

  public abstract void setCheck(@Nullable Boolean check);

  @Nullable
  public RightContents getRightContent() {
    return mRightContent;
  }

  public abstract void setRightContent(@Nullable RightContents rightContent);

  @NonNull
  public static LockerItemRightContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerItemRightContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root itself.
    return (LockerItemRightContentEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.locker_item_right_content_edit, null, false, component);
  }

  @NonNull
  public static LockerItemRightContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerItemRightContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LockerItemRightContentEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.locker_item_right_content_edit, root, attachToRoot, component);
  }

  public static LockerItemRightContentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerItemRightContentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from locker_item_right_content_edit.
    return (LockerItemRightContentEditBinding)bind(component, view, R.layout.locker_item_right_content_edit);
  }
}
