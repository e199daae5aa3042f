/*
 * Builds the confirmation dialog shown when a reward streak is completed, as a single composable
 * over the shared SeriesDialog. It reads the theme colors once, then passes SeriesDialog a dark
 * background, a header image with a gradient and a centered column holding a title and a message.
 * The message is assembled piece by piece so that only the streak number and its unit are
 * recolored. Both the confirm button and the dialog's dismissal go to the one onDismiss callback,
 * so the caller handles both the same way.
 */
package com.naver.series.reward.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogImageProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogProperties
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R

import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless apart from the theme lookup: each recomposition rebuilds the dialog from streakCount
 * alone, so the caller owns showing and hiding it.
 */
@Composable
internal fun RewardStreakCompleteDialog(
    streakCount: Int,
    onDismiss: () -> Unit
) {
    // Read once from the composition so the background and the two gradient stops come from one
    // palette; b12 is both the background and the gradient's last stop.
    val color = LocalSeriesColor.current
    SeriesDialog(
        properties = SeriesDialogProperties(
            backgroundColor = color.b12
        ),
        imageProperties = SeriesDialogImageProperties(
            modifier = Modifier.size(width = 280.dp, height = 241.dp),
            imageResId = R.drawable.ic_popup_streak_complete,
            dialogTopPadding = 61.dp,
            gradientColors = persistentListOf(
                color.b29,
                color.b12
            )
        ),
        content = { seriesColor ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixed 150 dp gap before the title; the guide dialog, whose image is 213 dp tall
                // rather than 241 dp, uses 130 dp here.
                Spacer(modifier = Modifier.height(150.dp))
                SeriesText(
                    text = stringResource(R.string.reward_section_intro_streak_complete_dialog_title),
                    appearance = SeriesTextAppearance.HEADING_25_700
                )
                Spacer(modifier = Modifier.height(4.dp))
                SeriesText(
                    text =
                    buildAnnotatedString {
                        // Three parts in order: plain prefix, highlighted count with its unit,
                        // plain suffix. Changing the order of the appends changes the sentence the
                        // user reads.
                        append(stringResource(R.string.reward_section_intro_streak_complete_dialog_message_prefix))
                        // Uses the seriesColor handed in by SeriesDialog's content lambda rather
                        // than the color read above; only text inside this block gets t16.
                        withStyle(style = SpanStyle(color = seriesColor.t16)) {
                            // Plain toString with no grouping or range check, so 0 or a negative
                            // count is shown as is; for example 7 becomes "7" followed directly by
                            // the unit string.
                            append(streakCount.toString())
                            append(stringResource(R.string.cookie_ordinal_unit_name))
                        }
                        // Appended after the styled block, so the suffix returns to the default
                        // text color.
                        append(stringResource(R.string.reward_section_intro_streak_complete_dialog_message_suffix))
                    },
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.TITLE_15_500
                )
            }
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(R.string.confirm),
            action = onDismiss,
            textAppearance = SeriesTextAppearance.TITLE_14_700
        ),
        onDismiss = onDismiss
    )
}
