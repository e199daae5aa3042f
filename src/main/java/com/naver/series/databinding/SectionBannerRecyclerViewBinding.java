/*
 * Gives typed access to three views of the section_banner_recycler_view layout: a background view,
 * a cover view, and a RecyclerView for banners. Instances come from inflate, which builds the
 * layout, or from bind, which wraps a root that is already inflated. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to their deprecated
 * counterparts. Those counterparts cast the ViewDataBinding result to this type.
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

public abstract class SectionBannerRecyclerViewBinding extends ViewDataBinding {
    @NonNull
    public final View bannerBackgroundCover;

    @NonNull
    public final View bannerBackgroundView;

    @NonNull
    public final RecyclerView bannerRecycler;

    /**
     * view2 and view3 are both plain Views, so their order is not checked by the compiler. The
     * subclass passes bindings[2] as view2, which becomes the cover, and bindings[1] as view3,
     * which becomes the background. Swapping them still compiles but mixes up the fields.
     */
    protected SectionBannerRecyclerViewBinding(Object obj, View view, int i, View view2, View view3, RecyclerView recyclerView) {
        super(obj, view, i);
        this.bannerBackgroundCover = view2;
        this.bannerBackgroundView = view3;
        this.bannerRecycler = recyclerView;
    }

    public static SectionBannerRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionBannerRecyclerViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SectionBannerRecyclerViewBinding) ViewDataBinding.bind(obj, view, R.layout.section_banner_recycler_view);
    }

    @NonNull
    public static SectionBannerRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionBannerRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attachToParent is false, so the root comes back detached and
        // without layout params from any container.
        return (SectionBannerRecyclerViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_banner_recycler_view, null, false, obj);
    }

    @NonNull
    public static SectionBannerRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionBannerRecyclerViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // If z is true, the inflated root is added to viewGroup. If z is false, viewGroup only
        // supplies layout params.
        return (SectionBannerRecyclerViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_banner_recycler_view, viewGroup, z, obj);
    }
}
