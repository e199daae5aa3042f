/*
 * Draws the scrolling end-of-volume section through ScrollEndViewScreen at full width, sized to
 * its content. Two shared mutable flags decide whether the ad area is shown. Taps reach the
 * supplied callback only when the epub viewer state allows it.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.compose.endview.ScrollEndViewScreen
import com.cymenix.android.compose.epubreader.EPubViewerState

import kotlinx.collections.immutable.ImmutableList

/**
 * Both flags are MutableState, so writing either one recomposes this section with the new ad
 * visibility.
 */
private class NovelViewerEndViewSectionRenderer(
    private val items: ImmutableList<EndViewSectionUiState>,
    private val title: String,
    private val position: Int,
    private val enabled: Boolean,
    private val autoPlayBehavior: GfpVideoAutoPlayBehavior,
    private val pair: Pair<String?, GfpVideoAutoPlayState>,
    private val callbacks: EndViewCallbacks,
    private val viewerState: State<EPubViewerState>,
    private val onTap: () -> Unit,
    private val adVisibleFlag: MutableState<Boolean>,
    private val pendingScrapFlag: MutableState<Boolean>,
) {

    @Composable
    fun renderEndViewSection() {
        // The ad shows while either flag is true; for example, a pending scrap change keeps it
        // visible even when adVisibleFlag is false.
        val showAd = adVisibleFlag.value || pendingScrapFlag.value
        ScrollEndViewScreen(
            items,
            title,
            position,
            enabled,
            autoPlayBehavior,
            pair,
            callbacks,
            showAd,
            onTap = {
                if (!viewerState.value.I()) {
                    // Forwarded only when I() on the current viewer state returns false; otherwise
                    // the tap is dropped.
                    onTap()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
        )
    }
}
