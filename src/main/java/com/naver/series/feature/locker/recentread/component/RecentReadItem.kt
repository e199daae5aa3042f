/*
 * Renders one recently-read entry as a continue-viewing card inside an impression tracker and
 * wires its two tap targets. A tap on the card body logs an item click and opens the contents home
 * screen for that title. A tap on the landing area goes through a throttler, logs a viewer click
 * and passes the entry's landing volume info to the caller. The preview lays out provider-supplied
 * states in a grid, using one fixed clock value.
 */
package com.naver.series.feature.locker.recentread.component

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.continueviewing.SeriesContinueViewingCard
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.android.startActivity
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.throttler.Throttler

/**
 * Also sets the height of RecentReadItemPlaceholder, so a placeholder and a loaded row take the
 * same vertical space.
 */
val ItemHeight = 90.dp

@Composable
internal fun RecentReadItem(
    recentRead: RecentReadUiState,
    getCurrentTime: () -> Long,
    onClickLandingVolumeInfo: (RecentRead.LandingVolumeInfo) -> Unit
) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clientLogger = clientLoggerLocal.current
    // Guards the viewer action against repeated taps
    val throttler = remember { Throttler() }

    // Uses the same area, element and parameters as the card-body click in onClickContents: the
    // service type's enum name and the contents number as a string.
    fun logImpression(states: RecentReadUiState) {
        clientLogger.onImpression(
            null,
            "CONTENTS_LIST",
            "ITEM",
            mapOf(
                "content_type" to states.serviceType.name,
                "title_no" to states.contentsNo.toString()
            )
        )
    }

    fun onClickContents(states: RecentReadUiState, navigator: Navigator, context: Context) {
        clientLogger.onClick(
            null,
            "CONTENTS_LIST",
            "ITEM",
            mapOf(
                "content_type" to states.serviceType.name,
                "title_no" to states.contentsNo.toString()
            )
        )

        // The click is logged before the intent is built. The screen is then started with the
        // contents number as the "contentsNo" extra.
        navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", states.contentsNo)
            .let { context.startActivity(it) }
    }

    fun onClickVolume(
        states: RecentReadUiState,
        onClickLandingVolumeInfo: (RecentRead.LandingVolumeInfo) -> Unit
    ) {
        // Unlike the item logs, this click carries the entry's own integrationLogList instead of a
        // hand-built parameter map.
        clientLogger.onClick(
            areaName = "CONTENTS_LIST",
            elementName = "VIEWER",
            integrationLogList = states.integrationLogList
        )

        onClickLandingVolumeInfo(states.landingVolumeInfo)
    }

    fun tryOnClickVolume(
        throttler: Throttler,
        states: RecentReadUiState,
        onClickLandingVolumeInfo: (RecentRead.LandingVolumeInfo) -> Unit
    ) {
        // The log and the callback both run inside tryRun, so whatever the throttler holds back
        // skips both.
        throttler.tryRun {
            onClickVolume(states, onClickLandingVolumeInfo)
        }
    }

    // Keyed by the whole state object, so a changed state counts as a new key for impression
    // tracking.
    SeriesGlobalImpressionTrack(
        key = recentRead,
        onImpression = { logImpression(recentRead) }
    ) {
        // withLanding = true asks for the landing tap area. nowMillis gets the function itself
        // rather than a sampled value, so the card can read the time whenever it needs it.
        SeriesContinueViewingCard(
            properties = recentRead.toContinueViewingCardProperties(withLanding = true),
            nowMillis = getCurrentTime,
            onClick = { onClickContents(recentRead, navigator, context) },
            onLandingClick = {
                tryOnClickVolume(
                    throttler,
                    recentRead,
                    onClickLandingVolumeInfo
                )
            }
        )
    }
}

@Preview(name = "최근 본 컨텐츠", group = "최근 본 컨텐츠", showBackground = true)
@Composable
internal fun Preview(
    @PreviewParameter(RecentReadUiStateProvider::class) recentReads: List<RecentReadUiState>
) {
    // Sampled once per preview composition and handed to every card as a constant, so all cards
    // measure against the same now.
    val currentTime = System.currentTimeMillis()
    SeriesTheme {
        val colors = LocalSeriesColor.current
        // getBySW600dp picks between 1 and 2 columns, and between 16 and 24 dp padding below, from
        // the screen width class.
        val columns = getBySW600dp(1, 2)
        val horizontalPadding = getBySW600dp(16.dp, 24.dp)
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .fillMaxSize()
                .background(colors.b09),
            contentPadding = PaddingValues(
                start = horizontalPadding,
                end = horizontalPadding,
                bottom = 30.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The landing callback is a no-op here, so landing taps in the preview only log.
            items(recentReads) { item ->
                RecentReadItem(
                    recentRead = item,
                    getCurrentTime = { currentTime },
                    onClickLandingVolumeInfo = {}
                )
            }
        }
    }
}
