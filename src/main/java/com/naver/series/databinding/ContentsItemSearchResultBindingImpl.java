/*
 * Binds one search-result row to a contents item, a highlight string, a search category and a
 * click handler. Each setter stores its value, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then snapshots and clears those bits and refreshes only the views whose mask
 * matches. Badge and volume data flow into two nested bindings, bottomBadge and include3, which
 * are rebound at the end of the same pass. A click on the root view is routed through a callback
 * listener to _internalCallbackOnClick, which reads the handler and contents as they are at click
 * time.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemSearchResultBindingImpl extends ContentsItemSearchResultBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts nested in the root (slot 0): layout_item_bottom_badge goes in slot
     * 6 and the volume-count layout in slot 7, so mapBindings can return their bindings at those
     * indices.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 8 matches the eight binding slots passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge", "binding_volume_count_terminate_view_contents"},
            new int[] {6, 7},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge,
                com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        // No views are found by id here; every view used is located through its slot index.
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 include3 changed, 0x2 bottomBadge changed, 0x4 highlightText, 0x8
     * searchCategory, 0x10 contents, 0x20 itemClickHandler, 0x40 full invalidation, and 0x80/0x100
     * for the extra-badge branch taken inside executeBindings. Starting at -1 marks every bit
     * dirty until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the root only on a full rebind, which is why
     * bit 0x40 alone guards it.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ContentsItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills an eight-element array: the root at index 0, the
        // bound views at 1 through 5, and the two nested bindings at 6 and 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observed local fields, one per nested binding that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[6]
            , (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (com.naver.series.common.widget.HighlightTextView) bindings[4]
            , (com.naver.series.common.widget.HighlightTextView) bindings[5]
            );
        // Registers the nested bindings as children so their pending state and rebinds are tied to
        // this binding.
        setContainedBinding(this.bottomBadge);
        setContainedBinding(this.include3);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags used to locate these views once they have been mapped.
        this.rootLayout.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        this.webContentsAuthorName.setTag(null);
        // Stores this binding on the root view so the bind helpers can find it again from the
        // view.
        setRootTag(root);
        // listeners
        this.clickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so a new row is filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits; this is enough because
                // 0x40 is included in every mask that executeBindings checks, so all views are
                // refreshed.
                mDirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated too, since they keep their own dirty state.
        bottomBadge.invalidateAll();
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, because they are only
        // rebound from executeBindings.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged; an
        // unknown id changes nothing and returns false.
        if (93 == variableId) {
            setHighlightText((java.lang.String) variable);
        }
        else if (182 == variableId) {
            setSearchCategory((com.naver.series.domain.model.badge.ServiceType) variable);
        }
        else if (35 == variableId) {
            setContents((com.naver.series.data.model.contents.ContentsVO) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlightText(@Nullable java.lang.String HighlightText) {
        this.mHighlightText = HighlightText;
        synchronized(this) {
            // Only bit 0x4 is set, so the next pass refreshes just the title and author text,
            // whose masks 0x54 and 0x5c include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        // The rebind is scheduled rather than run at once, so several setter calls in a row
        // collapse into one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setSearchCategory(@Nullable com.naver.series.domain.model.badge.ServiceType SearchCategory) {
        this.mSearchCategory = SearchCategory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // No mask in executeBindings contains 0x20; the handler is read only when a click
            // arrives, so setting it triggers a pass that updates no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested bindings observe lifecycle-aware data the same
        // way as this binding.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the volume-count binding and 1 is the bottom badge binding; any other
        // id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVolumeCount((com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) object, fieldId);
            case 1 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolumeCount(com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding VolumeCount, int fieldId) {
        // Field id 0 means the nested binding changed as a whole; the dirty bit is set under the
        // lock that executeBindings also uses.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The snapshot and reset happen under the lock, so a setter running during the pass
            // sets fresh bits that the next pass will handle instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String highlightText = this.mHighlightText;
        java.lang.String contentsStateBadgeText = null;
        boolean contentsHasExtraBadge = false;
        boolean contentsNoExtraBadge = false;
        int contentsFreeVolumeCount = 0;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeModelList = null;
        java.lang.String contentsTitle = null;
        java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;
        boolean contentsTermination = false;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
        com.naver.series.domain.model.badge.ServiceType searchCategory = this.mSearchCategory;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        java.lang.String contentsSaleVolumeCountDescription = null;
        com.naver.series.data.model.contents.ContentsVO contents = this.mContents;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeModelList = null;
        boolean contentsHasRightBottomBadge = false;
        boolean showRightBottomBadge = false;
        java.lang.String contentsVolumeUnitName = null;

        // 0x50 is contents (0x10) or a full invalidation (0x40); when contents is null every local
        // keeps its default, so the badges and counts are cleared rather than left stale.
        if ((dirtyFlags & 0x50L) != 0) {



                if (contents != null) {
                    // read contents.hasExtraBadge
                    contentsHasExtraBadge = contents.getHasExtraBadge();
                    // read contents.rightBottomBadgeModelList
                    contentsRightBottomBadgeModelList = contents.getRightBottomBadgeModelList();
                    // read contents.freeVolumeCount
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.termination
                    contentsTermination = contents.getTermination();
                    // read contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                    // read contents.saleVolumeCountDescription
                    contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    // read contents.propertyBadgeModelList
                    contentsPropertyBadgeModelList = contents.getPropertyBadgeModelList();
                    // read contents.volumeUnitName
                    contentsVolumeUnitName = contents.getVolumeUnitName();
                }


                // read !contents.hasExtraBadge
                contentsNoExtraBadge = !contentsHasExtraBadge;
            // Records which badge branch applies as an extra local bit. For example, null contents
            // gives hasExtraBadge false, so noExtraBadge is true and 0x100 is set.
            if((dirtyFlags & 0x50L) != 0) {
                if(contentsNoExtraBadge) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x54 adds highlightText (0x4) because the title views depend on it together with the
        // contents fields read here.
        if ((dirtyFlags & 0x54L) != 0) {



                if (contents != null) {
                    // read contents.ageRestrictionTypeV2
                    contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read contents.stateBadge
                    contentsStateBadgeText = contents.getStateBadge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                }


                // read StateBadge.getBadge(contents.stateBadge)
                contentsStateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(contentsStateBadgeText);
        }

        // The right-bottom flag is read only on the no-extra-badge branch; on the 0x80 branch it
        // stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read contents.hasRightBottomBadge
                    contentsHasRightBottomBadge = (contents != null) ? contents.getHasRightBottomBadge() : false;
        }

        // Worked case: null contents sets 0x100, the flag reads false, so showRightBottomBadge is
        // false; with an extra badge present it is false whatever the contents report.
        if ((dirtyFlags & 0x50L) != 0) {
            // the right bottom badge is shown only when there is no extra badge
            showRightBottomBadge = contentsNoExtraBadge ? contentsHasRightBottomBadge : false;
        }

        if ((dirtyFlags & 0x50L) != 0) {

            // Values set on the nested bindings only mark them dirty; the views inside them change
            // when executeBindingsOn runs at the end of this method.
            this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
            this.include3.setFreeVolumeCount(contentsFreeVolumeCount);
            this.include3.setSaleVolumeCountDescription(contentsSaleVolumeCountDescription);
            this.include3.setTermination(contentsTermination);
            this.include3.setVolumeUnitName(contentsVolumeUnitName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeModelList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeModelList);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.rightBottomBadge, showRightBottomBadge);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
        }
        // The listener is reattached only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The two trailing arguments are always null from this layout.
            com.naver.series.common.databinding.HighlightBindingAdapterKt.setHighlightTextView(this.titleName, contentsStateBadge, contentsAgeRestrictionTypeV2, highlightText, contentsTitle, null, null);
        }
        // 0x5c adds searchCategory (0x8) to the title mask, so the author line is refreshed when
        // contents, highlight text or category changes.
        if ((dirtyFlags & 0x5cL) != 0) {

            com.naver.series.common.databinding.HighlightBindingAdapterKt.setAuthorAndContentsTypeAndPublisher(this.webContentsAuthorName, contents, searchCategory, highlightText);
        }
        // Runs the nested bindings after their inputs were set above, so they bind the values from
        // this pass.
        executeBindingsOn(bottomBadge);
        executeBindingsOn(include3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Reads the current handler and contents at click time, so a click uses the latest values
        // set on the binding.
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.mItemClickHandler;
        boolean hasItemClickHandler = false;
        com.naver.series.data.model.contents.ContentsVO contents = this.mContents;



        hasItemClickHandler = (itemClickHandler) != (null);
        if (hasItemClickHandler) {




            // The chain goes handler, then a factory built for the clicked view, then behaviors
            // for the contents number; a null at any step ends the click with no action.
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(view);
            if (clickEventFactory != null) {
                boolean hasClickEventFactory = false;


                hasClickEventFactory = (clickEventFactory) != (null);
                if (hasClickEventFactory) {
                    // A null contents yields contents number 0.
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors clickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                    if (clickBehaviors != null) {
                        boolean hasClickBehaviors = false;


                        hasClickBehaviors = (clickBehaviors) != (null);
                        if (hasClickBehaviors) {

                            // Runs every behavior the factory created for this click.
                            clickBehaviors.executeAll();
                        }
                    }
                }
            }
        }
    }
}
