/*
 * Renders a rounded card that lists deep-insight entries and ends with a two-choice feedback row.
 * Each entry shows a title, a content text and optional hashtag keywords. The public composable
 * reads the theme color once and passes it to the private helpers. The chosen feedback is kept in
 * saveable state inside the feedback row, and a click is sent to the client logger only when it
 * changes that choice. The optional integration log list is passed along with each logged click.
 */
package com.naver.series.feature.contents.home.single.deepexploration

import com.naver.series.domain.model.analytics.IntegrationLog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.R

/**
 * Entries are drawn in list order. An empty list leaves the insight column with no children, but
 * the feedback row is still shown.
 */
@Composable
fun DeepExplorationContentsInfoCard(
    deepInsightList: List<ContentsHome.DeepInsight>,
    modifier: Modifier = Modifier,
    integrationLogList: List<IntegrationLog>? = null,
) {
    val color = LocalSeriesColor.current
    // Uses 16dp in the general case and 24dp in the overSW600dp case, so the card's side inset
    // follows the screen-width class.
    val horizontalPadding = getBySW600dp(general = 16.dp, overSW600dp = 24.dp)
    val shape = RoundedCornerShape(8.dp)
    // The order of the modifiers matters. The horizontal padding comes before clip and background,
    // so that inset sits outside the card's fill and border. The last top and bottom padding comes
    // after the border, so it spaces the content inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clip(shape)
            .background(color = color.b42)
            .border(width = 0.5.dp, color = color.l03, shape = shape)
            .padding(top = 20.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 인사이트 블록 목록
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            deepInsightList.forEach {
                DeepExplorationInfoBlock(
                    title = it.title,
                    content = it.content,
                    keywords = it.keywords,
                    color = color,
                )
            }
        }

        // 피드백
        DeepExplorationFeedback(
            modifier = Modifier.padding(horizontal = 18.dp),
            color = color,
            integrationLogList = integrationLogList,
        )
    }
}

@Composable
private fun DeepExplorationFeedback(
    modifier: Modifier = Modifier,
    color: SeriesColor,
    integrationLogList: List<IntegrationLog>? = null,
) {
    val logger = clientLoggerLocal.current
    // A null value means no choice has been made, so neither button starts out selected.
    // rememberSaveable keeps the choice across recompositions and saved-state restores. Nothing in
    // this code resets the value to null, so once a choice is made, one button always stays
    // selected.
    var feedbackType by rememberSaveable { mutableStateOf<DeepExplorationFeedbackType?>(null) }
    val likeText = stringResource(R.string.deep_exploration_feedback_like)
    val needsImprovementText = stringResource(R.string.deep_exploration_feedback_needs_improvement)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the question whatever width the buttons leave over. With maxLines = 1,
        // a long question is cut off instead of squeezing the buttons.
        SeriesText(
            text = stringResource(R.string.deep_exploration_feedback_question),
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            color = color.t03,
            maxLines = 1,
            appearance = SeriesTextAppearance.CAPTION_10_500,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The guard makes a repeat click on the selected button do nothing. For example, LIKE
            // then LIKE logs once, while LIKE then NEEDS_IMPROVEMENT logs twice and moves the
            // selection.
            DeepExplorationFeedbackButton(
                text = likeText,
                selected = feedbackType == DeepExplorationFeedbackType.LIKE,
                color = color,
                onClick = {
                    if (feedbackType != DeepExplorationFeedbackType.LIKE) {
                        // The state is updated before the log call, so the highlight switches even
                        // if logging does nothing.
                        feedbackType = DeepExplorationFeedbackType.LIKE
                        logger.onClick(
                            areaName = "DEEP_EXPLORATION",
                            elementName = "LIKE",
                            integrationLogList = integrationLogList,
                        )
                    }
                },
            )
            DeepExplorationFeedbackButton(
                text = needsImprovementText,
                selected = feedbackType == DeepExplorationFeedbackType.NEEDS_IMPROVEMENT,
                color = color,
                onClick = {
                    if (feedbackType != DeepExplorationFeedbackType.NEEDS_IMPROVEMENT) {
                        // This choice is logged under the element name "DISLIKE", not under the
                        // enum's own name.
                        feedbackType = DeepExplorationFeedbackType.NEEDS_IMPROVEMENT
                        logger.onClick(
                            areaName = "DEEP_EXPLORATION",
                            elementName = "DISLIKE",
                            integrationLogList = integrationLogList,
                        )
                    }
                },
            )
        }
    }
}

@Composable
private fun DeepExplorationFeedbackButton(
    text: String,
    selected: Boolean,
    color: SeriesColor,
    onClick: () -> Unit,
) {
    // A 99dp corner radius is larger than half the height of these small buttons, so the shape
    // resolves to a pill.
    val shape = RoundedCornerShape(99.dp)
    // Being selected changes only the text color (t16 instead of t01). The background and border
    // look the same in both states.
    SeriesText(
        text = text,
        modifier = Modifier
            .clip(shape)
            .background(color = color.b19)
            .border(width = 1.dp, color = color.l02, shape = shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        color = if (selected) color.t16 else color.t01,
        appearance = SeriesTextAppearance.CAPTION_11_500,
    )
}

@Composable
private fun DeepExplorationInfoBlock(
    title: String,
    content: String,
    keywords: List<String>?,
    color: SeriesColor,
) {
    // The title is limited to one line, while the content and keywords may wrap without limit.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // 분석 카테고리
        SeriesText(
            text = title,
            color = color.t01,
            maxLines = 1,
            appearance = SeriesTextAppearance.CAPTION_12_700,
        )

        // 분석 내용
        SeriesText(
            text = content,
            color = color.t01,
            maxLines = Int.MAX_VALUE,
            appearance = SeriesTextAppearance.BODY_13_400,
        )

        // 분석 해쉬태그
        if (!keywords.isNullOrEmpty()) {
            // Each keyword is passed through the resource's format string, and the results are
            // joined with single spaces. For example, ["a","b"] gives the formatted "a" and the
            // formatted "b" separated by one space. A null or empty keyword list skips this text
            // entirely.
            val keywordHashTagFormat = stringResource(R.string.deep_exploration_keyword_hashtag)
            SeriesText(
                text = keywords.joinToString(" ") { keyword -> String.format(keywordHashTagFormat, keyword) },
                color = color.t03,
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.CAPTION_12_500,
            )
        }
    }
}
