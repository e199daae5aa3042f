/*
 * Shows a modal dialog about an issued recommend banner. It has a centered main message, a
 * secondary note about the latest-volume limit, and confirm and close buttons. The properties
 * object supplies the banner data and both callbacks. The dialog properties set back press and
 * outside-tap dismissal to false.
 */
package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.feature.contents.home.R

/**
 * The title string takes three format arguments in order: the banner title, the label text that
 * UseTypeLabel.getType resolves from useType, and issueCount. Setting maxLines to Int.MAX_VALUE
 * leaves both texts with no line cap.
 */
@Composable
fun ViewerRecommendBannerDialog(properties: ViewerRecommendBannerDialogProperties) {
    // Theme colors come from the composition: t04 tints the secondary note and p03 the confirm
    // text.
    val color = LocalSeriesColor.current;

    // The positive label embeds volumeUnitName and runs actionComplete. The negative button sets
    // only its text, and onDismiss goes to the dialog itself.
    SeriesDialog(SeriesDialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            SeriesText(
                stringResource(R.string.viewer_end_recommend_issued_title,
                    properties.recommendBanner.title,
                    stringResource(UseTypeLabel.getType(properties.recommendBanner.useType).textResId),
                    properties.recommendBanner.issueCount),
                modifier = Modifier.padding(horizontal = 14.dp),
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center)
            SeriesText(stringResource(R.string.gift_box_ticket_dialog_limit_latest_volume_message),
                modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 12.dp),
                color = color.t04,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center)
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(R.string.viewer_end_recommend_issued_first_volume,
                properties.recommendBanner.volumeUnitName),
            action = properties.actionComplete,
            fontWeight = FontWeight.Bold,
            textColor = color.p03,
        ),
        negativeProperties = SeriesDialogButtonProperties(stringResource(R.string.dialog_close)),
        onDismiss = properties.onDismiss
    )
}
