/*
 * Wires the purchase history volumes layout to its binding fields and forwards lifecycle,
 * invalidation and binding passes to the included sorting view. It declares no variables or
 * expressions of its own, so executeBindings only clears the local flags and then runs the
 * included binding's pending work.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class FragmentPurchaseHistoryVolumesBindingImpl extends FragmentPurchaseHistoryVolumesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root ConstraintLayout at 0 contains the included sorting layout, whose
        // binding goes to slot 1, and the RecyclerView with an id takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_purchase_history_volume_sorting_view"},
            new int[] {1},
            new int[] {R.layout.layout_purchase_history_volume_sorting_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_purchase_volume, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentPurchaseHistoryVolumesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseHistoryVolumesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the included binding as local field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LayoutPurchaseHistoryVolumeSortingViewBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag on the root ConstraintLayout once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Ties the sorting view's binding to this one as its container.
        setContainedBinding(this.sortingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit; it also replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated directly.
        sortingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the sorting view also keeps this binding pending.
        if (sortingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sortingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSortingView((LayoutPurchaseHistoryVolumeSortingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSortingView(LayoutPurchaseHistoryVolumeSortingViewBinding SortingView, int fieldId) {
        // A change of the included binding as a whole sets bit 0x1; other field ids are ignored.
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
        synchronized(this) {
            // The flags are cleared without being read, because no expression here depends on
            // them.
            mDirtyFlags = 0;
        }
        // This is the only work of the pass: bringing the sorting view up to date.
        ViewDataBinding.executeBindingsOn(sortingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortingView
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
