/*
 * Draws one attendance step as a 42dp box that holds a 28dp cookie image, with an optional badge
 * in its top-end corner. The step's status and bonus multiplier are read once into flags, and
 * those flags pick both the cookie image and the kind of badge. A bonus above 1 shows a pill with
 * the multiplier text, plus a check mark if the step was received. A received step without a bonus
 * shows a round check badge instead. All colours come from the current LocalSeriesColor.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.reward.StepStatus
import com.naver.series.reward.R
import com.naver.series.reward.ui.model.RewardMissionUiModel

@Composable
fun AttendanceStepIcon(
    step: RewardMissionUiModel.Attendance.Step,
    modifier: Modifier = Modifier,
) {
    // The palette roles used here: p05 is the pill background, p03 is the circle background, and
    // p02 tints the text and the check marks.
    val color = LocalSeriesColor.current
    // Any other status, including RECEIVED, draws the normal cookie.
    val isDisabled =
        step.status == StepStatus.MISSED ||
            step.status == StepStatus.LOCKED ||
            step.status == StepStatus.NOT_ACHIEVED
    val isReceived = step.status == StepStatus.RECEIVED
    // A multiplier of 1 or less means there is no bonus. For example, 2 shows the pill and 1 does
    // not.
    val isMultiplied = step.bonusMultiply > 1
    // A step that is neither multiplied nor received gets no badge at all.
    val showBadge = isMultiplied || isReceived

    Box(
        modifier = modifier.size(42.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier.size(28.dp),
            painter = painterResource(
                if (isDisabled) R.drawable.ic_cookie_disabled
                else R.drawable.ic_cookie_normal,
            ),
            contentDescription = null,
        )
        // Badge at the top end: a multiplier pill, or only a check mark for a received step.
        if (showBadge) {
            // The negative offset moves the 15dp badge slot 5dp left and 6dp up from the corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-5).dp, y = (-6).dp)
                    .size(15.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (isMultiplied) {
                    // The unbounded wrapContentSize lets the pill grow wider than the 15dp slot.
                    // It stays anchored at the bottom centre, so it spreads out evenly to both
                    // sides. RoundedCornerShape(50) uses 50 percent corners, which rounds the ends
                    // fully.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .wrapContentSize(Alignment.BottomCenter, unbounded = true)
                            .clip(RoundedCornerShape(50))
                            .background(color.p05)
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The multiplier value is passed as the format argument of the string
                        // resource.
                        SeriesText(
                            text = stringResource(
                                com.naver.series.resource.R.string.reward_section_attendance_bonus_multiply,
                                step.bonusMultiply,
                            ),
                            color = color.p02,
                            appearance = SeriesTextAppearance.CAPTION_9_500,
                        )
                        // A step that is both multiplied and received shows its check inside the
                        // pill, after a 1dp gap.
                        if (isReceived) {
                            Spacer(Modifier.width(1.dp))
                            Image(
                                painter = painterResource(R.drawable.ic_attendance_bonus_check),
                                contentDescription = null,
                                modifier = Modifier.size(7.dp, 5.dp),
                                colorFilter = ColorFilter.tint(color.p02),
                            )
                        }
                    }
                } else {
                    // This branch is reached only for a received step without a multiplier,
                    // because showBadge needs one of the two.
                    Box(
                        modifier = Modifier
                            .size(15.dp)
                            .clip(CircleShape)
                            .background(color.p03),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The check here is larger than the 7x5dp one inside the pill.
                        Image(
                            painter = painterResource(R.drawable.ic_attendance_bonus_check),
                            contentDescription = null,
                            modifier = Modifier.size(9.dp, 7.dp),
                            colorFilter = ColorFilter.tint(color.p02),
                        )
                    }
                }
            }
        }
    }
}
