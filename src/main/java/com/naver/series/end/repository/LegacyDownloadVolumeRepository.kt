/*
 * Declares a stream of download volumes for one user and contents number, whose emitted lists may
 * be null.
 */
package com.naver.series.end.repository

import com.naver.series.download.model.DownloadVolume
import kotlinx.coroutines.flow.Flow

interface LegacyDownloadVolumeRepository {

    fun listenDownloadVolumeWithRight(
        userId: String,
        contentsNo: Int
    ): Flow<List<DownloadVolume>?>
}
