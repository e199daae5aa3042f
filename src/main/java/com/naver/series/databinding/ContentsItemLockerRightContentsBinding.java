/*
 * Declares the binding for the contents_item_locker_right_contents layout. It exposes its views
 * and one bindable RightContents value that drives them. Callers inflate or bind through the
 * static methods, then hand an item to setRightContent. The concrete subclass stores the item,
 * marks itself dirty and copies the item's fields into the views on the next binding pass.
 * getRightContent returns whatever was last set.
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
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.locker.model.RightContents;

public abstract class ContentsItemLockerRightContentsBinding extends ViewDataBinding {
  @NonNull
  public final HighlightTextView authorName;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView propertyBadge;

  /**
   * The only view here that the binding pass never writes to, so it is reached solely through this
   * field.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final HighlightTextView titleName;

  /**
   * Written only by setRightContent in the concrete subclass. It stays null until an item is set,
   * and the views are then bound from null values.
   */
  @Bindable
  protected RightContents mRightContent;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable field is watched and a change
   * inside the same RightContents object does not update the views until it is set again.
   */
  protected ContentsItemLockerRightContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HighlightTextView authorName, TextView dateTextView,
      ImageView propertyBadge, ConstraintLayout textContainer, RoundImageView thumbnail,
      HighlightTextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.dateTextView = dateTextView;
    this.propertyBadge = propertyBadge;
    this.textContainer = textContainer;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  /**
   * Setting the item marks the binding dirty and requests a rebind, so the views change on the
   * next pass rather than at once.
   */
  public abstract void setRightContent(@Nullable RightContents rightContent);

  @Nullable
  public RightContents getRightContent() {
    return mRightContent;
  }

  @NonNull
  public static ContentsItemLockerRightContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemLockerRightContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the mapper creates.
    return ViewDataBinding.<ContentsItemLockerRightContentsBinding>inflateInternal(inflater, R.layout.contents_item_locker_right_contents, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemLockerRightContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemLockerRightContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsItemLockerRightContentsBinding>inflateInternal(inflater, R.layout.contents_item_locker_right_contents, null, false, component);
  }

  /**
   * The view must be the root of an inflated contents_item_locker_right_contents layout. The
   * returned binding reuses that hierarchy.
   */
  public static ContentsItemLockerRightContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemLockerRightContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentsItemLockerRightContentsBinding)bind(component, view, R.layout.contents_item_locker_right_contents);
  }
}
