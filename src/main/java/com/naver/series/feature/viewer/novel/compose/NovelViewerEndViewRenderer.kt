/*
 * Draws the paged end-of-volume screen through NovelEndViewScreen and passes the stored items, ad
 * autoplay settings and callbacks straight through. It derives the tap mode from the settings
 * style. Tap locations are routed by side: a previous-side tap goes to the viewer state, and
 * centre and next taps go to the supplied callback.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.naver.series.advertisement.gfp.GfpVideoAutoPlayBehavior
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.compose.endview.NovelEndViewScreen
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerStyleInSettingsUiModel
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation

import kotlinx.collections.immutable.ImmutableList

private class NovelViewerEndViewRenderer(
    private val items: ImmutableList<EndViewSectionUiState>,
    private val title: String,
    private val position: Int,
    private val enabled: Boolean,
    private val autoPlayBehavior: GfpVideoAutoPlayBehavior,
    private val pair: Pair<String?, GfpVideoAutoPlayState>,
    private val callbacks: EndViewCallbacks,
    private val style: NovelViewerStyleInSettingsUiModel,
    private val viewerState: State<EPubViewerState>,
    private val onCenterOrNextTap: () -> Unit,
    private val listState: LazyListState,
) {

    @Composable
    fun renderEndView() {
        // Recomputed on each composition, so a changed touch-section setting applies on the next
        // recomposition.
        val pageTap = style.touchSection.toPageTap()
        NovelEndViewScreen(
            items,
            title,
            position,
            enabled,
            autoPlayBehavior,
            pair,
            callbacks,
            pageTap,
            { location ->
                when (location) {
                    // viewerState.value is read when the tap happens, so S() runs on the viewer
                    // state current at that moment, not on one captured earlier.
                    WebtoonEPubClickLocation.PREV -> viewerState.value.S()
                    // Centre and next taps share one handler.
                    WebtoonEPubClickLocation.CENTER, WebtoonEPubClickLocation.NEXT -> onCenterOrNextTap()
                }
            },
            listState
        )
    }
}
