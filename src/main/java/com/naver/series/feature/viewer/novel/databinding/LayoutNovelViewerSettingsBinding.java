/*
 * Gathers typed references for the novel viewer settings screen, rooted at a ConstraintLayout that
 * holds a scroll container, level controls, switch rows and several included sub-layouts. bind
 * walks the tree in a fixed order. Each included section is found by ID and its root is handed to
 * that section's own binding class, while level views and switch rows are stored directly. Most
 * views are required, and the first one missing ends binding with a NullPointerException naming
 * its ID. A center divider, two column layouts and two spread dividers are looked up without that
 * check and may be null.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingsEffectBinding;
import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingsResetBinding;
import com.naver.series.feature.viewer.common.view.VerticalScrollNotifiableScrollView;
import com.naver.series.feature.viewer.common.view.ViewerSettingSwitchView;
import com.naver.series.feature.viewer.novel.R;
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView;

/**
 * Each field is final and assigned once by the private constructor, so an instance always reflects
 * the views found by a single bind call.
 */
public final class LayoutNovelViewerSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nullable because bind stores whatever the lookup returns for divider_center without checking
     * it; code using it must handle null.
     */
    @Nullable
    public final View dividerCenter;

    /**
     * These section fields hold nested binding objects, each created in bind from the included
     * layout's root view found by ID.
     */
    @NonNull
    public final LayoutNovelViewerSettingsPageDirectionBinding pageDirectionSettings;

    @NonNull
    public final LayoutNovelViewerSettingsScrollGuideBinding scrollGuideSettings;

    @NonNull
    public final LayoutNovelViewerSettingsBrightnessBinding brightnessSettings;

    @NonNull
    public final LayoutViewerSettingsEffectBinding effectSettings;

    @NonNull
    public final LayoutNovelViewerSettingsFontBinding fontSettings;

    @NonNull
    public final LayoutNovelViewerSettingsPresetBinding presetSettings;

    @NonNull
    public final LayoutNovelViewerSettingsTextAlignBinding textAlignSettings;

    @NonNull
    public final LayoutNovelViewerSettingsThemeBinding themeSettings;

    @NonNull
    public final LayoutNovelViewerSettingsTouchSectionBinding touchSectionSettings;

    /**
     * The four level controls are required and are bound directly by type from level_font_scale,
     * level_horizontal_padding, level_line_space_scale and level_vertical_padding.
     */
    @NonNull
    public final NovelViewerSettingsLevelView fontScaleLevel;

    @NonNull
    public final NovelViewerSettingsLevelView horizontalPaddingLevel;

    @NonNull
    public final NovelViewerSettingsLevelView lineSpaceScaleLevel;

    @NonNull
    public final NovelViewerSettingsLevelView verticalPaddingLevel;

    /**
     * settingLayout and settingsContainer are both required; settingsContainer is the custom
     * scroll view found under settings_container.
     */
    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final VerticalScrollNotifiableScrollView settingsContainer;

    /**
     * leftColumn and rightColumn are nullable because their IDs are looked up without a null
     * check, so layouts lacking these columns still bind.
     */
    @Nullable
    public final LinearLayout leftColumn;

    /**
     * resetSettings is a nested binding, unlike its neighbouring view fields, and is created from
     * the settings_reset view.
     */
    @NonNull
    public final LayoutViewerSettingsResetBinding resetSettings;

    @Nullable
    public final LinearLayout rightColumn;

    /**
     * Seven switch rows follow, all required; a layout missing any of them fails bind.
     */
    @NonNull
    public final ViewerSettingSwitchView coverPageHideSwitch;

    @NonNull
    public final ViewerSettingSwitchView fontScaleByGestureSwitch;

    @NonNull
    public final ViewerSettingSwitchView landscapePageSpreadSwitch;

    @NonNull
    public final ViewerSettingSwitchView orientationFixSwitch;

    @NonNull
    public final ViewerSettingSwitchView previewCommentSwitch;

    @NonNull
    public final ViewerSettingSwitchView unfoldedPageSpreadSwitch;

    @NonNull
    public final ViewerSettingSwitchView volumeKeySwitch;

    /**
     * The two spread dividers are optional and may be null even when their matching switches,
     * which are required, are present.
     */
    @Nullable
    public final View landscapePageSpreadDivider;

    @Nullable
    public final View unfoldedPageSpreadDivider;

    /**
     * Private, so instances come only from bind; arguments follow the field order and are stored
     * without further checks.
     */
    private LayoutNovelViewerSettingsBinding(@NonNull ConstraintLayout rootView,
            @Nullable View dividerCenter,
            @NonNull LayoutNovelViewerSettingsPageDirectionBinding pageDirectionSettings,
            @NonNull LayoutNovelViewerSettingsScrollGuideBinding scrollGuideSettings,
            @NonNull LayoutNovelViewerSettingsBrightnessBinding brightnessSettings,
            @NonNull LayoutViewerSettingsEffectBinding effectSettings,
            @NonNull LayoutNovelViewerSettingsFontBinding fontSettings,
            @NonNull LayoutNovelViewerSettingsPresetBinding presetSettings,
            @NonNull LayoutNovelViewerSettingsTextAlignBinding textAlignSettings,
            @NonNull LayoutNovelViewerSettingsThemeBinding themeSettings,
            @NonNull LayoutNovelViewerSettingsTouchSectionBinding touchSectionSettings,
            @NonNull NovelViewerSettingsLevelView fontScaleLevel,
            @NonNull NovelViewerSettingsLevelView horizontalPaddingLevel,
            @NonNull NovelViewerSettingsLevelView lineSpaceScaleLevel,
            @NonNull NovelViewerSettingsLevelView verticalPaddingLevel,
            @NonNull LinearLayout settingLayout,
            @NonNull VerticalScrollNotifiableScrollView settingsContainer,
            @Nullable LinearLayout leftColumn,
            @NonNull LayoutViewerSettingsResetBinding resetSettings,
            @Nullable LinearLayout rightColumn,
            @NonNull ViewerSettingSwitchView coverPageHideSwitch,
            @NonNull ViewerSettingSwitchView fontScaleByGestureSwitch,
            @NonNull ViewerSettingSwitchView landscapePageSpreadSwitch,
            @NonNull ViewerSettingSwitchView orientationFixSwitch,
            @NonNull ViewerSettingSwitchView previewCommentSwitch,
            @NonNull ViewerSettingSwitchView unfoldedPageSpreadSwitch,
            @NonNull ViewerSettingSwitchView volumeKeySwitch,
            @Nullable View landscapePageSpreadDivider,
            @Nullable View unfoldedPageSpreadDivider) {
        this.rootView = rootView;
        this.dividerCenter = dividerCenter;
        this.pageDirectionSettings = pageDirectionSettings;
        this.scrollGuideSettings = scrollGuideSettings;
        this.brightnessSettings = brightnessSettings;
        this.effectSettings = effectSettings;
        this.fontSettings = fontSettings;
        this.presetSettings = presetSettings;
        this.textAlignSettings = textAlignSettings;
        this.themeSettings = themeSettings;
        this.touchSectionSettings = touchSectionSettings;
        this.fontScaleLevel = fontScaleLevel;
        this.horizontalPaddingLevel = horizontalPaddingLevel;
        this.lineSpaceScaleLevel = lineSpaceScaleLevel;
        this.verticalPaddingLevel = verticalPaddingLevel;
        this.settingLayout = settingLayout;
        this.settingsContainer = settingsContainer;
        this.leftColumn = leftColumn;
        this.resetSettings = resetSettings;
        this.rightColumn = rightColumn;
        this.coverPageHideSwitch = coverPageHideSwitch;
        this.fontScaleByGestureSwitch = fontScaleByGestureSwitch;
        this.landscapePageSpreadSwitch = landscapePageSpreadSwitch;
        this.orientationFixSwitch = orientationFixSwitch;
        this.previewCommentSwitch = previewCommentSwitch;
        this.unfoldedPageSpreadSwitch = unfoldedPageSpreadSwitch;
        this.volumeKeySwitch = volumeKeySwitch;
        this.landscapePageSpreadDivider = landscapePageSpreadDivider;
        this.unfoldedPageSpreadDivider = unfoldedPageSpreadDivider;
    }

    /**
     * Returns the ConstraintLayout passed to bind, the same object every other view field lives
     * under.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout whose subtree contains every required ID. The
     * cast to ConstraintLayout happens only at the end, after all lookups succeed.
     */
    @NonNull
    public static LayoutNovelViewerSettingsBinding bind(@NonNull View rootView) {
        // Some views exist only in certain layout variants and may be absent
        View dividerCenter = ViewBindings.findChildViewById(rootView, R.id.divider_center);

        // id always holds the last required ID attempted, which is what the error path reports.
        int id;
        missingId : {
            // Required sections come first, in this order; if several are absent, only the
            // earliest in this sequence is named in the exception.
            id = R.id.layout_novel_viewer_settings_page_direction;
            View pageDirectionSettings = ViewBindings.findChildViewById(rootView, id);
            if (pageDirectionSettings == null) {
                break missingId;
            }
            // The found view is the included layout's root, so the nested bind searches only that
            // subtree for its own children.
            LayoutNovelViewerSettingsPageDirectionBinding binding_pageDirectionSettings = LayoutNovelViewerSettingsPageDirectionBinding
                    .bind(pageDirectionSettings);

            id = R.id.layout_novel_viewer_settings_scroll_guide;
            View scrollGuideSettings = ViewBindings.findChildViewById(rootView, id);
            if (scrollGuideSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsScrollGuideBinding binding_scrollGuideSettings = LayoutNovelViewerSettingsScrollGuideBinding
                    .bind(scrollGuideSettings);

            // LayoutNovelViewerSettingsBrightnessBinding.bind throws its own NullPointerException
            // if its checkbox, seekbar or label is absent. A failure can therefore come from
            // inside a nested section rather than from this method.
            id = R.id.layout_viewer_brightness;
            View brightnessSettings = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsBrightnessBinding binding_brightnessSettings = LayoutNovelViewerSettingsBrightnessBinding
                    .bind(brightnessSettings);

            // The effect and reset sections use binding classes from the shared viewer common
            // package, while the other sections use this module's binding classes.
            id = R.id.layout_viewer_effect;
            View effectSettings = ViewBindings.findChildViewById(rootView, id);
            if (effectSettings == null) {
                break missingId;
            }
            LayoutViewerSettingsEffectBinding binding_effectSettings = LayoutViewerSettingsEffectBinding
                    .bind(effectSettings);

            // A missing font button or radio group makes the nested font bind throw, and the
            // message then names that nested ID rather than layout_viewer_font.
            id = R.id.layout_viewer_font;
            View fontSettings = ViewBindings.findChildViewById(rootView, id);
            if (fontSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsFontBinding binding_fontSettings = LayoutNovelViewerSettingsFontBinding
                    .bind(fontSettings);

            id = R.id.layout_viewer_preset;
            View presetSettings = ViewBindings.findChildViewById(rootView, id);
            if (presetSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsPresetBinding binding_presetSettings = LayoutNovelViewerSettingsPresetBinding
                    .bind(presetSettings);

            id = R.id.layout_viewer_settings_text_align;
            View textAlignSettings = ViewBindings.findChildViewById(rootView, id);
            if (textAlignSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsTextAlignBinding binding_textAlignSettings = LayoutNovelViewerSettingsTextAlignBinding
                    .bind(textAlignSettings);

            id = R.id.layout_viewer_theme;
            View themeSettings = ViewBindings.findChildViewById(rootView, id);
            if (themeSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsThemeBinding binding_themeSettings = LayoutNovelViewerSettingsThemeBinding
                    .bind(themeSettings);

            id = R.id.layout_viewer_touch_section;
            View touchSectionSettings = ViewBindings.findChildViewById(rootView, id);
            if (touchSectionSettings == null) {
                break missingId;
            }
            LayoutNovelViewerSettingsTouchSectionBinding binding_touchSectionSettings = LayoutNovelViewerSettingsTouchSectionBinding
                    .bind(touchSectionSettings);

            // Level views are used as found, without a nested binding; the generic lookup casts
            // them to NovelViewerSettingsLevelView at assignment, so a view of another type here
            // would fail with a ClassCastException.
            id = R.id.level_font_scale;
            NovelViewerSettingsLevelView fontScaleLevel = ViewBindings.findChildViewById(rootView, id);
            if (fontScaleLevel == null) {
                break missingId;
            }

            id = R.id.level_horizontal_padding;
            NovelViewerSettingsLevelView horizontalPaddingLevel = ViewBindings.findChildViewById(rootView, id);
            if (horizontalPaddingLevel == null) {
                break missingId;
            }

            id = R.id.level_line_space_scale;
            NovelViewerSettingsLevelView lineSpaceScaleLevel = ViewBindings.findChildViewById(rootView, id);
            if (lineSpaceScaleLevel == null) {
                break missingId;
            }

            id = R.id.level_vertical_padding;
            NovelViewerSettingsLevelView verticalPaddingLevel = ViewBindings.findChildViewById(rootView, id);
            if (verticalPaddingLevel == null) {
                break missingId;
            }

            // settingLayout is found by ID like any other child; because it is required, its
            // absence aborts bind.
            id = R.id.setting_layout;
            LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            // settingsContainer is looked up as VerticalScrollNotifiableScrollView; a plain
            // ScrollView under this ID would fail with a ClassCastException at the assignment.
            id = R.id.settings_container;
            VerticalScrollNotifiableScrollView settingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingsContainer == null) {
                break missingId;
            }

            // id is left untouched because this lookup can never trigger the error path; a missing
            // left column is simply stored as null.
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, R.id.settings_left_column);

            // Reset is bound between the optional left and right columns, so a missing reset view
            // is reported with id set to settings_reset.
            id = R.id.settings_reset;
            View resetSettings = ViewBindings.findChildViewById(rootView, id);
            if (resetSettings == null) {
                break missingId;
            }
            LayoutViewerSettingsResetBinding binding_resetSettings = LayoutViewerSettingsResetBinding
                    .bind(resetSettings);

            // Optional like the left column; its absence does not stop binding.
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, R.id.settings_right_column);

            // The switch rows follow the same required pattern, each found directly by its
            // ViewerSettingSwitchView type.
            id = R.id.switch_viewer_cover_page_hide;
            ViewerSettingSwitchView coverPageHideSwitch = ViewBindings.findChildViewById(rootView, id);
            if (coverPageHideSwitch == null) {
                break missingId;
            }

            id = R.id.switch_viewer_font_scale_by_gesture;
            ViewerSettingSwitchView fontScaleByGestureSwitch = ViewBindings.findChildViewById(rootView, id);
            if (fontScaleByGestureSwitch == null) {
                break missingId;
            }

            // The landscape and unfolded spread switches are required even though their dividers
            // further down are optional.
            id = R.id.switch_viewer_landscape_page_spread;
            ViewerSettingSwitchView landscapePageSpreadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (landscapePageSpreadSwitch == null) {
                break missingId;
            }

            id = R.id.switch_viewer_orientation_fix;
            ViewerSettingSwitchView orientationFixSwitch = ViewBindings.findChildViewById(rootView, id);
            if (orientationFixSwitch == null) {
                break missingId;
            }

            id = R.id.switch_viewer_preview_comment;
            ViewerSettingSwitchView previewCommentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (previewCommentSwitch == null) {
                break missingId;
            }

            id = R.id.switch_viewer_unfolded_page_spread;
            ViewerSettingSwitchView unfoldedPageSpreadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (unfoldedPageSpreadSwitch == null) {
                break missingId;
            }

            id = R.id.switch_viewer_volume_key;
            ViewerSettingSwitchView volumeKeySwitch = ViewBindings.findChildViewById(rootView, id);
            if (volumeKeySwitch == null) {
                break missingId;
            }

            // Both spread dividers are fetched last and passed on as possibly null values.
            View landscapePageSpreadDivider = ViewBindings.findChildViewById(rootView,
                    R.id.view_divider_landscape_page_spread);

            View unfoldedPageSpreadDivider = ViewBindings.findChildViewById(rootView,
                    R.id.view_divider_unfolded_page_spread);

            // Reached only when every required lookup succeeded; optional values are passed
            // through as found, null included.
            return new LayoutNovelViewerSettingsBinding((ConstraintLayout) rootView, dividerCenter,
                    binding_pageDirectionSettings, binding_scrollGuideSettings, binding_brightnessSettings,
                    binding_effectSettings, binding_fontSettings, binding_presetSettings, binding_textAlignSettings,
                    binding_themeSettings, binding_touchSectionSettings, fontScaleLevel, horizontalPaddingLevel,
                    lineSpaceScaleLevel, verticalPaddingLevel, settingLayout, settingsContainer, leftColumn,
                    binding_resetSettings, rightColumn, coverPageHideSwitch, fontScaleByGestureSwitch,
                    landscapePageSpreadSwitch, orientationFixSwitch, previewCommentSwitch, unfoldedPageSpreadSwitch,
                    volumeKeySwitch, landscapePageSpreadDivider, unfoldedPageSpreadDivider);
        }
        // For example, if settings_reset is absent, id was set to R.id.settings_reset just before
        // the break, so the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
