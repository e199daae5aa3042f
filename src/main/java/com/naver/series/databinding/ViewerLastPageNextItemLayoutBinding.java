/*
 * Holds seven view references and three bindable variables for the
 * viewer_last_page_next_item_layout layout: a contents model, a presenter and a volume unit name.
 * It also provides static factories that inflate or bind that layout through ViewDataBinding. The
 * constructor stores each view by parameter position. The abstract setters are left to
 * ViewerLastPageNextItemLayoutBindingImpl, which sets a dirty bit and requests a rebind; the
 * getters here only return the stored fields.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.viewer.LastPagePresenter;

public abstract class ViewerLastPageNextItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icNext;
    @NonNull
    public final com.naver.series.common.widget.RoundConstraintLayout layoutViewerEndNextVolume;
    @NonNull
    public final android.widget.TextView textviewViewerEndNext;
    @NonNull
    public final android.widget.ImageView viewerEndNextVolumeThumbnail;
    @NonNull
    public final android.widget.TextView viewerEndNextVolumeTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewerNext;
    @NonNull
    public final android.widget.LinearLayout viewerNextVolumeSubTitle;
    /**
     * These fields stay null until the matching setter runs. The subclass reads them in
     * executeBindings, and reads the presenter and model again at click time.
     */
    @Bindable
    protected com.naver.series.viewer.model.ViewerContentsResponse mContentsModel;
    @Bindable
    protected LastPagePresenter mPresenter;
    @Bindable
    protected String mVolumeUnitName;

    /**
     * Views must be passed in this exact order; ViewerLastPageNextItemLayoutBindingImpl supplies
     * them from its slot array, and each is stored into the field at the same position.
     */
    protected ViewerLastPageNextItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icNext
        , com.naver.series.common.widget.RoundConstraintLayout layoutViewerEndNextVolume
        , android.widget.TextView textviewViewerEndNext
        , android.widget.ImageView viewerEndNextVolumeThumbnail
        , android.widget.TextView viewerEndNextVolumeTitle
        , androidx.constraintlayout.widget.ConstraintLayout viewerNext
        , android.widget.LinearLayout viewerNextVolumeSubTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icNext = icNext;
        this.layoutViewerEndNextVolume = layoutViewerEndNextVolume;
        this.textviewViewerEndNext = textviewViewerEndNext;
        this.viewerEndNextVolumeThumbnail = viewerEndNextVolumeThumbnail;
        this.viewerEndNextVolumeTitle = viewerEndNextVolumeTitle;
        this.viewerNext = viewerNext;
        this.viewerNextVolumeSubTitle = viewerNextVolumeSubTitle;
    }

    /**
     * Abstract so that the concrete binding can mark which variable changed before it rebinds.
     */
    public abstract void setContentsModel(@Nullable com.naver.series.viewer.model.ViewerContentsResponse contentsModel);
    @Nullable
    public com.naver.series.viewer.model.ViewerContentsResponse getContentsModel() {
        return mContentsModel;
    }

    /**
     * The presenter is only stored and returned here; the subclass reads it when a click arrives.
     */
    public abstract void setPresenter(@Nullable LastPagePresenter presenter);
    @Nullable
    public LastPagePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Returns the last unit name that was set, or null before any call.
     */
    public abstract void setVolumeUnitName(@Nullable String volumeUnitName);
    @Nullable
    public String getVolumeUnitName() {
        return mVolumeUnitName;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static ViewerLastPageNextItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerLastPageNextItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.viewer_last_page_next_item_layout through inflateInternal and casts
        // the result; attachToRoot decides whether the new view is added to root.
        return (ViewerLastPageNextItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.viewer_last_page_next_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ViewerLastPageNextItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned root is not yet in any view
     * hierarchy.
     */
    @NonNull
    @Deprecated
    public static ViewerLastPageNextItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewerLastPageNextItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.viewer_last_page_next_item_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ViewerLastPageNextItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerLastPageNextItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewerLastPageNextItemLayoutBinding)bind(component, view, com.naver.series.R.layout.viewer_last_page_next_item_layout);
    }
}
