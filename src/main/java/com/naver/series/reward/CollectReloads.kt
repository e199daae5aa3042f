/*
 * Passes each view-model refresh event to a ReloadCollector until collection stops.
 */
package com.naver.series.reward

internal suspend fun RewardActivity.collectReloads(activity: RewardActivity) {
    activity.viewModel.refreshEventFlow.collect(
        ReloadCollector(activity = activity),
    )
}
