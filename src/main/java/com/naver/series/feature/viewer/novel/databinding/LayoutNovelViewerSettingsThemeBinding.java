/*
 * Binds the viewer theme settings section under a ConstraintLayout root: a title, a
 * blue-light-filter checkbox, and a radio group of seven colour theme buttons inside a custom
 * horizontal scroll container. bind resolves all eleven children by id from an inflated view. The
 * binding is built only when every child is found; otherwise a NullPointerException names the
 * first missing id.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.view.DrawableDividerHorizontalScrollView;
import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerSettingsThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CheckBox rather than a RadioButton, so it keeps its own checked state apart from the theme
     * button chosen in the group.
     */
    @NonNull
    public final CheckBox blueLightFilter;

    @NonNull
    public final RadioGroup radioGroupViewerTheme;

    @NonNull
    public final TextView textviewTheme;

    /**
     * bind casts to this exact custom type, so the layout must declare theme_container as a
     * DrawableDividerHorizontalScrollView or a subclass.
     */
    @NonNull
    public final DrawableDividerHorizontalScrollView themeContainer;

    /**
     * The seven theme buttons below are each required; bind fails if any one of them is absent.
     */
    @NonNull
    public final RadioButton viewerThemeBlack;

    @NonNull
    public final RadioButton viewerThemeBrown;

    @NonNull
    public final RadioButton viewerThemeDarkGray;

    @NonNull
    public final RadioButton viewerThemeDarkGreen;

    @NonNull
    public final RadioButton viewerThemeLightGray;

    @NonNull
    public final RadioButton viewerThemeLightGreen;

    @NonNull
    public final RadioButton viewerThemeWhite;

    private LayoutNovelViewerSettingsThemeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox blueLightFilter, @NonNull RadioGroup radioGroupViewerTheme,
            @NonNull TextView textviewTheme,
            @NonNull DrawableDividerHorizontalScrollView themeContainer,
            @NonNull RadioButton viewerThemeBlack, @NonNull RadioButton viewerThemeBrown,
            @NonNull RadioButton viewerThemeDarkGray, @NonNull RadioButton viewerThemeDarkGreen,
            @NonNull RadioButton viewerThemeLightGray, @NonNull RadioButton viewerThemeLightGreen,
            @NonNull RadioButton viewerThemeWhite) {
        this.rootView = rootView;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Eleven lookups run in the order shown: checkbox, group, title, container, then the seven
     * theme buttons from black to white. The first null stops the search.
     */
    @NonNull
    public static LayoutNovelViewerSettingsThemeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; e.g. if only viewer_theme_light_green is missing, the
        // nine lookups before it succeed, viewer_theme_white is never searched, and the message
        // names viewer_theme_light_green.
        int id;
        missingId: {
            id = R.id.blue_light_filter;
            CheckBox blueLightFilter = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (blueLightFilter == null) {
                break missingId;
            }

            id = R.id.radio_group_viewer_theme;
            RadioGroup radioGroupViewerTheme = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroupViewerTheme == null) {
                break missingId;
            }

            id = R.id.textview_theme;
            TextView textviewTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewTheme == null) {
                break missingId;
            }

            // A view found under this id but of another type throws ClassCastException here
            // instead of taking the missing-view path.
            id = R.id.theme_container;
            DrawableDividerHorizontalScrollView themeContainer = (DrawableDividerHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (themeContainer == null) {
                break missingId;
            }

            id = R.id.viewer_theme_black;
            RadioButton viewerThemeBlack = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeBlack == null) {
                break missingId;
            }

            id = R.id.viewer_theme_brown;
            RadioButton viewerThemeBrown = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeBrown == null) {
                break missingId;
            }

            id = R.id.viewer_theme_dark_gray;
            RadioButton viewerThemeDarkGray = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeDarkGray == null) {
                break missingId;
            }

            id = R.id.viewer_theme_dark_green;
            RadioButton viewerThemeDarkGreen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeDarkGreen == null) {
                break missingId;
            }

            id = R.id.viewer_theme_light_gray;
            RadioButton viewerThemeLightGray = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeLightGray == null) {
                break missingId;
            }

            id = R.id.viewer_theme_light_green;
            RadioButton viewerThemeLightGreen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeLightGreen == null) {
                break missingId;
            }

            id = R.id.viewer_theme_white;
            RadioButton viewerThemeWhite = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerThemeWhite == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the bound view is a ConstraintLayout.
            // Arguments must follow the constructor's parameter order, and because seven of them
            // share the RadioButton type, a swap would still compile and silently mislabel themes.
            return new LayoutNovelViewerSettingsThemeBinding((ConstraintLayout) rootView, blueLightFilter,
                    radioGroupViewerTheme, textviewTheme, themeContainer, viewerThemeBlack,
                    viewerThemeBrown, viewerThemeDarkGray, viewerThemeDarkGreen,
                    viewerThemeLightGray, viewerThemeLightGreen, viewerThemeWhite);
        }
        // Only a break reaches here; getResourceName turns the stored id into the full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
