/*
 * Streams lists of DownloadVolume for a user id and contents number as a Flow through
 * listenDownloadVolumeWithRight.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.download.DownloadVolume
import kotlinx.coroutines.flow.Flow

interface LegacyDownloadVolumeRepository {
    fun listenDownloadVolumeWithRight(userId: String, contentsNo: Int): Flow<List<DownloadVolume>>
}
