/*
 * Holds typed references to the three views of the item_my_cookie layout and a nullable cookie
 * count, and offers static inflate and bind entry points for that layout. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated sibling. That sibling
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_my_cookie. The
 * count can only be written through the abstract setCookieCount, so the subclass decides how a new
 * value reaches the text view, and getCookieCount just returns the stored field.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ItemMyCookieBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnMyCookie;

    @NonNull
    public final ImageView imageviewMyCookie;

    @NonNull
    public final TextView textviewMyCookie;

    /**
     * Last value given to setCookieCount. It is null until one is set, and ItemMyCookieBindingImpl
     * shows null as empty text.
     */
    @Bindable
    protected Integer mCookieCount;

    protected ItemMyCookieBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnMyCookie, ImageView imageviewMyCookie, TextView textviewMyCookie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMyCookie = btnMyCookie;
        this.imageviewMyCookie = imageviewMyCookie;
        this.textviewMyCookie = textviewMyCookie;
    }

    public abstract void setCookieCount(@Nullable Integer cookieCount);

    @Nullable
    public Integer getCookieCount() {
        return mCookieCount;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters, as in LayoutInflater.
     */
    @NonNull
    public static ItemMyCookieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static ItemMyCookieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_my_cookie instead of inflating a new one.
     */
    public static ItemMyCookieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyCookieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_cookie, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMyCookieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_cookie, null, false, component);
    }

    @Deprecated
    public static ItemMyCookieBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMyCookieBinding) ViewDataBinding.bind(component, view, R.layout.item_my_cookie);
    }
}
