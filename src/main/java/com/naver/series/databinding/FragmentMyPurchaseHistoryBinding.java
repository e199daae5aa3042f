/*
 * Abstract data-binding type for fragment_my_purchase_history. It holds seven views, among them a
 * RecyclerView, a Button, a Barrier and an ImageView, plus one PurchaseHistoryViewModel variable.
 * A subclass looks up the views and passes them to the constructor, which forwards component, root
 * and local field count to ViewDataBinding and stores each view once. Inflation and binding go
 * through ViewDataBinding with this layout id. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * Data-binding base for fragment_my_purchase_history: the views its binding holds and the variables set on it.
 */
public abstract class FragmentMyPurchaseHistoryBinding extends ViewDataBinding {
  /**
   * The view fields are final and filled only by the constructor, so each keeps the view it was
   * given for the binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView emptyDescription;

  @NonNull
  public final android.widget.ImageView emptyImage;

  @NonNull
  public final android.widget.TextView emptyTitle;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it only positions other views against the
   * views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier myPurchaseHeadBarrier;

  @NonNull
  public final android.widget.Button myPurchaseHistoryFilter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myPurchaseRecyclerview;

  @NonNull
  public final android.widget.TextView myPurchaseTitle;

  /**
   * Null until a subclass's setter stores a view model; getViewModel returns it as stored.
   */
  @Bindable
  protected com.naver.series.my.purchase.PurchaseHistoryViewModel mViewModel;

  protected FragmentMyPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emptyDescription, android.widget.ImageView emptyImage,
      android.widget.TextView emptyTitle,
      androidx.constraintlayout.widget.Barrier myPurchaseHeadBarrier,
      android.widget.Button myPurchaseHistoryFilter,
      androidx.recyclerview.widget.RecyclerView myPurchaseRecyclerview,
      android.widget.TextView myPurchaseTitle) {
    // The superclass is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDescription = emptyDescription;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.myPurchaseHeadBarrier = myPurchaseHeadBarrier;
    this.myPurchaseHistoryFilter = myPurchaseHistoryFilter;
    this.myPurchaseRecyclerview = myPurchaseRecyclerview;
    this.myPurchaseTitle = myPurchaseTitle;
  }

  /**
   * Abstract, so a concrete subclass decides how a new view model is stored and bound.
   */
  public abstract void setViewModel(@Nullable com.naver.series.my.purchase.PurchaseHistoryViewModel viewModel);

  @Nullable
  public com.naver.series.my.purchase.PurchaseHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller must place the returned root itself.
    return ViewDataBinding.<FragmentMyPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_purchase_history, null, false, component);
  }

  public static FragmentMyPurchaseHistoryBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, and the result is cast to this type.
    return (FragmentMyPurchaseHistoryBinding)bind(component, view, R.layout.fragment_my_purchase_history);
  }
}
