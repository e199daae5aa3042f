/*
 * Pulls scrap changes from the server one page at a time and stores a sync cursor (last update and
 * last scrap sequence) per login id after each page, so a failed run can resume from the last
 * applied page. Each page's PUT and DELETE entries become entities that are handed together to the
 * use case. The companion enqueues the worker as unique work named by TAG, and one variant also
 * observes that work.
 */
package com.naver.series.common

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.o0_2
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.naver.series.domain.model.ServiceType
import com.naver.series.extension.observeWork
import com.navercorp.nid.login.NidLoginManager
import com.naver.series.data.model.database.scrap.ViewerScrapEntity
import logging.Logger
import repository.ViewerScrapRepository
import result.ViewerScrapSyncResult
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapSyncType
import com.naver.series.domain.scrap.SyncViewerScrapUseCase

/**
 * 서버 → 로컬 스크랩 동기화 Worker
 *
 * 서버 변경사항을 로컬에 반영만 하고, 로컬 변경사항을 서버에 업로드하지 않음.
 */
class ViewerScrapSyncWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val syncViewerScrapUseCase: SyncViewerScrapUseCase,
    private val repository: ViewerScrapRepository,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Any exception in any page ends the run with failure. Cursors saved for earlier pages stay,
     * so the next run starts after them.
     */
    override suspend fun doWork(): Result {
        return try {
            val effectiveId = NidLoginManager.getEffectiveId() ?: ""
            // The cursor is read and saved under the same id, so each account keeps its own
            // position.
            var state = repository.getSyncState(effectiveId)
            Logger.AppLogRoot.tag(TAG).debug("sync start. ${state?.lastUpdate} ${state?.lastSequence}")
            // 저장된 동기화 상태가 없으면 처음부터 동기화
            if (state == null) {
                // A missing cursor means a full sync: null bounds ask for the first page. Its
                // cursor is saved before the loop so a failure on page two does not repeat page
                // one.
                state = syncScraps(effectiveId, null, null)
                repository.saveSyncState(effectiveId, state.lastUpdate, state.lastSequence)
            }
            // Example: page 1 returns hasMore=true, so the loop fetches from that page's cursor.
            // If page 2 returns hasMore=false, the loop ends after saving page 2's cursor.
            while (state.hasMore) {
                state = syncScraps(effectiveId, state.lastUpdate, state.lastSequence)
                repository.saveSyncState(effectiveId, state.lastUpdate, state.lastSequence)
            }
            Logger.AppLogRoot.tag(TAG).debug("sync end. ${state.lastUpdate} ${state.lastSequence}")
            Result.success()
        } catch (e: Exception) {
            Logger.AppLogRoot.tag(TAG).e(e)
            Result.failure()
        }
    }

    private suspend fun syncScraps(
        userId: String,
        lastUpdate: Long?,
        lastScrapSequence: Long?,
    ): ViewerScrapSyncResult {
        val response = repository.fetchSyncResponse(ServiceType.NOVEL, lastUpdate, lastScrapSequence)
        // An empty page returns hasMore=false whatever the server says, which stops the loop. The
        // cursor is still taken from the response.
        if (response.syncList.isEmpty()) {
            return ViewerScrapSyncResult(
                hasMore = false,
                lastUpdate = response.lastUpdateForNextPage,
                lastSequence = response.lastScrapSequence,
            )
        }

        // The type is checked only when the page has entries. Any type other than these three
        // throws, so doWork returns failure.
        val serviceType = if (response.serviceType in arrayOf(ServiceType.COMIC, ServiceType.NOVEL, ServiceType.EBOOK)) {
            response.serviceType
        } else throw Exception("지원하지 않는 ServiceType 입니다. ${response.serviceType}")

        // Missing bookmark types default to "TEXT" and a missing percent defaults to 0. The key is
        // built from cfi and location.
        val syncedScraps = response.syncList
            .filter { it.syncType == ViewerScrapSyncType.PUT }
            .map { syncModel ->
                ViewerScrapEntity(
                    scrapSequence = syncModel.scrapSequence,
                    userId = userId,
                    contentsNo = syncModel.contentsNo,
                    volumeNo = syncModel.volumeNo,
                    serviceType = serviceType,
                    scrapType = syncModel.scrapType.name,
                    scrapKey = ViewerScrapEntity.buildKey(syncModel.cfi, syncModel.location),
                    location = syncModel.location,
                    cfi = syncModel.cfi,
                    scrapSentence = syncModel.scrapAdditionalInfo,
                    bookmarkAnchorType = syncModel.bookmarkType?.name ?: "TEXT",
                    memo = syncModel.memo,
                    registerDate = syncModel.registerDate,
                    updateDate = syncModel.updateDate,
                    contentsTitle = syncModel.contentsTitle,
                    authorName = syncModel.displayAuthorName,
                    volumeTitle = syncModel.displayVolumeName,
                    thumbnailUrl = syncModel.thumbnail,
                    scrapPercent = syncModel.scrapPercent ?: 0,
                    tableOfContents = syncModel.tableOfContents,
                )
            }

        // Deletes build their key with the same buildKey inputs as PUT entries, so a delete can
        // match a stored scrap. Any other sync type is dropped.
        val deletedScraps = response.syncList
            .filter { it.syncType == ViewerScrapSyncType.DELETE }
            .map { syncModel ->
                ViewerScrapEntity.ViewerScrapDeleteEntity(
                    userId = userId,
                    contentsNo = syncModel.contentsNo,
                    volumeNo = syncModel.volumeNo,
                    scrapType = syncModel.scrapType.name,
                    scrapKey = ViewerScrapEntity.buildKey(syncModel.cfi, syncModel.location),
                )
            }

        // Upserts and deletions from one page are applied in a single call before the cursor for
        // that page is returned.
        syncViewerScrapUseCase.applySync(syncedScraps, deletedScraps)

        return ViewerScrapSyncResult(
            hasMore = response.hasMore,
            lastUpdate = response.lastUpdateForNextPage,
            lastSequence = response.lastScrapSequence,
        )
    }

    companion object {
        private const val TAG = "ViewerScrapSyncWorker"

        /**
         * KEEP makes this call do nothing while work named TAG is still enqueued or running.
         */
        fun enqueueSync(context: Context) {
            val request = OneTimeWorkRequest.Builder(ViewerScrapSyncWorker::class.java).build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.KEEP,
                request,
            )
        }

        fun observeSync(context: Context, lifecycleOwner: LifecycleOwner, observer: o0_2) {
            val request = OneTimeWorkRequest.Builder(ViewerScrapSyncWorker::class.java).build()
            val manager = WorkManager.getInstance(context)
            manager.enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.KEEP,
                request,
            )
            // Observation uses the unique name, so it follows whichever run KEEP left in place,
            // not necessarily the request built here.
            manager.observeWork(lifecycleOwner, TAG, observer)
        }
    }
}
