/*
 * Wires the contents collection activity layout and its included network error cover. The included
 * binding is observed as local field 0: any change it reports sets dirty bit 0x1, and bit 0x2
 * means a full refresh. Invalidation, pending checks, lifecycle owner and binding passes are all
 * passed down to layoutNetworkError. The outer layout has no variables, so each pass only clears
 * the flags and runs the child's bindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ContentsCollectionActivityBindingImpl extends ContentsCollectionActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes table holds 5 slots. It records that the root view at slot 0 directly
        // contains network_error_cover, with that binding in slot 1. Toolbar, title and list get
        // fixed slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"network_error_cover"},
            new int[] {1},
            new int[] {R.layout.network_error_cover});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_toolbar, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContentsCollectionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 5 slots, creating the nested error-cover binding as part of the walk.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentsCollectionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the nested binding type, and the local field count of 1 lets it be
        // watched as field 0.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.NetworkErrorCoverBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Registers the error cover as a child binding, so its property changes come back through
        // onFieldChange.
        this.setContainedBinding(layoutNetworkError);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh also rebinds the error cover's views.
        layoutNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while the child still has work, even when this layout's
        // own flags are zero.
        if (layoutNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the error cover the same lifecycle owner so its lifecycle-aware bindings match the
        // activity.
        layoutNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorCoverChanged((com.naver.series.databinding.NetworkErrorCoverBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and asks for a rebind. Any other field id is ignored.
     */
    private boolean onErrorCoverChanged(com.naver.series.databinding.NetworkErrorCoverBinding ErrorCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in this layout, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags without checking them, then immediately runs the error cover's pending
        // bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.layoutNetworkError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNetworkError
        flag 1 (0x2L): null
    flag mapping end*/
}
