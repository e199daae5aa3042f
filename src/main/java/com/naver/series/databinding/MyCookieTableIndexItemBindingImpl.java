/*
 * Finds the root ConstraintLayout and the two TextViews of the cookie table index layout and hands
 * the TextViews to the base class. There are no variables to bind, so the dirty-flag methods only
 * track whether a pass is pending after construction or invalidateAll. executeBindings clears that
 * flag and writes nothing.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class MyCookieTableIndexItemBindingImpl extends MyCookieTableIndexItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
        // the ids take 1 and 2, matching the array size of 3 passed below.
        sViewsWithIds.put(R.id.textview_my_cookie_list, 1);
        sViewsWithIds.put(R.id.textview_my_cookie_amount, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // No variables are held here, so the value is dropped and every id is reported as
        // accepted.
        return true;
    }

    public MyCookieTableIndexItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MyCookieTableIndexItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are swapped to fit the base constructor: objArr[2], the amount view, comes
        // first, and objArr[1], the list view, comes second.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single flag value of 1 only marks that a pass is pending; there is nothing else to
            // track.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, and hasPendingBindings then returns
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
