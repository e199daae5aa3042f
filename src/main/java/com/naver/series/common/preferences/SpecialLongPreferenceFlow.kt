/*
 * Sends the Long stored under key on every snapshot from observeAll, and sends defaultValue while
 * that key is absent from the snapshot.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProducerScope<Long>.emitSpecialLongPreference(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Long
) {
    preferences.observeAll().collectLatest { all ->
        if (all.containsKey(key)) {
            // An Int or null stored under the key fails this cast, so nothing is sent.
            all[key]?.let { (it as? Long)?.let { trySend(it) } }
        } else {
            trySend(defaultValue)
        }
    }
}
