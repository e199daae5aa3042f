/*
 * Keeps a producer channel updated with one boolean setting by reading the key from each map that
 * observeAll emits.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

import com.naver.series.core.preference.util.observeAll

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

@ExperimentalCoroutinesApi
private suspend fun ProducerScope<Boolean>.collectMobileDataUsageAlertSetting(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll()
        .collectLatest { map ->
            if (map.containsKey(key)) {
                (map[key] as? Boolean)?.let { trySend(it) }
            } else {
                // Absence sends the default, but a stored null or non-Boolean value sends nothing
                // for that map.
                trySend(defaultValue)
            }
        }
}
