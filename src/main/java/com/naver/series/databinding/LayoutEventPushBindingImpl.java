/*
 * Wires the event push layout's views into LayoutEventPushBinding, with no variables or
 * expressions to evaluate. The constructor maps the inflated tree into nine slots, passes slots 1
 * to 8 to the base constructor, keeps slot 0 as the root and schedules a bind. Because nothing is
 * data-bound, executeBindings only clears the dirty mask. hasPendingBindings therefore reports
 * true only between a request and that pass.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutEventPushBindingImpl extends LayoutEventPushBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        // Every child view is found by id in slots 1 to 8, and slot 0 is left for the root.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.event_push_layout, 1);
        viewIndexMap.put(R.id.event_push_message1, 2);
        viewIndexMap.put(R.id.event_push_checkbox_night, 3);
        viewIndexMap.put(R.id.event_push_border, 4);
        viewIndexMap.put(R.id.divider_center, 5);
        viewIndexMap.put(R.id.event_push_cancel, 6);
        viewIndexMap.put(R.id.event_push_ok, 7);
        viewIndexMap.put(R.id.event_push_cat, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutEventPushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexMap));
    }
    private LayoutEventPushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base constructor: divider 5, border 4, cancel 6, cat 8, checkbox
        // 3, container 1, message 2, OK 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so invalidateAll just sets bit 0x1 to mark the binding
                // dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists in this layout, so nothing is stored and the method reports true
            // for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask is all a pass does, since there is no expression to re-evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
