/*
 * Applies the BLACK viewer theme to the content from getMetaWhiteSlot, which is the MetaSection
 * preview built from previewMetaSection defaults; the metaBlackSlot lambda invokes this wrapper.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object `ComposableSingletons$MetaSectionKt$lambda$551890058$1` {
    @Composable
    fun composeBlackMetaSlot() {
        ViewerTheme(
            themeType = BindableViewerThemeType.BLACK,
            content = `ComposableSingletons$MetaSectionKt`.getMetaWhiteSlot()
        )
    }
}
