/*
 * Concrete binding that turns one ContentsCollectionItem into badge visibility, rank text and
 * thumbnail badge images, and drives the included bottom-badge binding as a child. setContents
 * stores the item, sets a dirty bit and requests a rebind. executeBindings later swaps the flags
 * out under the lock and reads the item once. It applies every contents-dependent adapter when the
 * contents or full-invalidate bit is set, then always executes the child. invalidateAll, the
 * lifecycle owner and pending checks are forwarded to the child.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.domain.model.freeserial.ContentsCollectionItem;

public class ContentsCollectionItemBindingImpl extends ContentsCollectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots in all. The include of layout_item_bottom_badge under slot 0
        // lands in slot 5 as a LayoutItemBottomBadgeBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {5},
            new int[] {R.layout.layout_item_bottom_badge});
        // Slots 6 to 12 are found by view id. Slots 0 to 4 are not listed here and are located by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.image_cover, 7);
        sViewsWithIds.put(R.id.property_badge, 8);
        sViewsWithIds.put(R.id.container_content_info, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.text_info1, 11);
        sViewsWithIds.put(R.id.text_info2, 12);
    }

    public ContentsCollectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentsCollectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, which onFieldChange routes to the bottom
        // badge.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.badgeEdited.setTag(null);
        this.badgeTextRanking.setTag(null);
        // Registers bottomBadge as a child, so its rebinds run from this binding's
        // executeBindings.
        setContainedBinding(bottomBadge);
        this.freeserialBadgePrize.setTag(null);
        this.freeserialRoot.setTag(null);
        this.rightBottomBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here too, even when this binding's own
        // flags are clear.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full invalidate and on its own satisfies the 0x6 test in
                // executeBindings, so every contents-dependent view is rewritten. Assigning the
                // value, rather than or-ing it, drops any bits that were already set.
                mDirtyFlags = 0x4L;
        }
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public void setContents(@Nullable ContentsCollectionItem contents) {
        this.mContents = contents;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(35) alerts property-change listeners on this binding. The views
        // themselves only update when executeBindings runs.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is recognised, and it dispatches to setContents. Any other id returns false
        // and leaves state untouched. The cast throws if a non-null value is not a
        // ContentsCollectionItem.
        if (35 == variableId) {
            setContents((com.naver.series.domain.model.freeserial.ContentsCollectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomBadgeChanged((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the child sets bit 0x1 and returns true, while other field ids are ignored.
     * No adapter in executeBindings tests 0x1, but the set bit keeps hasPendingBindings true until
     * the next pass.
     */
    private boolean onBottomBadgeChanged(LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setContents that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.domain.model.freeserial.ContentsCollectionItem contents = mContents;
        boolean contentsEditedByAdmin = false;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> contentsExtraBadgeList = null;
        boolean contentsRankNotNull = false;
        boolean badgeTextRankingVisible = false;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.PromotionBadge> contentsPromotionBadgeList = null;
        java.lang.String badgeTextRankingAndroidStringInteger = null;
        java.lang.Integer contentsRank = null;

        // 0x6 combines 0x2 (contents set) and 0x4 (full invalidate). A change in the child alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null contents every local keeps its default. The edited and ranking flags
                // stay false and all badge lists stay null.
                if (contents != null) {
                    // read contents.editedByAdmin
                    contentsEditedByAdmin = contents.getEditedByAdmin();
                    // read contents.rank
                    contentsRank = contents.getRank();
                    // read contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                    // read contents.rightBottomBadgeList
                    contentsRightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read contents.promotionBadgeList
                    contentsPromotionBadgeList = contents.getPromotionBadgeList();
                }
                // read ViewDataBinding.safeUnbox(contents.editedByAdmin)
                contentsEditedByAdmin = ViewDataBinding.safeUnbox(contentsEditedByAdmin);
                // read (contents.rank != null)
                contentsRankNotNull = contentsRank != null;
                // read ("" + (contents.rank))
                badgeTextRankingAndroidStringInteger = ("" + (contentsRank));
                // The rank bits go only into the local copy and feed the visibility test below:
                // rank 4 sets 0x10, and a null rank sets 0x8. Concatenation above gives "4" for
                // rank 4 and "null" for a null rank; in the null case the visibility flag stays
                // false.
                if((dirtyFlags & 0x6L) != 0) {
                    if(contentsRankNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // the ranking badge is shown only for a ranked item that was not edited by an admin
        if ((dirtyFlags & 0x6L) != 0 && contentsRankNotNull) {
            // Example: rank 4 and not edited gives true, while rank 4 and edited gives false.
            badgeTextRankingVisible = (dirtyFlags & 0x10L) != 0 && !contentsEditedByAdmin;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.badgeEdited, contentsEditedByAdmin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextRanking, badgeTextRankingAndroidStringInteger);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.badgeTextRanking, badgeTextRankingVisible);
            // Hands the extra badge list to the child binding. The child's views change when
            // executeBindingsOn runs at the end.
            this.bottomBadge.setExtrabadges(contentsExtraBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.freeserialBadgePrize, contentsPromotionBadgeList);
            // The same promotion list that set the prize badge image also decides, through
            // showHasList, whether it is shown.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHasList(this.freeserialBadgePrize, contentsPromotionBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeList);
        }
        // Runs outside the flag test, so the child's own pending work is applied even when only
        // the child changed.
        executeBindingsOn(bottomBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): contents
        flag 2 (0x4L): null
        flag 3 (0x8L): contents.rank == null
        flag 4 (0x10L): contents.rank != null
    flag mapping end*/
}
