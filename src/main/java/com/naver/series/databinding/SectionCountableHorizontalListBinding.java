/*
 * Exposes the parts of the section_countable_horizontal_list layout: a section title, a
 * RecyclerView, and an indicator that is held as its own CommonPartialIndicatorBinding rather than
 * as a plain view. Instances come from inflate, which builds the layout, or from bind, which wraps
 * a root that is already inflated. Overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated versions, and those versions call ViewDataBinding and cast
 * the result.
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

public abstract class SectionCountableHorizontalListBinding extends ViewDataBinding {
    /**
     * Typed as another binding class, not a View, so callers reach the indicator through that
     * binding instead of through a view reference.
     */
    @NonNull
    public final CommonPartialIndicatorBinding partialIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView sectionTitle;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields. The three parts are
     * stored exactly as given.
     */
    protected SectionCountableHorizontalListBinding(Object obj, View view, int i, CommonPartialIndicatorBinding commonPartialIndicatorBinding, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.partialIndicator = commonPartialIndicatorBinding;
        this.recyclerView = recyclerView;
        this.sectionTitle = textView;
    }

    public static SectionCountableHorizontalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionCountableHorizontalListBinding bind(@NonNull View view, @Nullable Object obj) {
        // Only wraps an existing root; unlike inflate, it creates no views.
        return (SectionCountableHorizontalListBinding) ViewDataBinding.bind(obj, view, R.layout.section_countable_horizontal_list);
    }

    @NonNull
    public static SectionCountableHorizontalListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionCountableHorizontalListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SectionCountableHorizontalListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_countable_horizontal_list, null, false, obj);
    }

    @NonNull
    public static SectionCountableHorizontalListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionCountableHorizontalListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the root is added to viewGroup. When z is false, viewGroup only supplies
        // layout params.
        return (SectionCountableHorizontalListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_countable_horizontal_list, viewGroup, z, obj);
    }
}
