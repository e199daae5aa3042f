/*
 * Binds the benefit-list activity layout to a view object that has no data variables. Besides its
 * root ConstraintLayout, the layout has a toolbar, a container, a tab layout and a view pager,
 * each found by id. Construction maps the view tree into a five-slot array, hands slots 1 to 4 to
 * the base type, keeps slot 0 as the root and then marks everything dirty. With no variables and
 * no observed fields, a rebind only clears the dirty flag.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.vellezo.R;

public class ActivityBenefitListBindingImpl extends ActivityBenefitListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot
        // 0 is the root, so the indexes start at 1.
        sViewsWithIds = new SparseIntArray();
        // The toolbar id is resolved through co.vellezo.R, not the app's R like the other three.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.naver.series.R.id.layout_benefit_list, 2);
        sViewsWithIds.put(com.naver.series.R.id.benefit_tablayout, 3);
        sViewsWithIds.put(com.naver.series.R.id.benefit_viewpager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bits of bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBenefitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBenefitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None exist, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings does no per-property work. Any
                // nonzero value makes hasPendingBindings report true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
