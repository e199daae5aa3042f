/*
 * Turns every preference map from observeAll into a boolean value for one key, falling back to the
 * default while the key is absent.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

import com.naver.series.core.preference.util.observeAll

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

@ExperimentalCoroutinesApi
private suspend fun ProducerScope<Boolean>.collectEventPushStream(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll()
        .collectLatest { map ->
            if (map.containsKey(key)) {
                (map[key] as? Boolean)?.let { trySend(it) }
            } else {
                // trySend never suspends, so a full or closed channel drops the value silently.
                trySend(defaultValue)
            }
        }
}
