/*
 * Binds one favorite item in the locker list. A Favorite set through setFavorite is read in
 * executeBindings and pushed into the thumbnail, title, author, property and right-bottom badge
 * views, and into two included layouts: a bottom badge and a volume caption. Setters and change
 * callbacks from the included bindings only record bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and uses them to decide which reads and view
 * updates to do. The included bindings are invalidated, given the lifecycle owner, checked for
 * pending work and executed together with this one.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemLockerFavoriteBindingImpl extends ContentsItemLockerFavoriteBinding {

    /**
     * The two included layouts sit under view index 0 (the root) and land in binding slots 6 and 7
     * of a 9-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge", "binding_volume_count_terminate_view_contents"},
            new int[] {6, 7},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge,
                com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        // layout_alarm has an id but no binding expression, so it is found by id and stored in
        // slot 8, which the constructor hands on as the LottieAnimationView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.layout_alarm, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 layoutCaption, 0x2 bottomBadge, 0x8 favorite, 0x10 invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 9-slot array of views and included bindings,
     * which the private constructor unpacks by index.
     */
    public ContentsItemLockerFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields: layoutCaption is field 0 and
     * bottomBadge is field 1, matching the cases in onFieldChange.
     */
    private ContentsItemLockerFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            );
        // Registering the included bindings as contained ties their change notifications and
        // rebinds to this binding.
        setContainedBinding(this.bottomBadge);
        setContainedBinding(this.layoutCaption);
        // setTag(null) clears the tags that mapBindings used to locate each bound view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.textviewAuthor.setTag(null);
        this.textviewTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // The first invalidateAll makes the first executeBindings push every value, even while
        // mFavorite is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10 alone is enough because executeBindings treats it like a
        // favorite change through its 0x18 mask.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included layouts keep their own dirty state, so they are invalidated separately
        // before the rebind is requested.
        bottomBadge.invalidateAll();
        layoutCaption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either included binding has work queued;
        // the lock guards only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (layoutCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 124 goes to setItemPosition and 78 to setFavorite; any other id returns
        // false to tell the caller that this layout has no such variable.
        if (124 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (78 == variableId) {
            setFavorite((com.naver.series.home.model.Favorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    /**
     * Sets bit 0x8, notifies observers of property 78 and schedules a rebind; the views change
     * only when executeBindings runs.
     */
    public void setFavorite(@Nullable com.naver.series.home.model.Favorite Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included layouts so any lifecycle-aware data they observe follows the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBadge.setLifecycleOwner(lifecycleOwner);
        layoutCaption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each included binding was registered with: 0 for layoutCaption
        // and 1 for bottomBadge. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCaption((com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) object, fieldId);
            case 1 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets 0x1 and returns true so a rebind is scheduled. Any other
     * field id returns false and is ignored.
     */
    private boolean onChangeLayoutCaption(com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding LayoutCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeLayoutCaption, recorded in bit 0x2.
     */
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
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteTitle = null;
        java.lang.String favoriteTerminationVolumeCountDescription = null;
        java.lang.String favoriteThumbnail = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> favoritePropertyBadgeList = null;
        // read favorite
        com.naver.series.home.model.Favorite favoriteName = mFavorite;
        java.lang.String favoriteCategorySubName = null;
        com.naver.series.domain.model.badge.StateBadge favoriteStateBadge = null;
        boolean favoriteHasExtraBadge = false;
        java.lang.String favoriteAuthorName = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity favoriteAgeRestrictionType = null;
        boolean favoriteHasRightBottomBadge = false;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> favoriteRightBottomBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> extrabadges = null;
        int favoriteTerminationFreeVolumeCount = 0;
        boolean favoriteNoExtraBadge = false;
        boolean favoriteVisibilityRightBottomBadge = false;
        boolean favoriteTermination = false;

        // 0x18 covers a favorite change (0x8) and invalidateAll (0x10). A change only in an
        // included binding skips the reads and view updates below.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null favorite leaves every value at its default, so the views are bound with null
            // text, a count of 0 and false flags.
            if (favoriteName != null) {
                // read favorite.title
                favoriteTitle = favoriteName.getTitle();
                // read favorite.volumeUnitName
                favoriteCategorySubName = favoriteName.getVolumeUnitName();
                // read favorite.thumbnail
                favoriteThumbnail = favoriteName.getThumbnail();
                // read favorite.propertyBadgeList
                favoritePropertyBadgeList = favoriteName.getPropertyBadgeList();
                // read favorite.stateBadge
                favoriteStateBadge = favoriteName.getStateBadge();
                // read favorite.termination
                favoriteTermination = favoriteName.getTermination();
                // read favorite.hasExtraBadge
                favoriteHasExtraBadge = favoriteName.getHasExtraBadge();
                // read favorite.freeVolumeCount
                favoriteTerminationFreeVolumeCount = favoriteName.getFreeVolumeCount();
                // read favorite.displayAuthorName
                favoriteAuthorName = favoriteName.getDisplayAuthorName();
                // read favorite.ageRestrictionTypeV2
                favoriteAgeRestrictionType = favoriteName.getAgeRestrictionTypeV2();
                // read favorite.rightBottomBadgeList
                favoriteRightBottomBadgeList = favoriteName.getRightBottomBadgeList();
                // read favorite.extraBadgeList
                extrabadges = favoriteName.getExtraBadgeList();
                // read favorite.saleVolumeCountDescription
                favoriteTerminationVolumeCountDescription = favoriteName.getSaleVolumeCountDescription();
            }


            // read !favorite.hasExtraBadge
            favoriteNoExtraBadge = !favoriteHasExtraBadge;

            // Bits 0x40 and 0x20 exist only within this pass. They record which branch of the
            // ternary below applies, so hasRightBottomBadge is read only when its value matters.
            if(favoriteNoExtraBadge) {

                    dirtyFlags |= 0x40L;
            }
            else {

                    dirtyFlags |= 0x20L;
            }
        }
        // Example: hasExtraBadge false sets 0x40, so the right-bottom flag is read. hasExtraBadge
        // true sets 0x20 instead, and the flag stays false. A null favorite also sets 0x40, but
        // the getter is skipped, so the flag stays false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (favoriteName != null) {
                // read favorite.hasRightBottomBadge
                favoriteHasRightBottomBadge = favoriteName.getHasRightBottomBadge();
            }
        }
        // The right-bottom badge shows only when the item has no extra badge and does have a
        // right-bottom badge. For example, hasExtraBadge false with hasRightBottomBadge true gives
        // true; every other pair gives false.
        if ((dirtyFlags & 0x18L) != 0) {
            // read !favorite.hasExtraBadge ? favorite.hasRightBottomBadge : false
            favoriteVisibilityRightBottomBadge = favoriteNoExtraBadge ? favoriteHasRightBottomBadge : false;

            // Extra badges go to the included bottom badge and the volume values go to the
            // included caption. Those bindings apply them when they are executed below.
            bottomBadge.setExtrabadges(extrabadges);
            this.layoutCaption.setFreeVolumeCount(favoriteTerminationFreeVolumeCount);
            this.layoutCaption.setSaleVolumeCountDescription(favoriteTerminationVolumeCountDescription);
            this.layoutCaption.setTermination(favoriteTermination);
            this.layoutCaption.setVolumeUnitName(favoriteCategorySubName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, favoritePropertyBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, favoriteRightBottomBadgeList);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.rightBottomBadge, favoriteVisibilityRightBottomBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewAuthor, favoriteAuthorName);
            // The title text is built together with the age restriction and the state badge; null
            // is passed for the last two arguments.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textviewTitle, favoriteTitle, favoriteAgeRestrictionType, favoriteStateBadge, null, null);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.thumbnail, favoriteThumbnail);
        }
        // The included bindings run last and unconditionally, so their own pending changes (bits
        // 0x1 and 0x2) are applied even when the favorite did not change.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBadge);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutCaption);
    }
}
