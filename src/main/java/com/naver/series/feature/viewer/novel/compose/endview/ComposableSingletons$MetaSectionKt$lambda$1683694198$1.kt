/*
 * Applies the WHITE viewer theme to the content from getDefaultSlot, which calls
 * composeDefaultSlot on `ComposableSingletons$MetaSectionKt$1`; the metaDefaultSlot lambda invokes
 * this wrapper.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$MetaSectionKt$lambda$1683694198$1` {
    @Composable
    fun composeWhiteMetaSlot() {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = `ComposableSingletons$MetaSectionKt`.getDefaultSlot()
        )
    }
}
