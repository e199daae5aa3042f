/*
 * Renders MetaSection from previewMetaSection with its first positional argument null, the comment
 * preview state set to None and related info null; commentWhiteSlot holds this call, and
 * composeWhiteCommentSlot themes it WHITE.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

internal object `ComposableSingletons$MetaSectionKt$lambda$429577614$1` {
    @Composable
    fun composeMetaPreviewSection() {
        MetaSection(
            information = previewMetaSection(
                null,
                previewCommentUiState = EndViewSectionUiState.MetaSection.PreviewCommentUiState.None,
                relatedInfoUiState = null
            ),
            episodeGuid = "화",
            callbacks = EndViewCallbacks()
        )
    }
}
