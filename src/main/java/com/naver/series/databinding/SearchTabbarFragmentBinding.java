/*
 * Holds typed references to the views of the search_tabbar_fragment layout: a result container, a
 * tab bar with two tab items, and a pager. A caller gets an instance in one of two ways: it
 * inflates the layout through an inflate overload, or it wraps an already inflated root with bind.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * hands off to its deprecated twin. That twin does the work through ViewDataBinding and casts the
 * result to this type. The fields are final and set only in the constructor, so they stay fixed
 * for the life of the binding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

public abstract class SearchTabbarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerSearchResult;

    @NonNull
    public final ViewPager searchFragmentPager;

    @NonNull
    public final TabItem searchTabComic;

    @NonNull
    public final TabItem searchTabNovel;

    @NonNull
    public final TabLayout searchTabs;

    /**
     * The int goes to ViewDataBinding as its count of observed local fields. The remaining
     * arguments land one-to-one in the fields, in the order the subclass pulls them from its
     * bindings array.
     */
    protected SearchTabbarFragmentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ViewPager viewPager, TabItem tabItem, TabItem tabItem2, TabLayout tabLayout) {
        super(obj, view, i);
        this.containerSearchResult = constraintLayout;
        this.searchFragmentPager = viewPager;
        this.searchTabComic = tabItem;
        this.searchTabNovel = tabItem2;
        this.searchTabs = tabLayout;
    }

    public static SearchTabbarFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchTabbarFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SearchTabbarFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.search_tabbar_fragment);
    }

    @NonNull
    public static SearchTabbarFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchTabbarFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and attachToParent false, so the root takes no layout params
        // from a container and the caller must add it to one.
        return (SearchTabbarFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_tabbar_fragment, null, false, obj);
    }

    @NonNull
    public static SearchTabbarFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchTabbarFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the inflated root is added to viewGroup. When z is false, viewGroup, if
        // present, only supplies layout params.
        return (SearchTabbarFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_tabbar_fragment, viewGroup, z, obj);
    }
}
