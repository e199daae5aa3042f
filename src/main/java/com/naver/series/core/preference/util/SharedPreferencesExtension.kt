package com.naver.series.core.preference.util

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Emits the full preference map once when collected, then again on each change the listener
 * reports; the listener is unregistered when the flow closes.
 */
fun SharedPreferences.observeAll(): Flow<Map<String, *>> = callbackFlow {
    fun sendAll() {
        trySend(this@observeAll.all)
    }
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
    sendAll()
    // The changed key is ignored, so each change resends the whole map.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> sendAll() }
    registerOnSharedPreferenceChangeListener(listener)

    awaitClose { unregisterListener(listener) }
}

inline fun <reified T> SharedPreferences.getFlowByType(key: String): Flow<T> = callbackFlow {
    observeAll().collectLatest {
        // A missing key or a value of another type emits nothing.
        if (it[key] is T) {
            trySend(it[key] as T)
        }
    }
}

inline fun <reified T> SharedPreferences.getFlowByType(
    key: String,
    defaultValue: T
): Flow<T> = callbackFlow {
    observeAll().collectLatest { data ->
        when {
            // A present key whose value isn't a T emits nothing; only an absent key emits
            // defaultValue.
            data.containsKey(key) -> {
                (data[key] as? T)?.let {
                    trySend(it)
                }
            }
            else -> {
                trySend(defaultValue)
            }
        }

    }
}
