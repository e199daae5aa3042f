/*
 * Lays out a horizontally paged strip of news banners whose page width is fixed and computed from
 * the screen width, the number of pages meant to show at once and the side insets. A refresh
 * signal that is forced and carries a positive timestamp sends the pager back to the first page.
 * Each page looks up its banner entry by index and turns that entry's content fields into the
 * properties of one banner item.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.common.RefreshSignal
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.extension.consumeNestedScroll
import com.naver.series.common.ui.compose.extension.getScreenWidth
import com.naver.series.common.ui.compose.extension.ignoreParentHorizontalPadding
import com.naver.series.feature.locker.recentread.uistate.NewsBannerList

@Suppress("FunctionNaming")
@Composable
fun NewsBannerList(
    pagerState: PagerState,
    newsBannerList: NewsBannerList,
    horizontalPadding: Dp,
    visiblePageCount: Int,
    refreshSignal: RefreshSignal,
) {
    // The side inset is wider when two or more pages share the screen, and it only feeds the
    // page-width calculation below.
    val horizontalContentPadding = if (visiblePageCount >= 2) 24.dp else 16.dp
    val spacerWidth = 8.dp
    // There is one gap fewer than the number of visible pages, so for example 3 visible pages give
    // 2 gaps of 8dp, or 16dp in total.
    val spacerSize = spacerWidth * (visiblePageCount - 1)

    // With a 360dp screen and 2 visible pages, the width is (360 - 24*2 - 8) / 2 = 152dp. When the
    // pager has only one page, that page spans the full width minus both insets, whatever the
    // visible count.
    val pageWidth = if (pagerState.pageCount > 1) {
        (getScreenWidth() - horizontalContentPadding * 2 - spacerSize) / visiblePageCount
    } else {
        getScreenWidth() - horizontalContentPadding * 2
    }

    // Keying on the signal restarts this effect whenever a new signal value arrives.
    LaunchedEffect(refreshSignal) {
        // 타임 스탬프가 0이면 스크롤하지 않음
        if (refreshSignal.force && refreshSignal.timestamp > 0L) {
            // This jumps to the page at once, with no scroll animation.
            pagerState.scrollToPage(0)
        }
    }

    // 고정 사이즈 페이저
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .ignoreParentHorizontalPadding(horizontalPadding.value)
            .wrapContentHeight()
            .consumeNestedScroll()
            .padding(bottom = spacerWidth),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSize = PageSize.Fixed(pageWidth),
        beyondViewportPageCount = 2,
        pageSpacing = spacerWidth,
    ) { page ->
        val bannerContents = newsBannerList.newsBannerList.getOrNull(page)
        // The lookup returns null when the pager has more pages than the list has entries, and
        // such pages stay empty.
        if (bannerContents != null) {
            // The thumbnail is blocked only when the user is not adult-certified and the content
            // is marked restricted. Both conditions must hold.
            NewsBannerItem(
                modifier = Modifier
                    .width(pageWidth),
                properties = NewsBannerItemProperties(
                    contentsNo = bannerContents.contents.contentsNo,
                    contentsTitle = bannerContents.contents.title,
                    thumbnailProperties = SeriesThumbnailProperties(
                        url = bannerContents.contents.thumbnailUrl,
                        isAdultBlock = !newsBannerList.isAdultCertified && bannerContents.contents.isAppointedRestriction,
                        topLeftBadge = bannerContents.contents.propertyBadgeList?.toThumbnailTopLeftBadge(),
                    ),
                    ageRestriction = bannerContents.contents.ageRestriction,
                    description = bannerContents.description,
                    subDescription = bannerContents.subDescription,
                    stateBadge = bannerContents.contents.stateBadge,
                    serviceType = bannerContents.contents.serviceType,
                    authorName = bannerContents.contents.displayAuthorName,
                    bannerType = bannerContents.type,
                    integrationLogList = bannerContents.integrationLogList,
                ),
            )
        }
    }
}
