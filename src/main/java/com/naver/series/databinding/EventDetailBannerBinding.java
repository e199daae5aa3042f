/*
 * Declares the public shape of the event-detail banner binding: nine view references from the
 * event_detail_banner layout, two bindable variables (an event banner and a benefit chat) and
 * static factories. Callers get an instance through inflate or bind and then call the abstract
 * setters. A concrete subclass implements those setters to record the value and refresh the views,
 * while the getters here only return the stored fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Event;
import com.naver.series.home.novel.event.model.EventChat;

public abstract class EventDetailBannerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerDefaultTypeBanner;
    @NonNull
    public final ConstraintLayout containerImageTypeBanner;
    @NonNull
    public final ImageView imageTypeBanner;
    @NonNull
    public final ImageView imageviewEventDetailItemForeground;
    @NonNull
    public final RoundImageView imgEventBanner;
    @NonNull
    public final TextView textviewEventDetailItemCopyright;
    @NonNull
    public final TextView textviewEventDetailItemMain;
    @NonNull
    public final TextView textviewEventDetailItemSub;
    @NonNull
    public final View viewEventDetailItemBackground;
    /**
     * Protected so the implementing subclass can store and read it; callers reach it only through
     * getEventBanner.
     */
    @Bindable
    protected Event mEventBanner;
    @Bindable
    protected EventChat mBenefitChat;

    /**
     * Views arrive already mapped from the inflated layout in this positional order; the local
     * field count tells the base class how many observable fields to track.
     */
    protected EventDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerDefaultTypeBanner
        , ConstraintLayout containerImageTypeBanner
        , ImageView imageTypeBanner
        , ImageView imageviewEventDetailItemForeground
        , RoundImageView imgEventBanner
        , TextView textviewEventDetailItemCopyright
        , TextView textviewEventDetailItemMain
        , TextView textviewEventDetailItemSub
        , View viewEventDetailItemBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerDefaultTypeBanner = containerDefaultTypeBanner;
        this.containerImageTypeBanner = containerImageTypeBanner;
        this.imageTypeBanner = imageTypeBanner;
        this.imageviewEventDetailItemForeground = imageviewEventDetailItemForeground;
        this.imgEventBanner = imgEventBanner;
        this.textviewEventDetailItemCopyright = textviewEventDetailItemCopyright;
        this.textviewEventDetailItemMain = textviewEventDetailItemMain;
        this.textviewEventDetailItemSub = textviewEventDetailItemSub;
        this.viewEventDetailItemBackground = viewEventDetailItemBackground;
    }
    public abstract void setEventBanner(@Nullable Event EventBanner);
    @Nullable
    public Event getEventBanner() {
        return mEventBanner;
    }
    public abstract void setBenefitChat(@Nullable EventChat BenefitChat);
    @Nullable
    public EventChat getBenefitChat() {
        return mBenefitChat;
    }
    @NonNull
    public static EventDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on event_detail_banner being mapped to this binding type;
        // inflateInternal performs both the inflation and the view mapping.
        return (EventDetailBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_banner,root, attachToRoot, component);
    }
    @NonNull
    public static EventDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EventDetailBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_banner, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static EventDetailBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventDetailBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (EventDetailBannerBinding)bind(component, view, R.layout.event_detail_banner);
    }
}
