/*
 * collectRewardCookiePieceBalancePush checks one already-read snapshot: it sends the Boolean
 * stored under key, or defaultValue if the key is absent. listenRewardCookiePieceBalancePush
 * collects observeAll and passes each snapshot, with key and defaultValue, to
 * sendRewardCookiePieceBalanceValue.
 */
package com.naver.series.common.preferences

import kotlinx.coroutines.channels.ProducerScope
import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.flow.collectLatest

suspend inline fun ProducerScope<Boolean>.collectRewardCookiePieceBalancePush(
    allPrefs: Map<String, *>,
    key: String,
    defaultValue: Boolean
) {
    if (allPrefs.containsKey(key)) {
        (allPrefs[key] as? Boolean)?.let { trySend(it) }
    } else {
        trySend(defaultValue)
    }
}

suspend fun ProducerScope<Boolean>.listenRewardCookiePieceBalancePush(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll().collectLatest { values ->
        sendRewardCookiePieceBalanceValue(values, key, defaultValue)
    }
}
