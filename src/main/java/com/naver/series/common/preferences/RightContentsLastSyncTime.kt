/*
 * Streams a Long preference into a producer channel, checking the key again on each map from
 * observeAll.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

import com.naver.series.core.preference.util.observeAll

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

@ExperimentalCoroutinesApi
private suspend fun ProducerScope<Long>.collectRightContentsLastSyncTime(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long
) {
    // Every emitted map triggers a send, so an unchanged value is sent again and the channel may
    // receive duplicates.
    preferences.observeAll()
        .collectLatest { map ->
            if (map.containsKey(key)) {
                (map[key] as? Long)?.let { trySend(it) }
            } else {
                trySend(defaultValue)
            }
        }
}
