/*
 * Concrete binding for the reading-notes detail fragment. The public constructor lets
 * ViewDataBinding.mapBindings fill a seven-slot view array through viewIdToIndex, and the private
 * constructor casts those slots into the parent's fields. mDirtyFlags is guarded by synchronizing
 * on this. invalidateAll marks work as pending and requests a rebind, and executeBindings clears
 * the flags without touching any view, so the view model is only stored.
 */
package com.naver.series.feature.locker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.feature.locker.BR;
import com.naver.series.feature.locker.R;
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel;

public class LockerReadingNotesDetailFragmentBindingImpl extends LockerReadingNotesDetailFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to array slots 1 to 6; slot 0 is not listed here and is read as the root
     * layout.
     */
    private static final SparseIntArray viewIdToIndex;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.empty_view, 1);
        sparseIntArray.put(R.id.header_container, 2);
        sparseIntArray.put(R.id.btn_sort, 3);
        sparseIntArray.put(R.id.btn_filter, 4);
        sparseIntArray.put(R.id.textview_note_edit, 5);
        sparseIntArray.put(R.id.recycler_view, 6);
    }

    public LockerReadingNotesDetailFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdToIndex));
    }

    private LockerReadingNotesDetailFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read by index, not by position: slot 4 (btn_filter) and slot 3 (btn_sort) are
        // passed in the parent's parameter order. Slot 1 is wrapped in a nested binding only when
        // a view was found there.
        super(dataBindingComponent, view, 0, (Button) objArr[4], (Button) objArr[3], (ConstraintLayout) objArr[0], objArr[1] != null ? LockerScrapEmptyDefaultBinding.bind((View) objArr[1]) : null, (ConstraintLayout) objArr[2], (RecyclerView) objArr[6], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((LockerReadingNotesDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override // com.naver.series.feature.locker.databinding.LockerReadingNotesDetailFragmentBinding
    public void setViewModel(LockerReadingNotesDetailFragmentViewModel lockerReadingNotesDetailFragmentViewModel) {
        this.mViewModel = lockerReadingNotesDetailFragmentViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
