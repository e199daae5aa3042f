/*
 * Batches impression logs in memory, drops duplicates and posts them to the API as JSON. impLog
 * adds unique logs under the mutex and calls send once the pending count reaches
 * LOG_COUNT_PER_REQ. send moves the pending logs into sentLogs before posting, and moves them back
 * if the call throws or the response is unsuccessful. sentLogs keeps delivered logs so that
 * repeats are rejected until clear, which flushes first and then empties both lists.
 */
package com.naver.series.airs.memory

import com.google.gson.GsonBuilder
import com.naver.series.core.json.GsonAnnotationExclusionStrategy
import com.naver.series.data.model.airs.AirsLog
import com.naver.series.data.model.airs.annotation.ExcludeFromImpLog
import com.naver.series.extension.TAG
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

@Singleton
class AirsLogMemoryRepository @Inject constructor(

    private val api: LegacySeriesApiService
) {

    companion object {
        const val LOG_COUNT_PER_REQ = 9
        const val FIELD_IMPRESSION_LOG = "impressionLogs"
    }

    private fun toRequestBody(logSet: List<AirsLog>): RequestBody {
        // Only fields marked with Expose are written, and the ExcludeFromImpLog-based strategy can
        // skip further fields.
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setExclusionStrategies(GsonAnnotationExclusionStrategy(ExcludeFromImpLog::class.java))
            .create()

        // Produces a body of the form {"impressionLogs": [...]}.
        val json = gson.toJson(
            mapOf(
                FIELD_IMPRESSION_LOG to logSet
            )
        )

        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    private val mutex = Mutex()
    private val pendingLogs = mutableListOf<AirsLog>()
    private val sentLogs = mutableListOf<AirsLog>()

    /**
     * Only these four fields decide identity, so logs that differ in any other field still count
     * as duplicates.
     */
    private fun isSameLog(log: AirsLog, other: AirsLog) = log.userId == other.userId &&
            log.eventType == other.eventType &&
            log.itemKey == other.itemKey &&
            log.screenSessionId == other.screenSessionId

    // True when neither the pending nor the already sent logs hold an equivalent entry
    private fun isUniqueLog(airsLog: AirsLog) =
        pendingLogs.firstOrNull { isSameLog(it, airsLog) } == null &&
            sentLogs.firstOrNull { isSameLog(it, airsLog) } == null

    suspend fun clear() {
        // send runs before this lock is taken because send locks the same non-reentrant Mutex, and
        // nesting the calls would suspend forever.
        send()
        mutex.withLock {
            Timber.tag(TAG).v("clear log : ${pendingLogs.size} ${sentLogs.size}")
            pendingLogs.clear()
            sentLogs.clear()
        }
    }

    suspend fun impLog(airsLog: AirsLog) {
        mutex.withLock {
            if (!isUniqueLog(airsLog)) {
                return
            }
            pendingLogs.add(airsLog)
            Timber.tag(TAG).v("insert log ${pendingLogs.size} : $airsLog")
        }
        // The lock has been released at this point, so send can acquire it. For example, the ninth
        // unique pending log triggers a send.
        if (pendingLogs.size < LOG_COUNT_PER_REQ) return
        send()
    }

    suspend fun send() {
        mutex.withLock {
            if (pendingLogs.isEmpty()) {
                return
            }
            val sendLog = pendingLogs.toList()
            pendingLogs.clear()
            // Logs count as sent for the duplicate check while the call is in flight, and they are
            // rolled back if it fails.
            sentLogs.addAll(sendLog)
            val response = try {
                api.postAirsImpLogs(toRequestBody(sendLog))
            } catch (e: Exception) {
                // Requeues the batch for a later send and rethrows, so the caller sees the
                // failure.
                sentLogs.removeAll(sendLog)
                pendingLogs.addAll(sendLog)
                throw e
            }
            // A non-success HTTP status is not thrown. The batch is requeued so that the next send
            // retries it.
            if (response.isSuccessful == false) {
                Timber.tag(TAG).w("send log error ${sendLog.size}")
                sentLogs.removeAll(sendLog)
                pendingLogs.addAll(sendLog)
            }
        }
    }
}
