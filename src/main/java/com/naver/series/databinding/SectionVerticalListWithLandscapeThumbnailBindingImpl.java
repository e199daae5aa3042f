/*
 * Concrete binding for the landscape thumbnail section, which handles no variables or expressions.
 * The constructor fills a four-slot view array, hands the views to the parent, attaches itself to
 * the root and queues a first pass. After that, a single dirty flag is the only state.
 * invalidateAll sets it and executeBindings clears it, both under the instance lock.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SectionVerticalListWithLandscapeThumbnailBindingImpl extends SectionVerticalListWithLandscapeThumbnailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills, with slot 0 kept for the
        // root. For example, text_view_title goes to bindings[1], which becomes textViewTitle.
        sViewsWithIds.put(com.naver.series.R.id.text_view_title, 1);
        sViewsWithIds.put(com.naver.series.R.id.btn_more, 2);
        sViewsWithIds.put(com.naver.series.R.id.recycler_view, 3);
    }

    public SectionVerticalListWithLandscapeThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionVerticalListWithLandscapeThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the view, so a
        // later bind on it returns this instance.
        this.sectionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Stores nothing and reports every variable id as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind just clears the flag, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
