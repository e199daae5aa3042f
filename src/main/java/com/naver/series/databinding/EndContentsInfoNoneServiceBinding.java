/*
 * Declares the binding for the end_contents_info_none_service layout, whose only variable is the
 * view model and which exposes no named child views. Callers create it through inflate or bind
 * with the default component, then call setViewModel. The implementation derives the root view's
 * state from the view model's contents.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.EndViewModel;

public abstract class EndContentsInfoNoneServiceBinding extends ViewDataBinding {
  @Bindable protected EndViewModel mViewModel;

  /**
   * Takes no view arguments because the layout has no views with ids to expose; the base class
   * keeps only the root.
   */
  protected EndContentsInfoNoneServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates end_contents_info_none_service under root with the default component; with
   * attachToRoot false, adding the view is left to the caller.
   */
  @NonNull
  public static EndContentsInfoNoneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsInfoNoneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndContentsInfoNoneServiceBinding>inflateInternal(inflater, R.layout.end_contents_info_none_service, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsInfoNoneServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsInfoNoneServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EndContentsInfoNoneServiceBinding>inflateInternal(inflater, R.layout.end_contents_info_none_service, null, false, component);
  }

  /**
   * Binds an existing root view of this layout; the two-argument form finds the binding by the
   * layout id and casts it to this type.
   */
  public static EndContentsInfoNoneServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsInfoNoneServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EndContentsInfoNoneServiceBinding)bind(component, view, R.layout.end_contents_info_none_service);
  }
}
