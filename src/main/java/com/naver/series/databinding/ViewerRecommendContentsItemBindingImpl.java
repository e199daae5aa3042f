/*
 * Pushes one RecommendContents value into the item row: the title with its age and state badges,
 * the service type and author text, the property badge image, the thumbnail, and the extra badge
 * list of the included bottomBadge layout. Setters and change callbacks only OR bits into
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later snapshots
 * and clears those bits, reads the contents fields once and hands them to the shared binding
 * adapters. The included bottomBadge binding is tied into invalidation, pending checks, lifecycle
 * owner and execution, so both refresh together.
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

public class ViewerRecommendContentsItemBindingImpl extends ViewerRecommendContentsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares layout_item_bottom_badge as included under the root (index 0) and mapped into slot
    // 5, so mapBindings yields a LayoutItemBottomBadgeBinding there instead of a plain view.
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

  public ViewerRecommendContentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 6 must match the IncludedLayouts size and the highest slot the private constructor
    // reads, which is 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewerRecommendContentsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields match the ids 0 and 1 that onFieldChange dispatches on; freeVolumeCount is
    // given null because this layout fills only slot 5 as bottomBadge.
    super(bindingComponent, root, 2,
         (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5], null,
         (android.widget.ImageView) bindings[2],
         (com.naver.series.core.ui.widget.RoundImageView) bindings[1],
         (android.widget.TextView) bindings[3]
         );
    // invalidateAll at the end of the constructor overwrites this with 0x8.
    this.mDirtyFlags = -1;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.serviceTypeText = (android.widget.TextView) bindings[4];
    this.serviceTypeText.setTag(null);
    this.propertyBadge.setTag(null);
    this.thumbnail.setTag(null);
    this.titleText.setTag(null);
    // Registers bottomBadge as a child of this binding; its views are refreshed through
    // executeBindingsOn at the end of executeBindings.
    setContainedBinding(this.bottomBadge);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x8 is the invalidate-all bit; it passes the 0xc test in executeBindings, so every view
        // is rewritten even if contents was never set.
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated as well; otherwise its views would keep values from before the full
    // refresh.
    bottomBadge.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, because executeBindings drives it.
    if (bottomBadge.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 35, the same id setContents sends to notifyPropertyChanged, is accepted; any other
    // id returns false and changes nothing, and a value that is not a RecommendContents throws
    // ClassCastException.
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
        // OR keeps earlier bits: after invalidateAll (0x8) this gives 0xc, and either bit passes
        // the 0xc check.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomBadge.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is bottomBadge, and id 1 goes to the freeVolumeCount handler, whose handle is
        // null in this class.
        return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
      case 1 :
        return onChangeFreeVolumeCount((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
    // Only field id 0 of the child marks this binding dirty and returns true; any other field id
    // is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 lies outside the 0xc mask, so on its own it updates none of this row's views; only
          // executeBindingsOn(bottomBadge) runs.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFreeVolumeCount(com.naver.series.databinding.LayoutItemBottomBadgeBinding FreeVolumeCount, int fieldId) {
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
        // Snapshot and reset happen together under the lock, so a change arriving mid-binding sets
        // new bits and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String contentsStateBadge = null;
    java.lang.String contentsTitle = null;
    com.naver.series.domain.model.badge.StateBadge stateBadge = null;
    java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeModelList = null;
    com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
    com.naver.series.viewer.model.RecommendContents contents = mContents;
    java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;

    // Mask 0xc is the contents bit 0x4 plus the invalidate-all bit 0x8; the child bits 0x1 and 0x2
    // skip all reads.
    if ((dirtyFlags & 0xcL) != 0) {



        // With null contents, every value read here stays null, so the adapters receive nulls and
        // StateBadge.getBadge is called with null.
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

        // The extra badge list goes to the child before executeBindingsOn below, so the child
        // picks it up in this same pass.
        this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
        com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.serviceTypeText, contents);
        com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeModelList);
        com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
        // Title, age restriction and the resolved state badge go in together; the two trailing
        // arguments are always null for this row.
        com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsTitle, contentsAgeRestrictionTypeV2, stateBadge, null, null);
    }
    // Runs the child's pending bindings on every pass, even when no bit in 0xc was set.
    executeBindingsOn(bottomBadge);
  }
  /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): freeVolumeCount
        flag 2 (0x4L): contents
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
