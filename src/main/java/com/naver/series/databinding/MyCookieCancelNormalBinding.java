/*
 * Declares the abstract binding for the my_cookie_cancel_normal layout. It exposes the
 * layoutMyCookieCancelTypeCookie view, holds a bindable CookieCancelValidation item that
 * subclasses set through setItem, and offers static inflate and bind factories. Each factory goes
 * through ViewDataBinding.inflateInternal or bind with that layout id, uses DataBindingUtil's
 * default component when none is given, and casts the result to this type.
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
import com.naver.series.my.cookie.model.CookieCancelValidation;

public abstract class MyCookieCancelNormalBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutMyCookieCancelTypeCookie;
    /**
     * Written by subclass setItem implementations. getItem returns it as it is, and it may be
     * null.
     */
    @Bindable
    protected CookieCancelValidation mItem;

    protected MyCookieCancelNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutMyCookieCancelTypeCookie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMyCookieCancelTypeCookie = layoutMyCookieCancelTypeCookie;
    }
    public abstract void setItem(@Nullable CookieCancelValidation item);

    @Nullable
    public CookieCancelValidation getItem() {
        return mItem;
    }

    @NonNull
    public static MyCookieCancelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCookieCancelNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyCookieCancelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root view detached.
        return (MyCookieCancelNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_cancel_normal, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MyCookieCancelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MyCookieCancelNormalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_cookie_cancel_normal, root, attachToRoot, bindingComponent);
    }
    public static MyCookieCancelNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyCookieCancelNormalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of a my_cookie_cancel_normal layout for this cast to succeed.
        return (MyCookieCancelNormalBinding)bind(bindingComponent, view, R.layout.my_cookie_cancel_normal);
    }
}
