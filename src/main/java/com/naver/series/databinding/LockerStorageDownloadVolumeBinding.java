/*
 * Defines the typed base for one row of downloaded volumes, built from a layout that carries
 * binding expressions. The row has three bindable inputs: a selected flag, a volume entity and an
 * edit-mode flag. A concrete subclass supplies the setters and turns these inputs into view state
 * when bindings run. The static inflate methods create the layout through the data-binding
 * runtime, which returns that subclass as this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity;

public abstract class LockerStorageDownloadVolumeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final TextView downloadSizeText;

  @NonNull
  public final TextView remainedDateText;

  @NonNull
  public final TextView volumeNameText;

  /**
   * The bindable inputs are stored here by the subclass setters and read back by the getters. They
   * start out null, and the subclass unboxes a null to false or skips the nested reads.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected DownloadWithVolumeMetaEntity mVolume;

  @Bindable
  protected Boolean mEditMode;

  protected LockerStorageDownloadVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, CheckBox checkBox, TextView expiredText,
      TextView downloadSizeText, TextView remainedDateText, TextView volumeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.expiredText = expiredText;
    this.downloadSizeText = downloadSizeText;
    this.remainedDateText = remainedDateText;
    this.volumeNameText = volumeNameText;
  }

  /**
   * A subclass implements each setter so that it records the value, marks the matching part of the
   * view as needing a rebind and asks for that rebind.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return this.mSelected;
  }

  public abstract void setVolume(@Nullable DownloadWithVolumeMetaEntity volume);

  public abstract void setEditMode(@Nullable Boolean editMode);

  @NonNull
  public static LockerStorageDownloadVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so this works only when no custom component is
    // required.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerStorageDownloadVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The data-binding runtime inflates locker_storage_download_volume and returns the binding
    // created for that layout, cast to this base type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_storage_download_volume, root, attachToRoot, _bindingComponent);
  }

  @Nullable
  public DownloadWithVolumeMetaEntity getVolume() {
    return mVolume;
  }

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }
}
