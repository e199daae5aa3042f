/*
 * Renders annotated messages in a column with one row per message, each optionally led by a dot
 * tinted in the text color. The dot sits in a box one text line tall, so it stays beside the first
 * line when a message wraps. cookiePieceGuideMessages is a ready three-message list for this
 * composable.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Built with persistentListOf so it can be passed directly as the ImmutableList messages argument.
 */
val cookiePieceGuideMessages = persistentListOf(
    AnnotatedString("쿠키조각을 획득하기 위해서는 미션 달성 후 본 페이지에서 리워드를 받아야 합니다."),
    AnnotatedString("쿠키조각은 개별 미션이 리셋되기 전에 받아주세요."),
    AnnotatedString("쿠키조각의 유효기간은 지급 시점으로부터 7일입니다.")
)

/**
 * spacing is the gap between dot and text. verticalPadding goes above and below every row, so
 * adjacent rows are 8dp apart with the defaults.
 */
@Composable
fun SeriesUsageGuideMessageList(
    messages: ImmutableList<AnnotatedString>,
    modifier: Modifier = Modifier,
    appearance: SeriesTextAppearance = SeriesTextAppearance.CAPTION_12_500,
    color: Color = LocalSeriesColor.current.t03,
    showDot: Boolean = true,
    spacing: Dp = 4.dp,
    verticalPadding: Dp = 4.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list yields an empty Column.
        messages.forEach { message ->
            Row(
                modifier = Modifier.padding(
                    vertical = verticalPadding
                ),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top,
            ) {
                // With showDot false the row has only the text, so spacedBy adds no gap.
                if (showDot) {
                    // The sp lineHeight of the appearance is converted to dp, which makes the box
                    // exactly one line tall so the centered dot aligns with the first text line.
                    Box(
                        modifier = Modifier.height(
                            height = with(LocalDensity.current) { appearance.lineHeight.toDp() }
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null contentDescription marks the dot as decorative for accessibility.
                        Image(
                            painter = painterResource(id = R.drawable.ic_dot_1_5),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color)
                        )
                    }
                }
                // weight(1f) gives the text whatever width is left after the dot and spacing, so
                // long messages wrap within the row. maxLines of Int.MAX_VALUE lets them wrap
                // without a line limit.
                SeriesText(
                    text = message,
                    modifier = Modifier
                        .weight(1f),
                    color = color,
                    maxLines = Int.MAX_VALUE,
                    appearance = appearance
                )
            }
        }
    }
}
