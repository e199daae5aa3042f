/*
 * Names two initial states for viewer settings: open the settings option, or hide them.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerSettingInitFlag {
    OPEN_SETTINGS_OPTION, HIDE
}
