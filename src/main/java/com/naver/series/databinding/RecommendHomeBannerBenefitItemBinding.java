/*
 * Declares the four bindable values of the banner benefit item layout, with getters, and leaves
 * their setters to subclasses. It also offers static inflate and bind factories for that layout.
 * Callers obtain a binding through these factories and then call the setters, which the subclasses
 * in this package forward to their contained square item binding.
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

public abstract class RecommendHomeBannerBenefitItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so that subclass setters can assign it; each getter returns the last assigned
     * value, which is null before the first set.
     */
    @Bindable
    protected com.naver.series.recommend.model.BenefitPanelImage mImage;

    @Nullable
    public com.naver.series.recommend.model.BenefitPanelImage getImage() {
        return mImage;
    }
    @Bindable
    protected java.lang.Boolean mIsOnlyImage;

    @Nullable
    public java.lang.Boolean getIsOnlyImage() {
        return mIsOnlyImage;
    }
    @Bindable
    protected com.naver.series.recommend.model.BenefitPanelItem mItem;

    @Nullable
    public com.naver.series.recommend.model.BenefitPanelItem getItem() {
        return mItem;
    }
    @Bindable
    protected com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler mClickHandler;

    @Nullable
    public com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * In both subclasses here, each setter stores its value, marks one dirty bit, notifies the
     * property change and requests a rebind.
     */
    public abstract void setClickHandler(@Nullable com.naver.series.recommend.viewholder.top.BenefitPanelClickHandler clickHandler);
    public abstract void setImage(@Nullable com.naver.series.recommend.model.BenefitPanelImage image);
    public abstract void setIsOnlyImage(@Nullable java.lang.Boolean isOnlyImage);
    public abstract void setItem(@Nullable com.naver.series.recommend.model.BenefitPanelItem item);

    /**
     * _localFieldCount is the number of observable fields the subclass watches; both subclasses
     * here pass 0.
     */
    protected RecommendHomeBannerBenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // Inflate view and obtain an instance of the binding class.
    @NonNull
    public static RecommendHomeBannerBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendHomeBannerBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates recommend_home_banner_benefit_item and returns the binding
        // created for it, cast to this type.
        return ViewDataBinding.<RecommendHomeBannerBenefitItemBinding>inflateInternal(inflater, com.naver.series.R.layout.recommend_home_banner_benefit_item, root, attachToRoot, component);
    }

    // Inflate view and obtain an instance of the binding class.
    @NonNull
    public static RecommendHomeBannerBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendHomeBannerBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is inflated unattached.
        return ViewDataBinding.<RecommendHomeBannerBenefitItemBinding>inflateInternal(inflater, com.naver.series.R.layout.recommend_home_banner_benefit_item, null, false, component);
    }


    public static RecommendHomeBannerBenefitItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendHomeBannerBenefitItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the layout id selects the binding
        // created for it.
        return ViewDataBinding.<RecommendHomeBannerBenefitItemBinding>bind(component, view, com.naver.series.R.layout.recommend_home_banner_benefit_item);
    }
}
