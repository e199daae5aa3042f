/*
 * Declares the views and the two nullable Boolean inputs of the viewer end screen's "no more
 * volume" card, plus static factories that inflate that layout or attach to a view already
 * inflated from it. A subclass supplies the setters and the code that pushes values into the
 * views; the getters only return the protected fields those setters write. The factories that take
 * no component pass DataBindingUtil's default component. Every factory ends in inflateInternal or
 * bind with layout_viewer_end_view_no_more_volume.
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

public abstract class LayoutViewerEndViewNoMoreVolumeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox concernCheckbox;

  @NonNull
  public final View concernClickable;

  @NonNull
  public final TextView concernText;

  @NonNull
  public final ConstraintLayout layoutConcern;

  @NonNull
  public final TextView titleNoMore1;

  @NonNull
  public final TextView titleNoMore2;

  /**
   * Boxed and nullable; the implementation unboxes null as false, leaving the checkbox unchecked.
   */
  @Bindable
  protected Boolean mIsConcern;

  /**
   * Boxed and nullable; a null value is unboxed as false, which selects the "recent" title
   * strings.
   */
  @Bindable
  protected Boolean mTermination;

  /**
   * The views arrive already resolved from the inflated layout, and each final field is set once
   * here.
   */
  protected LayoutViewerEndViewNoMoreVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox concernCheckbox, View concernClickable, TextView concernText,
      ConstraintLayout layoutConcern, TextView titleNoMore1, TextView titleNoMore2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concernCheckbox = concernCheckbox;
    this.concernClickable = concernClickable;
    this.concernText = concernText;
    this.layoutConcern = layoutConcern;
    this.titleNoMore1 = titleNoMore1;
    this.titleNoMore2 = titleNoMore2;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind so the checkbox and
   * text update.
   */
  public abstract void setIsConcern(@Nullable Boolean isConcern);

  @Nullable
  public Boolean getIsConcern() {
    return mIsConcern;
  }

  public abstract void setTermination(@Nullable Boolean termination);

  @Nullable
  public Boolean getTermination() {
    return mTermination;
  }

  @NonNull
  public static LayoutViewerEndViewNoMoreVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewerEndViewNoMoreVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEndViewNoMoreVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<LayoutViewerEndViewNoMoreVolumeBinding>inflateInternal(inflater, R.layout.layout_viewer_end_view_no_more_volume, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEndViewNoMoreVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEndViewNoMoreVolumeBinding>inflateInternal(inflater, R.layout.layout_viewer_end_view_no_more_volume, root, attachToRoot, component);
  }

  /**
   * The view must be the root of layout_viewer_end_view_no_more_volume, or the cast result will
   * not match.
   */
  public static LayoutViewerEndViewNoMoreVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerEndViewNoMoreVolumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutViewerEndViewNoMoreVolumeBinding)bind(component, view, R.layout.layout_viewer_end_view_no_more_volume);
  }
}
