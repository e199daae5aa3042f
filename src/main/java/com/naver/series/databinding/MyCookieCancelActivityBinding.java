/*
 * Declares the binding for the my_cookie_cancel_activity layout, with final references to its
 * toolbar, text views and the included cancel-normal binding. It also holds two bindable values, a
 * CookieCancelValidation and a list of usage messages. The setters are abstract, so a subclass
 * decides how a new value reaches the views, while the getters return the stored fields. The
 * static inflate and bind methods create or attach an instance for that layout, using the default
 * binding component unless one is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.cookie.model.CookieCancelValidation;

import java.util.List;

public abstract class MyCookieCancelActivityBinding extends ViewDataBinding {
  @NonNull
  public final MyCookieCancelNormalBinding layoutCancelNormal;

  @NonNull
  public final TextView textviewMyCookieCancel;

  @NonNull
  public final TextView textviewMyCookieCancelConfirm;

  @NonNull
  public final TextView textviewMyCookieCancelFooterTitle;

  @NonNull
  public final Toolbar toolbarMyTicket;

  @NonNull
  public final TextView toolbarMyTicketTitle;

  /**
   * These bindable fields are written only by the subclass setters, and the getters just read
   * them.
   */
  @Bindable
  protected CookieCancelValidation mItem;

  @Bindable
  protected List<String> mUsageInfoMessages;

  protected MyCookieCancelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCookieCancelNormalBinding layoutCancelNormal, TextView textviewMyCookieCancel,
      TextView textviewMyCookieCancelConfirm, TextView textviewMyCookieCancelFooterTitle,
      Toolbar toolbarMyTicket, TextView toolbarMyTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCancelNormal = layoutCancelNormal;
    this.textviewMyCookieCancel = textviewMyCookieCancel;
    this.textviewMyCookieCancelConfirm = textviewMyCookieCancelConfirm;
    this.textviewMyCookieCancelFooterTitle = textviewMyCookieCancelFooterTitle;
    this.toolbarMyTicket = toolbarMyTicket;
    this.toolbarMyTicketTitle = toolbarMyTicketTitle;
  }

  public abstract void setItem(@Nullable CookieCancelValidation Item);

  @Nullable
  public CookieCancelValidation getItem() {
    return mItem;
  }

  public abstract void setUsageInfoMessages(@Nullable List<String> UsageInfoMessages);

  @Nullable
  public List<String> getUsageInfoMessages() {
    return mUsageInfoMessages;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
   */
  @NonNull
  public static MyCookieCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCookieCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MyCookieCancelActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_cancel_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyCookieCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCookieCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root stays detached.
    return (MyCookieCancelActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_cancel_activity, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated my_cookie_cancel_activity layout.
   */
  public static MyCookieCancelActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCookieCancelActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MyCookieCancelActivityBinding)bind(bindingComponent, view, R.layout.my_cookie_cancel_activity);
  }
}
