/*
 * Declares the binding for the recommend_first_user_recommend layout, with three public
 * ViewStubProxy handles for the service, genre and content stubs and one bindable
 * FirstUserRecommendData item. Callers get an instance through inflate or bind, which pass this
 * layout id to ViewDataBinding. Data then goes in through setItem, whose body lives in the
 * concrete subclass.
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
import androidx.databinding.ViewStubProxy;

import com.naver.series.R;
import com.naver.series.recommend.model.FirstUserRecommendData;

public abstract class RecommendFirstUserRecommendBinding extends ViewDataBinding {
  /**
   * Wraps the ViewStub rather than an inflated view; the proxy's binding stays null until the stub
   * is inflated.
   */
  @NonNull
  public final ViewStubProxy viewstubContent;

  @NonNull
  public final ViewStubProxy viewstubGenre;

  @NonNull
  public final ViewStubProxy viewstubService;

  /**
   * Kept here so getItem can read it; only the subclass's setItem writes it.
   */
  @Bindable
  protected FirstUserRecommendData mItem;

  protected RecommendFirstUserRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy viewstubContent, ViewStubProxy viewstubGenre,
      ViewStubProxy viewstubService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewstubContent = viewstubContent;
    this.viewstubGenre = viewstubGenre;
    this.viewstubService = viewstubService;
  }

  public abstract void setItem(@Nullable FirstUserRecommendData item);

  @Nullable
  public FirstUserRecommendData getItem() {
    return mItem;
  }

  @NonNull
  public static RecommendFirstUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that are not deprecated supply DataBindingUtil's default component and hand
    // off to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendFirstUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendFirstUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params.
    return ViewDataBinding.<RecommendFirstUserRecommendBinding>inflateInternal(inflater, R.layout.recommend_first_user_recommend, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RecommendFirstUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecommendFirstUserRecommendBinding>inflateInternal(inflater, R.layout.recommend_first_user_recommend, root, attachToRoot, component);
  }

  public static RecommendFirstUserRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFirstUserRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds because the
    // layout id selects this binding type.
    return (RecommendFirstUserRecommendBinding)bind(component, view, R.layout.recommend_first_user_recommend);
  }
}
