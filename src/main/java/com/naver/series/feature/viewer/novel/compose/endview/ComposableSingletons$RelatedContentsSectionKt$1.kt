/*
 * Applies the BLACK viewer theme to the content from getRelatedWhiteSlot, which is the
 * RelatedContentsSection preview with the footer shown; the relatedSlot lambda invokes this
 * wrapper.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$RelatedContentsSectionKt$1` {
    @Composable
    fun composeBlackRelatedSlot() {
        ViewerTheme(
            themeType = BindableViewerThemeType.BLACK,
            content = `ComposableSingletons$RelatedContentsSectionKt`.getRelatedWhiteSlot()
        )
    }
}
