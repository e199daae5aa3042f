/*
 * Buffers impression logs in the local AirsLogDao table and sends them to the server in batches of
 * up to ten. control serialises every command through one mutex. An enqueue inserts a row and then
 * checks the count. A flush reads a batch, posts it, marks those rows sent and deletes sent rows.
 * Because this class is a singleton, the mutex is shared by all callers.
 */
package com.naver.series.data.airs.repository

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.coroutine.qualifier.IODispatcher
import com.naver.series.core.database.airs.AirsLogDao
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.airs.mapper.AirsLogToImpressionNetworkModelMapper
import com.naver.series.data.airs.mapper.ControlAirsImpressionEnqueueToDataBaseModelMapper
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class CommonImpressionAirsLogRepository
@Inject constructor(
    private val airsLogDao: AirsLogDao,
    private val seriesApiService: SeriesApiService,
    private val domainModelToDatabaseModelMapper: ControlAirsImpressionEnqueueToDataBaseModelMapper,
    private val databaseModelToNetworkModelMapper: AirsLogToImpressionNetworkModelMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : SingleStateRepository<ControlAirsLog, Unit> {

    // Serialises enqueue and flush, so that two flushes cannot read and post the same batch of
    // rows.
    private val mutex = Mutex()

    private suspend fun enqueue(input: ControlAirsLog.EnqueueImpression) {
        withContext(ioDispatcher) {
            val log = input.let {
                domainModelToDatabaseModelMapper.map(it)
            }

            airsLogDao.insertLog(log)

            // For example, nine stored logs trigger no send. The tenth insert brings the count to
            // 10 and calls flush. flush is called directly and does not take the mutex, which
            // matters because the mutex is not reentrant.
            val count = airsLogDao.getLogCountForSending(input.userID, AirsLog.EventType.IMPRESSION)
            if (count >= 10) {
                flush(input.userID)
            }
        }
    }

    private suspend fun flush(userID: String) {
        withContext(ioDispatcher) {
            // At most ten rows are read. If more have piled up, for instance after failed posts,
            // each flush sends only one batch of ten. An empty result still posts a request with
            // no entries.
            val logs = airsLogDao.getLogsForSending(userID, AirsLog.EventType.IMPRESSION, 10)

            val request = databaseModelToNetworkModelMapper.map(logs)

            try {
                seriesApiService.postAirsImpressionLog(request)

                // Rows are marked sent only after the post succeeds. If the post throws, the catch
                // leaves the rows as they were, so a later flush reads them again.
                airsLogDao.updateLogs(
                    logs.map {
                        it.copy(sent = true)
                    }
                )
                airsLogDao.deleteSendLogs()
            } catch (exception: java.lang.Exception) {
                Timber.w(exception)
            }
        }
    }

    override fun listen(): Flow<Unit> {
        return emptyFlow()
    }

    // Only EnqueueImpression and FlushImpression are handled. Any other ControlAirsLog is logged
    // and ignored.
    override suspend fun control(input: ControlAirsLog) {
        mutex.withLock {
            when (input) {
                is ControlAirsLog.EnqueueImpression -> enqueue(input)
                is ControlAirsLog.FlushImpression -> flush(input.userID)
                else -> Timber.w("$input couldn't support this repository")
            }
        }
    }

    companion object
}
