/*
 * Declares the binding for the daily-free lucky layout. It exposes an included headline binding
 * and a FrameLayout body, and has three bindable inputs: a ContentsInfoPresenter, an
 * EndPromotionResponse and a unit name string. Getters return the stored inputs, and the abstract
 * setters are left for the concrete subclass. The bind and inflate methods work as in the other
 * bindings, using the end_contents_daily_free_lucky layout.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;

@SuppressWarnings("all")
public abstract class EndContentsDailyFreeLuckyBinding extends ViewDataBinding {
  /**
   * The included headline layout is exposed as its own binding object, so its views and setters
   * are reachable through this reference.
   */
  @NonNull
  public final EndContentsDailyFreeParticipationHeadlineBinding dailyFreeHeadlineContainer;

  /**
   * Container view into which the concrete subclass maps two more included layouts.
   */
  @NonNull
  public final FrameLayout layoutDailyFreeLuckyBody;

  /**
   * The presenter is passed on to included bindings, not read by this class.
   */
  @Bindable
  protected ContentsInfoPresenter presenter;

  /**
   * The promotion response from which the subclass derives the daily lucky state.
   */
  @Bindable
  protected EndPromotionResponse promotion;

  /**
   * Text forwarded to the headline binding.
   */
  @Bindable
  protected String unitName;

  /**
   * The subclass supplies the headline binding and the body view, both already mapped from the
   * inflated layout.
   */
  protected EndContentsDailyFreeLuckyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EndContentsDailyFreeParticipationHeadlineBinding dailyFreeHeadlineContainer,
      FrameLayout layoutDailyFreeLuckyBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeHeadlineContainer = dailyFreeHeadlineContainer;
    this.layoutDailyFreeLuckyBody = layoutDailyFreeLuckyBody;
  }

  /**
   * Uses the default binding component.
   */
  public static EndContentsDailyFreeLuckyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsDailyFreeLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ContentsInfoPresenter getPresenter() {
    return presenter;
  }

  @Nullable
  public EndPromotionResponse getPromotion() {
    return promotion;
  }

  @Nullable
  public String getUnitName() {
    return unitName;
  }

  @Deprecated
  public static EndContentsDailyFreeLuckyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of end_contents_daily_free_lucky for the cast to hold.
    return (EndContentsDailyFreeLuckyBinding)bind(component, view, R.layout.end_contents_daily_free_lucky);
  }

  @Deprecated
  @NonNull
  public static EndContentsDailyFreeLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EndContentsDailyFreeLuckyBinding)inflateInternal(inflater, R.layout.end_contents_daily_free_lucky, root, attachToRoot, component);
  }

  @NonNull
  public static EndContentsDailyFreeLuckyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsDailyFreeLuckyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (EndContentsDailyFreeLuckyBinding)inflateInternal(inflater, R.layout.end_contents_daily_free_lucky, null, false, component);
  }

  /**
   * Implementations store the value and request a rebind so the included bindings receive it.
   */
  public abstract void setPresenter(@Nullable ContentsInfoPresenter presenter);

  public abstract void setPromotion(@Nullable EndPromotionResponse promotion);

  public abstract void setUnitName(@Nullable String unitName);
}
