/*
 * Shows the result of a cookie-piece exchange as a dialog with a cookie image, the result's title,
 * description and optional guide text, and one confirm button. The result model supplies all the
 * text, and the caller supplies a dismiss callback. The confirm button and a dismiss request both
 * call that callback, so the caller decides how the dialog is hidden.
 */
package com.naver.series.reward.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogImageProperties
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.reward.ui.model.RewardCookiePieceExchangeResultUiModel
import com.naver.series.resource.R

/**
 * The dialog is stateless: it draws whatever the result holds and keeps no visibility state of its
 * own.
 */
@Composable
internal fun RewardCookiePieceExchangeDialog(result: RewardCookiePieceExchangeResultUiModel, onDismiss: () -> Unit) {
    SeriesDialog(
        imageProperties = SeriesDialogImageProperties(
            R.drawable.ic_popup_cookie,
            dialogTopPadding = 66.dp,
            modifier = Modifier.size(128.dp, 86.dp)
        ),
        onDismiss = onDismiss,
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                SeriesStyledText(result.title, appearance = SeriesTextAppearance.TITLE_14_400)
                Spacer(Modifier.height(14.dp))
                // Setting maxLines to Integer.MAX_VALUE lets the description wrap to as many lines
                // as it needs, while the title keeps SeriesStyledText's default line limit.
                SeriesStyledText(
                    result.description,
                    color = it.t04,
                    appearance = SeriesTextAppearance.TITLE_14_400,
                    maxLines = Integer.MAX_VALUE
                )
                // Guide text is optional: when it is null, nothing is drawn after the description.
                // When it is present, it follows the description with no spacer between them.
                result.guideText?.let { guideText ->
                    SeriesStyledText(
                        guideText,
                        color = it.t04,
                        appearance = SeriesTextAppearance.TITLE_14_400,
                        maxLines = Integer.MAX_VALUE
                    )
                }
            }
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(R.string.dialog_popup_confirm),
            action = onDismiss,
            textAppearance = SeriesTextAppearance.TITLE_14_700
        )
    )
}
