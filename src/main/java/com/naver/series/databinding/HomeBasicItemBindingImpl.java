/*
 * Implements the home_basic_item binding and writes Contents data into the row's views and into an
 * included volume-count sub-binding. Every change is tracked in the mDirtyFlags bitmask. The
 * setters OR in a bit and request a rebind. executeBindings later takes and clears the mask under
 * the lock and updates only the views whose inputs changed, then flushes the child binding. Clicks
 * on the root layout go through one listener that calls back into _internalCallbackOnClick, which
 * reads the current handler and contents when the click happens. Invalidation, pending state and
 * the lifecycle owner are forwarded to the child, so parent and child refresh in the same pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Implementing the Listener lets the single clickListener created in the constructor dispatch
 * clicks back into this binding.
 */
public class HomeBasicItemBindingImpl extends HomeBasicItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count given to mapBindings. Slot 0, the root, includes the
        // volume-count layout, and its binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"binding_volume_count_terminate_view_contents"},
            new int[] {6},
            new int[] {R.layout.binding_volume_count_terminate_view_contents});
        // No id-only views are used; every view this class touches comes from the tagged bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding volumeCountTerminateBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public HomeBasicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-element array indexed by binding slot, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBasicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which is why onFieldChange has
        // no cases. Slots map as follows: 5 is the author, 4 the title, 1 the thumbnail, 3 the
        // property badge and 2 the exclusive badge.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding markers the layout placed in view tags now that mapping is done.
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.propertyBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.volumeCountTerminateBinding = (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.volumeCountTerminateBinding);
        // Stores this binding on root so that looking up the binding for that view later returns
        // this instance.
        setRootTag(root);
        // listeners
        this.clickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Must run last, because invalidateAll touches volumeCountTerminateBinding and the rebind
        // it schedules attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed. Bit 0x4 is inside the 0x5 contents check and is
                // also the listener check, so one full invalidate rebinds every view and the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        // Marks the child fully dirty so its views refresh in the same pass as the parent.
        volumeCountTerminateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If the parent has no pending bits, the child may still have changes waiting.
        if (volumeCountTerminateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false. For example, setVariable(151, item) calls
        // setContents(item) and returns true, while setVariable(13, x) returns false here because
        // only the exclusive binding maps 13.
        if (151 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.contents = Contents;
        synchronized(this) {
            // The field is written before the flag, so the next pass reads the new value. Bit 0x1
            // falls inside the 0x5 mask, so every contents-driven view is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a new handler redraws
            // nothing. The click callback reads the field when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this row.
        volumeCountTerminateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and resetting under the lock means a setter that runs during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentsAuthorDisplayAuthorName = null;
        boolean contentsAdult = false;
        java.lang.String contentsTitle = null;
        boolean contentsExclusive = false;
        int contentsExclusiveViewVISIBLEGONE = 0;
        int contentsAgeRestriction = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        java.lang.String volumeCountTerminateVolumeUnitName = null;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        int contentsFreeVolumeCount = 0;
        java.lang.String volumeCountTerminateSaleVolumeCountDescription = null;
        com.naver.series.home.model.Contents contents = this.contents;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        boolean contentsTermination = false;

        // Bit 0x5 covers a contents change (0x1) or a full invalidate (0x4). When contents is null
        // the locals keep their defaults: null texts, false flags and zero counts. The views are
        // then cleared and the exclusive badge becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (contents != null) {
                    // read contents.exclusive
                    contentsExclusive = contents.getExclusive();
                    // read contents.freeVolumeCount
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.termination
                    contentsTermination = contents.getTermination();
                    // read contents.propertyBadge
                    contentsPropertyBadge = contents.getPropertyBadgeList();
                    // read contents.saleVolumeCountDescription
                    volumeCountTerminateSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    // read contents.displayAuthorName
                    contentsAuthorDisplayAuthorName = contents.getDisplayAuthorName();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.ageRestriction
                    contentsAgeRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.volumeUnitName
                    volumeCountTerminateVolumeUnitName = contents.getVolumeUnitName();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(contentsExclusive) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read contents.exclusive ? View.VISIBLE : View.GONE
                contentsExclusiveViewVISIBLEGONE = ((contentsExclusive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // adult content when the age restriction is 19 or more
                contentsAdult = androidx.databinding.ViewDataBinding.safeUnbox(contentsAgeRestriction) >= 19;
        }
        // Example: after setContents(item) with item.getExclusive() true, the badge is set to
        // VISIBLE. A call to setItemClickHandler alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemAuthorName, contentsAuthorDisplayAuthorName);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, contentsTitle, contentsAdult, contentsStateBadge, null, null);
            // Gets the whole contents object, which may be null, rather than a single field.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            this.seriesExclusiveBadge.setVisibility(contentsExclusiveViewVISIBLEGONE);
            // Each child setter marks the child dirty; executeBindingsOn below applies all four in
            // this same pass.
            this.volumeCountTerminateBinding.setTermination(contentsTermination);
            this.volumeCountTerminateBinding.setVolumeUnitName(volumeCountTerminateVolumeUnitName);
            this.volumeCountTerminateBinding.setFreeVolumeCount(contentsFreeVolumeCount);
            this.volumeCountTerminateBinding.setSaleVolumeCountDescription(volumeCountTerminateSaleVolumeCountDescription);
        }
        // The listener is final and built in the constructor, so attaching it only on a full
        // invalidate is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Runs after the child's variables are set, so the child draws the values just assigned.
        executeBindingsOn(volumeCountTerminateBinding);
    }

    /**
     * Reached through clickListener. With a null handler nothing happens. With null contents the
     * contents number passed on is 0. The handler builds a factory for the clicked view, creates
     * behaviors for that number and runs them all.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // contents
        com.naver.series.home.model.Contents contents = this.contents;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            itemClickHandler.createClickEventFactory(view).createForContentsNo(contents != null ? contents.getContentsNo() : 0).executeAll();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): contents.exclusive ? View.VISIBLE : View.GONE, false branch
        flag 4 (0x10L): contents.exclusive ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
