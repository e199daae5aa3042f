/*
 * Gives typed access to the views of the gift box fragment layout and holds the three variables
 * that layout binds: an empty-state flag, an issuable free ticket count as text and a
 * GiftBoxViewModel. All inflate and bind overloads resolve R.layout.giftbox_fragment through
 * ViewDataBinding, and they use DataBindingUtil.getDefaultComponent() when no component is given.
 * The getters return the stored fields directly. The setters are left to the subclass, which
 * records the value, marks it dirty and requests a rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.locker.GiftBoxViewModel;

public abstract class GiftboxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView imageviewGiftboxEmpty;

  @NonNull
  public final ImageView imageviewGiftboxHeaderIcon;

  @NonNull
  public final ConstraintLayout layoutGiftboxHeader;

  @NonNull
  public final RecyclerView recyclerviewGiftbox;

  @NonNull
  public final TextView textviewGiftboxEmpty;

  @NonNull
  public final TextView textviewGiftboxHeaderTitle;

  /**
   * Boxed so it can be null before a value is set; the subclass treats null as false when it
   * binds.
   */
  @Bindable
  protected Boolean mIsEmpty;

  /**
   * Already formatted text, not a number; a null value hides the gift count view when bound.
   */
  @Bindable
  protected String mIssuableFreeTicketCount;

  /**
   * Source of the network state LiveData and of the reload action for the network error view.
   */
  @Bindable
  protected GiftBoxViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views follow in
   * the subclass's slot order.
   */
  protected GiftboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giftCount, ImageView imageviewGiftboxEmpty, ImageView imageviewGiftboxHeaderIcon,
      ConstraintLayout layoutGiftboxHeader, RecyclerView recyclerviewGiftbox,
      TextView textviewGiftboxEmpty, TextView textviewGiftboxHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCount = giftCount;
    this.imageviewGiftboxEmpty = imageviewGiftboxEmpty;
    this.imageviewGiftboxHeaderIcon = imageviewGiftboxHeaderIcon;
    this.layoutGiftboxHeader = layoutGiftboxHeader;
    this.recyclerviewGiftbox = recyclerviewGiftbox;
    this.textviewGiftboxEmpty = textviewGiftboxEmpty;
    this.textviewGiftboxHeaderTitle = textviewGiftboxHeaderTitle;
  }

  @NonNull
  public static GiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftboxFragmentBinding>inflateInternal(inflater, R.layout.giftbox_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GiftboxFragmentBinding>inflateInternal(inflater, R.layout.giftbox_fragment, null, false, component);
  }

  public static GiftboxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftboxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GiftboxFragmentBinding)bind(component, view, R.layout.giftbox_fragment);
  }

  /**
   * Returns the last value passed to setViewModel, or null if none was set.
   */
  @Nullable
  public GiftBoxViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark the binding dirty so that the next executeBindings rereads the view
   * model.
   */
  public abstract void setViewModel(@Nullable GiftBoxViewModel viewModel);

  @Nullable
  public String getIssuableFreeTicketCount() {
    return mIssuableFreeTicketCount;
  }

  public abstract void setIssuableFreeTicketCount(@Nullable String issuableFreeTicketCount);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
