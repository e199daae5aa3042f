/*
 * Shows a row of small outlined buttons, one for each related work present in the related-contents
 * model: bundle, separated volume, serial, mapped comic and mapped novel. Any entry that is null
 * or has no contents number gets no button. Tapping a button logs a click and then asks the
 * navigator to open that work's home screen. The context, navigator and logger are read from
 * composition locals once, at the top, and passed down. This is needed because the click lambda
 * and openRelatedContent are not composable and cannot read locals themselves.
 */
package com.naver.series.feature.contents.home.common.contents

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.EndRelatedContents
import com.naver.series.feature.contents.home.R
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.openContentsHome

@Composable
internal fun RelatedContentsInfo(
    properties: RelatedContentsInfoProperties
) {
    // With no related contents, nothing is emitted, not even an empty Row.
    val contents = properties.relatedContents ?: return
    val context = LocalContext.current

    val navigator = LocalNavigator.current
    val clientLogger = clientLoggerLocal.current

    // Buttons always appear in this fixed order: bundle, separated volume, serial, comic, novel.
    Row {
        // run makes the entry the receiver, so contentsNo and isDiscount refer to this entry's own
        // fields.
        contents.bundleContents?.run {
            RelatedContents(
                clientLogger,
                navigator,
                context,
                contentsNo,
                buildDiscountString(
                    stringResource(id = R.string.contents_home_bundle_contents),
                    isDiscount
                )
            )
        }
        // Separated volumes use the bundle-sale label with the same discount rule as bundles.
        contents.separatedVolumeContents?.run {
            RelatedContents(
                clientLogger,
                navigator,
                context,
                contentsNo,
                buildDiscountString(
                    stringResource(id = R.string.contents_home_bundle_sale),
                    isDiscount
                )
            )
        }
        // Serial, comic and novel entries get plain labels and never get discount styling.
        contents.serialContents?.run {
            RelatedContents(
                clientLogger,
                navigator,
                context,
                contentsNo,
                AnnotatedString(stringResource(id = R.string.contents_home_serial_sale))
            )
        }
        contents.mappedComicContents?.run {
            RelatedContents(
                clientLogger,
                navigator,
                context,
                contentsNo,
                AnnotatedString(stringResource(id = R.string.contents_home_comic_works))
            )
        }
        contents.mappedNovelContents?.run {
            RelatedContents(
                clientLogger,
                navigator,
                context,
                contentsNo,
                AnnotatedString(stringResource(id = R.string.contents_home_novel_works))
            )
        }
    }
}

@Composable
private fun RelatedContents(
    clientLogger: ClientLogger,
    navigator: Navigator,
    context: Context,
    contentsNo: Int?,
    text: AnnotatedString
) {
    // A null number drops both the button and its trailing spacer, so no empty gap is left.
    contentsNo ?: return
    SeriesButton(
        content = SeriesButtonContent.TextOnly(text),
        colors = SeriesButtonDefaults.line(),
        size = SeriesButtonSize.H24,
    ) {
        openRelatedContent(clientLogger, navigator, context, contentsNo)
    }
    // Every shown button is followed by a 6dp gap, including the last one in the row.
    Spacer(modifier = Modifier.width(6.dp))
}

private fun openRelatedContent(
    clientLogger: ClientLogger,
    navigator: Navigator,
    context: Context,
    relatedContentsNo: Int
) {
    // The click is logged before navigation, with the same area, page and element names for every
    // kind of related work.
    clientLogger.onClick(
        areaName = "CONTENTS_INFO",
        pageName = "RELATED_CONTENTS",
        elementName = "ITEM",
    )
    navigator.openContentsHome(context, relatedContentsNo)
}

// Highlights the label with the discount suffix when discounted, otherwise appends the bundle suffix.
@Composable
private fun buildDiscountString(
    normalString: String,
    isDiscount: Boolean?
): AnnotatedString {
    return buildAnnotatedString {
        // A null isDiscount is treated like false, so the label gets the plain bundle suffix.
        if (isDiscount == true) {
            // This needs composition to read the theme colour and the string resource, which is
            // why the builder is @Composable; the t16 colour covers both the label and the
            // discount suffix.
            withStyle(SpanStyle(color = LocalSeriesColor.current.t16)) {
                append(normalString)
                append(stringResource(id = R.string.contents_home_discount))
            }
        } else {
            append(normalString)
            append(stringResource(id = R.string.contents_home_to_bundle))
        }
    }
}
