/*
 * Connects the promotion dialog's views to LayoutEventPushPromotionBinding without any variables
 * or bound expressions. The constructor maps the inflated tree into eleven slots, hands slots 1 to
 * 10 to the base constructor in its parameter order, keeps slot 0 as the root layout and queues a
 * first bind. With nothing to evaluate, executeBindings only resets the single dirty flag.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutEventPushPromotionBindingImpl extends LayoutEventPushPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    static {
        // All ten child views are located by id into slots 1 to 10, and slot 0 is kept for the
        // root.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.imageview_character, 1);
        viewIndexMap.put(R.id.section_body, 2);
        viewIndexMap.put(R.id.layout_event_promotion_dialog_body, 3);
        viewIndexMap.put(R.id.dialog_title, 4);
        viewIndexMap.put(R.id.cookie_event_push, 5);
        viewIndexMap.put(R.id.cookie_event_push_description, 6);
        viewIndexMap.put(R.id.dialog_divider, 7);
        viewIndexMap.put(R.id.textview_negative, 8);
        viewIndexMap.put(R.id.divider_center, 9);
        viewIndexMap.put(R.id.textview_positive, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutEventPushPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the array length: the root plus ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }
    private LayoutEventPushPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not the slot order. For example, cookieEventPush
        // is slot 5 and textviewPositive is slot 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared and then replaced by setRootTag, which links the binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, 0x1, so hasPendingBindings reports true until the next pass.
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
            // The layout has no variables, so nothing is stored and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression exists to re-evaluate, so clearing the mask under the lock completes
            // the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
