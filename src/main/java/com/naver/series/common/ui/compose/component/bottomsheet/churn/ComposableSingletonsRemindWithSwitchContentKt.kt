/*
 * Holds three composable lambdas, each drawing RemindWithSwitchContent with whatever
 * getPreviewProperties returns.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRemindWithSwitchContentKt {
    /**
     * All three lambdas make the same call, so they draw the same output.
     */
    private val `lambda-1`: @Composable () -> Unit = {
        RemindWithSwitchContent(getPreviewProperties())
    }

    private val `lambda-2`: @Composable () -> Unit = {
        RemindWithSwitchContent(getPreviewProperties())
    }

    private val `lambda-3`: @Composable () -> Unit = {
        RemindWithSwitchContent(getPreviewProperties())
    }
}
