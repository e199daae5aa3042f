/*
 * Holds typed references to the views of the viewer_end_recommend_dialog layout and a bindable
 * ViewerEndRecommendBannerResponseData, with static factories that inflate or bind that layout.
 * The overloads without a component argument pass DataBindingUtil's default component to the ones
 * that take it. Those call inflateInternal or bind with the layout id and cast the result. Both
 * ViewerEndRecommendDialogBindingImpl and ViewerEndRecommendDialogBindingLandImpl extend this
 * class, so callers work through these fields and setResponse whichever subclass the library
 * builds.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.model.ViewerEndRecommendBannerResponseData;

public abstract class ViewerEndRecommendDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommend;

  @NonNull
  public final ImageView recommendBadge;

  @NonNull
  public final ConstraintLayout recommendBottom;

  @NonNull
  public final ImageView recommendClose;

  @NonNull
  public final ConstraintLayout recommendPopUp;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Written only by a subclass's setResponse; getResponse returns the last value set, or null
   * before any call.
   */
  @Bindable
  protected ViewerEndRecommendBannerResponseData response;

  /**
   * The six views are stored once in final fields; each subclass picks them out of its mapBindings
   * array by slot.
   */
  protected ViewerEndRecommendDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView recommend, ImageView recommendBadge,
      ConstraintLayout recommendBottom, ImageView recommendClose, ConstraintLayout recommendPopUp,
      TextView recommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommend = recommend;
    this.recommendBadge = recommendBadge;
    this.recommendBottom = recommendBottom;
    this.recommendClose = recommendClose;
    this.recommendPopUp = recommendPopUp;
    this.recommendTitle = recommendTitle;
  }

  public abstract void setResponse(
      @Nullable ViewerEndRecommendBannerResponseData response);

  @Nullable
  public ViewerEndRecommendBannerResponseData getResponse() {
    return response;
  }

  @NonNull
  public static ViewerEndRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerEndRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params for the inflated root view, and attachToRoot
    // decides whether that view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewerEndRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewerEndRecommendDialogBinding)inflateInternal(inflater, R.layout.viewer_end_recommend_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewerEndRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return (ViewerEndRecommendDialogBinding)inflateInternal(inflater, R.layout.viewer_end_recommend_dialog, null, false, component);
  }

  public static ViewerEndRecommendDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerEndRecommendDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the cast
    // relies on that view coming from this layout.
    return (ViewerEndRecommendDialogBinding)bind(component, view, R.layout.viewer_end_recommend_dialog);
  }
}
