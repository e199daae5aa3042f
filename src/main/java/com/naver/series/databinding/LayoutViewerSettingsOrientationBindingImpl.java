/*
 * Keeps the orientation checkbox in step with two variables. setIsScreenOrientationFix sets bit
 * 0x2 and setOnCheckedChangeListener sets bit 0x1, each under the lock, before requesting a
 * rebind. executeBindings takes and clears the bits, sets the checked state when 0x2 or the
 * full-refresh bit 0x4 is set, and installs the listener when 0x1 or 0x4 is set. Because the bits
 * are separate, changing one variable does not reapply the other.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerSettingsOrientationBindingImpl extends LayoutViewerSettingsOrientationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The label is found by id at slot 2; the checkbox is reached by its binding tag at slot
        // 1.
        sViewsWithIds.put(R.id.textview_orientation_fix, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewerSettingsOrientationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the checkbox and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutViewerSettingsOrientationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        // Only the checkbox and root carry binding tags, so only their tags are cleared.
        this.checkboxOrientationFix.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, included in both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId
    )
 {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableSet starts true and turns false only for an unknown id; 150 takes a listener and
        // 112 takes a Boolean, and a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (150 == variableId) {
            setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (112 == variableId) {
            setIsScreenOrientationFix((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsScreenOrientationFix(@Nullable Boolean IsScreenOrientationFix) {
        this.mIsScreenOrientationFix = IsScreenOrientationFix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 112 is reported to property observers, matching the id that setVariable accepts.
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 150 is reported to property observers, matching the id that setVariable accepts.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so a setter called mid-pass sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read once into locals so that the blocks below see a consistent pair.
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangeListener = mOnCheckedChangeListener;
        java.lang.Boolean isScreenOrientationFix = mIsScreenOrientationFix;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsScreenOrientationFix = false;

        // 0x6 is true for a changed Boolean or a full refresh; safeUnbox maps null to false, so
        // setIsScreenOrientationFix(null) unchecks the box.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isScreenOrientationFix)
                androidxDatabindingViewDataBindingSafeUnboxIsScreenOrientationFix = androidx.databinding.ViewDataBinding.safeUnbox(isScreenOrientationFix);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The androidx setChecked adapter skips the call when the box already has that state,
            // so no redundant change event fires.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxOrientationFix, androidxDatabindingViewDataBindingSafeUnboxIsScreenOrientationFix);
        }
        // 0x5 is true for a changed listener or a full refresh; because setChecked runs first, on
        // a pass with both bits set the state change reaches the previously installed listener
        // rather than the new one.
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkboxOrientationFix.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckedChangeListener
        flag 1 (0x2L): isScreenOrientationFix
    flag mapping end*/
}
