/*
 * Sends reading records to the server and, when a send fails, keeps them in a local cache per user
 * so they can be counted and resent later. saveReadRecord posts one record tagged with the device
 * id and caches it on any exception. savePendingReadRecord reads that user's cached records, posts
 * them in chunks, and deletes each chunk only after its post succeeds. observeReadRecords exposes
 * the cached count as a Flow.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.readrecord.ReadRecordCacheDAO
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.common.CacheToReadRecordItemRequestMapper
import com.naver.series.data.mapper.viewer.common.ReadRecordCacheEntityMapper
import com.naver.series.data.mapper.viewer.common.ReadRecordItemRequestMapper
import com.naver.series.data.model.network.viewer.ReadRecordsRequest
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.repository.viewer.ReadRecordRepository
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import javax.inject.Inject

class ReadRecordRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val readRecordCacheDAO: ReadRecordCacheDAO,
    private val deviceIDProvider: DeviceIdProvider,
    private val readRecordItemRequestMapper: ReadRecordItemRequestMapper,
    private val readRecordCacheMapper: ReadRecordCacheEntityMapper,
    private val cacheToReadRecordItemRequestMapper: CacheToReadRecordItemRequestMapper
) : ReadRecordRepository {
    override fun observeReadRecords(userID: String): Flow<Int> {
        return readRecordCacheDAO.count(userID)
    }

    override suspend fun saveReadRecord(userID: String, readRecord: ReadRecord) {
        val requestItem = readRecordItemRequestMapper.map(readRecord)
        val body = ReadRecordsRequest(deviceIDProvider.deviceId, listOf(requestItem))

        try {
            seriesApiService.postContentsReadRecord(body).bodyOrThrow()
        } catch (e: Exception) {
            // Any exception lands here, including a failed response turned into an exception by
            // bodyOrThrow. The cached entity is built from the same request item, so a later
            // resend carries the same data.
            Timber.e(e)

            val cacheEntity = readRecordCacheMapper.map(
                ReadRecordCacheEntityMapper.Source.Request(
                    requestItem,
                    userID
                )
            )
            readRecordCacheDAO.insert(cacheEntity)
        }
    }

    override suspend fun savePendingReadRecord(userID: String) {
        val readRecordList = readRecordCacheDAO.select(userID)

        // With nothing cached, no request is made.
        if (readRecordList.isEmpty()) return
        Timber.d("request PendingReadRecord : $readRecordList")
        // For example, 800 cached records give chunks of 350, 350 and 100, which means three
        // requests.
        val chunks = readRecordList.chunked(chunkSize)
        val bodies = chunks.map {
            ReadRecordsRequest(
                deviceIDProvider.deviceId,
                it.map(cacheToReadRecordItemRequestMapper::map)
            )
        }

        // Each chunk is posted on its own. A failure leaves that chunk cached and the later chunks
        // are still tried. The index pairs each body with the chunk it was built from, so only the
        // rows that were actually posted are deleted.
        bodies.forEachIndexed { index, body ->
            try {
                seriesApiService.postContentsReadRecord(body).bodyOrThrow()
                readRecordCacheDAO.delete(chunks[index])
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * The largest number of cached records sent in one request.
         */
        private val chunkSize = 350
    }
}
