package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.feature.viewer.comic.R
import com.naver.series.feature.viewer.common.setting.SettingColumn
import com.naver.series.feature.viewer.common.setting.TwoColumnSettingMenu

/**
 * The menus of the comic viewer settings panel and the column each one belongs to when the panel
 * is laid out in two columns: screen settings on the left, page turning on the right.
 */
enum class ComicTwoColumnSetting(
    override val column: SettingColumn,
    override val viewId: Int,
) : TwoColumnSettingMenu {
    BRIGHTNESS_NIGHT_MODE(SettingColumn.LEFT, R.id.layout_viewer_brightness_night_mode),
    ORIENTATION(SettingColumn.LEFT, R.id.settings_orientation),
    PREVIEW_COMMENT(SettingColumn.LEFT, R.id.switch_viewer_preview_comment),
    OPTIMAL_WIDTH(SettingColumn.LEFT, R.id.layout_optimal_width_container),
    VIEWER_EFFECT(SettingColumn.RIGHT, R.id.layout_viewer_effect_container),
    TOUCH_SECTION(SettingColumn.RIGHT, R.id.layout_touch_section_container),
    SPLIT_PAGES(SettingColumn.RIGHT, R.id.layout_split_pages_container),
    UNFOLDED_SPLIT_PAGES(SettingColumn.RIGHT, R.id.layout_unfolded_split_pages_container),
    VOLUME_KEY(SettingColumn.RIGHT, R.id.layout_volume_key_container),
}
