/*
 * Typed binding for the end_contents_activity layout, which exposes a single FrameLayout named
 * fragmentContainer and declares no bindable variables. Callers obtain it through the static bind
 * and inflate methods. These pass this layout's id to ViewDataBinding and supply the default
 * component when none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class EndContentsActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Has no data fields to set up. The only view, at index 0, is stored for callers to use
     * directly.
     */
    protected EndContentsActivityBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = frameLayout;
    }

    /**
     * Wraps an existing view inflated from this layout. The deprecated overload also takes an
     * explicit component.
     */
    public static EndContentsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EndContentsActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndContentsActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        return (EndContentsActivityBinding) ViewDataBinding.bind(obj, view, R.layout.end_contents_activity);
    }

    @Deprecated
    @NonNull
    public static EndContentsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and no attaching, so the caller adds the root itself, for
        // example through setContentView.
        return (EndContentsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_contents_activity, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static EndContentsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (EndContentsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_contents_activity, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static EndContentsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The public inflate path with a parent; the default component fills the last argument.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
