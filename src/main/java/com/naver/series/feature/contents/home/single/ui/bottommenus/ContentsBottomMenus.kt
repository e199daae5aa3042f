/*
 * Lays out the bottom area of the contents home as a vertical stack of gift box, download session
 * and, unless offline, quick view sections. The single properties bundle is unpacked with `with`,
 * and its values are regrouped into each child's own properties, so no child sees the whole
 * bundle.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.theme.localSeriesColor

@Composable
fun ContentsBottomMenus(
    properties: ContentsBottomMenusProperties,
) = with(properties) {
    // The shared large-screen container modifier comes first, and the caller's modifier is chained
    // after it. Bottom system-bar insets are padded last, which keeps the stack clear of the
    // bottom system bar.
    Column(
        modifier = SeriesLargeScreenDefaults
            .containerModifier(color = localSeriesColor.current.transparent)
            .then(modifier)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
    ) {
        ContentsGiftBox(
            properties = ContentsGiftBoxProperties(
                giftBox = giftBox,
                receiveGiftBox = receiveGiftBox,
            ),
        )
        ContentsDownloadSession(
            properties = ContentsDownloadSessionProperties(
                downloadSessionUiState = downloadSessionUiState,
                retryDownloadSession = retryDownloadSession,
                cancelDownloadSession = cancelDownloadSession,
                openDownloadList = openDownloadList,
            ),
        )
        // In offline mode the quick view section is left out, so quickView, scrollToVolume,
        // startViewer and rightVolumeFilter go unused.
        if (offlineMode.not()) {
            ContentsQuickView(
                properties = ContentsQuickViewProperties(
                    quickView = quickView,
                    scrollToVolume = scrollToVolume,
                    startViewer = startViewer,
                    rightVolumeFilter = rightVolumeFilter,
                ),
            )
        }
    }
}
