/*
 * Holds typed references to the views of the contents_item_locker_recent_read layout and offers
 * static ways to create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a root view that has already
 * been inflated. A concrete subclass locates the views and passes them through the protected
 * constructor. No bindable variable is declared, so callers fill the views themselves through
 * these fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class ContentsItemLockerRecentReadBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final View containerReadVolume;

  @NonNull
  public final Group groupUnreadVolumeInfo;

  @NonNull
  public final RoundImageView imageviewRecentReadItemThumbnail;

  @NonNull
  public final TextView lastReadDescription;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView rightBottomBadge;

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

  @NonNull
  public final TextView volumeName;

  /**
   * Takes views that the subclass has already found. _localFieldCount is the number of observable
   * fields the binding listens to, and it goes unchanged to ViewDataBinding.
   */
  protected ContentsItemLockerRecentReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, View containerReadVolume,
      Group groupUnreadVolumeInfo, RoundImageView imageviewRecentReadItemThumbnail,
      TextView lastReadDescription, TextView middleDot, ImageView propertyBadge,
      ImageView rightBottomBadge, ConstraintLayout textContainer, TextView textviewRecentReadDate,
      TextView textviewRecentReadItemTitle, TextView unreadVolumeCount,
      TextView unreadVolumeDescription, TextView volumeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.containerReadVolume = containerReadVolume;
    this.groupUnreadVolumeInfo = groupUnreadVolumeInfo;
    this.imageviewRecentReadItemThumbnail = imageviewRecentReadItemThumbnail;
    this.lastReadDescription = lastReadDescription;
    this.middleDot = middleDot;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.textContainer = textContainer;
    this.textviewRecentReadDate = textviewRecentReadDate;
    this.textviewRecentReadItemTitle = textviewRecentReadItemTitle;
    this.unreadVolumeCount = unreadVolumeCount;
    this.unreadVolumeDescription = unreadVolumeDescription;
    this.volumeName = volumeName;
  }

  @NonNull
  public static ContentsItemLockerRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemLockerRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the data binding mapper builds. The result is
    // returned as this abstract type.
    return ViewDataBinding.<ContentsItemLockerRecentReadBinding>inflateInternal(inflater, R.layout.contents_item_locker_recent_read, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemLockerRecentReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemLockerRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsItemLockerRecentReadBinding>inflateInternal(inflater, R.layout.contents_item_locker_recent_read, null, false, component);
  }

  /**
   * The view must be the root of an inflated contents_item_locker_recent_read layout. The returned
   * fields point into that existing hierarchy and create no new views.
   */
  public static ContentsItemLockerRecentReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemLockerRecentReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper having built a binding for this layout id.
    return (ContentsItemLockerRecentReadBinding)bind(component, view, R.layout.contents_item_locker_recent_read);
  }
}
