/*
 * Buffers impression logs in a local database and posts them in batches, while click logs are
 * posted at once without being stored. enqueueImpLog stores a log and sends a batch once enough
 * unsent impressions exist for that user. cleanLogs sends at most one batch and then deletes sent
 * rows. Both paths share one mutex, and rows are flagged as sent only after a successful response.
 */
package com.naver.series.airs

import com.google.gson.GsonBuilder
import com.naver.series.core.database.airs.AirsLogDao
import com.naver.series.core.json.GsonAnnotationExclusionStrategy
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.data.model.airs.AirsLog.EventType
import com.naver.series.data.model.airs.annotation.ExcludeFromImpLog
import com.naver.series.extension.TAG
import com.naver.series.repository.remote.LegacySeriesApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class AirsLogRepository @Inject constructor(
    private val dao: AirsLogDao,
    private val api: LegacySeriesApiService
) {

    /**
     * Serializes enqueueImpLog and cleanLogs, so two callers cannot read and post the same unsent
     * batch at the same time.
     */
    private val mutex = Mutex()

    private fun buildLogRequestBody(log: AirsLog): RequestBody {
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()

        return gson.toJson(log).toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Wraps the list under one key, giving a body like {"impressionLogs":[...]}. Unlike the click
     * body, it also drops fields marked ExcludeFromImpLog.
     */
    private fun buildImpLogRequestBody(logSet: List<AirsLog>): RequestBody {
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setExclusionStrategies(
                GsonAnnotationExclusionStrategy(ExcludeFromImpLog::class.java)
            )
            .create()

        return gson
            .toJson(mapOf(FIELD_IMPRESSION_LOG to logSet))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    private suspend fun sendImpLog(logSet: List<AirsLog>) {
        Timber.tag(TAG).v("request log")

        val requestBody = buildImpLogRequestBody(logSet)
        val response = api.postAirsImpLogs(requestBody)
        // On an unsuccessful response the rows stay unsent, so the next batch query returns them
        // again. Exceptions from the call reach the caller.
        if (response.isSuccessful) {
            Timber.tag(TAG).v("update sent logs")
            dao.updateLogs(logSet.map {
                // mark as sent
                it.sent = true
                it
            })
        }
    }

    suspend fun cleanLogs(userId: String) {
        mutex.withLock {
            val logSet = dao.getLogsForSending(
                userId,
                EventType.IMPRESSION,
                LOG_COUNT_PER_REQ
            )
            if (logSet.isNotEmpty()) {
                // send to server.
                sendImpLog(logSet)
            }

            // Runs whether or not a batch was sent in this call.
            dao.deleteSendLogs()

            Timber.tag(TAG).v("clean logs")
        }
    }

    suspend fun enqueueImpLog(log: AirsLog) {
        try {
            Timber.tag(TAG).v("insert log : $log")
            mutex.withLock {
                // 로그 db에 삽입.
                dao.insertLog(log)

                // 보낼 로그가 충분히 쌓였는지 확인한다.
                val count =
                    dao.getLogCountForSending(log.userId, EventType.IMPRESSION)

                // With LOG_COUNT_PER_REQ at 10, the ninth unsent impression is only stored. Once
                // the count reaches 10, a batch of up to 10 logs is sent.
                if (count < LOG_COUNT_PER_REQ) {
                    // do nothing
                } else {
                    val logSet = dao.getLogsForSending(
                        log.userId,
                        EventType.IMPRESSION,
                        LOG_COUNT_PER_REQ
                    )
                    if (logSet.isNotEmpty()) {
                        // send to server.
                        sendImpLog(logSet)
                    }
                }
            }


        } catch (e: Exception) {
            // Failures are only logged here, so an inserted log stays in the database for a later
            // batch.
            Timber.tag(TAG).w(e)
        }
    }

    /**
     * Runs on the IO dispatcher and never touches the database, so a failed click log is logged
     * and dropped.
     */
    suspend fun sendClickLog(log: AirsLog) =
        withContext(Dispatchers.IO) {
            try {
                Timber.tag(TAG).v("send click log")
                api.postAirsClickLog(buildLogRequestBody(log))
            } catch (e: IOException) {
                Timber.tag(TAG).w(e)
            } catch (t: Throwable) {
                Timber.tag(TAG).w(t)
            }
        }

    companion object {
        const val FIELD_IMPRESSION_LOG = "impressionLogs"
        const val LOG_COUNT_PER_REQ = 10
    }

}
