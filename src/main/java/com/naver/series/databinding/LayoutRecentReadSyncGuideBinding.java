/*
 * Exposes the close button, cloud image and description text of the recent-read sync guide layout
 * as typed fields. Static factories inflate that layout or bind an existing view to it. The class
 * declares no bindable values, so the content comes from the layout itself and from callers using
 * the view fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutRecentReadSyncGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imagebuttonSyncClose;

  @NonNull
  public final ImageView imageviewSyncCloud;

  @NonNull
  public final TextView syncMessageDescription;

  protected LayoutRecentReadSyncGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imagebuttonSyncClose, ImageView imageviewSyncCloud,
      TextView syncMessageDescription) {
    // The three views come from the subclass's slot array, and this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.imagebuttonSyncClose = imagebuttonSyncClose;
    this.imageviewSyncCloud = imageviewSyncCloud;
    this.syncMessageDescription = syncMessageDescription;
  }

  @NonNull
  public static LayoutRecentReadSyncGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecentReadSyncGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecentReadSyncGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the layout_recent_read_sync_guide resource. The
    // component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recent_read_sync_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecentReadSyncGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recent_read_sync_guide, null, false, component);
  }

  public static LayoutRecentReadSyncGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecentReadSyncGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this layout.
    return (LayoutRecentReadSyncGuideBinding)ViewDataBinding.bind(component, view, R.layout.layout_recent_read_sync_guide);
  }
}
