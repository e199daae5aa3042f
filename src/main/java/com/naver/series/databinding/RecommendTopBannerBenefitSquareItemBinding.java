/*
 * Declares the binding for a square benefit item in the top banner, with public fields for the
 * banner image, the root ConstraintLayout and the event time text. It also holds four bindable
 * variables (click handler, image, only-image flag and item), read through getters and written by
 * subclass setters. Static bind and inflate factories resolve to
 * R.layout.recommend_top_banner_benefit_square_item. The short forms pass DataBindingUtil's
 * default component on to the deprecated forms that take a component argument.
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
import com.naver.series.recommend.model.BenefitPanelImage;
import com.naver.series.recommend.model.BenefitPanelItem;
import com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler;

public abstract class RecommendTopBannerBenefitSquareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView benefitBannerImage;

  @NonNull
  public final ConstraintLayout benefitBannerRoot;

  @NonNull
  public final TextView benefitEventTime;

  /**
   * Holds the value last given to setClickHandler by the implementing class; may be null, like the
   * other three variables.
   */
  @Bindable
  protected BenefitPanelClickHandler mClickHandler;

  @Bindable
  protected BenefitPanelImage mImage;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code reading it must handle the
   * null case.
   */
  @Bindable
  protected Boolean mIsOnlyImage;

  @Bindable
  protected BenefitPanelItem mItem;

  /**
   * The subclass passes its count of observed fields and the views it found in the inflated
   * layout.
   */
  protected RecommendTopBannerBenefitSquareItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView benefitBannerImage, ConstraintLayout benefitBannerRoot,
      TextView benefitEventTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitBannerImage = benefitBannerImage;
    this.benefitBannerRoot = benefitBannerRoot;
    this.benefitEventTime = benefitEventTime;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static RecommendTopBannerBenefitSquareItemBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendTopBannerBenefitSquareItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (RecommendTopBannerBenefitSquareItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.recommend_top_banner_benefit_square_item);
  }

  @NonNull
  public static RecommendTopBannerBenefitSquareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BenefitPanelClickHandler getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public BenefitPanelImage getImage() {
    return mImage;
  }

  @Nullable
  public Boolean getIsOnlyImage() {
    return mIsOnlyImage;
  }

  @Nullable
  public BenefitPanelItem getItem() {
    return mItem;
  }

  /**
   * The setters are abstract and left to the implementing class.
   */
  public abstract void setClickHandler(@Nullable BenefitPanelClickHandler clickHandler);

  public abstract void setImage(@Nullable BenefitPanelImage image);

  public abstract void setIsOnlyImage(@Nullable Boolean isOnlyImage);

  public abstract void setItem(@Nullable BenefitPanelItem item);

  @NonNull
  @Deprecated
  public static RecommendTopBannerBenefitSquareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (RecommendTopBannerBenefitSquareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_top_banner_benefit_square_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecommendTopBannerBenefitSquareItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendTopBannerBenefitSquareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Created with no parent, so the view is detached and has no parent layout parameters.
    return (RecommendTopBannerBenefitSquareItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_top_banner_benefit_square_item, null, false, bindingComponent);
  }
}
