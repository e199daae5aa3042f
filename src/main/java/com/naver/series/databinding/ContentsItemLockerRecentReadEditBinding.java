/*
 * Holds typed references to the views of the contents_item_locker_recent_read_edit layout, the
 * recent-read row with a selection checkbox. Every inflate overload routes to
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an existing root view. The
 * concrete subclass locates the views and passes them through the protected constructor. No
 * bindable variable is declared, so text, images and the checkbox state are set directly through
 * these fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class ContentsItemLockerRecentReadEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  /**
   * No variable drives this checkbox, so its checked state is read and written only through this
   * field.
   */
  @NonNull
  public final CheckBox checkboxRecentReadEditSelectItem;

  /**
   * A ConstraintLayout Group, so its visibility also applies to every view it references.
   */
  @NonNull
  public final Group groupUnreadVolumeInfo;

  @NonNull
  public final RoundImageView imageviewRecentReadItemThumbnail;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textviewRecentReadDate;

  @NonNull
  public final TextView textviewRecentReadItemTitle;

  @NonNull
  public final TextView unreadVolumeCount;

  @NonNull
  public final TextView unreadVolumeDescription;

  /**
   * Receives views that the subclass has already found. _localFieldCount is the number of
   * observable fields watched, and it is passed unchanged to ViewDataBinding.
   */
  protected ContentsItemLockerRecentReadEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, CheckBox checkboxRecentReadEditSelectItem,
      Group groupUnreadVolumeInfo, RoundImageView imageviewRecentReadItemThumbnail,
      TextView middleDot, ConstraintLayout textContainer, TextView textviewRecentReadDate,
      TextView textviewRecentReadItemTitle, TextView unreadVolumeCount,
      TextView unreadVolumeDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.checkboxRecentReadEditSelectItem = checkboxRecentReadEditSelectItem;
    this.groupUnreadVolumeInfo = groupUnreadVolumeInfo;
    this.imageviewRecentReadItemThumbnail = imageviewRecentReadItemThumbnail;
    this.middleDot = middleDot;
    this.textContainer = textContainer;
    this.textviewRecentReadDate = textviewRecentReadDate;
    this.textviewRecentReadItemTitle = textviewRecentReadItemTitle;
    this.unreadVolumeCount = unreadVolumeCount;
    this.unreadVolumeDescription = unreadVolumeDescription;
  }

  @NonNull
  public static ContentsItemLockerRecentReadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none was registered. With
    // attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemLockerRecentReadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding the mapper builds, returned as this abstract
    // type.
    return ViewDataBinding.<ContentsItemLockerRecentReadEditBinding>inflateInternal(inflater, R.layout.contents_item_locker_recent_read_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemLockerRecentReadEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither attached nor given container layout params, so the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemLockerRecentReadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsItemLockerRecentReadEditBinding>inflateInternal(inflater, R.layout.contents_item_locker_recent_read_edit, null, false, component);
  }

  /**
   * The view must be the root of an inflated contents_item_locker_recent_read_edit layout. The
   * fields then refer to that existing hierarchy.
   */
  public static ContentsItemLockerRecentReadEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemLockerRecentReadEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentsItemLockerRecentReadEditBinding)bind(component, view, R.layout.contents_item_locker_recent_read_edit);
  }
}
