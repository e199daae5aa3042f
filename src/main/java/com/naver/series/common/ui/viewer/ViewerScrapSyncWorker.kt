/*
 * Pulls viewer scrap changes from the server page by page and applies them to local storage in a
 * background WorkManager job. doWork reads the saved page cursor for the logged-in user, hands it
 * to syncScrap for each page, and saves the returned cursor after every page, so a later run
 * continues from the last page that was stored. syncScrap turns each server page into
 * insert/update rows and delete keys and passes them to the use case in a single call.
 */
package com.naver.series.common.ui.viewer

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncPageParams
import com.naver.series.data.viewer.repository.ViewerScrapSyncRepositoryImpl
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapSyncType
import com.naver.series.domain.scrap.SyncViewerScrapUseCase
import com.naver.series.extension.android.observeUniqueWork
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import timber.log.Timber

@HiltWorker
class ViewerScrapSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val syncViewerScrapUseCase: SyncViewerScrapUseCase,
    private val listenLoginStateUseCase: ListenLoginStateUseCase,
    private val repository: ViewerScrapSyncRepositoryImpl,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Fetches one NOVEL page after the given cursor. Null cursor values request the first page.
     */
    private suspend fun syncScrap(userId: String, lastUpdateTime: Long?, lastUpdateSequence: Long?): ViewerScrapSyncPageParams {
        val dto = repository.getViewerScrap(ServiceType.NOVEL, lastUpdateTime, lastUpdateSequence)

        // An empty page always ends the loop, even if the server reports more. It skips the
        // service type check and writes nothing, but still advances the cursor.
        if (dto.syncList.isEmpty()) {
            return ViewerScrapSyncPageParams(
                hasMore = false,
                lastUpdateTime = dto.lastUpdateForNextPage,
                lastUpdateSequence = dto.lastScrapSequence
            )
        }

        // 지원하는 ServiceType(COMIC, NOVEL, EBOOK)만 허용
        val serviceType = when (dto.serviceType) {
            in listOf(ServiceType.COMIC, ServiceType.NOVEL, ServiceType.EBOOK) -> dto.serviceType
            else -> null
        } ?: throw Exception("지원하지 않는 ServiceType 입니다. ${dto.serviceType}")

        // PUT entries become full rows. A null bookmarkType falls back to "TEXT" and a null
        // scrapPercent falls back to 0.
        val putItems = dto.syncList
            .filter { it.syncType == ViewerScrapSyncType.PUT }
            .map {
                ViewerScrap(
                    scrapSequence = it.scrapSequence,
                    userId = userId,
                    contentsNo = it.contentsNo,
                    volumeNo = it.volumeNo,
                    serviceType = serviceType,
                    scrapType = it.scrapType.name,
                    uniqueLocation = ViewerScrap.joinLocation(it.cfi, it.location),
                    location = it.location,
                    cfi = it.cfi,
                    selectedText = it.scrapAdditionalInfo,
                    selectedType = it.bookmarkType ?: "TEXT",
                    memoText = it.memo,
                    registerDate = it.registerDate,
                    scrapDate = it.updateDate,
                    title = it.contentsTitle,
                    authorName = it.displayAuthorName,
                    displayVolumeName = it.displayVolumeName,
                    thumbnailUrl = it.thumbnail,
                    progress = it.scrapPercent ?: 0,
                    tocIndex = it.tableOfContents,
                )
            }

        // DELETE entries only need the key. uniqueLocation is built with the same
        // joinLocation(cfi, location) call as for PUT rows, so deletes match the rows that were
        // stored.
        val deleteItems = dto.syncList
            .filter { it.syncType == ViewerScrapSyncType.DELETE }
            .map {
                ViewerScrap.PrimaryKey(
                    userId = userId,
                    contentsNo = it.contentsNo,
                    volumeNo = it.volumeNo,
                    scrapType = it.scrapType.name,
                    uniqueLocation = ViewerScrap.joinLocation(it.cfi, it.location),
                )
            }

        // The cursor is saved by the caller only after this returns. If this call throws, the page
        // is fetched again on the next run.
        syncViewerScrapUseCase.sync(putItems, deleteItems)

        return ViewerScrapSyncPageParams(
            hasMore = dto.hasMore,
            lastUpdateTime = dto.lastUpdateForNextPage,
            lastUpdateSequence = dto.lastScrapSequence
        )
    }

    /**
     * Any exception, including the unsupported service type error, is logged and ends the work
     * with failure. Cursors already saved for earlier pages are kept.
     */
    override suspend fun doWork(): Result = try {
        val loginState = listenLoginStateUseCase.invoke(Unit).first()
        // A missing login id is replaced with an empty string, which is then used as the user key
        // for both the cursor and the rows.
        val userId = loginState.userId ?: ""
        var lastSyncState = repository.getSyncPageParams(userId)

        Timber.tag(WORK_TAG).d("sync start. ${lastSyncState?.lastUpdateTime} ${lastSyncState?.lastUpdateSequence}")

        // With no saved cursor, the first page is fetched from the start. For example, null/null
        // returns hasMore=true and cursor (T1, S1), which is saved and then passed on by the loop.
        if (lastSyncState == null) {
            lastSyncState = syncScrap(
                userId = userId,
                lastUpdateTime = null,
                lastUpdateSequence = null
            )
            repository.updateSyncState(
                userId = userId,
                time = lastSyncState.lastUpdateTime,
                sequence = lastSyncState.lastUpdateSequence,
            )
        }

        // Without a saved hasMore of true, an existing saved cursor makes no request at all.
        while (lastSyncState?.hasMore == true) {
            lastSyncState = syncScrap(
                userId = userId,
                lastUpdateTime = lastSyncState.lastUpdateTime,
                lastUpdateSequence = lastSyncState.lastUpdateSequence
            )

            repository.updateSyncState(
                userId = userId,
                time = lastSyncState.lastUpdateTime,
                sequence = lastSyncState.lastUpdateSequence,
            )
        }

        // lastSyncState is non-null at this point because every path above assigns it a page
        // result.
        Timber.tag(WORK_TAG).d("sync end. ${lastSyncState.lastUpdateTime} ${lastSyncState.lastUpdateSequence}")

        Result.success()

    } catch (e: Exception) {
        Timber.tag(WORK_TAG).e(e)
        Result.failure()
    }

    companion object {
        private const val WORK_TAG = "ViewerScrapSyncWorker"

        /**
         * KEEP drops this request if work under the same name is already queued or running.
         */
        fun enqueueSync(context: Context) {
            val request = OneTimeWorkRequest.Builder(ViewerScrapSyncWorker::class.java)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_TAG, ExistingWorkPolicy.KEEP, request)
        }

        /**
         * Enqueues the same way as enqueueSync, then hands the unique work name to
         * observeUniqueWork so the observer can follow its state, bound to lifecycleOwner.
         */
        fun enqueueSyncAndObserve(context: Context, lifecycleOwner: LifecycleOwner, observer: Observer<WorkInfo>) {
            val request = OneTimeWorkRequest.Builder(ViewerScrapSyncWorker::class.java)
                .build()

            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniqueWork(WORK_TAG, ExistingWorkPolicy.KEEP, request)
            workManager.observeUniqueWork(lifecycleOwner, WORK_TAG, observer)
        }
    }
}
