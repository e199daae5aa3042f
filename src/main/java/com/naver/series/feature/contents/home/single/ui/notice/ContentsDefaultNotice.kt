/*
 * Draws a single notice row: an info icon, the notice summary, and an arrow when the row can
 * expand. Whether it can expand depends on three things: the summary overflowing one line on its
 * first layout, the notice having content, or more notices existing. The row reads the caller's
 * `showNoticeDetails` state but never writes it. A tap, allowed only when expandable, logs the
 * click and then calls `onClickNotice`, which is expected to toggle that state. Accessibility
 * semantics reuse the same label and show expanded or collapsed state only for expandable rows.
 */
package com.naver.series.feature.contents.home.single.ui.notice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.a11y.A11yState
import com.naver.series.common.ui.a11y.toDescription
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.common.extension.getDisplaySummary

@Composable
fun ContentsDefaultNotice(properties: ContentsDefaultNoticeProperties) {
    val color = LocalSeriesColor.current
    // Stays null until the first text layout, then holds whether the summary overflowed. It is
    // remembered without keys, so it keeps its first value for as long as this composable stays in
    // the composition.
    val isMultiline = remember { mutableStateOf<Boolean?>(null) }
    val numberOfLines by remember {
        derivedStateOf {
            // Rows are unlimited only when the summary is known to overflow and the details are
            // shown. An unmeasured (null) or single-line summary stays at 1 line.
            if (isMultiline.value == true && properties.showNoticeDetails.value) {
                Int.MAX_VALUE
            } else {
                1
            }
        }
    }
    // Recomputed when the notice or the more-notices flag changes, and again when `isMultiline` is
    // set after layout. For example, a one-line summary with empty content and no more notices
    // gives false: no click, no arrow, and no state description.
    val isExpandable by remember(properties.firstNotice, properties.hasMoreNotices) {
        derivedStateOf {
            isMultiline.value == true || !properties.firstNotice.content.isNullOrEmpty() || properties.hasMoreNotices
        }
    }
    val defaultNoticeClientLogger = clientLoggerLocal.current
    val a11yLabel = stringResource(
        id = R.string.contents_home_notice_content_description,
        properties.firstNotice.getDisplaySummary(),
    )
    // A state description is attached only to expandable rows, so a fixed row does not announce
    // collapsed.
    val a11yState = when {
        isExpandable -> {
            (if (properties.showNoticeDetails.value) A11yState.EXPANDED
            else A11yState.COLLAPSED).toDescription()
        }
        else -> null
    }
    Row(
        modifier = Modifier
            .clickable(isExpandable) {
                // The click is logged before the callback runs.
                defaultNoticeClientLogger.onClick(areaName = "NOTICE", elementName = "ITEM")
                properties.onClickNotice()
            }
            .defaultMinSize(minHeight = 39.dp)
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp), vertical = 12.dp)
            .withA11ySemantics(
                label = a11yLabel,
                enabled = isExpandable,
                stateDescriptionText = a11yState,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Small pixel offsets that line the icons up with the text baseline.
        val noticeIconOffset = toLocalDensityPx(3.dp).toInt()
        SeriesImage(
            painter = painterResource(id = R.drawable.ic_contents_home_info_notice),
            modifier = Modifier
                .size(15.dp, 15.dp)
                .alignBy {
                    // Places this icon's alignment line at its width minus the offset, and
                    // `alignBy` lines it up with the text's first baseline. Because the icon is
                    // square, the width equals its height. At density 2, that is 30px − 6px = 24px
                    // from the icon's top.
                    it.measuredWidth - noticeIconOffset
                },
            colorFilter = ColorFilter.tint(color = color.t01),
        )
        Text(
            text = properties.firstNotice.getDisplaySummary(),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp)
                .alignBy(FirstBaseline),
            color = color.t01,
            fontSize = SeriesTextAppearance.BODY4.fontSize,
            lineHeight = SeriesTextAppearance.BODY4.lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = numberOfLines,
            onTextLayout = {
                if (isMultiline.value == null) {
                    // Only the first layout is recorded, and it happens at one line because
                    // `numberOfLines` is 1 while this is null. A later expanded layout would
                    // report no overflow and flip the row back to non-expandable.
                    isMultiline.value = it.hasVisualOverflow
                }
            },
        )
        if (isExpandable) {
            val arrowIconOffset = toLocalDensityPx(2.dp).toInt()
            // Shows the close arrow while details are visible and the open arrow otherwise.
            SeriesImage(
                painter = painterResource(
                    id = if (properties.showNoticeDetails.value) R.drawable.ic_arrow_close_12
                    else R.drawable.ic_arrow_open_12
                ),
                modifier = Modifier
                    .size(12.dp, 12.dp)
                    .alignBy {
                        // Uses the same baseline trick as the info icon. At density 2, that is
                        // 24px − 4px = 20px from the arrow's top.
                        it.measuredWidth - arrowIconOffset
                    },
                colorFilter = ColorFilter.tint(color = color.t04),
            )
        }
    }
}

@Preview
@Composable
private fun ContentsDefaultNoticePreview() {
    ContentsDefaultNotice(
        properties = ContentsDefaultNoticeProperties(
            firstNotice = ContentsHome.Notice("title", "contents", 0L, 0L),
            hasMoreNotices = true,
            showNoticeDetails = remember { mutableStateOf(true) },
            onClickNotice = {},
        )
    )
}
