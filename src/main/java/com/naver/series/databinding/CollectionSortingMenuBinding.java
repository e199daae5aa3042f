/*
 * Abstract binding for the sorting-menu layout. It holds the layout's single button, and its
 * static inflate and bind methods produce the concrete binding for that layout. Overloads that
 * take no component fill in the default DataBindingComponent.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CollectionSortingMenuBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSorting;

    /**
     * localFieldCount is the number of observable slots the concrete subclass tracks; the button
     * arrives from the slot array the subclass mapped.
     */
    protected CollectionSortingMenuBinding(Object bindingComponent, View view, int localFieldCount, Button button) {
        super(bindingComponent, view, localFieldCount);
        this.buttonSorting = button;
    }

    @NonNull
    public static CollectionSortingMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the view is not attached and takes no layout params from a
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CollectionSortingMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollectionSortingMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view tree inflated from collection_sorting_menu.
        return (CollectionSortingMenuBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.collection_sorting_menu);
    }

    @Deprecated
    @NonNull
    public static CollectionSortingMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (CollectionSortingMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.collection_sorting_menu, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static CollectionSortingMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the new view is added to viewGroup; with false, viewGroup only
        // supplies layout params.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionSortingMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and no attachment.
        return (CollectionSortingMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.collection_sorting_menu, null, false, bindingComponent);
    }
}
