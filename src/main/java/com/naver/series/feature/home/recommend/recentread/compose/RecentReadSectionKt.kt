/*
 * Renders the home recent-read section: a tab header with an optional more icon, then a horizontal
 * row of content cards that can end in a more tile. RecentReadSection takes all data and callbacks
 * from RecentReadSectionProperties. It restores the scroll position from restoredIndex, jumps back
 * to the start when scrollToStartSignal changes, and reports the summed drag distance through
 * onFling once scrolling stops. Each Contents entry becomes a RecentReadItemState in
 * RecentReadSectionItem. The height of the last measured card is kept in shared state, and
 * RecentReadMoreItem reads it to match its own height. The two builder functions at the end
 * assemble properties and Contents values from fixed data.
 */
package com.naver.series.feature.home.recommend.recentread.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.text.RecentReadDate
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.recentread.NewsContentsBanner
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.recentread.RecentReadSectionTab
import com.naver.series.feature.home.recommend.recentread.RecentReadUiState
import com.naver.series.resource.R as ResourceR
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RecentReadSection(
    properties: RecentReadSectionProperties,
    modifier: Modifier = Modifier,
    onRetry: (() -> Int) -> Unit = {},
) {
    // When the section is hidden, nothing below is called. The list state, effects and remembered
    // values are therefore dropped and start fresh once the section becomes visible again.
    if (!properties.isSectionVisible) return

    val listState = rememberLazyListState()
    // Holds the pixel height of the most recently measured contents card, and stays 0 until one is
    // measured. RecentReadMoreItem reads it through its width lambda to set its own height.
    val restoredState = remember { mutableIntStateOf(0) }

    // 첫 번째로 보이는 아이템 인덱스 제공자 전달
    LaunchedEffect(Unit) {
        // Runs once while the section stays in composition. The lambda reads listState each time
        // it is called, so the caller always gets the current first visible index rather than the
        // index at launch.
        onRetry { listState.firstVisibleItemIndex }
    }

    // 인덱스 스크롤 복원
    LaunchedEffect(properties.restoredIndex) {
        // Re-runs only when restoredIndex changes. Both null and 0 do nothing, because the row
        // already starts at item 0. For example, a value of 3 scrolls so that item 3 is the first
        // visible one.
        properties.restoredIndex?.let { index ->
            if (index > 0) {
                listState.scrollToItem(index)
            }
        }
    }

    LaunchedEffect(properties.scrollToStartSignal) {
        // The signal works like a counter: the effect re-runs only when the value changes, and
        // only positive values scroll. Sending the same value twice scrolls once, and 0 never
        // scrolls.
        if (properties.scrollToStartSignal > 0) {
            listState.scrollToItem(0)
        }
    }

    // Sums the horizontal drag distance in pixels across a scroll. It is cleared back to 0 after
    // each report to onFling.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val connection = remember {
        object : NestedScrollConnection {
            /**
             * The connection only observes and never consumes. Subtracting available.x turns
             * leftward finger drags into a positive total, so deltas of -30 and -20 add up to 50.
             * Only Drag deltas are counted, so fling motion after release is ignored, and
             * returning Offset.Zero leaves all the scroll to the LazyRow.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (source == NestedScrollSource.Drag) {
                    dragOffset.floatValue -= available.x
                }
                return Offset.Zero
            }
        }
    }

    // 스크롤이 끝나면 누적 드래그 거리 전달
    LaunchedEffect(listState) {
        // Fires whenever isScrollInProgress changes. Each time it turns false with a nonzero
        // total, the total is truncated to an Int and reported, then reset; for example, 50.7 is
        // reported as 50.
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
            if (!isScrolling && dragOffset.floatValue != 0f) {
                properties.onFling(dragOffset.floatValue.toInt())
                dragOffset.floatValue = 0f
            }
        }
    }

    // RECENT_READ is always at index 0 and REMIND is added at index 1 only when visible, so header
    // tab indices map directly onto this list.
    val tabs = listOfNotNull(
        RecentReadSectionTab.RECENT_READ,
        if (properties.remindTabVisibility) RecentReadSectionTab.REMIND else null,
    )
    val tabTitles = tabs.map { tab ->
        stringResource(
            when(tab) {
                RecentReadSectionTab.RECENT_READ -> ResourceR.string.recent_read
                RecentReadSectionTab.REMIND -> ResourceR.string.home_recent_read_tab_missing
            }
        )
    }.toImmutableList()
    // Joins the more and recent-read strings with a space to form the accessibility label of the
    // trailing icon.
    val moreContentDescription = listOf(
        stringResource(ResourceR.string.more),
        stringResource(ResourceR.string.recent_read),
    ).joinToString(" ")

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(ResourceR.dimen.recommend_margin_top_default)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val sectionPadding = PaddingValues(horizontal = dimensionResource(ResourceR.dimen.home_margin_side))

        // If currentTab is not in tabs (for example REMIND while that tab is hidden), indexOf
        // returns -1 and the selection falls back to 0. Clicks on an index outside the list are
        // dropped by getOrNull.
        SeriesHeader(
            state = SeriesHeaderState(
                leading = SeriesHeaderLeading.Tab(
                    items = tabTitles,
                    selectedIndex = tabs.indexOf(properties.currentTab).coerceAtLeast(0),
                    onClick = { index -> tabs.getOrNull(index)?.let(properties.onClickTab) },
                ),
                trailing = if (properties.isMoreVisible) {
                    SeriesHeaderTrailing.Icon(
                        tint = { LocalSeriesColor.current.b20 },
                        contentDescription = moreContentDescription,
                        onClick = properties.onClickMore,
                    )
                } else {
                    null
                }
            ),
            contentPadding = sectionPadding
        )

        // The connection is attached to the LazyRow, so it sees the row's own drag deltas before
        // the row scrolls by them.
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .nestedScroll(connection),
            state = listState,
            contentPadding =
                PaddingValues(
                    horizontal = dimensionResource(ResourceR.dimen.recommend_recent_section_offset),
                ),
        ) {
            val contentsList = properties.contentsList
            // Keys must be unique within the row. The list therefore must not hold two non-news
            // entries, or two news entries, with the same contentsNo. All items share a null
            // content type.
            items(
                count = contentsList.size,
                key = { index -> contentsList[index].getRowKey(index) },
                contentType = { null },
            ) { index ->
                when (val item = contentsList[index]) {
                    is RecentReadUiState.Contents -> {
                        // Every card's onSizeChanged overwrites the shared height, so the more
                        // tile follows whichever card was measured last. Click callbacks receive
                        // both the item and its row index.
                        RecentReadSectionItem(
                            contents = item,
                            modifier =
                                Modifier
                                    .padding(horizontal = 4.dp)
                                    .onSizeChanged { restoredState.intValue = it.height },
                            currentTime = properties.currentTime,
                            isAdultCertified = properties.isAdultCertified,
                            onClick = { properties.onClickItem(item, index) },
                            onClickReadVolume = { properties.onClickReadVolume(item, index) },
                            onImpression = { properties.onImpression(item) },
                        )
                    }

                    RecentReadUiState.More -> {
                        // The title depends on currentTab: the RECENT_READ tab uses the
                        // recent-read string, and any other tab uses the remind tab string.
                        RecentReadMoreItem(
                            title = stringResource(
                                if (properties.currentTab == RecentReadSectionTab.RECENT_READ) {
                                    ResourceR.string.recent_read
                                } else {
                                    ResourceR.string.home_recent_read_tab_missing
                                }
                            ),
                            width = { restoredState.intValue },
                            onClick = properties.onClickMoreItem,
                            modifier = Modifier.padding(horizontal = 4.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a tile 102dp wide. The value of the width lambda is used as a target height in pixels. It
 * is read inside the layout block, so a new card height triggers a re-layout only.
 */
@Composable
private fun RecentReadMoreItem(
    title: String,
    width: () -> Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same string is the visible caption and the start of the accessibility text.
    val description = stringResource(ResourceR.string.more)
    Column(
        modifier = modifier
            .width(102.dp)
            // 전달된 높이가 있으면 그 높이로 고정
            .layout { measurable, constraints ->
                val targetHeight = width()
                // A positive target is clamped to the incoming constraints and then pinned as both
                // min and max height; for example, 600 with a max of 500 gives exactly 500. A
                // value of 0 keeps the original constraints, so the tile takes its content height.
                // The layout sits before clickable and padding, so the click area and the 36dp top
                // padding fall inside the fixed height.
                val fixedConstraints = if (targetHeight > 0) {
                    val targetHeightFinal = constraints.constrainHeight(targetHeight)
                    constraints.copy(minHeight = targetHeightFinal, maxHeight = targetHeightFinal)
                } else {
                    constraints
                }
                val placeable = measurable.measure(fixedConstraints)
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .clickable(onClick = onClick)
            .withA11ySemantics("$description $title")
            .padding(top = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SeriesSvgImage(
            modifier = Modifier.size(46.dp),
            resId = ResourceR.drawable.ic_arrow_more_46,
        )

        SeriesText(
            modifier = Modifier.padding(top = 6.dp),
            text = description,
            appearance = SeriesTextAppearance.CAPTION_12_500,
            color = LocalSeriesColor.current.t04,
            maxLines = 1,
        )
    }
}

/**
 * Converts one Contents entry into a RecentReadItemState and wraps the card in an impression
 * tracker that uses the same key as the row item.
 */
@Composable
private fun RecentReadSectionItem(
    contents: RecentReadUiState.Contents,
    currentTime: () -> Long,
    isAdultCertified: Boolean,
    onClick: () -> Unit,
    onClickReadVolume: () -> Unit,
    onImpression: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // News info wins only when both the banner type and the news description are present.
    // Otherwise an unread count is shown, and otherwise the last-read time.
    val readInfo = when {
        contents.newsBannerType != null && contents.newsDescription != null -> {
            RecentReadItemState.ReadInfo.News(
                description = contents.newsDescription,
                subDescription = contents.newsSubDescription,
            )
        }
        contents.hasUnreadVolume -> {
            RecentReadItemState.ReadInfo.UnreadVolume(
                stringResource(R.string.unread_volume_description),
                if (contents.unreadVolumeCount >= 99) {
                    stringResource(R.string.unread_volume_count_greater_than_or_equal_to_99)
                } else {
                    stringResource(R.string.common_count, contents.unreadVolumeCount)
                },
            )
        }
        else -> {
            RecentReadItemState.ReadInfo.LastReadAt(
                if (contents.viewDate != 0L) {
                    RecentReadDate.fromTimestamps(contents.viewDate, currentTime())
                        .toDisplayText(context)
                } else {
                    ""
                }
            )
        }
    }

    // The banner type is checked first: NEW always uses the next label with the episode unit name,
    // while COMEBACK, GIFT and TERMINATION use the continue label. With no matching banner, a
    // NEXT_VOLUME landing uses the next label with volumeUnitName, or the episode unit when that
    // is null. Any other landing type uses the continue label.
    val lastReadLabel = when (contents.newsBannerType) {
        NewsContentsBanner.Type.NEW -> {
            stringResource(
                R.string.last_read_next,
                stringResource(R.string.volume_unit_name_episode)
            )
        }
        NewsContentsBanner.Type.COMEBACK,
        NewsContentsBanner.Type.GIFT,
        NewsContentsBanner.Type.TERMINATION -> stringResource(R.string.last_read_contiune)
        else -> {
            when (contents.landingVolumeInfo.landingType) {
                LastReadLandingType.NEXT_VOLUME -> {
                    stringResource(
                        R.string.last_read_next,
                        contents.volumeUnitName
                            ?: stringResource(R.string.volume_unit_name_episode)
                    )
                }
                else -> stringResource(R.string.last_read_contiune)
            }
        }
    }

    // For a TERMINATION banner, the volume name is replaced by a fixed suffix string.
    val volumeName = if (contents.newsBannerType == NewsContentsBanner.Type.TERMINATION) {
        stringResource(R.string.last_read_termination_suffix)
    } else {
        contents.landingVolumeInfo.displayVolumeName
    }

    SeriesGlobalImpressionTrack(
        key = contents.getContentsKey(),
        modifier = modifier,
        onImpression = onImpression,
    ) {
        // isAdultBlocked is true only when the restriction is appointed and the user is not adult
        // certified.
        RecentReadItem(
            state = RecentReadItemState(
                thumbnail = contents.squareThumbnailUrl,
                propertyBadge = contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                ageRestriction = contents.ageRestriction,
                isUpdated = contents.isUpdated,
                title = contents.title,
                readInfo = readInfo,
                lastReadLabel = lastReadLabel,
                volumeName = volumeName,
                isAdultBlocked = contents.ageRestriction.isAppointedRestriction
                        && !isAdultCertified,
            ),
            onCardClick = onClick,
            onButtonClick = onClickReadVolume,
        )
    }
}

/**
 * The index argument is ignored, so a row key depends only on the item itself. The single More
 * entry always gets the key "more".
 */
private fun RecentReadUiState.getRowKey(index: Int): Any {
    return when (this) {
        is RecentReadUiState.Contents -> {
            getContentsKey()
        }
        RecentReadUiState.More -> "more"
    }
}

private fun RecentReadUiState.Contents.getContentsKey(): Any {
    // News entries get a string key prefixed with "news_", while other entries use the contents
    // number itself. This lets the same contentsNo appear once as news and once as a regular entry
    // without a key clash.
    return if (newsBannerType != null) {
        "news_$contentsNo"
    } else {
        contentsNo
    }
}

/**
 * Fills every property with fixed values. The more icon is shown only for the RECENT_READ tab, the
 * list holds two Contents followed by More, all callbacks do nothing, and currentTime returns 0.
 */
fun createRecentReadSectionProperties(
    currentTab: RecentReadSectionTab = RecentReadSectionTab.RECENT_READ,
    remindTabVisibility: Boolean = false,
): RecentReadSectionProperties {
    val isRecentRead = currentTab == RecentReadSectionTab.RECENT_READ

    return RecentReadSectionProperties(
        isSectionVisible = true,
        currentTab = currentTab,
        remindTabVisibility = remindTabVisibility,
        isMoreVisible = isRecentRead,
        isAdultCertified = true,
        currentTime = { 0L},
        contentsList = listOf(
            createSampleContents(1, "악녀를 죽여줘"),
            createSampleContents(2, "이번 생도 잘 부탁해", hasUnreadVolume = true),
            RecentReadUiState.More,
        ).toImmutableList(),
        onClickTab = {},
        onClickMoreItem = {},
        onClickReadVolume = { _, _ -> },
        onImpression = {},
        onClickItem = { _, _ -> },
        onClickMore = {},
        onFling = {}
    )
}

/**
 * When hasUnreadVolume is true, unreadVolumeCount becomes 3, so the card shows unread-count text.
 * Otherwise, with viewDate 0, the last-read text is empty.
 */
fun createSampleContents(
    contentsNo: Int,
    title: String,
    hasUnreadVolume: Boolean = false,
): RecentReadUiState.Contents {
    return RecentReadUiState.Contents(
        contentsNo = contentsNo,
        title = title,
        thumbnailUrl = "",
        squareThumbnailUrl = "",
        exclusive = false,
        ageRestriction = AgeRestriction.NoneRestriction(0),
        propertyBadgeList = null,
        rightBottomBadgeList = null,
        isUpdated = false,
        stateBadge = null,
        displayAuthor = "author",
        userId = "user",
        viewDate = 0L,
        volumeUnitName = null,
        landingVolumeInfo = RecentRead.LandingVolumeInfo(
            contentsNo = contentsNo,
            volumeNo = 1,
            serviceType = ServiceType.COMIC,
            displayVolumeName = "1화",
            free = true,
            landingType = LastReadLandingType.LAST_READ,
        ),
        unreadVolumeCount = if (hasUnreadVolume) 3 else 0,
        hasUnreadVolume = hasUnreadVolume,
        integrationLogList = null,
    )
}
