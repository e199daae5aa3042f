/*
 * Lays out a volume list tab as a column with a sort header on top, a thin divider that shows only
 * while the list is scrolled, and a fast-scrolling list container below. Every value comes from
 * one properties object and is repacked into the header's and the container's own property types.
 * The two footer property objects go straight through to the container. The order toggle and all
 * list actions are callbacks the caller owns, so this composable holds no state of its own.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScrollerContainer
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScrollerContainerProperties
import com.naver.series.feature.contents.home.single.volume.sort.NoneServiceVolumeSortHeader
import com.naver.series.feature.contents.home.single.volume.sort.NoneServiceVolumeSortHeaderProperties

internal @Composable
fun NoneServiceVolumeListTabContent(
    properties: NoneServiceVolumeListTabContentsProperties,
    seriesFooterProperties: SeriesFooterProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties
) {
    Column(
        modifier = SeriesLargeScreenDefaults.containerModifier(),
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart
    ) {
        // The header gets the service volume count, a flag that is true only for
        // VolumeOrder.FIRST, and the toggle callback; it cannot change the order itself, so the
        // caller must update volumeOrder for the flag to flip.
        NoneServiceVolumeSortHeader(
            NoneServiceVolumeSortHeaderProperties(
                properties.serviceVolumeCount,
                properties.volumeOrder == VolumeOrder.FIRST,
                properties.toggleVolumeOrder
            )
        )
        // Separates the sort header from the list once the list is scrolled
        if (properties.lazyListState.canScrollBackward) {
            // Reading canScrollBackward here ties this column's recomposition to the list's scroll
            // position, so the divider appears and disappears as the list leaves or returns to its
            // top.
            Divider(
                modifier = SeriesLargeScreenDefaults.itemModifier(),
                thickness = 0.5.dp,
                color = LocalSeriesColor.current.l02
            )
        }
        // Positional arguments must follow the constructor's parameter order; the fourth and fifth
        // are fixed as null and false in this tab instead of coming from properties, and the
        // remaining values are passed by name unchanged.
        FastScrollerContainer(
            FastScrollerContainerProperties(
                properties.relatedInfo,
                properties.lazyListState,
                properties.volumeListUiState,
                null,
                false,
                properties.moveToTab,
                properties.accessVolume,
                properties.cancelDownload,
                getServerTime = properties.getServerTime,
                pagination = properties.pagination,
                isAdultCertified = properties.isAdultCertified,
                responsiveRecommendItemList = properties.responsiveRecommendItemList,
                responsiveItemPagerState = properties.responsiveItemPagerState,
                hasEventBanner = properties.hasEventBanner,
                hasResponsiveRecommend = properties.hasResponsiveRecommend,
                volumeListHeaderCount = properties.volumeListHeaderCount,
                serviceType = properties.serviceType,
                fastScroller = properties.fastScroller,
                refreshPagingData = properties.refreshPagingData
            ),
            seriesFooterProperties,
            contentsHomeFooterProperties
        )
    }
}
