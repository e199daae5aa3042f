/*
 * Binds the search shortcut section layout and exposes its title TextView and the RecyclerView
 * that lists the section's entries as public final fields. Static bind and inflate overloads pair
 * a view or inflater with R.layout.search_short_cut_section and cast the result to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding. The layout has no variables, so callers fill the title and list
 * through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class SearchShortCutSectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView title;

    /**
     * The parameter order is list first, then title; the implementation passes its mapped views in
     * that order.
     */
    protected SearchShortCutSectionBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.recyclerview = recyclerView;
        this.title = textView;
    }

    public static SearchShortCutSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchShortCutSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchShortCutSectionBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id picks the binding class to create, which is why the cast to this type
        // holds.
        return (SearchShortCutSectionBinding) ViewDataBinding.bind(obj, view, R.layout.search_short_cut_section);
    }

    @Deprecated
    @NonNull
    public static SearchShortCutSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup; with false the parent only
        // supplies layout params.
        return (SearchShortCutSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_short_cut_section, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static SearchShortCutSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchShortCutSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false leaves the inflated root detached.
        return (SearchShortCutSectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_short_cut_section, null, false, obj);
    }
}
