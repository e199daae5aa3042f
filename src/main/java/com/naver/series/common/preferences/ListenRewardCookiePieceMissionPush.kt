/*
 * Streams one Boolean preference into a producer: every map collected from observeAll goes to
 * sendRewardCookiePieceMissionValue, which sends the stored value or the default.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Boolean>.listenRewardCookiePieceMissionPush(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll().collectLatest { values ->
        sendRewardCookiePieceMissionValue(values, key, defaultValue)
    }
}
