/*
 * Concrete data binding for the retention download dialog. The constructor maps the inflated tree
 * into an eight-slot array, passes the views to the base class, keeps the RoundConstraintLayout
 * root and schedules a first bind. executeBindings clears the dirty flags and sets the check box's
 * visibility from mChecked through showHide.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public class EndRetentionDownloadDialogBindingImpl extends EndRetentionDownloadDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are found by id. The root (slot 0) and the check box (slot 1) have no entry
        // and are reached through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 2);
        sViewsWithIds.put(R.id.end_retention_dialog_title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.retention_download_cancel, 5);
        sViewsWithIds.put(R.id.divider_center, 6);
        sViewsWithIds.put(R.id.retention_download_confirm, 7);
    }
    // views
    @NonNull
    private final RoundConstraintLayout mboundView0;

    public EndRetentionDownloadDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EndRetentionDownloadDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[6]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (CheckBox) bindings[1]
            );
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate the root and check box once both are held.
        this.checkBox.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first executeBindings pass applies the check box visibility before
        // any value is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so a rebind requested during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;

        if ((dirtyFlags & 0x3L) != 0) {
            // Either dirty bit triggers this call. mChecked is a Boolean and may be null here, and
            // showHide receives the boxed value as it is.
            ViewBindingAdapterKt.showHide(this.checkBox, checked);
        }
    }
    // dirty flag: bit 0 marks a changed check state, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
