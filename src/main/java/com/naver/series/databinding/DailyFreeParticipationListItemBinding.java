/*
 * Abstract binding for a daily-free participation row from the daily_free_participation_list_item
 * layout. It exposes the row's text views, badges, thumbnail and containers, and one bindable
 * DailyFreeParticipationModel from which a subclass fills them. The static inflate and bind
 * factories pass this layout id to ViewDataBinding, using DataBindingUtil's default component
 * unless one is given.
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
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel;

public abstract class DailyFreeParticipationListItemBinding extends ViewDataBinding {
  public final TextView authorName;

  public final ImageView badgeExclusive;

  public final ConstraintLayout containerDate;

  public final ImageView imageviewRightArrow;

  /**
   * This thumbnail is the app's RoundImageView rather than a plain ImageView; the subclass passes
   * the title thumbnail URL to it.
   */
  public final RoundImageView imageviewTitleThumbnail;

  public final ImageView propertyBadge;

  public final ConstraintLayout textContainer;

  /**
   * The middle-dot view, like the date container, text container and arrow, is only referenced
   * here; the subclass binds no data to it.
   */
  public final TextView textviewMiddleDot;

  public final TextView textviewStartDate;

  public final TextView textviewTitle;

  /**
   * The only bindable variable here. Every text, badge and image that the subclass binds is
   * derived from this model, so a null item leaves those views fed with default values.
   */
  @Bindable
  protected DailyFreeParticipationModel mItem;

  /**
   * Ten views arrive in a fixed parameter order, each stored in a final field; the subclass
   * chooses which mapped slot goes to which parameter.
   */
  protected DailyFreeParticipationListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, ImageView badgeExclusive,
      ConstraintLayout containerDate, ImageView imageviewRightArrow,
      RoundImageView imageviewTitleThumbnail, ImageView propertyBadge,
      ConstraintLayout textContainer, TextView textviewMiddleDot, TextView textviewStartDate,
      TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.badgeExclusive = badgeExclusive;
    this.containerDate = containerDate;
    this.imageviewRightArrow = imageviewRightArrow;
    this.imageviewTitleThumbnail = imageviewTitleThumbnail;
    this.propertyBadge = propertyBadge;
    this.textContainer = textContainer;
    this.textviewMiddleDot = textviewMiddleDot;
    this.textviewStartDate = textviewStartDate;
    this.textviewTitle = textviewTitle;
  }

  public abstract void setItem(DailyFreeParticipationModel item);

  public DailyFreeParticipationModel getItem() {
    return mItem;
  }

  public static DailyFreeParticipationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates so that every inflate path reaches inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFreeParticipationListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DailyFreeParticipationListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_participation_list_item, root, attachToRoot, component);
  }

  public static DailyFreeParticipationListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFreeParticipationListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the root is unattached until the caller adds it.
    return (DailyFreeParticipationListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.daily_free_participation_list_item, null, false, component);
  }

  public static DailyFreeParticipationListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyFreeParticipationListItemBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated; the cast assumes the view belongs to
    // daily_free_participation_list_item.
    return (DailyFreeParticipationListItemBinding)bind(component, view, R.layout.daily_free_participation_list_item);
  }
}
