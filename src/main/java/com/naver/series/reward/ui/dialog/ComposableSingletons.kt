/*
 * Holds composable lambdas as fields of a single object, so each lambda is created once and reused
 * rather than rebuilt on every call. Most fields render a reward dialog with fixed sample
 * arguments and empty callbacks for previewing. One field draws the push-enable message text in
 * colors taken from the passed theme. The fields are independent and need no call order.
 */
package com.naver.series.reward.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.reward.R
import com.naver.series.reward.ui.model.RewardCookiePieceExchangeResultUiModel

import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletons {
    /**
     * The first span list mixes plain spans with one span given an extra flag and a color key, so
     * one styled span shows among plain ones. The validity line is literal pattern text, not a
     * formatted date.
     */
    @JvmField
    val cookiePieceExchangeDialogPreview: @Composable () -> Unit = {
        RewardCookiePieceExchangeDialog(
            RewardCookiePieceExchangeResultUiModel(
                persistentListOf(
                    StyledTextSpan("\ucfe0\ud0a4 "),
                    StyledTextSpan("200\uac1c", true, color = "p03"),
                    StyledTextSpan(" GET!"),
                ),
                persistentListOf(
                    StyledTextSpan("\uc720\ud6a8\uae30\uac04 yyyy-mm-dd hh: mm:ss"),
                ),
                persistentListOf(
                    StyledTextSpan("(MY > \ucfe0\ud0a4 \ub0b4\uc5ed\uc5d0\uc11c \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.)"),
                ),
            ),
            {},
        )
    }

    /**
     * Identical to the next field: same dialog, same empty dismiss callback.
     */
    @JvmField
    val onboardingDialogPreview: @Composable () -> Unit = {
        RewardOnboardingDialog({})
    }

    @JvmField
    val onboardingDialogSecondPreview: @Composable () -> Unit = {
        RewardOnboardingDialog({})
    }

    // Message text of the push enable dialog, tinted with the given theme colors.
    @JvmField
    val pushEnableMessage: @Composable (SeriesColor) -> Unit = { seriesColor ->
        SeriesText(
            stringResource(R.string.reward_push_enable_message),
            Modifier.padding(top = 12.dp),
            seriesColor.t04,
            Int.MAX_VALUE,
            SeriesTextAppearance.TITLE_14_400,
            TextAlign.Center,
        )
    }

    /**
     * All three callbacks are empty, so pressing any dialog button in the preview does nothing.
     */
    @JvmField
    val pushEnableDialogPreview: @Composable () -> Unit = {
        RewardPushEnableDialog(
            {},
            {},
            {},
        )
    }

    /**
     * Fixed sample count with an empty callback.
     */
    @JvmField
    val streakCompleteDialogPreview: @Composable () -> Unit = {
        RewardStreakCompleteDialog(
            5,
            {},
        )
    }

    /**
     * Two fixed sample numbers are passed in order, with an empty callback.
     */
    @JvmField
    val streakGuideDialogPreview: @Composable () -> Unit = {
        RewardStreakGuideDialog(
            30,
            5,
            {},
        )
    }
}
