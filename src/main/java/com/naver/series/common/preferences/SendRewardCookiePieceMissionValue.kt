/*
 * Offers the Boolean under key in a preference map to the producer.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
fun ProducerScope<Boolean>.sendRewardCookiePieceMissionValue(
    values: Map<String, Any?>,
    key: String,
    defaultValue: Boolean
) {
    if (values.containsKey(key)) {
        val currentValue = values[key] as? Boolean
        if (currentValue != null) {
            // trySend never suspends; if the channel cannot accept the value, the value is
            // dropped.
            trySend(element = currentValue)
        }
    } else {
        trySend(element = defaultValue)
    }
}
