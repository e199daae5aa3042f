/*
 * Declares the typed binding for a volume row. It holds eight view fields and eight bindable
 * values: the volume item, its download state, the download view model, a presenter, read and
 * recent-read markers, and daily and hourly free-ticket markers. Each getter returns its stored
 * field. Each setter is abstract, so storing the value and scheduling a rebind happen in the
 * implementation. The static bind and inflate overloads resolve to end_contents_item_volume and
 * use DataBindingUtil's default component when none is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.download.model.Download;
import com.naver.series.end.EndDownloadViewModel;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.presenter.VolumeItemPresenter;

public abstract class EndContentsItemVolumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgetextviewEndVolumeTitle;

  @NonNull
  public final TextView endVolumeDescription;

  @NonNull
  public final RoundImageView imageviewEndVolumeThumbnail;

  @NonNull
  public final ConstraintLayout itemRightIcon;

  @NonNull
  public final TextView itemRightStatus;

  @NonNull
  public final ConstraintLayout layoutItemViewing;

  @NonNull
  public final TextView restrictNumanmoo;

  @NonNull
  public final FrameLayout volumeAdContainer;

  @Bindable
  protected Download mDownloadState;

  @Bindable
  protected EndDownloadViewModel mDownloadViewModel;

  /**
   * The marker values are boxed, so null is a state of its own apart from false.
   */
  @Bindable
  protected Boolean mHasDailyFreeTicket;

  @Bindable
  protected Boolean mHasHourlyFreeTicket;

  @Bindable
  protected Boolean mIsRead;

  @Bindable
  protected Boolean mIsRecentRead;

  @Bindable
  protected VolumeModelVO mItem;

  @Bindable
  protected VolumeItemPresenter mPresenter;

  /**
   * The constructor only stores views the subclass has already located, so the argument order must
   * match those eight fields.
   */
  protected EndContentsItemVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgetextviewEndVolumeTitle, TextView endVolumeDescription,
      RoundImageView imageviewEndVolumeThumbnail, ConstraintLayout itemRightIcon,
      TextView itemRightStatus, ConstraintLayout layoutItemViewing, TextView restrictNumanmoo,
      FrameLayout volumeAdContainer) {
    // _localFieldCount is handed to the base class unchanged, and it sets how many observable
    // slots this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgetextviewEndVolumeTitle = badgetextviewEndVolumeTitle;
    this.endVolumeDescription = endVolumeDescription;
    this.imageviewEndVolumeThumbnail = imageviewEndVolumeThumbnail;
    this.itemRightIcon = itemRightIcon;
    this.itemRightStatus = itemRightStatus;
    this.layoutItemViewing = layoutItemViewing;
    this.restrictNumanmoo = restrictNumanmoo;
    this.volumeAdContainer = volumeAdContainer;
  }

  @Nullable
  public Download getDownloadState() {
    return mDownloadState;
  }

  /**
   * Every setter is abstract, so a subclass decides how each value marks the binding dirty.
   */
  public abstract void setDownloadState(@Nullable Download downloadState);

  @Nullable
  public EndDownloadViewModel getDownloadViewModel() {
    return mDownloadViewModel;
  }

  public abstract void setDownloadViewModel(@Nullable EndDownloadViewModel downloadViewModel);

  @Nullable
  public Boolean getHasDailyFreeTicket() {
    return mHasDailyFreeTicket;
  }

  public abstract void setHasDailyFreeTicket(@Nullable Boolean hasDailyFreeTicket);

  @Nullable
  public Boolean getHasHourlyFreeTicket() {
    return mHasHourlyFreeTicket;
  }

  public abstract void setHasHourlyFreeTicket(@Nullable Boolean hasHourlyFreeTicket);

  @Nullable
  public Boolean getIsRead() {
    return mIsRead;
  }

  public abstract void setIsRead(@Nullable Boolean isRead);

  @Nullable
  public Boolean getIsRecentRead() {
    return mIsRecentRead;
  }

  public abstract void setIsRecentRead(@Nullable Boolean isRecentRead);

  @Nullable
  public VolumeModelVO getItem() {
    return mItem;
  }

  /**
   * The item is the volume model that the row displays.
   */
  public abstract void setItem(@Nullable VolumeModelVO item);

  @Nullable
  public VolumeItemPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable VolumeItemPresenter presenter);

  public static EndContentsItemVolumeBinding bind(@NonNull View view) {
    // The one-argument forms pass DataBindingUtil's default component to the deprecated overloads,
    // which do the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of end_contents_item_volume.
    return (EndContentsItemVolumeBinding)bind(component, view, R.layout.end_contents_item_volume);
  }

  @NonNull
  public static EndContentsItemVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsItemVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the row is created detached.
    return (EndContentsItemVolumeBinding)inflateInternal(inflater, R.layout.end_contents_item_volume, null, false, component);
  }

  @NonNull
  public static EndContentsItemVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsItemVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root, and either way root supplies its
    // LayoutParams.
    return (EndContentsItemVolumeBinding)inflateInternal(inflater, R.layout.end_contents_item_volume, root, attachToRoot, component);
  }
}
