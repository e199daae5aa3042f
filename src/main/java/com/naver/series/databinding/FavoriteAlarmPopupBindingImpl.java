/*
 * Builds the concrete favorite alarm popup binding from a ten-slot view lookup. mapBindings fills
 * slot 0 with the root and slots 1 to 9 from the id map. The private constructor hands nine of
 * those views to FavoriteAlarmPopupBinding in its parameter order and keeps the root privately. No
 * variables or expressions exist, so invalidateAll only sets bit 0x1 and executeBindings only
 * clears it.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class FavoriteAlarmPopupBindingImpl extends FavoriteAlarmPopupBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    /**
     * Nine ids map to slots 1 to 9; the root in slot 0 is found by its tag instead.
     */
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(R.id.favorite_popup_layout, 1);
        viewIndexMap.put(R.id.favorite_popup_message1, 2);
        viewIndexMap.put(R.id.favorite_popup_message2, 3);
        viewIndexMap.put(R.id.divider, 4);
        viewIndexMap.put(R.id.favorite_popup_btn_divider, 5);
        viewIndexMap.put(R.id.favorite_popup_cancel, 6);
        viewIndexMap.put(R.id.favorite_popup_ok, 7);
        viewIndexMap.put(R.id.favorite_popup_cat, 8);
        viewIndexMap.put(R.id.favorite_guideline, 9);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are waiting to be executed
    private  long dirtyFlags = -1L;
    public FavoriteAlarmPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // 10 covers the root plus the highest mapped index of 9; a smaller count would leave no
        // room for the last slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }
    private FavoriteAlarmPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order. For example, the cat image from
        // slot 8 goes fifth and the popup layout from slot 1 goes sixth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.naver.series.core.ui.widget.RoundConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The outer ConstraintLayout stays private, while the RoundConstraintLayout in slot 1 is
        // exposed as favoritePopupLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as handled although the layout has no variables.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only resets the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
