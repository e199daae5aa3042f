/*
 * Declares the binding for the my_purchase_history_item_and_header layout. Public fields hold the
 * header row views and the binding of the included history item. Two bindable variables, the
 * history entry and its click presenter, are kept for a concrete subclass to apply. Static inflate
 * and bind methods build instances from that layout, and the short forms pass the default binding
 * component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.ItemClickPresenter;
import com.naver.series.my.purchase.model.PurchaseHistory;

public abstract class MyPurchaseHistoryItemAndHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCell;

  @NonNull
  public final ConstraintLayout headerRow;

  /**
   * Binding of the included item layout. The shown implementation forwards item and presenter into
   * it rather than writing views of this layout.
   */
  @NonNull
  public final MyPurchaseHistoryItemBinding historyItem;

  @NonNull
  public final View rowDivider;

  @NonNull
  public final TextView titleColumnHistory;

  /**
   * Backing field returned by getItem. It changes only through the abstract setItem, which the
   * subclass implements so that it also marks the binding dirty.
   */
  @Bindable
  protected PurchaseHistory mItem;

  @Bindable
  protected ItemClickPresenter mItemPresenter;

  protected MyPurchaseHistoryItemAndHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineCell, ConstraintLayout headerRow,
      MyPurchaseHistoryItemBinding historyItem, View rowDivider, TextView titleColumnHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCell = guidelineCell;
    this.headerRow = headerRow;
    this.historyItem = historyItem;
    this.rowDivider = rowDivider;
    this.titleColumnHistory = titleColumnHistory;
  }

  public abstract void setItem(@Nullable PurchaseHistory item);

  @Nullable
  public PurchaseHistory getItem() {
    return mItem;
  }

  public abstract void setItemPresenter(@Nullable ItemClickPresenter itemPresenter);

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static MyPurchaseHistoryItemAndHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchaseHistoryItemAndHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPurchaseHistoryItemAndHeaderBinding>inflateInternal(inflater, R.layout.my_purchase_history_item_and_header, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchaseHistoryItemAndHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchaseHistoryItemAndHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPurchaseHistoryItemAndHeaderBinding>inflateInternal(inflater, R.layout.my_purchase_history_item_and_header, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast in the overload below relies on that view coming from
   * my_purchase_history_item_and_header.
   */
  public static MyPurchaseHistoryItemAndHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchaseHistoryItemAndHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyPurchaseHistoryItemAndHeaderBinding)bind(component, view, R.layout.my_purchase_history_item_and_header);
  }
}
