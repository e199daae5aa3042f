/*
 * Binds one home list item from a Contents object and runs a click handler with an NDS event. Its
 * free-volume and termination details are shown by an included child binding. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings computes badge visibility, title badge data
 * and the child's inputs, updates the views, then runs the child's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all carry through to the child, so the
 * two bindings stay in step.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.generated.callback.OnClickListener;

public class HomeContentsListItemBindingImpl extends HomeContentsListItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the number of binding slots, 0 to 7; the include is declared on the root at index
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included layout fills slot 7, which the constructor casts to the child binding type.
        sIncludes.setIncludes(0, 
            new String[] {"binding_volume_count_terminate_view_contents"},
            new int[] {7},
            new int[] {com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The child binding for the included volume-count layout; this binding fills its variables in
     * executeBindings.
     */
    private final com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding mboundView1;
    private final android.view.View.OnClickListener mCallback2;

    // 0x1 contents, 0x2 itemClickHandler, 0x4 ndsAppEvent, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public HomeContentsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeContentsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[7];
        // Registers the child as contained by this binding before the first bind is scheduled.
        setContainedBinding(this.mboundView1);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        setRootTag(root);
        // Id 1 is the only listener id, so the click callback does not need to check sourceId.
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind of this item also redraws the
        // volume-count views.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the child count as pending for this item, even when this
        // binding's own flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids 151, 234 and 13 go to the three typed setters; any other id returns false.
        boolean variableSet = true;
        if (151 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (13 == variableId) {
            setNdsAppEvent((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        // Bit 0x4 starts no view update in executeBindings. The event model is read at click time
        // and attached through withEvent.
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a change made during this pass marks
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.Contents contents = mContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;
        boolean contentsTermination = false;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        com.naver.series.home.model.PrizeBadge contentsPrizeBadge = null;
        java.lang.String contentsSaleVolumeCountDescription = null;
        java.lang.String contentsDisplayAuthorName = null;
        boolean contentsIsExclusive = false;
        boolean contentsAgeRestriction1952 = false;
        int contentsFreeVolumeCount = 0;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        java.lang.String contentsTitle = null;
        java.lang.String contentsVolumeUnitName = null;
        boolean contentsPrizeBadgeJavaLangObjectNull = false;
        boolean prizeBadgeNONE = false;
        boolean showPropertyBadge = false;
        int contentsAgeRestriction = 0;
        int viewVISIBLEViewGONE = 0;
        boolean prizeBadgeCONTEST = false;

        // 0x9 is the contents bit or the full-rebind bit; the click handler and event bits alone
        // skip every view update.
        if ((dirtyFlags & 0x9L) != 0) {
                // Null contents keeps the defaults: no prize badge, not exclusive, a count of 0,
                // not terminated, and null texts.
                if (contents != null) {
                    contentsIsExclusive = contents.getExclusive();
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    contentsTermination = contents.getTermination();
                    contentsPropertyBadge = contents.getPropertyBadgeList();
                    contentsPrizeBadge = contents.getPrizeBadge();
                    contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    contentsStateBadge = contents.getStateBadge();
                    contentsAgeRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    contentsTitle = contents.getTitle();
                    contentsVolumeUnitName = contents.getVolumeUnitName();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(contentsIsExclusive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                viewVISIBLEViewGONE = ((contentsIsExclusive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contentsPrizeBadgeJavaLangObjectNull = (contentsPrizeBadge) == (null);
                // True only when the prize badge is CONTEST; a null badge gives false.
                prizeBadgeCONTEST = (contentsPrizeBadge) == (com.naver.series.home.model.PrizeBadge.CONTEST);
                contentsAgeRestriction = androidx.databinding.ViewDataBinding.safeUnbox(contentsAgeRestriction);
            // 0x10 marks that the prize badge still has to be compared with NONE
            if((dirtyFlags & 0x9L) != 0) {
                if(contentsPrizeBadgeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // True when the restriction age is 19 or more; for example 19 gives true and 12
                // gives false.
                contentsAgeRestriction1952 = (contentsAgeRestriction) >= (19);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when the prize badge is non-null, marked by 0x10.
            prizeBadgeNONE = (contentsPrizeBadge) == (com.naver.series.home.model.PrizeBadge.NONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // the property badge shows only when there is no prize badge
            showPropertyBadge = contentsPrizeBadgeJavaLangObjectNull ? true : prizeBadgeNONE;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemAuthorName, contentsDisplayAuthorName);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, contentsTitle, contentsAgeRestriction1952, contentsStateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            // These four values feed the child's variables; the child draws them when
            // executeBindingsOn runs below.
            mboundView1.setTermination(contentsTermination);
            mboundView1.setVolumeUnitName(contentsVolumeUnitName);
            mboundView1.setFreeVolumeCount(contentsFreeVolumeCount);
            mboundView1.setSaleVolumeCountDescription(contentsSaleVolumeCountDescription);
            // Visibility is set first and then the badge list is applied to the same ImageView.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.propertyBadge, showPropertyBadge);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            // The prize badge view is shown only for CONTEST, so it and the property badge are
            // never both shown for a CONTEST item.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.propertyBadgePrize, prizeBadgeCONTEST);
            this.seriesExclusiveBadge.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Runs every time and after the child setters above, so the child updates in the same pass
        // that gave it new values.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.series.home.model.Contents contents = mContents;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;
        boolean itemClickHandlerJavaLangObjectNull = false;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg0 = null;
        boolean itemClickHandlerClickCallbackArg0JavaLangObjectNull = false;
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsContents = null;
        boolean itemClickHandlerClickCallbackArg0OfContentsContentsJavaLangObjectNull = false;
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent = null;
        boolean itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull = false;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // Each step of the chain is checked for null; if any step returns null the click does
        // nothing and nothing is logged.
        if (itemClickHandlerJavaLangObjectNull) {

            itemClickHandlerClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);

            itemClickHandlerClickCallbackArg0JavaLangObjectNull = (itemClickHandlerClickCallbackArg0) != (null);
            if (itemClickHandlerClickCallbackArg0JavaLangObjectNull) {

                // Null contents falls back to contents number 0.
                itemClickHandlerClickCallbackArg0OfContentsContents = itemClickHandlerClickCallbackArg0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

                itemClickHandlerClickCallbackArg0OfContentsContentsJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsContents) != (null);
                if (itemClickHandlerClickCallbackArg0OfContentsContentsJavaLangObjectNull) {

                    // Attaches the current NDS event model, which may be null, before the click
                    // actions run.
                    itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent = itemClickHandlerClickCallbackArg0OfContentsContents.withEvent(ndsAppEvent);

                    itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent) != (null);
                    if (itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEventJavaLangObjectNull) {
                        itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogNdsAppEvent.executeAll();
                    }
                }
            }
        }
    }
}
