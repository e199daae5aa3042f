/*
 * Builds the preset settings binding by finding the root ConstraintLayout and five id-tagged
 * views, then passing them to the superclass. No variables or observables are bound, so
 * executeBindings only resets mDirtyFlags and a pending rebind changes no view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutNovelViewerSettingsPresetBindingImpl extends LayoutNovelViewerSettingsPresetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the mapped array is the root, so these ids use slots 1 to 5 and the array size
        // below is 6.
        sViewsWithIds.put(R.id.textview_preset, 1);
        sViewsWithIds.put(R.id.radio_group_preset, 2);
        sViewsWithIds.put(R.id.radio_button_preset_small, 3);
        sViewsWithIds.put(R.id.radio_button_preset_default, 4);
        sViewsWithIds.put(R.id.radio_button_preset_large, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public LayoutNovelViewerSettingsPresetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNovelViewerSettingsPresetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants alphabetical field order, so the slots are reordered: 4 (default),
        // 5 (large), 3 (small), 2 (group), 1 (text).
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag on the root view before setRootTag stores this binding on root, where
        // DataBindingUtil.getBinding looks for it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
