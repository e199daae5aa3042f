/*
 * Declares the typed view holder for the contents_item_home_popular_daily_free layout. It exposes
 * six child views as final fields and holds three bindable variables: a Contents item, a click
 * handler and an event model. The setters for those variables are left to a subclass. All static
 * inflate and bind methods end in the base ViewDataBinding helpers with this layout's resource id.
 * Getters only return the last stored value; storing it and scheduling a rebind happen in the
 * subclass setters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ContentsItemHomePopularDailyFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeListItemAuthorName;

  @NonNull
  public final TextView homeListItemTitleView;

  @NonNull
  public final RoundImageView imageviewHomeListItemThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView rightBottomBadge;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  /**
   * Subclass setters write these protected fields before requesting a rebind, and the getters read
   * them back unchanged, so each is null until its setter runs.
   */
  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass will
   * watch. The views arrive here already mapped from the inflated hierarchy, so nothing is looked
   * up in this constructor.
   */
  protected ContentsItemHomePopularDailyFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView homeListItemAuthorName, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge,
      ImageView rightBottomBadge, ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return mContents;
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

  @NonNull
  public static ContentsItemHomePopularDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with whatever component DataBindingUtil holds as
    // its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemHomePopularDailyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ContentsItemHomePopularDailyFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomePopularDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding object for the new view.
    return ViewDataBinding.<ContentsItemHomePopularDailyFreeBinding>inflateInternal(inflater, R.layout.contents_item_home_popular_daily_free, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomePopularDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view is inflated without a parent, so the root element's
    // layout params are not resolved against any container.
    return ViewDataBinding.<ContentsItemHomePopularDailyFreeBinding>inflateInternal(inflater, R.layout.contents_item_home_popular_daily_free, null, false, component);
  }

  @Deprecated
  public static ContentsItemHomePopularDailyFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the base bind can build the binding that matches this layout
    // before the cast.
    return (ContentsItemHomePopularDailyFreeBinding)bind(component, view, R.layout.contents_item_home_popular_daily_free);
  }
}
