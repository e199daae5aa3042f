/*
 * Keeps three private composable lambdas, each taking a SeriesColor it ignores and drawing a
 * SeriesText with the literal text "message".
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor

object ComposableSingletonsSeriesDialogKt {

    /**
     * The three lambdas have identical bodies, and as private vals they can only be reached inside
     * this object.
     */
    private val messageContent1: @Composable (SeriesColor) -> Unit = {
        SeriesText(text = "message")
    }

    private val messageContent2: @Composable (SeriesColor) -> Unit = {
        SeriesText(text = "message")
    }

    private val messageContent3: @Composable (SeriesColor) -> Unit = {
        SeriesText(text = "message")
    }
}
