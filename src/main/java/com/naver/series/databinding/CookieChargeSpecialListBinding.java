/*
 * Abstract binding for the cookie_charge_special_list layout. It exposes the header, body and
 * package containers, the package RecyclerView, and two text views, plus a bindable Integer pass
 * validity period. A subclass implements setPassValidPeriod and turns the value into text. The
 * static inflate and bind factories pass this layout id to ViewDataBinding and substitute
 * DataBindingUtil's default component when the caller gives none.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class CookieChargeSpecialListBinding extends ViewDataBinding {
  public final ConstraintLayout layoutEventBody;

  public final ConstraintLayout layoutEventHeader;

  public final ConstraintLayout layoutEventPackage;

  public final RecyclerView recyclerviewEventPackage;

  public final TextView textviewEventBonusExpired;

  public final TextView textviewEventPackage;

  /**
   * The value is a boxed Integer, so it stays null until the setter runs. The subclass formats it
   * into textviewEventBonusExpired.
   */
  @Bindable
  protected Integer mPassValidPeriod;

  /**
   * Each view reference is assigned once and is final; the subclass decides which mapped view
   * fills each parameter.
   */
  protected CookieChargeSpecialListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutEventBody, ConstraintLayout layoutEventHeader,
      ConstraintLayout layoutEventPackage, RecyclerView recyclerviewEventPackage,
      TextView textviewEventBonusExpired, TextView textviewEventPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEventBody = layoutEventBody;
    this.layoutEventHeader = layoutEventHeader;
    this.layoutEventPackage = layoutEventPackage;
    this.recyclerviewEventPackage = recyclerviewEventPackage;
    this.textviewEventBonusExpired = textviewEventBonusExpired;
    this.textviewEventPackage = textviewEventPackage;
  }

  public abstract void setPassValidPeriod(Integer passValidPeriod);

  public Integer getPassValidPeriod() {
    return mPassValidPeriod;
  }

  public static CookieChargeSpecialListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Routes through the overload that takes a component, so both paths inflate the same layout
    // id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CookieChargeSpecialListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_special_list, root, attachToRoot, component);
  }

  public static CookieChargeSpecialListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false leaves the inflated root unattached; the caller adds it to a
    // hierarchy.
    return (CookieChargeSpecialListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_special_list, null, false, component);
  }

  public static CookieChargeSpecialListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeSpecialListBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated; the cast assumes the view belongs to
    // cookie_charge_special_list.
    return (CookieChargeSpecialListBinding)bind(component, view, R.layout.cookie_charge_special_list);
  }
}
