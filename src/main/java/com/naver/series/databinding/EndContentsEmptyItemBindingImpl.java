/*
 * Concrete binding for the empty-item layout that keeps only its root ConstraintLayout. With no
 * variables or observed fields, a rebind does nothing but clear dirtyFlags. The constructor calls
 * invalidateAll, which sets bit 0x1 and requests a rebind; executeBindings then zeroes the flags
 * so hasPendingBindings turns false.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class EndContentsEmptyItemBindingImpl extends EndContentsEmptyItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public EndContentsEmptyItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a one-slot array with the root, as no views are tagged or id-mapped
        // (both lookup tables are null).
        this(component, view, mapBindings(component, view, 1, includedLayouts, viewIdMap));
    }
    private EndContentsEmptyItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the view so
        // DataBindingUtil can find it later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set while nothing is stored, since this layout declares no
        // variables.
        return true;
    }
}
