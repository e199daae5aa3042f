/*
 * Builds the bottom call-to-action bar for the multi-purchase list. MultiPurchaseBottomButtons
 * wraps caller-supplied row content in a bar with the large-screen item modifier and the theme's
 * b09 background. MultiPurchaseCtaButton extends RowScope, so it can only be called inside such
 * row content, where it gets its sizing.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * The content lambda runs in RowScope, which is what lets the CTA buttons call Modifier.weight.
 */
@Composable
fun MultiPurchaseBottomButtons(
    content: @Composable RowScope.() -> Unit,
) {
    SeriesButtonBottomBar(
        modifier = SeriesLargeScreenDefaults
            .itemModifier()
            .background(LocalSeriesColor.current.b09),
        content = content,
    )
}

/**
 * 하단 CTA 중 하나. BottomBar(Row) 안에서 사용.
 *
 * @param label 표시 라벨
 * @param enabled 활성화 여부
 * @param highlight true면 기본 solid 색상, false면 B01 배경/T05 글자 색상
 */
@Composable
fun RowScope.MultiPurchaseCtaButton(
    label: AnnotatedString,
    enabled: Boolean,
    highlight: Boolean = false,
    onClick: () -> Unit,
) {
    val colorTheme = LocalSeriesColor.current
    // The label is shown as text only, with no icon.
    val buttonContent = SeriesButtonContent.TextOnly(label)

    val colors = if (highlight) {
        SeriesButtonDefaults.solid()
    } else {
        SeriesButtonDefaults.solid(
            fill = colorTheme.b01,
            content = colorTheme.t05,
        )
    }

    // Every button takes weight 1f and fills its slot, so buttons split the row evenly: two
    // buttons get half each, three get a third each.
    SeriesButton(
        content = buttonContent,
        colors = colors,
        modifier = Modifier.weight(1f),
        width = SeriesButtonWidth.Fill,
        enabled = enabled,
        onClick = onClick,
    )
}
