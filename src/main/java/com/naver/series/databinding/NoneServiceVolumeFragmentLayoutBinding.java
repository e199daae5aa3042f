/*
 * A typed handle for the none_service_volume_fragment_layout layout. It exposes a fast scroller, a
 * recycler view and the binding of an included sorting header, and the subclass constructor fills
 * each of these in once. Callers get an instance in one of two ways: the static inflate methods
 * build a new view tree, and bind wraps a view tree that already exists. The overloads without a
 * component pass the default binding component on to the deprecated overloads, which do the work.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.ui.FastScroller;

public abstract class NoneServiceVolumeFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final NoServiceVolumeSortingBinding layoutEndVolumeHeader;

  @NonNull
  public final RecyclerView recyclerviewEnd;

  /**
   * The base class uses the local field count to size its observer slots. The three view arguments
   * arrive already cast from the mapped view array.
   */
  protected NoneServiceVolumeFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FastScroller fastScroller, NoServiceVolumeSortingBinding layoutEndVolumeHeader,
      RecyclerView recyclerviewEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastScroller = fastScroller;
    this.layoutEndVolumeHeader = layoutEndVolumeHeader;
    this.recyclerviewEnd = recyclerviewEnd;
  }

  @NonNull
  public static NoneServiceVolumeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoneServiceVolumeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoneServiceVolumeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new tree is not added
    // to it.
    return ViewDataBinding.<NoneServiceVolumeFragmentLayoutBinding>inflateInternal(inflater, R.layout.none_service_volume_fragment_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoneServiceVolumeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that has no parent layout
    // parameters.
    return ViewDataBinding.<NoneServiceVolumeFragmentLayoutBinding>inflateInternal(inflater, R.layout.none_service_volume_fragment_layout, null, false, component);
  }

  public static NoneServiceVolumeFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoneServiceVolumeFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, so a cast is needed. The cast holds only for
    // a view inflated from this layout.
    return (NoneServiceVolumeFragmentLayoutBinding)bind(component, view, R.layout.none_service_volume_fragment_layout);
  }
}
