/*
 * Renders DestinyBottomSheetResultContent in dark and light previews at 360 dp, on a Column with
 * the b12 background, filled with one sample result. All of the data and callbacks travel in a
 * single DestinyBottomSheetResultProperties. That holder mixes named and positional arguments, so
 * the unnamed ones depend on their place in the constructor.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.common.DestinyFirstVolume
import com.naver.series.domain.model.common.ServiceType

@Preview(
    name = "05 / dark",
    group = "Result Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    name = "05 / light",
    group = "Result Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
private fun ResultContent() {
    Column(modifier = Modifier.background(color = localSeriesColor.current.b12)) {
        DestinyBottomSheetResultContent(
            DestinyBottomSheetResultProperties(
                contentType = 1,
                productType = 2,
                rivalWinRateText = "가나다라마바사가나다라마바사",
                0,
                title = "게임속 바바리안으로 살아남기[독점]",
                thumbnailProperties = SeriesThumbnailProperties(url = ""),
                serviceType = ServiceType.NOVEL,
                productFirstVolume = DestinyFirstVolume(
                    volumeNo = 0,
                    isFree = false,
                    freePrice = ""
                ),
                null,
                onSelected = { _, _, _, _, _ -> },
                onDismiss = {},
            )
        )
    }
}
