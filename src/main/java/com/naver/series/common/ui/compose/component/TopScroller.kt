/*
 * Shows a scroll-to-top image button at the bottom-end corner of the enclosing Box. It is shown
 * only once the caller's pixel scroll offset reaches a minimum dimension resource converted to
 * pixels. Below that threshold the function returns early and composes nothing. The caller owns
 * the scroll state, passes the offset in pixels and performs the actual scroll in onClick. The
 * preview drives a fake offset upward over time and resets it on click.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme

import kotlin.math.roundToInt

import kotlinx.coroutines.delay

/**
 *
 * Y 컨텐츠의 스크롤 Offset 이 [R.dimen.scroll_top_min_offset] 보다 밑에 있을 경우에만 노출 되며,
 * 클릭 되면 Y 위치로 다시 이동 시킨다.
 */
@Composable
fun BoxScope.TopScroller(onClick: () -> Unit = {}, scrollOffset: Int) {
    // The dimension is converted with the current density so it is in the same pixel unit as
    // scrollOffset. For example, 100dp at density 3.0 gives 300f.
    val offset: Float = toLocalDensityPx(dimensionResource(id = R.dimen.scroll_top_min_offset))
    // The comparison is strict, so the button appears when the offset equals the threshold. With a
    // threshold of 300, an offset of 299 hides the button and 300 shows it.
    if (offset.roundToInt() > scrollOffset) {
        return
    }

    // Padding is applied before clip and clickable. This keeps the 16dp and 20dp margins outside
    // the touch area, and the click feedback stays inside the 8dp rounded corners.
    SeriesImage(
        painterResource(id = R.drawable.btn_scroll_top_40),
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 16.dp, bottom = 20.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .withA11ySemantics(stringResource(id = com.naver.series.resource.R.string.top_scroller_content_description))
    )
}

@Preview
@Composable
private fun Preview() {
    var currentOffset by remember { mutableStateOf(0.dp) }

    // Keeps moving the offset down so the scroller appears once the minimum offset is passed
    LaunchedEffect(Unit) {
        // The loop is never restarted. A click only sets the offset back to 0dp and counting
        // continues from there. Delay is where the coroutine is cancelled when the preview leaves
        // composition.
        while (true) {
            currentOffset = currentOffset + 1.dp
            delay(50)
        }
    }

    SeriesTheme {
        val seriesColor = LocalSeriesColor.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(seriesColor.b09),
        ) {
            SeriesText(
                text = "currentOffset: $currentOffset",
                modifier = Modifier.padding(16.dp),
            )

            // The offset in dp is converted the same way as the threshold, so both sides of the
            // visibility check use pixels at the same density.
            TopScroller(
                onClick = {
                    currentOffset = 0.dp
                },
                scrollOffset = toLocalDensityPx(currentOffset).roundToInt(),
            )
        }
    }
}
