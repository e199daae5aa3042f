/*
 * Returns the last read location of a content volume for the novel and comic viewers, choosing a
 * store on every call. It reads the read-history table only when the read-data migration has
 * completed and the remote-config flag is on. Otherwise it reads the viewer settings preferences,
 * which are keyed by content and volume alone, so userId has no effect there.
 */
package com.naver.series.viewer.history

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper
import com.naver.series.extension.isReadLocationDBEnable
import com.naver.series.repository.database.end.ReadHistoryDao
import com.naver.series.viewer.comic.ComicViewerSettingsPreference
import com.naver.series.viewer.novel.NovelViewerSettingsPreference

import javax.inject.Inject

class ReadLocationRepository @Inject constructor(
    private val readHistoryDao: ReadHistoryDao,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val maintenanceSharedPreferencesHelper: MaintenanceSharedPreferencesHelper
) {
    fun getNovelReadHistory(userId: String, contentsNo: Int, volumeNo: Int): String? {
        return if (maintenanceSharedPreferencesHelper.isCompletedReadDataMigration() && firebaseRemoteConfig.isReadLocationDBEnable()) {
            readHistoryDao.selectReadHistory(userId, contentsNo, volumeNo)?.recentReadLocation
        } else {
            NovelViewerSettingsPreference.getRecentPage(contentsNo, volumeNo)
        }
    }

    fun getComicReadHistory(userId: String, contentsNo: Int, volumeNo: Int): Int? {
        return if (maintenanceSharedPreferencesHelper.isCompletedReadDataMigration() && firebaseRemoteConfig.isReadLocationDBEnable()) {
            // The stored location is text, so toInt() turns "12" into 12 and throws
            // NumberFormatException for anything that is not a plain integer.
            readHistoryDao.selectReadHistory(userId, contentsNo, volumeNo)?.recentReadLocation?.toInt()
        } else {
            ComicViewerSettingsPreference.getRecentPage(contentsNo, volumeNo)?.toInt()
        }
    }
}
