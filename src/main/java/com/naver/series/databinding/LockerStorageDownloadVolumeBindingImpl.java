/*
 * Runs the binding expressions for a downloaded-volume row and keeps their inputs in a dirty-bit
 * set. Bit 0x1 is the selected flag, 0x2 is the volume and 0x4 is edit mode. Bit 0x8 is set only
 * by invalidateAll, to force a full refresh. Each setter ORs in its bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock, and refreshes only the
 * views whose masks match. The volume entity is read down its nested volume for name, use type and
 * end date, and the end date drives an expired label or a remaining-date text.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.contentshome.util.EndItemUtils;
import com.naver.series.data.model.database.download.DownloadVolumeEntity;
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity;

public class LockerStorageDownloadVolumeBindingImpl extends LockerStorageDownloadVolumeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 6 is for the barrier, which has an id but no binding expression. Slots 1 to 5 hold the
    // views found through their binding tags.
    sViewsWithIds.put(R.id.barrier0, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1L;

  public LockerStorageDownloadVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: slot 0 is the root, slots 1 to 5 are views with expressions, and slot 6 is the
    // barrier.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LockerStorageDownloadVolumeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A field count of 0 means no observable fields are registered, which is why onFieldChange
    // never reports a change. The array slots are matched to the base constructor's parameters in
    // order.
    super(bindingComponent, root, 0
        , (Barrier) bindings[6]
        , (CheckBox) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clearing the binding tags left on these views by mapBindings stops later lookups from
    // treating them as unbound.
    this.checkBox.setTag(null);
    this.expiredText.setTag(null);
    this.downloadSizeText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.remainedDateText.setTag(null);
    this.volumeNameText.setTag(null);
    setRootTag(root);
    // A full invalidate at construction makes the first executeBindings fill every view, even if
    // no setter is called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The read is done under the same lock the setters use, so a bit set from another thread is
      // not missed.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 belongs to all three masks 0x9, 0xa and 0xc. For example, 0x8 & 0xa = 0x8, so
      // after this every block in executeBindings runs.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The BR ids are compared in turn. An id that matches none of them returns false, and that
    // variable is left unset.
    if (com.naver.series.BR.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else if (com.naver.series.BR.volume == variableId) {
      setVolume((DownloadWithVolumeMetaEntity) variable);
    }
    else if (com.naver.series.BR.editMode == variableId) {
      setEditMode((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields or LiveData are registered, so field changes never request a rebind.
    return false;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      // The bit is set under the lock before the rebind request, so executeBindings sees this
      // change even if it runs on another thread.
      dirtyFlags |= 0x1L;
    }
    // The number passed here is a property id for notifyPropertyChanged. It is not one of the
    // dirty bits.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setVolume(@Nullable DownloadWithVolumeMetaEntity volume) {
    this.mVolume = volume;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setEditMode(@Nullable Boolean editMode) {
    this.mEditMode = editMode;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Taking the bits and zeroing them in one locked step means a setter that runs during binding
    // sets fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelSelectedBoolean = false;
    java.lang.Boolean selected = this.mSelected;
    long volumeGetDownloadLength = 0;
    DownloadWithVolumeMetaEntity volume = this.mVolume;
    java.lang.String volumeGetVolumeDisplayVolumeName = null;
    boolean volumeGetVolumeUseTypeVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate = false;
    java.lang.Boolean editModeView = this.mEditMode;
    boolean viewModelEditMode = false;
    DownloadVolumeEntity volumeGetVolume = null;
    java.lang.String volumeGetVolumeUseType = null;
    long volumeGetVolumeRightEndDate = 0;
    boolean volumeEndItemUtilsIsExpiredGetVolumeRightEndDateViewVisibleViewGONEViewInvertBinderefVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate = false;
    java.lang.String volumeEndItemUtilsGetRemainedDateGetVolumeUseTypeBinderefVolumeEndItemUtilsGetRemainedDateGetVolumeUseTypeGetVolumeRightEndDate = null;

    // For example, setSelected alone gives 0x1, and 0x1 & 0x9 = 0x1, so this runs. setVolume alone
    // gives 0x2, and 0x2 & 0x9 = 0, so it is skipped.
    if ((dirtyFlags & 0x9L) != 0) {
      // read selected
      viewModelSelectedBoolean = ViewDataBinding.safeUnbox(selected);
    }
    // This runs for the volume bit 0x2 or the full refresh 0x8. With a null volume, the length
    // stays 0, the nested volume stays null, and the name and use type stay null.
    if ((dirtyFlags & 0xaL) != 0) {
      if (volume != null) {
        // read volume.getDownloadLength()
        volumeGetDownloadLength = (volume).getDownloadLength();
        // read volume.getVolume()
        volumeGetVolume = (volume).getVolume();
      }

      // If the nested volume is null, the use type stays null and rightEndDate stays 0.
      // getRemainedDate and isExpired below are still called with those defaults.
      if (volumeGetVolume != null) {
        // read volume.getVolume().getDisplayVolumeName()
        volumeGetVolumeDisplayVolumeName = (volumeGetVolume).getDisplayVolumeName();
        // read volume.getVolume().getUseType()
        volumeGetVolumeUseType = (volumeGetVolume).getUseType();
        // read volume.getVolume().getRightEndDate()
        volumeGetVolumeRightEndDate = (volumeGetVolume).getRightEndDate();
      }

      // read EndItemUtils.getRemainedDate(useType, rightEndDate)
      volumeEndItemUtilsGetRemainedDateGetVolumeUseTypeBinderefVolumeEndItemUtilsGetRemainedDateGetVolumeUseTypeGetVolumeRightEndDate = EndItemUtils.getRemainedDate(volumeGetVolumeUseType, volumeGetVolumeRightEndDate);
      // read EndItemUtils.isExpired(rightEndDate)
      volumeGetVolumeUseTypeVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate = EndItemUtils.isExpired(volumeGetVolumeRightEndDate);
      // read !EndItemUtils.isExpired(rightEndDate)
      volumeEndItemUtilsIsExpiredGetVolumeRightEndDateViewVisibleViewGONEViewInvertBinderefVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate = !volumeGetVolumeUseTypeVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate;
    }
    // editMode is read under mask 0xc, so only the edit-mode bit or a full refresh touches it. A
    // null value unboxes to false.
    if ((dirtyFlags & 0xcL) != 0) {
      // read editMode
      viewModelEditMode = ViewDataBinding.safeUnbox(editModeView);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The check box's checked state follows the unboxed mEditMode value.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelEditMode);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The check box's visibility follows the unboxed mSelected value, separately from the
      // checked state above.
      ViewBindingAdapterKt.setVisible(this.checkBox, viewModelSelectedBoolean);
    }
    // All five volume-driven views are refreshed together. The expired label and the
    // remaining-date text take opposite visibility from the same isExpired result, so exactly one
    // of them is shown.
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindingAdapterKt.setVisible(this.expiredText, volumeGetVolumeUseTypeVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate);
      CustomBindingAdapterKt.setFileSizeText(this.downloadSizeText, volumeGetDownloadLength);
      TextViewBindingAdapter.setText(this.remainedDateText, volumeEndItemUtilsGetRemainedDateGetVolumeUseTypeBinderefVolumeEndItemUtilsGetRemainedDateGetVolumeUseTypeGetVolumeRightEndDate);
      ViewBindingAdapterKt.setVisible(this.remainedDateText, volumeEndItemUtilsIsExpiredGetVolumeRightEndDateViewVisibleViewGONEViewInvertBinderefVolumeEndItemUtilsIsExpiredGetVolumeRightEndDate);
      TextViewBindingAdapter.setText(this.volumeNameText, volumeGetVolumeDisplayVolumeName);
    }
  }
}
