/*
 * Draws a centered, vertically scrollable column with an image, a title, a description of up to
 * ten lines and one button. All text comes from string resources and all colors from the current
 * LocalSeriesColor theme values. The button's click only calls onSyncStart. Apart from the
 * remembered scroll position, the screen keeps no state of its own.
 */
package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.locker.R

@Composable
fun RightContentsOutOfSyncScreen(
    onSyncStart: () -> Unit,
) {
    // The title string also serves as the image's content description, so accessibility services
    // announce the same text that appears below the image.
    val titleOOS = stringResource(R.string.label_right_contents_sync)
    val color = LocalSeriesColor.current

    // Scrolling keeps every element reachable when the available height is smaller than the
    // content. Inside a scrollable column the fixed 30.dp spacers at the top and bottom supply the
    // outer margins.
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(30.dp))
        Image(
            painter = painterResource(id = R.drawable.img_character_page_loading),
            contentDescription = titleOOS
        )
        Spacer(Modifier.height(15.dp))
        SeriesText(
            text = titleOOS,
            appearance = SeriesTextAppearance.BODY4
        )
        Spacer(Modifier.height(3.dp))
        // The width is capped at 190.dp and the text is centered, so a long description wraps onto
        // up to 10 lines instead of spreading across the screen.
        SeriesText(
            text = stringResource(id = R.string.description_right_contents_sync),
            color = color.t03,
            appearance = SeriesTextAppearance.CAPTION1,
            textAlign = TextAlign.Center,
            maxLines = 10,
            modifier = Modifier.widthIn(max = 190.dp)
        )
        Spacer(Modifier.height(16.dp))
        // The fill and content colors come from the theme's b01 and t05 roles, so the button
        // changes along with the active color scheme.
        SeriesButton(
            content = SeriesButtonContent.TextOnly(stringResource(R.string.right_contents_sync_start)),
            size = SeriesButtonSize.H38,
            colors = SeriesButtonDefaults.solid(
                fill = color.b01,
                content = color.t05
            ),
            onClick = onSyncStart
        )
        Spacer(Modifier.height(30.dp))
    }
}
