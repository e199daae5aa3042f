/*
 * Exposes the views of the recommend_home_shortcut_banners layout as typed fields: two divider
 * views and three nested item bindings, one for each shortcut banner slot. A concrete subclass
 * implements setFeature, which writes the protected field that getFeature returns and passes the
 * feature's shortcuts down to the items. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is given.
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

import com.naver.series.R;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public abstract class RecommendHomeShortcutBannersBinding extends ViewDataBinding {
    @NonNull
    public final View firstDivider;
    /**
     * Each item binding drives one included item layout; the concrete subclass gives firstItem,
     * secondItem and thirdItem the feature's first, second and third shortcut.
     */
    @NonNull
    public final RecommendHomeShortcutBannersItemBinding firstItem;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final RecommendHomeShortcutBannersItemBinding secondItem;
    @NonNull
    public final RecommendHomeShortcutBannersItemBinding thirdItem;

    /**
     * Null until setFeature runs; getFeature returns it unchanged.
     */
    @Bindable
    protected RecommendHomeSectionFeature.ShortCutBannerFeature shortCutBannerFeature;

    /**
     * The local field count sizes the base class's table of observed fields; the concrete subclass
     * passes 4.
     */
    protected RecommendHomeShortcutBannersBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstDivider, RecommendHomeShortcutBannersItemBinding firstItem, View secondDivider, RecommendHomeShortcutBannersItemBinding secondItem, RecommendHomeShortcutBannersItemBinding thirdItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.firstItem = firstItem;
        this.secondDivider = secondDivider;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    /**
     * Implementations store the feature and request a rebind, which pushes its three shortcuts
     * into the item bindings.
     */
    public abstract void setFeature(@Nullable RecommendHomeSectionFeature.ShortCutBannerFeature feature);

    @Nullable
    public RecommendHomeSectionFeature.ShortCutBannerFeature getFeature() {
        return shortCutBannerFeature;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static RecommendHomeShortcutBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static RecommendHomeShortcutBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static RecommendHomeShortcutBannersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RecommendHomeShortcutBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_home_shortcut_banners, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RecommendHomeShortcutBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_home_shortcut_banners, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RecommendHomeShortcutBannersBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendHomeShortcutBannersBinding)ViewDataBinding.bind(component, view, R.layout.recommend_home_shortcut_banners);
    }
}
