/*
 * Applies the WHITE viewer theme to the content from getCommentWhiteSlot, which is the MetaSection
 * preview with no comment preview and no related info; trailingWhiteSlot invokes this.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$MetaSectionKt$lambda$360146627$1` {
    @Composable
    fun composeWhiteCommentSlot() {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = `ComposableSingletons$MetaSectionKt`.getCommentWhiteSlot()
        )
    }
}
