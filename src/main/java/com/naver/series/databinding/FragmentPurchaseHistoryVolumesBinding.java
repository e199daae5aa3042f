/*
 * Declares the typed holder for the purchase history volume list layout: a RecyclerView and the
 * included sorting view binding, both final and set once at construction. Every static inflate and
 * bind overload targets the same layout resource. The shorter overloads fill in the default
 * DataBindingComponent and delegate to the deprecated ones, and the data binding library picks the
 * concrete subclass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class FragmentPurchaseHistoryVolumesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewPurchaseVolume;

  @NonNull
  public final LayoutPurchaseHistoryVolumeSortingViewBinding sortingView;

  /**
   * _localFieldCount sizes the observer slots the subclass can register; the views come from the
   * subclass after it has mapped the layout.
   */
  protected FragmentPurchaseHistoryVolumesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerviewPurchaseVolume,
      LayoutPurchaseHistoryVolumeSortingViewBinding sortingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewPurchaseVolume = recyclerviewPurchaseVolume;
    this.sortingView = sortingView;
  }

  @NonNull
  public static FragmentPurchaseHistoryVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHistoryVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseHistoryVolumesBinding>inflateInternal(inflater, R.layout.fragment_purchase_history_volumes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseHistoryVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHistoryVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to place the returned root
    // itself.
    return ViewDataBinding.<FragmentPurchaseHistoryVolumesBinding>inflateInternal(inflater, R.layout.fragment_purchase_history_volumes, null, false, component);
  }

  public static FragmentPurchaseHistoryVolumesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseHistoryVolumesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated and casts the binding the library maps for this
    // layout.
    return (FragmentPurchaseHistoryVolumesBinding)bind(component, view, R.layout.fragment_purchase_history_volumes);
  }
}
