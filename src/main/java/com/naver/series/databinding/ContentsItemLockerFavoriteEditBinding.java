/*
 * Declares the views and bindable variables of the editable favorite row, plus the static
 * factories that create it from R.layout.contents_item_locker_favorite_edit. The view fields are
 * assigned once, in the constructor an implementing subclass calls. Presenter, position and
 * favorite live in protected fields that the subclass setters write and the getters here return.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.model.FavoriteItem;
import com.naver.series.locker.presenter.FavoriteEditViewPresenter;

public abstract class ContentsItemLockerFavoriteEditBinding extends ViewDataBinding {
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final CheckBox checkboxRecentReadEditSelectItem;

  @NonNull
  public final BindingVolumeCountTerminateViewContentsBinding layoutCaption;

  @NonNull
  public final TextView textviewAuthor;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final RoundImageView thumbnail;

  /**
   * These fields are written only by the subclass setters; the getters below return them as they
   * are, which may be null.
   */
  @Bindable
  protected FavoriteEditViewPresenter mPresenter;

  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected FavoriteItem mFavorite;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its table of observed
   * fields from it. The two included bindings are stored here so the subclass can register and
   * drive them.
   */
  protected ContentsItemLockerFavoriteEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
      CheckBox checkboxRecentReadEditSelectItem,
      BindingVolumeCountTerminateViewContentsBinding layoutCaption, TextView textviewAuthor,
      TextView textviewTitle, RoundImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.checkboxRecentReadEditSelectItem = checkboxRecentReadEditSelectItem;
    this.layoutCaption = layoutCaption;
    this.textviewAuthor = textviewAuthor;
    this.textviewTitle = textviewTitle;
    this.thumbnail = thumbnail;
  }

  public abstract void setPresenter(@Nullable FavoriteEditViewPresenter presenter);

  @Nullable
  public FavoriteEditViewPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setFavorite(@Nullable FavoriteItem favorite);

  @Nullable
  public FavoriteItem getFavorite() {
    return mFavorite;
  }

  @NonNull
  public static ContentsItemLockerFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemLockerFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout with no parent and without attaching it, then returns
    // the binding created for that layout. The cast holds because that binding is this type or a
    // subclass of it.
    return (ContentsItemLockerFavoriteEditBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.contents_item_locker_favorite_edit, null, false, component);
  }

  @NonNull
  public static ContentsItemLockerFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemLockerFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentsItemLockerFavoriteEditBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.contents_item_locker_favorite_edit, root, attachToRoot, component);
  }

  /**
   * bind wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ContentsItemLockerFavoriteEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemLockerFavoriteEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentsItemLockerFavoriteEditBinding)(ViewDataBinding.bind(component, view, R.layout.contents_item_locker_favorite_edit));
  }
}
