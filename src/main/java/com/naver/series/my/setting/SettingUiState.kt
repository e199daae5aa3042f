/*
 * Immutable state for the settings screen. Callers must always supply userId and
 * userIdChangeEvent, while the other fields default to not finished and no TTS info.
 */
package com.naver.series.my.setting

import com.naver.series.domain.setting.WebtoonTTSFileInfo
import com.naver.series.extension.android.livedata.Event

data class SettingUiState(
    val userId: String?,
    val userIdChangeEvent: Event<Unit>?,
    val logoutFinish: Boolean = false,
    val webtoonTTSFilesInfo: WebtoonTTSFileInfo? = null
)
