/*
 * Abstract binding for the purchase-history row layout: it exposes the layout's views as final
 * fields, holds the bindable item and presenter that a subclass applies, and offers static
 * factories to inflate or bind the layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.my_purchase_history_item.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.ItemClickPresenter;
import com.naver.series.my.purchase.model.PurchaseHistory;

public abstract class MyPurchaseHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPurchaseCancel;

  @NonNull
  public final TextView btnPurchaseCancelComplete;

  @NonNull
  public final TextView btnPurchaseFreeType;

  @NonNull
  public final TextView contentsTitle;

  @NonNull
  public final Guideline guidelineCell;

  @NonNull
  public final LinearLayout layoutPurchaseHistory;

  @NonNull
  public final TextView multiPurchaseVolumes;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final View rowDivider;

  @NonNull
  public final TextView textPurchaseType;

  /**
   * Written by the subclass's setItem; getItem returns whatever was last set, which may be null.
   */
  @Bindable
  protected PurchaseHistory mItem;

  @Bindable
  protected ItemClickPresenter mItemPresenter;

  /**
   * The views arrive already found in the inflated layout, and _localFieldCount is handed to the
   * superclass to size its tracking of observed fields.
   */
  protected MyPurchaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPurchaseCancel, TextView btnPurchaseCancelComplete, TextView btnPurchaseFreeType,
      TextView contentsTitle, Guideline guidelineCell, LinearLayout layoutPurchaseHistory,
      TextView multiPurchaseVolumes, TextView purchaseDate, View rowDivider,
      TextView textPurchaseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchaseCancel = btnPurchaseCancel;
    this.btnPurchaseCancelComplete = btnPurchaseCancelComplete;
    this.btnPurchaseFreeType = btnPurchaseFreeType;
    this.contentsTitle = contentsTitle;
    this.guidelineCell = guidelineCell;
    this.layoutPurchaseHistory = layoutPurchaseHistory;
    this.multiPurchaseVolumes = multiPurchaseVolumes;
    this.purchaseDate = purchaseDate;
    this.rowDivider = rowDivider;
    this.textPurchaseType = textPurchaseType;
  }

  @Nullable
  public PurchaseHistory getItem() {
    return mItem;
  }

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setItem(@Nullable PurchaseHistory Item);

  public abstract void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter);

  @NonNull
  public static MyPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new view is not attached anywhere.
   */
  @NonNull
  public static MyPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.my_purchase_history_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MyPurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters; with true, the inflated
    // view is added to it.
    return ViewDataBinding.<MyPurchaseHistoryItemBinding>inflateInternal(inflater, R.layout.my_purchase_history_item, root, attachToRoot, component);
  }

  /**
   * The view must come from my_purchase_history_item, because the result of the layout-specific
   * bind is cast to this type.
   */
  public static MyPurchaseHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchaseHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPurchaseHistoryItemBinding)bind(component, view, R.layout.my_purchase_history_item);
  }
}
