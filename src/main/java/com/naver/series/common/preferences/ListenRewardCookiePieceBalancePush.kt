package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope

suspend inline fun ProducerScope<Boolean>.collectRewardCookiePieceBalancePush(
    allPrefs: Map<String, *>,
    key: String,
    defaultValue: Boolean
) {
    // An absent key sends the default, and a non-Boolean value sends nothing.
    if (allPrefs.containsKey(key)) {
        (allPrefs[key] as? Boolean)?.let { trySend(it) }
    } else {
        trySend(defaultValue)
    }
}
