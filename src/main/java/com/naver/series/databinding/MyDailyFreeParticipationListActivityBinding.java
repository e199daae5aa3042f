/*
 * Gives typed access to the app bar, toolbar and fragment container of the daily free
 * participation list activity layout. No bindable variables are declared, so apart from the static
 * factory methods the fields are the whole public surface. Those methods all finish in
 * ViewDataBinding.bind or inflateInternal with R.layout.my_daily_free_participation_list_activity.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public abstract class MyDailyFreeParticipationListActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The arguments arrive in the order app bar, container, toolbar, and the subclass reorders its
     * mapped array to match.
     */
    protected MyDailyFreeParticipationListActivityBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ConstraintLayout fragmentContainer, Toolbar toolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static MyDailyFreeParticipationListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDailyFreeParticipationListActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (MyDailyFreeParticipationListActivityBinding) ViewDataBinding.bind(obj, view, R.layout.my_daily_free_participation_list_activity);
    }

    @NonNull
    public static MyDailyFreeParticipationListActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the root is added to viewGroup; the binding is returned
        // in both cases.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDailyFreeParticipationListActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyDailyFreeParticipationListActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (MyDailyFreeParticipationListActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_daily_free_participation_list_activity, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static MyDailyFreeParticipationListActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and false, so the root comes back unattached.
        return (MyDailyFreeParticipationListActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_daily_free_participation_list_activity, null, false, obj);
    }
}
