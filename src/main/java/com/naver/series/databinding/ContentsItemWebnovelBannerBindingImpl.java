/*
 * Binds a Contents value to the webnovel banner views and drives the included bottom-badge binding
 * as a child. setContent sets bit 0x2 and requests a rebind. executeBindings then reads seven
 * properties from the content and passes them to badge, image and text adapters. The extra badges
 * go to bottomBadge, and the child's own bindings are run at the end of every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach into bottomBadge too, so the parent and the
 * child stay in step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.home.model.Contents;

/**
 * Bits in mDirtyFlags: 0x1 marks a bottomBadge change, 0x2 a content change and 0x4 a full
 * invalidation.
 */
public class ContentsItemWebnovelBannerBindingImpl extends ContentsItemWebnovelBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight mapping slots. setIncludes(1, ...) declares that the view at index 1,
        // bannerThumbnail, holds the included layout_item_bottom_badge, whose binding lands in
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {7},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives loadImageM with the whole content object.
     */
    @NonNull
    private final com.naver.series.common.widget.RoundImageView mboundView2;
    /**
     * Shows the content's display author name.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public ContentsItemWebnovelBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the slot count given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsItemWebnovelBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class observe the bottomBadge binding as local
        // field 0. The slot order must match the superclass parameters.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.series.common.widget.RoundImageView) bindings[4]
            );
        this.bannerThumbnail.setTag(null);
        this.bannerTitle.setTag(null);
        // Registers bottomBadge as a child binding of this one.
        setContainedBinding(bottomBadge);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.naver.series.common.widget.RoundImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, then also invalidates the child so the
                // included views redraw in the same pass.
                mDirtyFlags = 0x4L;
        }
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 39 is known; it goes to setContent, and any other id returns false.
            if (39 == variableId) {
                setContent((com.naver.series.home.model.Contents) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable Contents Content) {
        // Stores the value, sets bit 0x2, notifies observers of id 39 and schedules
        // executeBindings.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so that anything lifecycle-aware it binds
        // follows this item.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bottomBadge binding registered by the constructor.
            case 0 :
                return onBottomBadgeChanged((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomBadgeChanged(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and triggers nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so setter calls made during binding are kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // content.displayAuthorName
        java.lang.String contentDisplayAuthorName = null;
        // content.extraBadgeList
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> contentExtraBadgeList = null;
        // content
        com.naver.series.home.model.Contents content = mContent;
        // content.propertyBadgeList
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentPropertyBadgeList = null;
        // content.ageRestrictionTypeV2
        com.naver.series.data.model.contents.AgeRestrictionTypeEntity contentAgeRestrictionTypeV2 = null;
        // content.stateBadge
        com.naver.series.domain.model.badge.StateBadge contentStateBadge = null;
        // content.rightBottomBadgeList
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentRightBottomBadgeList = null;
        // content.title
        java.lang.String contentTitle = null;



        // Mask 0x6 means the content changed or everything was invalidated. Each getter is
        // null-guarded, so a null content yields null for all seven values.
        if ((dirtyFlags & 0x6L) != 0) {
            // read content.propertyBadgeList
            contentPropertyBadgeList =
                    ((content != null) ? content.getPropertyBadgeList() : null);
            // read content.displayAuthorName
            contentDisplayAuthorName =
                    ((content != null) ? content.getDisplayAuthorName() : null);
            // read content.ageRestrictionTypeV2
            contentAgeRestrictionTypeV2 =
                    ((content != null) ? content.getAgeRestrictionTypeV2() : null);
            // read content.stateBadge
            contentStateBadge =
                    ((content != null) ? content.getStateBadge() : null);
            // read content.extraBadgeList
            contentExtraBadgeList =
                    ((content != null) ? content.getExtraBadgeList() : null);
            // read content.title
            contentTitle =
                    ((content != null) ? content.getTitle() : null);
            // read content.rightBottomBadgeList
            contentRightBottomBadgeList =
                    ((content != null) ? content.getRightBottomBadgeList() : null);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The title badge text combines the title, ageRestrictionTypeV2 and the content's
            // state badge; the last two arguments are always null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.bannerTitle, contentTitle, contentAgeRestrictionTypeV2, contentStateBadge, null, null);
            // Passes the list into the child binding, which applies it when its bindings run.
            this.bottomBadge.setExtrabadges(contentExtraBadgeList);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.mboundView2, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, contentDisplayAuthorName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentPropertyBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentRightBottomBadgeList);
        }
        // Runs on every pass whatever the flags, so the child applies the extra badges set above
        // and any of its own pending changes.
        executeBindingsOn(bottomBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): content
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
