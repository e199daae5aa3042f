/*
 * Adapts the shared preference store to the settings repository, where each method reads, writes
 * or observes a preference property. The video auto-play setting is stored as an enum name string
 * and parsed back to the enum when listened to.
 */
package com.naver.series.data.setting.repository

import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.domain.repository.setting.SettingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingRepositoryImpl @Inject constructor(
    private val sharedPreference: DefaultSharedPreference
) : SettingRepository {

    override fun setAutoPlayEnabled(enable: Boolean) {
        sharedPreference.notifyUsingDataNetwork = enable
    }

    override fun setVideoAutoPlaySetting(setting: VideoAutoPlaySetting) {
        // Stores the constant's name, which listenVideoAutoPlaySetting parses back with valueOf,
        // so renaming a constant makes values saved earlier fall back to the default.
        sharedPreference.videoAutoPlaySetting = setting.name
    }

    /**
     * Emits the raw stored name without parsing it; listenVideoAutoPlaySetting gives the enum
     * value instead.
     */
    override fun observeVideoAutoPlaySetting(): Flow<String> {
        return sharedPreference.listenVideoAutoPlaySetting()
    }

    override fun setAutoPlayGuideShown(show: Boolean) {
        sharedPreference.isViewerStatusBarVisible = show
    }

    override fun isAutoPlayEnabled(): Boolean {
        return sharedPreference.isViewerStatusBarVisible
    }

    override fun observeAutoPlayEnabled(): Flow<Boolean> {
        return sharedPreference.getMobileDataUsageAlertSettingFlow()
    }

    override fun listenVideoAutoPlaySetting(): Flow<VideoAutoPlaySetting> {
        // A null stored name, or one that valueOf rejects because it is not a current constant,
        // becomes ALWAYS_ON, so this flow never emits null.
        return sharedPreference.listenVideoAutoPlaySetting().map { settingName ->
            settingName
                ?.let {
                    try {
                        VideoAutoPlaySetting.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: VideoAutoPlaySetting.ALWAYS_ON // default
        }
    }

    override fun listenShowViewerStatusBar(): Flow<Boolean> {
        return sharedPreference.listenShowViewerStatusBar()
    }
}
