/*
 * Declares the typed view holder for R.layout.banner_item: the root ScalableLayout, a background
 * image, three text views and two included layouts exposed as their own bindings, one for the book
 * cover and one for the character. The constructor only stores the references it receives. The
 * static inflate and bind overloads without a component use DataBindingUtil.getDefaultComponent()
 * and reach ViewDataBinding.inflateInternal or bind with the banner_item layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.ScalableLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class BannerItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView backgroundView;
    /**
     * This is the layout's root view, not a child.
     */
    @NonNull
    public final ScalableLayout layoutBanner;
    /**
     * These hold the bindings of included layouts; their views are reached through these objects,
     * not through direct fields.
     */
    @NonNull
    public final BannerItemBookBinding layoutBookCover;
    @NonNull
    public final BannerItemCharacterBinding layoutCharacter;
    @NonNull
    public final TextView novelName;
    @NonNull
    public final TextView novelSub;
    @NonNull
    public final TextView topDescription;

    /**
     * _localFieldCount comes from the subclass and sizes the base class's observer slots for the
     * included bindings.
     */
    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView backgroundView,
        ScalableLayout layoutBanner,
        BannerItemBookBinding layoutBookCover,
        BannerItemCharacterBinding layoutCharacter,
        TextView novelName,
        TextView novelSub,
        TextView topDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.layoutBanner = layoutBanner;
        this.layoutBookCover = layoutBookCover;
        this.layoutCharacter = layoutCharacter;
        this.novelName = novelName;
        this.novelSub = novelSub;
        this.topDescription = topDescription;
    }
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.banner_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.banner_item, null, false, component);
    }
    @Deprecated
    public static BannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerItemBinding)bind(component, view, R.layout.banner_item);
    }
}
