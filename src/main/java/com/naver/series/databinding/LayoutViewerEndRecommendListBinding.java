/*
 * Declares the binding type for the layout_viewer_end_recommend_list layout. It holds a typed
 * handle to its GridLayout, two bindable variables, and static factories. Each inflate or bind
 * overload that lacks a component fills in the default DataBindingUtil component. It then hands
 * the layout resource to ViewDataBinding, which builds the concrete subclass. Subclasses must
 * implement both setters, and the getters only read back the protected fields those setters fill.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.LastPagePresenter;
import com.naver.series.viewer.model.RecommendContents;

public abstract class LayoutViewerEndRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout recommendTitleContainer;

  @Bindable
  protected RecommendContents mRecommendContents;

  @Bindable
  protected LastPagePresenter mPresenter;

  /**
   * Receives the container view already located by the subclass; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected LayoutViewerEndRecommendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridLayout recommendTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTitleContainer = recommendTitleContainer;
  }

  public abstract void setRecommendContents(@Nullable RecommendContents recommendContents);

  /**
   * Returns whatever the last setRecommendContents call stored, or null if it has never been
   * called.
   */
  @Nullable
  public RecommendContents getRecommendContents() {
    return mRecommendContents;
  }

  public abstract void setPresenter(@Nullable LastPagePresenter presenter);

  @Nullable
  public LastPagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutViewerEndRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static LayoutViewerEndRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEndRecommendListBinding>inflateInternal(inflater, R.layout.layout_viewer_end_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerEndRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static LayoutViewerEndRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEndRecommendListBinding>inflateInternal(inflater, R.layout.layout_viewer_end_recommend_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout; the view is expected to be that
   * layout's root.
   */
  public static LayoutViewerEndRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerEndRecommendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewerEndRecommendListBinding>bind(component, view, R.layout.layout_viewer_end_recommend_list);
  }
}
