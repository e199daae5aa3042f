/*
 * Declares the typed handle to the contents_item_recommend_daily_free layout, with final fields
 * for its thumbnail, three badge image views, title text and the nested bottom-badge binding. It
 * also carries three bindable variables (contents, event log and click handler); the getters are
 * here and the setters are left to a subclass. Callers get an instance by inflating the layout
 * through the static inflate overloads or by attaching to an already inflated view with bind.
 * Every one of these paths ends in the data binding library with this same layout resource. The
 * view fields are fixed at construction, while the variables can be reassigned at any time.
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

/**
 * Abstract, so the layout-specific rebinding logic lives in the subclass; the getters here only
 * read back whatever a setter last stored.
 */
public abstract class ContentsItemRecommendDailyFreeBinding extends ViewDataBinding {
  /**
   * Nested binding for the included bottom-badge layout; it is a binding object rather than a
   * view, so its own variables are set through it.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView propertyBadgePrize;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Backing fields for the bindable variables; they stay null until a subclass setter writes them.
   */
  @Bindable
  protected ContentsVO mContents;

  @Bindable
  protected NdsEventModel mEventLog;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  protected ContentsItemRecommendDailyFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge, ImageView propertyBadge,
      ImageView propertyBadgePrize, RoundImageView rightBottomBadge, RoundImageView thumbnail,
      TextView titleText) {
    // The superclass keeps the root view and the count of observed local fields; the view fields
    // below are assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.propertyBadge = propertyBadge;
    this.propertyBadgePrize = propertyBadgePrize;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  /**
   * The subclass implementation also marks the binding dirty and schedules a rebind, so views
   * reflect the new value on the next pass.
   */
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
   * Uses the library's default component, which is null when the app registered none.
   */
  @NonNull
  public static ContentsItemRecommendDailyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemRecommendDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemRecommendDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource; when attachToRoot is true the view is also added to
    // root.
    return ViewDataBinding.<ContentsItemRecommendDailyFreeBinding>inflateInternal(inflater, R.layout.contents_item_recommend_daily_free, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemRecommendDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view without parent layout parameters.
    return ViewDataBinding.<ContentsItemRecommendDailyFreeBinding>inflateInternal(inflater, R.layout.contents_item_recommend_daily_free, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static ContentsItemRecommendDailyFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemRecommendDailyFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // relies on that id matching.
    return (ContentsItemRecommendDailyFreeBinding)bind(component, view, R.layout.contents_item_recommend_daily_free);
  }
}
