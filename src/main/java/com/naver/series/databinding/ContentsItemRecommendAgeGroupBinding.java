/*
 * Declares the views and bindable state of the contents_item_recommend_age_group layout, a ranked
 * entry. Its views are a thumbnail, a property badge, ranking, title and author texts, and a
 * divider. Five bindable values drive it: a ranking number, the ContentsVO shown, a click handler,
 * an NdsEventModel and a flag named hideUnderLine. Their setters are abstract and the getters only
 * return the stored fields, so the getters report whatever a concrete subclass has assigned.
 * Instances come from the inflate and bind overloads, which all reach inflateInternal or
 * ViewDataBinding.bind with this layout id.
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
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemRecommendAgeGroupBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textRanking;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RoundImageView thumbnail;

  /**
   * Boxed, so null is a possible value apart from 0, and callers must check for it before
   * unboxing.
   */
  @Bindable
  protected Integer mRanking;

  @Bindable
  protected ContentsVO mContents;

  @Bindable
  protected ItemClickHandler mClickHandler;

  @Bindable
  protected NdsEventModel mNdsEventModel;

  /**
   * Boxed Boolean: null is possible alongside true and false, and unboxing null throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mHideUnderLine;

  protected ContentsItemRecommendAgeGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView propertyBadge, TextView textAuthor,
      TextView textRanking, TextView textTitle, RoundImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.propertyBadge = propertyBadge;
    this.textAuthor = textAuthor;
    this.textRanking = textRanking;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
  }

  /**
   * Abstract, like the four setters below: storing the value and refreshing the views falls to the
   * concrete subclass.
   */
  public abstract void setRanking(@Nullable Integer ranking);

  public abstract void setContents(@Nullable ContentsVO contents);

  public abstract void setClickHandler(@Nullable ItemClickHandler clickHandler);

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

  public abstract void setHideUnderLine(@Nullable Boolean hideUnderLine);

  /**
   * Returns the stored field as is, or null if nothing has assigned it.
   */
  @Nullable
  public Integer getRanking() {
    return mRanking;
  }

  @Nullable
  public ContentsVO getContents() {
    return mContents;
  }

  @Nullable
  public ItemClickHandler getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  @Nullable
  public Boolean getHideUnderLine() {
    return mHideUnderLine;
  }

  @NonNull
  public static ContentsItemRecommendAgeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the entry detached from any parent, with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAgeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemRecommendAgeGroupBinding>inflateInternal(inflater, R.layout.contents_item_recommend_age_group, null, false, bindingComponent);
  }

  @NonNull
  public static ContentsItemRecommendAgeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemRecommendAgeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentsItemRecommendAgeGroupBinding>inflateInternal(inflater, R.layout.contents_item_recommend_age_group, root, attachToRoot, bindingComponent);
  }

  public static ContentsItemRecommendAgeGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendAgeGroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from contents_item_recommend_age_group.
    return (ContentsItemRecommendAgeGroupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_recommend_age_group);
  }
}
