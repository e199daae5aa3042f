/*
 * Sends the Boolean under key from a preference map, or defaultValue when the key is missing.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
fun ProducerScope<Boolean>.sendRewardCookiePieceStreakValue(
    values: Map<String, Any?>,
    key: String,
    defaultValue: Boolean
) {
    if (values.containsKey(key)) {
        // A String "true" stored under key casts to null here, so nothing is sent.
        val currentValue = values[key] as? Boolean
        if (currentValue != null) {
            trySend(element = currentValue)
        }
    } else {
        trySend(element = defaultValue)
    }
}
