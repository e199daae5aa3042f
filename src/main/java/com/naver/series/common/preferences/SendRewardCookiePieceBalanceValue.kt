/*
 * Sends at most one Boolean from a preference map into the producer.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
fun ProducerScope<Boolean>.sendRewardCookiePieceBalanceValue(
    values: Map<String, Any?>,
    key: String,
    defaultValue: Boolean
) {
    // An absent key sends defaultValue; a present key holding null or a non-Boolean sends nothing.
    if (values.containsKey(key)) {
        val currentValue = values[key] as? Boolean
        if (currentValue != null) {
            trySend(element = currentValue)
        }
    } else {
        trySend(element = defaultValue)
    }
}
