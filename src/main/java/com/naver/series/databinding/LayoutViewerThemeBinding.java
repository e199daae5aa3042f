/*
 * Declares the typed binding for the viewer theme settings layout. A blue light filter check box,
 * a radio group of seven theme buttons, a scroll container and a label are exposed as final
 * fields. Two variables, a theme presenter and the settings view model, sit in protected fields
 * whose setters a subclass implements so it can mark the binding dirty when either changes. The
 * static inflate and bind overloads all resolve to the layout_viewer_theme resource; the forms
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.DrawableDividerHorizontalScrollView;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.ThemeSettingsPresenter;

public abstract class LayoutViewerThemeBinding extends ViewDataBinding {

    public final CheckBox blueLightFilter;
    public final RadioGroup radioGroupViewerTheme;
    public final TextView textviewTheme;
    public final DrawableDividerHorizontalScrollView themeContainer;
    public final RadioButton viewerThemeBlack;
    public final RadioButton viewerThemeBrown;
    public final RadioButton viewerThemeDarkGray;
    public final RadioButton viewerThemeDarkGreen;
    public final RadioButton viewerThemeLightGray;
    public final RadioButton viewerThemeLightGreen;
    public final RadioButton viewerThemeWhite;

    /**
     * Null until setThemePresenter stores a presenter; getThemePresenter returns the field
     * unchanged.
     */
    @Bindable
    protected ThemeSettingsPresenter mThemePresenter;

    /**
     * Null until setViewModel stores a model; getViewModel returns the field unchanged.
     */
    @Bindable
    protected NovelViewerSettingsViewModel mViewModel;

    /**
     * Parameters follow alphabetical field order, not layout order, so a subclass must map each
     * bindings slot to the right argument. A swap would compile, since most of them are
     * RadioButton.
     */
    protected LayoutViewerThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CheckBox blueLightFilter, RadioGroup radioGroupViewerTheme, TextView textviewTheme,
                                   DrawableDividerHorizontalScrollView themeContainer, RadioButton viewerThemeBlack,
                                   RadioButton viewerThemeBrown, RadioButton viewerThemeDarkGray,
                                   RadioButton viewerThemeDarkGreen, RadioButton viewerThemeLightGray,
                                   RadioButton viewerThemeLightGreen, RadioButton viewerThemeWhite) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.blueLightFilter = blueLightFilter;
        this.radioGroupViewerTheme = radioGroupViewerTheme;
        this.textviewTheme = textviewTheme;
        this.themeContainer = themeContainer;
        this.viewerThemeBlack = viewerThemeBlack;
        this.viewerThemeBrown = viewerThemeBrown;
        this.viewerThemeDarkGray = viewerThemeDarkGray;
        this.viewerThemeDarkGreen = viewerThemeDarkGreen;
        this.viewerThemeLightGray = viewerThemeLightGray;
        this.viewerThemeLightGreen = viewerThemeLightGreen;
        this.viewerThemeWhite = viewerThemeWhite;
    }

    public abstract void setThemePresenter(@Nullable ThemeSettingsPresenter themePresenter);

    @Nullable
    public ThemeSettingsPresenter getThemePresenter() {
        return mThemePresenter;
    }

    public abstract void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel);

    @Nullable
    public NovelViewerSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutViewerThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewerThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding for it. With attachToRoot
        // false, root only supplies layout params and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_theme, root, attachToRoot,
            component);
    }

    @NonNull
    public static LayoutViewerThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewerThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Null root and false attach inflate the view without a parent, so it is up to the caller
        // to add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_theme, null, false,
            component);
    }

    public static LayoutViewerThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewerThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_viewer_theme layout, because bind
        // chooses the binding class by that layout id.
        return (LayoutViewerThemeBinding)bind(component, view, R.layout.layout_viewer_theme);
    }
}
