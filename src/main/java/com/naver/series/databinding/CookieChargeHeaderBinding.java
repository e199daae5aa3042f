/*
 * Abstract binding for the cookie_charge_header layout. It holds a title view, three
 * ConstraintLayout containers with a value TextView and a title TextView for each, named for
 * usable, needed and deficient pass counts, and one bindable UsableAndRequiredCookie item. The
 * constructor only stores the views; a subclass implements setItem, whose value getItem returns.
 * Instances come from the static bind and inflate methods, which use DataBindingUtil's default
 * component when none is given and call ViewDataBinding with this layout's resource id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.cookie.model.UsableAndRequiredCookie;

public abstract class CookieChargeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutDeficientPassCount;

  @NonNull
  public final ConstraintLayout layoutNeedPassCount;

  @NonNull
  public final ConstraintLayout layoutUsablePassCount;

  @NonNull
  public final TextView textviewDeficientPassCount;

  @NonNull
  public final TextView textviewDeficientPassCountTitle;

  @NonNull
  public final TextView textviewNeedPassCount;

  @NonNull
  public final TextView textviewNeedPassCountTitle;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewUsablePassCount;

  @NonNull
  public final TextView textviewUsablePassCountTitle;

  /**
   * Item read whenever bindings run; it is null until setItem stores a value.
   */
  @Bindable
  protected UsableAndRequiredCookie mItem;

  /**
   * Parameters are positional and follow alphabetical field order, so a subclass must pass the
   * views in exactly this sequence or a view lands in the wrong field.
   */
  protected CookieChargeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutDeficientPassCount, ConstraintLayout layoutNeedPassCount,
      ConstraintLayout layoutUsablePassCount, TextView textviewDeficientPassCount,
      TextView textviewDeficientPassCountTitle, TextView textviewNeedPassCount,
      TextView textviewNeedPassCountTitle, TextView textviewTitle,
      TextView textviewUsablePassCount, TextView textviewUsablePassCountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDeficientPassCount = layoutDeficientPassCount;
    this.layoutNeedPassCount = layoutNeedPassCount;
    this.layoutUsablePassCount = layoutUsablePassCount;
    this.textviewDeficientPassCount = textviewDeficientPassCount;
    this.textviewDeficientPassCountTitle = textviewDeficientPassCountTitle;
    this.textviewNeedPassCount = textviewNeedPassCount;
    this.textviewNeedPassCountTitle = textviewNeedPassCountTitle;
    this.textviewTitle = textviewTitle;
    this.textviewUsablePassCount = textviewUsablePassCount;
    this.textviewUsablePassCountTitle = textviewUsablePassCountTitle;
  }

  /**
   * Implementations store the item in mItem and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable UsableAndRequiredCookie item);

  @Nullable
  public UsableAndRequiredCookie getItem() {
    return mItem;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CookieChargeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast narrows it to this
    // type.
    return (CookieChargeHeaderBinding)bind(component, view, R.layout.cookie_charge_header);
  }

  @NonNull
  public static CookieChargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root only supplies layout parameters and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CookieChargeHeaderBinding)inflateInternal(inflater, R.layout.cookie_charge_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return (CookieChargeHeaderBinding)inflateInternal(inflater, R.layout.cookie_charge_header, null, false, component);
  }
}
