/*
 * Renders RelatedContentsSection from getPreviewSection data with the footer shown and new
 * EndViewCallbacks; relatedCallbacksSlot holds this call for the WHITE wrapper.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RelatedContentsSectionKt$2` {
    @Composable
    fun composeRelatedSection() {
        RelatedContentsSection(
            information = getPreviewSection(),
            showFooter = true,
            callbacks = EndViewCallbacks()
        )
    }
}
