/*
 * Exposes the views of the genre rank list item layout as typed fields and holds its four bindable
 * inputs: the ranked contents, a click handler, an event model and a flag for the free volume
 * count line. The concrete subclass turns these inputs into view state. Callers get an instance
 * from an inflate overload, which creates the layout, or from bind, which wraps an already
 * inflated root view. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one. After that the callers use the setters, which the
 * subclass implements to store a value and schedule a rebind, and the getters return the last
 * stored value.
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
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.RankedContents;

public abstract class SectionGenreRankListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView diffRankText;

  @NonNull
  public final TextView freeVolumeCount;

  @NonNull
  public final TextView middleDot;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleName;

  @Bindable
  protected RankedContents mRankedContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsEvent;

  /**
   * May be null; the subclass unboxes null as false, so the free volume line then shows whenever
   * the count is non-zero.
   */
  @Bindable
  protected Boolean mGoneFreeVolumeCount;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0.
   */
  protected SectionGenreRankListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, TextView diffRankText, TextView freeVolumeCount,
      TextView middleDot, TextView rankText, ImageView seriesExclusiveBadge,
      RoundImageView thumbnail, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.diffRankText = diffRankText;
    this.freeVolumeCount = freeVolumeCount;
    this.middleDot = middleDot;
    this.rankText = rankText;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  public @Nullable RankedContents getRankedContents() {
    return mRankedContents;
  }

  public @Nullable ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public @Nullable NdsEventModel getNdsEvent() {
    return mNdsEvent;
  }

  public @Nullable Boolean getGoneFreeVolumeCount() {
    return mGoneFreeVolumeCount;
  }

  /**
   * Implemented by the subclass to store the value and request a rebind, so the screen changes
   * only once the pending binding runs.
   */
  public abstract void setRankedContents(@Nullable RankedContents rankedContents);

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  public abstract void setNdsEvent(@Nullable NdsEventModel ndsEvent);

  public abstract void setGoneFreeVolumeCount(@Nullable Boolean goneFreeVolumeCount);

  @NonNull
  public static SectionGenreRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionGenreRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return (SectionGenreRankListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_genre_rank_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionGenreRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionGenreRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attach, so the returned root has no parent layout params
    // until it is added somewhere.
    return (SectionGenreRankListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_genre_rank_list_item, null, false, component);
  }

  public static SectionGenreRankListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionGenreRankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of section_genre_rank_list_item and casts the binding the base class
    // finds for it.
    return (SectionGenreRankListItemBinding)bind(component, view, R.layout.section_genre_rank_list_item);
  }
}
