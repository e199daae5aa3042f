/*
 * Declares the shared binding type for the audible-contents recommendation item layout. It holds
 * the views that the layout variants expose, the three bindable variables (the audible item, the
 * click handler and the event model), and static factories that inflate or bind the layout. Each
 * factory casts to this abstract type whatever concrete binding the framework creates for the
 * resolved layout. Callers set the variables through the abstract setters, and each subclass
 * implements those setters so that the views are rebound.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.model.RecommendHomeItem;

public abstract class RecommendAudibleContentsItemBinding extends ViewDataBinding {

  /**
   * Not every layout variant has every view. The default implementation passes null for this
   * button and for the guideline, so code that uses these fields must handle null.
   */
  public final ImageButton audibleButton;

  /**
   * The sw600dp implementation passes null here and attaches its click listener to the root view
   * instead, so this field is non-null only in the default variant.
   */
  public final RoundConstraintLayout audibleContent;

  public final Guideline guideVerticalCenter;

  public final TextView headerTitle;

  public final TextView textTitle;

  public final ImageView thumbnail;

  /**
   * Only the subclass setters write this field, and they also mark it dirty and request a rebind;
   * assigning it directly would leave the views showing stale data.
   */
  @Bindable
  protected RecommendHomeItem.AudibleContents mAudible;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsEventModel;

  /**
   * The count of observed fields tells the base class how many observable fields to track; both
   * implementations shown pass 0 because none of their variables is observed.
   */
  protected RecommendAudibleContentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton audibleButton, RoundConstraintLayout audibleContent, Guideline guideVerticalCenter,
      TextView headerTitle, TextView textTitle, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audibleButton = audibleButton;
    this.audibleContent = audibleContent;
    this.guideVerticalCenter = guideVerticalCenter;
    this.headerTitle = headerTitle;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
  }

  public abstract void setAudible(RecommendHomeItem.AudibleContents audible);

  public RecommendHomeItem.AudibleContents getAudible() {
    return mAudible;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsEventModel(NdsEventModel ndsEventModel);

  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  @NonNull
  public static RecommendAudibleContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so custom binding adapters registered there
    // apply to this item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAudibleContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds because the layout resource always maps to a subclass of this type,
    // whichever configuration variant the inflater picks.
    return (RecommendAudibleContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_audible_contents_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendAudibleContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAudibleContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent; this suits callers that add the view themselves.
    return (RecommendAudibleContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_audible_contents_item, null, false, component);
  }

  public static RecommendAudibleContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAudibleContentsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout, and so depends on the tags that
    // layout carries.
    return (RecommendAudibleContentsItemBinding)bind(component, view, R.layout.recommend_audible_contents_item);
  }
}
