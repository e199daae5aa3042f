/*
 * Declares the binding type for the network error layout: nine view references and static bind and
 * inflate helpers. It has no bindable variables. Each helper casts the result of the library's
 * bind or inflateInternal call for this layout resource. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class LayoutViewerEndViewNetworkErrorBinding extends ViewDataBinding {
    @NonNull
    public final RoundConstraintLayout buttonNext;
    @NonNull
    public final ImageView endRetry;
    @NonNull
    public final ImageView iconMore;
    @NonNull
    public final ConstraintLayout layoutNetworkError;
    @NonNull
    public final ConstraintLayout layoutNetworkRetry;
    @NonNull
    public final TextView textviewNetworkRetry;
    @NonNull
    public final RoundImageView thumbnail;
    @NonNull
    public final TextView titleNext;
    @NonNull
    public final TextView titleNextContent;

    /**
     * Binds to a view already inflated from this layout; the cast assumes the view came from
     * layout_viewer_end_view_network_error.
     */
    @Deprecated
    public static LayoutViewerEndViewNetworkErrorBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (LayoutViewerEndViewNetworkErrorBinding)ViewDataBinding.bind(component, view, R.layout.layout_viewer_end_view_network_error);
    }

    public static LayoutViewerEndViewNetworkErrorBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewNetworkErrorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        return (LayoutViewerEndViewNetworkErrorBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_viewer_end_view_network_error, viewGroup, attachToParent, component);
    }

    @NonNull
    public static LayoutViewerEndViewNetworkErrorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerEndViewNetworkErrorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewNetworkErrorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        return (LayoutViewerEndViewNetworkErrorBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_viewer_end_view_network_error, null, false, component);
    }

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * are stored unchanged in the public fields.
     */
    protected LayoutViewerEndViewNetworkErrorBinding(final Object component, final View view, final int localFieldCount, final RoundConstraintLayout buttonNext, final ImageView endRetry, final ImageView iconMore, final ConstraintLayout layoutNetworkError, final ConstraintLayout layoutNetworkRetry, final TextView textviewNetworkRetry, final RoundImageView thumbnail, final TextView titleNext, final TextView titleNextContent) {
        super(component, view, localFieldCount);
        this.buttonNext = buttonNext;
        this.endRetry = endRetry;
        this.iconMore = iconMore;
        this.layoutNetworkError = layoutNetworkError;
        this.layoutNetworkRetry = layoutNetworkRetry;
        this.textviewNetworkRetry = textviewNetworkRetry;
        this.thumbnail = thumbnail;
        this.titleNext = titleNext;
        this.titleNextContent = titleNextContent;
    }
}
