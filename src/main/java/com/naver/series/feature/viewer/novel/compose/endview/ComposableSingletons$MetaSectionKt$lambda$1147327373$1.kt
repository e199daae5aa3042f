/*
 * Renders MetaSection from preview data that adds related info through previewRelatedInfo, with a
 * fixed episodeGuid literal and new EndViewCallbacks; metaCallbacksSlot holds this call.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MetaSectionKt$lambda$1147327373$1` {
    @Composable
    fun composeMetaWithCallbacks() {
        MetaSection(
            information = previewMetaSection(
                relatedInfoUiState = previewRelatedInfo()
            ),
            episodeGuid = "화",
            callbacks = EndViewCallbacks()
        )
    }
}
