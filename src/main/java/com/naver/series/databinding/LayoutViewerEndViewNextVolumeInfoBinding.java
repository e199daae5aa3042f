/*
 * Declares the binding type for the next-volume info layout: four view references and three
 * bindable fields for contents, volumes and the volume unit name. The getters return the stored
 * fields. A subclass implements the abstract setters, which store the value and rebind. Static
 * bind and inflate helpers create the binding from this layout resource, with or without an
 * explicit component.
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
import com.naver.series.viewer.model.Contents;
import com.naver.series.viewer.model.Volumes;

public abstract class LayoutViewerEndViewNextVolumeInfoBinding extends ViewDataBinding {
    /**
     * Backing field read by getContents and written by the subclass setter; the parent meta
     * binding fills it from the meta item.
     */
    @Bindable
    protected Contents mContents;
    @NonNull
    public final ImageView iconMore;
    @Bindable
    protected Volumes mVolumes;
    /**
     * The unit label text; the parent meta binding sets it from its own volumeUnitName variable.
     */
    @Bindable
    protected String mVolumeUnitName;
    @NonNull
    public final RoundImageView thumbnail;
    @NonNull
    public final TextView titleNextContent;
    @NonNull
    public final TextView titleSubNextContent;

    @Nullable
    public Contents getContents() {
        return mContents;
    }

    /**
     * The subclass stores the value and schedules a rebind of the views that read it; a null value
     * is allowed.
     */
    public abstract void setContents(@Nullable final Contents contents);

    public abstract void setVolumeUnitName(@Nullable final String volumeUnitName);

    public abstract void setVolumes(@Nullable final Volumes volumes);

    @Nullable
    public String getVolumeUnitName() {
        return mVolumeUnitName;
    }

    @Nullable
    public Volumes getVolumes() {
        return mVolumes;
    }

    /**
     * Binds to a view already inflated from this layout; the cast assumes that layout resource.
     */
    @Deprecated
    public static LayoutViewerEndViewNextVolumeInfoBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (LayoutViewerEndViewNextVolumeInfoBinding)ViewDataBinding.bind(component, view, R.layout.layout_viewer_end_view_next_volume_info);
    }

    public static LayoutViewerEndViewNextVolumeInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewNextVolumeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        return (LayoutViewerEndViewNextVolumeInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_viewer_end_view_next_volume_info, viewGroup, attachToParent, component);
    }

    @NonNull
    public static LayoutViewerEndViewNextVolumeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerEndViewNextVolumeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container.
     */
    @Deprecated
    @NonNull
    public static LayoutViewerEndViewNextVolumeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object component) {
        return (LayoutViewerEndViewNextVolumeInfoBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_viewer_end_view_next_volume_info, null, false, component);
    }

    /**
     * Stores the view references found in the inflated layout; localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected LayoutViewerEndViewNextVolumeInfoBinding(final Object component, final View view, final int localFieldCount, final ImageView iconMore, final RoundImageView thumbnail, final TextView titleNextContent, final TextView titleSubNextContent) {
        super(component, view, localFieldCount);
        this.iconMore = iconMore;
        this.thumbnail = thumbnail;
        this.titleNextContent = titleNextContent;
        this.titleSubNextContent = titleSubNextContent;
    }
}
