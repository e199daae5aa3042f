/*
 * Draws one day of the attendance track: the step icon on top, a short dashed connector, a
 * full-width bar coloured by the step's status, and below it either a highlighted today badge or
 * the day label. drawDashedLine paints the connector inside drawBehind, so it fills whatever 1×12
 * dp box it is given.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.reward.StepStatus
import com.naver.series.resource.R
import com.naver.series.reward.ui.model.RewardMissionUiModel
import kotlin.math.min

@Composable
internal fun AttendanceDayItem(
    step: RewardMissionUiModel.Attendance.Step,
    modifier: Modifier = Modifier,
) {
    val color = LocalSeriesColor.current
    // RECEIVED and ACHIEVED both get the accent p03; every other status falls to b24.
    val itemColor = when (step.status) {
        StepStatus.RECEIVED, StepStatus.ACHIEVED -> color.p03
        else -> color.b24
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AttendanceStepIcon(step = step)
        // The negative offset moves the connector and bar 6 dp up so they meet the icon. Offset
        // does not change the measured size, so the Column still reserves its full height below.
        Column(
            modifier = Modifier.offset(y = (-6).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(12.dp)
                    .drawBehind {
                        drawDashedLine(color)
                    },
            )
            // RoundedCornerShape(50) means 50 percent corners, giving the 8 dp bar fully round
            // ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        color = itemColor,
                    ),
            )
            // Both branches pad 9 dp on top, so the badge and the plain label sit at the same
            // distance from the bar.
            if (step.current) {
                Box(
                    modifier = Modifier
                        .padding(top = 9.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(color.b29),
                    contentAlignment = Alignment.Center,
                ) {
                    SeriesText(
                        text = stringResource(id = R.string.reward_section_attendance_today),
                        modifier = Modifier.padding(horizontal = 3.dp, vertical = 2.dp),
                        color = color.t16,
                        appearance = SeriesTextAppearance.CAPTION_10_700,
                    )
                }
            } else {
                SeriesText(
                    text = step.dayLabel,
                    modifier = Modifier.padding(top = 9.dp),
                    color = color.t03,
                    appearance = SeriesTextAppearance.CAPTION_12_500,
                )
            }
        }
    }
}

// Vertical dashed line through the horizontal center; the first segment is shorter than the rest.
private fun DrawScope.drawDashedLine(color: SeriesColor) {
    val dashWidth = 2.dp.toPx()
    val dotWidth = 1.dp.toPx()
    val widthBetween = 2.dp.toPx()

    // Centre of the 1 dp box, so the 1 dp stroke covers the box's whole width.
    val x = size.width / 2

    var currentPos = 0f
    var isDash = true

    // For the 12 dp box, segments span 0–1, 3–5, 7–9 and 11–12 dp, with the last one cut off by
    // min at the bottom. A zero height draws nothing.
    while (currentPos < size.height) {
        val segmentWidth = if (isDash) dotWidth else dashWidth
        drawLine(
            color = color.l01,
            start = Offset(x, currentPos),
            end = Offset(x, min(currentPos + segmentWidth, size.height)),
            strokeWidth = 1.dp.toPx(),
        )

        currentPos += segmentWidth + widthBetween
        // Cleared after the first pass, so only the first segment uses dotWidth.
        isDash = false
    }
}
