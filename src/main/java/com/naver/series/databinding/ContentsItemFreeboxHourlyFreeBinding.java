/*
 * Declares the view references and bindable variables for an hourly-free content row: a favourite
 * toggle, author, genre, root layout, property badge, thumbnail and title. It also provides static
 * inflate and bind entry points that return the concrete binding for the
 * contents_item_freebox_hourly_free layout. The row state comes from item, and the viewModel
 * receives the actions, through setters that a subclass implements.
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

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;
import com.naver.series.freebox.hourlyfree.model.HourlyFreeItem;

public abstract class ContentsItemFreeboxHourlyFreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favoriteOnOff;

  @NonNull
  public final TextView hourlyPassAuthor;

  @NonNull
  public final TextView hourlyPassGenreName;

  @NonNull
  public final ConstraintLayout hourlyPassLayout;

  @NonNull
  public final ImageView hourlyPassPropertyBadge;

  @NonNull
  public final RoundImageView hourlyPassThumbnail;

  @NonNull
  public final TextView hourlyPassTitle;

  /**
   * Row data, set only through setItem. The subclass keeps it observed, so changes inside it
   * refresh the row.
   */
  @Bindable
  protected HourlyFreeItem item;

  /**
   * Receiver of the favourite toggle request.
   */
  @Bindable
  protected HourlyFreeViewModel viewModel;

  protected ContentsItemFreeboxHourlyFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView favoriteOnOff, TextView hourlyPassAuthor,
      TextView hourlyPassGenreName, ConstraintLayout hourlyPassLayout,
      ImageView hourlyPassPropertyBadge, RoundImageView hourlyPassThumbnail,
      TextView hourlyPassTitle) {
    // The local field count tells the base class how many observable slots to allocate; the
    // subclass passes 1, for item.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteOnOff = favoriteOnOff;
    this.hourlyPassAuthor = hourlyPassAuthor;
    this.hourlyPassGenreName = hourlyPassGenreName;
    this.hourlyPassLayout = hourlyPassLayout;
    this.hourlyPassPropertyBadge = hourlyPassPropertyBadge;
    this.hourlyPassThumbnail = hourlyPassThumbnail;
    this.hourlyPassTitle = hourlyPassTitle;
  }

  public abstract void setItem(@Nullable HourlyFreeItem item);

  @Nullable
  public HourlyFreeItem getItem() {
    return item;
  }

  public abstract void setViewModel(@Nullable HourlyFreeViewModel viewModel);

  @Nullable
  public HourlyFreeViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static ContentsItemFreeboxHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout resource is a data binding layout whose concrete binding
    // extends this class.
    return (ContentsItemFreeboxHourlyFreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_freebox_hourly_free, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemFreeboxHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters resolve the same way as in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemFreeboxHourlyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params come from no
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemFreeboxHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentsItemFreeboxHourlyFreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_freebox_hourly_free, null, false, component);
  }

  public static ContentsItemFreeboxHourlyFreeBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, again through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemFreeboxHourlyFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from contents_item_freebox_hourly_free, because the
    // layout id is checked against the view's tag.
    return (ContentsItemFreeboxHourlyFreeBinding)ViewDataBinding.bind(component, view, R.layout.contents_item_freebox_hourly_free);
  }
}
