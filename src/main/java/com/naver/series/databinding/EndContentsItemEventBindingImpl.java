/*
 * Binds an event item row whose content lives in an included small banner binding. The event,
 * click handler and NdsEventModel set here are pushed down to eventBanner, which then runs its own
 * pending bindings inside this binding's pass. Each setter ORs its bit into mDirtyFlags and
 * requests a rebind, and executeBindings forwards only the values whose bit is set. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into eventBanner, so the two bindings stay
 * in step.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class EndContentsItemEventBindingImpl extends EndContentsItemEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots; view 0, the root, includes small_banner_item, and that layout's
        // binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"small_banner_item"},
            new int[] {1},
            new int[] {com.naver.series.R.layout.small_banner_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /* flag mapping
        flag 0 (0x1L): eventBanner
        flag 1 (0x2L): ndsEventModel
        flag 2 (0x4L): eventItem
        flag 3 (0x8L): itemClickHandler
        flag 4 (0x10L): everything
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The DataBindingComponent to use with this Binding.
     * @param root             The root view of the layout.
     */
    public EndContentsItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EndContentsItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed local field, which onFieldChange treats as the eventBanner
        // binding.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.SmallBannerItemBinding) bindings[1]
            );
        // Links the included binding to this one, so a rebind it requests is driven through this
        // binding rather than scheduled on its own.
        this.setContainedBinding(this.eventBanner);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // The banner is invalidated too, so the next pass redraws it even when none of this
        // binding's variables change.
        this.eventBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change still pending inside the banner counts as pending here as well.
        if (this.eventBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these three stores nothing and returns false.
        if (169 == variableId) {
            setNdsEventModel((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else if (83 == variableId) {
            setEventItem((com.naver.series.home.model.Event) variable);
        }
        else if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNdsEventModel(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setEventItem(@Nullable com.naver.series.home.model.Event EventItem) {
        this.mEventItem = EventItem;
        synchronized(this) {
            // Example: bit 0x4 matches only the 0x14 mask in executeBindings, so a new event is
            // pushed to the banner while the handler and NdsEventModel are not sent again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the banner observes its LiveData with the same lifecycle.
        this.eventBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventBanner((com.naver.series.databinding.SmallBannerItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventBanner(com.naver.series.databinding.SmallBannerItemBinding EventBanner, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1; that bit is in no mask of
        // executeBindings, so it only schedules a pass that ends in executeBindingsOn.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        com.naver.series.home.model.Event eventItem = mEventItem;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;

        // Each mask pairs one variable's bit with the 0x10 full-refresh bit: 0x4 the event, 0x8
        // the handler, 0x2 the NdsEventModel.
        if ((dirtyFlags & 0x14L) != 0) {

                // read mEventItem
                this.eventBanner.setEvent(eventItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read mItemClickHandler
                this.eventBanner.setItemClickHandler(itemClickHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read mNdsEventModel
                this.eventBanner.setNdsEventModel(ndsEventModel);
        }
        // Runs on every pass, so values just set on the banner, and any change it had pending, are
        // applied in this same pass.
        executeBindingsOn(eventBanner);
    }
}
