/*
 * Two styles for prompt mode: background or underline.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerPromptModeStyle {
    BACKGROUND, UNDERLINE
}
