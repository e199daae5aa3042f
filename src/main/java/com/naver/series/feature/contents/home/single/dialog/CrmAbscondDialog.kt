/*
 * Shows a CRM participation dialog whose title and centered body come from
 * properties.crmAbscondParticipation. The dialog properties turn off dismissal by back press and
 * by tapping outside, so the user leaves through the dialog's own flow. The body string is
 * converted with toSpanned and then toAnnotatedString, so markup in it renders as styled text
 * rather than raw tags.
 */
package com.naver.series.feature.contents.home.single.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.dialog.SeriesDialog
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogButtonProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogProperties
import com.naver.series.common.ui.compose.component.dialog.SeriesDialogTitleProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.extension.android.toSpanned

/**
 * 잠적러 참여형 CRM 다이얼로그
 */
@Composable
internal fun CrmAbscondDialog(properties: CrmAbscondDialogProperties) {
    // maxLines is Int.MAX_VALUE so a long body is never cut off at a line limit. The only button
    // is a positive one labelled with the dialog_ok string, and every dismissal goes to
    // properties.onDismiss.
    SeriesDialog(
        properties = SeriesDialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        titleProperties = SeriesDialogTitleProperties(
            text = properties.crmAbscondParticipation.title
        ),
        content = {
            SeriesText(
                text = properties.crmAbscondParticipation.body.toSpanned().toAnnotatedString(),
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .padding(top = 4.dp),
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center
            )
        },
        positiveProperties = SeriesDialogButtonProperties(
            text = stringResource(com.naver.series.feature.contents.home.R.string.dialog_ok),
        ),
        onDismiss = properties.onDismiss
    )
}
