/*
 * Gives typed access to the views of the recommend_item_horizontal_w96 layout and to its single
 * Contents variable. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that was already inflated from that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() down to the
 * ones that take one. A subclass supplies setContents, which stores the item in mContents and
 * schedules the rebind that pushes it into the four exposed views.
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
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Contents;

public abstract class RecommendItemHorizontalW96Binding extends ViewDataBinding {
    
    
    /**
     * Holds the item last passed to setContents; getContents returns it as stored, and it stays
     * null until a value is set.
     */
    @Bindable
    protected Contents mContents;
    
    public final ImageView propertyBadge;
    
    public final ImageView propertyBadgePrize;
    
    public final RoundImageView thumbnail;
    
    public final TextView titleText;
    
    /**
     * Each view argument arrives already located in the inflated hierarchy and is stored as given;
     * the subclass decides which bindings slot feeds each parameter.
     */
    protected RecommendItemHorizontalW96Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView propertyBadge
        , ImageView propertyBadgePrize
        , RoundImageView thumbnail
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.propertyBadge = propertyBadge;
        this.propertyBadgePrize = propertyBadgePrize;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }
    public abstract void setContents(Contents contents);
    public Contents getContents() {
        return mContents;
    }
    @NonNull
    public static RecommendItemHorizontalW96Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecommendItemHorizontalW96Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecommendItemHorizontalW96Binding>inflateInternal(inflater, R.layout.recommend_item_horizontal_w96, root, attachToRoot, component);
    }
    @NonNull
    public static RecommendItemHorizontalW96Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecommendItemHorizontalW96Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is unattached
        // and gets no layout parameters from a parent.
        return ViewDataBinding.<RecommendItemHorizontalW96Binding>inflateInternal(inflater, R.layout.recommend_item_horizontal_w96, null, false, component);
    }
    public static RecommendItemHorizontalW96Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendItemHorizontalW96Binding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from
        // recommend_item_horizontal_w96.
        return (RecommendItemHorizontalW96Binding)bind(component, view, R.layout.recommend_item_horizontal_w96);
    }
}
