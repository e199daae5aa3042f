/*
 * Concrete binding for the storage submenu layout, which binds no data. It maps the root and two
 * id-bearing views, holds one dirty bit and has nothing to execute. The storage screen binding
 * holds it as an included layout and calls its invalidateAll, hasPendingBindings, executeBindings
 * and lifecycle setter.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class LockerStorageSubmenuBindingImpl extends LockerStorageSubmenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.roundConstraintLayout, 1);
        sparseIntArray.put(R.id.subTabLayout, 2);
    }

    public LockerStorageSubmenuBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: 0 is the root, and 1 and 2 come from viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings; the storage screen's
            // hasPendingBindings consults this.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and stores nothing.
        return true;
    }

    private LockerStorageSubmenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, is exposed to the parent as the subMenu field rather than kept
        // privately.
        super(dataBindingComponent, view, 0, (RoundConstraintLayout) objArr[1], (ConstraintLayout) objArr[0], (PaddingScalableTabLayout) objArr[2]);
        this.dirtyFlags = -1L;
        this.subMenu.setTag(null);
        setRootTag(view);
        // Overwrites the -1 with 1 and requests the first rebind.
        invalidateAll();
    }
}
