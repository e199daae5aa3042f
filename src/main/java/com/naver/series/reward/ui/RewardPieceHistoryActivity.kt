/*
 * Shows the reward piece history screen in Compose. The view model exposes the selected filter and
 * the UI state as flows, which are collected here and passed to the route screen. The route
 * screen's filter and load-more callbacks go back to the view model, and its close callback
 * finishes the activity.
 */
package com.naver.series.reward.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.resource.R
import com.naver.series.reward.history.RewardPieceHistoryViewModel
import com.naver.series.reward.history.compose.RewardCookieHistoryRouteScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardPieceHistoryActivity : Hilt_RewardPieceHistoryActivity() {

    /**
     * The viewModels delegate keeps the same instance across configuration changes, so the
     * selected filter and loaded history survive rotation.
     */
    private val vm by viewModels<RewardPieceHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The color is resolved against the activity theme before being passed to the edge-to-edge
        // setup.
        enableEdgeToEdgeCompose(
            ResourcesCompat.getColor(resources, R.color.b09, theme),
        ) {
            SeriesTheme {
                // Collection stops while the activity is below STARTED and resumes afterwards.
                val filterType by vm.filterType.collectAsStateWithLifecycle()
                val uiState by vm.uiState.collectAsStateWithLifecycle()

                val clientLogger = LocalClientLogger.current

                // Log a page view every time the screen is resumed
                LifecycleResumeEffect(Unit) {
                    clientLogger.onPageView("COOKIECRUMB_HISTORY", null)
                    // LifecycleResumeEffect requires this block; it is empty because there is
                    // nothing to undo on pause.
                    onPauseOrDispose { }
                }

                RewardCookieHistoryRouteScreen(
                    modifier = Modifier.fillMaxSize(),
                    selectedFilterType = filterType,
                    rewardUiState = uiState,
                    onSelectFilter = vm::setFilterType,
                    onClickMore = vm::loadMore,
                    onClose = ::finish,
                )
            }
        }
    }
}
