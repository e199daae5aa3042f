/*
 * Declares the binding for a search result row with a header, with four @Bindable variables:
 * contents, the text to highlight, a click handler and the search category. The setters are
 * abstract so the implementation can record which value changed and schedule a rebind. The getters
 * only return the stored fields, which are null until set. Static bind and inflate overloads tie a
 * view or inflater to R.layout.search_item_result_with_header. The forms without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.data.model.contents.ContentsVO;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.common.ItemClickHandler;

public abstract class SearchItemResultWithHeaderBinding extends ViewDataBinding {
    @Bindable
    protected ContentsVO contents;
    @Bindable
    protected String highlightText;
    @Bindable
    protected ItemClickHandler itemClickHandler;
    @Bindable
    protected ServiceType searchCategory;

    /**
     * A setter call does not touch any view; the new value reaches the views on the next binding
     * pass.
     */
    public abstract void setContents(@Nullable ContentsVO contentsVO);

    public abstract void setHighlightText(@Nullable String str);

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    public abstract void setSearchCategory(@Nullable ServiceType serviceType);

    protected SearchItemResultWithHeaderBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static SearchItemResultWithHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemResultWithHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ContentsVO getContents() {
        return this.contents;
    }

    @Nullable
    public String getHighlightText() {
        return this.highlightText;
    }

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return this.itemClickHandler;
    }

    @Nullable
    public ServiceType getSearchCategory() {
        return this.searchCategory;
    }

    @Deprecated
    public static SearchItemResultWithHeaderBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id chooses the binding class, which is what lets the cast to this abstract
        // type hold.
        return (SearchItemResultWithHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.search_item_result_with_header);
    }

    @Deprecated
    @NonNull
    public static SearchItemResultWithHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the inflated root is added to viewGroup; with false the parent
        // only supplies layout params.
        return (SearchItemResultWithHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_item_result_with_header, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static SearchItemResultWithHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemResultWithHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false leaves the root detached and without layout
        // params from a parent.
        return (SearchItemResultWithHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_item_result_with_header, null, false, obj);
    }
}
