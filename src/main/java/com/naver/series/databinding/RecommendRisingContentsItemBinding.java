/*
 * Declares the views and bindable variables of the rising-contents item layout and leaves the
 * setters to a concrete subclass. The constructor stores the located views and registers the
 * included volume-count binding as contained, which ties its rebinds to this binding. The static
 * inflate and bind helpers load or attach recommend_rising_contents_item and return it as this
 * type, using the default binding component unless one is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.model.RecommendHomeItem;

public abstract class RecommendRisingContentsItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once in the constructor from the inflated tree.
   */
  public final ConstraintLayout content;

  public final Guideline guidelineVerticalCenter;

  public final ImageView propertyBadge;

  public final ImageView propertyBadgePrize;

  public final TextView textServiceTypeAndAuthor;

  public final TextView textTitle;

  /**
   * Typed as a plain View, so callers must cast it to use any ImageView methods.
   */
  public final View thumbnail;

  public final TextView titleRisingContents;

  /**
   * Binding for the included volume-count layout; its views are reached through this binding, not
   * through fields of this class.
   */
  public final BindingVolumeCountViewContentsBinding volumeCountViewCount;

  @Bindable
  protected RecommendHomeItem.RisingContents mItem;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsEventModel;

  @Bindable
  protected RecommendItemPresenter mPresenter;

  /**
   * A boxed Boolean, so null is possible alongside true and false.
   */
  @Bindable
  protected Boolean mExclusion;

  /**
   * The local field count tells the base class how many observable fields the subclass watches.
   */
  protected RecommendRisingContentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, Guideline guidelineVerticalCenter,
      ImageView propertyBadge, ImageView propertyBadgePrize, TextView textServiceTypeAndAuthor,
      TextView textTitle, View thumbnail, TextView titleRisingContents,
      BindingVolumeCountViewContentsBinding volumeCountViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.propertyBadge = propertyBadge;
    this.propertyBadgePrize = propertyBadgePrize;
    this.textServiceTypeAndAuthor = textServiceTypeAndAuthor;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
    this.titleRisingContents = titleRisingContents;
    this.volumeCountViewCount = volumeCountViewCount;
    // Registering the include here means every subclass has it tied to this binding before any
    // setter runs.
    setContainedBinding(this.volumeCountViewCount);
  }

  public abstract void setItem(RecommendHomeItem.RisingContents item);

  public RecommendHomeItem.RisingContents getItem() {
    return mItem;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsEventModel(NdsEventModel ndsEventModel);

  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  public abstract void setPresenter(RecommendItemPresenter presenter);

  public RecommendItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setExclusion(Boolean exclusion);

  public Boolean getExclusion() {
    return mExclusion;
  }

  /**
   * When attachToRoot is true the result is added to root; when it is false, root only supplies
   * layout parameters.
   */
  public static RecommendRisingContentsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRisingContentsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RecommendRisingContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_rising_contents_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view.
   */
  public static RecommendRisingContentsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRisingContentsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (RecommendRisingContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_rising_contents_item, null, false, component);
  }

  /**
   * The view must be the root of a recommend_rising_contents_item layout, and the default binding
   * component is used.
   */
  public static RecommendRisingContentsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRisingContentsItemBinding bind(View view,
      Object component) {
    return (RecommendRisingContentsItemBinding)bind(component, view, R.layout.recommend_rising_contents_item);
  }
}
