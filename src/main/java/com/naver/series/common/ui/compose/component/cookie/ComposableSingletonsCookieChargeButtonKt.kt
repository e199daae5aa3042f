/*
 * Keeps two fixed composable lambdas that render CookieChargeButton with a no-op click. One uses
 * the default solid button colors, and the other takes its fill and content colors from the
 * current theme.
 */
package com.naver.series.common.ui.compose.component.cookie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

object ComposableSingletonsCookieChargeButtonKt {
    private val defaultColorsLambda = composableLambdaInstance(
        1750668214,
        false,
        @Composable {
            CookieChargeButton(
                colors = SeriesButtonDefaults.solid(),
                onClick = { },
            )
        }
    )

    private val themedColorsLambda = composableLambdaInstance(
        601763410,
        false,
        @Composable {
            // The value is read inside the composable body, so the colors follow whichever
            // LocalSeriesColor is provided where this lambda is composed.
            val color = LocalSeriesColor.current
            CookieChargeButton(
                colors = SeriesButtonDefaults.solid(
                    fill = color.b01,
                    content = color.t05,
                ),
                onClick = { },
            )
        }
    )
}
