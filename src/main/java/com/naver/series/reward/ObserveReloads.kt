/*
 * Runs refresh-event collection only while the owner is at least STARTED, cancelling it when
 * stopped and restarting it on return.
 */
package com.naver.series.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RewardActivity.observeReloads(owner: LifecycleOwner, activity: RewardActivity) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectReloads(activity = activity)
    }
}
