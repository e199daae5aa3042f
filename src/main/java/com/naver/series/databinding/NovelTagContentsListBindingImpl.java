/*
 * The concrete binding for the novel tag contents list layout, whose only bound part is an
 * included filter header. The constructor maps eight slots from the include and id tables, passes
 * the views to the abstract parent, makes the header a child binding and requests a full rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * header. mDirtyFlags, guarded by synchronizing on this, only tracks whether a pass is due.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NovelTagContentsListBindingImpl extends NovelTagContentsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the coordinator root, 1 the app bar, 2 the included header,
        // and 3 to 7 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include inside view 1, the app bar, is bound into slot 2 as a filter-header binding
        // rather than a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"section_filter_header"},
            new int[] {2},
            new int[] {R.layout.section_filter_header});
        // Each id maps a view to its slot; for example, the tag list lands in slot 3 and the list
        // container in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.novelListContainer, 6);
        sViewsWithIds.put(R.id.novelListRecyclerView, 7);
        sViewsWithIds.put(R.id.tag_list, 3);
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 4);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.toolbarTitle, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public NovelTagContentsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NovelTagContentsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order: header 2, list container 6, list 7,
        // tag list 3, toolbar 4 and toolbar title 5. One local field is declared, for the header.
        super(bindingComponent, root, 1
            , (com.naver.series.core.ui.databinding.SectionFilterHeaderBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the header's container, so the header's rebinds run from here.
        setContainedBinding(this.listOption);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        // Neither the root nor the app bar is exposed, and both have their mapping tags cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it rather than ORing it in drops any
                // earlier bits.
                mDirtyFlags = 0x2L;
        }
        listOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because it is flushed only by this binding's
        // executeBindings.
        if (listOption.hasPendingBindings()) {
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
        // The header receives the same lifecycle owner as this binding.
        listOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header. Any other id is ignored and reports no change.
                return onChangeListOption((com.naver.series.core.ui.databinding.SectionFilterHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListOption(com.naver.series.core.ui.databinding.SectionFilterHeaderBinding ListOption, int fieldId) {
        // 0 is the id that stands for every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records a change to all of the header's properties, keeping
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
            // The flags are reset without being examined, because no view in this layout depends
            // on them.
            mDirtyFlags = 0;
        }
        // Flushes the header's own pending bindings within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(listOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listOption
        flag 1 (0x2L): null
        flag mapping end*/
}
