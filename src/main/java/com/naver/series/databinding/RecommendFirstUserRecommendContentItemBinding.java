/*
 * Declares the binding for one item of the first-user content list. It has eight public views
 * (title, count, name, badge, thumbnail and two clickable layouts) and four bindable values. The
 * item drives the text and images, the click handler turns taps into actions, and the two
 * NdsEventModel values are the logs sent for a tap on the whole item and for a tap on the see
 * layout. The setters are abstract; each getter returns whatever was last stored, and the click
 * callbacks read these values when a tap happens.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.FirstRecommendContent;

public abstract class RecommendFirstUserRecommendContentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentCount;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView contentTitle;

  /**
   * Root view of the item; the concrete binding attaches the main click listener here.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView propertyBadge;

  /**
   * Second click target; a tap here sends seeViewEventLog instead of eventLog.
   */
  @NonNull
  public final ConstraintLayout seeLayout;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Found by id only; no bound value is written to it.
   */
  @NonNull
  public final RoundConstraintLayout thumbnailContainer;

  /**
   * Read when a tap occurs, not during binding, so a new value takes effect from the next tap.
   */
  @Bindable
  protected NdsEventModel mEventLog;

  @Bindable
  protected FirstRecommendContent mItem;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * Plays the same role as mEventLog for the see layout and is also read only when that view is
   * tapped.
   */
  @Bindable
  protected NdsEventModel mSeeViewEventLog;

  protected RecommendFirstUserRecommendContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentCount, TextView contentName, TextView contentTitle,
      ConstraintLayout layoutContent, ImageView propertyBadge, ConstraintLayout seeLayout,
      ImageView thumbnail, RoundConstraintLayout thumbnailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCount = contentCount;
    this.contentName = contentName;
    this.contentTitle = contentTitle;
    this.layoutContent = layoutContent;
    this.propertyBadge = propertyBadge;
    this.seeLayout = seeLayout;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
  }

  public abstract void setEventLog(@Nullable NdsEventModel eventLog);

  @Nullable
  public NdsEventModel getEventLog() {
    return mEventLog;
  }

  public abstract void setItem(@Nullable FirstRecommendContent item);

  @Nullable
  public FirstRecommendContent getItem() {
    return mItem;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setSeeViewEventLog(@Nullable NdsEventModel seeViewEventLog);

  @Nullable
  public NdsEventModel getSeeViewEventLog() {
    return mSeeViewEventLog;
  }

  @NonNull
  public static RecommendFirstUserRecommendContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and hands off to the deprecated overload
    // carrying this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendFirstUserRecommendContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendFirstUserRecommendContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return ViewDataBinding.<RecommendFirstUserRecommendContentItemBinding>inflateInternal(inflater, R.layout.recommend_first_user_recommend_content_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RecommendFirstUserRecommendContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendFirstUserRecommendContentItemBinding>inflateInternal(inflater, R.layout.recommend_first_user_recommend_content_item, root, attachToRoot, component);
  }

  public static RecommendFirstUserRecommendContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendFirstUserRecommendContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an item view already inflated from this layout; the cast holds
    // because the layout id picks this class.
    return (RecommendFirstUserRecommendContentItemBinding)bind(component, view, R.layout.recommend_first_user_recommend_content_item);
  }
}
