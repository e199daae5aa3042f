/*
 * Settings for video auto-play and the viewer status bar, exposed through setters, one synchronous
 * read and several Flows.
 */
package com.naver.series.domain.repository.setting

import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import kotlinx.coroutines.flow.Flow

interface SettingRepository {
    fun setAutoPlayEnabled(enable: Boolean)

    fun setVideoAutoPlaySetting(setting: VideoAutoPlaySetting)

    /**
     * Emits the setting as a String, while listenVideoAutoPlaySetting emits the typed
     * VideoAutoPlaySetting.
     */
    fun observeVideoAutoPlaySetting(): Flow<String>

    fun setAutoPlayGuideShown(show: Boolean)

    fun isAutoPlayEnabled(): Boolean

    fun observeAutoPlayEnabled(): Flow<Boolean>

    fun listenVideoAutoPlaySetting(): Flow<VideoAutoPlaySetting>

    fun listenShowViewerStatusBar(): Flow<Boolean>
}
