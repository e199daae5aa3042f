/*
 * Declares the typed binding for the daily free participating layout. It exposes the layout's root
 * ConstraintLayout and holds three bindable inputs: a unit name, a promotion response and a
 * presenter. A subclass stores and renders these through the abstract setters. Callers get an
 * instance from the static inflate overloads, which inflate the layout resource, or from bind,
 * which attaches to a view already inflated from it. Both go through ViewDataBinding with
 * DataBindingUtil's default component unless a component is passed. The getters only return the
 * last values handed to the setters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public abstract class EndContentsDailyFreeParticipatingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutEndDailyFree;

  @Bindable
  protected String mUnitName;

  @Bindable
  protected EndPromotionResponse mPromotion;

  @Bindable
  protected ContentsInfoPresenter mPresenter;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The root ConstraintLayout is kept as a
   * public final reference, so callers reach it without a view lookup.
   */
  protected EndContentsDailyFreeParticipatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutEndDailyFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEndDailyFree = layoutEndDailyFree;
  }

  public abstract void setUnitName(@Nullable String unitName);

  public abstract void setPromotion(@Nullable EndPromotionResponse promotion);

  public abstract void setPresenter(@Nullable ContentsInfoPresenter presenter);

  @Nullable
  public String getUnitName() {
    return mUnitName;
  }

  @Nullable
  public EndPromotionResponse getPromotion() {
    return mPromotion;
  }

  @Nullable
  public ContentsInfoPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EndContentsDailyFreeParticipatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsDailyFreeParticipatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndContentsDailyFreeParticipatingBinding>inflateInternal(inflater, R.layout.end_contents_daily_free_participating, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsDailyFreeParticipatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsDailyFreeParticipatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to any container
    // and has no layout params from one.
    return ViewDataBinding.<EndContentsDailyFreeParticipatingBinding>inflateInternal(inflater, R.layout.end_contents_daily_free_participating, null, false, component);
  }

  public static EndContentsDailyFreeParticipatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsDailyFreeParticipatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the end_contents_daily_free_participating
    // layout, whose id is passed here.
    return (EndContentsDailyFreeParticipatingBinding)bind(component, view, R.layout.end_contents_daily_free_participating);
  }
}
