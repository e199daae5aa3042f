/*
 * Shows the text of the terminated-content string resource as one line of BODY4 text in a
 * full-width row.
 */
package com.naver.series.feature.contents.home.common.nonservice

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsNonServiceNotice() {
    // The row is fixed at 40dp tall with no vertical padding, and the horizontal inset is chosen
    // by getBySW600dp from 16dp and 24dp. wrapContentHeight after height lets the text measure its
    // own height and centres it inside those 40dp.
    SeriesText(
        text = stringResource(id = R.string.contents_home_terminated_content),
        modifier = Modifier
            .padding(
                horizontal = getBySW600dp(
                    16.dp,
                    24.dp
                ),
                vertical = 0.dp
            )
            .fillMaxWidth()
            .height(40.dp)
            .wrapContentHeight(),
        appearance = SeriesTextAppearance.BODY4
    )
}
