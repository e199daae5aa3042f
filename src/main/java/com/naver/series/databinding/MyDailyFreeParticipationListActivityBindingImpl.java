/*
 * Locates the root and the three named views of the participation list layout through an
 * id-to-slot table and passes them up to the base class. There are no variables, so the binding
 * cycle reduces to one pending flag that invalidateAll sets and executeBindings clears.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public class MyDailyFreeParticipationListActivityBindingImpl extends MyDailyFreeParticipationListActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        // This id comes from co.vellezo.R rather than the com.naver.series R, but it still maps to
        // slot 2.
        sViewsWithIds.put(co.vellezo.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Nothing is stored, so every id is accepted and its value ignored.
        return true;
    }

    public MyDailyFreeParticipationListActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // An array size of 4 covers the root in slot 0 plus the three ids in slots 1 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MyDailyFreeParticipationListActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are reordered to the base constructor's order: app bar from slot 1, container
        // from slot 3, toolbar from slot 2.
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (ConstraintLayout) objArr[3], (Toolbar) objArr[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 only marks a pass as pending; there is no per-variable bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a binding pass does for this layout.
            this.mDirtyFlags = 0;
        }
    }
}
