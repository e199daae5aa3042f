/*
 * Binds a row of recommended content whose layout has a vertical guideline found by resource id.
 * It fills the title, synopsis, thumbnail, service type and author, title badges, property badge
 * and an included volume-count binding from item and item.data. Setters mark dirty bits and
 * request a rebind, and executeBindings snapshots and clears those bits, applies the item block on
 * item changes (0x2) or full passes (0x40), and then flushes the included binding. A click on the
 * rounded contents layout reaches _internalCallbackOnClick, which calls the handler's
 * onClickContents with the current item and event model.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback listener lets the OnClickListener created with id 1 call back into
 * _internalCallbackOnClick.
 */
public class RecommendRisingContentsItemBindingSw600dpImpl extends RecommendRisingContentsItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view at binding index 2 holds an included layout, and its binding goes into slot 8
        // of the 10-slot array.
        sIncludes.setIncludes(2, 
            new String[] {"binding_volume_count_view_contents"},
            new int[] {8},
            new int[] {com.naver.series.R.layout.binding_volume_count_view_contents});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline carries no binding tag, so it is found by resource id and stored in slot
        // 9.
        sViewsWithIds.put(com.naver.series.R.id.guideline_vertical_center, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.naver.series.common.widget.RoundConstraintLayout roundContentsLayout;
    private final com.naver.series.databinding.BindingVolumeCountViewContentsBinding includedVolumeCountView;
    private final android.widget.TextView textSynopsis;
    // listeners
    private final android.view.View.OnClickListener contentClickListener;

    public RecommendRisingContentsItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-element array from root using the tags, sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecommendRisingContentsItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes to the first layout, second image and included-binding slots, so those
        // base-class fields stay null in this binding and code using it must not rely on them; the
        // included binding is held in includedVolumeCountView instead.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.naver.series.databinding.BindingVolumeCountViewContentsBinding) null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roundContentsLayout = (com.naver.series.common.widget.RoundConstraintLayout) bindings[2];
        this.roundContentsLayout.setTag(null);
        this.includedVolumeCountView = (com.naver.series.databinding.BindingVolumeCountViewContentsBinding) bindings[8];
        // Registers the included binding as contained in this one, since the base-class field for
        // it is null here.
        setContainedBinding(this.includedVolumeCountView);
        this.textSynopsis = (android.widget.TextView) bindings[7];
        this.textSynopsis.setTag(null);
        this.propertyBadge.setTag(null);
        this.textServiceTypeAndAuthor.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        this.titleRisingContents.setTag(null);
        setRootTag(root);
        // listeners
        contentClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind, replacing the all-ones initial flags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is in every mask that executeBindings
                // tests.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so a full pass also rebinds it.
        includedVolumeCountView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this row still has dirty bits or the included binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedVolumeCountView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter, and an unknown id returns false; id 159
        // is accepted, but see setExclusion.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setExclusion(java.lang.Boolean Exclusion) {
        // Only stores exclusion: no dirty bit, no rebind, and nothing in this binding reads it.
        this.exclusion = Exclusion;
    }
    @Override
    public void setPresenter(com.naver.series.recommend.RecommendItemPresenter Presenter) {
        // Only stores the presenter, which nothing in this binding reads.
        this.presenter = Presenter;
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x10 is not part of any mask below; the handler is read when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        this.ndsEventModel = NdsEventModel;
        synchronized(this) {
            // Bit 0x20 is not part of any mask; the event model is read at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included binding as well.
        this.includedVolumeCountView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included volume-count binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onVolumeCountChanged((com.naver.series.databinding.BindingVolumeCountViewContentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVolumeCountChanged(com.naver.series.databinding.BindingVolumeCountViewContentsBinding Binding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so the base class requests a rebind; 0x1 is
        // in no mask, so the included view is refreshed through executeBindingsOn.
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
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String volumeCountViewCountSaleVolumeCountDescription = null;
        java.lang.String itemDataTitle = null;
        com.naver.series.home.model.PropertyBadge itemDataPropertyBadge = null;
        java.lang.String itemDataSynopsis = null;
        int volumeCountViewCountFreeVolumeCount = 0;
        java.lang.String volumeCountViewCountVolumeUnitName = null;
        int itemDataAgeRestriction = 0;
        com.naver.series.home.model.StateBadge itemDataStateBadge = null;
        com.naver.series.home.model.Contents itemData = null;
        com.naver.series.recommend.model.RecommendHomeItem.RisingContents item = this.item;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = this.ndsEventModel;
        boolean itemDataAge19 = false;

        // With a null item or null item.data, every value keeps its default (null, 0 or false) and
        // is still passed to the views below.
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
                    // read item.data.title
                    itemDataTitle = itemData.getTitle();
                    // read item.data.synopsis
                    itemDataSynopsis = itemData.getSynopsis();
                    // read item.data.ageRestriction
                    itemDataAgeRestriction = itemData.getAgeRestriction();
                    // read item.data.stateBadge
                    itemDataStateBadge = itemData.getStateBadge();
                }


                // read item.data.ageRestriction >= 19
                itemDataAge19 = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(itemDataAgeRestriction)) >= 19;
        }

        // Attached only on full passes; the callback reads current state when clicked, so no
        // reattachment is needed.
        if ((dirtyFlags & 0x40L) != 0) {
            this.roundContentsLayout.setOnClickListener(this.contentClickListener);
        }
        // The property badge gets its content here, but its visibility is never toggled in this
        // binding.
        if ((dirtyFlags & 0x42L) != 0) {
                // These three values are only staged here; executeBindingsOn below applies them to
                // the included view.
                this.includedVolumeCountView.setFreeVolumeCount(volumeCountViewCountFreeVolumeCount);
                this.includedVolumeCountView.setSaleVolumeCountDescription(volumeCountViewCountSaleVolumeCountDescription);
                this.includedVolumeCountView.setVolumeUnitName(volumeCountViewCountVolumeUnitName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSynopsis, itemDataSynopsis);
            com.naver.series.common.databinding.CustomBindingAdapterKt.propertyBadge(this.propertyBadge, itemDataPropertyBadge);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setServiceTypeAndAuthor(this.textServiceTypeAndAuthor, itemData);
            // The age flag is ageRestriction >= 19, so 19 gives true and 18 gives false; both
            // Float arguments are null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, itemDataTitle, itemDataAge19, itemDataStateBadge, (java.lang.Float) null, (java.lang.Float) null);
            // Unlike a RoundImageView cast, thumbnail is passed here as a plain ImageView.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageM((android.widget.ImageView) this.thumbnail, itemData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleRisingContents, itemTitle);
        }
        // Runs on every pass so changes pending only in the included binding are still applied.
        executeBindingsOn(this.includedVolumeCountView);

    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // ndsEventModel
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = this.ndsEventModel;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        // itemClickHandler != null && item != null
        boolean itemClickHandlerJavaLangObjectNullItemJavaLangObjectNull = false;
        // itemClickHandler != null && item != null && itemClickHandler.onClickContents(view, item.data) != null
        boolean itemClickHandlerJavaLangObjectNullItemJavaLangObjectNullItemClickHandlerOnClickContentsViewItemDataJavaLangObjectNull = false;
        // item
        com.naver.series.recommend.model.RecommendHomeItem.RisingContents item = this.item;
        // itemClickHandler.onClickContents(view, item.data)
        com.naver.series.home.common.ItemClickHandler itemClickHandlerOnClickContentsViewItemData = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // onClickContents runs only when both handler and item are non-null. It receives the view
        // and item.data, which is not null-checked. If it returns non-null, sendEvent receives
        // ndsEventModel, which may be null. sourceId is not checked.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        itemJavaLangObjectNull = (item) != (null);
        itemClickHandlerJavaLangObjectNullItemJavaLangObjectNull = (itemClickHandlerJavaLangObjectNull) && (itemJavaLangObjectNull);
        if (itemClickHandlerJavaLangObjectNullItemJavaLangObjectNull) {




            itemClickHandlerOnClickContentsViewItemData = itemClickHandler.onClickContents(callbackArg_0, item.getData());
            itemClickHandlerJavaLangObjectNullItemJavaLangObjectNullItemClickHandlerOnClickContentsViewItemDataJavaLangObjectNull = (itemClickHandlerOnClickContentsViewItemData) != (null);
            if (itemClickHandlerJavaLangObjectNullItemJavaLangObjectNullItemClickHandlerOnClickContentsViewItemDataJavaLangObjectNull) {
                itemClickHandlerOnClickContentsViewItemData.sendEvent(ndsEventModel);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volumeCountView
        flag 1 (0x2L): item
        flag 4 (0x10L): itemClickHandler
        flag 5 (0x20L): ndsEventModel
        flag 6 (0x40L): null
    flag mapping end*/
}
