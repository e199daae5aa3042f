/*
 * Keeps the indicator's two TextViews in step with the current and total strings. Dirty bit 0x2
 * tracks current, 0x1 tracks total, and 0x4 marks a full refresh. Each setter updates its field,
 * flags its bit under the lock, notifies observers and requests a rebind. executeBindings
 * snapshots and clears the flags, then writes current as is and total with a "/ " prefix.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommonPartialIndicatorBindingImpl extends CommonPartialIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no id-only views.
        // All 3 views are found through their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommonPartialIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 3 slots: the root in slot 0, totalCount in slot 1 and count in slot 2, as the
        // casts below show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonPartialIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks, 0x5 and 0x6, so a full refresh rewrites both
                // TextViews.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setCurrent(@Nullable String Current) {
        this.current = Current;
        synchronized(this) {
            // Bit 0x2 belongs to current and bit 0x1 to total, not the other way around. The masks
            // in executeBindings rely on this assignment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable String Total) {
        this.total = Total;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps id 208 to setTotal and id 43 to setCurrent, the same ids each setter notifies. Any
        // other id returns false.
        if (208 == variableId) {
            setTotal((String) variable);
        }
        else if (43 == variableId) {
            setCurrent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so a setter racing with this pass
            // triggers a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalJavaLangString = null;
        java.lang.String total = this.total;
        java.lang.String current = this.current;

        if ((dirtyFlags & 0x5L) != 0) {
            // For example, a total of "12" becomes "/ 12". String concatenation turns a null total
            // into "/ null".
            totalJavaLangString = "/ " + (total);
        }
        // The mask 0x6 covers both a current change (0x2) and a full refresh (0x4). Setting only
        // total therefore leaves count untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, current);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, totalJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): total
        flag 1 (0x2L): current
        flag 2 (0x4L): null
    flag mapping end*/
}
