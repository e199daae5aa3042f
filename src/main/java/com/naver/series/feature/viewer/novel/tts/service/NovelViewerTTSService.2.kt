/*
 * Reads a novel aloud from a foreground media-browser service. On startup it builds a TTS player
 * from the stored setting, passes control events from a shared use-case stream to that player, and
 * mirrors the shared TTS state into a media session and an ongoing notification. Media buttons,
 * notification actions and audio-focus changes never call the player directly; they go through
 * controlNovelViewerTTSUseCase. A looping MediaPlayer built from R.raw.silent runs while speech
 * plays, and a one-second ticker stops playback once the stored stop time has passed. All work
 * runs in a main-thread scope that is dropped on RELEASE or destroy, and a process-wide flag keeps
 * startService from launching a second instance.
 */
package com.naver.series.feature.viewer.novel.tts.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import binding.TTSServiceBinder
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import controller.TTSController
import controller.TTSPlayState
import dagger.hilt.android.AndroidEntryPoint
import engine.SystemTTSEngine
import engine.TTSEngineConfig
import exception.IgnorableTTSException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import logger.Logger
import model.NovelViewerTTSControl
import model.NovelViewerTTSState
import player.TTSPlayer
import resource.R
import sound.TTSToneGenerator
import usecase.ControlNovelViewerTTSUseCase
import usecase.ListenNovelViewerTTSControlEventUseCase
import usecase.ListenNovelViewerTTSStateUseCase
import usecase.UpdateNovelTTSStateUseCase
import usecase.UpdateViewerSpeechHistoryUseCase

/**
 * Hilt injects the lateinit fields during super.onCreate(), so none of them may be read before
 * that call.
 */
@AndroidEntryPoint
class NovelViewerTTSService : Hilt_NovelViewerTTSService() {
    /**
     * Gives bound clients access to the player through setPlayerProvider once the engine exists,
     * and is cleared in onDestroy.
     */
    @Inject
    lateinit var binder: TTSServiceBinder

    @Inject
    lateinit var listenNovelViewerTTSStateUseCase: ListenNovelViewerTTSStateUseCase

    @Inject
    lateinit var listenNovelViewerTTSControlEventUseCase: ListenNovelViewerTTSControlEventUseCase

    @Inject
    lateinit var controlNovelViewerTTSUseCase: ControlNovelViewerTTSUseCase

    @Inject
    lateinit var updateNovelTTSStateUseCase: UpdateNovelTTSStateUseCase

    @Inject
    lateinit var updateViewerSpeechHistoryUseCase: UpdateViewerSpeechHistoryUseCase

    @Inject
    lateinit var toneGenerator: TTSToneGenerator

    /**
     * Used only to build the intent that the notification opens.
     */
    @Inject
    lateinit var navigator: Navigator

    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Null before onCreate and after cancelScope. Every scope?.launch in this class does nothing
     * while it is null, so work requested after RELEASE or destroy is dropped.
     */
    private var scope: CoroutineScope? = null
    /**
     * Set later, from a coroutine in startPlaybackLoop, so commands that arrive before then fall
     * through the safe calls as no-ops.
     */
    private var ttsEngine: TTSPlayer? = null
    internal var mediaSession: MediaSessionCompat? = null
    /**
     * Deadline for stopping playback. It is overwritten by SetStopTime commands and by every
     * handled state, and null means no deadline.
     */
    private var stopTime: Instant? = null
    /**
     * Set only when focus is lost while the engine reports Playing, so a user-paused session is
     * not restarted by a later focus gain.
     */
    private var resumeOnFocusGain = false
    /**
     * Built once on API 26+ and kept, so the same request object can be passed to
     * abandonAudioFocusRequest in onDestroy.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var mediaPlayer: MediaPlayer? = null
    private var currentImageUrl: String? = null
    private var coverBitmap: Bitmap? = null

    /**
     * Any change other than AUDIOFOCUS_GAIN (permanent loss, transient loss or duck) pauses
     * playback. For example, a call arriving during playback sets the flag, and the gain that
     * follows the call sends Resume once.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (resumeOnFocusGain) {
                scope?.launch {
                    controlNovelViewerTTSUseCase(NovelViewerTTSControl.Resume)
                }
            }
            // Cleared on every gain, so only the first gain after a loss can trigger a resume.
            resumeOnFocusGain = false
        } else {
            // resume on the next focus gain only if speech was playing when focus was lost
            if (ttsEngine?.playState is TTSPlayState.Playing) {
                resumeOnFocusGain = true
            }
            // Pause is sent even when nothing was playing; the flag above decides whether a later
            // gain resumes.
            scope?.launch {
                controlNovelViewerTTSUseCase(NovelViewerTTSControl.Pause)
            }
        }
    }

    private val mutex = Mutex()

    /**
     * Every caller gets the same root, and the browse tree under it is always empty.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot {
        return MediaBrowserServiceCompat.BrowserRoot(ROOT_ID, null)
    }

    /**
     * The result is sent synchronously, so detach() is never needed.
     */
    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        result.sendResult(mutableListOf())
    }

    /**
     * The order matters. The scope must exist before the steps that launch into it, and the
     * session token must exist before MediaStyle reads it. The channel must exist before
     * startForeground is called with a null state. The coroutines launched here run only after
     * onCreate returns, because Dispatchers.Main posts them.
     */
    override fun onCreate() {
        super.onCreate()
        createScope()
        createMediaSession()
        createNotificationChannel()
        // This call reaches startForeground synchronously, which a service started through
        // startForegroundService must do promptly.
        showNotification(null)
        observeStates()
        startPlaybackLoop()
        createSilentPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Foreground audio focus is abandoned here: below API 26 through the listener, from 26 on
        // through the request built in requestAudioFocus.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocus(focusChangeListener)
        } else {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        }
        // Cancelling before the releases below means coroutines still queued on the main thread
        // never run against a released session or engine.
        cancelScope()
        releaseMediaSession()
        releaseTtsEngine()
        releasePlayer()
        binder.clear()
        // Resetting the flag lets the next startService call launch a fresh instance.
        isRunning.set(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Media-button intents built by MediaButtonReceiver arrive here and are dispatched to the
        // session callback set in createMediaSession.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        // A start that did not go through startService leaves the flag false, so the instance
        // stops itself.
        if (isRunning.get() == false) {
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * Setting the field to null turns later scope?.launch calls into no-ops, and a second call
     * finds null and does nothing.
     */
    private fun cancelScope() {
        scope?.coroutineContext?.cancelChildren()
        scope?.cancel()
        scope = null
    }

    /**
     * Polled once a second by the ticker. With a stop time ten minutes ahead, about 600 ticks pass
     * quietly and the first tick after the deadline sends Stop. The field is not cleared here; it
     * changes only when a state or a SetStopTime command overwrites it.
     */
    private suspend fun stopIfExpired() {
        val time = stopTime
        if (time != null && Instant.now()
                .isAfter(time)
        ) {
            controlNovelViewerTTSUseCase(NovelViewerTTSControl.Stop)
        }
    }

    /**
     * The fixed request code combined with FLAG_UPDATE_CURRENT makes each call replace the extras
     * of one shared PendingIntent, so tapping the notification opens the latest contents and
     * volume. FLAG_IMMUTABLE is required on API 31 and above.
     */
    private fun createContentIntent(contentsId: Int?, volumeId: Int?): PendingIntent {
        val intent = navigator.createIntent(this, NavigationTargets.Target.NOVEL_VIEWER).apply {
            putExtra("contentsNo", contentsId)
            putExtra("volumeNo", volumeId)
            putExtra("REQUIRED_RIGHT_UPDATE", true)
        }

        return PendingIntent.getActivity(
            this,
            NOVEL_TTS_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private suspend fun loadCoverImage(url: String): Bitmap? = withContext(Dispatchers.IO) {
        mutex.lock()
        if (url != currentImageUrl || coverBitmap == null) {
            coverBitmap = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.apply {
                    doInput = true
                    connect()
                }

                BitmapFactory.decodeStream(connection.inputStream)
            } catch (e: IOException) {
                e.printStackTrace().let { null }
            }
        }
        currentImageUrl = url
        mutex.unlock()
        coverBitmap
    }

    /**
     * Every collector is launched in scope, so cancelScope stops all of them together.
     */
    private fun observeStates() {
        scope?.run {
            // Null statuses are filtered out, so handleState always sees a status.
            listenNovelViewerTTSStateUseCase(Unit)
                .filter { it.status != null }
                .onEach(::handleState)
                .launchIn(this)
            listenNovelViewerTTSStateUseCase(Unit)
                .map { it.status }
                .distinctUntilChanged { old, new -> old == new }
                .onEach { }
                .launchIn(this)
            // Control events from the shared stream reach the player only through handleCommand.
            listenNovelViewerTTSControlEventUseCase(Unit)
                .onEach(::handleCommand)
                .launchIn(this)
            // Emits every 1000 ms, with the first tick after one second.
            ticker((1 * 1000).toLong()).consumeAsFlow()
                .onEach { stopIfExpired() }
                .launchIn(this)
        }
    }

    /**
     * Called from the controller listener. Each Playing report requests focus and starts the
     * looping player. Every other play state pauses the looping player.
     */
    private fun handlePlayState(state: TTSPlayState): Job? {
        return scope?.launch {
            if (state is TTSPlayState.Playing) {
                requestAudioFocus()
                mediaPlayer?.start()
            } else {
                mediaPlayer?.pause()
            }
        }
    }

    private fun createScope() {
        // SupervisorJob lets one failing collector or launch fail without cancelling its siblings.
        // Main keeps session, notification and engine calls on the main thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    private fun createMediaSession() {
        mediaSession = MediaSessionCompat(baseContext, TTS_TAG).apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            // Advertises STATE_PLAYING with all five transport actions before any TTS state
            // arrives; updateMediaSession replaces this state later.
            setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                    .setState(PlaybackStateCompat.STATE_PLAYING, 0, 0.01f)
                    .build()
            )
            // Each callback only sends the matching control through the use case, and the player
            // reacts when the command comes back through handleCommand.
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPause() {
                    super.onPause()
                    scope?.launch {
                        controlNovelViewerTTSUseCase(NovelViewerTTSControl.Pause)
                    }
                }

                override fun onPlay() {
                    super.onPlay()
                    scope?.launch {
                        controlNovelViewerTTSUseCase(NovelViewerTTSControl.Resume)
                    }
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    scope?.launch {
                        controlNovelViewerTTSUseCase(NovelViewerTTSControl.Next)
                    }
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    scope?.launch {
                        controlNovelViewerTTSUseCase(NovelViewerTTSControl.Previous)
                    }
                }

                override fun onStop() {
                    super.onStop()
                    scope?.launch {
                        controlNovelViewerTTSUseCase(NovelViewerTTSControl.Stop)
                    }
                }

            })
        }
        // MediaBrowserServiceCompat lets sessionToken be set only once, and browser clients can
        // connect only after it is set.
        sessionToken = mediaSession?.sessionToken
        mediaSession?.isActive = true
    }


    /**
     * With a null state the title and text are empty and the middle action is play. When status is
     * PLAYING the middle action shows the pause icon and sends ACTION_PAUSE. Any other status,
     * LOADING for example, shows play and sends ACTION_PLAY.
     */
    private fun showNotification(state: NovelViewerTTSState?) {
        val contentIntent = createContentIntent(state?.contentsNo, state?.volumeNo)

        var builder = NotificationCompat.Builder(applicationContext, NOVEL_TTS_NOTIFICATION_CHANNEL)
            .setContentIntent(contentIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setSmallIcon(R.drawable.ic_series_original)

        // The compact-view indexes 0, 1 and 2 refer to the first three addAction calls below, so
        // stop, at index 3, shows only in the expanded view.
        builder = builder.setStyle(
            MediaStyle()
                .setMediaSession(mediaSession?.sessionToken)
                .setShowActionsInCompactView(0, 1, 2) // "previous", "play", "next"
                .setShowCancelButton(true)
                .setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        baseContext,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
        ).setContentTitle(state?.title)
            .setContentText(state?.subtitle)
            .setColor(ContextCompat.getColor(applicationContext, R.color.primary_light))
            .addAction(
                NotificationCompat.Action(
                    R.drawable.ic_viewer_before_light_20,
                    "previous",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        baseContext,
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    )
                )
            ).addAction(
                NotificationCompat.Action(
                    if (state?.status == NovelViewerTTSState.Status.PLAYING) {
                        R.drawable.ic_viewer_pause_light_24
                    } else {
                        R.drawable.ic_viewer_play_light_24
                    },
                    "play",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        baseContext,
                        when (state?.status) {
                            NovelViewerTTSState.Status.PLAYING -> PlaybackStateCompat.ACTION_PAUSE
                            else -> PlaybackStateCompat.ACTION_PLAY
                        }
                    )
                )
            ).addAction(
                NotificationCompat.Action(
                    R.drawable.ic_viewer_after_light_20,
                    "next",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        baseContext,
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    )
                )
            ).addAction(
                NotificationCompat.Action(
                    R.drawable.ic_viewer_close_light_24,
                    "stop",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        baseContext,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
            ).setPriority(NotificationCompat.PRIORITY_MAX).setOngoing(true)

        // Calling startForeground again with the same id replaces the shown notification. Calls
        // that carry a state are posted to the main scope, while the initial null-state call runs
        // immediately.
        if (state != null) {
            scope?.launch {
                startForeground(NOVEL_TTS_NOTIFICATION_ID, builder.build())
            }
        } else {
            startForeground(NOVEL_TTS_NOTIFICATION_ID, builder.build())
        }
    }

    private fun releaseMediaSession() {
        mediaSession?.release()
        mediaSession?.isActive = false
        mediaSession = null
    }

    /**
     * IMPORTANCE_LOW keeps the frequent notification updates silent. Below API 26 no channel is
     * needed.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    NOVEL_TTS_NOTIFICATION_CHANNEL,
                    NOVEL_TTS_NOTIFICATION_CHANNEL,
                    NotificationManager.IMPORTANCE_LOW
                )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            baseContext.getSystemService(NotificationManager::class.java).createNotificationChannel(
                notificationChannel
            )
        }
    }

    private fun createSilentPlayer() {
        // Looping means the player never reaches completion, so handlePlayState can start and
        // pause it any number of times.
        mediaPlayer = MediaPlayer.create(this, R.raw.silent).apply {
            isLooping = true
        }
    }

    /**
     * Reads only the first state. If it has a setting, the engine switch is announced, the setting
     * is stored, and the controller is built. If it has none, Stop is sent and the service stops
     * itself.
     */
    private fun startPlaybackLoop() {
        scope?.launch {
            val state = listenNovelViewerTTSStateUseCase(Unit).first()
            state.setting?.let { setting ->
                controlNovelViewerTTSUseCase(NovelViewerTTSControl.ChangeEngine(setting))

                updateNovelTTSStateUseCase(UpdateNovelTTSStateUseCase.Action.UpdateSetting(setting))

                // The controller listener sends play-state changes to handlePlayState and errors
                // to handleError.
                ttsEngine = TTSController.create(
                    SystemTTSEngine(
                        this@NovelViewerTTSService,
                        SystemEPUBReaderTTSEngineID,
                        TTSEngineConfig(
                            setting.voiceName,
                            setting.locale,
                            emptySet()
                        )
                    ),
                    object : TTSController.Listener {
                        override fun onStateChanged(playState: TTSPlayState) {
                            handlePlayState(playState)
                        }

                        override fun onError(exception: Exception) {
                            handleError(exception)
                        }
                    }
                )

                // The lambda reads the field each time it runs, so clients see null once
                // releaseTtsEngine has run.
                binder.setPlayerProvider { ttsEngine }
            } ?: run {
                controlNovelViewerTTSUseCase(NovelViewerTTSControl.Stop)
                stopSelf()
            }
        }
    }

    /**
     * Applies control events to the engine; every call is skipped while the engine is null.
     */
    private fun handleCommand(command: NovelViewerTTSControl) {
        when (command) {
            is NovelViewerTTSControl.Start -> {
                // A Start is ignored while the engine is already Playing. Otherwise play(position)
                // runs one second later.
                if (ttsEngine?.playState !is TTSPlayState.Playing) {
                    scope?.launch {
                        delay(1.seconds)
                        ttsEngine?.play(command.position)
                    }
                }
            }

            NovelViewerTTSControl.Resume -> {
                ttsEngine?.resume()
            }

            NovelViewerTTSControl.Pause -> {
                ttsEngine?.pause()
            }

            NovelViewerTTSControl.Stop -> {
                // The engine is stopped and released but stays in the field; it is destroyed and
                // cleared only in releaseTtsEngine.
                ttsEngine?.stop()
                ttsEngine?.release()
            }

            NovelViewerTTSControl.Next -> {
                ttsEngine?.next()
            }

            NovelViewerTTSControl.Previous -> {
                ttsEngine?.previous()
            }

            is NovelViewerTTSControl.ChangeOption -> {
                ttsEngine?.applyOption(command.option.value)
            }

            is NovelViewerTTSControl.ChangeEngine -> {
                // Replaces the underlying SystemTTSEngine inside the existing controller with one
                // built from the new voice and locale.
                ttsEngine?.switchEngine(
                    SystemTTSEngine(
                        this,
                        SystemEPUBReaderTTSEngineID,
                        TTSEngineConfig(
                            command.setting.voiceName,
                            command.setting.locale,
                            emptySet()
                        )
                    )
                )
            }

            is NovelViewerTTSControl.SetStopTime -> {
                stopTime = command.time
            }

            else -> Unit
        }
    }

    /**
     * PLAYING, PAUSE, LOADING and ERROR refresh the session and the notification. RELEASE saves
     * history, drops the scope and stops the service. Other statuses change nothing except
     * stopTime.
     */
    private fun handleState(state: NovelViewerTTSState) {
        when (state.status) {
            NovelViewerTTSState.Status.PLAYING,
            NovelViewerTTSState.Status.PAUSE,
            NovelViewerTTSState.Status.LOADING,
            NovelViewerTTSState.Status.ERROR -> {
                updateMediaSession(state)
                showNotification(state)
            }
            NovelViewerTTSState.Status.RELEASE -> {
                // This call launches into scope just before cancelScope. The ATOMIC start and
                // NonCancellable context let the save run even though the scope is cancelled
                // straight afterward.
                saveSpeechHistory(state)
                cancelScope()
                stopSelf()
            }
            else -> Unit
        }

        // Runs for every handled state, including RELEASE, so a state without a stop time clears
        // the deadline.
        stopTime = state.stopTime
    }


    /**
     * Errors of type IgnorableTTSException are only logged. Any other error pauses the engine,
     * posts the error notification, marks the shared state as Error and sends the Error control.
     */
    private fun handleError(error: Exception) {
        Logger.AppLogRoot.e(error)

        if (error is IgnorableTTSException) {
            return
        }

        ttsEngine?.pause()

        showErrorNotification()

        scope?.launch {
            updateNovelTTSStateUseCase(UpdateNovelTTSStateUseCase.Action.Error)
            controlNovelViewerTTSUseCase(NovelViewerTTSControl.Error)
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun releaseTtsEngine() {
        ttsEngine?.release()
        ttsEngine?.destroy()
        ttsEngine = null
    }

    /**
     * Reads the current state only to fill the tap intent; if the flow completes with no value,
     * the intent gets null ids. The notification uses its own id, so it does not replace the
     * ongoing one.
     */
    private fun showErrorNotification() {
        scope?.launch {
            val state = listenNovelViewerTTSStateUseCase(Unit).firstOrNull()
            val contentIntent = createContentIntent(state?.contentsNo, state?.volumeNo)
            val notification =
                NotificationCompat.Builder(applicationContext, NOVEL_TTS_ERROR_NOTIFICATION_CHANNEL)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.drawable.ic_series_original)
                    .setContentTitle(baseContext.getString(R.string.novel_viewer_tts_error_while_playing_title))
                    .setContentText(baseContext.getString(R.string.novel_viewer_tts_error_while_playing_simple))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .build()

            val manager = NotificationManagerCompat.from(this@NovelViewerTTSService)
            manager.notify(NOVEL_TTS_ERROR_NOTIFICATION_ID, notification)
        }
    }

    private fun saveSpeechHistory(state: NovelViewerTTSState) {
        // A null or empty uuid means nothing is saved.
        val uuid = state.uuid?.takeIf { it.isNotEmpty() } ?: return
        val params = UpdateViewerSpeechHistoryUseCase.Params(state.contentsNo, state.volumeNo, uuid)
        scope?.launch(start = CoroutineStart.ATOMIC) {
            withContext(NonCancellable) {
                updateViewerSpeechHistoryUseCase(params)
            }
        }
    }

    /**
     * Called each time the engine reports Playing. On API 26+ the request is built once and
     * reused. Delayed focus gain is accepted, so a request refused during a call can be granted
     * later through the listener with AUDIOFOCUS_GAIN.
     */
    internal fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest == null) {
                audioFocusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        setAcceptsDelayedFocusGain(true)
                        setOnAudioFocusChangeListener(
                            focusChangeListener,
                            Handler(Looper.getMainLooper())
                        )
                        setFocusGain(AudioManager.AUDIOFOCUS_GAIN)
                        build()
                    }
            }
            audioManager.requestAudioFocus(requireNotNull(audioFocusRequest))
        } else {
            // Below API 26 the listener itself identifies the request, which is why onDestroy
            // abandons focus by listener.
            audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * PAUSE, LOADING and ERROR are all reported as STATE_PAUSED. Position is always 0 and speed is
     * always 1.
     */
    private fun updateMediaSession(state: NovelViewerTTSState) {
        scope?.launch {
            val playbackState = if (state.status == NovelViewerTTSState.Status.PLAYING) {
                PlaybackStateCompat.STATE_PLAYING
            } else {
                PlaybackStateCompat.STATE_PAUSED
            }
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                    .setState(playbackState, 0, 1f)
                    .build()
            )
        }
    }

    companion object {
        private const val ROOT_ID = "series_novel_tts"
        private const val TTS_TAG = "TTS"
        private const val NOVEL_TTS_NOTIFICATION_CHANNEL = "NOVEL TTS"
        private const val NOVEL_TTS_ERROR_NOTIFICATION_CHANNEL = "series_info_channel"
        /**
         * This id differs from the error notification's id (998), so an error notice never
         * replaces the foreground one.
         */
        private const val NOVEL_TTS_NOTIFICATION_ID = 999
        private const val NOVEL_TTS_ERROR_NOTIFICATION_ID = 998
        private const val NOVEL_TTS_REQUEST_CODE = 1000
        private const val SystemEPUBReaderTTSEngineID = "SystemEPubReaderTTSEngine"

        /**
         * Shared across instances in the process. It is set to true by startService before the
         * service exists and reset to false in onDestroy.
         */
        private val isRunning = AtomicBoolean(false)

        fun startService(context: Context) {
            // getAndSet checks and sets the flag in one step, so of two concurrent calls only the
            // first starts the service. Calls made while the flag is true, even during shutdown,
            // do nothing.
            if (!isRunning.getAndSet(true)) {
                ContextCompat.startForegroundService(
                    context,
                    Intent(
                        context,
                        NovelViewerTTSService::class.java
                    )
                )
            }
        }
    }
}
