/*
 * Declares the holder for a volume row topped by an event banner. The two included layouts are
 * exposed as nested bindings, eventBanner and volumeItem, and eight bindable variables describe
 * the volume's read state, free tickets, download state, presenter and item. Getters return the
 * last stored value, while the subclass setters store each value and pass it on to volumeItem
 * during binding. The static inflate and bind overloads target the
 * end_contents_item_volume_with_event layout and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import com.naver.series.download.model.Download;
import com.naver.series.end.EndDownloadViewModel;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.presenter.VolumeItemPresenter;

public abstract class EndContentsItemVolumeWithEventBinding extends ViewDataBinding {
  /**
   * Receives none of this binding's variables. The subclass only runs its pending bindings,
   * invalidates it and forwards the lifecycle owner.
   */
  @NonNull
  public final SmallBannerItemBinding eventBanner;

  /**
   * Target of all eight variables. The subclass forwards each one when its own dirty bit or the
   * full-refresh bit is set.
   */
  @NonNull
  public final EndContentsItemVolumeBinding volumeItem;

  /**
   * Passed unchanged to volumeItem, whose binding decides how it is shown.
   */
  @Bindable
  protected Download downloadState;

  @Bindable
  protected EndDownloadViewModel downloadViewModel;

  /**
   * The Boolean variables are nullable and forwarded as they are, so volumeItem receives null
   * unchanged.
   */
  @Bindable
  protected Boolean hasDailyFreeTicket;

  @Bindable
  protected Boolean hasHourlyFreeTicket;

  @Bindable
  protected Boolean isRead;

  @Bindable
  protected Boolean isRecentRead;

  @Bindable
  protected VolumeItemPresenter presenter;

  @Bindable
  protected VolumeModelVO item;

  /**
   * The nested bindings are fixed here. The subclass passes 2 as _localFieldCount so it can
   * observe both of them.
   */
  protected EndContentsItemVolumeWithEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmallBannerItemBinding eventBanner, EndContentsItemVolumeBinding volumeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventBanner = eventBanner;
    this.volumeItem = volumeItem;
  }

  public abstract void setDownloadState(@Nullable Download downloadState);

  @Nullable
  public Download getDownloadState() {
    return downloadState;
  }

  public abstract void setDownloadViewModel(@Nullable EndDownloadViewModel downloadViewModel);

  @Nullable
  public EndDownloadViewModel getDownloadViewModel() {
    return downloadViewModel;
  }

  public abstract void setHasDailyFreeTicket(@Nullable Boolean hasDailyFreeTicket);

  @Nullable
  public Boolean getHasDailyFreeTicket() {
    return hasDailyFreeTicket;
  }

  public abstract void setHasHourlyFreeTicket(@Nullable Boolean hasHourlyFreeTicket);

  @Nullable
  public Boolean getHasHourlyFreeTicket() {
    return hasHourlyFreeTicket;
  }

  public abstract void setIsRead(@Nullable Boolean isRead);

  @Nullable
  public Boolean getIsRead() {
    return isRead;
  }

  public abstract void setIsRecentRead(@Nullable Boolean isRecentRead);

  @Nullable
  public Boolean getIsRecentRead() {
    return isRecentRead;
  }

  public abstract void setPresenter(@Nullable VolumeItemPresenter presenter);

  @Nullable
  public VolumeItemPresenter getPresenter() {
    return presenter;
  }

  public abstract void setItem(@Nullable VolumeModelVO item);

  @Nullable
  public VolumeModelVO getItem() {
    return item;
  }

  @NonNull
  public static EndContentsItemVolumeWithEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static EndContentsItemVolumeWithEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndContentsItemVolumeWithEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_volume_with_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EndContentsItemVolumeWithEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_item_volume_with_event, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating new views.
   */
  public static EndContentsItemVolumeWithEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemVolumeWithEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.end_contents_item_volume_with_event);
  }
}
