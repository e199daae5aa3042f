/*
 * Holds the views of the contents_item_common_recommend_w96 layout, along with one bindable
 * ContentsVO and the static inflate and bind factories. Subclasses supply setContents and the
 * binding work. Overloads without a component use DataBindingUtil's default component and delegate
 * to the deprecated ones, which call ViewDataBinding with this layout's id.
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
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.data.model.contents.ContentsVO;

public abstract class ContentsItemCommonRecommendW96Binding extends ViewDataBinding {

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final ImageView propertyBadgePrize;

    @NonNull
    public final RoundImageView rightBottomBadge;

    @NonNull
    public final RoundImageView thumbnail;

    @NonNull
    public final TextView titleText;

    /**
     * Written by the subclass's setContents and returned by getContents; stays null until it is
     * set.
     */
    @Bindable
    protected ContentsVO mContents;

    /**
     * The views arrive already resolved from the subclass; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected ContentsItemCommonRecommendW96Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView propertyBadge, ImageView propertyBadgePrize, RoundImageView rightBottomBadge, RoundImageView thumbnail, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.propertyBadge = propertyBadge;
        this.propertyBadgePrize = propertyBadgePrize;
        this.rightBottomBadge = rightBottomBadge;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    public abstract void setContents(@Nullable ContentsVO Contents);

    @Nullable
    public ContentsVO getContents() {
        return mContents;
    }

    @NonNull
    public static ContentsItemCommonRecommendW96Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsItemCommonRecommendW96Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemCommonRecommendW96Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal picks the binding registered for this layout id, and its generic return
        // type supplies the cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_common_recommend_w96, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentsItemCommonRecommendW96Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, so the root's layout
        // params are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_common_recommend_w96, null, false, _bindingComponent);
    }

    public static ContentsItemCommonRecommendW96Binding bind(@NonNull View view) {
        // The default component is used here, the same as in the parameterless inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsItemCommonRecommendW96Binding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from contents_item_common_recommend_w96, since bind maps it
        // by that layout id.
        return (ContentsItemCommonRecommendW96Binding)ViewDataBinding.bind(_bindingComponent, view, R.layout.contents_item_common_recommend_w96);
    }
}
