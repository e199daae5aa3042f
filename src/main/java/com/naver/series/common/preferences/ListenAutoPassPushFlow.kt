/*
 * Sends one preference key's current value into the producer channel each time observeAll emits a
 * snapshot.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Any?>.listenAutoPassPush(preferences: SharedPreferences, key: String, defaultValue: Any?){
    preferences.observeAll().collectLatest {
        // A present key holding a non-Boolean value sends nothing at all.
        if(it.containsKey(key))
        {
            (it[key] as? Boolean)?.let(::trySend)
        }else {
            trySend(defaultValue)
        }
    }
}
