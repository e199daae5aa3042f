/*
 * Streams a Long preference into a producer channel by checking each map that observeAll emits,
 * sending the stored value or the default.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

import com.naver.series.core.preference.util.observeAll

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

@ExperimentalCoroutinesApi
private suspend fun ProducerScope<Long>.collectEventPushAtNightAgreeDate(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long
) {
    // collectLatest suspends here until the observed flow completes or the producer is cancelled.
    preferences.observeAll()
        .collectLatest { map ->
            if (map.containsKey(key)) {
                (map[key] as? Long)?.let { trySend(it) }
            } else {
                trySend(defaultValue)
            }
        }
}
