/*
 * Declares the binding contract for a recommendation list item whose layout includes a bottom
 * badge layout. It holds bindable slots for a ContentsVO, an ItemClickHandler and an
 * NdsEventModel. The getters read those protected fields, while a concrete subclass implements the
 * setters that store the values and schedule a rebind. Every static inflate and bind factory
 * passes through ViewDataBinding with the same layout resource, and uses DataBindingUtil's default
 * component when the caller gives none.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemRecommendAirsItemToItemOldBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom badge layout, handed in by the subclass constructor from its
   * bindings array; the subclass also observes it as local field 0.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  /**
   * Backs getContents and setContents; the accessors use the name contents rather than the field's
   * own name.
   */
  @Bindable
  protected ContentsVO contentsVo;

  @Bindable
  protected ItemClickHandler itemClickHandler;

  @Bindable
  protected NdsEventModel ndsEventModel;

  protected ContentsItemRecommendAirsItemToItemOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
  }

  /**
   * Implementations store the value in the matching protected field and request a rebind, so views
   * change on the next binding pass, not during this call.
   */
  public abstract void setContents(@Nullable ContentsVO contentsVo);

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  @Nullable
  public ContentsVO getContents() {
    return contentsVo;
  }

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return itemClickHandler;
  }

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return ndsEventModel;
  }

  @NonNull
  public static ContentsItemRecommendAirsItemToItemOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAirsItemToItemOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return (ContentsItemRecommendAirsItemToItemOldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_recommend_airs_item_to_item_old, null, false, _bindingComponent);
  }

  @NonNull
  public static ContentsItemRecommendAirsItemToItemOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAirsItemToItemOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ((ContentsItemRecommendAirsItemToItemOldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_recommend_airs_item_to_item_old, root, attachToRoot, _bindingComponent));
  }

  /**
   * Wraps a view already inflated from this item layout instead of inflating a new one.
   */
  public static ContentsItemRecommendAirsItemToItemOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendAirsItemToItemOldBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ContentsItemRecommendAirsItemToItemOldBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.contents_item_recommend_airs_item_to_item_old);
  }
}
