/*
 * Renders one row showing how many tickets a rewarded advertisement grants, followed by an info
 * icon. The count comes from properties.rewardedVideo.advertisementRewardCount through intOrZero
 * and is bolded inside a single annotated string after the base message. Tapping the info icon
 * first logs a click through the composition-local client logger and then invokes
 * properties.onClickInfo, so the log is written before whatever the callback opens.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsTicketRewardedVideo(properties: ContentsTicketRewardedVideoProperties) {
    // Theme colors and the logger are read from composition locals at the top, because the click
    // lambda cannot read them itself.
    val color = LocalSeriesColor.current
    val logger = clientLoggerLocal.current

    // The minimum height of 28.dp keeps the row from collapsing when its text is short. Horizontal
    // padding is picked between 16.dp and 24.dp by legacyGetBySW600dp.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 28.dp)
            .padding(
                start = legacyGetBySW600dp(16.dp, 24.dp),
                end = legacyGetBySW600dp(16.dp, 24.dp),
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesImage(
            painter = painterResource(id = R.drawable.ic_contents_home_info_adfree),
            modifier = Modifier.size(15.dp)
        )
        SeriesText(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.free_ticket_after_watching_advertisement))
                // A plain space separates the message from the bold count. Both parts sit in one
                // text so they wrap together.
                append(" ")
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The reward count is turned into an Int by intOrZero before being formatted
                    // into ticket_unit.
                    append(
                        stringResource(
                            R.string.ticket_unit,
                            properties.rewardedVideo.advertisementRewardCount.intOrZero()
                        )
                    )
                }
            },
            modifier = Modifier.padding(start = 4.dp),
            appearance = SeriesTextAppearance.BODY4
        )
        SeriesImage(
            painter = painterResource(id = R.drawable.ic_contents_home_info_info),
            modifier = Modifier
                .padding(start = 1.dp)
                .clickable {
                    // The log call passes no integration log list. The area is given inline while
                    // the element label comes from the private constant.
                    logger.onClick(areaName = "TICKET_INFO", elementName = LABEL_INFO_REWARD_AD, integrationLogList = null)
                    properties.onClickInfo.invoke()
                },
            colorFilter = ColorFilter.tint(color.t04)
        )
    }
}

/**
 * Element name used only for the info-icon click log in this file.
 */
private const val LABEL_INFO_REWARD_AD = "REWARD_AD"
