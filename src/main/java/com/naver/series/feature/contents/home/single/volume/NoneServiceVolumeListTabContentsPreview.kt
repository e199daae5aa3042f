/*
 * Renders the volume list tab from fixed values so it can be shown without a data source: an event
 * banner, a pagination whose methods do nothing, an empty pager and a fast scroller built over the
 * given list state. The only live state is the volume order, so the sort header's toggle flips it
 * and recomposes the tab. Callers supply the list state, the header count, the volumes and the UI
 * state.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.BannerType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.volume.fastscroll.buildFastScroller
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.paging.Pagination
import com.naver.series.paging.PagingConfig

@Composable
private fun PreviewContent(
    listState: LazyListState,
    volumeListHeaderCount: Int,
    volumes: List<Volume>,
    volumeListUiState: VolumeListUiState
) {
    // Without remember, every recomposition would reset the order to FIRST and the toggle would
    // appear to do nothing.
    var volumeOrder by remember { mutableStateOf(VolumeOrder.FIRST) }

    val relatedInfo = RelatedInfo(
        "\uc774\ubca4\ud2b8",
        "event description",
        "app://event.example?eventNo=47489",
        BannerType.EVENT,
        null,
        emptyList()
    )
    // Pagination that never loads anything
    val pagination = object : Pagination {
        override var lastRequestedPosition: Int = Int.MIN_VALUE
        override var totalCount: Int = Int.MAX_VALUE
        override val config: PagingConfig = PagingConfig()
        // Property initializers run in declaration order, so config must stay above this line;
        // currentPage starts one page before config.startPage.
        override var currentPage: Int = config.startPage - 1

        override fun retry() {}

        override fun reset() {}

        override fun load(reload: Boolean) {}

        override fun onPositionVisible(position: Int) {}
    }
    // A page count of zero gives the recommendation pager no pages, which matches the empty
    // recommend list passed below.
    val pagerState = rememberPagerState { 0 }
    // The scroller's item count is the header rows plus the volumes plus one, so 2 header rows and
    // 10 volumes give 13.
    val fastScroller = buildFastScroller(listState, volumeListHeaderCount + volumes.size + 1)

    NoneServiceVolumeListTabContent(
        NoneServiceVolumeListTabContentsProperties(
            100,
            volumeOrder,
            {
                // FIRST becomes LAST and any other order becomes FIRST, so repeated taps alternate
                // between the two.
                volumeOrder = if (volumeOrder == VolumeOrder.FIRST) VolumeOrder.LAST else VolumeOrder.FIRST
            },
            listState,
            relatedInfo,
            volumeListUiState,
            0,
            true,
            { },
            { _, _ -> },
            { _, _ -> },
            { 0L },
            pagination,
            false,
            emptyList(),
            pagerState,
            volumeListHeaderCount,
            false,
            false,
            ServiceType.NOVEL,
            fastScroller,
            { }
        ),
        SeriesFooterProperties(SeriesLargeScreenDefaults.itemModifier()),
        ContentsHomeFooterProperties("COMIX", 3)
    )
}
