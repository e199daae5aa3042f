/*
 * Per-user deletion of downloaded volumes and bulk updates of volume rights from an array.
 */
package com.naver.series.core.database.download

import com.naver.series.data.model.volume.VolumeRightUpdateVO

interface DownloadVolumeDataAccess {
    suspend fun delete(userID: String)
    suspend fun updateVolumeRight(volumeRightInfo: Array<VolumeRightUpdateVO>)
}
