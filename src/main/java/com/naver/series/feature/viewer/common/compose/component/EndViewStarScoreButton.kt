/*
 * Shows a small outlined star-rating button whose label and enabled state both follow isVoted.
 */
package com.naver.series.feature.viewer.common.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.feature.viewer.common.R

@Composable
fun EndViewStarScoreButton(
    isVoted: Boolean,
    strokeColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // isVoted = true picks star_voted, and false picks star_voting. The same flag disables the
    // button below.
    val label = stringResource(
        if (isVoted) R.string.star_voted else R.string.star_voting
    )
    // enabled = !isVoted, so a voted button still shows its label but is passed enabled = false.
    // Only stroke and content colors apply, because fill is null.
    SeriesButton(
        content = SeriesButtonContent.TextOnly(label),
        colors = SeriesButtonColors(
            fill = null,
            content = contentColor,
            stroke = strokeColor,
        ),
        size = SeriesButtonSize.H32,
        enabled = !isVoted,
        onClick = onClick,
        modifier = modifier
    )
}
