/*
 * Binds one row of recommended content: the item's title, synopsis, thumbnail, service type and
 * author, title badges, a property badge or a contest prize badge, and a nested volume-count
 * binding filled from item.data. Each setter stores its variable, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, reapplies only the
 * view groups whose masks match, and then flushes the nested binding. invalidateAll sets 0x40,
 * which every mask contains, so a full pass also attaches the click listener. A click on the
 * content view reaches _internalCallbackOnClick, which reads the current handler, item and event
 * model at that moment.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback listener lets the OnClickListener created with id 1 call back into
 * _internalCallbackOnClick.
 */
public class RecommendRisingContentsItemBindingImpl extends RecommendRisingContentsItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view at binding index 2 contains an included layout, and that layout's binding is
        // stored in slot 9 of the 10-slot bindings array.
        sIncludes.setIncludes(2, 
            new String[] {"binding_volume_count_view_contents"},
            new int[] {9},
            new int[] {com.naver.series.R.layout.binding_volume_count_view_contents});
        // No view here is looked up by resource id; each one is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    private final android.widget.TextView textSynopsis;
    // listeners
    private final android.view.View.OnClickListener contentClickListener;

    public RecommendRisingContentsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 10-element array with the tagged views and the
        // included binding, at the indexes that sIncludes and the layout tags define.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecommendRisingContentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and onFieldChange case 0 handles that
        // field as the nested volume-count binding; this layout has no guideline, so null fills
        // that slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.naver.series.databinding.BindingVolumeCountViewContentsBinding) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.content.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.textSynopsis = (android.widget.TextView) bindings[8];
        this.textSynopsis.setTag(null);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.textServiceTypeAndAuthor.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.titleRisingContents.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        contentClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind; this replaces the all-ones initial value of mDirtyFlags with
        // 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        // The nested binding is invalidated too, so a full pass also rebinds the volume-count
        // view.
        volumeCountViewCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this row still has dirty bits, or if the nested volume-count
            // binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (volumeCountViewCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter, and an unknown id returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        if (146 == variableId) {
            setItem((com.naver.series.recommend.model.RecommendHomeItem.RisingContents) variable);
        }
        else if (159 == variableId) {
            setExclusion((java.lang.Boolean) variable);
        }
        else if (197 == variableId) {
            setPresenter((com.naver.series.recommend.RecommendItemPresenter) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.naver.series.recommend.model.RecommendHomeItem.RisingContents Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 reaches every item-derived block in executeBindings through mask 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setExclusion(java.lang.Boolean Exclusion) {
        this.exclusion = Exclusion;
        synchronized(this) {
            // Bit 0x4 only drives the content visibility, through mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.naver.series.recommend.RecommendItemPresenter Presenter) {
        // Only stores the presenter: it sets no dirty bit, requests no rebind, and nothing in this
        // binding reads it.
        this.presenter = Presenter;
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x10 is not part of any mask in executeBindings; the click callback reads
            // itemClickHandler when the click happens, so a new handler applies from the next
            // click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        this.ndsEventModel = NdsEventModel;
        synchronized(this) {
            // As with the handler, bit 0x20 is not part of any mask; the event model is read at
            // click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on to the nested binding keeps its observers on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.volumeCountViewCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested volume-count binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onVolumeCountChanged((com.naver.series.databinding.BindingVolumeCountViewContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVolumeCountChanged(com.naver.series.databinding.BindingVolumeCountViewContentsBinding Binding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which has the base class request a rebind;
        // no mask below tests 0x1, so the change reaches the view only through executeBindingsOn.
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // marks its change for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String volumeCountViewCountSaleVolumeCountDescription = null;
        com.naver.series.home.model.PrizeBadge itemDataPrizeBadge = null;
        java.lang.String itemDataTitle = null;
        com.naver.series.home.model.PropertyBadge itemDataPropertyBadge = null;
        com.naver.series.home.model.StateBadge itemDataStateBadge = null;
        com.naver.series.recommend.model.RecommendHomeItem.RisingContents item = this.item;
        java.lang.Boolean exclusion = this.exclusion;
        int volumeCountViewCountFreeVolumeCount = 0;
        boolean isContest = false;
        com.naver.series.home.model.Contents itemData = null;
        boolean itemDataPrizeBadgeNull = false;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        java.lang.String volumeCountViewCountVolumeUnitName = null;
        boolean exclusionZero = false;
        int itemDataAgeRestriction = 0;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = this.ndsEventModel;
        java.lang.String itemDataSynopsis = null;
        boolean itemDataAge19 = false;
        boolean itemDataPrizeBadgeNone = false;
        boolean showPropertyBadge = false;

        // Runs when the item changed (0x2) or on a full pass (0x40). A null item or a null
        // item.data leaves every read value at its default of null, 0 or false, and the adapters
        // below receive those defaults.
        if ((dirtyFlags & 0x42L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.data
                    itemData = item.getData();
                }
                if (itemData != null) {
                    // read item.data.volumeUnitName
                    volumeCountViewCountVolumeUnitName = itemData.getVolumeUnitName();
                    // read item.data.propertyBadge
                    itemDataPropertyBadge = itemData.getPropertyBadge();
                    // read item.data.freeVolumeCount
                    volumeCountViewCountFreeVolumeCount = itemData.getFreeVolumeCount();
                    // read item.data.saleVolumeCountDescription
                    volumeCountViewCountSaleVolumeCountDescription = itemData.getSaleVolumeCountDescription();
                    // read item.data.prizeBadge
                    itemDataPrizeBadge = itemData.getPrizeBadge();
                    // read item.data.title
                    itemDataTitle = itemData.getTitle();
                    // read item.data.synopsis
                    itemDataSynopsis = itemData.getSynopsis();
                    // read item.data.ageRestriction
                    itemDataAgeRestriction = itemData.getAgeRestriction();
                    // read item.data.stateBadge
                    itemDataStateBadge = itemData.getStateBadge();
                }


                // read (item.data.prizeBadge == Contest)
                isContest = (itemDataPrizeBadge) == (com.naver.series.home.model.PrizeBadge.CONTEST);
                // read item.data.prizeBadge == null
                itemDataPrizeBadgeNull = (itemDataPrizeBadge) == (null);
                // read item.data.ageRestriction >= 19
                itemDataAge19 = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(itemDataAgeRestriction)) >= 19;

                // Records the prize-badge case in local bits: 0x100 when the badge is null, 0x80
                // otherwise, so the NONE comparison below runs only for a non-null badge.
                if((dirtyFlags & 0x42L) != 0) {
                    if(itemDataPrizeBadgeNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // safeUnbox turns a null exclusion into false, so exclusionZero is true for null or false;
        // for example, exclusion=true gives false.
        if ((dirtyFlags & 0x44L) != 0) {
            // read !exclusion
            exclusionZero = !ViewDataBinding.safeUnbox(exclusion);
        }
        // Reached only through the 0x80 bit set above; on a pass without item changes this stays
        // false.
        if ((dirtyFlags & 0x80L) != 0) {
            // read item.data.prizeBadge == None
            itemDataPrizeBadgeNone = (itemDataPrizeBadge) == (com.naver.series.home.model.PrizeBadge.NONE);
        }
        // For example, a null badge gives true, a NONE badge gives true, and a CONTEST badge gives
        // false, while isContest makes the prize badge visible instead.
        if ((dirtyFlags & 0x42L) != 0) {
            // the property badge shows when there is no prize badge or it is None
            showPropertyBadge = itemDataPrizeBadgeNull ? true : itemDataPrizeBadgeNone;
        }

        // Attached only on full passes; because the callback reads its state when clicked, later
        // setter calls do not need to reattach it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.content.setOnClickListener(this.contentClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Reapplied when exclusion changes or on a full pass, independently of the item block.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.content, exclusionZero);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSynopsis, itemDataSynopsis);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.propertyBadge, showPropertyBadge);
            com.naver.series.common.databinding.CustomBindingAdapterKt.propertyBadge(this.propertyBadge, itemDataPropertyBadge);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.propertyBadgePrize, isContest);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setServiceTypeAndAuthor(this.textServiceTypeAndAuthor, itemData);
            // The age flag comes from ageRestriction >= 19, so 19 gives true and 15 gives false;
            // both Float arguments are passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, itemDataTitle, itemDataAge19, itemDataStateBadge, (java.lang.Float) null, (java.lang.Float) null);
            // thumbnail is cast to RoundImageView for loadImageM, so the layout must use that
            // widget at this slot.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageM((com.naver.series.common.widget.RoundImageView) this.thumbnail, itemData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleRisingContents, itemTitle);
            // These setters only stage the values on the nested binding; executeBindingsOn below
            // applies them.
            this.volumeCountViewCount.setFreeVolumeCount(volumeCountViewCountFreeVolumeCount);
            this.volumeCountViewCount.setSaleVolumeCountDescription(volumeCountViewCountSaleVolumeCountDescription);
            this.volumeCountViewCount.setVolumeUnitName(volumeCountViewCountVolumeUnitName);
        }
        // Runs on every pass, even when no mask matched, so changes pending only in the nested
        // binding are still applied.
        executeBindingsOn(this.volumeCountViewCount);

    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // item
        com.naver.series.recommend.model.RecommendHomeItem.RisingContents item = this.item;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        // itemClickHandler.click(view) != null
        boolean itemClickHandlerClickViewJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemClickHandler.click(view)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickViewFactory = null;
        // itemClickHandler.click(view).ofContents(item.data) != null
        boolean itemClickHandlerClickViewFactoryOfContentsItemDataJavaLangObjectNull = false;
        // itemClickHandler.click(view).ofContents(item.data).sendEventLog(ndsEventModel) != null
        boolean itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModelJavaLangObjectNull = false;
        // ndsEventModel
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = this.ndsEventModel;
        // itemClickHandler.click(view).ofContents(item.data)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewFactoryOfContentsItemData = null;
        // itemClickHandler.click(view).ofContents(item.data).sendEventLog(ndsEventModel)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModel = null;



        // Each call in the chain click(view), then ofContents(item.data), then
        // sendEventLog(ndsEventModel), then fire() runs only if the previous result is non-null,
        // so a null handler, item or step result ends the click with nothing fired. sourceId is
        // not checked.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {




            itemClickHandlerClickViewFactory = itemClickHandler.click(callbackArg_0);
            itemClickHandlerClickViewJavaLangObjectNull = (itemClickHandlerClickViewFactory) != (null);
            itemJavaLangObjectNull = (item) != (null);
            // item.data itself is not null-checked and is passed to ofContents as it is.
            if ((itemClickHandlerClickViewJavaLangObjectNull)&&(itemJavaLangObjectNull)) {
                itemClickHandlerClickViewFactoryOfContentsItemData = itemClickHandlerClickViewFactory.ofContents(item.getData());
                itemClickHandlerClickViewFactoryOfContentsItemDataJavaLangObjectNull = (itemClickHandlerClickViewFactoryOfContentsItemData) != (null);
                if (itemClickHandlerClickViewFactoryOfContentsItemDataJavaLangObjectNull) {
                    // ndsEventModel may be null and is passed through without a check.
                    itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModel = itemClickHandlerClickViewFactoryOfContentsItemData.sendEventLog(ndsEventModel);
                    itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModelJavaLangObjectNull = (itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModel) != (null);
                    if (itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModelJavaLangObjectNull) {
                        itemClickHandlerClickViewFactoryOfContentsItemDataSendEventLogNdsEventModel.fire();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volumeCountViewCount
        flag 1 (0x2L): item
        flag 2 (0x4L): exclusion
        flag 4 (0x10L): itemClickHandler
        flag 5 (0x20L): ndsEventModel
        flag 6 (0x40L): null
        flag 7 (0x80L): item.data.prizeBadge != null
        flag 8 (0x100L): item.data.prizeBadge == null
    flag mapping end*/
}
