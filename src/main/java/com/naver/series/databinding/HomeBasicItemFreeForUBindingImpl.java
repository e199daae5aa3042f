/*
 * Binds one home-list item for free-for-you contents. A Contents value fills the author, title,
 * thumbnail, property-badge and exclusive-badge views and the included volume-count binding, and a
 * click on the root runs the item click handler chain. Each setter stores its variable, sets a bit
 * in dirtyFlags and requests a rebind. executeBindings then copies and clears those bits under the
 * object lock and updates only the groups whose masks match. The click handler and event model are
 * never pushed to views; they are read when a click arrives, so the values set last before the tap
 * are used.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Serves as the OnClickListener.Listener target, so the listener created with source id 1 calls
 * back into _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class HomeBasicItemFreeForUBindingImpl extends HomeBasicItemFreeForUBinding implements OnClickListener.Listener {

    /**
     * One included layout sits under root slot 0, and its binding lands at index 6 of the 7-slot
     * bindings array; sViewsWithIds is null, so no views are mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Not passed to the superclass constructor but kept here. It is registered as a contained
     * binding, and invalidation, lifecycle owner and pending checks are forwarded to it.
     */
    @NonNull
    private final BindingVolumeCountTerminateViewContentsBinding volumeCountBinding;
    @Nullable
    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"binding_volume_count_terminate_view_contents"}, new int[] {6}, new int[] {R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }

    /**
     * mapBindings collects the tagged views of root into a 7-element array; the index of each
     * element decides which field it is cast into below.
     */
    public HomeBasicItemFreeForUBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBasicItemFreeForUBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Marks everything dirty while the remaining fields are assigned; invalidateAll at the end
        // replaces it with 0x8.
        this.dirtyFlags = -1;
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeCountBinding = (BindingVolumeCountTerminateViewContentsBinding) bindings[6];
        // Ties the include to this binding's rebind cycle; executeBindings flushes it through
        // executeBindingsOn.
        setContainedBinding(this.volumeCountBinding);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        // Called last so the first bind sees every field assigned, clickListener included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit: it is part of the 0x9 content mask and alone gates the
            // click-listener block. Bits 0x1, 0x2 and 0x4 come from the three setters.
            dirtyFlags = 8L;
        }
        // Invalidating the include too makes its next pass rebind all of its own views, not only
        // the values pushed from here.
        volumeCountBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding's own bits are all clear.
        if (volumeCountBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a generated variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast; an unknown id changes nothing and returns false.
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
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x9 mask, so new contents refresh every content-driven view
            // and the include's values on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2; the handler is read only by
            // _internalCallbackOnClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            // Bit 0x4 is likewise tested by no bind block; the event model is read only when a
            // click is handled.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner as this one.
        this.volumeCountBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observed field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.naver.series.home.model.Contents contents = this.mContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.mNdsAppEvent;
        java.lang.String volumeUnitName = null;
        java.lang.String freeForUDecription = null;
        java.lang.String title = null;
        com.naver.series.domain.model.badge.StateBadge stateBadge = null;
        boolean exclusive = false;
        int visibleToExclusive = 0;
        boolean termination = false;
        boolean isAdult = false;
        int freeVolumeCount = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadge = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With null contents every local keeps its default (null strings, lists and badge,
                // false flags, zero count), so those views are reset. A restriction age of 19 or
                // more marks the title adult: 19 gives isAdult true, 15 gives false.
                if (contents != null) {
                    // read contents.exclusive
                    exclusive = contents.getExclusive();
                    // read contents.freeVolumeCount
                    freeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.termination
                    termination = contents.getTermination();
                    // read contents.propertyBadge
                    propertyBadge = contents.getPropertyBadgeList();
                    // read contents.stateBadge
                    stateBadge = contents.getStateBadge();
                    // read contents.ageRestriction
                    int ageRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read contents.title
                    title = contents.getTitle();
                    // read contents.volumeUnitName
                    volumeUnitName = contents.getVolumeUnitName();


                    // read ViewDataBinding.safeUnbox(contents.ageRestriction)
                    isAdult = (ViewDataBinding.safeUnbox(Integer.valueOf(ageRestriction)) >= 19) ? true : false;

                }
            if((dirtyFlags & 0x9L) != 0) {
                if( exclusive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Non-exclusive contents make the exclusive badge GONE, so it takes no layout space.
            visibleToExclusive = exclusive ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Skipped when contents is null, so the previous author text stays. The service type
            // is converted by enum name, and valueOf throws IllegalArgumentException if the domain
            // enum has no constant with that name.
            if (contents != null) com.naver.series.core.ui.home.ContentsItemUiDecoratorKt.bindAuthorName(this.homeListItemAuthorName, com.naver.series.domain.model.common.ServiceType.valueOf(contents.getServiceType().name()), contents.getWebNovel(), contents.getWebtoon(), contents.getDisplayAuthorName());
            // The title adapter receives the adult flag and state badge; its last two arguments
            // are passed as null.
            BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, title, isAdult, stateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            this.volumeCountBinding.setTermination(termination);
            this.volumeCountBinding.setVolumeUnitName(volumeUnitName);
            // These three values go into the include, which renders them when executeBindingsOn
            // runs at the end of this pass.
            this.volumeCountBinding.setFreeVolumeCount(freeVolumeCount);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadge);
            this.seriesExclusiveBadge.setVisibility(visibleToExclusive);
        }
        // Runs only on a full rebind, which the constructor triggers, so the root listener is
        // attached then. freeForUDecription is never assigned, so the include's sale description
        // is set to null.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
            this.volumeCountBinding.setSaleVolumeCountDescription(freeForUDecription);
        }
        // Flushes the include after its variables were set above, so it binds the new values in
        // this same pass.
        executeBindingsOn(volumeCountBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler.click(view)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = null;
        // itemClick.ofContents(contents)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = null;
        // itemClick.ofContents(contents).sendEventLog(ndsAppEvent)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors loggedClickBehaviors = null;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // contents
        com.naver.series.home.model.Contents contents = this.mContents;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.mNdsAppEvent;



        // sourceId is not checked because only one listener, with id 1, is created. Each step is
        // guarded: a null handler, factory, behaviors or logged behaviors ends the click without
        // effect.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);

            if ((clickEventFactory) != (null)) {


                // With null contents the factory receives contents number 0.
                contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

                if (contentsClickBehaviors != null) {

                    // The event model is attached before executeAll, even when it is null.
                    loggedClickBehaviors = contentsClickBehaviors.withEvent(ndsAppEvent);

                    if (loggedClickBehaviors != null) {
                        loggedClickBehaviors.executeAll();
                    }
                }
            }
        }
    }
}
