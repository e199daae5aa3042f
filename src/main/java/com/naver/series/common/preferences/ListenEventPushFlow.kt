/*
 * Emits the key's value into this producer channel whenever observeAll yields a new preferences
 * snapshot.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Any?>.listenEventPush(preferences: SharedPreferences, key: String, defaultValue: Any?) {
    preferences.observeAll().collectLatest {
        if(it.containsKey(key))
        {
            (it[key] as? Boolean)?.let(::trySend)
        }else {
            // trySend's result is ignored, so a full or closed channel drops this default without
            // error.
            trySend(defaultValue)
        }
    }
}
