/*
 * Concrete binding for layout_continue_view_alert; it has no variables and no binding expressions,
 * so a rebind changes nothing on screen. The public constructor uses sViewsWithIds to map the root
 * and eight id-bearing views into a 9-slot array. The private constructor casts those slots into
 * the fields of LayoutContinueViewAlertBinding. mDirtyFlags still follows the base class protocol:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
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

public class LayoutContinueViewAlertBindingImpl extends LayoutContinueViewAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.continue_viewing_title, 1);
        sViewsWithIds.put(R.id.continue_viewing_message, 2);
        sViewsWithIds.put(R.id.continue_viewing_message_2, 3);
        sViewsWithIds.put(R.id.continue_viewing_message_3, 4);
        sViewsWithIds.put(R.id.divider, 5);
        // This id and continue_viewing_confirm come from a different R class than the other ids;
        // only the slot number each one maps to matters to the constructor.
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.continue_viewing_cancel, 6);
        sViewsWithIds.put(R.id.divider_center, 7);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.continue_viewing_confirm, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutContinueViewAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the eight listed ids at 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutContinueViewAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. Slot 6,
        // continue_viewing_cancel, is passed first and slot 8, continue_viewing_confirm, second.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Still called with nothing to bind, so hasPendingBindings reports true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag under the lock is what lets
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
