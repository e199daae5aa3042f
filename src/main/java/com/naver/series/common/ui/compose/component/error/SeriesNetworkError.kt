/*
 * Lays out a full-screen network error message, stacking an error illustration, two centered text
 * lines and the retry button inside an inner column. The outer column fills the screen and scrolls
 * vertically, so the block stays reachable when it is taller than the space available. The
 * caller's refresh callback is handed unchanged to the retry button's click.
 */
package com.naver.series.common.ui.compose.component.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.core.ui.R

/**
 * 네트워크 상태가 에러인 경우 보여주는 UI입니다.
 */
@Composable
fun SeriesNetworkError(
    onRefresh: () -> Unit,
) {
    // The context is used only to look up the two message strings below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one at the end have equal weight, so any height the column gives to
        // weighted children is split evenly above and below the content.
        Spacer(Modifier.weight(1f))
        // The inner column spans the full width so every child is centered horizontally.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SeriesSvgImage(
                modifier = Modifier.size(width = 104.dp, height = 102.dp),
                resId = R.drawable.img_character_page_error,
            )
            // There is 15dp of space between the illustration and the first text line.
            Spacer(Modifier.height(15.dp))
            SeriesText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp,
                    ),
                text = context.getString(R.string.network_error_cannot_connect),
                appearance = SeriesTextAppearance.BODY4,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(3.dp))
            // The second line sets the t03 palette color, while the first line passes no color.
            SeriesText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 8.dp,
                    ),
                text = context.getString(R.string.network_error_check_connect),
                color = localSeriesColor.current.t03,
                appearance = SeriesTextAppearance.BODY4,
                textAlign = TextAlign.Center,
            )
            // There is 16dp of space between the text and the retry button.
            Spacer(Modifier.height(16.dp))
            // No modifier is passed, so the inner column's horizontal alignment positions the
            // button.
            NetworkErrorRefreshButton(
                onClick = onRefresh,
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
