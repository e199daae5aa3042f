/*
 * Wraps the shared series button in one fixed reward call-to-action style, so callers supply only
 * the text spans, enabled flag and click handler. A preview shows one enabled and one disabled
 * instance.
 */
package com.naver.series.reward.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonShape
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.StyledTextSpan

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * 스타일 텍스트 span 목록을 표시하는 리워드 CTA 버튼.
 */
@Composable
fun RewardCTAButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    spans: ImmutableList<StyledTextSpan>,
    onClick: () -> Unit
) {
    // Colors are read from the theme's composition local, so the button follows whichever palette
    // the enclosing theme provides.
    val color = LocalSeriesColor.current

    // Size, shape, full width and the three colors are fixed here. Apart from text and enabled
    // state, callers can change only the layout, through the modifier.
    SeriesButton(
        content = SeriesButtonContent.StyledText(spans),
        colors = SeriesButtonColors(
            fill = color.b11,
            stroke = color.l02,
            content = color.t01,
        ),
        modifier = modifier,
        size = SeriesButtonSize.H48,
        shape = SeriesButtonShape.Round,
        width = SeriesButtonWidth.Fill,
        enabled = enabled,
        onClick = onClick,
    )
}


/**
 * Renders on a white background at a fixed 393 by 852 dp size.
 */
@Preview(
    name = "Reward CTA Button",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 393,
    heightDp = 852
)
@Composable
private fun RewardCTAButtonPreview() {

    // The first sample colors the middle span with a theme token name and stays enabled. The
    // second sample bolds that span and is disabled, so the preview shows both span styles and
    // both states.
    val ctaButtonWithTag: @Composable () -> Unit =
        {
            RewardCTAButton(
                enabled = true,
                spans = persistentListOf(
                    StyledTextSpan(text = "쿠키조각 "),
                    StyledTextSpan(color = "t16", text = "10개"),
                    StyledTextSpan(text = " 받기"),
                ),
                onClick = ::onButtonClick
            )
        }

    val ctaButtonWithBold: @Composable () -> Unit =
        {
            RewardCTAButton(
                enabled = false,
                spans = persistentListOf(
                    StyledTextSpan(text = "쿠키조각 "),
                    StyledTextSpan(bold = true, text = "10개"),
                    StyledTextSpan(text = " 받기"),
                ),
                onClick = ::onButtonClick
            )
        }

    ctaButtonWithTag()
    ctaButtonWithBold()

}

/**
 * No-op handler shared by both samples, so clicks in the preview do nothing.
 */
private fun onButtonClick() { }
