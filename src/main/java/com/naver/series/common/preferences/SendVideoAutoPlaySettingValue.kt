/*
 * String counterpart of the Boolean senders: offers the String stored under key, or defaultValue
 * when the key is absent.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
fun ProducerScope<String>.sendVideoAutoPlaySettingValue(
    values: Map<String, Any?>,
    key: String,
    defaultValue: String
) {
    if (values.containsKey(key)) {
        // A non-String value such as 1 casts to null and sends nothing.
        val currentValue = values[key] as? String
        if (currentValue != null) {
            trySend(element = currentValue)
        }
    } else {
        trySend(element = defaultValue)
    }
}
