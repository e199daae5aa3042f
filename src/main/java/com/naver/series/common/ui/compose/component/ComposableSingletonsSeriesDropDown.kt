package com.naver.series.common.ui.compose.component

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Shared by dropdowns, so change the 0.2.dp thickness and t01 colour here to restyle every
 * divider.
 */
object ComposableSingletonsSeriesDropDown {

    /**
     * SeriesDropDown에서 쓰는 구분선 (t01)
     */
    val dividerLambda: @Composable () -> Unit = {
        Divider(
            thickness = 0.2.dp,
            color = LocalSeriesColor.current.t01
        )
    }
}
