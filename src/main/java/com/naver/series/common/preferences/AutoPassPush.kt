/*
 * Forwards one boolean setting from a preference snapshot map into a producer channel.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope

@ExperimentalCoroutinesApi
private fun ProducerScope<Boolean>.offerAutoPassPush(
    map: Map<String, Any?>,
    key: String,
    defaultValue: Boolean
) {
    // A present key holding null or a non-Boolean value sends nothing, unlike an absent key.
    if (map.containsKey(key)) {
        (map[key] as? Boolean)?.let {
            trySend(it)
        }
    } else {
        trySend(defaultValue)
    }
}
