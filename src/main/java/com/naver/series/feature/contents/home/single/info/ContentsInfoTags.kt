/*
 * Renders tags as rounded chips that wrap onto new lines. Each chip logs a click and then hands
 * its tag to the caller. The caller supplies the colors, the shape and the horizontal padding, and
 * the logger comes from composition.
 */
package com.naver.series.feature.contents.home.single.info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.contents.genre.Tag

@Composable
fun ContentsInfoTags(
    horizontalPadding: Dp,
    tags: List<Tag>,
    seriesColor: SeriesColor,
    roundedCornerShape: RoundedCornerShape,
    onClickTag: (tag: Tag) -> Unit,
) {
    val logger = LocalClientLogger.current

    // A local helper, so that every chip logs the same RELATED_TAG / ITEM click, with no
    // integration logs, before onClickTag runs.
    fun onTagClick(tag: Tag) {
        logger.onClick(
            areaName = "RELATED_TAG",
            elementName = "ITEM",
            integrationLogList = null,
        )
        onClickTag(tag)
    }

    // Chips wrap with 4dp gaps in both directions. The 16dp bottom padding stays even when tags is
    // empty, which leaves a blank strip.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4f.dp),
        verticalArrangement = Arrangement.spacedBy(4f.dp),
    ) {
        // Each tag becomes one chip, and the order of its modifiers matters. The shaped background
        // is drawn first, clip then keeps the click ripple inside the rounded shape, and padding
        // comes last so the 6dp inset lies inside both the background and the touch area.
        tags.forEach { tag ->
            SeriesText(
                text = tag.tagName,
                modifier = Modifier
                    .background(
                        color = seriesColor.b06,
                        shape = roundedCornerShape
                    )
                    .clip(shape = roundedCornerShape)
                    .clickable { onTagClick(tag) }
                    .padding(6.dp),
                color = seriesColor.t02,
                appearance = SeriesTextAppearance.BODY4,
            )
        }
    }
}
