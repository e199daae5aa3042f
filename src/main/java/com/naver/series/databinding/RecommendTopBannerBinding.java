/*
 * Declares the four views of the recommend top banner layout (a more-button image, a Flow helper,
 * an indicator layout and the benefit list) as public final fields. It also offers static entry
 * points that inflate that layout or bind an existing view of it. A concrete subclass resolves the
 * views and passes them to the constructor.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.TopBannerIndicatorLayout;

public abstract class RecommendTopBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView benefitBannerMore;

    @NonNull
    public final Flow indicatorFlow;

    @NonNull
    public final TopBannerIndicatorLayout indicatorLayout;

    @NonNull
    public final RecyclerView topBenefitList;

    /**
     * The subclass passes the views it found; the fields are final and set only here, so they stay
     * fixed for the life of the binding.
     */
    protected RecommendTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView benefitBannerMore, Flow indicatorFlow, TopBannerIndicatorLayout indicatorLayout, RecyclerView topBenefitList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitBannerMore = benefitBannerMore;
        this.indicatorFlow = indicatorFlow;
        this.indicatorLayout = indicatorLayout;
        this.topBenefitList = topBenefitList;
    }

    @NonNull
    public static RecommendTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component, if one has been set, and inflates without a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object unused) {
        // With a null parent and no attaching, the caller is responsible for adding the returned
        // root to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_top_banner, null, false, unused);
    }

    @NonNull
    public static RecommendTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        // Same as the no-parent form but lets the caller supply a parent and choose whether to
        // attach to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object unused) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_top_banner, root, attachToRoot, unused);
    }

    public static RecommendTopBannerBinding bind(@NonNull View view) {
        // Uses the default component, so callers only need the view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendTopBannerBinding bind(@NonNull View view, @Nullable Object unused) {
        // The layout id tells the framework which binding type to create for a view inflated from
        // recommend_top_banner; the result is cast to this type.
        return (RecommendTopBannerBinding) ViewDataBinding.bind(unused, view, R.layout.recommend_top_banner);
    }

}
