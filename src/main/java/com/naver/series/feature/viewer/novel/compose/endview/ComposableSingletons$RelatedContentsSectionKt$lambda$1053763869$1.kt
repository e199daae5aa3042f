/*
 * Applies the WHITE viewer theme to the content from getRelatedCallbacksSlot, which is the
 * RelatedContentsSection preview with the footer shown; the relatedBlackSlot lambda invokes this
 * wrapper.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$RelatedContentsSectionKt$lambda$1053763869$1` {
    @Composable
    fun composeWhiteRelatedSlot() {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = `ComposableSingletons$RelatedContentsSectionKt`.getRelatedCallbacksSlot()
        )
    }
}
