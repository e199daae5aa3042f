/*
 * Declares the favorite list item binding for the favorite_list_item layout. It exposes an
 * animated alarm toggle, the text and image views, and a nested binding for the included
 * volume-count layout. It holds a favorite and the item position as bindable variables, which the
 * implementing subclass sets and binds. The static inflate() and bind() methods create or attach
 * an instance through the data binding library.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Favorite;

public abstract class FavoriteListItemBinding extends ViewDataBinding {
  /**
   * An animated view from the Lottie library, used here for the alarm state.
   */
  public final LottieAnimationView alarmEnabled;

  public final TextView authorName;

  /**
   * The binding of the included volume-count layout, owned by this binding.
   */
  public final BindingVolumeCountTerminateViewContentsBinding include2;

  public final ConstraintLayout textContainer;

  public final RoundImageView thumbnail;

  public final TextView titleName;

  /**
   * Boxed Integer, so the position may be null.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected Favorite mFavorite;

  protected FavoriteListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView alarmEnabled, TextView authorName,
      BindingVolumeCountTerminateViewContentsBinding include2, ConstraintLayout textContainer,
      RoundImageView thumbnail, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmEnabled = alarmEnabled;
    this.authorName = authorName;
    this.include2 = include2;
    // Registers the included binding as a child, so that its rebind requests are routed through
    // this binding.
    setContainedBinding(this.include2);
    this.textContainer = textContainer;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  public abstract void setItemPosition(Integer itemPosition);

  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Abstract so that the implementation can mark itself dirty when the favorite is replaced.
   */
  public abstract void setFavorite(Favorite favorite);

  public Favorite getFavorite() {
    return mFavorite;
  }

  public static FavoriteListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates favorite_list_item and casts the result, which assumes the layout maps to this
    // binding type.
    return (FavoriteListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.favorite_list_item, root, attachToRoot, component);
  }

  public static FavoriteListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching the view.
    return (FavoriteListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.favorite_list_item, null, false, component);
  }

  public static FavoriteListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteListItemBinding bind(View view, Object component) {
    // Binds a view that was already inflated from favorite_list_item.
    return (FavoriteListItemBinding)bind(component, view, R.layout.favorite_list_item);
  }
}
