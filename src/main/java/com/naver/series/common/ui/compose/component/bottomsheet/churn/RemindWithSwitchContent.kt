/*
 * Builds a bottom-sheet body that shows two items side by side, "remind" on the left and "switch"
 * on the right, over a background image with a small icon between them. Each item has a thumbnail,
 * two caption lines and a pill button, and its thumbnail and button call the same click callback.
 * The whole fixed 360dp block goes through ScaleDownToHeight, which uses ScaleDownMeasurePolicy to
 * shrink it uniformly when the sheet offers less height. Each item sits inside
 * SeriesGlobalImpressionTrack, and its impression callback logs through the ClientLogger from
 * clientLoggerLocal with that item's integrationLogList.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.churn

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Pill-shaped call-to-action of a fixed 96x38dp. Clip comes before background and clickable, so
 * the fill and the click indication are drawn inside the rounded shape.
 */
@Composable
private fun RemindWithSwitchButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val seriesColor = LocalSeriesColor.current
    Box(
        modifier = modifier
            .size(width = 96.dp, height = 38.dp)
            .clip(RoundedCornerShape(50.dp))
            .background(seriesColor.p03)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        SeriesText(
            text = text,
            color = seriesColor.p01,
            appearance = SeriesTextAppearance.TITLE_13_700,
            weight = FontWeight.Bold,
        )
    }
}

/**
 * Lays out the title and the image block in a fixed 360dp column. ScaleDownToHeight measures that
 * column with no limits and then scales it to the available height.
 */
@Composable
fun RemindWithSwitchContent(
    properties: RemindWithSwitchContentProperties,
) {
    val seriesColor = LocalSeriesColor.current
    // The logger is read once here and passed into the local logging functions, which are called
    // later from the impression callbacks.
    val logger = clientLoggerLocal.current

    /** 왼쪽 Item impression */
    fun logFirstItemImpression(logger: ClientLogger, properties: RemindWithSwitchContentProperties) {
        // Both items log the same area and element names, so only the integrationLogList passed
        // here tells the left item's impression from the right one's.
        logger.onImpression(
            areaName = "POPUP_PASS_TRANSFER",
            elementName = "ITEM",
            integrationLogList = properties.remind.integrationLogList,
        )
    }

    /** 오른쪽 Item impression */
    fun logSecondItemImpression(logger: ClientLogger, properties: RemindWithSwitchContentProperties) {
        // Same call as the left item, with the switch item's log list.
        logger.onImpression(
            areaName = "POPUP_PASS_TRANSFER",
            elementName = "ITEM",
            integrationLogList = properties.switch.integrationLogList,
        )
    }

    // The outer box fills the width and clips to its bounds. Any part of the 360dp content that is
    // wider than the screen, or any drawing that the scaling layer leaves outside the box, is then
    // cut off.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Example: if the sheet allows only 270dp of height for a 360dp-tall block, the scale is
        // 0.75. The block is then drawn 270dp tall, anchored at its top center.
        ScaleDownToHeight(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.size(360.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 타이틀
                SeriesText(
                    text = properties.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = seriesColor.t01,
                    appearance = SeriesTextAppearance.HEADING_20_700,
                    textAlign = TextAlign.Center,
                )
                // 이미지
                Box(
                    modifier = Modifier
                        .size(360.dp)
                        .heightIn(min = 297.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // The background fills the image box and is scaled to its width (FillWidth),
                    // so its height follows the drawable's aspect ratio.
                    SeriesImage(
                        painter = painterResource(R.drawable.bg_remind_with_switch),
                        modifier = Modifier.matchParentSize(),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )
                    // The overlay stacks the item row and the icon, both aligned top center. When
                    // each item column is as wide as its 102dp thumbnail, the row is 272dp wide
                    // and the centered 40dp icon falls inside the 68dp gap.
                    Box(
                        modifier = Modifier.matchParentSize(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // 아이템 리스트
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // 왼쪽 Remind 이야기 데이터
                            SeriesGlobalImpressionTrack(
                                key = properties.remind,
                                onImpression = {
                                    logFirstItemImpression(logger, properties)
                                },
                            ) {
                                // The remind item's thumbnail and its button both call
                                // onClickRemind.
                                RemindWithSwitchItem(
                                    item = properties.remind,
                                    onClick = properties.onClickRemind,
                                )
                            }
                            // This gap keeps the two items apart and leaves room for the center
                            // icon drawn over the row.
                            Spacer(Modifier.width(68.dp))
                            // 오른쪽 Switch 신작 데이터
                            SeriesGlobalImpressionTrack(
                                key = properties.switch,
                                onImpression = {
                                    logSecondItemImpression(logger, properties)
                                },
                            ) {
                                // The switch item's thumbnail and its button both call
                                // onClickSwitch.
                                RemindWithSwitchItem(
                                    item = properties.switch,
                                    onClick = properties.onClickSwitch,
                                )
                            }
                        }
                        // The top padding of 86dp lowers the icon to about the middle of the 148dp
                        // thumbnails, which start 30dp down.
                        SeriesImage(
                            painter = painterResource(R.drawable.ic_remind_with_switch_bottomsheet),
                            modifier = Modifier
                                .padding(top = 86.dp)
                                .size(width = 40.dp, height = 22.dp),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * One item column. heightIn comes before padding, so the 274dp minimum includes the 30dp top
 * padding. The stack is 30 + 148 + 8 + text + 1 + text + 5 + 38dp, from the top padding through
 * the thumbnail, spacers, two captions and button.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
private fun RemindWithSwitchItem(
    item: RemindWithSwitchContentProperties.Item,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val seriesColor = LocalSeriesColor.current
    Column(
        modifier = modifier
            .heightIn(min = 274.dp)
            .padding(top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The thumbnail is clipped to thumbnailShape before clickable, so the touch indication
        // follows the thumbnail's corners.
        SeriesThumbnail(
            properties = item.thumbnailProperties,
            modifier = Modifier
                .width(102.dp)
                .height(148.dp)
                .clip(thumbnailShape)
                .clickable(onClick = onClick),
        )
        Spacer(Modifier.height(8.dp))
        // A null title or description becomes empty text, so the text line is still laid out and
        // the button stays in the same place.
        SeriesText(
            text = item.title.orEmpty(),
            color = seriesColor.t15,
            appearance = SeriesTextAppearance.CAPTION_12_500,
        )
        Spacer(Modifier.height(1.dp))
        SeriesText(
            text = item.description.orEmpty(),
            color = seriesColor.t01,
            appearance = SeriesTextAppearance.CAPTION_12_500,
        )
        Spacer(Modifier.height(5.dp))
        // The button uses the same onClick as the thumbnail, so both ways of tapping do the same
        // thing.
        RemindWithSwitchButton(
            text = item.cta,
            onClick = onClick,
        )
    }
}

/**
 * Wraps its content in a Layout driven by ScaleDownMeasurePolicy. That policy measures only the
 * first measurable, so the content should emit one root, as the Column above does.
 */
@Composable
private fun ScaleDownToHeight(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = ScaleDownMeasurePolicy,
    )
}

/**
 * Sample data for previews, with no integration logs and click handlers that do nothing.
 */
internal fun getPreviewProperties(): RemindWithSwitchContentProperties =
    RemindWithSwitchContentProperties(
        title = "이어서 볼까요? 새로 볼까요?",
        remind = RemindWithSwitchContentProperties.Item(
            thumbnailProperties = SeriesThumbnailProperties(
                url = "",
            ),
            title = "새 이야기 25개",
            description = "쿠키로 1화 보면",
            cta = "쿠키 2개",
            integrationLogList = null,
        ),
        switch = RemindWithSwitchContentProperties.Item(
            thumbnailProperties = SeriesThumbnailProperties(
                url = "",
            ),
            title = "신작 판타지 11위",
            description = "첫 화 보면",
            cta = "쿠키 2개",
            integrationLogList = null,
        ),
        onClickRemind = {},
        onClickSwitch = {},
    )
