/*
 * Concrete data binding for download_list_activity that turns the downloadCount variable into view
 * state. The constructor maps the inflated tree into an eight-slot array, passes the id-bearing
 * views to the base class, and keeps the root and a text view privately. setDownloadCount and
 * setVariable mark a dirty bit and request a rebind. executeBindings later clears the bits, writes
 * the count as text and toggles retryButton by whether the count is positive.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;

public class DownloadListActivityBindingImpl extends DownloadListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 are found by id; slots 0 to 2 have no entry, so mapBindings reaches them
        // through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar_locker, 4);
        sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.downloading, 6);
        sViewsWithIds.put(R.id.recyclerview_downloading, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public DownloadListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DownloadListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable objects, matching onFieldChange, which
        // reports no change for any field.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[4]
            );
        // Clears the tags used to locate slots 0 to 2 once those views are held.
        this.retryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the state for a null count before any setter
        // runs.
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
    public void setDownloadCount(@Nullable java.lang.Integer DownloadCount) {
        this.mDownloadCount = DownloadCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so callers can tell this layout has no such
        // variable. A non-Integer value for downloadCount fails the cast.
        if (com.naver.series.BR.downloadCount == variableId) {
            setDownloadCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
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
            // Copying and clearing under the lock means a setDownloadCount arriving during this
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downloadCountString = null;
        java.lang.Integer downloadCount = mDownloadCount;
        boolean downloadCountIntGt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null count unboxes to 0, giving the text "0" and false for the retry
            // button; a count of 3 gives "3" and true.
            int downloadCountInt = ViewDataBinding.safeUnbox(downloadCount);
            downloadCountString = java.lang.String.valueOf(downloadCountInt);
            if (downloadCountInt > 0) {
                downloadCountIntGt0 = true;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.retryButton, downloadCountIntGt0);
            TextViewBindingAdapter.setText(this.mboundView1, downloadCountString);
        }
    }
    // dirty flag: bit 0 marks a changed download count, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
