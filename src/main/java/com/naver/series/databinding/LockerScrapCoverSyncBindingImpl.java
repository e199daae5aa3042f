/*
 * Binds the sync cover layout, which has no variables or expressions. The binding therefore only
 * locates its three views and tracks a single dirty bit. invalidateAll sets 0x1, and
 * executeBindings just clears it, leaving every view as inflated.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LockerScrapCoverSyncBindingImpl extends LockerScrapCoverSyncBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar and the description carry ids but no expressions. Listing them here
        // gives them indices 1 and 2 in the mapped array.
        sViewsWithIds.put(R.id.scrap_on_syncing_progress, 1);
        sViewsWithIds.put(R.id.scrap_on_syncing_description, 2);
    }

    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LockerScrapCoverSyncBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root at 0, the progress bar at 1 and the description at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LockerScrapCoverSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 becomes rootCoverSyncScrap. The local field count is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        // Only the root's tag is cleared; the progress bar and the description keep theirs.
        this.rootCoverSyncScrap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate, so running the bindings only resets the flags, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
