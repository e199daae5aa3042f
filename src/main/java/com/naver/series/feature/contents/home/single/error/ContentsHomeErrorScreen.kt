/*
 * Shows an error placeholder for the contents home: a 240dp-tall box filled with the theme's b11
 * color, centering a character image above a message. The error type is the only input, and its
 * messageResId picks the text. Width and other item styling come from
 * SeriesLargeScreenDefaults.itemModifier, to which the height and background are appended.
 */
package com.naver.series.feature.contents.home.single.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeErrorType

@Composable
fun ContentsHomeErrorScreen(
    errorType: ContentsHomeErrorType
) {
    Box(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .height(240.dp)
            .background(LocalSeriesColor.current.b11)
    ) {
        // align comes from the enclosing Box's scope and centers the column both ways; spacedBy
        // leaves 13dp between the image and the text.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(13.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SeriesImage(painterResource(R.drawable.img_character_page_empty))
            // The message is limited to two lines and centered under the image.
            SeriesText(
                text = stringResource(errorType.messageResId),
                maxLines = 2,
                appearance = SeriesTextAppearance.BODY4,
                textAlign = TextAlign.Center
            )
        }
    }
}
