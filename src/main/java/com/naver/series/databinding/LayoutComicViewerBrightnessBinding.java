/*
 * Declares the views of the comic viewer brightness layout (a text view, a checkbox and a seek
 * bar) and holds a ComicBrightnessSeekbarPresenter as a bindable variable. Subclasses fill the
 * variable's protected field through the abstract setter, and the getter reads it back. The static
 * inflate and bind methods all resolve to layout_comic_viewer_brightness, using the default
 * component when none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter;

public abstract class LayoutComicViewerBrightnessBinding extends ViewDataBinding {
    @Bindable
    protected ComicBrightnessSeekbarPresenter mBrightnessSeekbarPresenter;
    @NonNull
    public final TextView textBrightness;
    @NonNull
    public final CheckBox viewerBrightnessAuto;
    @NonNull
    public final SeekBar viewerBrightnessSeekbar;
    /**
     * The constructor only keeps the three view references; the subclass decides which mapped view
     * goes to each parameter.
     */
    protected LayoutComicViewerBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textBrightness, CheckBox viewerBrightnessAuto, SeekBar viewerBrightnessSeekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBrightness = textBrightness;
        this.viewerBrightnessAuto = viewerBrightnessAuto;
        this.viewerBrightnessSeekbar = viewerBrightnessSeekbar;
    }
    /**
     * Abstract because storing the presenter and marking the binding dirty is left to the concrete
     * subclass.
     */
    public abstract void setBrightnessSeekbarPresenter(
        @Nullable ComicBrightnessSeekbarPresenter BrightnessSeekbarPresenter);
    @Nullable
    public ComicBrightnessSeekbarPresenter getBrightnessSeekbarPresenter() {
        return mBrightnessSeekbarPresenter;
    }
    @NonNull
    public static LayoutComicViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutComicViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutComicViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_viewer_brightness, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LayoutComicViewerBrightnessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_viewer_brightness, null, false, bindingComponent);
    }
    @Deprecated
    public static LayoutComicViewerBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from layout_comic_viewer_brightness.
        return (LayoutComicViewerBrightnessBinding)bind(component, view, R.layout.layout_comic_viewer_brightness);
    }
    public static LayoutComicViewerBrightnessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
