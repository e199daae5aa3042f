/*
 * Defines the typed binding for the gift box list item layout. It exposes that layout's eight
 * views as final fields and the bound GiftBox through getItem. The inflate overloads funnel into
 * inflateInternal with item_gift_box_list, and bind attaches a binding to an existing view of that
 * layout. setItem is left to the concrete subclass, which also registers the item for change
 * notifications.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.model.GiftBox;

public abstract class ItemGiftBoxListBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGiftboxReceive;

  @NonNull
  public final TextView giftboxReceiveCount;

  @NonNull
  public final RoundImageView imageviewGiftboxThumbnail;

  @NonNull
  public final ConstraintLayout layoutGiftboxListItem;

  @NonNull
  public final ConstraintLayout layoutGiftboxTitle;

  @NonNull
  public final TextView textviewGiftboxDescription;

  @NonNull
  public final TextView textviewGiftboxServiceType;

  @NonNull
  public final TextView textviewGiftboxTitle;

  /**
   * Set by the subclass's setItem, and null until an item is bound.
   */
  @Bindable
  protected GiftBox mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the views arrive already
   * found in the inflated hierarchy.
   */
  protected ItemGiftBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGiftboxReceive, TextView giftboxReceiveCount,
      RoundImageView imageviewGiftboxThumbnail, ConstraintLayout layoutGiftboxListItem,
      ConstraintLayout layoutGiftboxTitle, TextView textviewGiftboxDescription,
      TextView textviewGiftboxServiceType, TextView textviewGiftboxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGiftboxReceive = buttonGiftboxReceive;
    this.giftboxReceiveCount = giftboxReceiveCount;
    this.imageviewGiftboxThumbnail = imageviewGiftboxThumbnail;
    this.layoutGiftboxListItem = layoutGiftboxListItem;
    this.layoutGiftboxTitle = layoutGiftboxTitle;
    this.textviewGiftboxDescription = textviewGiftboxDescription;
    this.textviewGiftboxServiceType = textviewGiftboxServiceType;
    this.textviewGiftboxTitle = textviewGiftboxTitle;
  }

  public abstract void setItem(@Nullable GiftBox item);

  @Nullable
  public GiftBox getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGiftBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiftBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_box_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemGiftBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so layout attributes on the row's root are not turned into layout params
    // until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_box_list, null, false, bindingComponent);
  }

  public static ItemGiftBoxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftBoxListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Uses the view's existing hierarchy instead of inflating; the layout id selects the binding
    // class to create.
    return (ItemGiftBoxListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_gift_box_list);
  }
}
