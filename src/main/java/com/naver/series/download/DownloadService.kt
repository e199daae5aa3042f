/*
 * Runs volume downloads as a foreground service that responds to start, pause and cancel intent
 * actions and reports back through a ResultReceiver passed with the start intent. ACTION_START
 * stores the request and volume and observes the volume's stored state to relay progress.
 * startDownload then loads that state, resolves a storage directory and hands the work to the
 * volume use case inside a cancellable job. Success and each failure branch reset records on the
 * IO dispatcher, and all of them end in finishIncompleteDownloads, which posts session
 * notifications and stops the service once no incomplete requests remain. Progress notifications
 * use contentsNo as their id and final result notifications use its negation.
 */
package com.naver.series.download

import timber.log.Timber

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.ResultReceiver
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.extension.isNoSpaceLeft
import com.naver.series.extension.runSafely
import com.naver.series.common.download.notification.DownloadNotificationFactory
import com.navercorp.nid.login.NidLoginManager
import config.DownloadConfig
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.download.dao.DownloadRequestDao
import com.naver.series.download.dao.DownloadSessionDao
import com.naver.series.core.database.download.DownloadStateDao
import data.DownloadStateTracker
import domain.CancelUseCase
import exception.DownloadException
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import com.naver.series.download.model.DownloadStatus
import storage.DownloadDirectoryProvider
import storage.StorageType
import storage.StorageUnavailableException
import com.naver.series.download.usecase.CancelDownloadUseCase
import com.naver.series.download.usecase.DownloadVolumeUseCase

@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {

    @Inject
    lateinit var downloadStateTracker: DownloadStateTracker

    @Inject
    lateinit var downloadStateDao: DownloadStateDao

    @Inject
    lateinit var downloadConfig: DownloadConfig

    @Inject
    lateinit var cancelUseCase: CancelUseCase

    @Inject
    lateinit var downloadRequestDao: DownloadRequestDao

    @Inject
    lateinit var downloadSessionDao: DownloadSessionDao

    @Inject
    lateinit var volumeUseCase: DownloadVolumeUseCase

    @Inject
    lateinit var cancelDownloadUseCase: CancelDownloadUseCase

    /**
     * The request being served; the exception handler and the pause action read it, and each
     * ACTION_START replaces it.
     */
    private var request: DownloadRequest? = null

    private var resultReceiver: ResultReceiver? = null

    /**
     * Setting a value makes switchMap query the session for the new request's user and contents;
     * with no request held, the query falls back to an empty user id and contents -1.
     */
    private val requestHolder = MutableLiveData<DownloadRequest>()

    private val requestStateLiveData =
        requestHolder.switchMap {
            downloadSessionDao.getSessionLiveData(requestHolder.value?.userId ?: "", requestHolder.value?.contentsNo ?: -1)
        }

    /**
     * Volume of the current request; it stays -1 until ACTION_START supplies one, and the pause
     * and cancel actions compare against it.
     */
    private var volumeNo = -1

    /**
     * The inner download job; cancelling it with DownloadPausedException or with a plain
     * CancellationException decides which cleanup branch runs in startDownload.
     */
    private var job: Job? = null

    private var downloadStateLiveData: LiveData<Download>? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so cleanup coroutines
     * launched after a failure still start; Main is used for LiveData observers and service calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Set after the first HTTP error with code 2002 is sent, so later ones from this service
     * instance are not sent to the receiver again.
     */
    private var storageWarned = false

    /**
     * Handles exceptions that escape coroutines launched with it, such as the missing-state
     * IllegalStateException; it reports them with code 999 and still cleans up so the service can
     * stop.
     */
    private val exceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                Timber.tag("DOWNLOAD").d(exception)
                if (exception is FileNotFoundException) {
                    // A result of 0 equals PackageManager.PERMISSION_GRANTED; the permission and
                    // the storage state are logged only to diagnose a missing directory.
                    val storagePermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                    Timber.tag("DOWNLOAD").e(exception, "download directory not found. storagePermission=$storagePermission, storageState=${Environment.getExternalStorageState()}")
                }
                val bundle =
                    Bundle().apply {
                        putSerializable("throwable", exception)
                    }
                resultReceiver?.send(999, bundle)
                // Cleanup runs in a new coroutine on a separate Main scope: it resets the current
                // request's records, then lets finishIncompleteDownloads stop the service if
                // nothing is left.
                CoroutineScope(Dispatchers.Main).launch {
                    request?.let { resetDownloadRecords(it) }
                    finishIncompleteDownloads()
                }
            }
        }

    /**
     * Shows the progress notification, loads the stored state for the request's contents and
     * volumeNo, and sends an initial progress update. It then runs the download in a child job
     * whose catch blocks choose the cleanup.
     */
    private fun startDownload(request: DownloadRequest) {
        scope.launch(exceptionHandler) {
            Timber.tag("DOWNLOAD").d("start download service command. request=$request")
            showForegroundNotification(request.userId, request.contentsNo)

            val downloadState =
                withContext(Dispatchers.IO) {
                    downloadStateDao.getDownload(request.userId, request.contentsNo, volumeNo)
                }
            Timber.tag("DOWNLOAD").d("downloadState=$downloadState")

            // Without a stored state nothing can be downloaded, so foreground is dropped and the
            // thrown exception goes to exceptionHandler.
            if (downloadState == null) {
                stopForeground(true)
                throw IllegalStateException("downloadState is null")
            }

            sendDownloadProgress(request, downloadState)

            // Kept in job so the pause and cancel actions can cancel only the download while the
            // service scope stays usable.
            job =
                launch {
                    try {
                        val directory =
                            try {
                                DownloadDirectoryProvider.getDirectory(
                                    this@DownloadService,
                                    downloadState.storage,
                                )
                            } catch (e: StorageUnavailableException) {
                                // When the chosen storage is unavailable, the state is switched to
                                // DEVICE in memory, so any later update of this state stores the
                                // storage actually used.
                                downloadState.storage = StorageType.DEVICE
                                DownloadDirectoryProvider.getDirectory(
                                    this@DownloadService,
                                    StorageType.DEVICE,
                                )
                            }
                        volumeUseCase.download(request, downloadState, directory)
                        // On success the session is removed, and the request row too if no state
                        // references it; then code 200 is sent and the service checks whether to
                        // stop.
                        resetDownloadRecords(request)
                        resultReceiver?.send(200, Bundle())
                        finishIncompleteDownloads()
                    } catch (e: CancellationException) {
                        Timber.tag("DOWNLOAD").w(e)
                        // The job is already cancelled here, so cleanup is launched in the service
                        // scope, where it can still suspend.
                        scope.launch(exceptionHandler) {
                            withContext(Dispatchers.IO) {
                                deleteDownloadFiles(downloadState)
                                // A pause keeps the state row as PENDING, with its files removed
                                // and its length reset; any other cancellation deletes the row.
                                if (e is DownloadPausedException) {
                                    downloadState.status = DownloadStatus.PENDING
                                    updateDownloadState(downloadState)
                                } else {
                                    downloadStateDao.delete(downloadState)
                                }
                                resetDownloadRecords(request)
                            }
                            finishIncompleteDownloads()
                        }
                    } catch (e: DownloadException) {
                        Timber.tag("DOWNLOAD").d(e)
                        scope.launch(exceptionHandler) {
                            withContext(Dispatchers.IO) {
                                deleteDownloadFiles(downloadState)
                                // A DownloadException removes every state row of the contents, not
                                // only this volume, and passes the exception on so
                                // finishIncompleteDownloads can choose the notification.
                                downloadStateDao.deleteByContents(request.userId, request.contentsNo)
                                resetDownloadRecords(request)
                            }
                            resultReceiver?.send(
                                999,
                                bundleOf("throwable" to e),
                            )
                            finishIncompleteDownloads(e)
                        }
                    } catch (e: Exception) {
                        Timber.tag("DOWNLOAD").d(e)
                        scope.launch(exceptionHandler) {
                            withContext(Dispatchers.IO) {
                                deleteDownloadFiles(downloadState)
                                // Other failures keep the row, marked FAILURE, instead of deleting
                                // it.
                                downloadState.status = DownloadStatus.FAILURE
                                updateDownloadState(downloadState)
                                resetDownloadRecords(request)
                            }
                            val bundle =
                                Bundle().apply {
                                    putSerializable("throwable", e)
                                }
                            // HTTP errors with code 2002 are sent only while storageWarned is
                            // false; any other exception is always sent with code 999.
                            if (e is HttpException && e.error.code == 2002) {
                                if (!storageWarned) { // 최초 1회만
                                    resultReceiver?.send(999, bundle)
                                    storageWarned = true
                                }
                            } else {
                                resultReceiver?.send(999, bundle)
                            }
                            finishIncompleteDownloads(e)
                        }
                    }
                }
        }
    }

    /**
     * Reads the sessions of the logged-in user, falling back to an empty id, and passes each one
     * with the optional error to notifyDownloadResult; it then stops the service when no
     * incomplete request is counted.
     */
    private suspend fun finishIncompleteDownloads(e: Exception? = null) {
        val userId = NidLoginManager.getEffectiveId() ?: ""

        // If runSafely yields null, no session is notified.
        runSafely { downloadSessionDao.getSessions(userId) }?.forEach { session ->
            notifyDownloadResult(session, e)
        }

        // A null count is treated as 0, which stops the service; for example, 2 incomplete
        // requests keep it running for the next start command.
        val incompleteCount = runSafely { downloadRequestDao.countIncomplete(userId) } ?: 0L
        if (incompleteCount == 0L) {
            Timber.d("stopService(incompleteCount=0)")
            stopSelf()
        }
    }

    /**
     * Runs on IO because the session is read from the DAO; it does nothing when the user has no
     * session for the contents.
     */
    private suspend fun showForegroundNotification(userId: String, contentsNo: Int) {
        withContext(Dispatchers.IO) {
            NotificationManagerCompat.from(applicationContext).apply {
                downloadSessionDao.getSession(userId, contentsNo)?.run {
                    Timber.tag("DOWNLOAD").d("startForeground")
                    // Clears any notification with this id before startForeground reuses it, then
                    // clears the result notification at the negated id; for example, contentsNo 42
                    // shows progress under 42 and clears -42.
                    cancel(this.contentsNo)
                    startForeground(
                        this.contentsNo,
                        DownloadNotificationFactory.createProgressNotification(
                            applicationContext,
                            this.contentsNo,
                            this.total,
                            this.succeed,
                        ),
                    )
                    cancel(this.contentsNo * -1)
                }
            }
        }
    }

    private fun notifyCancelled() {
        // Code 1000 with no bundle signals that a cancel action was handled.
        resultReceiver?.send(1000, null)
    }

    /**
     * Sends code 100 with a VolumeDownloadContext of the request and the current state under
     * downloadContext; it is called once at start and on each state LiveData emission.
     */
    private fun sendDownloadProgress(request: DownloadRequest, downloadState: Download) {
        resultReceiver?.send(
            100,
            Bundle().apply {
                putParcelable(
                    "downloadContext",
                    VolumeDownloadContext(
                        request,
                        downloadState,
                    ),
                )
            },
        )
    }

    /**
     * The request row is deleted only when no download state still uses its id; the session row
     * for the user and contents is always deleted.
     */
    private suspend fun resetDownloadRecords(request: DownloadRequest) {
        withContext(Dispatchers.IO) {
            if (downloadStateDao.countByRequestId(request.id) == 0) {
                downloadRequestDao.delete(request.userId, request.id)
            }
            downloadSessionDao.deleteSession(request.userId, request.contentsNo)
        }
    }

    private fun updateDownloadState(downloadState: Download) {
        downloadStateDao.update(downloadState)
    }

    private fun notifyDownloadResult(session: DownloadSession, e: Exception?) {
        // Sessions already flagged resultNotified are skipped; otherwise the notification is
        // chosen on Main and the flag is written on IO afterwards.
        if (session.resultNotified) return
        scope.launch {
            NotificationManagerCompat.from(applicationContext).apply {
                Timber.tag("DOWNLOAD").d("download session=$session")
                Timber.tag("DOWNLOAD").d("download error=$e")
                // The session is unfinished when succeed plus failure differs from total: total 5,
                // succeed 3 and failure 1 give 4, so only the progress notification is refreshed
                // and the flag stays unset.
                if (session.succeed + session.failure != session.total) {
                    notify(session.contentsNo, DownloadNotificationFactory.createProgressNotification(applicationContext, session.contentsNo, session.total, session.succeed))
                    // still in progress: the session is not marked as notified
                    return@launch
                } else {
                    // An out-of-space error takes precedence over the counts and replaces the
                    // progress notification with a no-space notification at the negated id.
                    if (e?.let { isNoSpaceLeft(it) } == true) {
                        Timber.tag("DOWNLOAD").d("notifyDownloadingNotification error : NoSpaceLeftException. $session")
                        notify(session.contentsNo * -1, DownloadNotificationFactory.createNoSpaceNotification(applicationContext, session.total, session.failure, session.contentsNo))
                        cancel(session.contentsNo)
                    } else {
                        when {
                            // An empty session only clears its progress notification.
                            session.total == 0 -> NotificationManagerCompat.from(this@DownloadService).cancel(session.contentsNo)
                            // No failures counts as success, for example total 5, succeed 5,
                            // failure 0.
                            session.failure <= 0 -> {
                                Timber.tag("DOWNLOAD").d("notifyDownloadingNotification success. $session")
                                notify(session.contentsNo * -1, DownloadNotificationFactory.createSuccessNotification(applicationContext, session.contentsNo, session.succeed))
                                cancel(session.contentsNo)
                            }
                            else -> {
                                Timber.tag("DOWNLOAD").d("notifyDownloadingNotification failure. $session")
                                val volume =
                                    withContext(Dispatchers.IO) {
                                        downloadStateDao.getFailedVolume(session.userId, session.contentsNo, session.startReqId, session.endReqId)
                                    }
                                // The failure notification is shown only when a failed volume is
                                // found for the session's request id range; the progress
                                // notification is cleared either way.
                                if (volume != null) {
                                    notify(
                                        session.contentsNo * -1,
                                        DownloadNotificationFactory.createFailureNotification(
                                            applicationContext,
                                            session.contentsNo,
                                            session.failure,
                                            volume,
                                        ),
                                    )
                                }
                                cancel(session.contentsNo)
                            }
                        }
                    }
                }
            }
            // Reached only for finished sessions, because the in-progress branch returns before
            // this point.
            withContext(Dispatchers.IO) {
                downloadSessionDao.update(session.copy(resultNotified = true))
            }
        }
    }

    /**
     * Removes the volume's files and resets downloadLength; exceptions are logged instead of
     * thrown, so the cleanup steps after it still run.
     */
    private fun deleteDownloadFiles(downloadState: Download) {
        try {
            File(downloadState.path).deleteRecursively()
            downloadState.downloadLength = 0L
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.tag("DOWNLOAD").d("onCreate DownloadService")
        // Each session emission for the current request calls notifyDownloadResult, so
        // notifications follow database changes during the download.
        requestStateLiveData.observe(
            this,
            Observer { state ->
                state?.let {
                    notifyDownloadResult(it, null)
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        Timber.d("onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent does nothing. Every path returns START_NOT_STICKY, so the system does not
        // recreate the service after it is killed.
        if (intent == null) return START_NOT_STICKY

        // Any intent with a contentsNo enters foreground at once, with the start notification
        // under that id, before its action is handled.
        intent.getIntExtra("contentsNo", -1).takeIf { it != -1 }?.run {
            startForeground(
                this,
                DownloadNotificationFactory.createStartNotification(applicationContext),
            )
        }

        when (intent.action) {
            "com.naver.series.download.DownloadService.ACTION_START" -> {
                // Each start replaces the receiver, so results from later stages go to the most
                // recent caller.
                resultReceiver = intent.getParcelableExtra("receiver")
                volumeNo = intent.getIntExtra("volumeNo", -1)
                intent.getParcelableExtra<DownloadRequest>("downloadRequest")?.run {
                    requestHolder.value = this
                    request = this
                    val downloadStateLiveData: LiveData<Download> =
                        downloadStateDao.getDownloadLiveData(this.userId, this.contentsNo, volumeNo)
                    // Relays each stored-state change as a code 100 progress update for this
                    // request.
                    downloadStateLiveData.observe(
                        this@DownloadService,
                        Observer {
                            it?.let {
                                Timber.tag("DOWNLOAD").d("observer - DownloadStateLiveData updated: $it")
                                sendDownloadProgress(this@run, it)
                            }
                        },
                    )
                    this@DownloadService.downloadStateLiveData = downloadStateLiveData
                    startDownload(this)
                }
            }
            "com.naver.series.download.DownloadService.ACTION_PAUSE" -> {
                Timber.tag("DOWNLOAD").d("pause action.")
                scope.launch {
                    // The job is left alone when no request is held; finishIncompleteDownloads
                    // runs either way.
                    request?.run {
                        val contentNo = intent.getIntExtra("contentsNo", -1)
                        val volumeNo = intent.getIntExtra("volumeNo", -1)
                        if (this.contentsNo != contentNo || this@DownloadService.volumeNo != volumeNo) {
                            job?.cancel(DownloadPausedException())
                        }
                    }
                    finishIncompleteDownloads()
                }
            }
            "com.naver.series.download.DownloadService.ACTION_CANCEL" -> {
                Timber.tag("DOWNLOAD").d("cancel action.")
                scope.launch {
                    val userId = intent.getStringExtra("userId") ?: ""
                    // An extra of -1 means it is absent and becomes null.
                    val contentsNo = intent.getIntExtra("contentsNo", -1).takeIf { it != -1 }
                    val volumeNo = intent.getIntExtra("volumeNo", -1).takeIf { it != -1 }
                    // The cancel matches the running download when no contentsNo is given, or when
                    // the contents match and the volume is absent or equal. With contents 7 and
                    // volume 3 running, contentsNo 7 without a volume matches, while volume 4 or
                    // contentsNo 8 does not.
                    val isCurrent =
                        contentsNo?.let {
                            it == requestHolder.value?.contentsNo &&
                                (volumeNo == null || volumeNo == this@DownloadService.volumeNo)
                        } ?: true

                    if (isCurrent) {
                        job?.cancel(CancellationException("ACTION_DOWNLOAD_CANCEL"))
                    }
                    // The use case runs for every cancel action, whether or not the running job
                    // matched.
                    cancelDownloadUseCase.cancel(userId, contentsNo, volumeNo)
                    notifyCancelled()
                    finishIncompleteDownloads()
                }
            }
        }
        return START_NOT_STICKY
    }
}
