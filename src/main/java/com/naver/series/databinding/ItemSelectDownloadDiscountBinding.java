/*
 * Gives typed access to the item_select_download_discount layout, exposing its one TextView. It
 * holds two nullable variables, a Discount and a unit string. Static inflate and bind methods
 * create or attach a binding for that layout. Each overload without a component forwards
 * DataBindingUtil's default component to its deprecated sibling. That sibling calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_select_download_discount. Both variables are written only through abstract
 * setters, so how they reach the text view is left to a subclass; the getters just return the
 * stored fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.model.Discount;

public abstract class ItemSelectDownloadDiscountBinding extends ViewDataBinding {

    @NonNull
    public final TextView textItemDiscount;

    /**
     * Last value given to setDiscount; it is null until one is set.
     */
    @Bindable
    protected Discount mDiscount;

    /**
     * Last value given to setUnit. It is set separately from the discount, so either may be null
     * while the other is present.
     */
    @Bindable
    protected String mUnit;

    /**
     * The text view is resolved before construction and kept final, so it stays the same for the
     * binding's life.
     */
    protected ItemSelectDownloadDiscountBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textItemDiscount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textItemDiscount = textItemDiscount;
    }

    public abstract void setDiscount(@Nullable Discount discount);

    @Nullable
    public Discount getDiscount() {
        return mDiscount;
    }

    public abstract void setUnit(@Nullable String unit);

    @Nullable
    public String getUnit() {
        return mUnit;
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemSelectDownloadDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is not attached.
     */
    @NonNull
    public static ItemSelectDownloadDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_select_download_discount.
     */
    public static ItemSelectDownloadDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectDownloadDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_select_download_discount, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSelectDownloadDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_select_download_discount, null, false,
                component);
    }

    @Deprecated
    public static ItemSelectDownloadDiscountBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemSelectDownloadDiscountBinding) ViewDataBinding.bind(component, view, R.layout.item_select_download_discount);
    }
}
