/*
 * Implements the home_basic_item_exclusive binding and writes Contents data into the author,
 * synopsis, title, thumbnail and badge views. It has no included sub-bindings. Changes go through
 * the mDirtyFlags bitmask: each setter ORs in its bit and requests a rebind, and executeBindings
 * snapshots and clears the mask under the lock before updating views. Only contents changes and
 * full invalidates redraw anything. The handler and the NdsEventModel are read only when the root
 * layout is clicked, and the event model is then attached to the click behaviors before they run.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the Listener lets the shared clickListener call _internalCallbackOnClick on this
 * instance.
 */
public class HomeBasicItemExclusiveBindingImpl extends HomeBasicItemExclusiveBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts and no id-only views, so every view comes from the
        // tagged slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public HomeBasicItemExclusiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, thumbnail 1, exclusive badge 2, property badge 3, title 4, author 5
        // and synopsis 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBasicItemExclusiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which leaves onFieldChange
        // empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemSynopsis.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.propertyBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        // Lets a later lookup of the binding for root return this instance.
        setRootTag(root);
        // listeners
        this.clickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Runs last so the scheduled rebind finds clickListener ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate flag here. It falls inside both the 0x9 contents
                // mask and the listener check.
                mDirtyFlags = 0x8L;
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
        // Example: setVariable(13, event) calls setNdsAppEvent and returns true. Any id other than
        // 151, 234 or 13 returns false.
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
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.contents = Contents;
        synchronized(this) {
            // Bit 0x1 is inside the 0x9 mask, so the next pass rebinds all contents-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.ndsAppEvent = NdsAppEvent;
        synchronized(this) {
            // Bit 0x4 is in neither check of executeBindings, so a new event model redraws
            // nothing. The click callback reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            // Taking and zeroing the mask together means bits set by a concurrent setter survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentsTitle = null;
        boolean contentsExclusive = false;
        int contentsExclusiveViewVISIBLEGONE = 0;
        int contentsAgeRestriction = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        boolean contentsAdult = false;
        java.lang.String contentsSynopsis = null;
        com.naver.series.home.model.Contents contents = this.contents;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.ndsAppEvent;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;

        // Bit 0x9 covers a contents change (0x1) or a full invalidate (0x8). When contents is null
        // the texts stay null, the badges get null or GONE, and the adult flag stays false.
        if ((dirtyFlags & 0x9L) != 0) {

                if (contents != null) {
                    // read contents.exclusive
                    contentsExclusive = contents.getExclusive();
                    // read contents.propertyBadge
                    contentsPropertyBadge = contents.getPropertyBadgeList();
                    // read contents.ageRestriction
                    contentsAgeRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read contents.synopsis
                    contentsSynopsis = contents.getSynopsis();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contentsExclusive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read contents.exclusive ? View.VISIBLE : View.GONE
                contentsExclusiveViewVISIBLEGONE = ((contentsExclusive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // adult content when the age restriction is 19 or more
                contentsAdult = androidx.databinding.ViewDataBinding.safeUnbox(contentsAgeRestriction) >= 19;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs only for non-null contents. The service type is converted by enum name through
            // valueOf, so both enums must share constant names, or valueOf throws
            // IllegalArgumentException.
            if (contents != null) com.naver.series.core.ui.home.ContentsItemUiDecoratorKt.bindAuthorName(this.homeListItemAuthorName, com.naver.series.domain.model.common.ServiceType.valueOf(contents.getServiceType().name()), contents.getWebNovel(), contents.getWebtoon(), contents.getDisplayAuthorName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemSynopsis, contentsSynopsis);
            // The title adapter receives the adult flag and the state badge, with two trailing
            // null arguments.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, contentsTitle, contentsAdult, contentsStateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            this.seriesExclusiveBadge.setVisibility(contentsExclusiveViewVISIBLEGONE);
        }
        // The listener is final, so attaching it on a full invalidate is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * The current handler, contents and event model are copied into locals once, so each click
     * uses one consistent set of values.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        // contents
        com.naver.series.home.model.Contents contents = this.contents;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.ndsAppEvent;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // With a null handler the click does nothing. With null contents the contents number
        // passed on is 0.
        if (itemClickHandlerJavaLangObjectNull) {
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(view);
            if (clickEventFactory != null) {
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    // Attaches the event model, which may be null, before running the behaviors. A
                    // null result at any step of the chain skips the remaining steps.
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = contentsClickBehaviors.withEvent(ndsAppEvent);
                    if (eventLogBehaviors != null) {
                        eventLogBehaviors.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): ndsAppEvent
        flag 3 (0x8L): null
        flag 4 (0x10L): contents.exclusive ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): contents.exclusive ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
