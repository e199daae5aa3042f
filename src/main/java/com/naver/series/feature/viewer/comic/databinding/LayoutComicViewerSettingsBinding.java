/*
 * Wraps an inflated comic viewer settings panel, whose root must be a LinearLayout, and exposes
 * its child views and nested sub-layout bindings as public final fields. The static bind method
 * looks each one up below the root in a fixed order and wraps each included sub-layout in its own
 * binding class. It builds the object only when every required view is found. Required views are
 * checked one at a time, and the first one absent aborts with a NullPointerException naming it.
 * Optional views are stored as found, so their fields can hold null.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;
import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingsEffectBinding;
import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingsResetBinding;
import com.naver.series.feature.viewer.common.view.VerticalScrollNotifiableScrollView;
import com.naver.series.feature.viewer.common.view.ViewerSettingSwitchView;

/**
 * Instances come only from bind because the constructor is private. Fields are assigned once and
 * never change, so a binding reflects the view tree as it stood when bind ran.
 */
public final class LayoutComicViewerSettingsBinding implements ViewBinding {
    public final LayoutComicViewerBrightnessNightModeBinding layoutViewerBrightnessNightMode;
    /**
     * Null when the layout has no view with the divider id; bind does not require it.
     */
    public final View dividerCenter;
    public final LinearLayout optimalWidthContainer;
    private final LinearLayout rootView;
    /**
     * Null when the scroll guide include is absent, since bind wraps that view only when it was
     * found.
     */
    public final LayoutComicViewerSettingsScrollGuideBinding scrollGuide;
    /**
     * This field, settingsContainer and both column fields are looked up without a null check, so
     * any of them can be null and callers must test them before use.
     */
    public final LinearLayout settingLayout;
    public final VerticalScrollNotifiableScrollView settingsContainer;
    public final LinearLayout settingsLeftColumn;
    public final LayoutViewerSettingsOrientationBinding settingsOrientation;
    public final LinearLayout settingsRightColumn;
    public final LayoutComicViewerSplitPagesBinding splitPages;
    /**
     * Can be null even though its neighbour splitPages never is. The same holds for
     * touchSectionContainer, viewerEffectContainer and volumeKeyContainer, while
     * layoutUnfoldedSplitPagesContainer and optimalWidthContainer are required checks in bind and
     * so are never null.
     */
    public final LinearLayout splitPagesContainer;
    public final ViewerSettingSwitchView switchViewerOptimalWidth;
    public final ViewerSettingSwitchView switchViewerPreviewComment;
    public final LayoutComicViewerSettingsTouchSectionBinding touchSection;
    public final LinearLayout touchSectionContainer;
    public final LayoutComicViewerUnfoldedSplitPagesBinding layoutUnfoldedSplitPages;
    public final LinearLayout layoutUnfoldedSplitPagesContainer;
    public final LayoutViewerSettingsEffectBinding layoutViewerEffect;
    public final LinearLayout viewerEffectContainer;
    public final LayoutViewerSettingsResetBinding layoutViewerReset;
    public final LayoutViewerVolumeKeyBinding layoutViewerVolumeKey;
    public final LinearLayout volumeKeyContainer;

    /**
     * Parameters arrive in a different order from the field declarations, and many share the
     * LinearLayout type. A swapped argument in bind would still compile and silently attach the
     * wrong view to a field, so this list and the call in bind must stay in step.
     */
    private LayoutComicViewerSettingsBinding(LinearLayout linearLayout, View view, LayoutComicViewerSettingsScrollGuideBinding layoutComicViewerSettingsScrollGuideBinding, LinearLayout linearLayout2, LayoutComicViewerSplitPagesBinding layoutComicViewerSplitPagesBinding, LinearLayout linearLayout3, LayoutComicViewerSettingsTouchSectionBinding layoutComicViewerSettingsTouchSectionBinding, LinearLayout linearLayout4, LayoutComicViewerUnfoldedSplitPagesBinding layoutComicViewerUnfoldedSplitPagesBinding, LinearLayout linearLayout5, LayoutComicViewerBrightnessNightModeBinding layoutComicViewerBrightnessNightModeBinding, LayoutViewerSettingsEffectBinding layoutViewerSettingsEffectBinding, LinearLayout linearLayout6, LayoutViewerSettingsResetBinding layoutViewerSettingsResetBinding, LayoutViewerVolumeKeyBinding layoutViewerVolumeKeyBinding, LinearLayout linearLayout7, LinearLayout linearLayout8, VerticalScrollNotifiableScrollView verticalScrollNotifiableScrollView, LinearLayout linearLayout9, LayoutViewerSettingsOrientationBinding layoutViewerSettingsOrientationBinding, LinearLayout linearLayout10, ViewerSettingSwitchView viewerSettingSwitchView, ViewerSettingSwitchView viewerSettingSwitchView2) {
        this.rootView = linearLayout;
        this.dividerCenter = view;
        this.scrollGuide = layoutComicViewerSettingsScrollGuideBinding;
        this.optimalWidthContainer = linearLayout2;
        this.splitPages = layoutComicViewerSplitPagesBinding;
        this.splitPagesContainer = linearLayout3;
        this.touchSection = layoutComicViewerSettingsTouchSectionBinding;
        this.touchSectionContainer = linearLayout4;
        this.layoutUnfoldedSplitPages = layoutComicViewerUnfoldedSplitPagesBinding;
        this.layoutUnfoldedSplitPagesContainer = linearLayout5;
        this.layoutViewerBrightnessNightMode = layoutComicViewerBrightnessNightModeBinding;
        this.layoutViewerEffect = layoutViewerSettingsEffectBinding;
        this.viewerEffectContainer = linearLayout6;
        this.layoutViewerReset = layoutViewerSettingsResetBinding;
        this.layoutViewerVolumeKey = layoutViewerVolumeKeyBinding;
        this.volumeKeyContainer = linearLayout7;
        this.settingLayout = linearLayout8;
        this.settingsContainer = verticalScrollNotifiableScrollView;
        this.settingsLeftColumn = linearLayout9;
        this.settingsOrientation = layoutViewerSettingsOrientationBinding;
        this.settingsRightColumn = linearLayout10;
        this.switchViewerOptimalWidth = viewerSettingSwitchView;
        this.switchViewerPreviewComment = viewerSettingSwitchView2;
    }

    /**
     * Takes the root of an inflated settings layout and returns a binding with every required view
     * present, or throws. Each lookup uses ViewBindings.findChildViewById, which searches below
     * the root by id. A nested bind call can throw its own NullPointerException when a view inside
     * an included sub-layout is missing, before this method reaches its own final throw.
     */
    public static LayoutComicViewerSettingsBinding bind(View view) {
        // Views that are not null-checked here are optional and may be absent from the layout.
        View dividerCenter = ViewBindings.findChildViewById(view, R.id.divider_center);
        // A missing scroll guide yields a null binding rather than a failure, so the scroll guide
        // bind never receives null from here.
        View scrollGuideView = ViewBindings.findChildViewById(view, R.id.layout_comic_viewer_settings_scroll_guide);
        LayoutComicViewerSettingsScrollGuideBinding scrollGuide = scrollGuideView != null ? LayoutComicViewerSettingsScrollGuideBinding.bind(scrollGuideView) : null;
        // i holds the id of the required view being checked. It is reassigned only before required
        // lookups, so when a check fails it still names that view for the exception at the end of
        // the method.
        int i = R.id.layout_optimal_width_container;
        LinearLayout optimalWidthContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (optimalWidthContainer != null) {
            i = R.id.layout_split_pages;
            View splitPagesView = ViewBindings.findChildViewById(view, i);
            if (splitPagesView != null) {
                LayoutComicViewerSplitPagesBinding splitPages = LayoutComicViewerSplitPagesBinding.bind(splitPagesView);
                LinearLayout splitPagesContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_split_pages_container);
                i = R.id.layout_touch_section;
                View touchSectionView = ViewBindings.findChildViewById(view, i);
                if (touchSectionView != null) {
                    LayoutComicViewerSettingsTouchSectionBinding touchSection = LayoutComicViewerSettingsTouchSectionBinding.bind(touchSectionView);
                    LinearLayout touchSectionContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_touch_section_container);
                    i = R.id.layout_unfolded_split_pages;
                    View unfoldedSplitPagesView = ViewBindings.findChildViewById(view, i);
                    if (unfoldedSplitPagesView != null) {
                        LayoutComicViewerUnfoldedSplitPagesBinding unfoldedSplitPages = LayoutComicViewerUnfoldedSplitPagesBinding.bind(unfoldedSplitPagesView);
                        i = R.id.layout_unfolded_split_pages_container;
                        LinearLayout unfoldedSplitPagesContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (unfoldedSplitPagesContainer != null) {
                            i = R.id.layout_viewer_brightness_night_mode;
                            View brightnessNightModeView = ViewBindings.findChildViewById(view, i);
                            if (brightnessNightModeView != null) {
                                LayoutComicViewerBrightnessNightModeBinding brightnessNightMode = LayoutComicViewerBrightnessNightModeBinding.bind(brightnessNightModeView);
                                i = R.id.layout_viewer_effect;
                                View viewerEffectView = ViewBindings.findChildViewById(view, i);
                                if (viewerEffectView != null) {
                                    LayoutViewerSettingsEffectBinding viewerEffect = LayoutViewerSettingsEffectBinding.bind(viewerEffectView);
                                    LinearLayout viewerEffectContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_viewer_effect_container);
                                    i = R.id.layout_viewer_reset;
                                    View viewerResetView = ViewBindings.findChildViewById(view, i);
                                    if (viewerResetView != null) {
                                        LayoutViewerSettingsResetBinding viewerReset = LayoutViewerSettingsResetBinding.bind(viewerResetView);
                                        i = R.id.layout_viewer_volume_key;
                                        View viewerVolumeKeyView = ViewBindings.findChildViewById(view, i);
                                        if (viewerVolumeKeyView != null) {
                                            LayoutViewerVolumeKeyBinding viewerVolumeKey = LayoutViewerVolumeKeyBinding.bind(viewerVolumeKeyView);
                                            LinearLayout volumeKeyContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_volume_key_container);
                                            // These three optional lookups pass their ids
                                            // directly, so i keeps R.id.layout_viewer_volume_key
                                            // until the orientation check reassigns it.
                                            LinearLayout settingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.setting_layout);
                                            VerticalScrollNotifiableScrollView settingsContainer = (VerticalScrollNotifiableScrollView) ViewBindings.findChildViewById(view, R.id.settings_container);
                                            LinearLayout settingsLeftColumn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.settings_left_column);
                                            i = R.id.settings_orientation;
                                            View settingsOrientationView = ViewBindings.findChildViewById(view, i);
                                            if (settingsOrientationView != null) {
                                                LayoutViewerSettingsOrientationBinding settingsOrientation = LayoutViewerSettingsOrientationBinding.bind(settingsOrientationView);
                                                LinearLayout settingsRightColumn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.settings_right_column);
                                                i = R.id.switch_viewer_optimal_width;
                                                // The switch views are cast straight from the
                                                // lookup. A view with the right id but another class
                                                // throws ClassCastException here, not the
                                                // NullPointerException used for absent views.
                                                ViewerSettingSwitchView viewerSettingSwitchView = (ViewerSettingSwitchView) ViewBindings.findChildViewById(view, i);
                                                if (viewerSettingSwitchView != null) {
                                                    i = R.id.switch_viewer_preview_comment;
                                                    ViewerSettingSwitchView viewerSettingSwitchView2 = (ViewerSettingSwitchView) ViewBindings.findChildViewById(view, i);
                                                    if (viewerSettingSwitchView2 != null) {
                                                        // Reached only when all twelve required checks pass.
                                                        // The root cast runs after every lookup has
                                                        // succeeded, so a layout whose root is not a
                                                        // LinearLayout fails with ClassCastException at this
                                                        // point.
                                                        return new LayoutComicViewerSettingsBinding((LinearLayout) view, dividerCenter, scrollGuide, optimalWidthContainer, splitPages, splitPagesContainer, touchSection, touchSectionContainer, unfoldedSplitPages, unfoldedSplitPagesContainer, brightnessNightMode, viewerEffect, viewerEffectContainer, viewerReset, viewerVolumeKey, volumeKeyContainer, settingLayout, settingsContainer, settingsLeftColumn, settingsOrientation, settingsRightColumn, viewerSettingSwitchView, viewerSettingSwitchView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed required check falls through to here. For example, if layout_touch_section
        // is absent, i equals R.id.layout_touch_section and the message is the prefix followed by
        // the package:id/layout_touch_section form that Resources.getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the LinearLayout given to bind, the outermost view of the settings panel.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
