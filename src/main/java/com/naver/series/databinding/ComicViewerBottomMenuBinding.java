/*
 * Abstract binding for the comic viewer's bottom menu. It exposes two toggles, previous and next
 * buttons, a comment label, a seek bar and a percent label as fields, and holds two bindable
 * variables: a seek-bar presenter and a settings view model. Every static inflate or bind overload
 * ends in ViewDataBinding with the comic_viewer_bottom_menu layout, using the default component
 * when none is given. The variables are set only through the abstract setters, and the getters
 * return the stored fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;
import com.naver.series.viewer.comic.presenter.ComicPositionSeekbarPresenter;

public abstract class ComicViewerBottomMenuBinding extends ViewDataBinding {
    @NonNull
    public final ToggleButton continueViewing;
    @NonNull
    public final ToggleButton toggleViewType;
    @NonNull
    public final TextView viewerComment;
    @NonNull
    public final Button viewerNext;
    @NonNull
    public final Button viewerPrev;
    @NonNull
    public final SeekBar viewerSeekbar;
    @NonNull
    public final TextView viewerSeekbarPercent;
    /**
     * Bindable variable read by layout expressions; it stays null until the subclass setter stores
     * a value.
     */
    @Bindable
    protected ComicPositionSeekbarPresenter seekbarPresenter;
    /**
     * Settings view model variable; null until setViewModel has been called.
     */
    @Bindable
    protected ComicViewerSettingsViewModel viewModel;

    /**
     * Stores the views the subclass passes in, in parameter order; localFieldCount goes to the
     * base class unchanged.
     */
    protected ComicViewerBottomMenuBinding(Object bindingComponent, View view, int localFieldCount, ToggleButton toggleButton, ToggleButton toggleButton2, TextView textView, Button button, Button button2, SeekBar seekBar, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.continueViewing = toggleButton;
        this.toggleViewType = toggleButton2;
        this.viewerComment = textView;
        this.viewerNext = button;
        this.viewerPrev = button2;
        this.viewerSeekbar = seekBar;
        this.viewerSeekbarPercent = textView2;
    }

    @NonNull
    public static ComicViewerBottomMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with the default component and no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ComicViewerBottomMenuBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ComicViewerBottomMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view tree inflated from comic_viewer_bottom_menu.
        return (ComicViewerBottomMenuBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.comic_viewer_bottom_menu);
    }

    @Deprecated
    @NonNull
    public static ComicViewerBottomMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the view is added to viewGroup; the other inflate overloads
        // reach this call or the two-argument form below.
        return (ComicViewerBottomMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comic_viewer_bottom_menu, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ComicViewerBottomMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ComicPositionSeekbarPresenter getSeekbarPresenter() {
        // Returns null until setSeekbarPresenter has been called.
        return this.seekbarPresenter;
    }

    @Nullable
    public ComicViewerSettingsViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return this.viewModel;
    }

    @Deprecated
    @NonNull
    public static ComicViewerBottomMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, using the component given.
        return (ComicViewerBottomMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comic_viewer_bottom_menu, null, false, bindingComponent);
    }

    /**
     * Abstract: storing the presenter and any rebind belong to the concrete subclass.
     */
    public abstract void setSeekbarPresenter(@Nullable ComicPositionSeekbarPresenter comicPositionSeekbarPresenter);

    /**
     * Abstract: the concrete subclass decides how the view model is stored and applied.
     */
    public abstract void setViewModel(@Nullable ComicViewerSettingsViewModel comicViewerSettingsViewModel);
}
