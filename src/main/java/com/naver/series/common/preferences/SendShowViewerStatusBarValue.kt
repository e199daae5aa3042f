/*
 * Sends the Boolean stored under key in a preference map, falling back to defaultValue only when
 * the key is absent.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
fun ProducerScope<Boolean>.sendShowViewerStatusBarValue(
    values: Map<String, Any?>,
    key: String,
    defaultValue: Boolean
) {
    if (values.containsKey(key)) {
        val currentValue = values[key] as? Boolean
        if (currentValue != null) {
            trySend(element = currentValue)
        }
    } else {
        trySend(element = defaultValue)
    }
}
