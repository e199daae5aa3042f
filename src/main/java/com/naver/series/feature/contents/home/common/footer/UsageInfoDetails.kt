/*
 * Builds the expanded usage details as three titled sections: usage period, purchase use and
 * device guidance. Each title is a caption string. Each body is an annotated string built from
 * resource strings by toSpacedAnnotatedString and drawn in the t03 color with no line limit. The
 * footer properties choose the rental guide wording and supply the day count for the period
 * message.
 */
package com.naver.series.feature.contents.home.common.footer

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.extension.android.toSpacedAnnotatedString
import com.naver.series.feature.contents.home.R

@Composable
internal fun UsageInfoDetails(
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    val colors = localSeriesColor.current
    val textAppearance = SeriesTextAppearance.CAPTION2
    val titleTopMargin = 20.dp
    val bottomMargin = 2.dp
    val descBottomMargin = 10.dp
    with(contentsHomeFooterProperties) {
        // Any service type other than NOVEL, including COMIC, gets the comic guide.
        val rentalGuide = stringResource(
            if (serviceType == "NOVEL") {
                R.string.multi_purchase_due_date_guide_novel
            } else {
                R.string.multi_purchase_due_date_guide_comic
            }
        )

        // 이용기간에 대해
        UsageInfoTitle(
            textAppearance = textAppearance,
            textId = R.string.contents_home_footer_using_period_title,
            modifier = Modifier.padding(top = titleTopMargin)
        )
        // A null lend count is shown as 0. The formatted message is split at newlines, so each
        // line becomes its own entry with bottomMargin spacing between the lines.
        val rentPeriod = stringResource(
            id = R.string.contents_home_footer_using_period_message,
            contentsHomeFooterProperties.lendRightDayCount ?: 0
        ).split("\n").toSpacedAnnotatedString(bottomMargin, false)
        UsageInfoDescription(
            colors = colors,
            textAppearance = textAppearance,
            text = rentPeriod,
            modifier = Modifier.padding(top = descBottomMargin)
        )

        // 소장이용에 대해
        UsageInfoTitle(
            textAppearance = textAppearance,
            textId = R.string.contents_home_footer_purchase_use_info_title,
            modifier = Modifier.padding(top = titleTopMargin)
        )
        // The rental guide is inserted at index 1, so it follows the first array entry and shifts
        // the rest down. The array needs at least one entry, or add throws
        // IndexOutOfBoundsException.
        val purchaseDetail = stringArrayResource(
            id = R.array.contents_home_footer_purchase_usage_info_message
        ).toMutableList().apply {
            add(1, rentalGuide)
        }
        UsageInfoDescription(
            colors = colors,
            textAppearance = textAppearance,
            text = purchaseDetail.toSpacedAnnotatedString(bottomMargin),
            modifier = Modifier.padding(top = descBottomMargin)
        )

        // 기기별 이용안내
        UsageInfoTitle(
            textAppearance = textAppearance,
            textId = R.string.contents_home_footer_device_info_title,
            modifier = Modifier.padding(top = titleTopMargin)
        )
        // Device guidance is used exactly as the array gives it, with no inserted lines.
        val deviceInfo = stringArrayResource(
            id = R.array.contents_home_footer_device_info_message
        ).toList().toSpacedAnnotatedString(bottomMargin)
        UsageInfoDescription(
            colors = colors,
            textAppearance = textAppearance,
            text = deviceInfo,
            modifier = Modifier.padding(top = descBottomMargin)
        )
    }
}

/**
 * All three section titles use this so they share one appearance. Their top padding comes from the
 * caller's modifier.
 */
@Composable
private fun UsageInfoTitle(
    textAppearance: SeriesTextAppearance,
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
) {
    SeriesText(
        text = stringResource(id = textId),
        modifier = modifier,
        appearance = textAppearance,
    )
}

@Composable
private fun UsageInfoDescription(
    colors: SeriesColor,
    textAppearance: SeriesTextAppearance,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // maxLines is Int.MAX_VALUE, so long multi-line bodies are never cut off.
    SeriesText(
        text = text,
        modifier = modifier,
        color = colors.t03,
        maxLines = Int.MAX_VALUE,
        appearance = textAppearance,
    )
}
