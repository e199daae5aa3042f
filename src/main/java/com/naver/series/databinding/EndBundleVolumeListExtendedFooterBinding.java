/*
 * Typed binding for the end_bundle_volume_list_extended_footer layout. It exposes the root
 * ConstraintLayout as a final field and holds one nullable Boolean variable, extended, which the
 * concrete subclass turns into view state. Callers get an instance through the static bind and
 * inflate methods. Each of these ends in ViewDataBinding.bind or inflateInternal with this
 * layout's id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class EndBundleVolumeListExtendedFooterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bundleVolumeFooter;

    /**
     * Stays null until setExtended is called, and the getter returns it unchanged, so callers must
     * handle null.
     */
    @Bindable
    protected Boolean extended;

    protected EndBundleVolumeListExtendedFooterBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout) {
        super(obj, view, localFieldCount);
        this.bundleVolumeFooter = constraintLayout;
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static EndBundleVolumeListExtendedFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EndBundleVolumeListExtendedFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getExtended() {
        return this.extended;
    }

    /**
     * The subclass implements this by storing the value, marking it dirty and scheduling a rebind,
     * so the views do not change at once.
     */
    public abstract void setExtended(@Nullable Boolean bool);

    @Deprecated
    public static EndBundleVolumeListExtendedFooterBinding bind(@NonNull View view, @Nullable Object obj) {
        return (EndBundleVolumeListExtendedFooterBinding) ViewDataBinding.bind(obj, view, R.layout.end_bundle_volume_list_extended_footer);
    }

    @Deprecated
    @NonNull
    public static EndBundleVolumeListExtendedFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and attachToParent false, so the returned root is not attached to
        // any ViewGroup.
        return (EndBundleVolumeListExtendedFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_bundle_volume_list_extended_footer, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static EndBundleVolumeListExtendedFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (EndBundleVolumeListExtendedFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.end_bundle_volume_list_extended_footer, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static EndBundleVolumeListExtendedFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
