/*
 * Gives typed access to the cookie charge screen layout. It holds direct references to the toolbar
 * and its title, the scroll view and its inner LinearLayout, the oven button and tooltip, and the
 * bindings of several included sections such as the header, lists, serial input, usage guide,
 * footer and network error cover. Two bindable values, a CookieChargeViewModel and a
 * UsableAndRequiredCookie, live in protected fields whose setters are abstract, and the getters
 * return whatever was last stored. Instances come from the inflate overloads for
 * R.layout.charge_cookie_activity or from bind on a view inflated from it, and the short overloads
 * add the default binding component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.cookie.charge.CookieChargeViewModel;
import com.naver.series.cookie.model.UsableAndRequiredCookie;
import com.naver.series.feature.cookiecharge.databinding.CookieChargeEventPackageBinding;

/**
 * All view and section fields are final. To change an included section, act on its own binding,
 * such as footer or serialInput, since the reference itself cannot be replaced.
 */
public abstract class ChargeCookieActivityBinding extends ViewDataBinding {
  @NonNull
  public final CookieChargeAutoPassBannerBinding autoPassBanner;

  @NonNull
  public final ImageButton btnCookieOven;

  @NonNull
  public final CookieChargeHeaderBinding cookieChargeHeader;

  @NonNull
  public final NestedScrollView cookieChargeHomeScrollView;

  @NonNull
  public final LinearLayout cookieChargeScrollLayout;

  @NonNull
  public final TextView cookieOvenTooltip;

  @NonNull
  public final ItemFooterBinding footer;

  @NonNull
  public final CookieChargeGeneralListBinding generalList;

  @NonNull
  public final ItemMyCookieBinding itemMyCookie;

  @NonNull
  public final NetworkErrorCoverBinding layoutNetworkError;

  @NonNull
  public final CookieChargeEventPackageBinding promotionList;

  @NonNull
  public final ItemCookieSerialInputBinding serialInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CookieChargeUsageGuideBinding usageGuide;

  /**
   * Null until setUsableAndRequiredCookie stores a value, and getUsableAndRequiredCookie returns
   * it unchanged.
   */
  @Bindable
  protected UsableAndRequiredCookie mUsableAndRequiredCookie;

  /**
   * Null until setViewModel stores a value, and getViewModel returns this field as is.
   */
  @Bindable
  protected CookieChargeViewModel mViewModel;

  /**
   * Arguments are stored strictly by position. cookieOvenTooltip and toolbarTitle are both
   * TextView, so swapping them would still compile but bind the wrong views.
   */
  protected ChargeCookieActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CookieChargeAutoPassBannerBinding autoPassBanner,
      ImageButton btnCookieOven, CookieChargeHeaderBinding cookieChargeHeader,
      NestedScrollView cookieChargeHomeScrollView, LinearLayout cookieChargeScrollLayout,
      TextView cookieOvenTooltip, ItemFooterBinding footer, CookieChargeGeneralListBinding generalList,
      ItemMyCookieBinding itemMyCookie, NetworkErrorCoverBinding layoutNetworkError,
      CookieChargeEventPackageBinding promotionList, ItemCookieSerialInputBinding serialInput,
      Toolbar toolbar, TextView toolbarTitle, CookieChargeUsageGuideBinding usageGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPassBanner = autoPassBanner;
    this.btnCookieOven = btnCookieOven;
    this.cookieChargeHeader = cookieChargeHeader;
    this.cookieChargeHomeScrollView = cookieChargeHomeScrollView;
    this.cookieChargeScrollLayout = cookieChargeScrollLayout;
    this.cookieOvenTooltip = cookieOvenTooltip;
    this.footer = footer;
    this.generalList = generalList;
    this.itemMyCookie = itemMyCookie;
    this.layoutNetworkError = layoutNetworkError;
    this.promotionList = promotionList;
    this.serialInput = serialInput;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.usageGuide = usageGuide;
  }

  /**
   * Implemented by the subclass. Writing mUsableAndRequiredCookie directly would skip whatever
   * that setter does to schedule a rebind.
   */
  public abstract void setUsableAndRequiredCookie(@Nullable UsableAndRequiredCookie UsableAndRequiredCookie);

  @Nullable
  public UsableAndRequiredCookie getUsableAndRequiredCookie() {
    return mUsableAndRequiredCookie;
  }

  /**
   * Like the other setter, this is left abstract so the concrete binding controls what happens
   * when the view model changes.
   */
  public abstract void setViewModel(@Nullable CookieChargeViewModel ViewModel);

  @Nullable
  public CookieChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChargeCookieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChargeCookieActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargeCookieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. The returned object is the
    // binding for the layout's own views either way.
    return ViewDataBinding.<ChargeCookieActivityBinding>inflateInternal(inflater, R.layout.charge_cookie_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChargeCookieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and the caller must attach it.
    return ViewDataBinding.<ChargeCookieActivityBinding>inflateInternal(inflater, R.layout.charge_cookie_activity, null, false, component);
  }

  public static ChargeCookieActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeCookieActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to choose the binding for the view, and the cast depends on that
    // view having been inflated from charge_cookie_activity.
    return (ChargeCookieActivityBinding)bind(component, view, R.layout.charge_cookie_activity);
  }
}
