/*
 * Wraps the shared footer content from getFooterSlot in the WHITE viewer theme; it runs when the
 * metaTrailingSlot lambda in the singletons object is invoked.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$MetaSectionKt$3` {
    @Composable
    fun composeWhiteFooterSlot() {
        ViewerTheme(themeType = BindableViewerThemeType.WHITE, content = `ComposableSingletons$MetaSectionKt`.getFooterSlot())
    }
}
