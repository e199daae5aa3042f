/*
 * Coordinates offline volume downloads for the signed-in user by writing requests, volume metadata
 * and per-volume download rows through the DAOs, and by letting database-driven flows decide what
 * the download service runs next. Login state feeds the user's first-priority request, which feeds
 * that request's first-priority download. Each non-null download starts the service with a
 * ResultReceiver, and each null one triggers cleanup of a request with nothing pending. The public
 * add, retry and resume calls only write rows and session state; the service is started only from
 * the flows, while pause and cancel go to it directly as intents. Download context and errors come
 * back through the receiver into viewerContext and errorEvent.
 */
package com.naver.series.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.j0_2
import api.ApiProvider
import cert.CertUpdateException
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.download.model.DownloadVolume
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.extension.PairZipper
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.showToast
import com.naver.series.extension.subscribeAndForget
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.extension.subscribeWithCallbacks
import com.naver.series.extension.toSingle
import com.naver.series.repository.database.SeriesDatabase
import com.nhn.android.nbooks.R
import com.naver.series.contents.ContentsRepository
import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.dao.DownloadRequestDao
import com.naver.series.download.dao.DownloadSessionDao
import com.naver.series.download.dao.DownloadVolumeDao
import device.DeviceRegisterException
import event.ErrorEvent
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import com.naver.series.domain.model.login.LoginState
import settings.UserStorageSetting
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.DownloadStorage
import t30.v_2
import com.naver.series.domain.member.ListenLoginStateUseCase
import timber.log.Timber

/**
 * The init block starts collecting the login and download flows as soon as an instance exists, so
 * each instance runs its own set of observers.
 */
class DownloadManager(
    private val downloadRequestDao: DownloadRequestDao,
    private val downloadDao: DownloadDao,
    private val downloadVolumeDao: DownloadVolumeDao,
    private val downloadSessionDao: DownloadSessionDao,
    private val contentsRepo: ContentsRepository,
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val context: Context
) {

    /**
     * Current login state, null until the first emission; every read below falls back to an empty
     * user id when the state or its userId is null.
     */
    private val userState: StateFlow<LoginState?>
    private val loginState: Flow<LoginState>
    /**
     * The signed-in user's first-priority request as read from the DAO; createDownloadObservable
     * and the volume observer read its current value synchronously.
     */
    private val firstPriorityRequest: StateFlow<DownloadRequest?>
    /**
     * Not a StateFlow: it is driven only by the collection in init, which re-queries the
     * first-priority download whenever the request changes.
     */
    private val firstPriorityVolume: Flow<Download?>

    /**
     * Receives the download context parcelable the service sends back through the ResultReceiver;
     * isViewerOpenFor reads it.
     */
    private val viewerContext = j0_2<VolumeDownloadContext>()
    val viewerContextLiveData: j0_2<VolumeDownloadContext>
        get() = viewerContext

    /**
     * Receives errors reported by the service other than device-registration and certificate
     * failures.
     */
    private val errorEvent = ErrorEvent()
    val errorEventLiveData: ErrorEvent
        get() = errorEvent

    init {
        // The cast assumes the use case yields a Flow of LoginState; any other type fails here, at
        // construction.
        loginState = listenLoginStateUseCase.execute(Unit) as Flow<LoginState>

        // Maps a request to the flow of its first-priority download; a null request becomes a
        // one-shot flow of null, which the volume observer treats as nothing left to run.
        fun changeDownloadRequest(request: DownloadRequest?): Flow<Download?> = if (request == null) {
            flow {
                emit(null)
            }
        } else {
            Timber.d("AllDownloadRequest changeDownloadRequest ${request.contentsNo}")
            downloadDao.getFirstPriorityDownload(request.id)
        }

        // All flows below are collected in the process-wide lifecycle scope, so they live as long
        // as the app process rather than any screen.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        userState = loginState.stateIn(
            lifecycleOwner.lifecycle.coroutineScope,
            SharingStarted.Companion.c(),
            null
        )

        // transformLatest cancels the previous user's DAO flow on every login change, so a logout
        // or account switch stops emitting the old user's request. A null userId is queried as the
        // empty string.
        firstPriorityRequest = loginState.transformLatest {
            val userId = it.userId ?: ""

            emitAll(
                downloadRequestDao.getFirstPriorityRequest(userId)
            )
        }.stateIn(
            lifecycleOwner.lifecycle.coroutineScope,
            SharingStarted.Companion.c(),
            null
        )

        // Switches to the new request's downloads as soon as firstPriorityRequest changes; as a
        // StateFlow, it does not re-emit a value equal to the previous one.
        firstPriorityVolume = firstPriorityRequest.transformLatest {
            Timber.tag("DOWNLOAD").d("change download request : $it")
            emitAll(changeDownloadRequest(it))
        }

        // Each new first-priority request is checked at once, so a request with no pending
        // downloads is deleted as soon as it becomes first.
        firstPriorityRequest.onEach {
            Timber.tag("DOWNLOAD").d("onChange firstPriorityRequest. $it")
            if (it != null) {
                cleanupOrphanVolumes(it.id).subscribeOnIo().subscribeAndForget()
            }
        }.launchIn(lifecycleOwner.lifecycle.coroutineScope)

        firstPriorityVolume.onEach {
            Timber.tag("DOWNLOAD").d("change download volume : $it")

            // A null volume means the current request has no first-priority download left; cleanup
            // then deletes that request if its pending count is zero. If firstPriorityRequest is
            // also null, cleanup does nothing.
            if (it == null) {
                val firstPriorityDownloadRequest = firstPriorityRequest.value
                cleanupOrphanVolumes(firstPriorityDownloadRequest?.id).subscribeOnIo().subscribeAndForget()
            } else {

                // Handler() binds to the calling thread's looper; this code runs on the lifecycle
                // scope's main dispatcher, so onReceiveResult runs on the main thread.
                val resultReceiver: ResultReceiver =
                    object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            // Every result is passed on, including one without a bundle, so a null
                            // context can replace the previous one.
                            viewerContext.q(resultData?.getParcelable("downloadContext"))

                            // Result code 999 marks an error report; only then is the bundled
                            // throwable looked up and routed to handleError.
                            if (resultCode == 999 && resultData != null) {

                                val throwable = resultData.get("throwable")

                                if (throwable != null) {
                                    handleError(throwable as Throwable)
                                }
                            }
                        }
                    }

                // The request travels as a Parcelable extra, so this cast throws unless
                // DownloadRequest implements Parcelable.
                val intent = Intent(context, DownloadService::class.java).apply {
                    action = "com.naver.series.download.DownloadService.ACTION_START"
                    putExtra("contentsNo", it.contentsNo)
                    putExtra("volumeNo", it.volumeNo)
                    putExtra(
                        "downloadRequest",
                        firstPriorityRequest.value as Parcelable?
                    )
                    putExtra(
                        "receiver",
                        resultReceiver
                    )
                }
                // This is the only place work is started on the service; add, retry and resume
                // calls reach it only through the flows above.
                ContextCompat.startForegroundService(context, intent)
                // After the service is started, the session state for this contents is refreshed
                // on the io scheduler.
                v_2.i {
                    Timber.tag("DOWNLOAD").d("updateSessionState")
                    val userId = userState.value?.userId ?: ""

                    downloadSessionDao.updateSessionState(userId, it.contentsNo)
                    Unit
                }.subscribeOnIo().observeOnMain().subscribeAndForget()
            }
        }.launchIn(lifecycleOwner.lifecycle.coroutineScope)
    }

    // Deletes the request once none of its volumes are pending anymore.
    private fun cleanupOrphanVolumes(requestId: Long?): v_2<Unit> {
        // A null id, as when there is no first-priority request, yields v_2.j(Unit) and touches no
        // rows.
        return if (requestId != null) {
            v_2.j(requestId)
                .k {
                val pending = downloadDao.countPendingDownloads(it)

                Timber.tag("DOWNLOAD").d("pending downloads for request $requestId")

                // If countPendingDownloads returns 0 for this id, the request row is deleted; any
                // other count keeps it.
                if (pending == 0) {
                    Timber.tag("DOWNLOAD").d("not exists download volumes. delete $it")
                    downloadRequestDao.deleteById(it)
                }
            }
        } else {
            v_2.j(Unit)
        }
    }

    /**
     * Device-registration and certificate failures become toasts only; everything else is logged
     * and handed to errorEvent.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is DeviceRegisterException -> {
                context.showToast(R.string.device_register_fail)
            }
            is CertUpdateException -> {
                context.showToast(R.string.cert_update_error_message)
            }
            else -> {
                Timber.tag("DOWNLOAD").d(e)

                errorEvent.q(e)
            }
        }
    }

    /**
     * The current first-priority request is cleaned up first. Then the request, its volume
     * metadata and its download rows are written inside one runInTransaction call, so they are
     * committed together.
     */
    private fun createDownloadObservable(contents: ContentsVO, volumes: Array<VolumeModelVO>, openViewer: Boolean): v_2<Long> {

        val firstPriorityDownloadRequest = firstPriorityRequest.value

        return cleanupOrphanVolumes(firstPriorityDownloadRequest?.id)
            .h {
                v_2.i {
                    SeriesDatabase.getInstance().runInTransaction(Callable {
                        val userId = userState.value?.userId ?: ""

                        // The request records volumes.size as its volume count and the storage
                        // setting at the time of the call.
                        downloadRequestDao.insert(
                            DownloadRequest(
                                0L,
                                userId,
                                UserStorageSetting.get(),
                                openViewer,
                                volumes.size,
                                contents.contentsNo,
                                false
                            )
                        ).also { requestId ->
                            insertVolumeDownloads(contents, volumes)
                            // Uses the id the insert just returned, so every download row written
                            // here points at this new request.
                            saveVolumeDownloads(requestId, contents.contentsNo, volumes)
                        }
                    })
                }.e {

                    // The lambda's argument is used as the request id. The session is recorded
                    // with shouldRun false, then its state is refreshed; the service is not
                    // started here.
                    Timber.d(
                        "AllDownloadRequest insertDownloadRequest ${contents.contentsNo} $it"
                    )

                    val userId = userState.value?.userId ?: ""

                    downloadSessionDao.updateSession(
                        userId,
                        requestId = it,
                        shouldRun = false,
                        contentsNo = contents.contentsNo
                    )

                    val userId2 = userState.value?.userId ?: ""

                    downloadSessionDao.updateSessionState(
                        userId2,
                        contentsNo = contents.contentsNo
                    )
                }
            }.subscribeOnIo()
    }

    /**
     * Builds one DownloadVolume per selected volume, copying display data from the contents and
     * volume models. Missing right dates become 0 and a missing unit name becomes empty.
     */
    private fun insertVolumeDownloads(vo: ContentsVO, vos: Array<VolumeModelVO>) {
        val downloadVolumes = ArrayList<DownloadVolume> (vos.size)

        for (volume in vos) {

            val userId = userState.value?.userId ?: ""
            downloadVolumes.add(
                DownloadVolume(
                    userId = userId,
                    contentsNo = vo.contentsNo,
                    volumeNo = volume.volumeNo,
                    volumeName = volume.displayVolumeName,
                    volumeThumbnailUrl = volume.thumbnailUrl,
                    contentsName = vo.title,
                    contentsThumbnailUrl = vo.thumbnail,
                    serviceType = vo.serviceType,
                    rightEndDate = volume.availableRight?.rightEndDate ?: 0L,
                    rightStartDate = volume.availableRight?.rightStartDate ?: 0L,
                    isBackground = null,
                    useType = volume.availableRight?.useType,
                    unitName = vo.volumeUnitName ?: "",
                    caption = volume.subtitle,
                    limitOffline = volume.availableRight?.limitOffline,
                )
            )
        }

        for (downloadVolume in downloadVolumes) {
            downloadVolumeDao.insert(downloadVolume)
        }
    }

    /**
     * Sent with plain startService and carries only the contents and volume numbers.
     */
    private fun sendPauseIntent(contentsNo: Int, volumeNo: Int) {
        val intent = Intent(context, DownloadService::class.java).apply {
            action = "com.naver.series.download.DownloadService.ACTION_PAUSE"
            putExtra("contentsNo", contentsNo)
            putExtra("volumeNo", volumeNo)
        }
        context.startService(intent)
    }

    /**
     * Creates a new single-volume request with openViewer false and points the existing download
     * row at it. The session is then flagged to run; if no download row exists, only the request
     * and session are written.
     */
    private fun resumeVolumeDownloadWork(contentsNo: Int, volumeNo: Int) {
        val userId = userState.value?.userId ?: ""
        // first() takes the id of the only request inserted.
        val requestId = downloadRequestDao.insertAll(
            arrayOf(
                DownloadRequest(
                    0L,
                    userId,
                    UserStorageSetting.get(),
                    false,
                    1,
                    contentsNo,
                    false
                )
            )
        ).first()

        val userIdVo = userState.value?.userId ?: ""
        downloadDao.getDownload(
            userID = userIdVo,
            contentsNo = contentsNo,
            volumeNo = volumeNo
        )?.let {
            it.setReqId(requestId)
            // Only FAILURE or DOWNLOAD_COMPLETE rows are reset to PENDING and upserted.
            if (it.getStatus() == DownloadStatus.FAILURE || it.getStatus() == DownloadStatus.DOWNLOAD_COMPLETE) {
                it.setStatus(DownloadStatus.PENDING)
                downloadDao.upsert(it)
            }
        }

        val userId2 = userState.value?.userId ?: ""
        downloadSessionDao.updateSession(
            userId2,
            requestId = requestId,
            shouldRun = true,
            contentsNo = contentsNo
        )
    }

    /**
     * Like resume, but for a whole contents: a new single-count request id is passed to
     * updateRequestId with the user and contentsNo. The session is flagged to run and its state
     * refreshed; no download status is changed here.
     */
    private fun retryVolumeDownloadWork(contentsNo: Int) {
        val userId = userState.value?.userId ?: ""
        val requestId = downloadRequestDao.insertAll(
            arrayOf(
                DownloadRequest(
                    0L,
                    userId,
                    UserStorageSetting.get(),
                    false,
                    1,
                    contentsNo,
                    false
                )
            )
        ).first()
        updateDownloadRequestId(requestId, contentsNo)
        val userId2 = userState.value?.userId ?: ""
        downloadSessionDao.updateSession(
            userId2,
            requestId = requestId,
            shouldRun = true,
            contentsNo = contentsNo
        )

        val userId3 = userState.value?.userId ?: ""
        downloadSessionDao.updateSessionState(
            userId3,
            contentsNo = contentsNo
        )
    }

    /**
     * A null contents or volume number leaves that extra out entirely, so the service receives
     * only the user id, or the user id and contents number.
     */
    private fun sendCancelIntent(userId: String, contentsNo: Int?, volumeNo: Int?) {
        val intent = Intent(context, DownloadService::class.java).apply {
            action = "com.naver.series.download.DownloadService.ACTION_CANCEL"
            putExtra("userId", userId)
            contentsNo?.let {
                putExtra("contentsNo", it)
            }
            volumeNo?.let {
                putExtra("volumeNo", it)
            }
        }
        context.startService(intent)
    }

    /**
     * For each selected volume, an existing download row is reused and a missing one is created as
     * PENDING. Example: three new volumes get order 0, 1 and 2, size 0 and totalSize from
     * mobileFileSize.
     */
    private fun saveVolumeDownloads(requestId: Long, contentsNo: Int, vos: Array<VolumeModelVO>) {
        val userId = userState.value?.userId ?: ""

        for ((index, volume) in vos.withIndex()) {
            downloadDao.getDownload(
                userID = userId,
                contentsNo = contentsNo,
                volumeNo = volume.volumeNo
            )?.let {
                it.setReqId(requestId)
                // Rows in FAILURE, DOWNLOAD_COMPLETE, PENDING or COMPLETE are re-queued as PENDING
                // with the current storage; rows in any other status are not written back.
                if (it.getStatus() == DownloadStatus.FAILURE || it.getStatus() == DownloadStatus.DOWNLOAD_COMPLETE || it.getStatus() == DownloadStatus.PENDING || it.getStatus() == DownloadStatus.COMPLETE) {
                    it.setStatus(DownloadStatus.PENDING)
                    it.setStorage(DownloadStorage.getStorage(context))
                    downloadDao.upsert(it)
                }
            } ?: Download(
                userID = userId,
                contentsNo = contentsNo,
                volumeNo = volume.volumeNo,
                volumeName = "",
                size = 0,
                totalSize = volume.mobileFileSize,
                status = DownloadStatus.PENDING,
                drmType = "DALRINEX",
                reqId = requestId,
                order = index,
                storage = DownloadStorage.getStorage(context),
                userStorage = UserStorageSetting.get(),
            ).also {
                // New rows are written through the database singleton's DAO rather than the
                // injected downloadDao.
                SeriesDatabase.getInstance().downloadDao().upsert(it)
            }
        }
    }

    private fun updateDownloadRequestId(requestId: Long, contentsNo: Int) {
        val userId = userState.value?.userId ?: ""
        downloadDao.updateRequestId(userId, requestId, contentsNo)
    }

    /**
     * Sends only a cancel intent carrying the user id, with no contents or volume number; nothing
     * is inserted.
     */
    fun addAllDownloads() {
        val userId = userState.value?.userId ?: ""
        sendCancelIntent(userId, null, null)
    }

    /**
     * Sends a cancel intent scoped by contents number only; nothing is inserted.
     */
    fun addContentsDownloads(contentsNo: Int) {
        val userId = userState.value?.userId ?: ""
        sendCancelIntent(userId, contentsNo, null)
    }

    /**
     * Always returns true, whatever the service does with the intent.
     */
    fun cancelVolumeDownload(contentsNo: Int, volumeNo: Int): Boolean {
        val userId = userState.value?.userId ?: ""
        sendCancelIntent(userId, contentsNo, volumeNo)
        return true
    }

    /**
     * True only while the latest download context belongs to contentsNo, was requested with
     * openViewer and is not complete; false when f() returns null.
     */
    fun isViewerOpenFor(contentsNo: Int) =
        viewerContext.f()?.run {
            this.request.contentsNo == contentsNo && this.request.openViewer && !this.isComplete
        } ?: false

    /**
     * The database work is subscribed on io; errors are only logged, so callers get no feedback.
     */
    fun retryVolumeDownload(contentsNo: Int) {
        v_2.i {
            retryVolumeDownloadWork(contentsNo)
        }.subscribeOnIo().subscribeWithCallbacks(
            {},
            {
                Timber.tag("DOWNLOAD").d(it)
            }
        )
    }

    /**
     * Same scheduling and error handling as retryVolumeDownload.
     */
    fun resumeVolumeDownload(contentsNo: Int, volumeNo: Int) {
        v_2.i {
            resumeVolumeDownloadWork(contentsNo, volumeNo)
        }.subscribeOnIo().subscribeWithCallbacks(
            {},
            {
                Timber.tag("DOWNLOAD").d(it)
            }
        )
    }

    /**
     * Loads the contents model first, because createDownloadObservable needs its number, title and
     * thumbnail; openViewer is always false here.
     */
    fun addVolumeDownloads(contentsNo: Int, volumes: Array<VolumeModelVO>) {
        contentsRepo
            .getContents(contentsNo)
            .subscribeOnIo()
            .h { contents ->
            createDownloadObservable(contents, volumes, false)
        }.subscribeOnIo().observeOnMain()
            .subscribeWithCallbacks(
                {},
                {
                    Timber.tag("DOWNLOAD").d(it)
                }
            )
    }

    /**
     * Fetches the contents from the repository and the single volume from the API, both subscribed
     * on io, and pairs them with PairZipper before queueing.
     */
    fun addSingleDownload(contentsNo: Int, volumeNo: Int, openViewer: Boolean = false, onCompleted: (() -> Unit)? = null) {
        Timber.tag("DOWNLOAD").d("addSingleDownload: $contentsNo / $volumeNo. openViewer : $openViewer")

        v_2.t(
            contentsRepo
                .getContents(contentsNo)
                .subscribeOnIo(),
            ApiProvider.getVolumeApi()
                .getVolume(contentsNo, volumeNo)
                .toSingle()
                .subscribeOnIo(),
            PairZipper()
        ).h { pair ->
            v_2.i {
                // When the viewer is to be opened, a pause intent for this volume is sent before
                // the new request is written.
                if (openViewer) {
                    sendPauseIntent(contentsNo, volumeNo)
                }
                pair
            }.q(
                v30.Timber.d()
            )
        }.h { (contents, volume) ->
            createDownloadObservable(contents, arrayOf(volume), openViewer)
        }.subscribeOnIo().observeOnMain()
            .subscribeWithCallbacks(
                {
                    // onCompleted runs only in the success callback; errors are logged and never
                    // reach it.
                    onCompleted?.invoke()
                },
                {
                    Timber.tag("DOWNLOAD").d(it)
                }
            )
    }

    /**
     * Same flow as addSingleDownload, except the caller supplies the volume model, so only the
     * contents is fetched.
     */
    fun addVolumeDownload(volume: VolumeModelVO, openViewer: Boolean) {
        Timber.tag("DOWNLOAD").d("addSingleDownload: ${volume.contentsNo} / ${volume.volumeNo} openViewer : $openViewer")

        contentsRepo
            .getContents(volume.contentsNo)
            .subscribeOnIo()
            .h {
            v_2.i {
                if (openViewer) {
                    sendPauseIntent(volume.contentsNo, volume.volumeNo)
                }
                it
            }.q(
                v30.Timber.d()
            )
        }.h { contents ->
            createDownloadObservable(contents, arrayOf(volume), openViewer)
        }.subscribeOnIo().observeOnMain()
            .subscribeWithCallbacks(
                {},
                {
                    Timber.tag("DOWNLOAD").d(it)
                }
            )
    }
}
