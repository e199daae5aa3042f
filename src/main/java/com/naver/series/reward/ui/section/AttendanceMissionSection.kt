/*
 * Renders the attendance mission card in the reward section: a ribbon, a title row with an
 * optional subtitle and an icon, a row of per-step day items, and a call-to-action button. Colors
 * and the click logger come from composition locals. The mission's steps become an immutable list
 * for the progress board. A composable extension derives the button state, using either the
 * mission's rewards or a single status message, and a click is logged before the caller's receive
 * callback runs.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.reward.CtaStatus
import com.naver.series.reward.R
import com.naver.series.reward.ui.model.RewardMissionUiModel
import com.naver.series.resource.R as ResourceR

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun AttendanceMissionSection(
    mission: RewardMissionUiModel.Attendance,
    modifier: Modifier = Modifier,
    onClickReceive: () -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    val logger = clientLoggerLocal.current
    // Converting to an ImmutableList lets Compose treat the board's parameter as stable. The copy
    // is rebuilt only when mission.steps changes by equality.
    val steps = remember(mission.steps) { mission.steps.toImmutableList() }
    // The ribbon label is taken from mission.iconUrl. When that is empty or only whitespace, the
    // placeholder string resource is shown instead.
    val missionName = mission.iconUrl.ifBlank { stringResource(ResourceR.string.reward_section_attendance_placeholder) }
    // The Red variant is used while the mission is enabled and Green otherwise.
    val ribbon = MissionRibbon(
        missionName,
        if (mission.isEnabled) MissionRibbonVariant.Red else MissionRibbonVariant.Green
    )
    MissionCard(
        modifier = modifier,
        ribbon = ribbon,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                ) {
                    SeriesText(
                        text = mission.actionUrl,
                        appearance = SeriesTextAppearance.TITLE_17_700,
                        color = seriesColor.t01,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        modifier = Modifier.padding(top = 9.dp)
                    )
                    // The subtitle is left out both when it is null and when it is only
                    // whitespace, so the column may hold just the two-line title.
                    mission.subtitle?.takeUnless { it.isBlank() }?.let {
                        SeriesText(
                            text = it,
                            appearance = SeriesTextAppearance.TITLE_14_500,
                            color = seriesColor.t03,
                            modifier = Modifier.padding(top = 2.dp),
                        )
                    }
                }
                // The icon is decorative, with no content description. The negative y offset draws
                // it 6dp higher without changing the row's measured height.
                Image(
                    painter = painterResource(id = R.drawable.ic_mission_attend),
                    contentDescription = null,
                    modifier = Modifier
                        .size(63.dp)
                        .offset(y = (-6).dp),
                )
            }
            AttendanceProgressBoard(steps, Modifier.padding(top = 20.dp))
            val ctaUiState = mission.toAttendanceCtaButtonUiState()
            // Keying on logger and onClickReceive gives the button the same lambda instance across
            // recompositions and a new one only when either dependency changes.
            val onClick = remember(logger, onClickReceive) {
                {
                    // Log the click on the attendance mission before handing it on
                    logger.onClick(
                        areaName = "MISSION_ATTENDANCE",
                        elementName = "ITEM",
                    )
                    onClickReceive()
                }
            }
            AttendanceCtaButton(ctaUiState, Modifier.padding(top = 20.dp), onClick)
        }
    }
}

@Composable
private fun AttendanceProgressBoard(
    steps: ImmutableList<RewardMissionUiModel.Attendance.Step>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // weight(1f) gives every step an equal share of the width, with 2dp gaps between cells;
        // four steps, for example, make four equal cells and three gaps.
        steps.forEach {
            // The key ties each day item's composition state to its step value instead of its
            // position in the list.
            key(it.step) {
                AttendanceDayItem(it, Modifier.weight(1f))
            }
        }
    }
}

/**
 * The function is composable only because it reads string resources. The button is enabled only
 * for ACHIEVED_RECEIVABLE. A non-empty rewards list is used as the messages unchanged.
 */
@Composable
private fun RewardMissionUiModel.Attendance.toAttendanceCtaButtonUiState(): AttendanceCtaButtonUiState = AttendanceCtaButtonUiState(
    enabled = ctaStatus == CtaStatus.ACHIEVED_RECEIVABLE,
    messages = rewards.ifEmpty {
        buildList {
            // When rewards is empty, the list holds exactly one span. COOLTIME, AD_WATCHABLE and
            // NOT_ACHIEVED share the in-progress text, and only the receivable text is bold.
            val message = when (ctaStatus) {
                CtaStatus.COOLTIME,
                CtaStatus.AD_WATCHABLE,
                CtaStatus.NOT_ACHIEVED -> StyledTextSpan(
                    text = stringResource(ResourceR.string.reward_section_attendance_cta_in_progress),
                )
                CtaStatus.COMPLETED -> StyledTextSpan(
                    text = stringResource(ResourceR.string.reward_section_attendance_cta_completed),
                )
                CtaStatus.ACHIEVED_RECEIVABLE -> StyledTextSpan(
                    text = stringResource(ResourceR.string.reward_section_attendance_cta_receivable),
                    bold = true,
                )
            }
            add(message)
        }
    }.toImmutableList(),
)
