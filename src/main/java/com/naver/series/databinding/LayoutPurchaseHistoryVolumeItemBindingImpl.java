/*
 * Shows a volume row's name and rights description. Each setter stores its string, marks one bit
 * in mDirtyFlags and requests a rebind; executeBindings then copies and clears the bits under the
 * lock and sets only the text views whose string changed. Bit 0x1 tracks the name, 0x2 the
 * description, and 0x4 is the full refresh set by invalidateAll. No view is looked up by id; both
 * text views come from the layout's binding tags.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPurchaseHistoryVolumeItemBindingImpl extends LayoutPurchaseHistoryVolumeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id, so the id table is null and mapBindings relies on tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows the
     * flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutPurchaseHistoryVolumeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, volumesTitle at 1 and volumesRights at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutPurchaseHistoryVolumeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.volumesRights.setTag(null);
        this.volumesTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a setter that runs mid-pass sets a
        // fresh bit and schedules another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mRightsDescription = null;
        java.lang.String mDisplayVolumeName = null;

        mRightsDescription = this.mRightsDescription;
        mDisplayVolumeName = this.mDisplayVolumeName;
        // 0x6 is the rights description or a full refresh. For example, after setRightsDescription
        // alone the flags are 0x2: 0x2 & 0x6 is nonzero, so volumesRights updates, while 0x2 & 0x5
        // is zero, so volumesTitle is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumesRights, mRightsDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumesTitle, mDisplayVolumeName);
        }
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
                // 0x4 is part of both masks, so the next pass sets both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each id to its setter. Any other id returns false and leaves state unchanged.
        if (63 == variableId) {
            setDisplayVolumeName((java.lang.String) variable);
        }
        else if (177 == variableId) {
            setRightsDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayVolumeName(@Nullable String DisplayVolumeName) {
        // The value is stored before the dirty bit is set, so the rebind reads it. Id 63 is the
        // same id setVariable routes here.
        mDisplayVolumeName = DisplayVolumeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setRightsDescription(@Nullable String RightsDescription) {
        mRightsDescription = RightsDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
