/*
 * Declares the view fields and two bindable values, a Discount and a volume unit name, for the
 * cookie discount layout, along with static inflate and bind entry points. The setters are
 * abstract; LayoutViewerEndViewCookieDiscountBindingImpl implements them by storing into mDiscount
 * and mVolumeUnitName, which the getters here return. Every inflate and bind overload ends in
 * ViewDataBinding with the layout_viewer_end_view_cookie_discount layout and casts the result to
 * this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.model.Discount;

public abstract class LayoutViewerEndViewCookieDiscountBinding extends ViewDataBinding {

    @Bindable
    protected Discount mDiscount;

    @Bindable
    protected String mVolumeUnitName;

    @NonNull
    public final ImageView iconCookie;

    @NonNull
    public final ImageView iconMore;

    @NonNull
    public final TextView titleDiscount1;

    @NonNull
    public final TextView titleDiscount2;

    /**
     * The local field count passes straight to ViewDataBinding; subclasses supply the four views
     * already taken from the inflated layout.
     */
    protected LayoutViewerEndViewCookieDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconCookie
        , ImageView iconMore
        , TextView titleDiscount1
        , TextView titleDiscount2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCookie = iconCookie;
        this.iconMore = iconMore;
        this.titleDiscount1 = titleDiscount1;
        this.titleDiscount2 = titleDiscount2;
    }

    public abstract void setDiscount(@Nullable Discount discount);

    @Nullable
    public Discount getDiscount() {
        // Returns the last value given to setDiscount, or null before any call.
        return mDiscount;
    }

    public abstract void setVolumeUnitName(@Nullable String volumeUnitName);

    @Nullable
    public String getVolumeUnitName() {
        return mVolumeUnitName;
    }

    /**
     * Uses the default binding component, so callers need no component of their own.
     */
    @NonNull
    public static LayoutViewerEndViewCookieDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerEndViewCookieDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewCookieDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutViewerEndViewCookieDiscountBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_viewer_end_view_cookie_discount, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewCookieDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutViewerEndViewCookieDiscountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_viewer_end_view_cookie_discount, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static LayoutViewerEndViewCookieDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewerEndViewCookieDiscountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutViewerEndViewCookieDiscountBinding)bind(bindingComponent, view, R.layout.layout_viewer_end_view_cookie_discount);
    }
}
