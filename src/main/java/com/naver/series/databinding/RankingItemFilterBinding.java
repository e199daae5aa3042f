/*
 * Declares the binding for the ranking filter bar. It exposes the sort button, the filter section
 * and two switches with a label, and it holds two bindable inputs: a ServiceType and a
 * RankingContentsViewModel. The subclass implements the setters and turns each call into dirty
 * flags and a rebind, while the getters here return whatever was last set. The static inflate and
 * bind overloads resolve to the data-binding library with the ranking_item_filter layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.AdjustableSwitchCompat;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.common.ranking.RankingContentsViewModel;

public abstract class RankingItemFilterBinding extends ViewDataBinding {
    @Bindable
    protected ServiceType mServiceType;
    @Bindable
    protected RankingContentsViewModel mViewModel;
    @NonNull
    public final Button btnSort;
    @NonNull
    public final ConstraintLayout sectionRankingFilter;
    @NonNull
    public final AdjustableSwitchCompat separateVolumeSwitch;
    @NonNull
    public final TextView separateVolumeSwitchTextview;
    @NonNull
    public final AdjustableSwitchCompat terminateSwitch;

    /**
     * The subclass passes in the views it mapped from the layout, and this constructor stores each
     * as a public field.
     */
    protected RankingItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSort, ConstraintLayout sectionRankingFilter,
        AdjustableSwitchCompat separateVolumeSwitch, TextView separateVolumeSwitchTextview,
        AdjustableSwitchCompat terminateSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSort = btnSort;
        this.sectionRankingFilter = sectionRankingFilter;
        this.separateVolumeSwitch = separateVolumeSwitch;
        this.separateVolumeSwitchTextview = separateVolumeSwitchTextview;
        this.terminateSwitch = terminateSwitch;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind. A null is accepted.
     */
    public abstract void setServiceType(@Nullable ServiceType value);
    public abstract void setViewModel(@Nullable RankingContentsViewModel value);

    @Nullable
    public ServiceType getServiceType() {
        return mServiceType;
    }

    @Nullable
    public RankingContentsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each convenience overload supplies the default component and defers to the deprecated
     * overload taking a component.
     */
    @NonNull
    public static RankingItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankingItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RankingItemFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RankingItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates ranking_item_filter and returns its binding, which is cast to
        // this type.
        return (RankingItemFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ranking_item_filter, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RankingItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RankingItemFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ranking_item_filter, null, false, component);
    }
    @Deprecated
    public static RankingItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (RankingItemFilterBinding)ViewDataBinding.bind(component, view, R.layout.ranking_item_filter);
    }

}
