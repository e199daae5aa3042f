/*
 * Declares the binding for the my_purchase_history_item_and_more layout. It exposes a more button,
 * a guide title, ten included guide message bindings and an included history item binding as
 * public fields. Four bindable variables (the history entry, its click presenter, a purchase
 * history view model and a nullable hasMore flag) are stored here and change only through abstract
 * setters implemented by a concrete subclass. Static inflate and bind methods create instances
 * from the layout, and the short forms use the default binding component.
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
import com.naver.series.my.purchase.ItemClickPresenter;
import com.naver.series.my.purchase.PurchaseHistoryViewModel;
import com.naver.series.my.purchase.model.PurchaseHistory;

public abstract class MyPurchaseHistoryItemAndMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnMore;

  /**
   * Each guide field is its own included binding of the same type, assigned once in the
   * constructor.
   */
  @NonNull
  public final BindingGuideMessageBinding guide1;

  @NonNull
  public final BindingGuideMessageBinding guide10;

  @NonNull
  public final BindingGuideMessageBinding guide2;

  @NonNull
  public final BindingGuideMessageBinding guide3;

  @NonNull
  public final BindingGuideMessageBinding guide4;

  @NonNull
  public final BindingGuideMessageBinding guide5;

  @NonNull
  public final BindingGuideMessageBinding guide6;

  @NonNull
  public final BindingGuideMessageBinding guide7;

  @NonNull
  public final BindingGuideMessageBinding guide8;

  @NonNull
  public final BindingGuideMessageBinding guide9;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final MyPurchaseHistoryItemBinding historyItem;

  @Bindable
  protected PurchaseHistory mItem;

  @Bindable
  protected ItemClickPresenter mItemPresenter;

  @Bindable
  protected PurchaseHistoryViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false. getHasMore returns it exactly as
   * stored.
   */
  @Bindable
  protected Boolean mHasMore;

  /**
   * Parameters run in name order, so guide10 comes right after guide1. A caller must pass the
   * included bindings in exactly this order, or the guide fields will point at the wrong included
   * layouts.
   */
  protected MyPurchaseHistoryItemAndMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnMore, BindingGuideMessageBinding guide1,
      BindingGuideMessageBinding guide10, BindingGuideMessageBinding guide2,
      BindingGuideMessageBinding guide3, BindingGuideMessageBinding guide4,
      BindingGuideMessageBinding guide5, BindingGuideMessageBinding guide6,
      BindingGuideMessageBinding guide7, BindingGuideMessageBinding guide8,
      BindingGuideMessageBinding guide9, TextView guideTitle,
      MyPurchaseHistoryItemBinding historyItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.guide1 = guide1;
    this.guide10 = guide10;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.guide5 = guide5;
    this.guide6 = guide6;
    this.guide7 = guide7;
    this.guide8 = guide8;
    this.guide9 = guide9;
    this.guideTitle = guideTitle;
    this.historyItem = historyItem;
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

  public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);

  @Nullable
  public PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like the other setters, so the concrete subclass decides how a new value marks the
   * binding for rebinding.
   */
  public abstract void setHasMore(@Nullable Boolean hasMore);

  @Nullable
  public Boolean getHasMore() {
    return mHasMore;
  }

  @NonNull
  public static MyPurchaseHistoryItemAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchaseHistoryItemAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so inflateInternal inflates and binds it, returning the binding
    // created for that layout.
    return ViewDataBinding.<MyPurchaseHistoryItemAndMoreBinding>inflateInternal(inflater, R.layout.my_purchase_history_item_and_more, root, attachToRoot, component);
  }

  @NonNull
  public static MyPurchaseHistoryItemAndMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchaseHistoryItemAndMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, for callers that add the root view themselves.
    return ViewDataBinding.<MyPurchaseHistoryItemAndMoreBinding>inflateInternal(inflater, R.layout.my_purchase_history_item_and_more, null, false, component);
  }

  public static MyPurchaseHistoryItemAndMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchaseHistoryItemAndMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of my_purchase_history_item_and_more; a view from any
    // other layout will not yield this type.
    return (MyPurchaseHistoryItemAndMoreBinding)bind(component, view, R.layout.my_purchase_history_item_and_more);
  }
}
