/*
 * Exposes the two TextViews of the cookie table index layout as public fields; the class declares
 * no bindable variables, so callers set the texts directly. The static bind and inflate overloads
 * all resolve to ViewDataBinding.bind or inflateInternal with R.layout.my_cookie_table_index_item.
 * Those without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class MyCookieTableIndexItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewMyCookieAmount;
    @NonNull
    public final TextView textviewMyCookieList;

    /**
     * The parameter order is the amount view first, then the list view. The subclass passes the
     * views from its mapped array in that order.
     */
    protected MyCookieTableIndexItemBinding(Object obj, View view, int i, TextView textviewMyCookieAmount, TextView textviewMyCookieList) {
        super(obj, view, i);
        this.textviewMyCookieAmount = textviewMyCookieAmount;
        this.textviewMyCookieList = textviewMyCookieList;
    }

    public static MyCookieTableIndexItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCookieTableIndexItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return (MyCookieTableIndexItemBinding) ViewDataBinding.bind(obj, view, R.layout.my_cookie_table_index_item);
    }

    @NonNull
    public static MyCookieTableIndexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to viewGroup; the binding is
        // returned either way.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyCookieTableIndexItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCookieTableIndexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (MyCookieTableIndexItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_cookie_table_index_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MyCookieTableIndexItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root is created detached.
        return (MyCookieTableIndexItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_cookie_table_index_item, null, false, obj);
    }
}
