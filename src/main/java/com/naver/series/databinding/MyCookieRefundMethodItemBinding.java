/*
 * Gives typed access to the refund-method item layout: a root ConstraintLayout field and one
 * bindable RefundableMethod, whose setter is left to a subclass that writes it into the views.
 * Instances come from the static bind and inflate methods, which all end in ViewDataBinding.bind
 * or inflateInternal with R.layout.my_cookie_refund_method_item. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.cookie.model.RefundableMethod;

public abstract class MyCookieRefundMethodItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutMyCookieCancelTypeCash;
    @Bindable
    protected RefundableMethod mPaymentMethod;

    protected MyCookieRefundMethodItemBinding(Object obj, View view, int i, ConstraintLayout layoutMyCookieCancelTypeCash) {
        super(obj, view, i);
        this.layoutMyCookieCancelTypeCash = layoutMyCookieCancelTypeCash;
    }

    @Nullable
    public RefundableMethod getPaymentMethod() {
        return this.mPaymentMethod;
    }

    /**
     * An implementation has to store the value in mPaymentMethod for getPaymentMethod to return
     * it, and has to schedule a rebind for the views to change.
     */
    public abstract void setPaymentMethod(@Nullable RefundableMethod refundableMethod);

    public static MyCookieRefundMethodItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCookieRefundMethodItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from this layout instead of inflating a new one; the
        // layout id tells ViewDataBinding which binding to create for it.
        return (MyCookieRefundMethodItemBinding) ViewDataBinding.bind(obj, view, R.layout.my_cookie_refund_method_item);
    }

    @NonNull
    public static MyCookieRefundMethodItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCookieRefundMethodItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCookieRefundMethodItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (MyCookieRefundMethodItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_cookie_refund_method_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MyCookieRefundMethodItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and attachToParent false, so the returned root is not added to
        // any view group.
        return (MyCookieRefundMethodItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_cookie_refund_method_item, null, false, obj);
    }
}
