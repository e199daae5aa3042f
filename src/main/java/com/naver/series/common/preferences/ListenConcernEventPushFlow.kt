/*
 * Streams the key's value from every observeAll snapshot into the enclosing producer channel.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Any?>.listenConcernEventPush(preferences: SharedPreferences, key: String, defaultValue: Any?) {
    preferences.observeAll().collectLatest {
        if(it.containsKey(key))
        {
            (it[key] as? Boolean)?.let(::trySend)
        }else {
            // An absent key sends defaultValue instead, which may itself be null.
            trySend(defaultValue)
        }
    }
}
