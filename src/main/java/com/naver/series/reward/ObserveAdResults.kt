/*
 * Collects ad mission results only while the owner is at least STARTED, cancelling below that
 * state and restarting with a new collector on each return.
 */
package com.naver.series.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper

internal suspend fun RewardActivity.observeAdResults(
    owner: LifecycleOwner,
    activity: RewardActivity,
    wrapper: SeriesSnackbarHostStateWrapper,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAdResults(activity = activity, wrapper = wrapper)
    }
}
