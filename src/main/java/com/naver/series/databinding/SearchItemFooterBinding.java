/*
 * Gives typed access to the search-item footer layout through static bind and inflate overloads.
 * Each overload hands a view or an inflater to ViewDataBinding together with
 * R.layout.search_item_footer and casts the result to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which make the ViewDataBinding call. The class declares no views or variables, so callers only
 * get the root view and the binding lifecycle.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class SearchItemFooterBinding extends ViewDataBinding {

    protected SearchItemFooterBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static SearchItemFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchItemFooterBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id passed here decides which binding class is created, which is what makes
        // the cast to this type hold.
        return (SearchItemFooterBinding) ViewDataBinding.bind(obj, view, R.layout.search_item_footer);
    }

    @Deprecated
    @NonNull
    public static SearchItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the inflated root is added to viewGroup; with false the parent
        // only supplies layout params.
        return (SearchItemFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_item_footer, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static SearchItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false means the root is not added to any view group
        // and gets no layout params from a parent.
        return (SearchItemFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_item_footer, null, false, obj);
    }
}
