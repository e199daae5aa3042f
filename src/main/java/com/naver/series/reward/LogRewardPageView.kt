/*
 * Waits for the first successful load in the UI state, then logs one REWARD_HOME page view with
 * that page's integration logs.
 */
package com.naver.series.reward

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onPageView
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal suspend fun logRewardPageView(activity: RewardActivity, logger: ClientLogger) {
    // first() suspends until a Success appears, then stops collecting.
    val success = activity.viewModel.uiState
        .map { it.loadStatus }
        .filterIsInstance<RewardUiState.LoadStatus.Success>()
        .first()
    logger.onPageView(
        pageName = "REWARD_HOME",
        integrationLogList = success.page.integrationLogList,
    )
}
