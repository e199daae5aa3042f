/*
 * Renders a cohort-targeting read mission inside a MissionCard, with a ribbon, a headline, an
 * optional subtitle, an optional tappable achieved-work row and a reward CTA button. Every user
 * action leaves the composable through onIntent, and each is preceded by a clientLogger.onClick
 * event in the "MISSION_COHORT" area. Colors and the logger come from composition locals and are
 * captured by the click lambdas. When the subtitle or achieved work is absent, it is dropped
 * together with its spacer, so no empty gap remains.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.reward.CtaStatus
import com.naver.series.reward.RewardIntent
import com.naver.series.reward.ui.common.RewardCTAButton
import com.naver.series.reward.ui.model.RewardMissionUiModel
import com.naver.series.resource.R

@Composable
internal fun CohortTargetingReadMissionSection(
    mission: RewardMissionUiModel.CohortTargetingRead,
    modifier: Modifier = Modifier,
    onIntent: (RewardIntent) -> Unit,
) {
    // Both locals are read once here during composition, because the click lambdas below run
    // outside composition and cannot read them.
    val colors = LocalSeriesColor.current
    val clientLogger = LocalClientLogger.current
    // The ribbon label is mission.iconUrl as it stands, unless it is blank, in which case the
    // placeholder string resource is shown.
    val title = mission.iconUrl.ifBlank {
        stringResource(R.string.reward_section_mission_cohort_targeting_read_placeholder)
    }
    MissionCard(
        modifier = modifier,
        ribbon = MissionRibbon(
            label = title,
            variant = if (mission.isEnabled) MissionRibbonVariant.Red else MissionRibbonVariant.Green,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The headline text is taken from mission.actionUrl and is cut to two lines with an
            // ellipsis.
            SeriesText(
                text = mission.actionUrl,
                color = colors.t01,
                maxLines = 2,
                appearance = SeriesTextAppearance.TITLE_17_700,
                overflow = TextOverflow.Ellipsis,
            )

            // A null, empty or whitespace-only subtitle skips both the text and its 2dp spacer.
            mission.subtitle?.takeIf(String::isNotBlank)?.let { subtitle ->
                Spacer(modifier = Modifier.height(2.dp))
                SeriesText(
                    text = subtitle,
                    color = colors.t03,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.TITLE_14_500,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The whole achieved-work block, including its 12dp top spacer, exists only when
            // achievedWork is non-null.
            mission.achievedWork?.let { work ->
                Spacer(modifier = Modifier.height(12.dp))
                // The label is formatted from the work-title caption plus the work's own title, so
                // screen readers announce the row as a single element.
                val contentDescription = stringResource(
                    R.string.reward_section_mission_cohort_targeting_read_achieved_work_content_description,
                    stringResource(R.string.reward_section_mission_cohort_targeting_read_work_title),
                    work.title,
                )
                // Modifier order matters here: clip comes before background and clickable so that
                // both the fill and the ripple are rounded, and padding comes last so that the
                // clickable area includes the padded edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(colors.b28)
                        .clickable {
                            // The click is logged with the mission id and the work number as a
                            // string before the intent is sent.
                            clientLogger.onClick(
                                null,
                                "MISSION_COHORT",
                                "TITLE",
                                mapOf(
                                    "mission_id" to mission.missionId,
                                    "title_no" to work.contentsNo.toString(),
                                ),
                            )
                            // The work's contentsNo is what identifies the work to open.
                            onIntent(RewardIntent.ClickAchievedWorkContents(work.contentsNo))
                        }
                        .withA11ySemantics(
                            label = contentDescription,
                        )
                        .padding(start = 12.dp, top = 9.dp, end = 8.dp, bottom = 9.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A null thumbnail URL is passed as an empty string.
                    SeriesThumbnail(
                        properties = SeriesThumbnailProperties(
                            url = work.thumbnailUrl.orEmpty(),
                        ),
                        modifier = Modifier
                            .width(41.dp)
                            .height(53.dp),
                    )

                    // weight(1f) gives this column all the width left after the thumbnail and
                    // chevron, which keeps the chevron at the end and lets a long title ellipsize.
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        SeriesText(
                            text = stringResource(R.string.reward_section_mission_cohort_targeting_read_work_title),
                            color = colors.t03,
                            appearance = SeriesTextAppearance.TITLE_13_500,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        SeriesText(
                            text = work.title,
                            color = colors.t01,
                            maxLines = 1,
                            appearance = SeriesTextAppearance.TITLE_15_700,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    // The chevron is decorative, so it has no description of its own; the
                    // row-level label covers it.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.b22,
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            // The button is enabled only for ACHIEVED_RECEIVABLE, and every other CtaStatus
            // renders it disabled.
            RewardCTAButton(
                enabled = mission.ctaStatus == CtaStatus.ACHIEVED_RECEIVABLE,
                spans = mission.rewards,
            ) {
                // The click is logged as "ITEM" with only the mission id, and then a cookie-piece
                // claim is requested for this mission.
                clientLogger.onClick(
                    null,
                    "MISSION_COHORT",
                    "ITEM",
                    mapOf(
                        "mission_id" to mission.missionId,
                    ),
                )
                onIntent(RewardIntent.ClickReceiveCookiePiece(mission.missionId))
            }
        }
    }
}
