/*
 * Declares the binding for the related-contents layout: two text views, a presenter variable and
 * an EndViewModel variable. Static methods inflate the layout or bind an existing view and return
 * the binding. The setters are abstract and left to the subclass; the getters here only return the
 * stored fields.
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
import com.naver.series.end.EndViewModel;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;

public abstract class EndBundleRelatedContentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView mappingSeparated;

  @NonNull
  public final TextView mappingSerial;

  /**
   * Held for click handling only; it is not drawn into any view.
   */
  @Bindable
  protected ContentsInfoTitleClickDelegate mPresenter;

  @Bindable
  protected EndViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, passed on to the base
   * class.
   */
  protected EndBundleRelatedContentsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mappingSeparated, TextView mappingSerial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mappingSeparated = mappingSeparated;
    this.mappingSerial = mappingSerial;
  }

  public abstract void setPresenter(@Nullable ContentsInfoTitleClickDelegate presenter);

  @Nullable
  public ContentsInfoTitleClickDelegate getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static EndBundleRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndBundleRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The layout id is fixed to end_bundle_related_contents_layout, so the result is always this
    // binding type.
    return ViewDataBinding.<EndBundleRelatedContentsLayoutBinding>inflateInternal(inflater, R.layout.end_bundle_related_contents_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EndBundleRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndBundleRelatedContentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<EndBundleRelatedContentsLayoutBinding>inflateInternal(inflater, R.layout.end_bundle_related_contents_layout, null, false, bindingComponent);
  }

  public static EndBundleRelatedContentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndBundleRelatedContentsLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return ViewDataBinding.<EndBundleRelatedContentsLayoutBinding>bind(bindingComponent, view, R.layout.end_bundle_related_contents_layout);
  }
}
