/*
 * Declares the typed binding for the daily free participation headline layout. It exposes the root
 * ConstraintLayout, the title, middle dot and participation title TextViews, and the icon
 * ImageView as public final fields. It carries the same three bindable inputs as the participating
 * binding (unit name, promotion and presenter), so a parent can forward its values one-to-one
 * through the abstract setters. Instances come from the inflate overloads or from bind on an
 * existing view. Each passes the headline layout id to ViewDataBinding, with the default component
 * unless one is given.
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

public abstract class EndContentsDailyFreeParticipationHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyFreeMiddleDot;

  @NonNull
  public final TextView dailyFreeParticipationTitle;

  @NonNull
  public final TextView dailyFreeTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutEndDailyFree;

  @Bindable
  protected String mUnitName;

  @Bindable
  protected EndPromotionResponse mPromotion;

  @Bindable
  protected ContentsInfoPresenter mPresenter;

  /**
   * The subclass resolves each view from its mapped bindings array and hands it in here. The
   * fields are final, so they never change for the life of the binding.
   */
  protected EndContentsDailyFreeParticipationHeadlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dailyFreeMiddleDot, TextView dailyFreeParticipationTitle,
      TextView dailyFreeTitle, ImageView icon, ConstraintLayout layoutEndDailyFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeMiddleDot = dailyFreeMiddleDot;
    this.dailyFreeParticipationTitle = dailyFreeParticipationTitle;
    this.dailyFreeTitle = dailyFreeTitle;
    this.icon = icon;
    this.layoutEndDailyFree = layoutEndDailyFree;
  }

  /**
   * Implementations decide whether a new value marks the binding dirty and triggers a rebind.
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
    // Returns the last presenter stored. The headline implementation reads it only when a click
    // arrives, not while binding.
    return mPresenter;
  }

  @NonNull
  public static EndContentsDailyFreeParticipationHeadlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsDailyFreeParticipationHeadlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EndContentsDailyFreeParticipationHeadlineBinding>inflateInternal(inflater, R.layout.end_contents_daily_free_participation_headline, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsDailyFreeParticipationHeadlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsDailyFreeParticipationHeadlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root not attached to any container.
    return ViewDataBinding.<EndContentsDailyFreeParticipationHeadlineBinding>inflateInternal(inflater, R.layout.end_contents_daily_free_participation_headline, null, false, component);
  }

  public static EndContentsDailyFreeParticipationHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsDailyFreeParticipationHeadlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the headline layout whose id is passed here.
    return (EndContentsDailyFreeParticipationHeadlineBinding)bind(component, view, R.layout.end_contents_daily_free_participation_headline);
  }
}
