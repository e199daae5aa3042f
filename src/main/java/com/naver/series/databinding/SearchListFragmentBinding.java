/*
 * Binds the search list screen layout and exposes its RecyclerView as a public final field, set
 * once in the constructor. Static bind and inflate overloads pair a view or inflater with
 * R.layout.search_list_fragment and cast the result. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding. The
 * layout has no variables, so the binding serves as typed access to the list view.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class SearchListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView searchRecyclerview;

    protected SearchListFragmentBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        // Assigned here only, so the field refers to one RecyclerView for the binding's whole
        // life.
        this.searchRecyclerview = recyclerView;
    }

    public static SearchListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchListFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id picks the binding class to create, which is why the cast to this type
        // holds.
        return (SearchListFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.search_list_fragment);
    }

    @Deprecated
    @NonNull
    public static SearchListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup; with false the parent only
        // supplies layout params.
        return (SearchListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_list_fragment, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static SearchListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchListFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false leaves the inflated root detached.
        return (SearchListFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_list_fragment, null, false, obj);
    }
}
