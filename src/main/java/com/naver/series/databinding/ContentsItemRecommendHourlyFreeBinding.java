/*
 * Declares the view references and the three bindable values (contents item, event log, click
 * handler) for the contents_item_recommend_hourly_free layout. It also offers static factories
 * that inflate that layout or attach to a view already inflated from it. Callers create an
 * instance through inflate or bind, then supply values through the abstract setters. The concrete
 * subclass decides how each value reaches the views, and the getters return the last value set.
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

public abstract class ContentsItemRecommendHourlyFreeBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom badge layout, so the badge's own values are set through this
   * nested binding object rather than through individual views.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RoundImageView thumbnail;

  /**
   * These bindable fields are written only through the abstract setters; the getters below return
   * them unchanged, null included.
   */
  @Bindable
  protected ContentsVO mContents;

  @Bindable
  protected NdsEventModel mEventLog;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * The local field count passed to the base class is how many child objects the subclass observes
   * for changes.
   */
  protected ContentsItemRecommendHourlyFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge, ImageView propertyBadge,
      RoundImageView rightBottomBadge, TextView textDescription, TextView textTitle,
      RoundImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
  }

  public abstract void setContents(@Nullable ContentsVO contents);

  @Nullable
  public ContentsVO getContents() {
    return mContents;
  }

  public abstract void setEventLog(@Nullable NdsEventModel eventLog);

  @Nullable
  public NdsEventModel getEventLog() {
    return mEventLog;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  /**
   * Falls back to the process-wide default binding component, so a caller that never installed one
   * need not pass anything.
   */
  @NonNull
  public static ContentsItemRecommendHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ContentsItemRecommendHourlyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next method, each with this one layout resource; root
   * and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static ContentsItemRecommendHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsItemRecommendHourlyFreeBinding>inflateInternal(inflater, R.layout.contents_item_recommend_hourly_free, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemRecommendHourlyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsItemRecommendHourlyFreeBinding>inflateInternal(inflater, R.layout.contents_item_recommend_hourly_free, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ContentsItemRecommendHourlyFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from contents_item_recommend_hourly_free.
   */
  @Deprecated
  public static ContentsItemRecommendHourlyFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentsItemRecommendHourlyFreeBinding)bind(component, view, R.layout.contents_item_recommend_hourly_free);
  }
}
