/*
 * Declares the typed handle for the common_partial_indicator layout, which holds two TextViews:
 * count and totalCount. It also holds two bindable strings, current and total. Callers obtain it
 * through the static inflate or bind methods and set the strings with the abstract setters.
 * CommonPartialIndicatorBindingImpl implements the setters and writes the values into the two
 * views on the next binding pass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class CommonPartialIndicatorBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once, in the constructor, and stay bound to the same inflated
     * layout.
     */
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView totalCount;
    /**
     * The getters return these values right after a setter call. The TextViews only catch up when
     * the pending binding pass runs.
     */
    @Bindable
    protected String current;
    @Bindable
    protected String total;

    /**
     * The implementing class passes a local field count of 0, because current and total are plain
     * strings with nothing to observe.
     */
    protected CommonPartialIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView count,
                                            TextView totalCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.totalCount = totalCount;
    }

    /**
     * Delegates to the deprecated overload with the default binding component, which inflates
     * R.layout.common_partial_indicator.
     */
    @NonNull
    public static CommonPartialIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public String getCurrent() {
        return this.current;
    }

    /**
     * The implementation sets dirty bit 0x2 and requests a rebind; count's text changes later, not
     * during this call.
     */
    public abstract void setCurrent(@Nullable String current);

    @Nullable
    public String getTotal() {
        return this.total;
    }

    public abstract void setTotal(@Nullable String total);

    @Deprecated
    @NonNull
    public static CommonPartialIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (CommonPartialIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_partial_indicator, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps an already-inflated view from this layout instead of inflating a new one.
     */
    public static CommonPartialIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonPartialIndicatorBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (CommonPartialIndicatorBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.common_partial_indicator);
    }

    /**
     * Inflates without a parent, so the root's layout params are left unresolved until the caller
     * attaches the view.
     */
    @NonNull
    public static CommonPartialIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommonPartialIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (CommonPartialIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_partial_indicator, null, false, _bindingComponent);
    }
}
