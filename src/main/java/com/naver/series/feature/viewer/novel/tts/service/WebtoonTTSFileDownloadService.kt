/*
 * Runs a single webtoon TTS file download as a data-sync foreground service and mirrors its
 * progress in a notification that has a cancel button. A start intent claims the process-wide
 * running flag, goes to the foreground, and then starts two coroutines in the lifecycle scope: one
 * that runs the download use case and one that collects download state into the notification. The
 * download job's finally block cancels the listener and stops the service, and onDestroy clears
 * the flag. A cancel intent, sent from the notification action, cancels both jobs, deletes only
 * the temp file, and stops the service.
 */
package com.naver.series.feature.viewer.novel.tts.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.naver.series.core.notification.NotificationChannelType
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.viewer.usecase.novel.tts.DeleteTTSFileUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.DownloadWebtoonTTSFileUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenWebtoonTTSDownloadStateUseCase
import com.naver.series.feature.viewer.novel.NovelViewerUpdateInfoItemParcelable
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.toWebtoonTtsModelFileUpdateInfoItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class WebtoonTTSFileDownloadService : Hilt_WebtoonTTSFileDownloadService() {

    companion object {
        /**
         * The same id is used by startForeground and by each progress update, so every update
         * replaces the one foreground notification.
         */
        private const val NOTIFICATION_ID = 41100

        private const val ACTION_START = "ACTION_START"
        private const val ACTION_CANCEL = "ACTION_CANCEL"
        private const val EXTRA_REQUEST = "EXTRA_REQUEST"
        private const val EXTRA_IS_UPDATE = "EXTRA_IS_UPDATE"

        // Keeps a second start request from launching another download while one is running.
        private val downloadRunning = AtomicBoolean(false)

        /**
         * Builds the intent that callers pass to start the service; the request parcelable and the
         * update flag are read back in onStartCommand.
         */
        fun createStartIntent(context: Context, request: NovelViewerUpdateInfoItemParcelable, isUpdate: Boolean): Intent =
            Intent(context, WebtoonTTSFileDownloadService::class.java)
                .setAction(ACTION_START)
                .putExtra(EXTRA_REQUEST, request)
                .putExtra(EXTRA_IS_UPDATE, isUpdate)

        fun createCancelIntent(context: Context): Intent =
            Intent(context, WebtoonTTSFileDownloadService::class.java).setAction(ACTION_CANCEL)
    }

    private val notificationManager by lazy {
        getSystemService(NotificationManager::class.java)
    }

    /**
     * Set by startDownload and cancelled by cancelDownload; null when no download coroutine is
     * being tracked.
     */
    private var downloadJob: Job? = null
    /**
     * The state collector; it is cancelled on cancel and when the download job ends, so it never
     * outlives its download.
     */
    private var listenJob: Job? = null
    /**
     * Read from each accepted start intent and passed to the download use case as Params.isUpdate.
     */
    private var isUpdate = false

    @Inject
    lateinit var downloadTTSFileUseCase: DownloadWebtoonTTSFileUseCase

    @Inject
    lateinit var networkStateChecker: NetworkStateChecker

    @Inject
    lateinit var listenWebtoonTTSDownloadStateUseCase: ListenWebtoonTTSDownloadStateUseCase

    @Inject
    lateinit var deleteTTSFileUseCase: DeleteTTSFileUseCase

    override fun onDestroy() {
        // Clearing the flag here lets the next start intent be accepted once this instance is
        // gone.
        downloadRunning.set(false)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        when (intent?.action) {
            ACTION_START -> {
                // Only the caller that flips the flag from false to true goes on; a start that
                // arrives while a download runs is dropped.
                if (!downloadRunning.compareAndSet(false, true)) {
                    return Service.START_NOT_STICKY
                }
                val model = IntentCompat.getParcelableExtra(
                    intent,
                    EXTRA_REQUEST,
                    NovelViewerUpdateInfoItemParcelable::class.java
                )
                isUpdate = intent.getBooleanExtra(EXTRA_IS_UPDATE, false)

                if (model != null) {
                    // The service enters the foreground at 0% before any download work begins, and
                    // the notification declares the data-sync type.
                    ServiceCompat.startForeground(
                        this,
                        NOTIFICATION_ID,
                        buildProgressNotification(0),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                    startDownload(model)
                }
            }

            ACTION_CANCEL -> {
                cancelDownload()
            }
        }

        // The system does not recreate the service with a null intent after its process is killed.
        return Service.START_NOT_STICKY
    }

    private fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null

        listenJob?.cancel()
        listenJob = null

        // The delete is launched with NonCancellable as its context, so it is not a child of
        // lifecycleScope's job and keeps running when stopSelf leads to onDestroy and the scope is
        // cancelled.
        lifecycleScope.launch(NonCancellable) {
            deleteTTSFileUseCase.executeSafely(DeleteTTSFileUseCase.Params(isOnlyDeleteTempFile = true))
        }

        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun createCancelIntent(): PendingIntent {
        val intent = Intent(this, WebtoonTTSFileDownloadService::class.java).apply {
            action = ACTION_CANCEL
        }
        // The request code is always 0 and FLAG_UPDATE_CURRENT is set, so this single immutable
        // PendingIntent is reused on every rebuild of the notification.
        return PendingIntent.getService(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The percentage is clamped before use, so 120 shows as full and -5 as empty. Because
     * setOnlyAlertOnce is set, repeated rebuilds update the bar without alerting again.
     */
    private fun buildProgressNotification(progressPercent: Int): Notification {
        return NotificationCompat.Builder(this, NotificationChannelType.DOWNLOAD.id)
            .setSmallIcon(R.drawable.ic_noti_small)
            .setColor(ContextCompat.getColor(this, R.color.notification_color))
            .setContentTitle(getString(R.string.novel_viewer_webtoon_tts_download_notification_title))
            .setContentText(" ")
            .setContentIntent(createContentIntent())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setAutoCancel(false)
            .setProgress(100, progressPercent.coerceIn(0, 100), false)
            .addAction(
                0,
                getString(R.string.novel_viewer_webtoon_tts_download_notification_cancel),
                createCancelIntent()
            )
            .build()
    }

    private fun showProgressNotification(progressPercent: Int) {
        notificationManager.notify(NOTIFICATION_ID, buildProgressNotification(progressPercent))
    }

    private fun createContentIntent(): PendingIntent {
        // Opens the app's launcher activity and brings an existing task to the front instead of
        // stacking a new copy.
        val launchIntent: Intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        } ?: Intent(this, WebtoonTTSFileDownloadService::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun startDownload(model: NovelViewerUpdateInfoItemParcelable) {
        // The listener is started before the download coroutine so that it can catch the earliest
        // progress states.
        listenDownloadState()

        downloadJob = lifecycleScope.launch {
            try {
                downloadTTSFileUseCase.executeSafely(
                    DownloadWebtoonTTSFileUseCase.Params(
                        downloadInfo = model.toWebtoonTtsModelFileUpdateInfoItem(),
                        isUpdate = isUpdate
                    )
                )
            } catch (_: CancellationException) {
                Timber.w("Download Cancel")
            } catch (e: Throwable) {
                Timber.w("File download failed: $e")
            } finally {
                // This cleanup runs on success, failure and cancellation alike: the progress
                // listener stops, the notification is removed, and the service ends.
                listenJob?.cancel()
                listenJob = null
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
    }

    private fun listenDownloadState() {
        // Any earlier collector is cancelled first, so at most one listener updates the
        // notification.
        listenJob?.cancel()
        listenJob = lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives.
            listenWebtoonTTSDownloadStateUseCase(Unit).collectLatest { state ->
                when (state) {
                    is WebtoonTTSDownloadState.Downloading -> showProgressNotification(state.percentage)

                    // Success and Failed only take the service out of the foreground; stopSelf is
                    // left to the download job's finally block.
                    WebtoonTTSDownloadState.Success -> {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    }

                    is WebtoonTTSDownloadState.Failed -> {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    }

                    else -> Unit
                }
            }
        }
    }
}
