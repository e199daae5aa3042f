/*
 * Gathers bundle volume data from two sources: the paged volume list comes from a blocking network
 * call, and single download records come from the local database.
 */
package com.naver.series.end.bundle

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.download.model.Download
import com.naver.series.end.model.BundleVolumeModelResult
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class BundleDownloadRepository @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val seriesDatabase: SeriesDatabase
) {
    fun getBundleVolumeList(contentsNo: Int, offset: Int, limit: Int): BundleVolumeModelResult {
        // execute() runs synchronously, so callers must stay off the main thread. A failed
        // response is turned into an exception by getApiResultOrThrow.
        val callResult = apiService.getBundleContentVolumeList(contentsNo, offset, limit).execute()
        return callResult.getApiResultOrThrow()
    }

    fun getDownload(userId: String, contentsNo: Int, volumeNo: Int): Download? {
        // The result is nullable because no record may be stored for that user, contents and
        // volume.
        return seriesDatabase.downloadDao().getDownload(userId, contentsNo, volumeNo)
    }
}
