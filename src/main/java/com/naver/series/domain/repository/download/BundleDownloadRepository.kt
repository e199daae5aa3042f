/*
 * Suspending reads for bundle downloads: one volume's stored Download for a user, and a page of a
 * contents' bundle volumes by offset and limit.
 */
package com.naver.series.domain.repository.download

import com.naver.series.domain.model.contentshome.PackageContentsVolumes
import com.naver.series.domain.model.download.Download

interface BundleDownloadRepository {
    suspend fun getDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Download?

    suspend fun getBundleVolumeList(
        contentsNo: Int,
        offset: Int,
        limit: Int
    ): PackageContentsVolumes
}
