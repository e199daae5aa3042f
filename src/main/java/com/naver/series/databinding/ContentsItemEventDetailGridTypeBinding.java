/*
 * Declares the bindable state and view references for a grid item layout with an included bottom
 * badge layout, two round images, a plain image and two text views. The setters are left to a
 * subclass. Three bindable fields hold the contents, the click handler and an AdjustEventModel,
 * and each getter returns its field as stored. Static inflate and bind methods build the binding
 * from the contents_item_event_detail_grid_type layout, using either the default binding component
 * or a given one.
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
import com.naver.series.analytics.AdjustEventModel;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.domain.model.contents.AbstractContents;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemEventDetailGridTypeBinding extends ViewDataBinding {

  @Bindable
  protected AbstractContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected AdjustEventModel mAdjustEvent;

  /**
   * bottomBadge is a nested binding for an included layout rather than a single view, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ImageView imageviewLegendNovelsCookie;

  @NonNull
  public final RoundImageView imageviewLegendNovelsThumbnail;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final TextView textviewLegendNovelsAuthor;

  @NonNull
  public final TextView textviewLegendNovelsTitle;

  /**
   * Every view and the nested badge binding are passed in already located. All are final and fixed
   * for the binding's life.
   */
  protected ContentsItemEventDetailGridTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
      ImageView imageviewLegendNovelsCookie, RoundImageView imageviewLegendNovelsThumbnail,
      RoundImageView rightBottomBadge, TextView textviewLegendNovelsAuthor,
      TextView textviewLegendNovelsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.imageviewLegendNovelsCookie = imageviewLegendNovelsCookie;
    this.imageviewLegendNovelsThumbnail = imageviewLegendNovelsThumbnail;
    this.rightBottomBadge = rightBottomBadge;
    this.textviewLegendNovelsAuthor = textviewLegendNovelsAuthor;
    this.textviewLegendNovelsTitle = textviewLegendNovelsTitle;
  }

  /**
   * The setters are abstract, so how contents, handler and event model reach the views is decided
   * by the subclass. Until a subclass stores a value, each getter returns null.
   */
  public abstract void setContents(@Nullable AbstractContents Contents);

  public abstract void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler);

  public abstract void setAdjustEvent(@Nullable AdjustEventModel AdjustEvent);

  @Nullable
  public AbstractContents getContents() {
    return mContents;
  }

  @Nullable
  public AdjustEventModel getAdjustEvent() {
    return mAdjustEvent;
  }

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  @NonNull
  public static ContentsItemEventDetailGridTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach, leaving it to the caller to place the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemEventDetailGridTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The deprecated overloads accept an explicit binding component; the other overloads pass
    // DataBindingUtil.getDefaultComponent() into them.
    return ViewDataBinding.<ContentsItemEventDetailGridTypeBinding>inflateInternal(inflater, R.layout.contents_item_event_detail_grid_type, null, false, bindingComponent);
  }

  @NonNull
  public static ContentsItemEventDetailGridTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemEventDetailGridTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemEventDetailGridTypeBinding>inflateInternal(inflater, R.layout.contents_item_event_detail_grid_type, root, attachToRoot, bindingComponent);
  }

  public static ContentsItemEventDetailGridTypeBinding bind(@NonNull View view) {
    // bind attaches to a view already inflated from this layout and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemEventDetailGridTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentsItemEventDetailGridTypeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_event_detail_grid_type);
  }
}
