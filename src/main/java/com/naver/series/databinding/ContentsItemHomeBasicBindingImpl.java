/*
 * Binds one home-list item layout to a Contents value, an ItemClickHandler and an NdsEventModel,
 * and passes part of the Contents into two included layouts. Each setter stores its value, sets a
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step, updates only the views whose bits are set, and then runs the
 * included bindings. Contents drives every displayed view. The click handler and the event model
 * are read only when the root layout is tapped, through the one click listener this class owns.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.generated.callback.OnClickListener;

public class ContentsItemHomeBasicBindingImpl extends ContentsItemHomeBasicBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at index 0 holds two included layouts, and their bindings fill slots 8 and 9 of
        // the 10-slot array that mapBindings returns. The constructor casts those slots to
        // LayoutItemBottomBadgeBinding and BindingVolumeCountTerminateViewContentsBinding, so the
        // names, the slot indices and the layout ids must stay in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge", "binding_volume_count_terminate_view_contents"},
            new int[] {8, 9},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge,
                com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding volumeCount;
    /**
     * Created once in the constructor with this binding and id 1. Only a full rebind attaches it
     * to the root layout, and taps reach _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // bits of the bindings still waiting to be executed
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 10-slot array (indices 0 to 9) and passes it to the private
     * constructor. The casts there assume root is the root of this item layout.
     */
    public ContentsItemHomeBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentsItemHomeBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, then passes the slot views in the superclass's
        // parameter order: slot 8 is the badge include, 7 the author, 6 the title, 1 the
        // thumbnail, 2 to 5 the badge images.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Links the included badge binding to this one as its container, before any bindings run.
        setContainedBinding(this.bottomBadge);
        // Clears the lookup tag that mapBindings used to find each bound view.
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        // Slot 0 is the root ConstraintLayout, the only view that gets the click listener.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeCount = (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[9];
        setContainedBinding(this.volumeCount);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Runs last so clickListener already exists when the first pass attaches it. It also
        // replaces the all-ones starting value of mDirtyFlags with the full-rebind bit.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 bottom badge field change, 0x2 contents, 0x4 click handler, 0x8 event model,
     * 0x10 full rebind. The full-rebind bit is assigned rather than ORed because 0x10 alone
     * satisfies both masks that executeBindings tests. Both included bindings are then invalidated
     * and a pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        bottomBadge.invalidateAll();
        volumeCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock. Work counts as pending if any own
        // bit is set or if either included binding still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (volumeCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave all state untouched and return false. A value of the wrong type for a
        // handled id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (40 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (166 == variableId) {
            setNdsAppEvent((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBadge.setLifecycleOwner(lifecycleOwner);
        volumeCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled, and its object is cast to the bottom badge binding. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding binding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids return false and leave the
        // flags alone.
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
        // Takes the pending bits and clears them in one locked step. A setter that runs during
        // this pass therefore sets fresh bits and schedules another pass, and its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.Contents contents = this.mContents;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> rightBottomBadgeList = null;
        java.lang.String stringTitle = null;
        java.lang.String stringDisplayAuthorName = null;
        java.lang.String stringVolumeUnitName = null;
        boolean booleanExclusive = false;
        java.lang.String stringSaleVolumeCountDescription = null;
        int intFreeVolumeCount = 0;
        boolean booleanTermination = false;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.PromotionBadge> promotionBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> extraBadgeList = null;
        com.naver.series.data.model.contents.AgeRestrictionTypeEntity ageRestrictionTypeV2 = null;
        com.naver.series.domain.model.badge.StateBadge stateBadge = null;

        // 0x12 covers a contents change (0x2) and a full rebind (0x10). Example: after only
        // setContents, the flags are 0x2, so 0x2 & 0x12 = 0x2 runs this block, while 0x2 & 0x10 =
        // 0 skips the listener step. With null contents every local keeps its default of null, 0
        // or false.
        if ((dirtyFlags & 0x12L) != 0) {



                if (contents != null) {
                    // read contents.ageRestrictionTypeV2
                    ageRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read contents.exclusive
                    booleanExclusive = contents.getExclusive();
                    // read contents.rightBottomBadgeList
                    rightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read contents.freeVolumeCount
                    intFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.termination
                    booleanTermination = contents.getTermination();
                    // read contents.propertyBadgeList
                    propertyBadgeList = contents.getPropertyBadgeList();
                    // read contents.extraBadgeList
                    extraBadgeList = contents.getExtraBadgeList();
                    // read contents.saleVolumeCountDescription
                    stringSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    // read contents.displayAuthorName
                    stringDisplayAuthorName = contents.getDisplayAuthorName();
                    // read contents.promotionBadgeList
                    promotionBadgeList = contents.getPromotionBadgeList();
                    // read contents.stateBadge
                    stateBadge = contents.getStateBadge();
                    // read contents.title
                    stringTitle = contents.getTitle();
                    // read contents.volumeUnitName
                    stringVolumeUnitName = contents.getVolumeUnitName();
                }
        }
        // Same mask as the read step, so the views are written only with values just read, or with
        // defaults when contents is null.
        if ((dirtyFlags & 0x12L) != 0) {

            this.bottomBadge.setExtrabadges(extraBadgeList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemAuthorName, stringDisplayAuthorName);
            // The title text is built from the title together with the age restriction and the
            // state badge. The last two arguments are always null here.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, stringTitle, ageRestrictionTypeV2, stateBadge, null, null);
            // Receives the whole Contents object, including null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            // Only the inputs of the included volume-count binding are set here. Its views change
            // when executeBindingsOn runs it at the end of this method.
            this.volumeCount.setFreeVolumeCount(intFreeVolumeCount);
            this.volumeCount.setSaleVolumeCountDescription(stringSaleVolumeCountDescription);
            this.volumeCount.setTermination(booleanTermination);
            this.volumeCount.setVolumeUnitName(stringVolumeUnitName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadgePrize, promotionBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, rightBottomBadgeList);
            // The exclusive badge follows contents.exclusive and is given false when contents is
            // null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.seriesExclusiveBadge, booleanExclusive);
        }
        // Set only on a full rebind, because the listener object never changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // The included bindings run after their inputs were set above, so they show this pass's
        // values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBadge);
        androidx.databinding.ViewDataBinding.executeBindingsOn(volumeCount);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // contents
        com.naver.series.home.model.Contents contents = this.mContents;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.mNdsAppEvent;

        // Each step of the click chain runs only if the step before returned non-null, and a null
        // anywhere ends the chain without error. sourceId is not checked, because the only
        // listener is created with id 1.
        boolean itemClickHandlerJavaLangObjectNull = false;
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerOfClickCallbackArg0 = null;
        boolean itemClickHandlerOfClickCallbackArg0JavaLangObjectNull = false;
        boolean itemClickHandlerOfClickCallbackArg0OfContentsContentsJavaLangObjectNull = false;
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerOfClickCallbackArg0OfContentsContents = null;
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent = null;
        boolean itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull = false;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {

            itemClickHandlerOfClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);

            itemClickHandlerOfClickCallbackArg0JavaLangObjectNull = (itemClickHandlerOfClickCallbackArg0) != (null);
            if (itemClickHandlerOfClickCallbackArg0JavaLangObjectNull) {

                // A null contents is passed as contents number 0, so the factory is still called
                // when the item has no data.
                itemClickHandlerOfClickCallbackArg0OfContentsContents = itemClickHandlerOfClickCallbackArg0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                itemClickHandlerOfClickCallbackArg0OfContentsContentsJavaLangObjectNull = (itemClickHandlerOfClickCallbackArg0OfContentsContents) != (null);
                if (itemClickHandlerOfClickCallbackArg0OfContentsContentsJavaLangObjectNull) {


                    // ndsAppEvent is passed through as is, even when it is null.
                    itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent = itemClickHandlerOfClickCallbackArg0OfContentsContents.withEvent(ndsAppEvent);
                    itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull = (itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent) != (null);
                    if (itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull) {

                        // Reached only when the handler, the factory and both behavior objects
                        // were all non-null.
                        itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent.executeAll();
                    }
                }
            }
        }
    }
}
