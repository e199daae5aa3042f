/*
 * Concrete binding for the locker search container, which has no variables and no observed fields.
 * It only maps the root and three id-bearing views and keeps a single dirty bit. The private
 * constructor receives the array built by mapBindings, hands views 1 to 3 to the parent, keeps
 * view 0 as the root, and schedules a first rebind that has nothing to bind.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LockerSearchContainerBindingImpl extends LockerSearchContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.searchEditTextViewBackground, 1);
        sparseIntArray.put(com.nhn.android.nbooks.R.id.searchEditTextView, 2);
        sparseIntArray.put(R.id.cancelView, 3);
    }

    public LockerSearchContainerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an array of four: index 0 is the root, and indices 1 to 3 are the
        // views registered in viewsWithIds, which match the casts in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With nothing bound, execution only clears the dirty flag, so hasPendingBindings turns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as accepted but stores nothing.
        return true;
    }

    private LockerSearchContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (EditText) objArr[2], (View) objArr[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        constraintLayout.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the -1 set above with 1 and requests a rebind.
        invalidateAll();
    }
}
