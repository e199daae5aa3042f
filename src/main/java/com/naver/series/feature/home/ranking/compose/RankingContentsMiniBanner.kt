/*
 * Maps a MiniBannerData onto SeriesMiniBannerProperties and renders it through SeriesMiniBanner,
 * passing the modifier and the click and impression callbacks through unchanged.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.naver.series.common.ui.compose.component.SeriesMiniBanner
import com.naver.series.common.ui.compose.component.SeriesMiniBannerProperties
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.extension.android.ui.toColorIntOrNull

@Composable
fun RankingContentsMiniBanner(
    modifier: Modifier = Modifier,
    miniBanner: MiniBannerData,
    onClick: () -> Unit,
    onImpression: () -> Unit
) {
    // The subtitle colour string is converted with toColorIntOrNull. When that returns null, null
    // is passed instead of a Color and no colour is forced.
    SeriesMiniBanner(
        modifier = modifier,
        properties = SeriesMiniBannerProperties(
            title = miniBanner.mainTitle,
            subTitle = miniBanner.subTitle,
            subTitleColor = miniBanner.subTitleColor.toColorIntOrNull()?.let { Color(it) },
            thumbnailUrl = miniBanner.thumbnailUrl,
            onClick = onClick,
            onImpression = onImpression
        )
    )
}
