/*
 * Supplies two fixed composable lambdas that take a LazyItemScope and each draw a horizontal
 * Spacer, usable as edge and between-item gaps in a lazy row.
 */
package com.naver.series.common.ui.compose.component.filter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.extension.legacyGetByScreenWidth

@Suppress("ClassName")
object ComposableSingletonsSeriesFilterListKt {
    val widthSpacerLambda: @Composable (LazyItemScope) -> Unit =
        @Composable {
            // The width is whichever value legacyGetByScreenWidth returns when given 16.dp and
            // 20.dp.
            Spacer(Modifier.width(legacyGetByScreenWidth(16.dp, 20.dp)))
        }

    val spacerLambda: @Composable (LazyItemScope) -> Unit =
        @Composable {
            // A fixed 10.dp gap, independent of screen width.
            Spacer(Modifier.width(10.dp))
        }
}
