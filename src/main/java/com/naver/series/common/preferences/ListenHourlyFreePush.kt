/*
 * Sends the Boolean stored under key into the producer's channel for each preference snapshot
 * observeAll emits, and sends defaultValue only while the key is absent.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend inline fun ProducerScope<Boolean>.listenHourlyFreePush(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll().collectLatest { prefs ->
        if (prefs.containsKey(key)) {
            (prefs[key] as? Boolean)?.let { trySend(it) }
        } else {
            // This runs for every emitted snapshot that lacks the key, and nothing here filters
            // out repeated equal defaults.
            trySend(defaultValue)
        }
    }
}
