/*
 * Declares the typed binding for the daily free start layout. It exposes the root
 * ConstraintLayout, the title, start, first day and middle dot TextViews, and the icon ImageView
 * as public final fields. Like the other daily free bindings, it holds a unit name, a promotion
 * response and a presenter as bindable inputs. Their abstract setters are left to a subclass,
 * while the getters return the stored values. The static inflate overloads inflate the start
 * layout and the bind overloads attach to a view already inflated from it. All of them go through
 * ViewDataBinding with the default component unless one is supplied.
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
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public abstract class EndContentsDailyFreeStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyFreeTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutEndDailyFree;

  @NonNull
  public final TextView textviewEndDailyFreeStart;

  @NonNull
  public final TextView textviewFirstDay;

  @NonNull
  public final TextView textviewMiddleDot;

  @Bindable
  protected String mUnitName;

  @Bindable
  protected EndPromotionResponse mPromotion;

  @Bindable
  protected ContentsInfoPresenter mPresenter;

  /**
   * Stores each view the subclass hands in. The fields are final, so they stay fixed for the life
   * of the binding.
   */
  protected EndContentsDailyFreeStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeTitle, ImageView icon, ConstraintLayout layoutEndDailyFree,
      TextView textviewEndDailyFreeStart, TextView textviewFirstDay, TextView textviewMiddleDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeTitle = dailyFreeTitle;
    this.icon = icon;
    this.layoutEndDailyFree = layoutEndDailyFree;
    this.textviewEndDailyFreeStart = textviewEndDailyFreeStart;
    this.textviewFirstDay = textviewFirstDay;
    this.textviewMiddleDot = textviewMiddleDot;
  }

  /**
   * Abstract so the subclass decides how a new value marks the binding for rebinding.
   */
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
  public static EndContentsDailyFreeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsDailyFreeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndContentsDailyFreeStartBinding>inflateInternal(inflater, R.layout.end_contents_daily_free_start, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsDailyFreeStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsDailyFreeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a root not yet attached to any container.
    return ViewDataBinding.<EndContentsDailyFreeStartBinding>inflateInternal(inflater, R.layout.end_contents_daily_free_start, null, false, component);
  }

  public static EndContentsDailyFreeStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsDailyFreeStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the end_contents_daily_free_start layout, whose id is
    // passed here.
    return (EndContentsDailyFreeStartBinding)bind(component, view, R.layout.end_contents_daily_free_start);
  }
}
