/*
 * Lays out the body of a confirmation bottom sheet as a column: a top spacer, the caller's
 * content, then an optional full-width confirm button, all inset on both sides by
 * horizontalPadding. The private button composable draws its colors from LocalSeriesColor and is
 * always placed last in the column.
 */
package com.naver.series.common.ui.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/*
사용시 주의사항
ConfirmBottomSheetContent과 BottomSheetBody 에서 일부 padding 이 제외되어 있습니다.
커스텀 bottom sheet 가 필요할 경우 직접 적용을 해주어야합니다.
 */
@Composable
fun ConfirmBottomSheetContent(
    showButton: Boolean = true,
    buttonText: String = stringResource(R.string.confirm),
    onConfirm: () -> Unit = {},
    contentSpacing: Dp? = null,
    horizontalPadding: Float = getBySW600dp(16.dp, 24.dp).value,
    content: @Composable ColumnScope.() -> Unit,
) {
    // horizontalPadding is a plain Float read as dp, so 24f becomes 24.dp on each side; the
    // default strips the unit from the getBySW600dp result and this line adds it back.
    Column(
        modifier = Modifier.padding(start = horizontalPadding.dp, end = horizontalPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentSpacing gives a 48.dp gap above the content; any explicit value, 0.dp
        // included, replaces it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(contentSpacing ?: 48.dp),
        )
        content()

        // When showButton is false, buttonText and onConfirm go unused and the column ends right
        // after the content.
        if (showButton) {
            ConfirmBottomSheetButton(
                onClick = { onConfirm() },
                text = buttonText,
            )
        }
    }
}

@Composable
private fun ConfirmBottomSheetButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    val color = LocalSeriesColor.current

    // heightIn lets the box grow past 48.dp for long text; clip comes before background and
    // clickable so the fill and the click area follow the 4.dp corners.
    Box(
        modifier = modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(color.p03)
            .clickable(onClick = onClick)
            .withA11ySemantics(),
        contentAlignment = Alignment.Center,
    ) {
        // The text uses p01 on the p03 fill, both taken from the same LocalSeriesColor palette.
        SeriesText(
            text = text,
            color = color.p01,
            appearance = SeriesTextAppearance.BODY2,
            weight = FontWeight.Bold,
        )
    }
}
