/*
 * Binds a RefundableMethod to two TextViews: the method name goes straight into mboundView1, and
 * the amount is formatted through a string resource into mboundView2. setPaymentMethod stores the
 * value, ORs flag value 1 into mDirtyFlags and requests a rebind, while invalidateAll sets the
 * flags to 2. executeBindings later takes and clears the flags under the same lock and rewrites
 * both texts when either flag is set. Changes made between two rebinds therefore collapse into one
 * pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.my.cookie.model.RefundableMethod;

public class MyCookieRefundMethodItemBindingImpl extends MyCookieRefundMethodItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change mask, touched only inside synchronized(this). A value of 1 means the payment
     * method changed, 2 means everything was invalidated, and 0 means nothing is waiting to be
     * bound.
     */
    private long mDirtyFlags;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // 155 is the only variable id this binding accepts, the same id setPaymentMethod passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (155 != variableId) {
            return false;
        }
        setPaymentMethod((RefundableMethod) obj);
        return true;
    }

    public MyCookieRefundMethodItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // sViewsWithIds is null, so views are found by their binding tags alone. Slot 0 is the
        // root, and slots 1 and 2 are the two text views, which makes an array size of 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MyCookieRefundMethodItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1;
        this.layoutMyCookieCancelTypeCash.setTag(null);
        TextView methodNameView = (TextView) objArr[1];
        this.mboundView1 = methodNameView;
        methodNameView.setTag(null);
        TextView amountView = (TextView) objArr[2];
        this.mboundView2 = amountView;
        amountView.setTag(null);
        setRootTag(view);
        // Sets the flags to 2, so the first executeBindings fills both texts even before any
        // payment method is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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

    @Override // com.naver.series.databinding.MyCookieRefundMethodItemBinding
    public void setPaymentMethod(@Nullable RefundableMethod refundableMethod) {
        this.mPaymentMethod = refundableMethod;
        synchronized (this) {
            // ORing keeps a pending invalidate flag alive. For example, 2 | 1 = 3, which still
            // passes the mask in executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String amountText;
        String methodName;
        int amount;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter running during the
            // binding pass marks a fresh rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        RefundableMethod refundableMethod = this.mPaymentMethod;
        // Mask 3 covers both the payment-method flag and the invalidate flag. With flags 1, 2 or 3
        // the result is nonzero and both views are rewritten; with 0 neither is touched.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            if (refundableMethod != null) {
                amount = refundableMethod.getAmount();
                methodName = refundableMethod.getMethodName();
            } else {
                methodName = null;
                // A null method shows no name and formats an amount of 0.
                amount = 0;
            }
            // The amount is boxed as the format argument of
            // R.string.my_cookie_refund_cancel_item_amount, which is resolved with the resources
            // of mboundView2.
            amountText = this.mboundView2.getResources().getString(R.string.my_cookie_refund_cancel_item_amount, Integer.valueOf(amount));
        } else {
            amountText = null;
            methodName = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, methodName);
            TextViewBindingAdapter.setText(this.mboundView2, amountText);
        }
    }
}
