/*
 * Defines a composable that shows the bundle-purchase message from a string resource as centered
 * caption text. The text fills the width, with 16dp horizontal padding and 12dp top padding.
 * maxLines is Int.MAX_VALUE, so the message wraps over as many lines as it needs instead of being
 * cut off.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.feature.contents.home.R

val contentsHomeBundleScreenLambda:@Composable (SeriesColor) -> Unit = { color: SeriesColor ->
    SeriesText(
        stringResource(
            id = R.string.bundle_purchase_move_to_normal_contents_home_dialog_message,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp),
        maxLines = Int.MAX_VALUE,
        appearance = SeriesTextAppearance.CAPTION1,
        textAlign = TextAlign.Center,
    )

}
