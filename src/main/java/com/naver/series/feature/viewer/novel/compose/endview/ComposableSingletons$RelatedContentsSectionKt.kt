/*
 * Stores four related-contents preview lambdas, each built once with the object and returned as
 * the same instance by its getter. Two entries call RelatedContentsSection directly. The other two
 * wrap one of those, read back through a getter, in the WHITE or the BLACK ViewerTheme.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable

// Shared composable content instances for the related contents section previews.
object `ComposableSingletons$RelatedContentsSectionKt` {
    private val relatedCallbacksSlot: @Composable () -> Unit = { `ComposableSingletons$RelatedContentsSectionKt$2`.composeRelatedSection() }
    private val relatedBlackSlot: @Composable () -> Unit = { `ComposableSingletons$RelatedContentsSectionKt$lambda$1053763869$1`.composeWhiteRelatedSlot() }
    private val relatedWhiteSlot: @Composable () -> Unit = { `ComposableSingletons$RelatedContentsSectionKt$lambda$2138521770$1`.composeRelatedSectionDefault() }
    private val relatedSlot: @Composable () -> Unit = { `ComposableSingletons$RelatedContentsSectionKt$1`.composeBlackRelatedSlot() }

    fun getRelatedCallbacksSlot(): @Composable () -> Unit {
        return relatedCallbacksSlot
    }

    fun getRelatedWhiteSlot(): @Composable () -> Unit {
        return relatedWhiteSlot
    }
}
