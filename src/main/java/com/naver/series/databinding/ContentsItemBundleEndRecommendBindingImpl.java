/*
 * Binds one recommended-bundle item onto a row: its thumbnail, property badge image, title, author
 * text and an included bottom-badge layout whose binding this one drives. Setters store a
 * variable, set a dirty bit and request a rebind. executeBindings later takes and clears those
 * bits and pushes the model's fields to the views through binding adapters. A click on the
 * container goes through _internalCallbackOnClick, which chains the click handler's factory, the
 * contents number and the event model before executeAll. Dirty bits are guarded by synchronizing
 * on this instance; the included badge binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.generated.callback.OnClickListener;

public class ContentsItemBundleEndRecommendBindingImpl extends ContentsItemBundleEndRecommendBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Index 0 (the root) includes layout_item_bottom_badge, whose binding lands in slot 5 of the
     * six-slot bindings array; the constructor casts that slot to LayoutItemBottomBadgeBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {5},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge});
        // No views are found by id, so all six slots come from tagged views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    /**
     * The views in slots 0 and 4 are kept only in this class; the other slots are handed to the
     * base constructor.
     */
    @NonNull
    private final android.widget.TextView authorName;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContentsItemBundleEndRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover every slot index used below, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentsItemBundleEndRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included bottom badge, watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the badge as a child so its pending bindings run with this binding's.
        setContainedBinding(this.bottomBadge);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.authorName = (android.widget.TextView) bindings[4];
        this.authorName.setTag(null);
        this.propertyBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass binds the model and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x10 alone; 0x10 & 0x12 and 0x10 &
                // 0x10 are both non-zero, so both blocks in executeBindings run.
                mDirtyFlags = 0x10L;
        }
        // The child's state is not tracked by mDirtyFlags, so it has to be invalidated separately.
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included badge has work left.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, which tells the caller this layout does not own that variable.
        boolean variableSet = true;
        if (143 == variableId) {
            setModel((com.naver.series.end.model.BundleRecommendItemModel) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (147 == variableId) {
            setNdsEventModel((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.series.end.model.BundleRecommendItemModel Model) {
        // The field is written before the bit is set, so a rebind that sees the bit also sees the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This is the same id that setVariable routes to setModel.
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4; the handler is only read when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.core.nstat.NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            // Bit 0x8 is likewise never tested when binding; the event model is only read at click
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge observes with the same lifecycle as this binding.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bottom badge, is watched; any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id returns false.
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
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // leaves a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> modelGetExtraBadgeList = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity modelGetAgeRestrictionTypeV2 = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> modelGetPropertyBadgeList = null;
        com.naver.series.end.model.BundleRecommendItemModel model = this.mModel;
        com.naver.series.domain.model.ServiceType modelGetServiceType = null;
        java.lang.String modelGetDisplayAuthorName = null;
        java.lang.String modelGetTitle = null;
        com.naver.series.domain.model.badge.StateBadge modelGetStateBadge = null;
        java.lang.String modelGetThumbnail = null;

        // 0x12 combines model (0x2) and full invalidation (0x10); after setModel alone, dirtyFlags
        // is 0x2, and 0x2 & 0x12 = 0x2, so the fields are read.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null model every local stays null, and the adapters below receive nulls.
                if (model != null) {
                    // read model.extraBadgeList
                    modelGetExtraBadgeList = model.getExtraBadgeList();
                    // read model.propertyBadgeList
                    modelGetPropertyBadgeList = model.getPropertyBadgeList();
                    // read model.displayAuthorName
                    modelGetDisplayAuthorName = model.getDisplayAuthorName();
                    // read model.title
                    modelGetTitle = model.getTitle();
                    // read model.serviceType
                    modelGetServiceType = model.getServiceType();
                    // read model.stateBadge
                    modelGetStateBadge = model.getStateBadge();
                    // read model.thumbnail
                    modelGetThumbnail = model.getThumbnail();
                    // read model.ageRestrictionTypeV2
                    modelGetAgeRestrictionTypeV2 = model.getAgeRestrictionTypeV2();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Extra badges are pushed into the child before executeBindingsOn runs its own
            // bindings.
            this.bottomBadge.setExtrabadgesEntity(modelGetExtraBadgeList);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setAuthorAndContentsType(this.authorName, modelGetServiceType, null, null, modelGetDisplayAuthorName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, modelGetPropertyBadgeList);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadThumbnailByUrl(this.thumbnail, modelGetThumbnail, modelGetAgeRestrictionTypeV2, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, modelGetTitle, modelGetAgeRestrictionTypeV2, modelGetStateBadge, null, null);
        }
        // mCallback1 never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerLayout.setOnClickListener(mCallback1);
        }
        executeBindingsOn(bottomBadge);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time, so a handler or event model set after the last bind
        // still applies.
        com.naver.series.end.model.BundleRecommendItemModel model = this.mModel;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.mItemClickHandler;
        com.naver.series.core.nstat.NdsEventModel ndsEventModel = this.mNdsEventModel;

        // Each step of the chain is null-checked; the first null ends the click with no action.
        if (itemClickHandler != null) {
            // invoke Method call: ItemClickHandler.click(View)
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);

            if (clickEventFactory != null && model != null) {

                // invoke Method call: ClickEventFactory.ofContentsNo(model.contentsNo)
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(model.getContentsNo());

                if (contentsClickBehaviors != null) {

                    // invoke Method call: ContentsClickBehaviors.sendEventLog(NdsEventModel)
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors_1 = contentsClickBehaviors.withEvent(ndsEventModel);

                    if (contentsClickBehaviors_1 != null) {

                        // invoke Method call: ContentsClickBehaviors.fire()
                        contentsClickBehaviors_1.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): model
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): ndsEventModel
        flag 4 (0x10L): null
    flag mapping end*/
}
