/*
 * Typed binding for the end_bundle_volume_list_item layout. It exposes the thumbnail
 * RoundImageView and its ConstraintLayout container as final fields and holds one bindable
 * BundleVolumeModel. The static bind and inflate methods hand this layout's id to ViewDataBinding.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the views from the model when the bindings run.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.end.model.BundleVolumeModel;

public abstract class EndBundleVolumeListItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView bundleListThumbnail;
    @NonNull
    public final ConstraintLayout bundleListThumbnailContainer;

    /**
     * May be null. The implementation then passes null for both the image URL and the name text.
     */
    @Bindable
    protected BundleVolumeModel volumeModel;

    /**
     * The subclass supplies these views from the mapped bindings array: the thumbnail from index 1
     * and the container from index 0.
     */
    protected EndBundleVolumeListItemBinding(Object obj, View view, int localFieldCount, RoundImageView roundImageView, ConstraintLayout constraintLayout) {
        super(obj, view, localFieldCount);
        this.bundleListThumbnail = roundImageView;
        this.bundleListThumbnailContainer = constraintLayout;
    }

    /**
     * Wraps an already inflated view of this layout. Use the inflate methods to create a new one.
     */
    public static EndBundleVolumeListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EndBundleVolumeListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BundleVolumeModel getVolumeModel() {
        return this.volumeModel;
    }

    /**
     * Implementations store the model and schedule a rebind. The views update on the next bindings
     * pass, not during this call.
     */
    public abstract void setVolumeModel(@Nullable BundleVolumeModel bundleVolumeModel);

    @Deprecated
    public static EndBundleVolumeListItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (EndBundleVolumeListItemBinding) ViewDataBinding.bind(obj, view, R.layout.end_bundle_volume_list_item);
    }

    @Deprecated
    @NonNull
    public static EndBundleVolumeListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent and without attaching, so the caller decides where the root
        // goes.
        return (EndBundleVolumeListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_bundle_volume_list_item, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static EndBundleVolumeListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (EndBundleVolumeListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_bundle_volume_list_item, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static EndBundleVolumeListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
