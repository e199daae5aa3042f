/*
 * Wraps ResponsiveRecommend in SeriesTheme, with a pager state whose page count comes from the
 * list size, so a given list can be shown on its own.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.theme.SeriesTheme

@Composable
private fun PreviewContent(itemList: List<ResponsiveRecommendPresentationData>) {
    SeriesTheme {
        ResponsiveRecommend(
            itemList = itemList,
            state = rememberPagerState(pageCount = { itemList.size })
        )
    }
}
