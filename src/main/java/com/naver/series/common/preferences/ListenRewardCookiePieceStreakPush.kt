/*
 * Feeds the producer the same way for another key: each collected preference map goes to
 * sendRewardCookiePieceStreakValue, so the channel gets the key's Boolean or defaultValue.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Boolean>.listenRewardCookiePieceStreakPush(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll().collectLatest { values ->
        sendRewardCookiePieceStreakValue(values, key, defaultValue)
    }
}
