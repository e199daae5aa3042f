/*
 * Renders a full-width button with the go-contents-home label and a trailing arrow icon, and
 * reports a tap to the end view's footer handler. The screen passes in requestCount and
 * isErrorOccurred. The button neither reads nor changes them; it only forwards the values captured
 * at the latest recomposition to callbacks.onClickFooter.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme

@Composable
fun FooterSection(
    requestCount: Int,
    isErrorOccurred: Boolean,
    callbacks: EndViewCallbacks,
    modifier: Modifier = Modifier,
) {
    val colors = ViewerTheme.colors
    // The leading positional arguments are content, colors, modifier and size. The 16dp horizontal
    // padding is appended after whatever the caller's modifier already holds.
    SeriesButton(
        SeriesButtonContent.TextElement(
            text = stringResource(R.string.go_contents_home),
            trailing = SeriesButtonElement.Icon(R.drawable.ic_arrow_more_12),
        ),
        SeriesButtonColors(
            null,
            colors.buttonBackground,
            colors.buttonText,
        ),
        modifier.padding(horizontal = 16.dp),
        SeriesButtonSize.H40,
        width = SeriesButtonWidth.Fill,
        onClick = { callbacks.onClickFooter(requestCount, isErrorOccurred) },
    )
}
