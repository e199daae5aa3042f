/*
 * Wraps ComposableSingletonsEndViewHorizontalSectionKt.pairSectionLambda in ViewerTheme with the
 * WHITE theme type, so that section is drawn under the white theme through one stored lambda.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.runtime.Composable
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

internal object ComposableSingletonsEndViewHorizontalSectionKt3 {
    val whiteThemeLambda: @Composable () -> Unit = @Composable {
        ViewerTheme(
            themeType = BindableViewerThemeType.WHITE,
            content = ComposableSingletonsEndViewHorizontalSectionKt.pairSectionLambda,
        )
    }
}
