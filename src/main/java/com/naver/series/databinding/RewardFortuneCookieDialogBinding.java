/*
 * Declares the typed binding for reward_fortune_cookie_dialog. It exposes the layout's
 * ConstraintLayout root and a WebView as final fields and has no bindable variables. The inflate
 * and bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the component defaults through DataBindingUtil. Nothing here loads content
 * into fortuneCookieWebview.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class RewardFortuneCookieDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout fortuneCookiePopupLayout;
    @NonNull
    public final WebView fortuneCookieWebview;

    /**
     * Stores the two views that the subclass has located in the inflated layout.
     */
    protected RewardFortuneCookieDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout fortuneCookiePopupLayout, WebView fortuneCookieWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fortuneCookiePopupLayout = fortuneCookiePopupLayout;
        this.fortuneCookieWebview = fortuneCookieWebview;
    }

    @Deprecated
    @NonNull
    public static RewardFortuneCookieDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RewardFortuneCookieDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reward_fortune_cookie_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static RewardFortuneCookieDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the dialog root is added to root immediately; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardFortuneCookieDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardFortuneCookieDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (RewardFortuneCookieDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reward_fortune_cookie_dialog, null, false, component);
    }

    @Deprecated
    public static RewardFortuneCookieDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated reward_fortune_cookie_dialog layout.
        return (RewardFortuneCookieDialogBinding) ViewDataBinding.bind(component, view, R.layout.reward_fortune_cookie_dialog);
    }

    public static RewardFortuneCookieDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
