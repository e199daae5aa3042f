package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Boolean>.listenRewardCookiePieceBalancePush(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    // Each map emitted by observeAll is checked for the key; a newer map cancels unfinished
    // handling.
    preferences.observeAll().collectLatest { values ->
        sendRewardCookiePieceBalanceValue(values, key, defaultValue)
    }
}
