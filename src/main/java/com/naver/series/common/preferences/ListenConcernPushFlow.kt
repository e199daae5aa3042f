/*
 * Pushes the value under key into this producer each time the preferences' observeAll flow emits.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Any?>.listenConcernPush(preferences: SharedPreferences, key: String, defaultValue: Any?) {
    // collectLatest cancels an unfinished block when a new snapshot arrives, though this block
    // never suspends.
    preferences.observeAll().collectLatest {
        if(it.containsKey(key))
        {
            (it[key] as? Boolean)?.let(::trySend)
        }else {
            trySend(defaultValue)
        }
    }
}
