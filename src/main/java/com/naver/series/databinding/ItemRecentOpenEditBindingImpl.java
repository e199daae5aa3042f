/*
 * Binds an editable recent-open row to a RecentOpenContents value. setItem stores the value, marks
 * bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags, then writes the
 * author, thumbnail, property badge, last-read date, badged title and a volume line from the item.
 * The volume line shows continuousReadVolumeName or, when that is empty, the volume number joined
 * to the unit name. The selection checkbox and text container are exposed only through the
 * parent's fields; this class never sets their state.
 */
package com.naver.series.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;
import com.naver.series.locker.recentOpen.RecentOpenItemUtils;
import com.naver.series.repository.model.RecentOpenContents;

public class ItemRecentOpenEditBindingImpl extends ItemRecentOpenEditBinding {

  private static final IncludedLayouts sIncludedLayouts;

  private static final SparseIntArray sViewIds;

  static {
    sIncludedLayouts = null;
    sViewIds = new SparseIntArray();
    // The checkbox and the text container are located by their ids in slots 7 and 8. mapBindings
    // fills slots 0 to 6 from binding tags, which gives the 9 slots passed below.
    sViewIds.put(R.id.checkbox_recent_open_edit_select_item, 7);
    sViewIds.put(R.id.text_container, 8);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation. Bits 0x4 and 0x8 are set only on the
   * local copy inside executeBindings. The starting -1 is replaced by 0x2 when the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemRecentOpenEditBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewIds));
  }

  private ItemRecentOpenEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
        (android.widget.CheckBox) bindings[7], (com.naver.series.common.widget.RoundImageView) bindings[1],
        (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5]);
    this.authorName.setTag(null);
    this.imageviewRecentOpenItemThumbnail.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.propertyBadge.setTag(null);
    this.textviewRecentOpenDate.setTag(null);
    this.textviewRecentOpenItemTitle.setTag(null);
    this.textviewRecentOpenItemVolumeTitle.setTag(null);
    setRootTag(root);
    // runs a pending bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone triggers a full rebind because the executeBindings mask 0x3 includes it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 146 is the only id this layout accepts; other ids return false, and a value that is not a
    // RecentOpenContents fails the cast.
    if (146 == variableId) {
      setItem((com.naver.series.repository.model.RecentOpenContents) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(RecentOpenContents Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so this method reports no
    // change for every call.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags under the lock lets a setItem that arrives during this pass
      // set new bits and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Item
    RecentOpenContents item = this.mItem;

    long dirtyFlagsAnd1 = dirtyFlags & 0x3L;
    String itemContentsDisplayAuthor = null;
    String itemContentsThumbnailUrl = null;
    String itemContentsContinuousReadVolumeName = null;
    String itemContentsTitleName = null;
    StateBadge itemContentsState = null;
    boolean itemContentsAdult = false;
    String recentOpenItemUtilsPreviousDateItemContentsLastReadDate = null;
    boolean itemContentsContinuousReadVolumeNameEmpty = false;
    String itemContentsContinuousReadVolumeNoString2VolumeUnitName = null;
    String itemContentsContinuousReadVolumeName2 = null;
    PropertyBadge itemContentsPropertyBadge = null;

    if (dirtyFlagsAnd1 != 0) {
      int itemContentsAgeRestriction = 0;
      // With a null item the author, title, thumbnail, badges and state stay null, the adult flag
      // is false, and a last-read date of 0 is passed to calculatePreviousDate.
      long itemContentsLastReadDate = 0L;
      if (item != null) {
        // read Item.ageRestriction
        itemContentsAgeRestriction = item.getAgeRestriction();
        // read Item.displayAuthor
        itemContentsDisplayAuthor = item.getDisplayAuthor();
        // read Item.titleName
        itemContentsTitleName = item.getTitleName();
        // read Item.lastReadDate
        itemContentsLastReadDate = item.getLastReadDate();
        // read Item.continuousReadVolumeName
        itemContentsContinuousReadVolumeName = item.getContinuousReadVolumeName();
        // read Item.propertyBadge
        itemContentsPropertyBadge = item.getPropertyBadge();
        // read Item.thumbnailUrl
        itemContentsThumbnailUrl = item.getThumbnailUrl();
        // read Item.state
        itemContentsState = item.getState();
      }

      int itemContentsAgeRestrictionUnboxed = safeUnbox(Integer.valueOf(itemContentsAgeRestriction));
      recentOpenItemUtilsPreviousDateItemContentsLastReadDate = RecentOpenItemUtils.calculatePreviousDate(
          itemContentsLastReadDate);
      // read Item.continuousReadVolumeName.empty
      itemContentsContinuousReadVolumeNameEmpty = TextUtils.isEmpty(itemContentsContinuousReadVolumeName);

      // The emptiness test chooses a branch bit in the local flags: 0x8 means the fallback string
      // must be built, and 0x4 means the volume name is used as is. Only 0x8 is checked
      // afterwards.
      if (itemContentsContinuousReadVolumeNameEmpty) {
        dirtyFlags |= 0x8L;
      } else {
        dirtyFlags |= 0x4L;
      }
      // age restriction of 19 or more marks adult content
      itemContentsAdult = itemContentsAgeRestrictionUnboxed >= 19;
    }

    // The number and unit are read only on this branch, so they are fetched only when the name is
    // empty. For example, number 3 and unit name "vol" give "3vol" through plain string
    // concatenation.
    if ((dirtyFlags & 0x8L) != 0) {
      Integer itemContentsContinuousReadVolumeNo = null;
      String itemContentsVolumeUnitName = null;
      if (item != null) {
        // read Item.continuousReadVolumeNo
        itemContentsContinuousReadVolumeNo = item.getContinuousReadVolumeNo();
        // read Item.volumeUnitName
        itemContentsVolumeUnitName = item.getVolumeUnitName();
      }

      // read Item.continuousReadVolumeNo + Item.volumeUnitName
      itemContentsContinuousReadVolumeNoString2VolumeUnitName =
          itemContentsContinuousReadVolumeNo + itemContentsVolumeUnitName;
    }

    // Applies the branch chosen above: a non-empty name such as "Vol. 5" is shown unchanged;
    // otherwise the concatenated number and unit are shown.
    if (dirtyFlagsAnd1 != 0) {
      // read Item.continuousReadVolumeName.empty ? Item.continuousReadVolumeNo + Item.volumeUnitName : Item.continuousReadVolumeName
      itemContentsContinuousReadVolumeName2 = itemContentsContinuousReadVolumeNameEmpty
          ? itemContentsContinuousReadVolumeNoString2VolumeUnitName
          : itemContentsContinuousReadVolumeName;
    }
    // batch finished

    if (dirtyFlagsAnd1 != 0) {
      TextViewBindingAdapter.setText(this.authorName,
          itemContentsDisplayAuthor);
      CustomBindingAdapterKt.loadImageWithSamll(
          this.imageviewRecentOpenItemThumbnail, itemContentsThumbnailUrl);
      // The badge and the title use HomeContentsBindingAdapterKt's propertyBadge and
      // setItemBadgeText, with null for the title's last two arguments.
      com.naver.series.common.databinding.HomeContentsBindingAdapterKt.propertyBadge(this.propertyBadge,
          itemContentsPropertyBadge);
      TextViewBindingAdapter.setText(this.textviewRecentOpenDate,
          recentOpenItemUtilsPreviousDateItemContentsLastReadDate);
      com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setItemBadgeText(
          this.textviewRecentOpenItemTitle, itemContentsTitleName, itemContentsAdult,
          itemContentsState, null, null);
      TextViewBindingAdapter.setText(
          this.textviewRecentOpenItemVolumeTitle, itemContentsContinuousReadVolumeName2);
    }
  }
}
