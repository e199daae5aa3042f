/*
 * Concrete binding for the recent-read edit screen. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a nine-slot array, with the root at slot 0
 * and each id in sViewsWithIds at its listed slot, and the private constructor hands those slots
 * to the parent's fields. The layout declares no variables or included layouts, so binding work
 * reduces to a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class LockerRecentReadEditActivityBindingImpl extends LockerRecentReadEditActivityBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings; every read and write happens under the instance lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot number must match a cast in the private constructor; for example toolbar_home
        // at 1 becomes objArr[1], the Toolbar.
        sparseIntArray.put(R.id.toolbar_home, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.textview_locker_recent_read_edit_cancel, 3);
        sViewsWithIds.put(R.id.checkbox_recent_read_edit_select_all, 4);
        sViewsWithIds.put(R.id.recyclerview_locker_recent_read_edit, 5);
        sViewsWithIds.put(R.id.layout_locker_recent_read_edit_action, 6);
        sViewsWithIds.put(R.id.textview_locker_recent_read_edit, 7);
        sViewsWithIds.put(R.id.textview_locker_recent_read_edit_count, 8);
    }

    public LockerRecentReadEditActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array holds 9 entries: slot 0 for the root plus the eight ids mapped to slots 1
        // through 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = true;
            if (this.mDirtyFlags == 0) {
                z = false;
            }
            return z;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports success for any id even though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The parent was told there are 0 observed fields, so no change notification is ever
        // handled here.
        return false;
    }

    private LockerRecentReadEditActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CheckBox) objArr[4], (ConstraintLayout) objArr[6], (RecyclerView) objArr[5], (TextView) objArr[7], (TextView) objArr[3], (TextView) objArr[8], (Toolbar) objArr[1], (TextView) objArr[2]);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        // Clears the tag mapBindings used to locate the root, then setRootTag records this binding
        // on the view so it can be found from the view later.
        coordinatorLayout.setTag((Object) null);
        setRootTag(view);
        // Runs last, once every field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }
}
