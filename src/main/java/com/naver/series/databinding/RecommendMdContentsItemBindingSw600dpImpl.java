/*
 * Binds one recommended contents item to a card layout. Each setter stores its value, sets a dirty
 * bit and requests a rebind, and executeBindings later copies item fields into the card's views
 * and into the included volume-count binding. The setters and the binding pass share one bit
 * field, mDirtyFlags, which is always read and written inside synchronized(this). The card root
 * gets one click listener, and on each tap it reads the handler, item and event model as they are
 * at that moment, not as they were at bind time.
 */
package com.naver.series.databinding;

import android.view.View;

import com.naver.series.R;

public class RecommendMdContentsItemBindingSw600dpImpl extends RecommendMdContentsItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Layout metadata for mapBindings: there are eight view slots, and slot 6, under the root at
     * slot 0, holds the included volume-count layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"binding_volume_count_view_contents"},
            new int[] {6},
            new int[] {R.layout.binding_volume_count_view_contents});
        // These views carry only an id, not a binding tag; the centre guideline is found by its id
        // and stored in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_center, 7);
    }
    /**
     * Bit 0x1 is the item, 0x2 the click handler, 0x4 the event model and 0x8 a full rebind. The
     * field starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final com.naver.series.common.widget.RoundConstraintLayout mboundView0;
    private final com.naver.series.databinding.BindingVolumeCountViewContentsBinding volumeCountViewBinding;
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the inflated view tree into the eight-slot array and hands that array to the private
     * constructor.
     */
    public RecommendMdContentsItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendMdContentsItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, and the third view argument is
        // null here. A slot in the wrong position would fail its cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find each view, so the markers
        // do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.propertyBadge.setTag(null);
        this.textServiceTypeAndAuthor.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.volumeCountViewBinding = (com.naver.series.databinding.BindingVolumeCountViewContentsBinding) bindings[6];
        // Registering the include as contained ties its rebinds to this binding.
        setContainedBinding(this.volumeCountViewBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first pass both attaches the click listener and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately for a full
        // refresh.
        volumeCountViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it is here or in the include, so callers waiting for a
            // settled view also wait for the volume counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (volumeCountViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. Any other id returns false, which tells the
        // caller the variable is not part of this layout, and a value of the wrong type fails its
        // cast.
        if (146 == variableId) {
            setItem((com.naver.series.home.model.Contents) variable);
        } else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        } else if (110 == variableId) {
            setNdsEventModel((com.naver.series.common.ndsapp.NdsEventModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.naver.series.home.model.Contents Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bits 0x2 and 0x4 are recorded, but executeBindings tests only 0x9 and 0x8. Changing
            // the handler or the event model therefore schedules a pass that updates no view, and
            // the click callback reads both values directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        volumeCountViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.Contents item = mItem;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        java.lang.String volumeCountViewBindingVolumeUnitName = null;
        java.lang.String itemSynopsis = null;
        int volumeCountViewBindingFreeVolumeCount = 0;
        boolean itemAgeRestrictionBoolean = false;
        java.lang.String volumeCountViewBindingSaleVolumeCountDescription = null;
        java.lang.String itemTitle = null;
        com.naver.series.domain.model.badge.StateBadge itemStateBadge = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> itemPropertyBadge = null;
        int itemAgeRestriction = 0;

        // 0x9 means the item changed or a full rebind was requested. For example, a restriction
        // age of 19 sets the title's age flag to true, while 15 leaves it false.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item every local keeps its default: null strings, a free count of 0
                // and an age of 0, so the age flag is false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.stateBadge
                    itemStateBadge = item.getStateBadge();
                    // read item.saleVolumeCountDescription
                    volumeCountViewBindingSaleVolumeCountDescription = item.getSaleVolumeCountDescription();
                    // read item.ageRestriction
                    itemAgeRestriction = item.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read item.volumeUnitName
                    volumeCountViewBindingVolumeUnitName = item.getVolumeUnitName();
                    // read item.synopsis
                    itemSynopsis = item.getSynopsis();
                    // read item.propertyBadge
                    itemPropertyBadge = item.getPropertyBadgeList();
                    // read item.freeVolumeCount
                    volumeCountViewBindingFreeVolumeCount = item.getFreeVolumeCount();
                }


                // read safeUnbox(item.ageRestriction) >= 19
                itemAgeRestrictionBoolean = (androidx.databinding.ViewDataBinding.safeUnbox(itemAgeRestriction)) >= (19);
        }
        // The 0x8 bit only comes from invalidateAll, so the listener is attached once per full
        // rebind. Because it reads the fields live, it never needs to be reattached when the item
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The include only receives plain values here; its own pass runs through
            // executeBindingsOn at the end of this method.
            this.volumeCountViewBinding.setFreeVolumeCount(volumeCountViewBindingFreeVolumeCount);
            this.volumeCountViewBinding.setSaleVolumeCountDescription(volumeCountViewBindingSaleVolumeCountDescription);
            this.volumeCountViewBinding.setVolumeUnitName(volumeCountViewBindingVolumeUnitName);
                com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, itemPropertyBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSynopsis);
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.textServiceTypeAndAuthor, item);
                // The two trailing nulls leave the badge adapter's Float parameters without
                // values.
                com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, itemTitle, itemAgeRestrictionBoolean, itemStateBadge, (java.lang.Float)null, (java.lang.Float)null);
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM((android.widget.ImageView) this.thumbnail, item);
        }
        // Runs on every pass, so any pending change in the include, including the values set just
        // above, is applied in the same pass.
        executeBindingsOn(volumeCountViewBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time, so a tap uses the latest item, handler and event
        // model.
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        com.naver.series.home.model.Contents item = mItem;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // Without a handler the tap does nothing, while a null item still goes ahead with contents
        // number 0.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {




            // Opens the item's contents home through the live click chain, logging the event first.
            itemClickHandler.createClickEventFactory(callbackArg_0).createForContentsNo(item != null ? item.getContentsNo() : 0).withEvent(ndsEventModel).executeAll();
        }
    }
}
