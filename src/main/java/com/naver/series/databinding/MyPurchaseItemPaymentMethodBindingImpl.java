/*
 * Implements the payment-method binding. setPurchaseMethod stores the value, sets bit 0x1 and
 * requests a rebind, and executeBindings then pushes that value into two views. The whole purchase
 * method goes to a custom adapter on the second text view, and its detail description becomes the
 * title text. No fields are observed, so onFieldChange never marks anything.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyPurchaseItemPaymentMethodBindingImpl extends MyPurchaseItemPaymentMethodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings fills three slots, 0 for the root, 1 for title and 2 for the unnamed text view;
     * no include or id table is needed.
     */
    public MyPurchaseItemPaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyPurchaseItemPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags are cleared once mapBindings has used them to locate the views.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the 0x3 mask tested in executeBindings covers it
                // together with the purchaseMethod bit.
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

    /**
     * Only id 162 is recognised; any other id leaves nothing set and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (162 == variableId) {
            setPurchaseMethod((com.naver.series.my.model.MultiPurchaseMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseMethod(@Nullable com.naver.series.my.model.MultiPurchaseMethod PurchaseMethod) {
        this.mPurchaseMethod = PurchaseMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Example: after setPurchaseMethod(null), the dirty bits are 0x1, and 0x1 & 0x3 is not zero.
     * The description therefore stays null, setRefundMethod receives null and the title is given
     * null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.my.model.MultiPurchaseMethod purchaseMethod = mPurchaseMethod;
        java.lang.String purchaseMethodPurchaseDetailDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The null check keeps the getter from being called on a missing method; the
                // description then stays null.
                if (purchaseMethod != null) {
                    // read purchaseMethod.purchaseDetailDescription
                    purchaseMethodPurchaseDetailDescription = purchaseMethod.getPurchaseDetailDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.naver.series.my.MyDataBindingAdapterKt.setRefundMethod(this.mboundView2, purchaseMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, purchaseMethodPurchaseDetailDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): purchaseMethod
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
