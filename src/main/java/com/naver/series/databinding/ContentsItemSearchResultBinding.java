/*
 * Declares the view references and four bindable values (contents item, highlight text, click
 * handler, search category) for the contents_item_search_result layout. Static factories inflate
 * that layout or attach to a view already inflated from it. The values are stored in protected
 * fields by a concrete subclass through the abstract setters, and the getters return them as last
 * set. Two members are bindings of included layouts rather than views, so their content is set
 * through their own binding objects.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemSearchResultBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom badge layout; its views are reached through it, not directly.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  /**
   * Another nested binding, named include3; like bottomBadge, its views are reached through this
   * object.
   */
  @NonNull
  public final BindingVolumeCountTerminateViewContentsBinding include3;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView thumbnail;

  /**
   * Both text fields use HighlightTextView rather than a plain TextView.
   */
  @NonNull
  public final HighlightTextView titleName;

  @NonNull
  public final HighlightTextView webContentsAuthorName;

  /**
   * These bindable fields are written only through the abstract setters; each getter returns its
   * field unchanged, null included.
   */
  @Bindable
  protected ContentsVO mContents;

  @Bindable
  protected String mHighlightText;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * The search category is held as a ServiceType value rather than as text.
   */
  @Bindable
  protected ServiceType mSearchCategory;

  /**
   * The local field count passed to the base class is how many child objects the subclass observes
   * for changes.
   */
  protected ContentsItemSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
      BindingVolumeCountTerminateViewContentsBinding include3, ImageView propertyBadge,
      RoundImageView rightBottomBadge, RoundImageView thumbnail, HighlightTextView titleName,
      HighlightTextView webContentsAuthorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.include3 = include3;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
    this.webContentsAuthorName = webContentsAuthorName;
  }

  public abstract void setContents(@Nullable ContentsVO contents);

  @Nullable
  public ContentsVO getContents() {
    return mContents;
  }

  public abstract void setHighlightText(@Nullable String highlightText);

  @Nullable
  public String getHighlightText() {
    return mHighlightText;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setSearchCategory(@Nullable ServiceType searchCategory);

  @Nullable
  public ServiceType getSearchCategory() {
    return mSearchCategory;
  }

  /**
   * Falls back to the process-wide default binding component, so callers need not pass one.
   */
  @NonNull
  public static ContentsItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ContentsItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next method, each with this one layout resource; root
   * and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ContentsItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsItemSearchResultBinding>inflateInternal(inflater, R.layout.contents_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsItemSearchResultBinding>inflateInternal(inflater, R.layout.contents_item_search_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ContentsItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from contents_item_search_result.
    return (ContentsItemSearchResultBinding)bind(component, view, R.layout.contents_item_search_result);
  }
}
