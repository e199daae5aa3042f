/*
 * Declares the typed binding for the bundle cancel screen. It holds five view references, one of
 * them the nested binding of the included cancel-bundle layout, and two bindable variables: the
 * validation item and a list of usage messages. The getters return the protected fields, so a
 * setter implementation has to write them for the getters to reflect it. The static factories bind
 * an existing view or inflate the layout; overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.cookie.model.BundleCancelValidation;

import java.util.List;

public abstract class MyBundleCancelActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonCancel;
    @NonNull
    public final TextView buttonConfirm;
    @NonNull
    public final MyCookieCancelBundleBinding layoutCancelBundle;
    @NonNull
    public final TextView textviewMyCookieCancelFooterTitle;
    @NonNull
    public final Toolbar toolbarMyTicket;
    @Bindable
    protected BundleCancelValidation item;
    @Bindable
    protected List<String> usageInfoMessages;

    /**
     * layoutCancelBundle is the child binding of the included layout. The subclass has already
     * created it during mapBindings before this constructor runs.
     */
    protected MyBundleCancelActivityBinding(Object obj, View view, int i, TextView textView, TextView textView2, MyCookieCancelBundleBinding myCookieCancelBundleBinding, TextView textView3, Toolbar toolbar) {
        super(obj, view, i);
        this.buttonCancel = textView;
        this.buttonConfirm = textView2;
        this.layoutCancelBundle = myCookieCancelBundleBinding;
        this.textviewMyCookieCancelFooterTitle = textView3;
        this.toolbarMyTicket = toolbar;
    }

    public static MyBundleCancelActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyBundleCancelActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        return (MyBundleCancelActivityBinding) ViewDataBinding.bind(obj, view, R.layout.my_bundle_cancel_activity);
    }

    @NonNull
    public static MyBundleCancelActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyBundleCancelActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyBundleCancelActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent and without attaching, so the caller adds the returned root
        // view.
        return (MyBundleCancelActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_bundle_cancel_activity, null, false, obj);
    }

    @Nullable
    public BundleCancelValidation getItem() {
        return this.item;
    }

    @Nullable
    public List<String> getUsageInfoMessages() {
        return this.usageInfoMessages;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind; a null value is
     * stored as is.
     */
    public abstract void setItem(@Nullable BundleCancelValidation bundleCancelValidation);

    public abstract void setUsageInfoMessages(@Nullable List<String> list);

    @NonNull
    @Deprecated
    public static MyBundleCancelActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MyBundleCancelActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_bundle_cancel_activity, viewGroup, z, obj);
    }
}
