/*
 * Batches viewer impression logs per user and posts them to the Series API. Every request enters
 * through control, which holds a mutex while enqueueing or flushing, so the queues and current
 * user ID are touched one call at a time. Enqueued inputs become AirsLog records in pendingLogs
 * until a flush succeeds and moves them to sentLogs.
 */
package com.naver.series.data.airs.repository

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.coroutine.qualifier.IODispatcher
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.airs.mapper.AirsLogToImpressionNetworkModelMapper
import com.naver.series.data.airs.mapper.ControlAirsImpressionEnqueueToDataBaseModelMapper
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class ViewerImpressionAirsLogRepository @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val domainModelToDatabaseModelMapper: ControlAirsImpressionEnqueueToDataBaseModelMapper,
    private val databaseModelToNetworkModelMapper: AirsLogToImpressionNetworkModelMapper,
    @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : SingleStateRepository<ControlAirsLog, Unit> {

    /**
     * Only control takes this lock, and the private methods rely on running under it because the
     * LinkedList queues are not synchronized.
     */
    private val mutex = Mutex()
    private var currentUserId: String? = null
    private val pendingLogs: Queue<AirsLog> = LinkedList()
    private val sentLogs: Queue<AirsLog> = LinkedList()

    private suspend fun enqueue(input: ControlAirsLog.EnqueueImpression) {
        withContext(ioDispatcher) {
            // This runs before the add, so switching users drops the previous user's logs but
            // never the one just mapped.
            initializeLogCount(input.userID)
            val airsLog = domainModelToDatabaseModelMapper.map(input)
            pendingLogs.add(airsLog)
            // Send the batch once enough impressions are pending.
            if (pendingLogs.size >= 9) {
                flush()
            }
        }
    }

    private suspend fun flush() {
        withContext(ioDispatcher) {
            // The whole pending queue goes out as one request.
            val networkModel = databaseModelToNetworkModelMapper.map(pendingLogs.toList())
            try {
                seriesApiService.postAirsImpressionLog(networkModel)
                // Logs are flagged sent and moved only after the post returns without throwing.
                sentLogs.addAll(pendingLogs.map { it.also { log -> log.sent = true } })
                pendingLogs.clear()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    private suspend fun initializeLogCount(userID: String) {
        withContext(ioDispatcher) {
            // A different user starts with empty queues.
            if (this@ViewerImpressionAirsLogRepository.currentUserId != userID) {
                this@ViewerImpressionAirsLogRepository.currentUserId = userID
                pendingLogs.clear()
                sentLogs.clear()
            }
        }
    }

    /**
     * Nothing is ever emitted, so callers drive this repository only through control.
     */
    override fun listen(): Flow<Unit> {
        return emptyFlow()
    }

    override suspend fun control(input: ControlAirsLog) {
        mutex.withLock {
            when (input) {
                is ControlAirsLog.EnqueueImpression -> enqueue(input)
                is ControlAirsLog.FlushImpression -> flush()
                else -> Timber.w("$input couldn't support this repository")
            }
        }
    }

    companion object
}
