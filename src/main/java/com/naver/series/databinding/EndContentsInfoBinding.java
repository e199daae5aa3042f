/*
 * Declares the bound views and variables of the end_contents_info layout, which nests notice,
 * synopsis, title and volume-count layouts as child bindings next to its own price, preview,
 * quick-view and network-error views. Callers get an instance through inflate or bind, then push
 * the view model, presenter, price-open flag, current time and ticket flag through the abstract
 * setters, which a concrete subclass implements to update the views. The getters only return what
 * was last stored in the protected fields, so they report what was set, not what the views
 * currently show.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RatioKeepingImageView;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public abstract class EndContentsInfoBinding extends ViewDataBinding {
  @Bindable protected EndViewModel mViewModel;

  @Bindable protected ContentsInfoPresenter mPresenter;

  @Bindable protected boolean mOpenPrice;

  /**
   * mCurrentTime is a boxed Long and can be null, while the two boolean flags read as false until
   * a setter runs.
   */
  @Bindable protected Long mCurrentTime;

  @Bindable protected boolean mHasTicket;

  @NonNull
  public final Barrier barrierPreview;

  @NonNull
  public final ImageView btnFoldingPrice;

  @NonNull
  public final ConstraintLayout contentsInfoPrice;

  @NonNull
  public final AppCompatTextView contentsInfoPriceBuy;

  @NonNull
  public final TextView contentsInfoPriceRental;

  @NonNull
  public final ConstraintLayout contentsInfoPriceSection;

  @NonNull
  public final TextView contentsPriceDetail;

  @NonNull
  public final AppCompatImageView dividerPrice;

  /**
   * These four fields hold bindings of included layouts, not plain views; their inner views are
   * reached through them, for example endContentsInfoNoticeLayout.contentsInfoNoticeDetail.
   */
  @NonNull
  public final EndContentsInfoNoticeBinding endContentsInfoNoticeLayout;

  @NonNull
  public final EndContentsInfoSynopsisBinding endContentsInfoSynopsisLayout;

  @NonNull
  public final EndContentsInfoTitleBinding endContentsInfoTitleLayout;

  @NonNull
  public final ImageView endRetry;

  @NonNull
  public final ImageView iconCookie;

  @NonNull
  public final RatioKeepingImageView imageviewPreview;

  @NonNull
  public final EndContentsVolumeCountBinding layoutEndFreeCount;

  @NonNull
  public final ConstraintLayout layoutNetworkError;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final ConstraintLayout layoutQuickView;

  @NonNull
  public final TextView priceBuyRegular;

  @NonNull
  public final TextView priceRentalRegular;

  @NonNull
  public final TextView quickViewLandingType;

  @NonNull
  public final TextView quickViewVolTitle;

  @NonNull
  public final TextView textviewNetworkRetry;

  @NonNull
  public final View topPlaceHolder;

  /**
   * Stores each view the subclass has already looked up; _localFieldCount tells the base class how
   * many observable sources this binding can track at once.
   */
  protected EndContentsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierPreview, ImageView btnFoldingPrice, ConstraintLayout contentsInfoPrice,
      AppCompatTextView contentsInfoPriceBuy, TextView contentsInfoPriceRental,
      ConstraintLayout contentsInfoPriceSection, TextView contentsPriceDetail,
      AppCompatImageView dividerPrice, EndContentsInfoNoticeBinding endContentsInfoNoticeLayout,
      EndContentsInfoSynopsisBinding endContentsInfoSynopsisLayout,
      EndContentsInfoTitleBinding endContentsInfoTitleLayout, ImageView endRetry,
      ImageView iconCookie, RatioKeepingImageView imageviewPreview,
      EndContentsVolumeCountBinding layoutEndFreeCount, ConstraintLayout layoutNetworkError,
      ConstraintLayout layoutPreview, ConstraintLayout layoutQuickView, TextView priceBuyRegular,
      TextView priceRentalRegular, TextView quickViewLandingType, TextView quickViewVolTitle,
      TextView textviewNetworkRetry, View topPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPreview = barrierPreview;
    this.btnFoldingPrice = btnFoldingPrice;
    this.contentsInfoPrice = contentsInfoPrice;
    this.contentsInfoPriceBuy = contentsInfoPriceBuy;
    this.contentsInfoPriceRental = contentsInfoPriceRental;
    this.contentsInfoPriceSection = contentsInfoPriceSection;
    this.contentsPriceDetail = contentsPriceDetail;
    this.dividerPrice = dividerPrice;
    this.endContentsInfoNoticeLayout = endContentsInfoNoticeLayout;
    this.endContentsInfoSynopsisLayout = endContentsInfoSynopsisLayout;
    this.endContentsInfoTitleLayout = endContentsInfoTitleLayout;
    this.endRetry = endRetry;
    this.iconCookie = iconCookie;
    this.imageviewPreview = imageviewPreview;
    this.layoutEndFreeCount = layoutEndFreeCount;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutPreview = layoutPreview;
    this.layoutQuickView = layoutQuickView;
    this.priceBuyRegular = priceBuyRegular;
    this.priceRentalRegular = priceRentalRegular;
    this.quickViewLandingType = quickViewLandingType;
    this.quickViewVolTitle = quickViewVolTitle;
    this.textviewNetworkRetry = textviewNetworkRetry;
    this.topPlaceHolder = topPlaceHolder;
  }

  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable ContentsInfoPresenter presenter);

  @Nullable
  public ContentsInfoPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setOpenPrice(boolean openPrice);

  public boolean getOpenPrice() {
    return mOpenPrice;
  }

  public abstract void setCurrentTime(@Nullable Long currentTime);

  @Nullable
  public Long getCurrentTime() {
    return mCurrentTime;
  }

  public abstract void setHasTicket(boolean hasTicket);

  public boolean getHasTicket() {
    return mHasTicket;
  }

  /**
   * Inflates end_contents_info under root with the app-wide default component; with attachToRoot
   * false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static EndContentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; inflateInternal inflates
   * R.layout.end_contents_info and returns the binding typed by the generic argument.
   */
  @Deprecated
  @NonNull
  public static EndContentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndContentsInfoBinding>inflateInternal(inflater, R.layout.end_contents_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view gets no layout params
   * from a parent.
   */
  @NonNull
  public static EndContentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EndContentsInfoBinding>inflateInternal(inflater, R.layout.end_contents_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of end_contents_info, since the
   * two-argument form looks the binding up by that layout id and casts the result.
   */
  public static EndContentsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EndContentsInfoBinding)bind(component, view, R.layout.end_contents_info);
  }
}
