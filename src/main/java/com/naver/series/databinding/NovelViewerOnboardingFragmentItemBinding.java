/*
 * Declares the binding for the onboarding item layout, which exposes a single ImageView and binds
 * no variables. Each inflate and bind overload resolves to the data-binding library with this
 * layout's resource id. The overloads without a component pass DataBindingUtil's default
 * component, and the concrete subclass fills in the image view.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class NovelViewerOnboardingFragmentItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * The subclass passes in the view it found while mapping the layout, and this constructor
     * keeps it as imageView.
     */
    protected NovelViewerOnboardingFragmentItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Each convenience overload supplies DataBindingUtil.getDefaultComponent() and defers to the
     * matching deprecated overload below.
     */
    @NonNull
    public static NovelViewerOnboardingFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NovelViewerOnboardingFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NovelViewerOnboardingFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static NovelViewerOnboardingFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates novel_viewer_onboarding_fragment_item and returns its binding,
        // which is cast to this type. attachToRoot decides whether the view is added to root.
        return (NovelViewerOnboardingFragmentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_viewer_onboarding_fragment_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static NovelViewerOnboardingFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NovelViewerOnboardingFragmentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_viewer_onboarding_fragment_item, null, false, component);
    }
    @Deprecated
    public static NovelViewerOnboardingFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout rather than inflating a new one.
        return (NovelViewerOnboardingFragmentItemBinding)ViewDataBinding.bind(component, view, R.layout.novel_viewer_onboarding_fragment_item);
    }

}
