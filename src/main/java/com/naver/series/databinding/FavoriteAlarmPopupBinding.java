/*
 * Declares the binding type for the favorite alarm popup layout: static inflate and bind entry
 * points plus nine final view fields. Each overload without a component forwards to its deprecated
 * counterpart using DataBindingUtil's default component. The inflate path hands
 * R.layout.favorite_alarm_popup to ViewDataBinding.inflateInternal, and bind does the same through
 * ViewDataBinding.bind for a view that already exists. Both return a concrete subclass such as
 * FavoriteAlarmPopupBindingImpl. The protected constructor only stores the views that the subclass
 * looked up, so every field is set once construction finishes.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class FavoriteAlarmPopupBinding extends ViewDataBinding {

    @NonNull
    public static FavoriteAlarmPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteAlarmPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which concrete binding inflateInternal builds, and the generic
        // return is assigned to this abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.favorite_alarm_popup, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteAlarmPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteAlarmPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.favorite_alarm_popup, null, false, component);
    }
    /**
     * Expects the root view of a layout already inflated from favorite_alarm_popup.
     */
    public static FavoriteAlarmPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteAlarmPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The explicit cast only holds for a view inflated from favorite_alarm_popup, since that
        // layout id decides the binding class returned.
        return (FavoriteAlarmPopupBinding)bind(component, view, R.layout.favorite_alarm_popup);
    }
    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * FavoriteAlarmPopupBindingImpl passes 0. The view parameters are listed alphabetically, not
     * in layout order.
     */
    protected FavoriteAlarmPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , View favoriteGuideline
        , View favoritePopupBtnDivider
        , TextView favoritePopupCancel
        , ImageView favoritePopupCat
        , RoundConstraintLayout favoritePopupLayout
        , TextView favoritePopupMessage1
        , TextView favoritePopupMessage2
        , TextView favoritePopupOk
    ) {
        // The superclass must be initialised before the final view fields are assigned below.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.favoriteGuideline = favoriteGuideline;
        this.favoritePopupBtnDivider = favoritePopupBtnDivider;
        this.favoritePopupCancel = favoritePopupCancel;
        this.favoritePopupCat = favoritePopupCat;
        this.favoritePopupLayout = favoritePopupLayout;
        this.favoritePopupMessage1 = favoritePopupMessage1;
        this.favoritePopupMessage2 = favoritePopupMessage2;
        this.favoritePopupOk = favoritePopupOk;
    }
    /**
     * Each view field is final and assigned exactly once, in the constructor, from the lookup done
     * by the subclass.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View favoriteGuideline;
    @NonNull
    public final View favoritePopupBtnDivider;
    @NonNull
    public final TextView favoritePopupCancel;
    @NonNull
    public final ImageView favoritePopupCat;
    @NonNull
    public final RoundConstraintLayout favoritePopupLayout;
    @NonNull
    public final TextView favoritePopupMessage1;
    @NonNull
    public final TextView favoritePopupMessage2;
    @NonNull
    public final TextView favoritePopupOk;
}
