/*
 * Declares the views and the three bindable inputs (contents, volume unit name and volumes) of the
 * viewer end screen's volume-info block, plus static factories that inflate
 * layout_viewer_end_view_volume_info or bind to a view already inflated from it. Subclasses
 * implement the three setters and the binding logic; the getters only return the protected fields
 * those setters write. The factories that take no component pass DataBindingUtil's default
 * component through to inflateInternal or bind.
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
import com.naver.series.viewer.model.Contents;
import com.naver.series.viewer.model.Volumes;

public abstract class LayoutViewerEndViewVolumeInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewerEndAuthor;

  /**
   * A plain View rather than a TextView, used as a divider.
   */
  @NonNull
  public final View viewerEndDivider;

  @NonNull
  public final TextView viewerEndTitle;

  @NonNull
  public final TextView viewerGenre;

  /**
   * Nullable input; its setter is declared abstract below.
   */
  @Bindable
  protected Contents mContents;

  /**
   * Nullable unit name, the same kind of value the next-volume card formats into its titles.
   */
  @Bindable
  protected String mVolumeUnitName;

  /**
   * Nullable collection of volumes supplied by the caller.
   */
  @Bindable
  protected Volumes mVolumes;

  /**
   * The views are passed in already resolved from the inflated layout and assigned once.
   */
  protected LayoutViewerEndViewVolumeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView viewerEndAuthor, View viewerEndDivider,
      TextView viewerEndTitle, TextView viewerGenre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerEndAuthor = viewerEndAuthor;
    this.viewerEndDivider = viewerEndDivider;
    this.viewerEndTitle = viewerEndTitle;
    this.viewerGenre = viewerGenre;
  }

  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return mContents;
  }

  /**
   * Implementations decide whether storing this value also marks it dirty and requests a rebind.
   */
  public abstract void setVolumeUnitName(@Nullable String volumeUnitName);

  @Nullable
  public String getVolumeUnitName() {
    return mVolumeUnitName;
  }

  public abstract void setVolumes(@Nullable Volumes volumes);

  @Nullable
  public Volumes getVolumes() {
    return mVolumes;
  }

  @NonNull
  public static LayoutViewerEndViewVolumeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewerEndViewVolumeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEndViewVolumeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached.
    return ViewDataBinding.<LayoutViewerEndViewVolumeInfoBinding>inflateInternal(inflater, R.layout.layout_viewer_end_view_volume_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEndViewVolumeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEndViewVolumeInfoBinding>inflateInternal(inflater, R.layout.layout_viewer_end_view_volume_info, root, attachToRoot, component);
  }

  /**
   * The view must be the root of layout_viewer_end_view_volume_info for the cast in the overload
   * to match.
   */
  public static LayoutViewerEndViewVolumeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerEndViewVolumeInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutViewerEndViewVolumeInfoBinding)bind(component, view, R.layout.layout_viewer_end_view_volume_info);
  }
}
