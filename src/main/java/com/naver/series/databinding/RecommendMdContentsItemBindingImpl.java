/*
 * Fills a curated recommendation card from a Contents item and makes the whole card clickable. The
 * setters for the item, click handler and event model each set their own bit in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits, reads the item's fields once,
 * and writes the title, synopsis, service type and author, thumbnail and badges, plus the volume
 * counts of an included child binding. Only the item bit or a full invalidation touches views; the
 * handler and event model are read in _internalCallbackOnClick when the root is tapped.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are also passed to the child binding so
 * the two stay in step.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PrizeBadge;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;

public class RecommendMdContentsItemBindingImpl extends RecommendMdContentsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the child layout is included inside the view in slot 1, and its
        // binding goes to slot 8 of the array that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"binding_volume_count_view_contents"},
            new int[] {8},
            new int[] {R.layout.binding_volume_count_view_contents});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout infoLayout;
    /**
     * Child binding that shows the free and sale volume counts; it gets its three values from
     * executeBindings and runs at the end of each pass.
     */
    @Nullable
    private final BindingVolumeCountViewContentsBinding volumeCountBinding;
    @NonNull
    private final TextView synopsisText;
    /**
     * Created once in the constructor with source id 1 and attached to the root only on a full
     * invalidation; taps route to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 item, 0x2 click handler, 0x4 event model, 0x8 full invalidation. 0x10 and 0x20 are
     * set only on the local copy to record the prize badge branch.
     */
    private long mDirtyFlags = -1L;

    public RecommendMdContentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecommendMdContentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 info layout, 2 thumbnail, 3 property badge, 4 prize image, 5
        // title, 6 service type and author, 7 synopsis, 8 child binding. The guideline parameter
        // receives null.
        super(bindingComponent, root, 0
            , null
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoLayout = (ConstraintLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.volumeCountBinding = (BindingVolumeCountViewContentsBinding) bindings[8];
        // Registers the child with this binding, so the child's rebind requests are handled by
        // this one.
        setContainedBinding(this.volumeCountBinding);
        this.synopsisText = (TextView) bindings[7];
        this.synopsisText.setTag(null);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.textServiceTypeAndAuthor.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first pass, driven by bit 0x8, has it
        // ready to attach.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits; 0x8 alone passes both the 0x8 and 0x9
                // checks, so every view and the click listener are rebound.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
        volumeCountBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the child
        // at the end of its pass.
        if (volumeCountBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 146, 234 and 110 go to the item, click handler and event model setters; any other id
        // returns false and changes nothing.
        if (146 == variableId) {
            setItem((Contents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Contents Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Only records the bit: no view uses the handler, which is read when the card is
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the child binding uses the same lifecycle owner as this one.
        volumeCountBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set by a setter during this pass
        // trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Contents Item = mItem;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        int safeAgeRestriction = 0;
        NdsEventModel ndsEventModel = mNdsEventModel;
        String itemVolumeUnitName = null;
        String itemSynopsis = null;
        boolean propertyBadgeVisible = false;
        boolean propertyBadgePrizeNone = false;
        boolean itemPrizeBadgeNull = false;
        int itemAgeRestriction = 0;
        int itemFreeVolumeCount = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> itemPropertyBadge = null;
        boolean itemIsContest = false;
        String itemSaleVolumeCountDescription = null;
        PrizeBadge itemPrizeBadge = null;
        String itemTitle = null;
        com.naver.series.domain.model.badge.StateBadge itemStateBadge = null;
        boolean boxedAgeRestriction = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item keeps every default: texts null, free volume count 0, prize badge
                // null, age 0.
                if (Item != null) {
                    // read Item.ageRestriction
                    itemAgeRestriction = Item.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read Item.freeVolumeCount
                    itemFreeVolumeCount = Item.getFreeVolumeCount();
                    // read Item.prizeBadge: the live Contents carries it in its promotion badges
                    // (CONTEST there is the contest prize; anything else is no prize badge)
                    itemPrizeBadge = (Item.getPromotionBadgeList() != null && Item.getPromotionBadgeList().contains(com.naver.series.domain.model.badge.PromotionBadge.CONTEST)) ? PrizeBadge.CONTEST : PrizeBadge.NONE;
                    // read Item.propertyBadge
                    itemPropertyBadge = Item.getPropertyBadgeList();
                    // read Item.saleVolumeCountDescription
                    itemSaleVolumeCountDescription = Item.getSaleVolumeCountDescription();
                    // read Item.stateBadge
                    itemStateBadge = Item.getStateBadge();
                    // read Item.synopsis
                    itemSynopsis = Item.getSynopsis();
                    // read Item.title
                    itemTitle = Item.getTitle();
                    // read Item.volumeUnitName
                    itemVolumeUnitName = Item.getVolumeUnitName();
                }


                safeAgeRestriction = ViewDataBinding.safeUnbox(itemAgeRestriction);
                // The prize badge is null only when there is no item. Any item gets CONTEST if its
                // promotion badge list contains the contest badge, and NONE otherwise, with a null
                // list counting as NONE.
                itemPrizeBadgeNull = itemPrizeBadge == null;


                // read Item.prizeBadge == PrizeBadge.CONTEST
                itemIsContest = (itemPrizeBadge) == (PrizeBadge.CONTEST);
                // Example: an item with the contest promotion badge sets 0x10, shows the prize
                // image and hides the property badge. An item without it also sets 0x10, with
                // NONE, and shows the property badge. No item sets 0x20 and shows the property
                // badge.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemPrizeBadgeNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // adult-only titles are marked in the title badge
                boxedAgeRestriction = safeAgeRestriction >= 19;
        }

                // read Item.prizeBadge == PrizeBadge.NONE
                propertyBadgePrizeNone = (dirtyFlags & 0x10L) != 0 && (itemPrizeBadge) == (PrizeBadge.NONE);

        if ((dirtyFlags & 0x9L) != 0) {
            // the property badge shows when there is no prize badge
            propertyBadgeVisible = itemPrizeBadgeNull ? true : propertyBadgePrizeNone;
        }

        // The listener reads the item and handler only at tap time, so it needs attaching only on
        // a full invalidation, not when they change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The three volume values go to the child through its setters; they take effect when
            // executeBindingsOn runs below.
            this.volumeCountBinding.setFreeVolumeCount(itemFreeVolumeCount);
            this.volumeCountBinding.setSaleVolumeCountDescription(itemSaleVolumeCountDescription);
            this.volumeCountBinding.setVolumeUnitName(itemVolumeUnitName);
            TextViewBindingAdapter.setText(this.synopsisText, itemSynopsis);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, itemPropertyBadge);
            ViewBindingAdapterKt.showHideDeprecated(this.propertyBadge, propertyBadgeVisible);
            ViewBindingAdapterKt.showHideDeprecated(this.propertyBadgePrize, itemIsContest);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.textServiceTypeAndAuthor, Item);
            BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, itemTitle, boxedAgeRestriction, itemStateBadge, null, null);
            // Casts the thumbnail field to RoundImageView; a layout that supplies another widget
            // type would throw ClassCastException here.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM((RoundImageView) this.thumbnail, Item);
        }
        // Sits outside the 0x9 check, so the child's pending work runs on every pass, including
        // passes caused only by the handler or event model bits.
        executeBindingsOn(volumeCountBinding);
    }

    /**
     * Called by clickListener with sourceId 1; the id is not checked because this binding has a
     * single listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        Contents Item = mItem;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        NdsEventModel ndsEventModel = mNdsEventModel;
        // itemClickHandler.click(view).ofContents(Item).sendEventLog(ndsEventModel).fire(), stopping at the first null
        if (itemClickHandler != null) {
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(view);
            if (clickEventFactory != null) {
                // With no item, the contents number falls back to 0 and the click still goes
                // ahead.
                ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(Item != null ? Item.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors loggedBehaviors = contentsClickBehaviors.withEvent(ndsEventModel);
                    if (loggedBehaviors != null) {
                        loggedBehaviors.executeAll();
                    }
                }
            }
        }
    }
}
