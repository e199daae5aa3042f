/*
 * Shows a confirmation dialog after gift box tickets are issued. The body stacks up to three
 * centered lines: a message built from the use-type label and the issue count, an expiry date that
 * appears only when the result carries one, and a fixed notice about the latest-volume limit. The
 * one confirm button calls actionComplete, and no visibility state is held here, so the caller
 * decides when the dialog leaves composition.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogImageProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.domain.model.freebox.giftbox.GiftBoxIssueResult
import com.naver.series.extension.android.toSpanned
import com.naver.series.extension.kotlin.formatDateWithPattern

/**
 * receivedGift supplies useType, issueCount and an optional endDate. The label resource is found
 * by passing useType's name to UseTypeLabel.getType, so the label shown depends on that name
 * matching a type known there.
 */
@Composable
fun GiftBoxReceivedDialog(
    receivedGift: GiftBoxIssueResult.Default,
    actionComplete: () -> Unit,
) {
    // Read once at the top of the composable so that the date line and the limit notice share the
    // t04 text color.
    val seriesColor = LocalSeriesColor.current

    // Inside content, the message resource is formatted with the label text and the count. It then
    // goes through toSpanned and toAnnotatedString, so markup in the formatted string carries into
    // SeriesText as styling. Every line uses maxLines Int.MAX_VALUE, so long text wraps instead of
    // being cut.
    SeriesDialog(
        imageProperties = SeriesDialogImageProperties(
            imageResId = R.drawable.img_character_popup_gift02,
            dialogTopPadding = 86.dp
        ),
        content = {
            val composableText = stringResource(
                R.string.gift_usage_receive_message,
                stringResource(UseTypeLabel.getType(receivedGift.useType.name).textResId),
                receivedGift.issueCount
            ).toSpanned().toAnnotatedString()

            SeriesText(
                text = composableText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.BODY3,
                textAlign = TextAlign.Center
            )

            // 날짜 표시
            receivedGift.endDate?.let { gifIssueResultEndDate ->
                SeriesText(
                    text = gifIssueResultEndDate
                        .formatDateWithPattern(
                            formatString = stringResource(R.string.gift_date_format),
                            formatDate = stringResource(R.string.second_date_pattern)
                        ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = seriesColor.t04,
                    maxLines = Int.MAX_VALUE,
                    appearance = SeriesTextAppearance.BODY3,
                    textAlign = TextAlign.Center
                )
            }

            // max volume 정보 문구
            SeriesText(
                text = stringResource(R.string.gift_box_ticket_dialog_limit_latest_volume_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = seriesColor.t04,
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.BODY3,
                textAlign = TextAlign.Center
            )
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(R.string.dialog_popup_confirm),
            action = { actionComplete() },
            fontWeight = FontWeight.ExtraBold
        )
    )
}
