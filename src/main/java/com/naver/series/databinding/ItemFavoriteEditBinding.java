/*
 * Declares the data binding for the item_favorite_edit layout, a favorite item row with a
 * selection checkbox. It exposes the row's views and a nested binding for the included
 * volume-count layout as final fields. It also holds three bindable variables: the favorite item,
 * its position and an edit presenter, whose setters a subclass provides. The static inflate and
 * bind methods create or attach an instance through ViewDataBinding with the default binding
 * component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.FavoriteItem;
import com.naver.series.locker.presenter.FavoriteEditViewPresenter;

public abstract class ItemFavoriteEditBinding extends ViewDataBinding {
  public final TextView authorName;

  public final CheckBox checkboxRecentOpenEditSelectItem;

  /**
   * The binding of an included layout, not a plain view; it is registered as contained in the
   * constructor.
   */
  public final BindingVolumeCountTerminateViewContentsBinding include2;

  public final ConstraintLayout textContainer;

  public final RoundImageView thumbnail;

  public final TextView titleName;

  @Bindable
  protected FavoriteItem mFavorite;

  /**
   * Boxed Integer, so an item position may be null.
   */
  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected FavoriteEditViewPresenter mPresenter;

  /**
   * Stores the views as given and links include2 to this binding before it is used.
   */
  protected ItemFavoriteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, CheckBox checkboxRecentOpenEditSelectItem,
      BindingVolumeCountTerminateViewContentsBinding include2, ConstraintLayout textContainer,
      RoundImageView thumbnail, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.checkboxRecentOpenEditSelectItem = checkboxRecentOpenEditSelectItem;
    this.include2 = include2;
    // Registers include2 as contained by this binding.
    setContainedBinding(this.include2);
    this.textContainer = textContainer;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  public abstract void setFavorite(FavoriteItem favorite);

  public FavoriteItem getFavorite() {
    return mFavorite;
  }

  /**
   * Implementations store the position and schedule a rebind.
   */
  public abstract void setItemPosition(Integer itemPosition);

  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setPresenter(FavoriteEditViewPresenter presenter);

  public FavoriteEditViewPresenter getPresenter() {
    return mPresenter;
  }

  public static ItemFavoriteEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_favorite_edit and returns its binding; attachToRoot decides whether the row is
    // added to root.
    return ViewDataBinding.<ItemFavoriteEditBinding>inflateInternal(inflater, R.layout.item_favorite_edit, root, attachToRoot, component);
  }

  public static ItemFavoriteEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemFavoriteEditBinding>inflateInternal(inflater, R.layout.item_favorite_edit, null, false, component);
  }

  public static ItemFavoriteEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteEditBinding bind(View view, Object component) {
    // Binds a view already inflated from item_favorite_edit; the cast relies on that layout.
    return (ItemFavoriteEditBinding)bind(component, view, R.layout.item_favorite_edit);
  }
}
