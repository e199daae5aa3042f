/*
 * Renders RelatedContentsSection with the same arguments as composeRelatedSection;
 * relatedWhiteSlot holds it, and the BLACK wrapper reads it through getRelatedWhiteSlot.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RelatedContentsSectionKt$lambda$2138521770$1` {
    @Composable
    fun composeRelatedSectionDefault() {
        RelatedContentsSection(
            information = getPreviewSection(),
            showFooter = true,
            callbacks = EndViewCallbacks()
        )
    }
}
