/*
 * Declares the abstract binding for the my_cookie_charge_list_header_item layout. It exposes the
 * included header layout as its own MyCookieListHeaderItemBinding and a checkboxOnlyFree CheckBox,
 * and holds a bindable CookieChargeHistoryViewModel that subclasses set through setViewModel. The
 * static inflate and bind factories go through ViewDataBinding.inflateInternal or bind with this
 * layout id, default to DataBindingUtil's default component, and cast the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.cookie.charge.CookieChargeHistoryViewModel;

public abstract class MyCookieChargeListHeaderItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The included layout has its own binding object, so its views are reached through
     * chargeLayout.
     */
    @NonNull
    public final MyCookieListHeaderItemBinding chargeLayout;
    @NonNull
    public final android.widget.CheckBox checkboxOnlyFree;
    /**
     * Set by subclass setViewModel. getViewModel returns it as it is, and it may be null before
     * one is assigned.
     */
    @Bindable
    protected CookieChargeHistoryViewModel mViewModel;

    protected MyCookieChargeListHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyCookieListHeaderItemBinding chargeLayout
        , android.widget.CheckBox checkboxOnlyFree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeLayout = chargeLayout;
        this.checkboxOnlyFree = checkboxOnlyFree;
    }
    public abstract void setViewModel(@Nullable CookieChargeHistoryViewModel viewModel);

    @Nullable
    public CookieChargeHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MyCookieChargeListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCookieChargeListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyCookieChargeListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root detached.
        return (MyCookieChargeListHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_charge_list_header_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MyCookieChargeListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MyCookieChargeListHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_charge_list_header_item, root, attachToRoot, bindingComponent);
    }
    public static MyCookieChargeListHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyCookieChargeListHeaderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of this layout for the cast to succeed.
        return (MyCookieChargeListHeaderItemBinding)bind(bindingComponent, view, R.layout.my_cookie_charge_list_header_item);
    }
}
