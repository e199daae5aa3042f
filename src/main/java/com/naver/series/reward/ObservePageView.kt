/*
 * Logs a page view on each resume of the owner once a successful load is present; pausing before
 * that cancels the wait.
 */
package com.naver.series.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.analytics.external.core.ClientLogger

internal suspend fun RewardActivity.observePageView(
    owner: LifecycleOwner,
    activity: RewardActivity,
    logger: ClientLogger,
) {
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        logRewardPageView(activity = activity, logger = logger)
    }
}
