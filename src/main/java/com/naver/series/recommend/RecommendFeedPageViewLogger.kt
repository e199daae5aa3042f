/*
 * Suspends until the recommend feed first reaches a Loaded state, then sends one HOME /
 * RECOMMENDATION page-view log with that state's integration logs.
 */
package com.naver.series.recommend

import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState
import kotlinx.coroutines.flow.first

internal class RecommendFeedPageViewLogger(private val fragment: RecommendFeedFragment) {
    suspend fun log() {
        val recommendFeed = fragment.recommendHomeViewModel.recommendFeedUiState
        // first() cancels collection after the first Loaded value, so each log call records at
        // most one page view; if the flow completes with no Loaded state, first() throws
        // NoSuchElementException.
        FilteredLoadedFlow(recommendFeed)
            .first()
            .let { recommendFeed: RecommendFeedUiState.Loaded ->
                fragment.clientLogger.onPageView(
                    pageName = "HOME",
                    tabName = "RECOMMENDATION",
                    integrationLogList = recommendFeed.integrationLogList,
                )
            }
    }
}
