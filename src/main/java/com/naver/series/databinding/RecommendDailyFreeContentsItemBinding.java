/*
 * Declares the binding type for the daily-free recommendation item layout. It holds the layout's
 * guidelines, badge, two text views and rounded thumbnail, along with three bindable variables:
 * the contents, the click handler and the event log. The static factories inflate the layout or
 * bind an existing view and cast the result to this type, while the concrete subclass implements
 * the setters that mark variables dirty and trigger a rebind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class RecommendDailyFreeContentsItemBinding extends ViewDataBinding {

  /**
   * These view fields are filled from the layout by the constructor of the concrete binding and
   * are final, so they cannot be replaced after construction.
   */
  public final Guideline guideLineEnd;

  public final Guideline guideLineStart;

  public final ImageView propertyBadge;

  public final TextView textAuthorName;

  public final TextView textFreeCount;

  public final RoundImageView thumbnail;

  /**
   * Written only by the subclass's setContents; writing the field directly would skip the dirty
   * marking and leave the views stale.
   */
  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * The event model here is exposed as eventLog, so generated accessors are setEventLog and
   * getEventLog rather than the ndsEventModel names used by other items.
   */
  @Bindable
  protected NdsEventModel mEventLog;

  /**
   * Keeps the views that the subclass found in the inflated layout; the local field count is
   * passed through to the base class, which tracks that many observed fields.
   */
  protected RecommendDailyFreeContentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLineEnd, Guideline guideLineStart,
      ImageView propertyBadge, TextView textAuthorName, TextView textFreeCount,
      RoundImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.propertyBadge = propertyBadge;
    this.textAuthorName = textAuthorName;
    this.textFreeCount = textFreeCount;
    this.thumbnail = thumbnail;
  }

  public abstract void setContents(Contents contents);

  public Contents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setEventLog(NdsEventModel eventLog);

  public NdsEventModel getEventLog() {
    return mEventLog;
  }

  @NonNull
  public static RecommendDailyFreeContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendDailyFreeContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the daily-free layout into the given parent, attaching only if asked, and casts the
    // framework-created binding to this type.
    return (RecommendDailyFreeContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_daily_free_contents_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendDailyFreeContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendDailyFreeContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root's layout params are not resolved against a
    // parent; the caller is expected to add the view.
    return (RecommendDailyFreeContentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_daily_free_contents_item, null, false, component);
  }

  public static RecommendDailyFreeContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendDailyFreeContentsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this same layout, because binding relies on that layout's
    // tags.
    return (RecommendDailyFreeContentsItemBinding)bind(component, view, R.layout.recommend_daily_free_contents_item);
  }
}
