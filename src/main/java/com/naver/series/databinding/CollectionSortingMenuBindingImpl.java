/*
 * Concrete sorting-menu binding with no variables and no observed fields, so its dirty mask only
 * records a pending full rebind and each pass just clears it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CollectionSortingMenuBindingImpl extends CollectionSortingMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending from creation; invalidateAll in
     * the constructor then sets it to bit 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The button is the only view kept, in slot 1; slot 0 is the root.
        sparseIntArray.put(R.id.button_sorting, 1);
    }

    public CollectionSortingMenuBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: the root and the sorting button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the mask makes hasPendingBindings false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private CollectionSortingMenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(dataBindingComponent, view, 0, (Button) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the layout marker tag on the root now that it has been mapped.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
