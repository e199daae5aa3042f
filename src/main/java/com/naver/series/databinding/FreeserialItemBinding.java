/*
 * Base binding for the freeserial_item row. It exposes the row's views (author, edited and ranking
 * badges, prize image, root, sale text, thumbnail and title) and two bindable variables: the
 * contents model and the click handler. Subclasses implement the setters so that a change marks
 * the row for rebinding, while the getters return the stored fields. Static inflate and bind
 * overloads resolve to the freeserial_item layout, with the default component when none is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.freeserial.model.FreeSerialContents;

public abstract class FreeserialItemBinding extends ViewDataBinding {
  /**
   * Read back through getContents and getItemClickHandler. The subclass setters assign these and
   * notify their property ids.
   */
  @Bindable
  protected FreeSerialContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  public final TextView author;

  public final TextView badgeEdited;

  public final TextView badgeTextRanking;

  public final ImageView freeserialBadgePrize;

  public final ConstraintLayout freeserialRoot;

  public final TextView saled;

  public final RoundImageView thumbnail;

  public final TextView title;

  /**
   * Views come in already resolved from the slot array and stay fixed for the binding's life.
   */
  protected FreeserialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView badgeEdited, TextView badgeTextRanking,
      ImageView freeserialBadgePrize, ConstraintLayout freeserialRoot, TextView saled,
      RoundImageView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.badgeEdited = badgeEdited;
    this.badgeTextRanking = badgeTextRanking;
    this.freeserialBadgePrize = freeserialBadgePrize;
    this.freeserialRoot = freeserialRoot;
    this.saled = saled;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  /**
   * The implementation shown stores the value, sets a dirty bit and requests a rebind. Storing
   * alone would leave the row showing old data.
   */
  public abstract void setContents(FreeSerialContents contents);

  public FreeSerialContents getContents() {
    return mContents;
  }

  /**
   * In the implementation shown, the handler bit drives no view update, because clicks read the
   * field directly.
   */
  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  /**
   * Forwards to the component-taking overload with DataBindingUtil's default component.
   */
  public static FreeserialItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FreeserialItemBinding>inflateInternal(inflater, R.layout.freeserial_item, root, attachToRoot, component);
  }

  public static FreeserialItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FreeserialItemBinding>inflateInternal(inflater, R.layout.freeserial_item, null, false, component);
  }

  /**
   * Binds an already inflated row view rather than inflating a new one.
   */
  public static FreeserialItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeserialItemBinding bind(View view, Object component) {
    return (FreeserialItemBinding)bind(component, view, R.layout.freeserial_item);
  }
}
