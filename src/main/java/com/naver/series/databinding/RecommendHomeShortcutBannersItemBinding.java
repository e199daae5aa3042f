/*
 * Exposes one shortcut banner item's views, a count container, a label and a new-mark dot, and
 * holds the ShortCutBannerItem being shown. Concrete subclasses implement setShortCutInfo, which
 * writes the protected field that getShortCutInfo returns, while the static inflate and bind
 * overloads tie the type to the recommend_home_shortcut_banners_item layout, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.ShortCutBannerItem;

public abstract class RecommendHomeShortcutBannersItemBinding extends ViewDataBinding {
    /**
     * Passed to showHideDeprecated with true only when the item's count is above zero; the count
     * text view itself is kept private in the concrete subclasses.
     */
    @NonNull
    public final RoundConstraintLayout bannerCount;
    @NonNull
    public final TextView bannerText;
    /**
     * Its show/hide flag comes straight from the item's exposeNewMarkYn.
     */
    @NonNull
    public final ImageView newDot;

    /**
     * Null until setShortCutInfo runs; a null item gives the views null text and false flags.
     */
    @Bindable
    protected ShortCutBannerItem shortCutBannerItem;

    protected RecommendHomeShortcutBannersItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundConstraintLayout bannerCount, TextView bannerText, ImageView newDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCount = bannerCount;
        this.bannerText = bannerText;
        this.newDot = newDot;
    }

    /**
     * Implementations store the item and request a rebind; the banners binding calls this for each
     * of its three slots.
     */
    public abstract void setShortCutInfo(@Nullable ShortCutBannerItem shortCutInfo);

    @Nullable
    public ShortCutBannerItem getShortCutInfo() {
        return shortCutBannerItem;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated item.
     */
    @NonNull
    public static RecommendHomeShortcutBannersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendHomeShortcutBannersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from the item layout.
     */
    public static RecommendHomeShortcutBannersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RecommendHomeShortcutBannersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_home_shortcut_banners_item, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RecommendHomeShortcutBannersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_home_shortcut_banners_item, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RecommendHomeShortcutBannersItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendHomeShortcutBannersItemBinding)ViewDataBinding.bind(component, view, R.layout.recommend_home_shortcut_banners_item);
    }
}
