/*
 * Holds the views and bindable variables of the contents_item_recommend_airs_item_to_item layout
 * and the static ways to build its binding. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default binding component
 * when none is given. The concrete subclass supplies the setters that store feature,
 * itemClickHandler and ndsEventModel and schedule rebinding.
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
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature;

public abstract class ContentsItemRecommendAirsItemToItemBinding extends ViewDataBinding {

  /**
   * bottomBadge is a nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView topTextStar;

  /**
   * Of the code shown, only the subclass setters write these three fields, and the getters here
   * just return them.
   */
  @Bindable
  protected AirsItemToItemContentsFeature mFeature;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsEventModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ContentsItemRecommendAirsItemToItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge, TextView descriptionText,
      ImageView propertyBadge, RoundImageView rightBottomBadge, RoundImageView thumbnail,
      TextView titleText, TextView topText, ImageView topTextStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.descriptionText = descriptionText;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.topText = topText;
    this.topTextStar = topTextStar;
  }

  public abstract void setFeature(@Nullable AirsItemToItemContentsFeature feature);

  @Nullable
  public AirsItemToItemContentsFeature getFeature() {
    return mFeature;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  @NonNull
  public static ContentsItemRecommendAirsItemToItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemRecommendAirsItemToItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAirsItemToItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns the newly inflated root without adding it
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_recommend_airs_item_to_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAirsItemToItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<ContentsItemRecommendAirsItemToItemBinding>inflateInternal(inflater, R.layout.contents_item_recommend_airs_item_to_item, root, attachToRoot, bindingComponent);
  }

  public static ContentsItemRecommendAirsItemToItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, so the view is
    // expected to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendAirsItemToItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentsItemRecommendAirsItemToItemBinding)bind(bindingComponent, view, R.layout.contents_item_recommend_airs_item_to_item);
  }
}
