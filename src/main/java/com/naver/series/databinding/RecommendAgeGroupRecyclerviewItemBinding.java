/*
 * Defines the binding for the recommend_age_group_recyclerview_item layout: public references to
 * its seven named views, six bindable values with getters, and abstract setters that the concrete
 * subclass implements to mark the views for rebinding. The static inflate and bind methods create
 * the binding from the layout or attach it to an existing view. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecommendAgeGroupRecyclerviewItemBinding extends ViewDataBinding {

    /**
     * This is a plain View used as a separator, and the implementation sets its background color
     * from hideUnderLine.
     */
    public final android.view.View divider;
    public final ImageView propertyBadge;
    public final ImageView seriesExclusiveBadge;
    public final TextView textAuthor;
    public final TextView textRanking;
    public final TextView textTitle;
    public final com.naver.series.common.widget.RoundImageView thumbnail;
    /**
     * The bindable values are backing fields that the subclass setters assign. The getters below
     * only return them, so a getter shows the last value set even before the views have been
     * rebound.
     */
    @Bindable
    protected java.lang.Integer mRanking;
    @Bindable
    protected com.naver.series.home.model.Contents mContents;
    @Bindable
    protected com.naver.series.home.common.ItemClickHandler mClickHandler;
    @Bindable
    protected com.naver.series.common.ndsapp.NdsEventModel mNdsEventModel;
    @Bindable
    protected com.naver.series.recommend.model.RecommendInfo mRecommendInfo;
    @Bindable
    protected java.lang.Boolean mHideUnderLine;

    /**
     * Only stores the view references, which the subclass passes in from its mapped bindings
     * array.
     */
    protected RecommendAgeGroupRecyclerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , ImageView propertyBadge
        , ImageView seriesExclusiveBadge
        , TextView textAuthor
        , TextView textRanking
        , TextView textTitle
        , com.naver.series.common.widget.RoundImageView thumbnail
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observable-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.propertyBadge = propertyBadge;
        this.seriesExclusiveBadge = seriesExclusiveBadge;
        this.textAuthor = textAuthor;
        this.textRanking = textRanking;
        this.textTitle = textTitle;
        this.thumbnail = thumbnail;
    }

    /**
     * Abstract so the concrete binding can set a dirty bit and request a rebind when it stores the
     * value.
     */
    public abstract void setRanking(java.lang.Integer Ranking);

    public java.lang.Integer getRanking() {
        return mRanking;
    }

    public abstract void setContents(com.naver.series.home.model.Contents Contents);

    public com.naver.series.home.model.Contents getContents() {
        return mContents;
    }

    public abstract void setClickHandler(com.naver.series.home.common.ItemClickHandler ClickHandler);

    public com.naver.series.home.common.ItemClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setNdsEventModel(com.naver.series.common.ndsapp.NdsEventModel NdsEventModel);

    public com.naver.series.common.ndsapp.NdsEventModel getNdsEventModel() {
        return mNdsEventModel;
    }

    public abstract void setRecommendInfo(com.naver.series.recommend.model.RecommendInfo RecommendInfo);

    public com.naver.series.recommend.model.RecommendInfo getRecommendInfo() {
        return mRecommendInfo;
    }

    public abstract void setHideUnderLine(java.lang.Boolean HideUnderLine);

    public java.lang.Boolean getHideUnderLine() {
        return mHideUnderLine;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated row is added to root.
     */
    public static RecommendAgeGroupRecyclerviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendAgeGroupRecyclerviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource with the given component and returns its
        // binding, which is cast to this type.
        return (RecommendAgeGroupRecyclerviewItemBinding)ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.recommend_age_group_recyclerview_item, root, attachToRoot, component);
    }
    public static RecommendAgeGroupRecyclerviewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendAgeGroupRecyclerviewItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (RecommendAgeGroupRecyclerviewItemBinding)ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.recommend_age_group_recyclerview_item, null, false, component);
    }
    public static RecommendAgeGroupRecyclerviewItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendAgeGroupRecyclerviewItemBinding bind(View view, Object component) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return (RecommendAgeGroupRecyclerviewItemBinding)bind(component, view, com.naver.series.R.layout.recommend_age_group_recyclerview_item);
    }
}
