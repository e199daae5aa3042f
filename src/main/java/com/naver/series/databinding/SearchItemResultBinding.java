/*
 * Declares the binding for one search result row. It has typed fields for the thumbnail, property
 * badge, title and author text views, a nested volume-count binding, and four bindable variables:
 * contents, click handler, highlight text and search category. The setters are abstract; the
 * subclass stores each value, flags which views it affects and schedules a rebind. The static
 * inflate and bind methods create or wrap a view of R.layout.search_item_result.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.constants.ServiceType;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class SearchItemResultBinding extends ViewDataBinding {
    /**
     * Bindable variables are written only through the abstract setters, so the subclass can record
     * which views need rebinding. The getters return the last value set, which is null until a
     * setter runs.
     */
    @Bindable
    protected Contents mContents;
    @Bindable
    protected ItemClickHandler mItemClickHandler;
    /**
     * Binding of the included volume-count layout, held as a child of this binding.
     */
    @NonNull
    public final BindingVolumeCountTerminateViewContentsBinding include3;
    @NonNull
    public final ImageView propertyBadge;
    @Bindable
    protected String mHighlightText;
    @Bindable
    protected ServiceType mSearchCategory;
    @NonNull
    public final RoundImageView thumbnail;

    public ServiceType getSearchCategory() {
        return this.mSearchCategory;
    }

    public ItemClickHandler getItemClickHandler() {
        return this.mItemClickHandler;
    }

    public Contents getContents() {
        return this.mContents;
    }
    @NonNull
    public final HighlightTextView titleName;
    @NonNull
    public final HighlightTextView webContentsAuthorName;

    public abstract void setContents(@Nullable Contents contents);

    public abstract void setHighlightText(@Nullable String str);

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    public abstract void setSearchCategory(@Nullable ServiceType serviceType);

    /**
     * setContainedBinding is given the field, so include3 must be assigned before the call.
     */
    protected SearchItemResultBinding(Object obj, View view, int i, BindingVolumeCountTerminateViewContentsBinding bindingVolumeCountTerminateViewContentsBinding, ImageView imageView, RoundImageView roundImageView, HighlightTextView highlightTextView, HighlightTextView highlightTextView2) {
        super(obj, view, i);
        this.include3 = bindingVolumeCountTerminateViewContentsBinding;
        setContainedBinding(this.include3);
        this.propertyBadge = imageView;
        this.thumbnail = roundImageView;
        this.titleName = highlightTextView;
        this.webContentsAuthorName = highlightTextView2;
    }

    @Nullable
    public String getHighlightText() {
        return this.mHighlightText;
    }

    @NonNull
    public static SearchItemResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SearchItemResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_item_result, viewGroup, z, obj);
    }

    @NonNull
    public static SearchItemResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchItemResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the XML root's layout params are not applied until the
        // view is added to a container.
        return (SearchItemResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_item_result, null, false, obj);
    }

    public static SearchItemResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchItemResultBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast only holds for a view inflated from search_item_result.
        return (SearchItemResultBinding) bind(obj, view, R.layout.search_item_result);
    }
}
