/*
 * Pushes one RecommendContents value into the item row of the other layout variant. This variant
 * differs from the first in that its included badge layout is stored as freeVolumeCount, while
 * bottomBadge stays null. Setters and child-change callbacks OR bits into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings snapshots and clears the bits, reads the
 * contents fields once and calls the same binding adapters. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to freeVolumeCount, so the included badge
 * refreshes with the row.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.viewer.model.RecommendContents;

public class ViewerRecommendContentsItemBindingLandImpl extends ViewerRecommendContentsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included layout_item_bottom_badge sits under the root and is mapped to slot 5, the slot
    // the constructor casts into freeVolumeCount.
    sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {5},
            new int[] {R.layout.layout_item_bottom_badge});
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView serviceTypeText;

  private long mDirtyFlags;

  public ViewerRecommendContentsItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 6 must cover index 5, the highest index read in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewerRecommendContentsItemBindingLandImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The argument order is bottomBadge, then freeVolumeCount: null goes to bottomBadge and slot 5
    // to freeVolumeCount, the reverse of ViewerRecommendContentsItemBindingImpl.
    super(bindingComponent, root, 2,
         null,
         (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5],
         (android.widget.ImageView) bindings[2],
         (com.naver.series.core.ui.widget.RoundImageView) bindings[1],
         (android.widget.TextView) bindings[3]
         );
    // Replaced by 0x8 when invalidateAll runs at the end of the constructor.
    this.mDirtyFlags = -1;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.serviceTypeText = (android.widget.TextView) bindings[4];
    this.serviceTypeText.setTag(null);
    this.propertyBadge.setTag(null);
    this.thumbnail.setTag(null);
    this.titleText.setTag(null);
    // Registers freeVolumeCount as the child binding, since bottomBadge is null here; calling
    // child methods on bottomBadge in this class would throw NullPointerException.
    setContainedBinding(this.freeVolumeCount);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 passes the 0xc check, so the next execution rewrites every view regardless of
        // whether contents was set.
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so a full refresh also redraws the included badge.
    freeVolumeCount.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child rebind makes this binding pending, because executeBindings forwards to it.
    if (freeVolumeCount.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 35, the id setContents passes to notifyPropertyChanged; other ids return
    // false with no state change, and a wrong value type throws ClassCastException.
    if (35 == variableId) {
      setContents((RecommendContents) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContents(@Nullable RecommendContents Contents) {
    this.mContents = Contents;
    synchronized(this) {
        // OR keeps the other bits, so 0x8 from invalidateAll plus this 0x4 gives 0xc.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    // This only schedules the work; the title, thumbnail and badge views change in
    // executeBindings.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child must observe the same lifecycle as the parent.
    freeVolumeCount.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // The ids are swapped compared with ViewerRecommendContentsItemBindingImpl: local id 0 is
    // freeVolumeCount and 1 is bottomBadge.
    switch (localFieldId) {
      case 0 :
        return onChangeFreeVolumeCount((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
      case 1 :
        return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFreeVolumeCount(com.naver.series.databinding.LayoutItemBottomBadgeBinding FreeVolumeCount, int fieldId) {
    // Only field id 0 of the child sets the bit and returns true; other field ids return false, so
    // no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 does not meet the 0xc mask, so a child change alone skips the row's own views and
          // only reaches executeBindingsOn(freeVolumeCount).
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reading and zeroing under one lock means a concurrent setContents sets fresh bits for a
        // later pass instead of being cleared unseen.
        mDirtyFlags = 0;
    }
    java.lang.String contentsStateBadge = null;
    java.lang.String contentsTitle = null;
    com.naver.series.domain.model.badge.StateBadge stateBadge = null;
    java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeModelList = null;
    com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
    com.naver.series.viewer.model.RecommendContents contents = mContents;
    java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;

    // Bits 0x4 (contents) and 0x8 (invalidate all) are the only ones that trigger the reads below.
    if ((dirtyFlags & 0xcL) != 0) {



        // If contents is null, the titles, badges and lists all stay null, and StateBadge.getBadge
        // receives null.
        if (contents != null) {
            // read contents.stateBadge
            contentsStateBadge = contents.getStateBadge();
            // read contents.title
            contentsTitle = contents.getTitle();
            // read contents.ageRestrictionTypeV2
            contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
            // read contents.extraBadgeList
            contentsExtraBadgeList = contents.getExtraBadgeList();
            // read contents.propertyBadgeModelList
            contentsPropertyBadgeModelList = contents.getPropertyBadgeModelList();
        }
        // read StateBadge.getBadge(contents.stateBadge)
        stateBadge = StateBadge.getBadge(contentsStateBadge);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The child gets its extra badge list before executeBindingsOn, so the new list is applied
        // in this pass.
        this.freeVolumeCount.setExtrabadgesEntity(contentsExtraBadgeList);
        // The service type adapter and the thumbnail loader take the whole contents object, which
        // may be null.
        com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.serviceTypeText, contents);
        com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeModelList);
        com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
        com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsTitle, contentsAgeRestrictionTypeV2, stateBadge, null, null);
    }
    // The child is executed on every pass, so a pass triggered only by bit 0x1 still refreshes the
    // included badge.
    executeBindingsOn(freeVolumeCount);
  }
  /* flag mapping
        flag 0 (0x1L): freeVolumeCount
        flag 1 (0x2L): bottomBadge
        flag 2 (0x4L): contents
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
