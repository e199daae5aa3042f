/*
 * Reads one volume's saved download record and fetches pages of a contents bundle's volume list.
 * getDownload runs the DAO lookup on the IO dispatcher and maps the entity to a domain Download.
 * getBundleVolumeList passes contentsNo, offset and limit unchanged to the legacy API and maps the
 * unwrapped body into PackageContentsVolumes. The two methods share no state.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.contentshome.ContentsBundleVolumesMapper
import com.naver.series.data.mapper.download.DownloadMapper
import com.naver.series.domain.model.contentshome.PackageContentsVolumes
import com.naver.series.domain.model.download.Download
import com.naver.series.domain.repository.download.BundleDownloadRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class BundleDownloadRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val downloadStateDao: DownloadStateDao,
    private val downloadMapper: DownloadMapper,
    private val contentsBundleVolumesMapper: ContentsBundleVolumesMapper
) : BundleDownloadRepository {

    override suspend fun getDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Download? {
        // The DAO call is moved to Dispatchers.IO, so the caller's thread is not blocked by the
        // query.
        val entity = withContext(Dispatchers.IO) {
            downloadStateDao.getDownloadLegacy(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo
            )
        }
        // When no row matches the user, contents and volume, the result is null and the mapper is
        // skipped.
        return entity?.let { downloadMapper.map(it) }
    }

    override suspend fun getBundleVolumeList(
        contentsNo: Int,
        offset: Int,
        limit: Int
    ): PackageContentsVolumes {
        val response = apiService.getContentsBundleVolumes(
            contentsNo = contentsNo,
            offset = offset,
            limit = limit
        )
        // The body goes through bodyOrThrow before the mapper sees it.
        return contentsBundleVolumesMapper.map(response.bodyOrThrow())
    }
}
