/*
 * Feeds a Boolean producer from preference updates; the caller stays suspended here while
 * collecting, and each map goes to sendShowViewerStatusBarValue for the key lookup.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.core.preference.util.observeAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ProducerScope<Boolean>.listenShowViewerStatusBar(
    preferences: SharedPreferences,
    key: String,
    defaultValue: Boolean
) {
    preferences.observeAll().collectLatest { values ->
        sendShowViewerStatusBarValue(values, key, defaultValue)
    }
}
