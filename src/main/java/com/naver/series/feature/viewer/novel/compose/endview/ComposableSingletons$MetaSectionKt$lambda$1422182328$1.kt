/*
 * Applies the WHITE viewer theme to the content from getMetaCallbacksSlot, which is the
 * MetaSection preview with related info added; the whiteThemeSlot lambda invokes this wrapper.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$MetaSectionKt$lambda$1422182328$1` {
    @Composable
    fun composeWhiteThemeSlot() {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = `ComposableSingletons$MetaSectionKt`.getMetaCallbacksSlot()
        )
    }
}
