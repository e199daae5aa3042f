/*
 * Renders the binge-reading reward mission card in Compose from a RewardMissionUiModel.BingeRead,
 * turning taps into RewardIntent callbacks that follow analytics click logs. BingeMissionSection
 * lays out a header, a row of this week's works (or a placeholder strip when there are none), a
 * cumulative read-count pill and, only when the mission has steps, a milestone stepper with a
 * claim and toggle footer. The stepper's expanded flag is saveable state owned by
 * BingeMissionSection, and in this code only the footer toggle changes it. The claim button takes
 * its label and enabled flag from toClaimButtonUiState, which prefers the mission's reward text
 * and falls back to a fixed label per CtaStatus. Both thumbnail rows use a layout modifier that
 * widens them past the card's side padding.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.a11y.A11yState
import com.naver.series.common.ui.a11y.toDescription
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonShape
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.reward.CtaStatus
import com.naver.series.reward.R
import com.naver.series.reward.RewardIntent
import com.naver.series.reward.ui.model.RewardMissionUiModel
import kotlinx.collections.immutable.ImmutableList
import com.naver.series.resource.R as Resource

/**
 * Entry composable for the mission card; every tap handler logs an analytics click first and then
 * forwards a RewardIntent, so the caller's onIntent decides what actually happens.
 */
@Composable
fun BingeMissionSection(
    mission: RewardMissionUiModel.BingeRead,
    modifier: Modifier = Modifier,
    onIntent: (RewardIntent) -> Unit,
) {
    val analyticsLogger = clientLoggerLocal.current
    // rememberSaveable with StepperUiState.saver keeps the expanded and animation flags across
    // configuration changes, so the stepper does not snap back to its default state on rotation.
    var stepperState by rememberSaveable(stateSaver = StepperUiState.saver) {
        mutableStateOf(StepperUiState.defaultState)
    }

    // Derived again on every recomposition from the current mission rather than remembered, so a
    // new ctaStatus or reward list shows up in the button at once.
    val claimButtonState = mission.toClaimButtonUiState()

    // The ribbon label falls back to a string resource when iconUrl is blank, and the ribbon is
    // Red while the mission is enabled and Green otherwise.
    MissionCard(
        modifier = modifier,
        ribbon = MissionRibbon(
            label = mission.iconUrl
                .takeIf { it.isNotBlank() }
                ?: stringResource(Resource.string.reward_section_mission_binge_placeholder),
            variant = if (mission.isEnabled) MissionRibbonVariant.Red else MissionRibbonVariant.Green,
        ),
        topPadding = 22.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            BingeMissionHeader(textBanner = mission.actionUrl, subtitle = mission.subtitle)

            Spacer(modifier = Modifier.height(20.dp))

            // The callback receives the tapped work's contentsNo, which is logged as the title_no
            // parameter and passed unchanged to ClickBingeRecentContents.
            BingeMissionThumbnailList(list = mission.bingeWorks, onClick = {
                analyticsLogger.onClick(
                    null,
                    "MISSION_BINGEREADING",
                    "TITLE",
                    mapOf(
                        "title_no" to it.toString()
                    )
                )
                onIntent(RewardIntent.ClickBingeRecentContents(it))
            })

            Spacer(modifier = Modifier.height(20.dp))

            // The pill shows the raw count with a 화 suffix, for example a totalReadCount of 12
            // renders as 12화.
            BingeMissionCountPill(text = "${mission.totalReadCount}화")

            // With an empty steps list the stepper and the whole footer, including the claim
            // button, are left out, so there is nothing to claim or expand.
            if (mission.steps.isNotEmpty()) {
                Spacer(modifier = Modifier.height(20.dp))
                // The expanded flag is passed as isDescending, so toggling the footer changes the
                // stepper's ordering as well as the toggle label.
                BingeMissionStepper(
                    milestones = mission.steps,
                    rewardType = mission.rewardType,
                    isDescending = stepperState.expanded,
                    isAnimated = stepperState.animationsEnabled,
                    onClickReceive = { step ->
                        analyticsLogger.onClick(areaName = "MISSION_BINGEREADING", elementName = "ITEM")
                        onIntent(RewardIntent.ClickReceiveCookiePiece(missionId = mission.missionId, step = step))
                    },
                )

                // The claim and receive handlers log the same area and element names, so analytics
                // cannot tell a single-step receive from a claim-all.
                BingeMissionBottom(
                    isExpanded = stepperState.expanded,
                    isClaimEnabled = claimButtonState.enabled,
                    claimText = claimButtonState.text,
                    onClaimClick = {
                        analyticsLogger.onClick(areaName = "MISSION_BINGEREADING", elementName = "ITEM")
                        onIntent(RewardIntent.ClickClaimAllBingeReward(mission.missionId))
                    },
                    onToggleClick = {
                        stepperState = stepperState.copy(
                            expanded = !stepperState.expanded,
                            animationsEnabled = true
                        )
                    }
                )
            }
        }
    }
}

/**
 * Title and optional subtitle on the left take all remaining width through weight, leaving the
 * fixed 58dp decorative image at the right edge.
 */
@Composable
private fun BingeMissionHeader(textBanner: String, subtitle: String?) {
    val colors = LocalSeriesColor.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 18dp top padding lowers the text relative to the image, which the Top alignment
        // leaves at the row's top.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 18.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {

            // Capped at two lines so a long banner cannot push the thumbnails down without limit.
            SeriesText(
                text = textBanner,
                color = colors.t01,
                maxLines = 2,
                appearance = SeriesTextAppearance.TITLE_17_700
            )

            // Both null and whitespace-only subtitles are skipped, so no empty line of spacing
            // appears.
            if (subtitle != null && subtitle.isNotBlank()) {
                SeriesText(
                    text = subtitle,
                    color = colors.t03,
                    appearance = SeriesTextAppearance.TITLE_14_500
                )
            }
        }
        // header image
        Image(
            painter = painterResource(R.drawable.bg_binge_mission_header),
            contentDescription = null,
            modifier = Modifier
                .size(58.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Rounded full-width strip with a fixed label on the left and the supplied value pushed to the
 * right edge by SpaceBetween.
 */
@Composable
private fun BingeMissionCountPill(text: String) {
    val colors = LocalSeriesColor.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.b28)
            .padding(vertical = 10.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            text = "누적 열람 회차 수",
            color = colors.t02,
            appearance = SeriesTextAppearance.TITLE_13_500
        )
        SeriesText(
            text = text,
            color = colors.t16,
            appearance = SeriesTextAppearance.TITLE_13_700
        )
    }
}

/**
 * A Box stacks the divider and claim button underneath, with the toggle drawn over them so it can
 * straddle the divider.
 */
@Composable
private fun BingeMissionBottom(
    isExpanded: Boolean,
    isClaimEnabled: Boolean,
    claimText: String,
    onClaimClick: () -> Unit,
    onToggleClick: () -> Unit,
) {
    val colors = LocalSeriesColor.current
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {

        // The 26dp spacing between the divider and the claim button leaves room for the toggle
        // that overlaps the divider from above.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(26.dp),
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.l08)
            )

            // When isClaimEnabled is false the button still shows its status label, so the text
            // explains why it cannot be pressed.
            SeriesButton(
                content = SeriesButtonContent.TextOnly(claimText),
                modifier = Modifier.testTag(BingeMissionClaimTestTag),
                colors = SeriesButtonColors(
                    fill = colors.b11,
                    stroke = colors.l02,
                    content = colors.t01
                ),
                size = SeriesButtonSize.H48,
                shape = SeriesButtonShape.Round,
                width = SeriesButtonWidth.Fill,
                enabled = isClaimEnabled,
                onClick = onClaimClick
            )
        }

        // Both the visible label and the arrow icon are chosen from the same isExpanded value, so
        // they always agree.
        val arrowText = stringResource(
            id = if (isExpanded) {
                Resource.string.reward_section_mission_binge_toggle_collapse
            } else {
                Resource.string.reward_section_mission_binge_toggle_expand
            }
        )
        val iconRes = if (isExpanded) Resource.drawable.ic_arrow_close_12 else Resource.drawable.ic_arrow_open_12

        // toggle sits centered on the divider line
        SeriesButton(
            content = SeriesButtonContent.TextElement(
                text = arrowText,
                trailing = SeriesButtonElement.Icon(iconRes)
            ),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = (-16).dp)
                .testTag(BingeMissionToggleTestTag)
                .withA11ySemantics(
                    stateDescriptionText = (if (isExpanded) A11yState.EXPANDED else A11yState.COLLAPSED).toDescription()
                ),
            colors = SeriesButtonColors(
                fill = colors.b11,
                stroke = colors.l02,
                content = colors.t01
            ),
            size = SeriesButtonSize.H32,
            shape = SeriesButtonShape.Round,
            onClick = onToggleClick
        )
    }
}

/**
 * A fixed caption followed by either a placeholder strip for an empty list or the scrollable
 * thumbnails; onClick is only reachable when the list has items.
 */
@Composable
private fun BingeMissionThumbnailList(
    list: ImmutableList<RewardMissionUiModel.BingeRead.BingeWork>,
    onClick: (Long) -> Unit,
) {
    val colors = LocalSeriesColor.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        SeriesText(
            text = "이번주 최초 열람 작품",
            color = colors.t04,
            appearance = SeriesTextAppearance.TITLE_13_500
        )

        if (list.isEmpty()) {
            BingeMissionThumbnailPlaceholderRow()
        } else {
            BingeMissionThumbnailScrollableRow(list = list, onClick = onClick)
        }
    }
}

/**
 * Ten grey boxes in place of thumbnails; 10 × 56dp plus 9 × 5dp gaps is 605dp, usually wider than
 * the row, so clipToBounds cuts off the overflow at the widened edges.
 */
@Composable
private fun BingeMissionThumbnailPlaceholderRow() {
    val colors = LocalSeriesColor.current
    Row(
        modifier = Modifier
            .bingeMissionThumbnailBleedLayout()
            .clipToBounds()
            .padding(start = 20.dp)
            .clearAndSetSemantics {
                contentDescription = BingeMissionThumbnailPlaceholderTestTag
            },
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        repeat(10) {
            Box(
                modifier = Modifier
                    .size(width = 56.dp, height = 74.dp)
                    .background(colors.b25, PlaceholderShape)
            )
        }
    }
}

@Composable
private fun BingeMissionThumbnailScrollableRow(
    list: ImmutableList<RewardMissionUiModel.BingeRead.BingeWork>,
    onClick: (Long) -> Unit,
) {
    // Padding is applied inside horizontalScroll, so it scrolls with the content: the first
    // thumbnail starts at the card's content edge and the last one can scroll 20dp clear of the
    // right screen edge.
    Row(
        modifier = Modifier
            .bingeMissionThumbnailBleedLayout()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        list.forEachIndexed { index, bingeWork ->
            key(bingeWork.contentsNo) {
                val imageProperties =
                    remember(bingeWork.thumbnailUrl) {
                        SeriesThumbnailProperties(
                            url = bingeWork.thumbnailUrl.orEmpty(),
                        )
                    }
                // The description uses the 1-based position, so the first work is announced with
                // 1, not 0.
                val thumbnailDescription = stringResource(
                    id = Resource.string.reward_section_mission_binge_thumbnail_content_description,
                    index + 1,
                )

                SeriesThumbnail(
                    properties = imageProperties,
                    modifier = Modifier
                        .size(width = 56.dp, height = 74.dp)
                        .clickable { onClick(bingeWork.contentsNo) }
                        .withA11ySemantics(label = thumbnailDescription),
                )
            }
        }
    }
}

// Widens the content by the horizontal bleed on both sides so it can reach the screen edges.
private fun Modifier.bingeMissionThumbnailBleedLayout(): Modifier {
    // Example at 2× density: bleed is 40px, a 1000px maxWidth lets the child measure up to 1080px,
    // and placing it at x = -40 spans -40..1040 while the parent still sees a 1000px-wide node.
    return layout { measurable, constraints ->
        val bleedDp = 20.dp
        val bleedPx = bleedDp.roundToPx()
        val expandedConstraints = constraints.copy(
            maxWidth = constraints.maxWidth + bleedPx * 2
        )

        val placeable = measurable.measure(expandedConstraints)

        // Reporting constraints.maxWidth rather than the child's width keeps the parent's layout
        // unchanged; only drawing extends past the bounds.
        layout(constraints.maxWidth, placeable.height) {
            // placeRelative mirrors the offset in right-to-left layouts, so the bleed stays
            // symmetric either way.
            placeable.placeRelative(-bleedPx, 0)
        }
    }
}

/**
 * Example: reward spans "A" and "B" give the label "AB"; an empty list or spans that join to blank
 * text give null, so the label falls back to the CtaStatus default.
 */
internal fun RewardMissionUiModel.BingeRead.toClaimButtonUiState(): BingeClaimButtonUiState {
    val rewardText = rewards
        .joinToString(separator = "", transform = StyledTextSpan::text)
        .ifBlank { null }
    return BingeClaimButtonUiState(
        enabled = ctaStatus == CtaStatus.ACHIEVED_RECEIVABLE,
        text = rewardText ?: ctaStatus.toDefaultButtonText(),
    )
}

/**
 * The when has no else branch, so it must list every CtaStatus value to compile, and a new status
 * cannot be missed here.
 */
private fun CtaStatus.toDefaultButtonText(): String {
    return when (this) {
        CtaStatus.ACHIEVED_RECEIVABLE -> "쿠키조각 한번에 받기"
        CtaStatus.COMPLETED -> "이번주 미션 완료"
        // NOT_ACHIEVED and AD_WATCHABLE share the in-progress label.
        CtaStatus.NOT_ACHIEVED,
        CtaStatus.AD_WATCHABLE -> "미션 진행 중"
        CtaStatus.COOLTIME -> "잠시 후 다시 시도"
    }
}

/**
 * Test tags let UI tests find the claim and toggle buttons without matching their localized text.
 */
private const val BingeMissionClaimTestTag: String = "BingeMissionClaim"
private const val BingeMissionToggleTestTag: String = "BingeMissionToggle"
/**
 * Used as the placeholder row's contentDescription, so tests match it as a description, not as a
 * test tag.
 */
private const val BingeMissionThumbnailPlaceholderTestTag: String = "BingeMissionThumbnailPlaceholder"

/**
 * Shared by all ten placeholder boxes so a single shape instance is reused on every recomposition.
 */
private val PlaceholderShape = RoundedCornerShape(4.dp)
