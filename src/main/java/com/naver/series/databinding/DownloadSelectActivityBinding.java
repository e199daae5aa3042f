/*
 * Binds the download_select_activity layout to code. It exposes twenty public view references and
 * eight bindable variables, plus static factories that either inflate the layout or attach to a
 * view tree that already exists. Callers get an instance through inflate or bind, then push state
 * through the abstract setters. A subclass stores each value in its protected field and refreshes
 * the views. The getters only return the last value a setter stored and never read the views, so
 * each one stays null until its setter has run.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.series.R;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel;
import com.naver.series.end.download.viewmodel.FilterType;
import com.naver.series.end.model.DiscountsModel;

public abstract class DownloadSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnCloseCoachMark;

  @NonNull
  public final TextView buttonBuy;

  @NonNull
  public final TextView buttonLend;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final ConstraintLayout discountTitleLayout;

  @NonNull
  public final TextView discountTitleMore;

  @NonNull
  public final ConstraintLayout downloadSelectCoachMark;

  @NonNull
  public final LinearLayout layoutButtonMultiPurchase;

  @NonNull
  public final ConstraintLayout layoutContents;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutDiscountMore;

  @NonNull
  public final VideoView movieDownloadSelectCoachMark;

  @NonNull
  public final ImageView movieDownloadSelectCoachMarkComplete;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarButtonClose;

  @NonNull
  public final ImageView toolbarButtonInfo;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The bindable variables are all nullable. The Boolean ones are boxed, so a value that has never
   * been set reads back as null rather than false. Each is written by the subclass setter and
   * returned as-is by its getter.
   */
  @Bindable
  protected Boolean mLendPossible;

  @Bindable
  protected Boolean mBuyPossible;

  @Bindable
  protected FilterType mFilterType;

  @Bindable
  protected String mPurchaseUnit;

  @Bindable
  protected String mDiscountTitleText;

  @Bindable
  protected DiscountsModel mDiscount;

  @Bindable
  protected Boolean mIsDiscountClosed;

  @Bindable
  protected DownloadSelectViewModel mViewModel;

  /**
   * Hands the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores each view exactly as received. The subclass decides which
   * resolved view fills which parameter, so the argument order in its super call must match this
   * list.
   */
  protected DownloadSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageButton btnCloseCoachMark, TextView buttonBuy, TextView buttonLend,
      CollapsingToolbarLayout collapsingToolbar, RecyclerView discountList, TextView discountTitle,
      ConstraintLayout discountTitleLayout, TextView discountTitleMore,
      ConstraintLayout downloadSelectCoachMark, LinearLayout layoutButtonMultiPurchase,
      ConstraintLayout layoutContents, LinearLayout layoutDiscount, LinearLayout layoutDiscountMore,
      VideoView movieDownloadSelectCoachMark, ImageView movieDownloadSelectCoachMarkComplete,
      Toolbar toolbar, TextView toolbarButtonClose, ImageView toolbarButtonInfo,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnCloseCoachMark = btnCloseCoachMark;
    this.buttonBuy = buttonBuy;
    this.buttonLend = buttonLend;
    this.collapsingToolbar = collapsingToolbar;
    this.discountList = discountList;
    this.discountTitle = discountTitle;
    this.discountTitleLayout = discountTitleLayout;
    this.discountTitleMore = discountTitleMore;
    this.downloadSelectCoachMark = downloadSelectCoachMark;
    this.layoutButtonMultiPurchase = layoutButtonMultiPurchase;
    this.layoutContents = layoutContents;
    this.layoutDiscount = layoutDiscount;
    this.layoutDiscountMore = layoutDiscountMore;
    this.movieDownloadSelectCoachMark = movieDownloadSelectCoachMark;
    this.movieDownloadSelectCoachMarkComplete = movieDownloadSelectCoachMarkComplete;
    this.toolbar = toolbar;
    this.toolbarButtonClose = toolbarButtonClose;
    this.toolbarButtonInfo = toolbarButtonInfo;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Each abstract setter is a contract: the subclass must store the value in the matching
   * protected field, or the getter below keeps returning the old value.
   */
  public abstract void setLendPossible(@Nullable Boolean lendPossible);

  /**
   * Reads only the stored field; it does not trigger or wait for a rebind.
   */
  @Nullable
  public Boolean getLendPossible() {
    return mLendPossible;
  }

  public abstract void setBuyPossible(@Nullable Boolean buyPossible);

  @Nullable
  public Boolean getBuyPossible() {
    return mBuyPossible;
  }

  public abstract void setFilterType(@Nullable FilterType filterType);

  @Nullable
  public FilterType getFilterType() {
    return mFilterType;
  }

  public abstract void setPurchaseUnit(@Nullable String purchaseUnit);

  @Nullable
  public String getPurchaseUnit() {
    return mPurchaseUnit;
  }

  public abstract void setDiscountTitleText(@Nullable String discountTitleText);

  @Nullable
  public String getDiscountTitleText() {
    return mDiscountTitleText;
  }

  public abstract void setDiscount(@Nullable DiscountsModel discount);

  @Nullable
  public DiscountsModel getDiscount() {
    return mDiscount;
  }

  public abstract void setIsDiscountClosed(@Nullable Boolean isDiscountClosed);

  @Nullable
  public Boolean getIsDiscountClosed() {
    return mIsDiscountClosed;
  }

  public abstract void setViewModel(@Nullable DownloadSelectViewModel viewModel);

  @Nullable
  public DownloadSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, attachToRoot decides whether the
   * inflated tree is added to root.
   */
  @NonNull
  public static DownloadSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, which ends in inflateInternal with a null root and attachToRoot false, so
   * the result comes back detached.
   */
  @NonNull
  public static DownloadSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking variants are deprecated. Both pass the download_select_activity layout id
   * to inflateInternal, and the generic argument fixes the binding type it returns.
   */
  @NonNull
  @Deprecated
  public static DownloadSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadSelectActivityBinding>inflateInternal(inflater, R.layout.download_select_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadSelectActivityBinding>inflateInternal(inflater, R.layout.download_select_activity, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout instead of inflating a new one.
   * The cast in the delegate below assumes the view really came from download_select_activity.
   */
  public static DownloadSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadSelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadSelectActivityBinding)ViewDataBinding.bind(component, view, R.layout.download_select_activity);
  }
}
