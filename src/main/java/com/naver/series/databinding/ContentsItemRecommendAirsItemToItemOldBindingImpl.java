/*
 * Binds a recommendation item by feeding two included layouts. When the contents change or
 * everything is invalidated, it pushes the item's extra badge list into the bottom badge binding
 * and the whole ContentsVO into the common recommend binding, then runs both child bindings.
 * Pending work is tracked as bits in mDirtyFlags, guarded by synchronizing on this: setters OR in
 * a bit and request a rebind, and executeBindings takes and clears the bits. A root click builds
 * an ItemClickHandler behaviour chain from the handler, contents and event model as they are at
 * click time, so setting the handler or event model changes no view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.home.common.ItemClickHandler;

public class ContentsItemRecommendAirsItemToItemOldBindingImpl extends ContentsItemRecommendAirsItemToItemOldBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at index 0 and the two included layouts at indices 1 and
        // 2, both declared as children of view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"contents_item_common_recommend_w96", "layout_item_bottom_badge"},
            new int[] {1, 2},
            new int[] {com.naver.series.R.layout.contents_item_common_recommend_w96,
                com.naver.series.R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.naver.series.databinding.ContentsItemCommonRecommendW96Binding commonRecommend;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bit 0x1 is a bottom badge field change, 0x2 contents, 0x4 event model, 0x8 click handler and
     * 0x10 full invalidation; starting at all ones keeps hasPendingBindings true until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ContentsItemRecommendAirsItemToItemOldBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the three-slot array that sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentsItemRecommendAirsItemToItemOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the bottom badge binding, which arrives as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[2]
            );
        // Marks each child as contained in this binding; executeBindings then runs their pending
        // bindings explicitly at its end.
        setContainedBinding(this.bottomBadge);
        this.commonRecommend = (com.naver.series.databinding.ContentsItemCommonRecommendW96Binding) bindings[1];
        setContainedBinding(this.commonRecommend);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, so the first pass both attaches the click listener and binds the contents.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough, because 0x10 on its own satisfies both
                // the 0x12 and 0x10 tests in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so their own views refresh on the next pass.
        bottomBadge.invalidateAll();
        commonRecommend.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (commonRecommend.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 35, 147 and 123 map to the three setters; any other id returns false so the
        // caller knows the value was not taken, and a value of the wrong type throws
        // ClassCastException.
        if (35 == variableId) {
            setContents((com.naver.series.data.model.contents.ContentsVO) variable);
        }
        else if (147 == variableId) {
            setNdsEventModel((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO Contents) {
        this.contentsVo = Contents;
        synchronized(this) {
            // Example: after setContents alone, dirtyFlags is 0x2. Then 0x2 & 0x12 is nonzero, so
            // both children get new data, while 0x2 & 0x10 is zero, so the click listener is not
            // set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setNdsEventModel(@Nullable com.naver.series.core.nstat.NdsEventModel NdsEventModel) {
        this.ndsEventModel = NdsEventModel;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings; the event model is read only when the
            // root is clicked, so the pass just clears the bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Like 0x4, bit 0x8 is only cleared, because the handler is read at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner, so their observed data follows this item's lifecycle.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
        commonRecommend.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 counts as a change to the badge binding; returning true tells the base
        // class that the change needs a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a setter called during the pass
            // set fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List contentsExtraBadgeList = null;
        com.naver.series.data.model.contents.ContentsVO contents = contentsVo;

        if ((dirtyFlags & 0x12L) != 0) {



                // Null contents leaves the badge list null, and null is then passed to both
                // children.
                if (contents != null) {
                    // read Contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
            this.commonRecommend.setContents(contents);
        }
        // Children run after their inputs are set, so they bind this pass's values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(commonRecommend);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBadge);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        // contents
        com.naver.series.data.model.contents.ContentsVO contents = this.contentsVo;
        // ndsEventModel
        com.naver.series.core.nstat.NdsEventModel ndsEventModel = this.ndsEventModel;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // Without a handler the click does nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            // each step of the click chain may return null, which stops the chain
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                // Null contents falls back to contents number 0 here, but the chain still stops
                // before sendAirsClickLog, because that call needs the recommend info from
                // contents.
                ItemClickHandler.ContentsClickBehaviors contentsBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = contentsBehaviors.withEvent(ndsEventModel);
                    if (eventLogBehaviors != null) {
                        // The fire log uses the same fixed arguments for every click from this
                        // layout.
                        ItemClickHandler.ContentsClickBehaviors fireLogBehaviors = eventLogBehaviors.sendFireLog("free_serial", 0);
                        if (fireLogBehaviors != null && contents != null) {
                            // The last argument is the constant 1 for every click from this
                            // layout.
                            ItemClickHandler.ContentsClickBehaviors airsItemBehavior = fireLogBehaviors.sendAirsClickLog(contents.getContentsNo(), contents.getRecommendInfo(), 1);
                            if (airsItemBehavior != null) {
                                airsItemBehavior.executeAll();
                            }
                        }
                    }
                }
            }
        }
    }
}
