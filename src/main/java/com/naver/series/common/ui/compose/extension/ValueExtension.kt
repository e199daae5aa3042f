/*
 * Converts between pixels, dp and sp using the composition's current screen density or one passed
 * in by the caller.
 */
package com.naver.series.common.ui.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun toLocalDensityPx(value: Dp): Float {
    // At density 2.5, 10.dp gives 25f px.
    return with(LocalDensity.current) { value.toPx() }
}

@Composable
@ReadOnlyComposable
fun Int.toLocalDensityDp(): Dp {
    return with(LocalDensity.current) { this@toLocalDensityDp.toDp() }
}

@Composable
@ReadOnlyComposable
fun Float.toLocalDensityDp(): Dp {
    return with(LocalDensity.current) { this@toLocalDensityDp.toDp() }
}

/**
 * Works outside composition because the caller supplies the density; 300 at density 2 gives
 * 150.dp.
 */
fun Int.intToDp(density: Density): Dp {
    return with(density) { this@intToDp.toDp() }
}

@Composable
fun dpToSp(value: Float): TextUnit {
    return with(LocalDensity.current) {
        value.toSp()
    }
}
