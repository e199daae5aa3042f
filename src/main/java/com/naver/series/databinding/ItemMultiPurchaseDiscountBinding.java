/*
 * Binds the item_multi_purchase_discount layout, which holds a discount icon and two discount
 * TextViews, to two bindable variables: a MultiPurchaseDiscount and a unit string. The static bind
 * and inflate overloads without a component forward DataBindingUtil's default component to
 * deprecated overloads, which pass the layout id on and cast the result to this type. Values enter
 * only through the abstract setDiscount and setUnit, which the subclass implements by marking its
 * dependent texts dirty. The getters return the last values set, or null before any set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.model.MultiPurchaseDiscount;

public abstract class ItemMultiPurchaseDiscountBinding extends ViewDataBinding {
  /**
   * executeBindings reads this to fill the count and discount texts; a null discount gives a use
   * count of 0.
   */
  @Bindable
  protected MultiPurchaseDiscount mDiscount;

  @NonNull
  public final ImageView iconItemDiscountNumber;

  @NonNull
  public final TextView textItemDiscount;

  @NonNull
  public final TextView textItemDiscountCount;

  /**
   * Only the main discount text uses the unit, so changing it leaves the count texts untouched.
   */
  @Bindable
  protected String mUnit;

  protected ItemMultiPurchaseDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconItemDiscountNumber, TextView textItemDiscount,
      TextView textItemDiscountCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconItemDiscountNumber = iconItemDiscountNumber;
    this.textItemDiscount = textItemDiscount;
    this.textItemDiscountCount = textItemDiscountCount;
  }

  public static ItemMultiPurchaseDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiPurchaseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiPurchaseDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiPurchaseDiscountBinding)bind(component, view, R.layout.item_multi_purchase_discount);
  }

  @Deprecated
  @NonNull
  public static ItemMultiPurchaseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding built for this layout id is of this type.
    return (ItemMultiPurchaseDiscountBinding)inflateInternal(inflater, R.layout.item_multi_purchase_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiPurchaseDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiPurchaseDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached until the caller adds it.
    return (ItemMultiPurchaseDiscountBinding)inflateInternal(inflater, R.layout.item_multi_purchase_discount, null, false, component);
  }

  /**
   * Implementations store the value in mDiscount and request a rebind of every text that depends
   * on it.
   */
  public abstract void setDiscount(@Nullable MultiPurchaseDiscount Discount);

  @Nullable
  public MultiPurchaseDiscount getDiscount() {
    return mDiscount;
  }

  /**
   * Implementations store the value in mUnit and request a rebind of the main discount text.
   */
  public abstract void setUnit(@Nullable String Unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }
}
