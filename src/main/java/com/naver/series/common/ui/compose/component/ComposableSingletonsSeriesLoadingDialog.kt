/*
 * Covers the whole available area with an opaque white box and centres SeriesLoading in it, so
 * nothing behind shows through while loading.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsSeriesLoadingDialog {
    /**
     * 화면 전체를 덮고 가운데에 로딩을 표시합니다.
     */
    private val loadingDialogLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The background comes after fillMaxSize, so the white fills the whole box and not
            // just the indicator's area.
            SeriesLoading()
        }
    }
}
