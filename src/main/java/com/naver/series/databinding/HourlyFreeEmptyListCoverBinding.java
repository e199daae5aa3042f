/*
 * Declares the typed view handles and the view-model slot for the hourly_free_empty_list_cover
 * layout, plus static factories that inflate that layout or bind an existing view and return this
 * type. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads, which hand the layout id to ViewDataBinding. The
 * setter is abstract; HourlyFreeEmptyListCoverBindingImpl stores the value and schedules a rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;

public abstract class HourlyFreeEmptyListCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final RadioGroup serviceTypeLayout;

  /**
   * Holds the last view model given to setViewModel; the getter returns null before that.
   */
  @Bindable
  protected HourlyFreeViewModel mViewModel;

  /**
   * The four views arrive already located by the subclass from its mapped bindings array;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected HourlyFreeEmptyListCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage, ConstraintLayout emptyLayout,
      TextView emptyTextTitle, RadioGroup serviceTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTextTitle = emptyTextTitle;
    this.serviceTypeLayout = serviceTypeLayout;
  }

  public abstract void setViewModel(@Nullable HourlyFreeViewModel viewModel);

  @Nullable
  public HourlyFreeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HourlyFreeEmptyListCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyFreeEmptyListCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourlyFreeEmptyListCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the explicit type argument; root and attachToRoot are forwarded for
    // inflation.
    return ViewDataBinding.<HourlyFreeEmptyListCoverBinding>inflateInternal(inflater, R.layout.hourly_free_empty_list_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HourlyFreeEmptyListCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned root view is not attached
    // to any parent.
    return ViewDataBinding.<HourlyFreeEmptyListCoverBinding>inflateInternal(inflater, R.layout.hourly_free_empty_list_cover, null, false, component);
  }

  public static HourlyFreeEmptyListCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HourlyFreeEmptyListCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views that are already inflated, checked against this layout id, and casts the result
    // to this type.
    return (HourlyFreeEmptyListCoverBinding)bind(component, view, R.layout.hourly_free_empty_list_cover);
  }
}
