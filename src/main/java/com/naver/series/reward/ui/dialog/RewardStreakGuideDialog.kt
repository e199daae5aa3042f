/*
 * Builds the dialog that explains the reward streak, with the same structure as the completion
 * dialog but a different image, title and message. The title is a string resource formatted with
 * dayCount, while the message embeds streakCount between a prefix and a suffix and recolors only
 * that number and its unit. Both texts are centered explicitly. The confirm button and the
 * dialog's dismissal share the caller's onDismiss, so the dialog keeps no state of its own.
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
import androidx.compose.ui.text.style.TextAlign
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
 * Takes two counts: dayCount only feeds the title format and streakCount only feeds the
 * highlighted part of the message; swapping them would show the wrong number in each place.
 */
@Composable
internal fun RewardStreakGuideDialog(
    dayCount: Int,
    streakCount: Int,
    onDismiss: () -> Unit
) {
    // One palette lookup feeds the background and both gradient stops, keeping the image fade
    // matched to the dialog color b12.
    val color = LocalSeriesColor.current
    SeriesDialog(
        properties = SeriesDialogProperties(
            backgroundColor = color.b12
        ),
        imageProperties = SeriesDialogImageProperties(
            modifier = Modifier.size(width = 280.dp, height = 213.dp),
            imageResId = R.drawable.ic_popup_streak_guide,
            dialogTopPadding = 53.dp,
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
                // 130 dp gap before the title, 20 dp less than the completion dialog, which also
                // has a taller image and larger top padding.
                Spacer(modifier = Modifier.height(130.dp))
                // stringResource with dayCount as a format argument, so the resource must contain
                // a matching placeholder or formatting fails at runtime.
                SeriesText(
                    text = stringResource(R.string.reward_section_intro_streak_guide_dialog_title, dayCount),
                    appearance = SeriesTextAppearance.HEADING_25_700,
                    textAlign = TextAlign.Center
                )
                // Small fixed gap separating the title from the message.
                Spacer(modifier = Modifier.height(4.dp))
                SeriesText(
                    text = buildAnnotatedString {
                        // Prefix, highlighted count and unit, then suffix: the same assembly as
                        // the completion dialog but with guide-specific prefix and suffix strings.
                        append(stringResource(R.string.reward_section_intro_streak_guide_dialog_message_prefix))
                        // Only this block takes t16 from the content lambda's seriesColor; the
                        // rest of the message keeps the appearance's default color.
                        withStyle(style = SpanStyle(color = seriesColor.t16)) {
                            // Unformatted toString, so a streakCount of 3 appears as "3" directly
                            // followed by the unit string.
                            append(streakCount.toString())
                            append(stringResource(R.string.cookie_ordinal_unit_name))
                        }
                        append(stringResource(R.string.reward_section_intro_streak_guide_dialog_message_suffix))
                    },
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.TITLE_15_500,
                    textAlign = TextAlign.Center,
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
