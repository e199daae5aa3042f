/*
 * Reports whether a downloaded volume carries an offline limit. It returns false when the remote
 * config flag is off, and otherwise looks up the volume under SLoginManager's user id.
 */
package com.naver.series.viewer

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.auth.SLoginManager
import com.naver.series.extension.isEnableOfflineLimit
import com.naver.series.repository.database.SeriesDatabase

suspend fun ViewerViewModel.isLimitOffline(contentsNo: Int, volumeNo: Int): Boolean {
    if (!FirebaseRemoteConfig.getInstance().isEnableOfflineLimit()) {
        return false
    }
    val entity = SeriesDatabase.getInstance().downloadVolumeDao().getVolume(SLoginManager.getUserIdOrEmptyString(), contentsNo, volumeNo)
    // A missing download row and a null limitOffline both give false.
    return entity?.limitOffline != null
}
