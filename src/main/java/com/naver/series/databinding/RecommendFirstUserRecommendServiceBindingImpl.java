/*
 * Feeds the service list from the bound FirstUserRecommendData. setItem sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings tests both bits with mask 0x3 and
 * passes the item's service list to bindSimpleList for the RecyclerView, or null when no item is
 * set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.databinding.ListBindingAdapterKt;
import com.naver.series.recommend.model.FirstUserRecommendData;

import java.util.List;

/**
 * Binding for the first user recommend service pick layout
 */
public class RecommendFirstUserRecommendServiceBindingImpl extends RecommendFirstUserRecommendServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title image is found by id, in slot 2; slots 0 and 1 are the root and the list,
        // which carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_service, 2);
    }

    public RecommendFirstUserRecommendServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, one per view index 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }
    private RecommendFirstUserRecommendServiceBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the list and 2 the title; the casts follow the superclass's
        // parameter order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the binding tags on the two tagged views.
        this.layoutRecommendService.setTag(null);
        this.listService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the next pass rebinds the list.
                mDirtyFlags = 0x2L;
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
        // Only one variable id is recognized; any other returns false without touching state.
        if (122 == variableId) {
            setItem((FirstUserRecommendData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FirstUserRecommendData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; the list is rebound later, in executeBindings.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps any bit a setter sets mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List itemService = null;
        FirstUserRecommendData item = this.item;

        // A null item leaves itemService null, and that null is still handed to bindSimpleList.
        // Example: setItem(null) sets 0x1, 0x1 & 0x3 is 1, and the list is bound with null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                    itemService = item.getService();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ListBindingAdapterKt.bindSimpleList(this.listService, itemService);
        }
    }
    // dirty flag: all bits set so the first pass binds everything
    private  long mDirtyFlags = -1L;
}
