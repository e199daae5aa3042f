/*
 * Keeps the status-bar checkbox's checked state in step with the showStatusBar variable. Changes
 * are recorded as bits in mDirtyFlags and applied later in executeBindings. The setter and
 * invalidateAll set bits under the instance lock and then request a rebind. executeBindings copies
 * and clears the bits under the same lock, then unboxes the variable and calls
 * CompoundButtonBindingAdapter.setChecked. Construction maps two views from the root and ends with
 * invalidateAll, so the first pass always writes the checkbox.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class LayoutViewerSettingsStatusBarBindingImpl extends LayoutViewerSettingsStatusBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings has no included layouts or id-to-index entries to
        // resolve for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutViewerSettingsStatusBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array. Index 0 is the root ConstraintLayout and index 1
        // is the checkbox, which is how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutViewerSettingsStatusBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // Both bound views have their tags set to null after being read from the bindings array,
        // and setRootTag then ties the root back to this binding.
        this.checkboxStatusBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. executeBindings() tests mask 0x3, so either this bit or the variable
                // bit 0x1 refreshes the checkbox.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 194 is accepted. It goes through setShowStatusBar so that the dirty bit
        // and the notification both happen; any other id returns false without touching state.
        if (194 == variableId) {
            setShowStatusBar((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowStatusBar(@Nullable Boolean ShowStatusBar) {
        // The field is written before the lock is taken, and bit 0x1 then makes the next
        // executeBindings read it again.
        this.mShowStatusBar = ShowStatusBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 194 before the rebind is requested; the checkbox itself changes
        // only when executeBindings runs.
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs afterwards sets a
            // fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showStatusBar = mShowStatusBar;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowStatusBar = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns null into false, so a null showStatusBar unchecks the box.
                    // Example: after setShowStatusBar(null), dirtyFlags is 0x1, and 0x1 & 0x3 is
                    // nonzero, so setChecked gets false.
                    androidxDatabindingViewDataBindingSafeUnboxShowStatusBar = ViewDataBinding.safeUnbox(showStatusBar);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxStatusBar, androidxDatabindingViewDataBindingSafeUnboxShowStatusBar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
