/*
 * Gives typed access to the three child views of the recommend_top_banner_item layout: a
 * ConstraintLayout, an IndicatorLayout and a RecyclerView. The static inflate methods build the
 * view tree and return its binding, and bind wraps a view that is already inflated. Every overload
 * ends in ViewDataBinding with the layout id, and the result is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.IndicatorLayout;

public abstract class RecommendTopBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout benefitBannerMore;
    @NonNull
    public final IndicatorLayout indicatorLayout;
    @NonNull
    public final RecyclerView topBenefitList;

    /**
     * Receives child views that the subclass has already looked up. The int goes unchanged to
     * ViewDataBinding, and the final fields stay fixed for the life of the binding.
     */
    protected RecommendTopBannerItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, IndicatorLayout indicatorLayout2, RecyclerView recyclerView) {
        super(obj, view, i);
        this.benefitBannerMore = constraintLayout;
        this.indicatorLayout = indicatorLayout2;
        this.topBenefitList = recyclerView;
    }

    @NonNull
    public static RecommendTopBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendTopBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates R.layout.recommend_top_banner_item and casts the result, which relies on that
        // layout id resolving to an implementation of this type.
        return (RecommendTopBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recommend_top_banner_item, viewGroup, z, obj);
    }

    @NonNull
    public static RecommendTopBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendTopBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, the layout params of the XML root are not applied until the caller adds
        // the view to a container.
        return (RecommendTopBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recommend_top_banner_item, null, false, obj);
    }

    public static RecommendTopBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendTopBannerItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast only holds for a view inflated from recommend_top_banner_item.
        return (RecommendTopBannerItemBinding) bind(obj, view, R.layout.recommend_top_banner_item);
    }
}
