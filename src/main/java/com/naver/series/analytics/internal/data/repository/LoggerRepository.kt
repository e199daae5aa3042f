/*
 * Stores, sends and deletes client logs for the current user through a Room database and an API
 * service. enqueueLog inserts a log and trims over-limit rows in one transaction, while flushLogs
 * and sendPendingLogs send logs and then delete them. A single mutex serializes the inserts and
 * deletes, but reading and sending happen outside it. Each public method returns early when no
 * user id is available, and failures are logged instead of thrown.
 */
package com.naver.series.analytics.internal.data.repository

import androidx.room.withTransaction
import com.naver.series.analytics.internal.data.model.ClientLog
import com.naver.series.analytics.internal.data.model.ClientLogRequest
import com.naver.series.analytics.internal.data.persistence.ClientLogDao
import com.naver.series.analytics.internal.data.persistence.ClientLogDatabase
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import javax.inject.Inject

@Singleton
class LoggerRepository @Inject constructor(
    private val clientLogDatabase: ClientLogDatabase,
    private val clientLogDao: ClientLogDao,
    private val loggerApiService: LoggerApiService,
    private val loggerInfo: LoggerInfo
) {
    private val mutex = Mutex()

    // Emits only non-empty lists of stored logs.
    val logFlow: Flow<List<ClientLog>> =
        FilteredLogFlow(
            clientLogDao.getAll()
        )

    private suspend fun sendLogs(clientLogs: List<ClientLog>) {
        Timber.v("ClientLogs: size: ${clientLogs.size} contents: $clientLogs")

        val request = ClientLogRequest(clientLogs)
        loggerApiService.sendClientLog(request)
    }

    // Sends and deletes saved logs batch by batch until no (full) batch is left.
    private suspend fun sendSavedLogs(limit: Int, hasExactLimit: Boolean) {
        // Without a user id, nothing is read or sent.
        val userId = loggerInfo.getUserId() ?: return
        runCatching {
            while (true) {
                val logs = clientLogDao.getBy(userId, limit)
                // With hasExactLimit, a partial batch ends the loop unsent; for example, with
                // limit 200 and 150 rows left, nothing is sent. sendPendingLogs passes false, so
                // its last partial batch is still sent.
                if ((hasExactLimit && logs.size < limit) || logs.isEmpty()) {
                    return
                }
                sendLogs(logs)
                // Deletion happens only after a successful send. If sending throws, the batch
                // stays stored and runCatching ends the loop.
                mutex.withLock { clientLogDao.delete(logs) }
            }
        }.onFailure { Timber.e(it) }
    }

    suspend fun enqueueLog(eventId: String, payload: String?) {
        val userId = loggerInfo.getUserId() ?: return
        runCatching {
            mutex.withLock {
                clientLogDatabase.withTransaction {
                    clientLogDao.insert(ClientLog(userId,eventId, payload))
                    clientLogDao.deleteOverLimit()
                }
            }
        }.onFailure { Timber.w(it) }
    }

    suspend fun flushLogs(clientLogs: List<ClientLog>) {
        val userId = loggerInfo.getUserId() ?: return
        runCatching {
            val currentUserLogs = clientLogs.filter { it.userId == userId }
            if (currentUserLogs.isNotEmpty()) {
                sendLogs(currentUserLogs)
            }

            // All given logs are deleted, including logs of other users that were filtered out and
            // never sent.
            mutex.withLock { clientLogDao.delete(clientLogs) }
        }.onFailure { Timber.e(it) }
    }

    suspend fun sendPendingLogs() {
        sendSavedLogs(200, hasExactLimit = false)
    }
}
