/*
 * Renders a usage guide as a full-width column: the guide title, then for each notice its heading
 * followed by a message list. Each notice's plain item strings are turned into AnnotatedString
 * values and cached per composition position.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesUsageGuideMessageList
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.reward.ui.model.RewardUsageGuideUiModel

import kotlinx.collections.immutable.toImmutableList

private val horizontalPadding = 16.dp
private val bottomPadding = 32.dp
private val titleTopPadding = 35.dp
private val titleBottomPadding = 8.dp
private val noticeTopPadding = 4.dp

@Composable
fun RewardGuideSection(usageGuide: RewardUsageGuideUiModel, modifier: Modifier = Modifier) {
    val colors = LocalSeriesColor.current
    // The two padding calls stack, giving 16dp on each side and 32dp at the bottom. Because the
    // background is applied first, it fills the padded area too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.b11)
            .padding(horizontal = horizontalPadding)
            .padding(bottom = bottomPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        SeriesText(
            text = usageGuide.title,
            modifier = Modifier.padding(top = titleTopPadding, bottom = titleBottomPadding),
            color = colors.t01,
            appearance = SeriesTextAppearance.TITLE_16_700,
        )

        // Each notice adds its children straight into the Column. An empty notices list leaves
        // only the title. Each heading gets 4dp above and below and may wrap onto any number of
        // lines.
        usageGuide.notices.forEach { notice ->
            SeriesText(
                text = notice.title,
                modifier = Modifier.padding(vertical = noticeTopPadding),
                color = LocalSeriesColor.current.t03,
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.CAPTION_12_700,
            )

            // The conversion is redone only when notice.items no longer equals the cached key.
            // Keying on the items also stops a stale list from being reused when notices shift
            // position between compositions.
            val messages = remember(notice.items) {
                notice.items
                    .map { AnnotatedString(it) }
                    .toImmutableList()
            }

            SeriesUsageGuideMessageList(
                messages = messages,
            )
        }
    }
}
