/*
 * Renders MetaSection from the previewMetaSection defaults with a fixed episodeGuid literal and
 * new EndViewCallbacks; metaWhiteSlot holds it, and composeBlackMetaSlot themes it BLACK.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MetaSectionKt$lambda$1413668191$1` {
    @Composable
    fun composeMetaDefaultSection() {
        MetaSection(
            information = previewMetaSection(),
            episodeGuid = "화",
            callbacks = EndViewCallbacks()
        )
    }
}
