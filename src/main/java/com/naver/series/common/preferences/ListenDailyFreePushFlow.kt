/*
 * Relays one key from each observeAll snapshot of these preferences into the producer channel.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Any?>.listenDailyFreePush(preferences: SharedPreferences, key: String, defaultValue: Any?) {
    preferences.observeAll().collectLatest {
        // Only a Boolean stored under key is forwarded; values of other types are skipped
        // silently.
        if(it.containsKey(key))
        {
            (it[key] as? Boolean)?.let(::trySend)
        }else {
            trySend(defaultValue)
        }
    }
}
