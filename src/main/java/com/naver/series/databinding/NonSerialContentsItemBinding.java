/*
 * Declares the typed holder for a non-serial contents list item. Its views are text views for
 * title, author, a ranking badge, an edited badge and a sale label, two RoundImageViews, the root
 * ConstraintLayout and an included bottom-badge binding. It carries two bindable variables, the
 * NonSerialContents item and an ItemClickHandler, whose setters are abstract and left to a
 * subclass. The static inflate and bind methods create or attach the binding for
 * non_serial_contents_item and cast it to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.nonserial.model.NonSerialContents;

public abstract class NonSerialContentsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView badgeEdited;

  @NonNull
  public final TextView badgeTextRanking;

  /**
   * A nested binding for the included bottom-badge layout, not a plain view.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ConstraintLayout freeserialRoot;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final TextView saled;

  @NonNull
  public final RoundImageView singleContentsThumbnail2;

  @NonNull
  public final TextView title;

  /**
   * Both variables are written by the subclass setters; the getters return the last value set,
   * possibly null.
   */
  @Bindable
  protected NonSerialContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * All view arguments come from the subclass once it has mapped the layout's views; they are
   * stored as given.
   */
  protected NonSerialContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView badgeEdited, TextView badgeTextRanking,
      LayoutItemBottomBadgeBinding bottomBadge, ConstraintLayout freeserialRoot,
      RoundImageView rightBottomBadge, TextView saled, RoundImageView singleContentsThumbnail2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.badgeEdited = badgeEdited;
    this.badgeTextRanking = badgeTextRanking;
    this.bottomBadge = bottomBadge;
    this.freeserialRoot = freeserialRoot;
    this.rightBottomBadge = rightBottomBadge;
    this.saled = saled;
    this.singleContentsThumbnail2 = singleContentsThumbnail2;
    this.title = title;
  }

  /**
   * The subclass decides how the item is shown and when the views are refreshed.
   */
  public abstract void setContents(@Nullable NonSerialContents contents);

  @Nullable
  public NonSerialContents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  @Deprecated
  @NonNull
  public static NonSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NonSerialContentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_item, root, attachToRoot, component);
  }

  @NonNull
  public static NonSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NonSerialContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NonSerialContentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_item, null, false, component);
  }

  public static NonSerialContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonSerialContentsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to this layout for the cast to hold.
    return (NonSerialContentsItemBinding) ViewDataBinding.bind(component, view, R.layout.non_serial_contents_item);
  }
}
