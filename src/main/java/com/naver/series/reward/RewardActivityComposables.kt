/*
 * Holds a shared composable lambda that shows the reward-mission reset dialog message as
 * SeriesText, with no limit on lines.
 */
package com.naver.series.reward

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.resource.R

object RewardActivityComposables {
    /**
     * The SeriesColor argument is not used by the body.
     */
    val rewardActivityLambda: @Composable (SeriesColor) -> Unit = { _ ->
        SeriesText(stringResource(R.string.reward_mission_reset_dialog_message), maxLines = Int.MAX_VALUE)
    }
}
