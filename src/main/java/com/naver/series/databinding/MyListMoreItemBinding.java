/*
 * Exposes the one TextView of the list "more" item layout as a public field, with no bindable
 * variables. Instances come from the static bind and inflate overloads, each ending in
 * ViewDataBinding.bind or inflateInternal with R.layout.my_list_more_item. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class MyListMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewMyMore;

    protected MyListMoreItemBinding(Object obj, View view, int i, TextView textviewMyMore) {
        super(obj, view, i);
        this.textviewMyMore = textviewMyMore;
    }

    public static MyListMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyListMoreItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from this layout.
        return (MyListMoreItemBinding) ViewDataBinding.bind(obj, view, R.layout.my_list_more_item);
    }

    @NonNull
    public static MyListMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent controls whether the root is added to viewGroup; the binding is returned
        // either way.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyListMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyListMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (MyListMoreItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_list_more_item, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MyListMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the root is not attached to anything.
        return (MyListMoreItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_list_more_item, null, false, obj);
    }
}
