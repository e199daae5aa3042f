/*
 * Bridges the developer menu and the persisted config source. Reads build a fresh snapshot from
 * the source's current properties. Writes apply each typed update to its matching property, then
 * read the snapshot back.
 */
package com.naver.series.my.setting.developer.repository

import com.naver.series.common.preferences.DeveloperMenuConfigSource
import com.naver.series.my.setting.developer.model.DeveloperConfigUpdate
import com.naver.series.my.setting.developer.model.DeveloperSettings
import javax.inject.Inject

class DeveloperSettingsRepository @Inject constructor(
    private val developerMenuConfigSource: DeveloperMenuConfigSource
) {

    /**
     * All three values are read again on every call, so the result reflects the source at that
     * moment.
     */
    fun getSettings(): DeveloperSettings = DeveloperSettings(
        installerPackageDebugging = developerMenuConfigSource.debuggableInstallerPackageName,
        novelViewerExternalUrl = developerMenuConfigSource.novelViewerExternalUrl,
        imageExtractShowGuideline = developerMenuConfigSource.imageExtractShowGuideline
    )

    fun updateSettings(config: List<DeveloperConfigUpdate>): DeveloperSettings {
        // Updates are applied in list order, so a later update of the same type overwrites an
        // earlier one; an empty list changes nothing.
        config.forEach { update ->
            when (update) {
                is DeveloperConfigUpdate.InstallPackageDebugging ->
                    developerMenuConfigSource.debuggableInstallerPackageName = update.configValue
                is DeveloperConfigUpdate.NovelViewerExternalUrl ->
                    developerMenuConfigSource.novelViewerExternalUrl = update.configValue
                is DeveloperConfigUpdate.ImageExtractShowGuideline ->
                    developerMenuConfigSource.imageExtractShowGuideline = update.configValue
            }
        }
        // Reading back after writing returns the values the source now holds.
        return getSettings()
    }
}
