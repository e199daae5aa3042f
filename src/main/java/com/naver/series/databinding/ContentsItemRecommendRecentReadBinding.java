/*
 * Holds direct references to the views of the contents_item_recommend_recent_read layout and
 * provides static factories that inflate that layout or attach to an already inflated view. Unlike
 * the other item bindings it declares no bindable values and no setters, so callers fill in every
 * view from code after creating the binding. Every factory overload ends in the base class inflate
 * or bind with this one layout resource.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class ContentsItemRecommendRecentReadBinding extends ViewDataBinding {
  /**
   * A Barrier places itself at the edge of the views it references and holds no content of its
   * own.
   */
  @NonNull
  public final Barrier barrierContainerReadVolume;

  @NonNull
  public final ConstraintLayout containerReadVolume;

  /**
   * Root view of the layout, a rounded ConstraintLayout that holds every other view listed here.
   */
  @NonNull
  public final RoundConstraintLayout containerRecentRead;

  /**
   * Setting this Group's visibility applies to every view it references in one call.
   */
  @NonNull
  public final Group groupUnreadVolumeInfo;

  @NonNull
  public final TextView lastReadDescription;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView readTime;

  @NonNull
  public final ImageView rightBottomBadge;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView unreadVolumeCount;

  @NonNull
  public final TextView unreadVolumeDescription;

  @NonNull
  public final TextView volumeName;

  /**
   * The views arrive in the order the subclass takes them from its mapped array; with nothing
   * observed, the local field count passed here is 0.
   */
  protected ContentsItemRecommendRecentReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierContainerReadVolume,
      ConstraintLayout containerReadVolume, RoundConstraintLayout containerRecentRead,
      Group groupUnreadVolumeInfo, TextView lastReadDescription, ImageView propertyBadge,
      TextView readTime, ImageView rightBottomBadge, TextView textTitle, ImageView thumbnail,
      TextView unreadVolumeCount, TextView unreadVolumeDescription, TextView volumeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierContainerReadVolume = barrierContainerReadVolume;
    this.containerReadVolume = containerReadVolume;
    this.containerRecentRead = containerRecentRead;
    this.groupUnreadVolumeInfo = groupUnreadVolumeInfo;
    this.lastReadDescription = lastReadDescription;
    this.propertyBadge = propertyBadge;
    this.readTime = readTime;
    this.rightBottomBadge = rightBottomBadge;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
    this.unreadVolumeCount = unreadVolumeCount;
    this.unreadVolumeDescription = unreadVolumeDescription;
    this.volumeName = volumeName;
  }

  /**
   * Falls back to the process-wide default binding component, so callers need not pass one.
   */
  @NonNull
  public static ContentsItemRecommendRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemRecommendRecentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next method, each with this one layout resource; root
   * and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ContentsItemRecommendRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsItemRecommendRecentReadBinding>inflateInternal(inflater, R.layout.contents_item_recommend_recent_read, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemRecommendRecentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsItemRecommendRecentReadBinding>inflateInternal(inflater, R.layout.contents_item_recommend_recent_read, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ContentsItemRecommendRecentReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendRecentReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from contents_item_recommend_recent_read.
    return (ContentsItemRecommendRecentReadBinding)bind(component, view, R.layout.contents_item_recommend_recent_read);
  }
}
