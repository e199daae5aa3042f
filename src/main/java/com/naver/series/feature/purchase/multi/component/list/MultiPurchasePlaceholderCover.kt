/*
 * Fills all available space with the preload drawable tiled downward, as a full-area loading
 * cover. The drawable is loaded as a bitmap, wrapped in a vertically repeating shader brush and
 * painted over a themed background inside the shared large-screen item modifier.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.purchase.multi.R

@Composable
fun MultiPurchasePlaceholderCover() {
    val color = LocalSeriesColor.current
    // ImageShader needs raw bitmap pixels, so this loads an ImageBitmap instead of a painter.
    val bitmap = ImageBitmap.imageResource(R.drawable.ic_item_list_pre_load)
    // Placeholder image repeated vertically to fill the cover
    val brush = remember(bitmap) {
        // Keyed on bitmap, the shader is rebuilt only when the bitmap changes; tileModeX keeps the
        // Clamp default, so edge pixels stretch sideways.
        ShaderBrush(
            ImageShader(
                image = bitmap,
                tileModeY = TileMode.Repeated
            )
        )
    }
    // The first background fills the whole box with b09, and padding then insets the start edge,
    // so the tiled brush begins after that gap.
    Box(
        SeriesLargeScreenDefaults.itemModifier()
            .background(color.b09)
            .padding(start = getBySW600dp(0.dp, 8.dp))
            .fillMaxSize()
            .background(brush)
    )
}
