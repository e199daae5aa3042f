/*
 * Fills the locker download row from the stored entity, edit mode and checked state. Each setter
 * stores its value, raises its own bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the views whose bit, or the full-rebind bit
 * 8, is set. The layout includes nothing, so no other binding takes part.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.database.download.DownloadContentsEntity;

public class ContentsItemLockerDownloadBindingImpl extends ContentsItemLockerDownloadBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * Binds the view with id imageview_arrow to slot 6, which the constructor hands to
    * thumbnailImage.
    */
   private static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Bit 1 is editMode, bit 2 is downloadEntity, bit 4 is checked and bit 8 is a full rebind.
    */
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      viewIdMap.put(R.id.imageview_arrow, 6);
   }

   public ContentsItemLockerDownloadBindingImpl(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 7, includedLayouts, viewIdMap));
   }

   private ContentsItemLockerDownloadBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // Slots are 1 check box, 2 cover, 3 title, 4 volume count, 5 disk space and 6 arrow image;
      // localFieldCount is 0 because nothing here is observed.
      super(component, root, 0, (CheckBox)bindings[1], (ImageView)bindings[6], (RoundImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[4]);
      this.mDirtyFlags = -1L;
      this.selectBox.setTag((Object)null);
      this.coverImage.setTag((Object)null);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      this.diskSpaceText.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.volumeCountText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Only this row's own bits count, since the row has no included bindings.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 8 is part of every mask in executeBindings, so a full rebind rewrites every view.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
       boolean variableSet = true;
       if (com.naver.series.BR.downloadEntity == variableId) {
           setDownloadEntity((DownloadContentsEntity) variable);
       }
       else if (com.naver.series.BR.editMode == variableId) {
           setEditMode((Boolean) variable);
       }
       else if (com.naver.series.BR.checked == variableId) {
           setChecked((Boolean) variable);
       }
       else {
           variableSet = false;
       }
       return variableSet;
   }

   /**
    * There are no local fields, so no change notification can call for a rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setDownloadEntity(DownloadContentsEntity downloadEntity) {
      this.mDownloadEntity = downloadEntity;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public void setEditMode(Boolean editMode) {
      this.mEditMode = editMode;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public void setChecked(Boolean checked) {
      this.mChecked = checked;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(19);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean editMode = this.mEditMode;
      DownloadContentsEntity entity = this.mDownloadEntity;
      Boolean checked = this.mChecked;
      boolean isChecked = false;
      // Mask 9 means editMode changed or a full rebind; a null editMode unboxes to false and hides
      // the check box.
      long editModeDirty = 9L & dirtyFlags;
      boolean selectBoxVisible;
      if (editModeDirty != 0L) {
         selectBoxVisible = ViewDataBinding.safeUnbox(editMode);
      } else {
         selectBoxVisible = false;
      }

      // Mask 10 means the entity changed or a full rebind.
      long entityDirty = 10L & dirtyFlags;
      String thumbnailUrl = null;
      String title;
      String volumeCountString;
      long diskSpace;
      if (entityDirty != 0L) {
         String volumeUnitName = null;
         int volumeCount;
         if (entity != null) {
            title = entity.getTitle();
            diskSpace = entity.getDiskSpace();
            thumbnailUrl = entity.getTitleThumbnail();
            volumeUnitName = entity.getVolumeUnitName();
            volumeCount = entity.getVolumeCount();
         } else {
            // A null entity still produces a volume string, formatted with count 0 and a null unit
            // name, while the cover gets a null URL and the size text gets 0.
            diskSpace = 0L;
            volumeCount = 0;
            title = null;
         }

         // Count and unit name are the two format arguments of locker_total_volume_count; for
         // example, 12 and the entity's unit name.
         volumeCountString = this.volumeCountText.getResources().getString(R.string.locker_total_volume_count, new Object[]{volumeCount, volumeUnitName});
      } else {
         diskSpace = 0L;
         volumeCountString = null;
         title = null;
      }

      // Mask 12 means checked changed or a full rebind. For example, after only setChecked(true)
      // dirtyFlags is 4, so the check box is ticked and no other view is touched.
      long checkedDirty = dirtyFlags & 12L;
      if (checkedDirty != 0L) {
         isChecked = ViewDataBinding.safeUnbox(checked);
      }

      if (checkedDirty != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.selectBox, isChecked);
      }

      if (editModeDirty != 0L) {
         ViewBindingAdapterKt.setVisible(this.selectBox, selectBoxVisible);
      }

      if (entityDirty != 0L) {
         CustomBindingAdapterKt.setThumbnailUrl(this.coverImage, thumbnailUrl);
         // Disk space is passed as a long to setFileSizeText, which turns it into the shown text.
         CustomBindingAdapterKt.setFileSizeText(this.diskSpaceText, diskSpace);
         TextViewBindingAdapter.setText(this.titleText, title);
         TextViewBindingAdapter.setText(this.volumeCountText, volumeCountString);
      }

   }
}
