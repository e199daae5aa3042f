/*
 * Wraps ComposableSingletonsEndViewHorizontalSectionKt.sectionLambda in ViewerTheme with the BLACK
 * theme type, so that section is drawn under the dark theme.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object ComposableSingletonsEndViewHorizontalSectionKt5 {
    val blackThemeLambda: @Composable () -> Unit = @Composable {
        ViewerTheme(
            themeType = BindableViewerThemeType.BLACK,
            content = ComposableSingletonsEndViewHorizontalSectionKt.sectionLambda,
        )
    }
}
