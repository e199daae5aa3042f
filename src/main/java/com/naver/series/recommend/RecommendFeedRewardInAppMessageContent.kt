/*
 * Renders the reward in-app message for the recommend feed from view model state. It collects
 * rewardInAppMessageState as a slot and builds two callbacks that report display and dismissal
 * back to the view model. It then gives the slot and both callbacks to
 * RewardViewerCloseInAppMessageHost.
 */
package com.naver.series.recommend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.ui.reward.RewardInAppMessageSlot
import com.naver.series.common.ui.reward.RewardViewerCloseInAppMessageHost

// Composable content hosting the reward in-app message on the recommend feed.
internal class RecommendFeedRewardInAppMessageContent(targetFragment: RecommendFeedFragment) {
    /**
     * Kept for the object's lifetime; each composition reads the view model through it.
     */
    private val fragment = targetFragment

    /**
     * An unchecked cast of the collected value; a null slot passes through as null.
     */
    private fun State<*>.readSlot(): RewardInAppMessageSlot? = value as RewardInAppMessageSlot?

    @Composable
    fun content() {
        // Collected only while the lifecycle is at least RESUMED
        val slot = fragment.recommendHomeViewModel.rewardInAppMessageState
            .collectAsStateWithLifecycle(
                minActiveState = Lifecycle.State.RESUMED,
            ).readSlot()

        // Read separately so the remember key below tracks the current view model instance.
        val shownViewModel = fragment.recommendHomeViewModel
        // Keyed on the view model, so recompositions reuse the same lambda until the instance
        // changes.
        val onInAppMessageShown = remember(shownViewModel) {
            { slot: RewardInAppMessageSlot -> shownViewModel.onRewardInAppMessageShown(slot) }
        }
        // Read separately so the remember key below tracks the current view model instance.
        val dismissedViewModel = fragment.recommendHomeViewModel
        // Dismissal records the session id through markSessionShown, so that session counts as
        // shown.
        val onInAppMessageDismissed = remember(dismissedViewModel) {
            { sessionId: Long -> dismissedViewModel.markSessionShown(sessionId) }
        }

        // A null slot is passed through as is.
        RewardViewerCloseInAppMessageHost(slot, onInAppMessageShown, onInAppMessageDismissed)
    }
}
