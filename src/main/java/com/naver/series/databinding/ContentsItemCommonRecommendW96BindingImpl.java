/*
 * Binds a ContentsVO onto the W96 recommend views: a thumbnail, three badge images, the title and
 * the author text. setContents stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings takes the bits, reads each contents getter once, turns the state badge string
 * into a StateBadge, and calls the binding adapters. No observable fields are watched, so only
 * setContents or invalidateAll cause a rebind.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemCommonRecommendW96BindingImpl extends ContentsItemCommonRecommendW96Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no views found by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView authorName;

    /**
     * The layout yields several root views; the binding is keyed on the whole array, and roots[0]
     * is passed as the base root.
     */
    public ContentsItemCommonRecommendW96BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots, 0 through 5, are mapped; the thumbnail is slot 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ContentsItemCommonRecommendW96BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.authorName = (android.widget.TextView) bindings[5];
        this.authorName.setTag(null);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        // All of the roots are tagged so that any of them leads back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x2 & 0x3 is non-zero, so the first pass runs
                // every adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the same id that setContents passes to notifyPropertyChanged; any other id returns
        // false.
        if (35 == variableId) {
            setContents((com.naver.series.data.model.contents.ContentsVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications never request a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setContents that runs during
        // binding leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.data.model.contents.ContentsVO contents = this.mContents;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsGetAgeRestrictionTypeV2 = null;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsGetRightBottomBadgeModelList = null;
        java.util.List<com.naver.series.domain.model.badge.PromotionBadge> contentsGetPromotionBadgeModelList = null;
        java.lang.String contentsGetStateBadge = null;
        java.lang.String contentsGetTitle = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsGetPropertyBadgeModelList = null;
        com.naver.series.domain.model.badge.StateBadge StateBadgeGetBadge = null;

        // 0x3 covers contents (0x1) and full invalidation (0x2); after setContents, 0x1 & 0x3 =
        // 0x1, so the reads run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null contents every local stays null, and the adapters get nulls.
                if (contents != null) {
                    // read contents.ageRestrictionTypeV2
                    contentsGetAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read contents.rightBottomBadgeModelList
                    contentsGetRightBottomBadgeModelList = contents.getRightBottomBadgeModelList();
                    // read contents.stateBadge
                    contentsGetStateBadge = contents.getStateBadge();
                    // read contents.propertyBadgeModelList
                    contentsGetPropertyBadgeModelList = contents.getPropertyBadgeModelList();
                    // read contents.title
                    contentsGetTitle = contents.getTitle();
                    // read contents.promotionBadgeModelList
                    contentsGetPromotionBadgeModelList = contents.getPromotionBadgeModelList();
                }


                // read com.naver.series.domain.model.badge.StateBadge.getBadge(contents.stateBadge)
                StateBadgeGetBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(contentsGetStateBadge);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The author and thumbnail adapters receive the whole ContentsVO, including null,
            // rather than single fields.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.authorName, contents);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsGetPropertyBadgeModelList);
            // The same list adapter serves all three badge images, each fed its own list:
            // property, promotion and right-bottom.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadgePrize, contentsGetPromotionBadgeModelList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsGetRightBottomBadgeModelList);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsGetTitle, contentsGetAgeRestrictionTypeV2, StateBadgeGetBadge, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): null
    flag mapping end*/
}
