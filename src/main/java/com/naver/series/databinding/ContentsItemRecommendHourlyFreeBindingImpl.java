/*
 * Concrete binding for the hourly-free recommendation item: it maps the inflated views into
 * fields, tracks changed inputs in a bit mask, and on rebind pushes the contents item's title,
 * badges and thumbnail into the views. Each setter stores its value, sets its bit and schedules a
 * rebind. executeBindings takes and clears the mask under the object lock, then updates only the
 * views whose bits are set. The event log and click handler bind no view; they are read when the
 * root is clicked. The included bottom badge binding is kept in step for invalidation, pending
 * checks, lifecycle owner and execution.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemRecommendHourlyFreeBindingImpl extends ContentsItemRecommendHourlyFreeBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; slot 0 is the root, which contains the bottom badge include that is
        // placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {4},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge});
        // Views with ids but no binding expressions take slots 5 and 6, so the constructor can
        // still hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.series.R.id.property_badge, 5);
        sViewsWithIds.put(com.naver.series.R.id.text_description, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContentsItemRecommendHourlyFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 3 hold the views that carry bindings and 4 to 6 come from the tables above; a
     * local field count of 1 reserves field 0 for observing the bottom badge binding.
     */
    private ContentsItemRecommendHourlyFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            );
        // Registers the include as a child so its changes are routed back here through
        // onFieldChange.
        setContainedBinding(this.bottomBadge);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to find these views while mapping.
        this.mboundView0.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with the first-bind flag so the first pass sets
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // A pending change in the include counts too, since executeBindings runs the include's
        // bindings on every pass.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setEventLog((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (35 == variableId) {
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel EventLog) {
        this.mEventLog = EventLog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the include as well, so both bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only field id 0 marks a change; it sets flag 0x1, which no mask in executeBindings
        // reads, but the include's bindings are executed at the end of every pass anyway.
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
        // Taking and zeroing the mask under the lock means a setter running during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.data.model.contents.ContentsVO contents = mContents;
        if ((dirtyFlags & 0x18L) != 0) {
            // read contents != null
            boolean contentsJavaLangObjectNull = false;
            // read contents.stateBadge
            java.lang.String contentsStateBadge = null;
            // read contents ? contents.rightBottomBadgeModelList : null
            java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeModelList = null;
            // read contents.title
            java.lang.String contentsTitle = null;
            // read contents.ageRestrictionTypeV2
            com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
            // read contents.extraBadgeList
            java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;



            // With contents null, every value read below stays null and the thumbnail loader still
            // receives the null item.
            contentsJavaLangObjectNull = (contents) != (null);
            if (contentsJavaLangObjectNull) {


                contentsStateBadge = contents.getStateBadge();
                contentsRightBottomBadgeModelList = contents.getRightBottomBadgeModelList();
                contentsTitle = contents.getTitle();
                contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                contentsExtraBadgeList = contents.getExtraBadgeList();
            }
        // read StateBadge.getBadge(contents.stateBadge)
        com.naver.series.domain.model.badge.StateBadge stateBadgeGetBadgeContentsStateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(contentsStateBadge);


        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeModelList);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, contentsTitle, contentsAgeRestrictionTypeV2, stateBadgeGetBadgeContentsStateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
        }
        // Nested inside the 0x18 test, which covers 0x10; only a pass with flag 0x10 attaches the
        // listener, so a later setContents with 0x8 does not reattach it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        }
        // Runs the include's pending bindings after this layout's, whatever flags were set.
        executeBindingsOn(bottomBadge);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventLog
        com.naver.series.core.nstat.NdsEventModel eventLog = mEventLog;
        // itemClickHandler != null
        boolean mItemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // contents
        com.naver.series.data.model.contents.ContentsVO contents = mContents;



        // Each field is copied to a local once so the whole click uses one consistent set of
        // values.
        mItemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (mItemClickHandlerJavaLangObjectNull) {
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg0 = null;
            com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsMContents = null;

            itemClickHandlerClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);
            if ((itemClickHandlerClickCallbackArg0) != (null)) {

                // A null contents item yields contents number 0, so the chain still runs; it stops
                // silently wherever a step returns null, and nothing runs at all without a click
                // handler.
                itemClickHandlerClickCallbackArg0OfContentsMContents = itemClickHandlerClickCallbackArg0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if ((itemClickHandlerClickCallbackArg0OfContentsMContents) != (null)) {

                    itemClickHandlerClickCallbackArg0OfContentsMContents = itemClickHandlerClickCallbackArg0OfContentsMContents.withEvent(eventLog);
                    if ((itemClickHandlerClickCallbackArg0OfContentsMContents) != (null)) {

                        // Reached only when the factory, the contents behaviors and the result of
                        // withEvent are all non-null.
                        itemClickHandlerClickCallbackArg0OfContentsMContents.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): eventLog
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): contents
        flag 4 (0x10L): null
    flag mapping end*/
}
