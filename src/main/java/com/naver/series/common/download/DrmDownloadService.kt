/*
 * Runs queued DRM volume downloads as a data-sync foreground service, started through the
 * companion's intent builders. Each intent action registers, retries, prioritises or cancels
 * requests through use cases inside lifecycleScope, and then starts downloadNextRequest if no
 * volume is running. downloadNextRequest pulls requests one at a time and runs their volumes in
 * order through launchVolumeDownloadJob. That method records the running job in inProgressJob,
 * waits for it, turns any failure into a DownloadFailureCause and sets lastVolumeInterrupted so
 * the queue loop can stop early. downloadDrmFile streams one file to disk, saves progress, then
 * updates the license; on failure it logs VPN, signal and per-second speed data.
 */
package com.naver.series.common.download

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.ResultReceiver
import android.system.ErrnoException
import android.system.OsConstants
import android.telephony.CellSignalStrengthLte
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.naver.series.common.download.notification.DownloadNotificationFactory
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.exception.NoSpaceLeftException
import com.naver.series.core.exception.SDCardNotFoundException
import com.naver.series.core.notification.NotificationChannelType
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.domain.download.AddDownloadBundleRequestUseCase
import com.naver.series.domain.download.AddDownloadRequestUseCase
import com.naver.series.domain.download.AddTopPriorityRequestUseCase
import com.naver.series.domain.download.CancelDownloadUseCase
import com.naver.series.domain.download.DeleteDownloadStateUseCase
import com.naver.series.domain.download.GetDownloadNotificationStateUseCase
import com.naver.series.domain.download.GetDownloadStoragePreferenceUseCase
import com.naver.series.domain.download.GetNextDownloadRequestUseCase
import com.naver.series.domain.download.LicenseUpdateUseCase
import com.naver.series.domain.download.PauseDownloadStateUseCase
import com.naver.series.domain.download.PopBundleDownloadVolumeUseCase
import com.naver.series.domain.download.PrepareDownloadUseCase
import com.naver.series.domain.download.RetryFailedDownloadSessionUseCase
import com.naver.series.domain.download.RetryFailedDownloadVolumeUseCase
import com.naver.series.domain.download.UpdateDownloadStateUseCase
import com.naver.series.domain.download.UpdateFailureDownloadStateUseCase
import com.naver.series.domain.download.exception.DownloadCancellationException
import com.naver.series.domain.model.device.DeviceRegistrationException
import com.naver.series.domain.model.download.ContentsRightCheckException
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.model.viewer.ViewerSetupException
import com.naver.series.extension.android.getIntExtraOrNull
import com.naver.series.extension.android.getLongExtraOrNull
import com.naver.series.extension.kotlin.isJavaNetException
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.headersContentLength
import timber.log.Timber

@Suppress("LargeClass", "ForbiddenComment")
@AndroidEntryPoint
class DrmDownloadService : Hilt_DrmDownloadService() {
    /**
     * Every public entry point builds an explicit intent for this service with one action and its
     * extras, then hands it to startForegroundServiceSafely, so no caller ever receives an
     * exception from starting the service.
     */
    companion object {
        // Intent action
        private const val ACTION_ADD = "add"
        private const val ACTION_START_IMMEDIATELY = "startImmediately"
        private const val ACTION_CANCEL = "cancel"
        private const val ACTION_ADD_BUNDLE = "addBundle"
        private const val ACTION_RETRY = "retry"
        private const val ACTION_RETRY_SESSION = "retry_session"

        // Intent extra
        private const val EXTRA_CONTENTS_NO = "contentsNo"
        private const val EXTRA_VOLUME_NO = "volumeNo"
        private const val EXTRA_RECEIVER_CANCEL = "receiverCancel"
        private const val EXTRA_BUNDLE_DOWNLOAD = "bundleDownload"
        private const val EXTRA_BUNDLE_ID = "bundleId"
        /**
         * The start and end request ids bound the range of failed requests that
         * ACTION_RETRY_SESSION hands to RetryFailedDownloadSessionUseCase.
         */
        private const val EXTRA_REQ_ID_START = "reqIdStart"
        private const val EXTRA_REQ_ID_END = "reqIdEnd"

        // Result code
        // 100: Cancel 완료
        // 200: AddDownloadBundle 성공
        // 300: AddDownloadBundle 실패
        private const val RESULT_CODE_CANCEL_SUCCESS = 100
        private const val RESULT_CODE_ADD_DOWNLOAD_BUNDLE_SUCCESS = 200
        private const val RESULT_CODE_ADD_DOWNLOAD_BUNDLE_FAIL = 300

        /**
         * The optional receiver gets RESULT_CODE_ADD_DOWNLOAD_BUNDLE_FAIL when contentsNo is
         * missing or the bundle yields a null or empty volume list, and
         * RESULT_CODE_ADD_DOWNLOAD_BUNDLE_SUCCESS once the registration coroutine has run.
         */
        fun startAddBundleDownload(
            context: Context,
            contentsNo: Int,
            bundleId: Long,
            resultReceiver: ResultReceiver? = null,
        ) {
            val intent = Intent(context, DrmDownloadService::class.java).apply {
                action = ACTION_ADD_BUNDLE
                putExtra(EXTRA_CONTENTS_NO, contentsNo)
                putExtra(EXTRA_BUNDLE_ID, bundleId)
                resultReceiver?.let {
                    putExtra(EXTRA_BUNDLE_DOWNLOAD, it)
                }
            }
            startForegroundServiceSafely(context, intent)
        }

        /**
         * Queues one volume behind any existing requests; the service starts it right away only
         * when no volume is in progress.
         */
        fun startAddDownload(context: Context, contentsNo: Int, volumeNo: Int) {
            val intent = Intent(context, DrmDownloadService::class.java).apply {
                action = ACTION_ADD
                putExtra(EXTRA_CONTENTS_NO, contentsNo)
                putExtra(EXTRA_VOLUME_NO, volumeNo)
            }
            startForegroundServiceSafely(context, intent)
        }

        /**
         * Registers the volume as top priority; the service then waits for the running volume to
         * end, runs this one, and resumes the queue.
         */
        fun startImmediateDownload(context: Context, contentsNo: Int, volumeNo: Int) {
            val intent = Intent(context, DrmDownloadService::class.java).apply {
                action = ACTION_START_IMMEDIATELY
                putExtra(EXTRA_CONTENTS_NO, contentsNo)
                putExtra(EXTRA_VOLUME_NO, volumeNo)
            }
            startForegroundServiceSafely(context, intent)
        }

        /**
         * Cancels one volume; onCanceled is passed to the service wrapped in a main-looper
         * ResultReceiver and fires when the service sends RESULT_CODE_CANCEL_SUCCESS.
         */
        fun cancelVolumeDownload(context: Context, contentsNo: Int, volumeNo: Int, onCanceled: (() -> Unit)?) {
            startCancelService(context, contentsNo, volumeNo, onCanceled)
        }

        /**
         * Leaving volumeNo out widens the cancel to every volume of the contents.
         */
        fun cancelContentsDownloads(context: Context, contentsNo: Int, onCanceled: (() -> Unit)? = null) {
            startCancelService(context, contentsNo, null, onCanceled)
        }

        /**
         * With neither extra present, the service treats the cancel as covering every download.
         */
        fun cancelAllDownloads(context: Context, onCanceled: (() -> Unit)? = null) {
            startCancelService(context, null, null, onCanceled)
        }

        fun startRetryVolumeDownload(context: Context, contentsNo: Int, volumeNo: Int) {
            val intent = Intent(context, DrmDownloadService::class.java).apply {
                action = ACTION_RETRY
                putExtra(EXTRA_CONTENTS_NO, contentsNo)
                putExtra(EXTRA_VOLUME_NO, volumeNo)
            }
            startForegroundServiceSafely(context, intent)
        }

        fun startRetrySessionDownload(context: Context, contentsNo: Int, startReqId: Long, endReqId: Long) {
            val intent = Intent(context, DrmDownloadService::class.java).apply {
                action = ACTION_RETRY_SESSION
                putExtra(EXTRA_CONTENTS_NO, contentsNo)
                putExtra(EXTRA_REQ_ID_START, startReqId)
                putExtra(EXTRA_REQ_ID_END, endReqId)
            }
            startForegroundServiceSafely(context, intent)
        }

        /**
         * Each null argument is left out of the intent rather than written, because the service
         * reads a missing extra as "all" for that level.
         */
        private fun startCancelService(
            context: Context,
            contentsNo: Int?,
            volumeNo: Int?,
            onCanceled: (() -> Unit)?,
        ) {
            val intent = Intent(context, DrmDownloadService::class.java).apply {
                action = ACTION_CANCEL
                onCanceled?.let {
                    // The Handler ties the callback to the main looper, so onCanceled runs on the
                    // main thread whatever thread delivers the result.
                    putExtra(EXTRA_RECEIVER_CANCEL, CancellationResultReceiver(Handler(Looper.getMainLooper()), it))
                }
                contentsNo?.let {
                    putExtra(EXTRA_CONTENTS_NO, it)
                }
                volumeNo?.let {
                    putExtra(EXTRA_VOLUME_NO, it)
                }
            }
            startForegroundServiceSafely(context, intent)
        }

        @SuppressWarnings("TooGenericExceptionCaught")
        private fun startForegroundServiceSafely(context: Context, intent: Intent) {
            try {
                ContextCompat.startForegroundService(context, intent)
            } catch (_: IllegalStateException) {
                // 본 액션은 배경에서 실행될 수 없습니다
            } catch (e: Exception) {
                Timber.e(e, "startForegroundService 호출 실패: 서비스 시작에 실패")
            }
        }
    }

    @Inject
    lateinit var addDownloadRequestUseCase: AddDownloadRequestUseCase

    @Inject
    lateinit var addTopPriorityRequestUseCase: AddTopPriorityRequestUseCase

    @Inject
    lateinit var addDownloadBundleRequestUseCase: AddDownloadBundleRequestUseCase

    @Inject
    lateinit var getNextDownloadRequestUseCase: GetNextDownloadRequestUseCase

    @Inject
    lateinit var getDownloadStoragePreferenceUseCase: GetDownloadStoragePreferenceUseCase

    @Inject
    lateinit var prepareDownloadUseCase: PrepareDownloadUseCase

    /**
     * Used for every state write during a transfer: the start, the Content-Length correction, each
     * 10% step, completion, and the zero-length reset after a failure.
     */
    @Inject
    lateinit var updateInProgressDownloadStateUseCase: UpdateDownloadStateUseCase

    @Inject
    lateinit var updateFailureDownloadStateUseCase: UpdateFailureDownloadStateUseCase

    @Inject
    lateinit var licenseUpdateUseCase: LicenseUpdateUseCase

    @Inject
    lateinit var deleteDownloadStateUseCase: DeleteDownloadStateUseCase

    @Inject
    lateinit var cancelDownloadUseCase: CancelDownloadUseCase

    @Inject
    lateinit var retryFailedDownloadSessionUseCase: RetryFailedDownloadSessionUseCase

    @Inject
    lateinit var retryFailedDownloadVolumeUseCase: RetryFailedDownloadVolumeUseCase

    @Inject
    lateinit var pauseDownloadStateUseCase: PauseDownloadStateUseCase

    @Inject
    lateinit var getDownloadNotificationDataUseCase: GetDownloadNotificationStateUseCase

    /**
     * Invoked directly, not through executeSafely, so it runs on the thread of onStartCommand and
     * returns the bundle's volume list or null.
     */
    @Inject
    lateinit var getBundleDownloadVolumeUseCase: PopBundleDownloadVolumeUseCase

    /**
     * Supplies registerTime for new or retried requests and downloadStartTime for preparation.
     */
    @Inject
    lateinit var clock: ServiceClock

    @Inject
    lateinit var httpClient: OkHttpClient

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var notificationFactory: DownloadNotificationFactory

    @Inject
    lateinit var telephonyManager: TelephonyManager

    // 현재 다운로드 진행 중인 작업
    private var inProgressJob: InProgressJob? = null

    // Whether the most recently finished volume job was interrupted or replaced
    private var lastVolumeInterrupted = false

    /**
     * Started Service(startForegroundService)는 배경(background) 실행이 제한됩니다.
     */
    private fun startForegroundNotification(contentsNo: Int) {
        // Detaching first leaves any notification from a previous contentsNo on screen while the
        // foreground notification moves to a new id.
        stopForegroundNotification(removeNotification = false)

        // The placeholder uses contentsNo as its id, the same id notifyDownloadState posts under,
        // so the first state notification replaces it.
        val notification = NotificationCompat.Builder(this, NotificationChannelType.DOWNLOAD.id)
            .setContentTitle(getString(R.string.download_notification_in_progress))
            .setContentText("")
            .setSmallIcon(R.drawable.ic_noti_small)
            .setColor(ContextCompat.getColor(this, R.color.notification_color))
            .setAutoCancel(true)
            .build()

        // If this fails the service stops itself, but the caller in onStartCommand still goes on
        // to launch its coroutine.
        try {
            ServiceCompat.startForeground(
                this,
                contentsNo,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } catch (_: IllegalStateException) {
            // ForegroundServiceStartNotAllowedException (Started Service는 배경(background) 실행 불가)
            stopSelf()
        } catch (e: Exception) {
            Timber.e(e, "startForeground 호출 실패: 서비스 내부에서 foreground 전환 실패")
            stopSelf()
        }
    }

    /**
     * DETACH keeps the notification visible but unbound from the service; REMOVE also dismisses
     * it.
     */
    private fun stopForegroundNotification(removeNotification: Boolean) {
        stopForeground(if (removeNotification) STOP_FOREGROUND_REMOVE else STOP_FOREGROUND_DETACH)
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        if (intent == null) {
            return Service.START_STICKY
        }

        when (intent.action) {
            ACTION_ADD_BUNDLE -> {
                // API 33 and later use the typed getParcelableExtra; older versions read a
                // Parcelable and cast it, so a wrong type becomes null instead of throwing.
                val resultReceiver: ResultReceiver? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_BUNDLE_DOWNLOAD, ResultReceiver::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>(EXTRA_BUNDLE_DOWNLOAD) as? ResultReceiver
                }

                // Without contentsNo the branch returns before any foreground notification is
                // posted.
                val contentsNo = intent.getIntExtraOrNull(EXTRA_CONTENTS_NO) {
                    Timber.e("Invalid contentsNo")

                    resultReceiver?.send(RESULT_CODE_ADD_DOWNLOAD_BUNDLE_FAIL, bundleOf())
                } ?: return Service.START_STICKY
                // Foreground is entered before the bundle lookup so that both failure paths below
                // have a notification to remove.
                startForegroundNotification(contentsNo)
                val bundleId = intent.getLongExtraOrNull(EXTRA_BUNDLE_ID)
                // A null bundleId skips the lookup, and both a null id and a null result take the
                // failure path.
                val volumeList = bundleId?.let {
                    getBundleDownloadVolumeUseCase(PopBundleDownloadVolumeUseCase.Parameters(bundleId))
                } ?: run {
                    Timber.e("VolumeList is null")
                    resultReceiver?.send(RESULT_CODE_ADD_DOWNLOAD_BUNDLE_FAIL, bundleOf())
                    stopForegroundNotification(removeNotification = true)
                    return Service.START_STICKY
                }
                if (volumeList.isEmpty()) {
                    Timber.e("VolumeList is empty")
                    resultReceiver?.send(RESULT_CODE_ADD_DOWNLOAD_BUNDLE_FAIL, bundleOf())
                    stopForegroundNotification(removeNotification = true)
                    return START_STICKY
                }
                startForegroundNotification(contentsNo)
                // The success code is sent even when the bundle registration yields no data; only
                // the notification refresh depends on that data.
                lifecycleScope.launch {
                    val storagePreference = getDownloadStoragePreferenceUseCase.invoke(Unit)
                    addDownloadBundleRequestUseCase.executeSafely(
                        AddDownloadBundleRequestUseCase.Parameters(
                            contentsNo = contentsNo,
                            volumeList = volumeList,
                            registerTime = clock.getCurrentTimeMillis(),
                            preferenceStorage = storagePreference,
                        ),
                    ).dataOrNull()?.let {
                        notifyDownloadState(it.contentsNo)
                    }
                    resultReceiver?.send(RESULT_CODE_ADD_DOWNLOAD_BUNDLE_SUCCESS, bundleOf())
                    // When a volume is already running, its downloadNextRequest loop recurses
                    // after the current request and picks up the new entries, so a second loop is
                    // not started here.
                    if (inProgressJob == null) {
                        downloadNextRequest(this)
                    }
                }
            }
            ACTION_ADD -> {
                val contentsNo = intent.getIntExtraOrNull(EXTRA_CONTENTS_NO) {
                    Timber.e("Invalid contentsNo")
                } ?: return Service.START_STICKY
                val volumeNo = intent.getIntExtraOrNull(EXTRA_VOLUME_NO) { Timber.e("Invalid volumeNo") }
                    ?: return Service.START_STICKY
                startForegroundNotification(contentsNo)

                lifecycleScope.launch {
                    val storagePreference = getDownloadStoragePreferenceUseCase.invoke(Unit)

                    Timber.d(
                        "DRM 다운로드 요청 등록. contentsNo : $contentsNo, volumeNo : $volumeNo, storage : $storagePreference",
                    )
                    // When registration yields no data the notification is skipped, but the queue
                    // is still started.
                    addDownloadRequestUseCase.executeSafely(
                        AddDownloadRequestUseCase.Parameters(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            registerTime = clock.getCurrentTimeMillis(),
                            preferenceStorage = storagePreference,
                        ),
                    ).dataOrNull()?.let {
                        notifyDownloadState(it.contentsNo)
                    }
                    if (inProgressJob == null) {
                        downloadNextRequest(this)
                    }
                }
            }
            ACTION_RETRY -> {
                val contentsNo = intent.getIntExtraOrNull(EXTRA_CONTENTS_NO) {
                    Timber.e("contentsNo is null")
                } ?: return Service.START_STICKY
                val volumeNo = intent.getIntExtraOrNull(EXTRA_VOLUME_NO) { Timber.e("volumeNo is null") }
                    ?: return Service.START_STICKY
                startForegroundNotification(contentsNo)

                lifecycleScope.launch {
                    // Unlike add, retry passes no storage preference; the request is re-registered
                    // with a fresh registerTime.
                    retryFailedDownloadVolumeUseCase.executeSafely(
                        RetryFailedDownloadVolumeUseCase.Parameters(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            registerTime = clock.getCurrentTimeMillis(),
                        ),
                    ).dataOrNull()?.let {
                        notifyDownloadState(it.contentsNo)
                    }
                    if (inProgressJob == null) {
                        downloadNextRequest(this)
                    }
                }
            }
            ACTION_RETRY_SESSION -> {
                val contentsNo = intent.getIntExtraOrNull(EXTRA_CONTENTS_NO) {
                    Timber.e("contentsNo is null")
                } ?: return START_STICKY
                val startReqId = intent.getLongExtraOrNull(EXTRA_REQ_ID_START) {
                    Timber.e("startReqId is null")
                } ?: return START_STICKY
                val endReqId = intent.getLongExtraOrNull(EXTRA_REQ_ID_END) {
                    Timber.e("endReqId is null")
                } ?: return START_STICKY
                startForegroundNotification(contentsNo)

                lifecycleScope.launch {
                    // Retries every failed request whose id lies between startReqId and endReqId
                    // for this contents.
                    retryFailedDownloadSessionUseCase.executeSafely(
                        RetryFailedDownloadSessionUseCase.Parameters(
                            contentsNo = contentsNo,
                            startReqId = startReqId,
                            endReqId = endReqId,
                            registerTime = clock.getCurrentTimeMillis(),
                        ),
                    ).dataOrNull()?.let {
                        notifyDownloadState(it.contentsNo)
                    }
                    if (inProgressJob == null) {
                        downloadNextRequest(this)
                    }
                }
            }
            ACTION_START_IMMEDIATELY -> {
                val contentsNo = intent.getIntExtraOrNull(EXTRA_CONTENTS_NO) {
                    Timber.e("contentsNo is null")
                } ?: return Service.START_STICKY
                val volumeNo = intent.getIntExtraOrNull(EXTRA_VOLUME_NO) {
                    Timber.e("volumeNo is null")
                } ?: return Service.START_STICKY
                startForegroundNotification(contentsNo)

                lifecycleScope.launch {
                    val storagePreference = getDownloadStoragePreferenceUseCase.invoke(Unit)

                    // With no data back the coroutine ends without starting anything, and the
                    // foreground notification stays up.
                    val downloadState = addTopPriorityRequestUseCase.executeSafely(
                        AddTopPriorityRequestUseCase.Parameters(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            registerTime = clock.getCurrentTimeMillis(),
                            preferenceStorage = storagePreference,
                        ),
                    ).dataOrNull() ?: return@launch

                    notifyDownloadState(downloadState.contentsNo)

                    // The first volume state of the returned contents is the one downloaded ahead
                    // of the queue.
                    val newVolumeState = downloadState.downloadVolumeStateList.firstOrNull()
                    // Example: with 10/3 running, a request for 10/3 ends here and 10/4 goes on to
                    // interrupt. If both newVolumeState and inProgressJob are null, null equals
                    // null and the coroutine also ends here.
                    if (newVolumeState?.contentsNo == inProgressJob?.contentsNo &&
                        newVolumeState?.volumeNo == inProgressJob?.volumeNo
                    ) {
                        // 이미 최우선 다운로드 대상으로 다운로드중인 상태
                        return@launch
                    }

                    // The flag does not stop the running transfer. It is read when that volume's
                    // launchVolumeDownloadJob finishes, making lastVolumeInterrupted true so the
                    // old queue loop stops after that volume.
                    inProgressJob = inProgressJob?.copy(
                        hasInterruptRequest = true,
                    )
                    inProgressJob?.job?.join() // 현재 다운로드 작업 중단 기다림
                    // launchVolumeDownloadJob suspends until the priority volume has finished, so
                    // the queue only resumes afterwards.
                    newVolumeState?.let { launchVolumeDownloadJob(this, it) }

                    downloadNextRequest(this)
                }
            }
            ACTION_CANCEL -> {
                val contentsNo = intent.getIntExtraOrNull(EXTRA_CONTENTS_NO)
                val volumeNo = intent.getIntExtraOrNull(EXTRA_VOLUME_NO)
                // Example: running 5/2. A cancel of contents 5 gives true, a cancel of 5/3 gives
                // false, and a cancel with no extras gives true. With nothing running and a
                // contentsNo given, null is compared with the number, so the result is false.
                val isTargetCanceled = contentsNo?.let { targetContentsNo ->
                    volumeNo?.let {
                        // 특정 권에 대한 다운로드 취소
                        inProgressJob?.contentsNo == targetContentsNo && inProgressJob?.volumeNo == volumeNo
                    } ?: run {
                        // 특정 작품에 대한 다운로드 취소
                        inProgressJob?.contentsNo == targetContentsNo
                    }
                } ?: true // 전체에 대한 다운로드 취소

                if (isTargetCanceled) {
                    // cancel() takes effect at the next ensureActive check in the read loop or at
                    // a suspension point. The resulting job.isCancelled is what makes
                    // launchVolumeDownloadJob delete the volume's state.
                    inProgressJob?.job?.cancel() // cooperatively하게 처리
                    // The copy with the flag makes launchVolumeDownloadJob set
                    // lastVolumeInterrupted, so the queue loop breaks instead of starting the next
                    // volume of the same request.
                    inProgressJob = inProgressJob?.copy(
                        hasInterruptRequest = true,
                    ) // cooperatively하지 않게 처리
                }

                lifecycleScope.launch {
                    stopForegroundNotification(removeNotification = false)
                    // This "cancelling" notification uses id -1, kept apart from the per-contents
                    // notifications whose ids are contentsNo values.
                    val notification = NotificationCompat.Builder(this@DrmDownloadService, NotificationChannelType.DOWNLOAD.id)
                        .setContentTitle(getString(R.string.download_notification_cancelling))
                        .setContentText("")
                        .setSmallIcon(R.drawable.ic_noti_small)
                        .setColor(ContextCompat.getColor(this@DrmDownloadService, R.color.notification_color))
                        .setAutoCancel(true)
                        .build()
                    ServiceCompat.startForeground(
                        this@DrmDownloadService,
                        -1,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                    )

                    // The use case returns the contentsNo values it touched, and each one's
                    // notification is refreshed to its new state. With no data, foreground is
                    // removed and the coroutine ends.
                    cancelDownloadUseCase.executeSafely(
                        CancelDownloadUseCase.Parameters(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                        ),
                    ).dataOrNull()?.forEach {
                        // NONE 상태로 Empty notification
                        notifyDownloadState(it)
                    } ?: run {
                        // insert된 상태가 기존에 없는 경우도 스탑포그라운드 처리
                        stopForegroundNotification(removeNotification = true)
                        return@launch
                    }

                    stopForegroundNotification(removeNotification = true)
                }

                // The receiver is read and notified right after the cancel coroutine is launched,
                // so onCanceled can run before the cancel use case has finished.
                val cancelResultReceiver: ResultReceiver? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(EXTRA_RECEIVER_CANCEL, ResultReceiver::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(EXTRA_RECEIVER_CANCEL) as? ResultReceiver
                    }
                cancelResultReceiver?.send(RESULT_CODE_CANCEL_SUCCESS, bundleOf())
            }
        }
        return Service.START_STICKY
    }

    /**
     * The platform calls this when the data-sync foreground time limit is reached. The running
     * volume is cancelled and awaited before the notification is removed and this start id is
     * stopped.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        Timber.tag("DrmDownloadService").w("foreground service timeout. startId=$startId, fgsType=$fgsType")
        lifecycleScope.launch {
            inProgressJob?.job?.cancelAndJoin()
            stopForegroundNotification(removeNotification = true)
            stopSelf(startId)
        }
    }

    /**
     * 다운로드 요청 큐에 있는 다음 요청을 처리합니다.
     */
    private suspend fun downloadNextRequest(coroutineScope: CoroutineScope) {
        val newRequest = getNextDownloadRequestUseCase.executeSafely(Unit).dataOrNull() ?: run {
            stopForegroundNotification(removeNotification = false)
            return
        }
        // The same id means another loop is already working through this request.
        if (newRequest.id == inProgressJob?.requestId) {
            // 현재 진행 중인 작업과 같은 요청이면 처리하지 않음
            stopForegroundNotification(removeNotification = false)
            return
        }

        for (volumeState in newRequest.downloadVolumeStateList) {
            launchVolumeDownloadJob(coroutineScope, volumeState)
            // After an interrupt or cancel this loop starts none of the request's remaining
            // volumes and moves on to the next request.
            if (lastVolumeInterrupted) {
                break
            }
        }
        downloadNextRequest(coroutineScope) // 다음 요청 처리
    }

    /**
     * Returns false when the connectivity service, the active network or its capabilities are
     * unavailable; otherwise it reports whether the active network uses VPN transport.
     */
    private fun isVpnConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val activeNetwork = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Example: level 3 with an LTE cell at -95 gives the level label followed by " | RSRP -95dBm".
     * Before Q, or when the only RSRP is Int.MAX_VALUE, which the platform uses for "unavailable",
     * only the level is written.
     */
    internal fun SignalStrength.describeForMonitoring(): String {
        // getLevel()은 안드로이드에서 제공하는 신호 레벨(0~4)
        val level = level
        var rsrpLte: Int? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rsrpLte = cellSignalStrengths
                .filterIsInstance<CellSignalStrengthLte>()
                .firstOrNull()
                ?.rsrp
                ?.takeIf { it != Int.MAX_VALUE } // 값 없을 수 있음
        }

        return buildString {
            append("신호 레벨: ").append(level)
            rsrpLte?.let {
                append(" | RSRP ").append(it).append("dBm")
            }
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private suspend fun getNetworkStrengthLevel(): String = try {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> getSignalStrengthViaTelephonyCallback()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> getSignalStrengthSync()
            else -> getSignalStrengthViaPhoneStateListener()
        }
    } catch (_: SecurityException) {
        "신호: 권한 없음"
    } catch (e: Exception) {
        Timber.w(e, "getNetworkStrengthLevel failed")
        "신호: 알 수 없음"
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun getSignalStrengthSync(): String = withContext(Dispatchers.IO) {
        telephonyManager.signalStrength?.describeForMonitoring() ?: "신호: 알 수 없음"
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private suspend fun downloadDrmFile(downloadState: DownloadState) {
        withContext(Dispatchers.IO) {
            var currentState = downloadState
            // Preparation supplies the file URL and the contents right used later for the license.
            // With no data it throws the use case's error, or an IllegalStateException when there
            // is none.
            val prepareResult = prepareDownloadUseCase.executeSafely(
                PrepareDownloadUseCase.Parameters(
                    downloadVolumeState = currentState,
                    downloadStartTime = clock.getCurrentTimeMillis(),
                ),
            )
            val drmResult = prepareResult.dataOrNull()
                ?: throw (prepareResult.errorOrNull() ?: IllegalStateException(prepareResult.errorOrNull()))

            // A null storage name or one that matches no enum constant (valueOf throws) falls back
            // to DownloadStorage.default.
            val userPreferredStorage: DownloadStorage = runCatching {
                currentState.storage?.let { DownloadStorage.valueOf(it) } ?: DownloadStorage.default
            }.getOrDefault(DownloadStorage.default)
            // The storage actually used is written into the state, so a fallback from SD card to
            // device is recorded where the file really is.
            val (appliedStorage, downloadFile) =
                resolveDownloadStorage(userPreferredStorage)
            val volumeFile = DownloadPathUtils.getVolumeFile(
                downloadFile,
                drmResult.drmFileUrl,
                currentState.volumeNo,
            )

            // The path and DOWNLOADING status are saved before the request is made, so the state
            // points at the target file from the start.
            currentState = currentState.copy(
                path = volumeFile.absolutePath,
                status = DownloadStatus.DOWNLOADING,
                storage = appliedStorage.name,
            )
            updateInProgressDownloadStateUseCase.executeSafely(currentState)
            Timber.d(
                "DRM 다운로드 시작. contentsNo : ${currentState.contentsNo}, volumeNo : ${currentState.volumeNo}, path : ${currentState.path}, " +
                    "contentLength : ${currentState.contentLength}, storage : ${appliedStorage.name}",
            )

            var downloadedLength = 0L
            val downloadSpeedList = mutableListOf<Long>()
            var response: Response? = null

            try {
                val request = Request.Builder()
                    .url(drmResult.drmFileUrl)
                    .build()
                // execute() blocks, which is acceptable here because this runs on the IO
                // dispatcher.
                response = httpClient.newCall(request).execute()
                val body = checkNotNull(response.body) { "Response doesn't contain a file" }

                // 파일 크기 정상 여부 비교
                val headerContentLength = response.headersContentLength()
                // headersContentLength returns -1 when the header is absent, in which case the
                // stored length is kept. Example: the API says 10,000,000 and the header says
                // 10,240,000; the header value is saved and then used for the space check and for
                // progress.
                if (headerContentLength > -1) {
                    val givenContentLength = currentState.contentLength

                    if (givenContentLength != headerContentLength) {
                        Timber.w(
                            "Content-Length header wrong.(${drmResult.drmFileUrl}) " +
                                "totalLength in api : $givenContentLength, content-length header : ${response.headersContentLength()}",
                        )
                        currentState = currentState.copy(contentLength = headerContentLength)
                        updateInProgressDownloadStateUseCase.executeSafely(currentState)
                    }
                }

                // 다운로드 디렉토리를 기준으로 디스크 가용 용량을 확인
                val availableSize = DownloadStorageUtils.getAvailableBytes(downloadFile.absolutePath)
                // An unknown free-space value counts as 0, so any positive content length fails
                // the check below.
                val availableLength = availableSize ?: 0L

                if (availableLength < currentState.contentLength) {
                    throw NoSpaceLeftException(
                        downloadDirPath = currentState.path,
                        availableBytes = availableSize,
                        contentLength = currentState.contentLength,
                    )
                }

                // use closes both streams on every exit. Bytes are copied through a 4096-byte
                // buffer.
                BufferedInputStream(body.byteStream()).use { inputStream ->
                    FileOutputStream(volumeFile).use { outputStream ->
                        val buffer = ByteArray(4096)
                        var lastMeasuredLength = 0L
                        // Example: 3,145,728 bytes read after one second and 5,242,880 after two
                        // add 3072 and 2048 to the list.
                        val downloadSpeedMeasureJob = launch {
                            // 1초마다 직전 측정 이후 받은 양(kb)을 기록
                            while (isActive) {
                                delay(1000L)
                                val measuredLength = downloadedLength
                                downloadSpeedList.add((measuredLength - lastMeasuredLength) / 1024)
                                lastMeasuredLength = measuredLength
                            }
                        }

                        try {
                            var progress = 0f
                            while (true) {
                                val byteCount = inputStream.read(buffer)
                                if (byteCount == -1) break

                                downloadedLength += byteCount
                                outputStream.write(buffer, 0, byteCount)

                                // Progress is counted in tenths, so state is saved only when a new
                                // 10% step is crossed. Example: 250,000 of 1,000,000 bytes gives
                                // floor(2.5) = 2. With a content length of 0 the ratio is
                                // Infinity, so only the first chunk triggers a save.
                                val newProgress =
                                    floor(((downloadedLength.toFloat() / currentState.contentLength) * 10))
                                if (newProgress > progress) {
                                    progress = newProgress
                                    currentState = currentState.copy(
                                        downloadLength = downloadedLength,
                                        status = DownloadStatus.DOWNLOADING,
                                    )
                                    updateInProgressDownloadStateUseCase.executeSafely(currentState)

                                    Timber.d(
                                        "DRM 다운로드 진행. volumeNo : ${currentState.volumeNo}, progress : ${(progress * 10).toInt()}%, " +
                                            "downloadedBytes : $downloadedLength",
                                    )
                                }

                                // This check is where cancel() on the job takes effect between
                                // chunks, by throwing CancellationException out of the loop.
                                ensureActive()
                            }
                        } finally {
                            // The measuring loop runs while it is active, and withContext waits
                            // for its children, so without this cancel downloadDrmFile would never
                            // return.
                            downloadSpeedMeasureJob.cancel()
                        }
                    }
                }

                // DOWNLOAD_COMPLETE means the bytes are on disk but no license exists yet;
                // COMPLETE is only written after the license update succeeds.
                currentState = currentState.copy(
                    downloadLength = downloadedLength,
                    status = DownloadStatus.DOWNLOAD_COMPLETE,
                )
                updateInProgressDownloadStateUseCase.executeSafely(currentState)
                Timber.d(
                    "DRM 파일 전송 완료. volumeNo : ${currentState.volumeNo}, downloadedBytes : $downloadedLength, path : ${currentState.path}",
                )

                // The license is updated for the file just written, using the purchase sequence
                // from preparation, with forceUpdate set.
                val licenseResult = licenseUpdateUseCase.executeSafely(
                    LicenseUpdateUseCase.Parameters(
                        drmFilePath = volumeFile.absolutePath,
                        purchaseSequence = drmResult.contentsRight.purchaseSequence,
                        forceUpdate = true,
                    ),
                )
                if (licenseResult.dataOrNull() == null) {
                    throw licenseResult.errorOrNull() ?: IllegalStateException(licenseResult.errorOrNull())
                }

                currentState = currentState.copy(status = DownloadStatus.COMPLETE)
                updateInProgressDownloadStateUseCase.executeSafely(currentState)
                Timber.d(
                    "DRM 다운로드·라이선스 발급 완료. contentsNo : ${currentState.contentsNo}, " +
                        "volumeNo : ${currentState.volumeNo}, path : ${currentState.path}",
                )
            } catch (e: Exception) {
                // The partial file is deleted and delete errors are ignored. Only downloadLength
                // is reset to 0; the status keeps the last value written, for example
                // DOWNLOAD_COMPLETE when the license step failed.
                response?.body?.close()
                kotlin.runCatching {
                    if (volumeFile.exists()) volumeFile.delete()
                }

                currentState = currentState.copy(downloadLength = 0L)
                updateInProgressDownloadStateUseCase.executeSafely(currentState)

                // A full disk is rethrown as NoSpaceLeftException with the bytes still needed, and
                // the monitoring log is skipped. Example: 10 MB expected with 4 MB received
                // reports 6 MB.
                if (isNoSpaceLeftError(e)) {
                    throw NoSpaceLeftException(
                        downloadDirPath = downloadFile.path,
                        availableBytes = DownloadStorageUtils.getAvailableBytes(downloadFile.absolutePath),
                        contentLength = currentState.contentLength - downloadedLength,
                        cause = e,
                    )
                }

                // Reading the signal strength can suspend for up to two seconds before the
                // original exception is rethrown.
                Timber.tag("DOWNLOAD_ERROR,CS_MONITORING")
                    .e(
                        buildMonitoringLog(
                            e.message,
                            isVpnConnected(),
                            downloadSpeedList,
                            getNetworkStrengthLevel(),
                        ),
                    )
                throw e
            }
        }
    }

    /**
     * @param userPreferenceStorage - 사용자가 다운로드 설정으로 저장한 저장장소
     * SD카드를 찾을 수 없으면 기기 내부 저장소를 대신 사용합니다.
     */
    @SuppressLint("UseCheckOrError") // DownloadPathUtils.getDownloadDirectory에서 Exception 발생 가능
    private fun resolveDownloadStorage(
        userPreferenceStorage: DownloadStorage,
    ): Pair<DownloadStorage, File> = try {
        // Only SDCardNotFoundException triggers the fallback to device storage. Any other
        // exception, including one from the device lookup itself, propagates to downloadDrmFile.
        userPreferenceStorage to DownloadPathUtils.getDownloadDirectory(this@DrmDownloadService, userPreferenceStorage)
    } catch (_: SDCardNotFoundException) {
        DownloadStorage.DEVICE to DownloadPathUtils.getDownloadDirectory(this@DrmDownloadService, DownloadStorage.DEVICE)
    }

    @Suppress("DEPRECATION")
    private suspend fun getSignalStrengthViaPhoneStateListener(): String =
        // 메인 스레드 보장, 반환값은 문자열
        withContext(Dispatchers.Main.immediate) {
            // The first callback unregisters the listener and resumes with its description. With
            // no callback within two seconds, the timeout label is returned and the cancellation
            // handler unregisters the listener.
            withTimeoutOrNull(2000L) {
                suspendCancellableCoroutine<String> { cont ->
                    val listener = object : PhoneStateListener() {
                        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                            try { telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE) } catch (_: Throwable) {}
                            cont.resume(signalStrength?.describeForMonitoring() ?: "신호: 알 수 없음")
                        }
                    }
                    try {
                        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                        cont.invokeOnCancellation {
                            try { telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE) } catch (_: Throwable) {}
                        }
                    } catch (_: SecurityException) {
                        // A registration failure resumes at once with a label instead of waiting
                        // for the timeout.
                        cont.resume("신호: 권한 없음")
                    } catch (_: Throwable) {
                        cont.resume("신호: 알 수 없음(예외)")
                    }
                }
            } ?: "신호: 알 수 없음(타임아웃)"
        }

    @RequiresApi(Build.VERSION_CODES.S)
    private suspend fun getSignalStrengthViaTelephonyCallback(): String {
        // 메인 스레드 보장
        return withContext(Dispatchers.Main.immediate) {
            // Callbacks run on mainExecutor. The first reading unregisters the callback and
            // resumes; a timeout cancels the coroutine, which unregisters it too.
            withTimeoutOrNull(2_000L) {
                suspendCancellableCoroutine<String> { cont ->
                    val tm = telephonyManager
                    val cb = object : TelephonyCallback(), TelephonyCallback.SignalStrengthsListener {
                        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                            try { tm.unregisterTelephonyCallback(this) } catch (_: Throwable) {}
                            cont.resume(signalStrength.describeForMonitoring())
                        }
                    }
                    // Registration errors are not caught here, so a SecurityException reaches the
                    // catches in getNetworkStrengthLevel.
                    tm.registerTelephonyCallback(mainExecutor, cb)
                    cont.invokeOnCancellation { try { tm.unregisterTelephonyCallback(cb) } catch (_: Throwable) {} }
                }
            } ?: "신호: 알 수 없음(타임아웃)"
        }
    }

    /**
     * 오류 메시지, VPN 사용 여부, 신호 세기, 다운로드 속도를 " | "로 이어 붙인 모니터링용 로그를 만듭니다.
     */
    private fun buildMonitoringLog(
        baseMessage: String?,
        vpnActive: Boolean,
        speedList: List<Long>?,
        networkStrength: String,
    ): String {
        // Example: message "timeout", no VPN, signal text S and speeds [120, 0] join as "timeout |
        // VPN: 미사용 | S | 다운로드 속도 : [120kb, 0kb]". A blank message and a null speed list are left
        // out.
        val parts = mutableListOf<String>()
        baseMessage?.takeIf { it.isNotBlank() }?.let { parts.add(it) }
        parts.add("VPN: " + if (vpnActive) "사용중" else "미사용")
        parts.add(networkStrength)
        speedList?.let { list ->
            parts.add("다운로드 속도 : " + list.map { "${it}kb" })
        }
        return parts.joinToString(" | ")
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun isNoSpaceLeftError(error: Throwable): Boolean {
        // Only the direct cause is checked for ErrnoException with ENOSPC; a disk-full error
        // nested deeper is not recognised.
        return error is NoSpaceLeftException ||
            error.cause is ErrnoException && (error.cause as ErrnoException).errno == OsConstants.ENOSPC
    }

    /**
     * @param state Request가 아닌 해당 request를 통해 인증 후 볼륨 정보가 더해진 상태
     */
    private suspend fun launchVolumeDownloadJob(coroutineScope: CoroutineScope, state: DownloadState) {
        val job = coroutineScope.launch {
            // Exception 발생 시 상태 업데이트 하도록 Try-catch로 예외처리 분기
            try {
                downloadDrmFile(state)
            } catch (e: DownloadCancellationException) {
                // 다운로드 취소
                Timber.d(e, "download volume canceled")
            } catch (e: Exception) {
                // The first match wins: a network exception as the cause is checked before the
                // exception's own type. Only device registration, contents right, viewer setup and
                // safety-measure errors carry a userMessage.
                val (cause, message) = when {
                    e.cause?.isJavaNetException == true -> {
                        DownloadFailureCause.NETWORK_CONNECTION_ERROR to null
                    }
                    e is NoSpaceLeftException -> {
                        DownloadFailureCause.NO_SPACE_LEFT to null
                    }
                    e is DeviceRegistrationException -> {
                        DownloadFailureCause.DEVICE_REGISTRATION_ERROR to e.userMessage
                    }
                    e is ContentsRightCheckException -> {
                        DownloadFailureCause.CONTENTS_RIGHT_ERROR to e.userMessage
                    }
                    e is ViewerSetupException -> {
                        DownloadFailureCause.VIEWER_SETUP_ERROR to e.userMessage
                    }
                    e is CertificationUpdateException -> {
                        DownloadFailureCause.CERT_UPDATE_ERROR to null
                    }
                    e is SafetyMeasureRequiredException -> {
                        DownloadFailureCause.BLOCKED_USER_ERROR to e.userMessage
                    }
                    else -> {
                        DownloadFailureCause.UNDEFINED to null
                    }
                }
                // The failure is recorded against the state as passed in, not the copy that
                // downloadDrmFile updated with path and storage.
                val failureDownloadState = UpdateFailureDownloadStateUseCase.Parameters(
                    downloadState = state,
                    cause = cause,
                    message = message,
                )
                updateFailureDownloadStateUseCase.executeSafely(failureDownloadState)

                Timber.e(e, "Error occurred while downloading file")
            }
        }

        // The job is recorded only after launch, so the CANCEL and START_IMMEDIATELY branches can
        // find it while it runs.
        inProgressJob = InProgressJob(
            requestId = state.reqId,
            contentsNo = state.contentsNo,
            volumeNo = state.volumeNo,
            job = job,
        )

        job.join()

        // 다운로드 취소되었다면 다운로드 상태 관리 대상에서 삭제
        if (job.isCancelled) {
            deleteDownloadStateUseCase.executeSafely(
                DeleteDownloadStateUseCase.Parameters(
                    downloadVolumeState = state,
                ),
            )
        }

        notifyDownloadState(state.contentsNo)
        // The volume counts as interrupted when inProgressJob now holds a different job or carries
        // the interrupt flag set by the CANCEL or START_IMMEDIATELY branches.
        lastVolumeInterrupted = inProgressJob?.job !== job || inProgressJob?.hasInterruptRequest == true
        inProgressJob = null
    }

    /**
     * Posts under contentsNo, the same id used by startForegroundNotification, so it replaces the
     * placeholder. Nothing is posted when the use case yields no data.
     */
    private suspend fun notifyDownloadState(contentsNo: Int) {
        getDownloadNotificationDataUseCase.executeSafely(
            parameters = GetDownloadNotificationStateUseCase.Parameters(
                contentsNo = contentsNo,
            ),
        ).dataOrNull()?.let { state ->
            notificationManager.notify(
                state.contentsNo,
                notificationFactory.buildNotification(
                    context = this@DrmDownloadService,
                    state = state,
                ),
            )
        }
    }

    /**
     * Immutable, so the interrupt flag is set by replacing inProgressJob with a copy. requestId
     * lets downloadNextRequest skip a request already being processed.
     */
    data class InProgressJob(
        val requestId: Long,
        val contentsNo: Int,
        val volumeNo: Int,
        val job: Job,
        val hasInterruptRequest: Boolean = false,
    )
}
