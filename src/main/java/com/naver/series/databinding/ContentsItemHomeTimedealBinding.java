/*
 * Declares the typed view holder for the contents_item_home_timedeal layout. It exposes an
 * included bottom-badge layout as a nested binding, plus three views. It also holds three bindable
 * variables: a click handler, an event model, and a Contents item kept as timedealItem. The
 * setters for those variables are left to a subclass. Static inflate and bind methods pass this
 * layout's id to the base ViewDataBinding helpers, and the getters return the last stored value,
 * which is null until set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class ContentsItemHomeTimedealBinding extends ViewDataBinding {
  /**
   * The included layout is held as its own binding rather than as a plain view, so its variables
   * are set through that binding.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so the subclass setters can write these fields before scheduling a rebind; the
   * getters read them back unchanged.
   */
  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  @Bindable
  protected Contents mTimedealItem;

  /**
   * The subclass supplies views already mapped from the inflated hierarchy, plus the number of
   * observable local fields it will watch.
   */
  protected ContentsItemHomeTimedealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge, RoundImageView imageView,
      RoundImageView rightBottomBadge, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.imageView = imageView;
    this.rightBottomBadge = rightBottomBadge;
    this.titleText = titleText;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsAppEvent(@Nullable NdsEventModel ndsAppEvent);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  public abstract void setTimedealItem(@Nullable Contents timedealItem);

  @Nullable
  public Contents getTimedealItem() {
    return mTimedealItem;
  }

  @NonNull
  public static ContentsItemHomeTimedealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component that DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemHomeTimedealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind wraps an existing view of this layout instead of inflating a new one.
   */
  public static ContentsItemHomeTimedealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeTimedealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding
    // object for the new view.
    return ViewDataBinding.<ContentsItemHomeTimedealBinding>inflateInternal(inflater, R.layout.contents_item_home_timedeal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeTimedealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ContentsItemHomeTimedealBinding>inflateInternal(inflater, R.layout.contents_item_home_timedeal, null, false, component);
  }

  @Deprecated
  public static ContentsItemHomeTimedealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind build the binding that matches this layout before the cast.
    return (ContentsItemHomeTimedealBinding)bind(component, view, R.layout.contents_item_home_timedeal);
  }
}
