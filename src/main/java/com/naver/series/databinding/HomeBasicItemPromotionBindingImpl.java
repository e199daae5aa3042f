/*
 * Binds one promotion home-list item. A Contents value fills the author, title, thumbnail,
 * remaining-time, edited-by-admin and badge views and the included volume-count binding, a
 * separate flag shows or hides the remaining time, and a root click runs the item click handler
 * chain. Each setter records its variable and a dirty bit and requests a rebind. executeBindings
 * copies and clears the bits under the lock and applies only the groups whose masks match. The
 * include is also handled as local field 0, so its changes can mark this binding dirty.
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
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Serves as the OnClickListener.Listener target for the root-click listener with source id 1.
 */
@SuppressWarnings("unchecked")
public class HomeBasicItemPromotionBindingImpl extends HomeBasicItemPromotionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView editedByAdminView;
    @NonNull
    private final TextView remainTimeView;
    @Nullable
    private final View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags;

    static {
        // Nine slots: the include's binding lands at index 8 under root slot 0, and indices 6 and
        // 7 hold the remaining-time and edited-by-admin views kept as private fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"binding_volume_count_terminate_view_contents"}, new int[] {8}, new int[] {R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }

    public HomeBasicItemPromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBasicItemPromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a slot that onFieldChange handles as the included binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (BindingVolumeCountTerminateViewContentsBinding) bindings[8]
            );
        // Marks everything dirty while fields are assigned; invalidateAll then narrows it to 0x20.
        this.dirtyFlags = -1;
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remainTimeView = (TextView) bindings[6];
        this.remainTimeView.setTag(null);
        this.editedByAdminView = (TextView) bindings[7];
        this.editedByAdminView.setTag(null);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit: it is part of the 0x24 content mask and the 0x22
            // remaining-time mask, and alone gates the click listener. Setter bits are 0x2 display
            // flag, 0x4 contents, 0x8 handler and 0x10 event; 0x1 comes from the include.
            dirtyFlags = 0x20L;
        }
        volumeCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding's own bits are clear.
        if (volumeCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes four generated variable ids to their typed setters. A wrong value type throws at
        // the cast, and an unknown id returns false without changes.
        boolean variableSet = true;
        if (91 == variableId) {
            setDisplayRemainTime((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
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
    public void setDisplayRemainTime(@Nullable java.lang.Boolean DisplayRemainTime) {
        this.mDisplayRemainTime = DisplayRemainTime;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x22 block, so toggling the flag changes remaining-time
            // visibility without re-reading contents.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // 0x4 is in the 0x24 mask, so new contents rebind every content-driven view and all
            // four include values.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bits 0x8 and 0x10 are tested by no bind block; the handler and event model are read
            // when a click happens.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle owner.
        this.volumeCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVolumeCount((BindingVolumeCountTerminateViewContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVolumeCount(BindingVolumeCountTerminateViewContentsBinding VolumeCount, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to report the change as handled; other field
        // ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setter running meanwhile set a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean displayRemainTime = this.mDisplayRemainTime;
        com.naver.series.home.model.Contents contents = this.mContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.mNdsAppEvent;
        long dailyFreeEndDate = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadge = null;
        java.lang.String volumeUnitName = null;
        java.lang.String saleVolumeCountDescription = null;
        java.lang.String title = null;
        java.lang.Boolean editedByAdmin = null;
        com.naver.series.domain.model.badge.StateBadge stateBadge = null;
        boolean contentsExclusive = false;
        int visibleToExclusive = 0;
        boolean isAdult = false;
        int freeVolumeCount = 0;
        boolean termination = false;

        // Runs only when contents changed or on a full rebind. With just 0x2 set, the locals keep
        // their defaults, but the views that use them share this mask and are skipped too.
        if ((dirtyFlags & 0x24L) != 0) {



                // Null contents leave the defaults: end date 0, null lists, strings and
                // editedByAdmin, false flags and a zero count. A restriction age of 19 or more
                // sets isAdult: 19 gives true, 12 gives false.
                if (contents != null) {
                    // read contents.exclusive
                    boolean exclusive = contents.getExclusive();
                    // read contents.freeVolumeCount
                    freeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.termination
                    termination = contents.getTermination();
                    // read contents.editedByAdmin
                    editedByAdmin = contents.getEditedByAdmin();
                    // read contents.dailyFreeEndDate
                    dailyFreeEndDate = contents.getDailyFreeEndDate();
                    // read contents.propertyBadge
                    propertyBadge = contents.getPropertyBadgeList();
                    // read contents.saleVolumeCountDescription
                    saleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    // read contents.stateBadge
                    stateBadge = contents.getStateBadge();
                    // read contents.ageRestriction
                    int ageRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read contents.title
                    title = contents.getTitle();
                    // read contents.volumeUnitName
                    volumeUnitName = contents.getVolumeUnitName();


                    contentsExclusive = exclusive;
                    // read ViewDataBinding.safeUnbox(contents.ageRestriction)
                    isAdult = (ViewDataBinding.safeUnbox(Integer.valueOf(ageRestriction)) >= 19) ? true : false;

                }
            if((dirtyFlags & 0x24L) != 0) {
                if( contentsExclusive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A non-exclusive item gets a GONE badge, which takes no space.
            visibleToExclusive = contentsExclusive ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // Skipped for null contents, so the old author text remains. valueOf by name throws
            // IllegalArgumentException if the domain ServiceType has no matching constant.
            if (contents != null) com.naver.series.core.ui.home.ContentsItemUiDecoratorKt.bindAuthorName(this.homeListItemAuthorName, com.naver.series.domain.model.common.ServiceType.valueOf(contents.getServiceType().name()), contents.getWebNovel(), contents.getWebtoon(), contents.getDisplayAuthorName());
            BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, title, isAdult, stateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            // The text comes from dailyFreeEndDate, which is 0 for null contents; the view's
            // visibility is set separately in the 0x22 block.
            CustomBindingAdapterKt.setRemainDate(this.remainTimeView, dailyFreeEndDate);
            // editedByAdmin is boxed and stays null when contents is null.
            ViewBindingAdapterKt.showHideDeprecated(this.editedByAdminView, editedByAdmin);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadge);
            this.seriesExclusiveBadge.setVisibility(visibleToExclusive);
            this.volumeCount.setTermination(termination);
            this.volumeCount.setVolumeUnitName(volumeUnitName);
            this.volumeCount.setFreeVolumeCount(freeVolumeCount);
            // The sale description comes from contents and is pushed with the other three include
            // values.
            this.volumeCount.setSaleVolumeCountDescription(saleVolumeCountDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full rebind, first triggered by the constructor, attaches the root click
            // listener.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs when the display flag changes or on a full rebind. It comes after the text
            // block, so visibility is applied last.
            ViewBindingAdapterKt.showHideDeprecated(this.remainTimeView, displayRemainTime);
        }
        // Flushes the include in this pass, after its variables were set above.
        executeBindingsOn(volumeCount);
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
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler.click(view)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClick = null;
        // itemClick.ofContents(contents)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickOfContentsC = null;
        // itemClick.ofContents(contents).sendEventLog(ndsAppEvent)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors loggedClickBehaviors = null;



        // sourceId goes unchecked since only listener id 1 exists. A null handler, factory,
        // behaviors or logged behaviors ends the click without effect, and null contents send
        // contents number 0 to the factory.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            itemClick = itemClickHandler.createClickEventFactory(callbackArg_0);

            if ((itemClick) != (null)) {


                itemClickOfContentsC = itemClick.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

                if (itemClickOfContentsC != null) {
                    loggedClickBehaviors = itemClickOfContentsC.withEvent(ndsAppEvent);

                    if (loggedClickBehaviors != null) {
                        loggedClickBehaviors.executeAll();
                    }
                }
            }
        }
    }
}
