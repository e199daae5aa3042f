/*
 * Concrete binding for end_contents_volume_count that maps only the root view and keeps the
 * EndViewModel in a field without pushing anything to views. The constructor maps one slot, clears
 * the root's tag, registers the root and calls invalidateAll. setViewModel and invalidateAll set
 * bits in mDirtyFlags and ask for a rebind; executeBindings just zeroes the flags. Every read or
 * write of mDirtyFlags holds the lock on this.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.end.EndViewModel;

/**
 * The layout binds nothing but its root: the view model is only stored. Dirty bits: 0x1 view model,
 * 0x2 invalidate-all.
 */
public class EndContentsVolumeCountBindingImpl extends EndContentsVolumeCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public EndContentsVolumeCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot, for the root at index 0 only, with no included layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EndContentsVolumeCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used while mapping is cleared, then setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced; for example 0x3
            // becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (com.naver.series.BR.viewModel == variableId) {
            setViewModel((EndViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EndViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Worked example: after construction the flags are 0x2, setViewModel makes them 0x3,
            // and executeBindings returns them to 0, after which hasPendingBindings is false.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that viewModel changed, before the rebind is
        // requested.
        notifyPropertyChanged(com.naver.series.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
