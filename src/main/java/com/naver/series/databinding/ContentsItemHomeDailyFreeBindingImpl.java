/*
 * Implements the daily-free item binding. It fills the abstract view fields from a mapped slot
 * array and turns each setter call into a dirty bit under the object lock. executeBindings then
 * copies and clears the bits, rewrites the views those bits govern, and finally runs the included
 * volume-count binding. Contents drives the text, image, badges, remaining date and edited label.
 * displayRemainTime controls only whether the remaining-time view is visible. The click handler
 * and event model are read only when the root layout is tapped.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.generated.callback.OnClickListener;

public class ContentsItemHomeDailyFreeBindingImpl extends ContentsItemHomeDailyFreeBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view at index 0 holds one included layout, and its binding fills slot 10 of the
        // 11-slot array from mapBindings. The constructor casts that slot to
        // BindingVolumeCountTerminateViewContentsBinding.
        sIncludes.setIncludes(0, 
            new String[] {"binding_volume_count_terminate_view_contents"},
            new int[] {10},
            new int[] {com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Its text comes from contents.dailyFreeEndDate, while displayRemainTime separately decides
     * whether it is shown.
     */
    @NonNull
    private final android.widget.TextView remainTimeView;
    /**
     * Shown or hidden according to contents.editedByAdmin.
     */
    @NonNull
    private final android.widget.TextView editedByAdminView;
    /**
     * Created once with this binding and id 1. A full rebind attaches it to the root layout, and
     * taps arrive at _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // bits of the bindings still waiting to be executed
    private long mDirtyFlags = -1L;

    public ContentsItemHomeDailyFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 11 slots (0 to 10) and passes them on. The casts assume root
        // is the root of the daily-free layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentsItemHomeDailyFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 1 thumbnail, 2 exclusive badge, 3 to 5 property, prize and right-bottom
        // badges, 6 title, 7 author, 8 remaining time, 9 edited-by-admin label, 10 the included
        // volume count.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[10]
            );
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remainTimeView = (android.widget.TextView) bindings[8];
        this.remainTimeView.setTag(null);
        this.editedByAdminView = (android.widget.TextView) bindings[9];
        this.editedByAdminView.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.volumeCount);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Runs after clickListener is built, because the first pass attaches it. The all-ones
        // starting flags become only the full-rebind bit.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 volume-count field change, 0x2 displayRemainTime, 0x4 contents, 0x8 click
     * handler, 0x10 event model, 0x20 full rebind. 0x20 is assigned rather than ORed because it
     * alone satisfies every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        volumeCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if the included binding still has work. Only this
        // binding's flags are read under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (volumeCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id it does not handle and changes nothing. A mistyped value for a
        // handled id throws ClassCastException.
        boolean variableSet = true;
        if (70 == variableId) {
            setDisplayRemainTime((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setDisplayRemainTime(@Nullable java.lang.Boolean DisplayRemainTime) {
        this.mDisplayRemainTime = DisplayRemainTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        volumeCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here localFieldId 0 is the included volume-count binding. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVolumeCount((com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolumeCount(com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding binding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids leave the flags alone.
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
        // Copies and clears the flags in one locked step, so a setter that runs mid-pass sets new
        // bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are taken, so a setter that finished before the
        // snapshot is reflected.
        java.lang.Boolean displayRemainTime = mDisplayRemainTime;
        com.naver.series.home.model.Contents contents = mContents;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> rightBottomBadgeList = null;
        java.lang.String stringTitle = null;
        java.lang.String stringVolumeUnitName = null;
        boolean booleanExclusive = false;
        java.lang.String stringSaleVolumeCountDescription = null;
        int intFreeVolumeCount = 0;
        boolean booleanTermination = false;
        java.lang.Boolean editedByAdmin = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadgeList = null;
        long dailyFreeEndDate = 0L;
        java.util.List<com.naver.series.domain.model.badge.PromotionBadge> promotionBadgeList = null;
        com.naver.series.data.model.contents.AgeRestrictionTypeEntity ageRestrictionTypeV2 = null;
        com.naver.series.domain.model.badge.StateBadge stateBadge = null;

        // 0x24 covers a contents change (0x4) and a full rebind (0x20). With null contents the
        // locals keep their defaults: dailyFreeEndDate 0, editedByAdmin null, the lists and
        // strings null, counts 0, flags false.
        if ((dirtyFlags & 0x24L) != 0) {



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
                    // read contents.editedByAdmin
                    editedByAdmin = contents.getEditedByAdmin();
                    // read contents.propertyBadgeList
                    propertyBadgeList = contents.getPropertyBadgeList();
                    // read contents.dailyFreeEndDate
                    dailyFreeEndDate = contents.getDailyFreeEndDate();
                    // read contents.saleVolumeCountDescription
                    stringSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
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
        if ((dirtyFlags & 0x24L) != 0) {

            // Unlike the other views, the author name is written only when contents is non-null,
            // so a null contents leaves the old text in place. The service type is converted by
            // enum constant name, so valueOf throws IllegalArgumentException if the name is
            // missing from ServiceType.
            if (contents != null) com.naver.series.core.ui.home.ContentsItemUiDecoratorKt.bindAuthorName(this.homeListItemAuthorName, com.naver.series.domain.model.common.ServiceType.valueOf(contents.getServiceType().name()), contents.getWebNovel(), contents.getWebtoon(), contents.getDisplayAuthorName());
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, stringTitle, ageRestrictionTypeV2, stateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            // The text is derived from the end date, which is 0 when contents is null. Whether the
            // view is shown is settled by the 0x22 step below.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setRemainDate(this.remainTimeView, dailyFreeEndDate);
            // Receives the Boolean as read, which is null when contents is null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.editedByAdminView, editedByAdmin);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadgePrize, promotionBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, rightBottomBadgeList);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.seriesExclusiveBadge, booleanExclusive);
            // Only the included binding's inputs are set here. Its views change when
            // executeBindingsOn runs below.
            this.volumeCount.setFreeVolumeCount(intFreeVolumeCount);
            this.volumeCount.setSaleVolumeCountDescription(stringSaleVolumeCountDescription);
            this.volumeCount.setTermination(booleanTermination);
            this.volumeCount.setVolumeUnitName(stringVolumeUnitName);
        }
        // Only a full rebind attaches the listener, since the listener never changes after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0x22 covers a displayRemainTime change (0x2) and a full rebind (0x20). The Boolean is
        // passed as is, including null.
        if ((dirtyFlags & 0x22L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.remainTimeView, displayRemainTime);
        }
        // Runs the included binding after its inputs were set in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(volumeCount);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // contents
        com.naver.series.home.model.Contents contents = mContents;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;

        // Each step of the click chain runs only when the step before returned non-null, and the
        // first null ends it quietly. sourceId is ignored because this binding creates only one
        // listener, with id 1.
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

                // A null contents becomes contents number 0, so the factory is still asked for
                // behaviors when no data is bound.
                itemClickHandlerOfClickCallbackArg0OfContentsContents = itemClickHandlerOfClickCallbackArg0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                itemClickHandlerOfClickCallbackArg0OfContentsContentsJavaLangObjectNull = (itemClickHandlerOfClickCallbackArg0OfContentsContents) != (null);
                if (itemClickHandlerOfClickCallbackArg0OfContentsContentsJavaLangObjectNull) {


                    // The event model is passed even when it is null.
                    itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent = itemClickHandlerOfClickCallbackArg0OfContentsContents.withEvent(ndsAppEvent);
                    itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull = (itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent) != (null);
                    if (itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull) {

                        // Reached only when the handler, the factory and both behavior objects all
                        // exist.
                        itemClickHandlerOfClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent.executeAll();
                    }
                }
            }
        }
    }
}
