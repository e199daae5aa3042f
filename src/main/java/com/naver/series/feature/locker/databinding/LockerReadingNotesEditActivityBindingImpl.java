/*
 * Concrete binding for the reading-notes edit layout, built from a six-slot view array that
 * ViewDataBinding.mapBindings fills using viewIdToIndex. Slot 0 is kept privately as the
 * ConstraintLayout root, and slots 1 to 5 go to the parent's public fields. The class declares no
 * variables and executeBindings only clears mDirtyFlags, so a binding pass changes no views. The
 * flags only let hasPendingBindings report pending work between invalidateAll and the next
 * execution.
 */
package com.naver.series.feature.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.feature.locker.R;

public class LockerReadingNotesEditActivityBindingImpl extends LockerReadingNotesEditActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex;
    private long mDirtyFlags;

    /**
     * Root layout taken from slot 0; its tag is cleared in the constructor once mapping is done.
     */
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.appbar_locker_scrap_edit, 1);
        sparseIntArray.put(R.id.toolbar_home, 2);
        sparseIntArray.put(R.id.textview_title, 3);
        sparseIntArray.put(R.id.button_cancel, 4);
        sparseIntArray.put(R.id.fragment_container, 5);
    }

    public LockerReadingNotesEditActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdToIndex));
    }

    private LockerReadingNotesEditActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow viewIdToIndex: 1 is the app bar, 2 the toolbar, 3 the title, 4 the cancel
        // button and 5 the fragment container.
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (TextView) objArr[4], (FragmentContainerView) objArr[5], (TextView) objArr[3], (Toolbar) objArr[2]);
        // All bits are set first; invalidateAll then narrows the value to 2 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so nothing here ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
