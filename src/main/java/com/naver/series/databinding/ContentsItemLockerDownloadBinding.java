/*
 * Declares the binding for a downloaded-contents row in the locker. It exposes the views of
 * contents_item_locker_download as public fields and keeps three variables: the download entity,
 * an edit-mode flag and a checked flag. Each variable has a getter here and a setter left to the
 * subclass. Callers inflate with the static methods and then set the variables; the subclass turns
 * them into view state.
 */
package com.naver.series.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.database.download.DownloadContentsEntity;

public abstract class ContentsItemLockerDownloadBinding extends ViewDataBinding {
   public final CheckBox selectBox;
   public final ImageView thumbnailImage;
   public final RoundImageView coverImage;
   public final TextView diskSpaceText;
   public final TextView titleText;
   public final TextView volumeCountText;
   /**
    * These hold the values last passed to the setters; any of them may be null, and the two flags
    * are nullable Boolean wrappers.
    */
   protected DownloadContentsEntity mDownloadEntity;
   protected Boolean mEditMode;
   protected Boolean mChecked;

   /**
    * Stores views that were already found in the inflated layout; localFieldCount goes to the base
    * class unchanged.
    */
   protected ContentsItemLockerDownloadBinding(Object bindingComponent, View root, int localFieldCount, CheckBox selectBox, ImageView thumbnailImage, RoundImageView coverImage, TextView diskSpaceText, TextView titleText, TextView volumeCountText) {
      super(bindingComponent, root, localFieldCount);
      this.selectBox = selectBox;
      this.thumbnailImage = thumbnailImage;
      this.coverImage = coverImage;
      this.diskSpaceText = diskSpaceText;
      this.titleText = titleText;
      this.volumeCountText = volumeCountText;
   }

   /**
    * Same as the four-argument form, using DataBindingUtil's default component.
    */
   public static ContentsItemLockerDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Inflates contents_item_locker_download and returns its binding cast to this type.
    */
   public static ContentsItemLockerDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ContentsItemLockerDownloadBinding)inflateInternal(inflater, R.layout.contents_item_locker_download, root, attachToRoot, component);
   }

   /**
    * Returns the stored entity, which is null until setDownloadEntity is called with a value.
    */
   public DownloadContentsEntity getDownloadEntity() {
      return this.mDownloadEntity;
   }

   public abstract void setDownloadEntity(DownloadContentsEntity downloadEntity);

   public abstract void setEditMode(Boolean editMode);

   public abstract void setChecked(Boolean checked);

  /**
   * Returns the stored edit-mode value, which is null until setEditMode is called with a value.
   */
  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  /**
   * Returns the stored checked value, which is null until setChecked is called with a value.
   */
  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }
}
