/*
 * Wraps preview content in the app theme, a surface and a vertical column. Previews then draw with
 * the theme's colours on a solid background, with spacing between children.
 */
package com.naver.webtoon.comment.presenter.base.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

@Composable
fun PreviewColumn(
    modifier: Modifier = Modifier,
    verticalSpacing: Dp = 0.dp,
    containerColor: Color? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    AppPlatformTheme {
        Surface(
            color = containerColor ?: AppPlatformTheme.colors.background.default,
        ) {
            // The caller's modifier goes to the column, not the surface, so padding set there sits
            // inside the coloured background.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                content = content,
            )
        }
    }
}
