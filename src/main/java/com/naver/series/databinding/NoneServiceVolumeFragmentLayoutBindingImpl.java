/*
 * The concrete binding for the none-service volume layout. It holds no variables of its own and
 * only drives the included sorting header. The constructor maps the view tree into a four-slot
 * array using the static include and id tables, picks out each view, then requests a full rebind.
 * After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward
 * to the header binding. mDirtyFlags, guarded by synchronizing on this, records whether a rebind
 * is due.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NoneServiceVolumeFragmentLayoutBindingImpl extends NoneServiceVolumeFragmentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root layout, 1 is the included header, and 2 and 3 are
        // the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include that sits under view 0 is bound into slot 1 as a sorting-header binding
        // rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"no_service_volume_sorting"},
            new int[] {1},
            new int[] {R.layout.no_service_volume_sorting});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_end, 2);
        sViewsWithIds.put(R.id.fast_scroller, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NoneServiceVolumeFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoneServiceVolumeFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the abstract constructor expects. The 1 passed here is the
        // local field count, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.series.common.ui.FastScroller) bindings[3]
            , (com.naver.series.databinding.NoServiceVolumeSortingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes this binding the container of the header binding, so the header's rebinds are
        // carried out from this one.
        setContainedBinding(this.layoutEndVolumeHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout used to locate this view during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups for that view return it.
        setRootTag(root);
        // This runs after the field initializer has set every flag bit. It replaces them with 0x2,
        // so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It is assigned rather than ORed in, so any earlier
                // bits are dropped.
                mDirtyFlags = 0x2L;
        }
        layoutEndVolumeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here too, because this binding's
        // executeBindings is what flushes it.
        if (layoutEndVolumeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any lifecycle-aware data it observes follows the same
        // lifecycle.
        layoutEndVolumeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding. Any other id is not tracked and reports no
                // change.
                return onChangeLayoutEndVolumeHeader((com.naver.series.databinding.NoServiceVolumeSortingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEndVolumeHeader(com.naver.series.databinding.NoServiceVolumeSortingBinding LayoutEndVolumeHeader, int fieldId) {
        // 0 is the id that stands for every property
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to all of the header's properties sets bit 0, which keeps
                    // hasPendingBindings true until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every flag is cleared without being read, because no view here depends on them. The
            // only work in the pass is flushing the header.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutEndVolumeHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEndVolumeHeader
        flag 1 (0x2L): null
        flag mapping end*/
}
