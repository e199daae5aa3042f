/*
 * Sends the String stored under key each time observeAll emits a preferences snapshot, falling
 * back to defaultValue when the key is missing.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProducerScope<String>.emitListenWebtoonTtsModelVersion(
    preferences: SharedPreferences,
    key: String,
    defaultValue: String
) {
    preferences.observeAll().collectLatest { all ->
        if (all.containsKey(key)) {
            // trySend does not suspend. Null or non-String entries are skipped silently.
            all[key]?.let { (it as? String)?.let { trySend(it) } }
        } else {
            trySend(defaultValue)
        }
    }
}
