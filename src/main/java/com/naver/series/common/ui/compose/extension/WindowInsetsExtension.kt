/*
 * Turns the safe-drawing window insets (system bars, display cutout, keyboard) into padding on
 * chosen sides only. The first helper returns PaddingValues for content padding, while the
 * Modifier extensions apply the insets and consume them for descendants.
 */
package com.naver.series.common.ui.compose.extension

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun safeDrawingPaddingWithoutTop(): PaddingValues {
    // Top is dropped, and unlike windowInsetsPadding these values are not marked consumed for
    // children.
    return WindowInsets.safeDrawing
        .only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal)
        .asPaddingValues()
}

@Composable
fun Modifier.consumeSafeDrawingBottomPadding(): Modifier {
    return windowInsetsPadding(
        WindowInsets.safeDrawing
            .only(WindowInsetsSides.Bottom)
    )
}

@Composable
fun Modifier.consumeSafeDrawingHorizontalPadding(): Modifier {
    return windowInsetsPadding(
        WindowInsets.safeDrawing
            .only(WindowInsetsSides.Horizontal)
    )
}
