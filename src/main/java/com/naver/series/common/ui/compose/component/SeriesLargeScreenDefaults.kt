package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * 대화면 레이아웃에서 컨테이너와 개별 아이템에 일관된 modifier를 제공한다.
 * - [containerModifier]: 가로 전체 배경 래퍼
 * - [itemModifier]: 개별 아이템 폭 제한
 */
object SeriesLargeScreenDefaults {
    /** 대화면 콘텐츠 정렬 기준 */
    val centerAlignment: Alignment = Alignment.Center
    /** 대화면 콘텐츠 가로 정렬 기준 (좌측) */
    val horizontalStart: Alignment.Horizontal = Alignment.Start

    /** 대화면 컨테이너 modifier (가로 꽉 채우고 배경색 지정) */
    @Composable
    fun containerModifier(
        color: Color = LocalSeriesColor.current.b09,
    ): Modifier =
        Modifier
            .fillMaxWidth()
            .background(color = color)

    /**
     * 대화면 아이템 modifier
     */
    @Composable
    fun itemModifier(): Modifier =
        Modifier
            .width(width = dimensionResource(id = R.dimen.body_area_max_width))
}
