/*
 * Concrete binding for the reading-notes edit fragment. mapBindings fills a five-slot view array:
 * slots 3 and 4 come from viewIdToIndex and become the public ComposeView and RecyclerView. Slots
 * 0 to 2 are held privately as the CoordinatorLayout root, an inner ConstraintLayout and an
 * optional empty-state binding. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this; since executeBindings only zeroes it, the stored view model
 * never reaches any view.
 */
package com.naver.series.feature.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.feature.locker.BR;
import com.naver.series.feature.locker.R;
import com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragmentViewModel;

public class LockerReadingNotesEditFragmentBindingImpl extends LockerReadingNotesEditFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Null when mapBindings left slot 2 empty.
     */
    private final LockerEmptyCoverBaseBinding mboundView2;

    private final CoordinatorLayout mboundView0;

    private final ConstraintLayout mboundView1;

    /**
     * Lists only the id-mapped slots 3 and 4; slots 0 to 2 are not in it.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long mDirtyFlags;

    static {
        viewIdToIndex.put(R.id.recycler_view, 3);
        viewIdToIndex.put(R.id.compose_view_delete, 4);
    }

    public LockerReadingNotesEditFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIdToIndex));
    }

    private LockerReadingNotesEditFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent takes the ComposeView first, so slot 4 is passed before slot 3.
        super(dataBindingComponent, view, 0, (ComposeView) objArr[4], (RecyclerView) objArr[3]);
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        // Tags on slots 0 and 1 are cleared once those views are mapped.
        coordinatorLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        LockerEmptyCoverBaseBinding lockerEmptyCoverBaseBinding = objArr[2] != null ? LockerEmptyCoverBaseBinding.bind((View) objArr[2]) : null;
        this.mboundView2 = lockerEmptyCoverBaseBinding;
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
        // mDirtyFlags stays 2 from here until executeBindings runs, and that nonzero value is what
        // hasPendingBindings checks.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((LockerReadingNotesEditFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // com.naver.series.feature.locker.databinding.LockerReadingNotesEditFragmentBinding
    public void setViewModel(LockerReadingNotesEditFragmentViewModel lockerReadingNotesEditFragmentViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mViewModel = lockerReadingNotesEditFragmentViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
