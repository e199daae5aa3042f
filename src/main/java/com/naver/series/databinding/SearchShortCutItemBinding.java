/*
 * Binds the search shortcut row layout and exposes its arrow ImageView and title TextView as
 * public final fields, set once in the constructor. Static bind and inflate overloads pair a view
 * or inflater with R.layout.search_short_cut_item and cast the result. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding. The layout has no variables, so callers set the title text and arrow state on
 * these views themselves.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class SearchShortCutItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView shortCutTitle;

    /**
     * The parameter order is image first, then text; the implementation passes its mapped views in
     * that order.
     */
    protected SearchShortCutItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.arrow = imageView;
        this.shortCutTitle = textView;
    }

    public static SearchShortCutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchShortCutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchShortCutItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id picks the binding class to create, which is why the cast to this type
        // holds.
        return (SearchShortCutItemBinding) ViewDataBinding.bind(obj, view, R.layout.search_short_cut_item);
    }

    @Deprecated
    @NonNull
    public static SearchShortCutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup; with false the parent only
        // supplies layout params.
        return (SearchShortCutItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_short_cut_item, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static SearchShortCutItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchShortCutItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false leaves the inflated root detached.
        return (SearchShortCutItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_short_cut_item, null, false, obj);
    }
}
