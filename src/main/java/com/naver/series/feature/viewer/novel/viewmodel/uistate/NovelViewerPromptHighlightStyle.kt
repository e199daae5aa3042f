/*
 * Defines the two highlight styles for prompt mode, and each style converts to the matching domain
 * settings value.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings

enum class NovelViewerPromptHighlightStyle {
    BACKGROUND, UNDERLINE;

    /**
     * Because this when is exhaustive, a new constant will not compile until it is mapped here.
     */
    fun toDomainModel(): NovelViewerSelectedSettings.PromptModeStyle {
        return when (this) {
            UNDERLINE -> NovelViewerSelectedSettings.PromptModeStyle.UNDERLINE
            BACKGROUND -> NovelViewerSelectedSettings.PromptModeStyle.BACKGROUND
        }
    }
}
