/*
 * Declares the binding for the my_purchase_item_payment_method layout: a title view, a bindable
 * purchase method, and static helpers that inflate the layout or bind an existing view through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that take one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.model.MultiPurchaseMethod;

public abstract class MyPurchaseItemPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;

    /**
     * Returned by getPurchaseMethod. The subclass setter assigns it and triggers the rebind.
     */
    @Bindable
    protected MultiPurchaseMethod mPurchaseMethod;


    protected MyPurchaseItemPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setPurchaseMethod(@Nullable com.naver.series.my.model.MultiPurchaseMethod purchaseMethod);
    @Nullable
    public com.naver.series.my.model.MultiPurchaseMethod getPurchaseMethod() {
        return mPurchaseMethod;
    }

    /**
     * Inflates the layout with root as parent and attaches it only when attachToRoot is true; root
     * may be null.
     */
    @NonNull
    public static MyPurchaseItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyPurchaseItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyPurchaseItemPaymentMethodBinding>inflateInternal(inflater, R.layout.my_purchase_item_payment_method, root, attachToRoot, component);
    }
    @NonNull
    public static MyPurchaseItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a parent itself.
     */
    @Deprecated
    @NonNull
    public static MyPurchaseItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyPurchaseItemPaymentMethodBinding>inflateInternal(inflater, R.layout.my_purchase_item_payment_method, null, false, component);
    }
    public static MyPurchaseItemPaymentMethodBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view having been inflated from this layout, because
     * ViewDataBinding.bind picks the binding class by layout id.
     */
    @Deprecated
    public static MyPurchaseItemPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyPurchaseItemPaymentMethodBinding)bind(component, view, R.layout.my_purchase_item_payment_method);
    }
}
