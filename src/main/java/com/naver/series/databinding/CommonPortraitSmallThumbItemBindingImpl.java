/*
 * Binds a small portrait thumbnail item. A contents model fills the title, author, thumbnail,
 * badges, remaining-date text and an included volume-count/termination layout, and two Boolean
 * flags toggle the termination mark and the remaining-date view. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. The click handler and
 * event model set no view: the root click listener reads them, together with the contents, when a
 * tap arrives and runs the resulting click behaviors.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class CommonPortraitSmallThumbItemBindingImpl extends CommonPortraitSmallThumbItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * The root (slot 0) includes one layout, and its binding lands in slot 7 of the 8-slot array
     * that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * No view is located by id here; every bound view is found through its binding tag.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, 
            new String[] {"binding_volume_count_terminate_view_contents"},
            new int[] {7},
            new int[] {com.naver.series.R.layout.binding_volume_count_terminate_view_contents});
        viewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Child binding for the included layout. executeBindings pushes values into it and runs its
     * pending work in the same pass.
     */
    private final com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding volumeCountTerminateBinding;
    /**
     * Remaining-date text view from slot 6. Two inputs drive it: the contents' time-deal end date
     * sets its text, and the display flag shows or hides it.
     */
    private final android.widget.TextView remainDateText;
    // listeners
    private final android.view.View.OnClickListener rootClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an 8-entry array by slot index; the private constructor
     * then casts each slot to its view type.
     */
    public CommonPortraitSmallThumbItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private CommonPortraitSmallThumbItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so no observable field is watched; slots 1 to 5 become
        // the shared view fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.authorName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeCountTerminateBinding = (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[7];
        // Registering the included binding as contained sends its rebind requests through this
        // binding.
        setContainedBinding(this.volumeCountTerminateBinding);
        this.remainDateText = (android.widget.TextView) bindings[6];
        this.remainDateText.setTag(null);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Must run after rootClickListener is created, because the 0x20 bit it sets makes the
        // first pass attach that listener to the root.
        invalidateAll();
    }

    /**
     * Bit 0x20 means everything is dirty. Each mask tested in executeBindings (0x20, 0x22, 0x23,
     * 0x24) includes it, so one pass refreshes every view. This replaces the all-ones start value,
     * and the child is invalidated too so its own views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        volumeCountTerminateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding still has
     * work; the child check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (volumeCountTerminateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter, and an unlisted id returns false so the
     * caller knows this layout lacks that variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setHideTermination((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setContents((com.naver.series.home.model.AbstractContents) variable);
        }
        else if (7 == variableId) {
            setDisplayTimeDealRemainDate((java.lang.Boolean) variable);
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

    /**
     * Bit 0x1 affects only the termination mark, through the 0x23 masks.
     */
    @Override
    public void setHideTermination(java.lang.Boolean HideTermination) {
        this.mHideTermination = HideTermination;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 4 before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2; contents feed nearly every view, so this bit is in both the 0x22 and 0x23 masks.
     */
    @Override
    public void setContents(com.naver.series.home.model.AbstractContents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is used only by the 0x24 mask that shows or hides the remaining-date text.
     */
    @Override
    public void setDisplayTimeDealRemainDate(java.lang.Boolean DisplayTimeDealRemainDate) {
        this.mDisplayTimeDealRemainDate = DisplayTimeDealRemainDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask of executeBindings; the handler is read only when the root is
     * clicked.
     */
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is likewise absent from executeBindings; the event model is attached to the click
     * behaviors at click time.
     */
    @Override
    public void setNdsAppEvent(com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        volumeCountTerminateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during the pass marks
     * a fresh bit for the next pass. Values are read into locals once, and each group of views is
     * updated only when a mask covering its inputs is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideTermination = mHideTermination;
        com.naver.series.home.model.AbstractContents contents = mContents;
        java.lang.Boolean displayTimeDealRemainDate = mDisplayTimeDealRemainDate;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;

        java.lang.String contentsVolumeUnitName = null;
        com.naver.series.home.model.PropertyBadge contentsPropertyBadge = null;
        com.naver.series.home.model.StateBadge contentsStateBadge = null;
        long contentsTimeDealEndDate = 0L;
        java.lang.String contentsTitle = null;
        java.lang.String contentsSaleVolumeCountDescription = null;
        int contentsAgeRestriction = 0;
        boolean termination = false;
        boolean showTermination = false;
        boolean contentsTerminationShown = false;
        boolean contentsExclusive = false;
        int contentsFreeVolumeCount = 0;
        int contentsExclusiveViewVISIBLEViewGONE = 0;
        boolean contentsAdult = false;

        // Runs when hideTermination, contents or a full invalidate changed. A null flag unboxes to
        // false, so termination shows unless hiding is requested.
        if ((dirtyFlags & 0x23L) != 0) {

                // read !HideTermination
                showTermination = !ViewDataBinding.safeUnbox(hideTermination);

                // Bit 0x80 records that contents.termination must be read, and 0x40 marks the
                // hidden case; these bits exist only in the local copy.
                if((dirtyFlags & 0x23L) != 0) {
                    if(showTermination) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Derives contents values. The exclusive badge becomes VISIBLE or GONE from the exclusive
        // flag. An age restriction of 19 or above counts as adult: for example, 15 gives false and
        // 19 gives true.
        if ((dirtyFlags & 0x22L) != 0) {

                // With null contents every local keeps its default: null strings and badges, zero
                // counts, age 0 and not exclusive.
                if (contents != null) {
                    // read contents.exclusive
                    contentsExclusive = contents.getExclusive();
                    // read contents.freeVolumeCount
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.timeDealEndDate
                    contentsTimeDealEndDate = contents.getTimeDealEndDate();
                    // read contents.propertyBadge
                    contentsPropertyBadge = contents.getPropertyBadge();
                    // read contents.saleVolumeCountDescription
                    contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.ageRestriction
                    contentsAgeRestriction = contents.getAgeRestriction();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.volumeUnitName
                    contentsVolumeUnitName = contents.getVolumeUnitName();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(contentsExclusive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read ContentsExclusive ? View.VISIBLE : View.GONE
                contentsExclusiveViewVISIBLEViewGONE = ((contentsExclusive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ContentsAgeRestriction) >= (19)
                contentsAdult = (androidx.databinding.ViewDataBinding.safeUnbox(contentsAgeRestriction)) >= (19);
        }

        // contents.termination is read only when termination is shown, as bit 0x80 records.
        if ((dirtyFlags & 0x80L) != 0) {

                if (contents != null) {
                    // read contents.termination
                    termination = contents.getTermination();
                }
        }
        // Hidden termination forces false; otherwise the contents' own flag passes through, which
        // is false for null contents.
        if ((dirtyFlags & 0x23L) != 0) {

                // read !HideTermination ? contents.termination : false
                contentsTerminationShown = ((showTermination) ? (termination) : (false));
        }
        // Pushes contents data to the views and to the included binding's volume fields. Adapters
        // that need more than one field receive the whole contents.
        if ((dirtyFlags & 0x22L) != 0) {

            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setAuthorAndContentsType(this.authorName, contents);
            this.volumeCountTerminateBinding.setFreeVolumeCount(contentsFreeVolumeCount);
            this.volumeCountTerminateBinding.setSaleVolumeCountDescription(contentsSaleVolumeCountDescription);
            this.volumeCountTerminateBinding.setVolumeUnitName(contentsVolumeUnitName);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setRemainDate(this.remainDateText, contentsTimeDealEndDate);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.propertyBadge(this.propertyBadge, contentsPropertyBadge);
            this.seriesExclusiveBadge.setVisibility(contentsExclusiveViewVISIBLEViewGONE);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
            // The title text is combined with the adult flag and the state badge, and both Float
            // arguments are passed as null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setItemBadgeText(this.titleName, contentsTitle, contentsAdult, contentsStateBadge, (java.lang.Float) null, (java.lang.Float) null);
        }
        // The listener is set only on a full invalidate, which the constructor triggers, because
        // the listener itself never changes afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.volumeCountTerminateBinding.setTermination(contentsTerminationShown);
        }
        // A null display flag is passed straight to the adapter; this step runs on bit 0x4 or a
        // full invalidate.
        if ((dirtyFlags & 0x24L) != 0) {

            ViewBindingAdapterKt.showHideDeprecated(this.remainDateText, displayTimeDealRemainDate);
        }
        // Runs the included binding's pending updates now, in this pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(volumeCountTerminateBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // contents
        com.naver.series.home.model.AbstractContents contents = mContents;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // Each step of the click chain is skipped when the previous call gave null, so a missing
        // handler or factory makes the tap do nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {




            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if ((clickEventFactory) != (null)) {
                // Null contents fall back to contents number 0.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if ((contentsClickBehaviors) != (null)) {
                    // The event model, possibly null, is attached before all behaviors are run.
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors loggedClickBehaviors = contentsClickBehaviors.withEvent(ndsAppEvent);
                    if ((loggedClickBehaviors) != (null)) {
                        loggedClickBehaviors.executeAll();
                    }
                }
            }
        }
    }

        /**
         * No observable field is registered, so there is nothing to handle and no rebind is
         * requested.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
