/*
 * Runs text-to-speech playback of novel volumes as a foreground media-playback service, linking a
 * shared TTS state flow and control-event flow to an EPub TTS player, a media session and an
 * ongoing media notification. onCreate must run first: it builds a main-thread coroutine scope,
 * the media session, the notification channel and foreground notification, then subscribes to the
 * flows and builds the player asynchronously. Requests from media buttons, audio focus changes and
 * the sleep timer are sent through controlNovelViewerTTSUseCase, and the control-event flow feeds
 * processControlEvent, which drives the player. Player state changes return through process, which
 * saves the read location and, at the end of a volume, may continue to the next one. State written
 * through updateNovelTTSStateUseCase is observed by applyState, which refreshes the media metadata
 * and notification, or stops the service and cancels the scope on RELEASE or an initialization
 * error.
 */
package com.naver.series.feature.viewer.novel.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.analytics.external.data.model.ActionType
import com.naver.series.common.analytics.integration.mergeProperties
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.notification.NotificationChannelType
import com.naver.series.core.viewer.novel.tts.TTSEngineType
import com.naver.series.domain.common.SeriesFileProvider
import com.naver.series.domain.download.GetDownloadingContentsViewDataUseCase
import com.naver.series.domain.model.right.NoContentsRightException
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase
import com.naver.series.domain.viewer.usecase.GetBackgroundPlayableContentsViewDataUseCase
import com.naver.series.domain.viewer.usecase.GetNextVolumeUseCase
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.domain.viewer.usecase.novel.GetNovelViewerSelectedSettingsUseCase
import com.naver.series.domain.viewer.usecase.novel.GetTTSContentsFileUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ControlNovelViewerTTSUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSControlEventUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSStateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenWebtoonTTSFileStateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateNovelTTSStateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateViewerSpeechHistoryUseCase
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.delegate.NovelViewerTTSToneGenerator
import com.naver.series.feature.viewer.novel.tts.engine.WebtoonTTSEngine
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.engine.system.SystemEPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.engine.system.SystemTTSFont
import com.cymenix.android.compose.epubreader.tts.engine.player.EPubReaderTTSPlayerBuilder
import com.cymenix.android.compose.epubreader.tts.engine.player.EPubReaderTTSState
import com.cymenix.android.compose.epubreader.tts.engine.player.exception.PlayerException
import com.cymenix.android.compose.epubreader.tts.engine.player.external.EPubReaderTTSPlayer
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * Hilt injects the lateinit fields before onCreate runs, so every injected member is usable from
 * onCreate onward; the generated base class supplies the MediaBrowserServiceCompat behaviour.
 */
@AndroidEntryPoint
class NovelViewerTTSService : Hilt_NovelViewerTTSService() {

    /**
     * Provides the viewDate stamped on read-start records in saveReadStartRecord.
     */
    @Inject
    lateinit var serviceClock: ServiceClock

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var seriesFileProvider: SeriesFileProvider

    /**
     * Read by the lazy webtoonTTSEngine to obtain the model file path; the engine suspends until
     * this flow emits a non-null file state.
     */
    @Inject
    lateinit var listenWebtoonTTSFileStateUseCase: ListenWebtoonTTSFileStateUseCase

    /**
     * Null before onCreate and again after releaseStateAndCancelScope; every launch in this class
     * goes through scope?, so calls made after release silently start nothing.
     */
    private var scope: CoroutineScope? = null

    /**
     * Holds the pending thumbnail load for the ongoing notification; setupNotification cancels it
     * before starting a new one so an older bitmap cannot overwrite a newer notification.
     */
    private var notificationJob: Job? = null

    /**
     * Assigned only inside the coroutine started by setupTTSPlayer, so it stays null for a while
     * after onCreate; stopPlayer sets it back to null.
     */
    private var player: EPubReaderTTSPlayer? = null
    /**
     * Becomes true when the engine-ready listener fires; awaitTTSPlayerReady waits until both this
     * flag and a non-null player are present.
     */
    private var playerReady = false
    /**
     * Captured when the player builder calls the delegate factory; used to turn a cfi location
     * into an nbookmark text and handed to saveReadLocation.
     */
    private var speechTextNodesDelegate: SpeechTextNodesDelegate? = null

    /**
     * Fallback artwork used for the notification large icon and for media metadata when no
     * thumbnail could be fetched.
     */
    private val defaultBitmap: Bitmap? by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.ic_series_original)
    }

    internal var mediaSession: MediaSessionCompat? = null
    /**
     * Sleep-timer deadline checked once a second by releaseIfSleepTimerExpired; ChangeTimer sets
     * it, and applyState overwrites it with the state's stopAt on every state emission.
     */
    private var timerEndTime: Instant? = null
    /**
     * The last contents/volume pair for which a read-start record was saved, so each pair is
     * recorded once in a row; it is also passed to saveReadLocation.
     */
    private var contentsKey: NovelViewerContentsKey? = null

    private val audioManager by lazy {
        getSystemService(AUDIO_SERVICE) as AudioManager
    }

    /**
     * Set only when focus is lost while the player is in Play, so regaining focus restarts
     * playback only if it was actually playing before.
     */
    private var wasPlayingBeforeFocusLoss = false

    /**
     * The listener is registered with a main-looper Handler in requestAudioFocus, so focus changes
     * are handled on the same thread as the Main-dispatched scope.
     */
    private val afChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            handleAudioFocusChange(focusChange)
        }

    /**
     * Built once on the first requestAudioFocus and reused by later requests; releaseAudioFocus
     * abandons it and clears it so the next request builds a fresh one.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    // Silent MediaPlayer: 이어폰에서 MEDIA_PLAY/PAUSE 키를 수신하기 위해 MediaSession을 활성 상태로 유지한다.
    internal var silentPlayer: MediaPlayer? = null

    /**
     * Serializes getBitmapFromURL so concurrent callers (media metadata and notification) share
     * one download and one single-entry cache.
     */
    private val mutex = Mutex()
    /**
     * Together with thumbnail this forms a one-entry cache: thumbnailUrl is updated only after a
     * successful decode.
     */
    private var thumbnailUrl: String? = null
    private var thumbnail: Bitmap? = null

    /**
     * One lazily built instance shared by setupTTSPlayer and ChangeVoice, so speaker id and speed
     * set on it apply to whichever player uses it.
     */
    private val webtoonTTSEngine by lazy {
        WebtoonTTSEngine(this) {
            WebtoonTTSEngine.TTSFilePaths(listenWebtoonTTSFileStateUseCase(Unit).filterNotNull().first().modelFilePath)
        }
    }

    /**
     * Besides being returned from onBind, it supplies isBackground, which switches logging and
     * purchase handling, and currentText, which is used as the current location.
     */
    @Inject
    lateinit var binder: NovelViewerTTSBinder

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
    lateinit var getBackgroundPlayableContentsViewDataUseCase: GetBackgroundPlayableContentsViewDataUseCase

    @Inject
    lateinit var getDownloadingContentsViewDataUseCase: GetDownloadingContentsViewDataUseCase

    @Inject
    lateinit var getNextVolumeUseCase: GetNextVolumeUseCase

    @Inject
    lateinit var prepareDrmFileReplacementIfRecoverableUseCase: PrepareDrmFileReplacementIfRecoverableUseCase

    @Inject
    lateinit var getTTSStateContentsFileUseCase: GetTTSContentsFileUseCase

    @Inject
    lateinit var getNovelViewerSelectedSettingsUseCase: GetNovelViewerSelectedSettingsUseCase

    @Inject
    lateinit var saveReadRecordUseCase: SaveReadRecordUseCase

    @Inject
    lateinit var toneGenerator: NovelViewerTTSToneGenerator

    @Inject
    lateinit var navigator: Navigator

    /**
     * The order matters: the scope must exist before any step that launches into it, and the media
     * session must exist before setupNotification reads its token; setupNotification(null) is the
     * call that enters the foreground.
     */
    override fun onCreate() {
        super.onCreate()
        initScope()
        setupMediaSession()
        createNotificationChannel()
        setupNotification(null)
        listenUseCases()
        setupTTSPlayer()
        initSilentPlayer()
    }

    /**
     * saveReadLocation launches in AppScope, so it still runs after the service scope is
     * cancelled; it reads contentsKey and the delegate at call time, before stopPlayer releases
     * the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveReadLocation(false)
        releaseAudioFocus()
        releaseStateAndCancelScope()
        releaseMediaSession()
        stopPlayer()
        releaseSilentPlayer()
        // Clearing the flag lets the next startService call start the service again.
        running.set(false)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Media button pending intents built in setupNotification arrive here and are dispatched
        // to the session callback, which turns them into control events.
        MediaButtonReceiver.handleIntent(mediaSession, intent)

        // A start that arrives after the running flag was cleared stops the service instead of
        // keeping it alive.
        if (isRunning().not()) {
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * The system calls this when the foreground service has used up its allowed time; playback is
     * torn down and the service stops itself.
     */
    override fun onTimeout(
        startId: Int,
        fgsType: Int
    ) {
        super.onTimeout(startId, fgsType)
        stopPlayer()
        stopSelf()
        Timber.w("NovelViewerTTSService foreground service timeout.")
    }

    /**
     * The "BIND_TTS" action, also set on the start intent in startService, returns the app's
     * binder; any other bind falls through to the media browser service binding.
     */
    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == "BIND_TTS") {
            binder
        } else {
            super.onBind(intent)
        }

    /**
     * Every browser client gets the same root with no extras, and onLoadChildren always sends an
     * empty list, so nothing is browsable; the connection only gives access to the session token.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot = MediaBrowserServiceCompat.BrowserRoot("series_novel_tts", null)

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        result.sendResult(mutableListOf())
    }

    /**
     * The channel id must match the "NOVEL TTS" id used by setupNotification; low importance keeps
     * the ongoing player notification silent, and it is shown in full on the lock screen.
     */
    private fun createNotificationChannel() {
        val notificationManager =
            baseContext.getSystemService(NotificationManager::class.java)

        val channel =
            NotificationChannel(
                "NOVEL TTS",
                "NOVEL TTS",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Works asynchronously: the player field stays null until this coroutine finishes, and if the
     * state has no voice the coroutine returns without building a player, so a later Play waits in
     * awaitTTSPlayerReady until its 60-second timeout.
     */
    private fun setupTTSPlayer() {
        playerReady = false
        scope?.launch {
            // 웹툰 음성이 다운로드되어 있지 않다면 시스템 기본 음성으로 변경한 뒤 상태를 다시 읽는다.
            val initialState = listenNovelViewerTTSStateUseCase(Unit).first()
            val initialVoice = initialState.voice
            val ttsState =
                if (initialVoice is NovelViewerTTSVoice.WebtoonVoice && initialVoice.isDownloaded.not()) {
                    // Falling back to the system default voice writes new state, so the state is
                    // read again in order to pick up the voice that was actually stored.
                    updateNovelTTSStateUseCase.executeSafely(
                        UpdateNovelTTSStateUseCase.Parameters.UpdateSystemDefaultVoice
                    )
                    listenNovelViewerTTSStateUseCase(Unit).first()
                } else {
                    initialState
                }

            val voice = ttsState.voice ?: return@launch
            updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.UpdateVoice(voice))

            val ttsEngine: EPubReaderTTSEngine =
                if (voice is NovelViewerTTSVoice.WebtoonVoice) {
                    webtoonTTSEngine.apply {
                        // The voice key is parsed as a number for the speaker id, so toLong throws
                        // for a key that is not numeric text.
                        setSpeakerId(voice.key.toLong())
                        setSpeed(ttsState.speed.value)
                    }
                } else {
                    // The tag string given here is what getEngineType compares against to tell a
                    // system engine from the shared webtoon engine.
                    SystemEPubReaderTTSEngine(
                        this@NovelViewerTTSService,
                        "SystemEPubReaderTTSEngine",
                        SystemTTSFont(
                            voice.engine,
                            voice.key,
                            emptySet()
                        )
                    )
                }

            player =
                EPubReaderTTSPlayerBuilder
                    .create(ttsEngine) {
                        // The lambda returns the speed captured in ttsState when setup ran; later
                        // speed changes reach the player through ChangeSpeed.
                        setSpeed {
                            ttsState.speed.value
                        }
                        // Each player state change launches process, which saves locations, drives
                        // the silent player and audio focus, and handles the end of a volume.
                        setOnStateChangedListener { state ->
                            process(state)
                        }
                        setOnErrorListener { e ->
                            processExceptionInRunning(e)
                        }
                        setOnEngineReadyListener {
                            playerReady = true
                        }
                        // The three lambdas supply the contents file (null when the use case
                        // fails), whether the cover page is spoken (the negation of the hidden
                        // setting), and the current text from the binder.
                        setSpeechTextNodesDelegate {
                            SpeechTextNodesDelegate
                                .native(
                                    { getTTSStateContentsFileUseCase.executeSafely(Unit).dataOrNull()?.let { WebtoonEPubContentsFile.JavaRandomAccessFile(it) } },
                                    { getNovelViewerSelectedSettingsUseCase(Unit).isCoverPageHidden.not() },
                                    { binder.currentText }
                                ).apply {
                                    speechTextNodesDelegate = this
                                }
                        }
                    }
        }
    }

    private fun showNotification(
        contentIntent: PendingIntent,
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        id: Int
    ) {
        // Alerts use the INFO channel with their own ids (997, 998), distinct from the ongoing
        // player notification's 999, so they never replace it, and they clear themselves when
        // tapped.
        val notification =
            NotificationCompat
                .Builder(
                    applicationContext,
                    NotificationChannelType.INFO.id
                ).setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_noti_small)
                .setContentTitle(baseContext.getString(titleResId))
                .setContentText(baseContext.getString(messageResId))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(2)
                .setAutoCancel(true)
                .build()
        NotificationManagerCompat
            .from(this)
            .notify(id, notification)
    }

    private fun showErrorNotification() {
        // Reads the current state only to build the viewer intent; if no state is available, the
        // intent carries null contents and volume numbers.
        scope?.launch {
            val ttsState = listenNovelViewerTTSStateUseCase(Unit).firstOrNull()
            val intent = createNovelViewerPendingIntent(ttsState?.contentsNo, ttsState?.volumeNo)
            showNotification(
                intent,
                R.string.novel_viewer_tts_error_while_playing_title,
                R.string.novel_viewer_tts_error_while_playing_simple,
                998
            )
        }
    }

    private fun showPurchaseRequiredNotification(ttsState: NovelViewerTTSState) {
        // Opens the contents home rather than the viewer, since the next volume could not be
        // played without a purchase.
        val intent = createContentsHomePendingIntent(ttsState.contentsNo)
        showNotification(
            intent,
            R.string.novel_viewer_tts_purchase_required_title,
            R.string.novel_viewer_tts_purchase_required_message,
            997
        )
    }

    private fun listenUseCases() {
        // The flows are launched in the scope, so releaseStateAndCancelScope stops every
        // subscription at once.
        val scope = scope ?: return

        // Leading RELEASE emissions are skipped, so applyState does not stop the service before a
        // non-RELEASE state has been seen; once one passes, later RELEASE states reach applyState.
        listenNovelViewerTTSStateUseCase(Unit)
            .dropWhile { ttsState -> ttsState.status == NovelViewerTTSState.Status.RELEASE }
            .onEach(::applyState)
            .launchIn(scope)

        listenNovelViewerTTSControlEventUseCase(Unit)
            .onEach(::processControlEvent)
            .launchIn(scope)

        // 1초마다 수면 타이머 만료 여부를 확인한다.
        ticker(1000L, 0L)
            .consumeAsFlow()
            .onEach { releaseIfSleepTimerExpired() }
            .launchIn(scope)

        // Order matters: the filter runs before distinct, so the first PLAYING state of each
        // contentsNo/volumeNo pair is logged, even when LOADING arrived for that pair earlier.
        listenNovelViewerTTSStateUseCase(Unit)
            .filter { it.status == NovelViewerTTSState.Status.PLAYING }
            .distinctUntilChangedBy { it.contentsNo to it.volumeNo }
            .onEach { ttsState ->
                if (ttsState.contentsNo == 0 || ttsState.volumeNo == 0) {
                    Timber.w("invalid ttsState on each. status=${ttsState.status}")
                    return@onEach
                }
                val appState = if (binder.isBackground) "BACKGROUND" else null
                val continuous = if (ttsState.isContinueMode) "ON" else "OFF"
                clientLogger.onSpeech(
                    "VIEWER",
                    listOfNotNull(
                        "content_type" to "NOVEL",
                        "title_no" to ttsState.contentsNo.toString(),
                        "episode_no" to ttsState.volumeNo.toString(),
                        appState?.let { "app_state" to it },
                        "continuous" to continuous,
                        ttsState.voice?.engine?.let { "voice_type" to it }
                    ).toMap()
                )
            }.launchIn(scope)

        // Here distinct runs before the background filter, so a volume first seen while in the
        // foreground is consumed by distinct and is not logged as a page view if the app later
        // goes to the background during that same volume.
        listenNovelViewerTTSStateUseCase(Unit)
            .distinctUntilChangedBy { it.contentsNo to it.volumeNo }
            .filter { binder.isBackground }
            .onEach { ttsState ->
                if (ttsState.contentsNo == 0 || ttsState.volumeNo == 0) {
                    Timber.w("invalid ttsState on each. status=${ttsState.status}")
                    return@onEach
                }
                val properties =
                    mergeProperties(
                        ActionType.PAGEVIEW,
                        null,
                        ttsState.integrationLogList,
                        mapOf(
                            "content_type" to "NOVEL",
                            "title_no" to ttsState.contentsNo.toString(),
                            "episode_no" to ttsState.volumeNo.toString(),
                            "app_state" to "BACKGROUND"
                        )
                    )
                clientLogger.onPageView("VIEWER", properties)
            }.launchIn(scope)

        // Records the first PLAYING location of each contents/volume pair as a read start; nothing
        // is saved when the location is empty or the delegate (set during player setup) cannot
        // resolve an nbookmark.
        listenNovelViewerTTSStateUseCase(Unit)
            .filter { it.status == NovelViewerTTSState.Status.PLAYING }
            .distinctUntilChangedBy { it.contentsNo to it.volumeNo }
            .onEach { ttsState ->
                val location = ttsState.cfi
                if (location.isNullOrEmpty()) return@onEach
                val nbookmark =
                    speechTextNodesDelegate?.getSpeechText(
                        location,
                        NbooksUriType.NBOOKMARK
                    )
                if (nbookmark.isNullOrEmpty().not()) {
                    saveReadStartRecord(ttsState.contentsNo, ttsState.volumeNo, nbookmark!!, location)
                }
            }.launchIn(scope)
    }

    /**
     * Maps each control event onto the player; every branch uses player?., so events that arrive
     * before the player exists or after stopPlayer do nothing, except Play, which waits for
     * readiness.
     */
    internal fun processControlEvent(control: NovelViewerTTSControl) {
        when (control) {
            is NovelViewerTTSControl.Play -> {
                // A Play that arrives while the player is already playing is ignored; otherwise it
                // waits for the player, then starts from the given cfi if it is non-empty, or
                // calls play() otherwise.
                if (player?.getState() !is EPubReaderTTSState.Play) {
                    scope?.launch {
                        awaitTTSPlayerReady()
                        control.cfi?.takeIf { it.isNotEmpty() }?.let { player?.playFromCfi(it) } ?: player?.play()
                    }
                }
            }

            NovelViewerTTSControl.Resume -> player?.resume()

            NovelViewerTTSControl.Pause -> player?.pause()

            NovelViewerTTSControl.Release -> stopPlayer()

            NovelViewerTTSControl.MoveNextSentence -> player?.skipToNext()

            NovelViewerTTSControl.MovePreviousSentence -> player?.skipToPrevious()

            is NovelViewerTTSControl.ChangeSpeed -> {
                player?.setSpeed(control.speed.value)
            }

            is NovelViewerTTSControl.ChangeVoice -> {
                // A system voice always gets a new engine instance; a webtoon voice reuses the
                // shared lazy engine, whose speaker id is then changed in place.
                val ttsEngine: EPubReaderTTSEngine =
                    if (control.voice is NovelViewerTTSVoice.WebtoonVoice) {
                        webtoonTTSEngine
                    } else {
                        SystemEPubReaderTTSEngine(
                            this@NovelViewerTTSService,
                            "SystemEPubReaderTTSEngine",
                            SystemTTSFont(
                                control.voice.engine,
                                control.voice.key,
                                emptySet()
                            )
                        )
                    }

                if (ttsEngine is SystemEPubReaderTTSEngine) {
                    player?.setEngine(ttsEngine)
                } else if (ttsEngine is WebtoonTTSEngine) {
                    val isPlaying = player?.getState()?.let { it is EPubReaderTTSState.Play } ?: false
                    // isChangeType is true unless the current engine reports the webtoon type, so
                    // an unknown engine type counts as a change. Example: system engine playing →
                    // setEngine plus a Loading state; webtoon engine playing → pause, new speaker
                    // id, resume.
                    val isChangeType = player?.getEngineType()?.takeIf { it == TTSEngineType.WEBTOON_TTS_ENGINE } == null
                    if (isChangeType.not() && isPlaying) player?.pause()
                    if (isChangeType) {
                        player?.setEngine(ttsEngine)
                    }
                    if (isPlaying) {
                        scope?.launch {
                            // The Loading update is launched, so it is written after this branch
                            // has finished setting the engine and the speaker id.
                            updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.Loading)
                        }
                    }
                    webtoonTTSEngine.setSpeakerId(control.voice.key.toLong())
                    if (isChangeType.not() && isPlaying) player?.resume()
                }
            }

            is NovelViewerTTSControl.ChangeTimer -> {
                // Stored only in memory; the next state emission replaces it with that state's
                // stopAt in applyState.
                this.timerEndTime = control.endAt
            }

            is NovelViewerTTSControl.ContinuePlayNextVolume -> {
                // Any failure while resolving or starting the next volume ends playback with an
                // error notification instead of leaving the state in LOADING.
                scope?.launch {
                    try {
                        playNextVolume(control.contentsNo, control.nextVolume)
                    } catch (error: Exception) {
                        Timber.e(error)
                        showErrorNotification()
                        stopPlayer()
                    }
                }
            }

            is NovelViewerTTSControl.ErrorWhilePlaying,
            is NovelViewerTTSControl.ErrorWhileInitialize -> Unit
        }
    }

    /**
     * The error state is written before the ErrorWhileInitialize event is sent, so observers of
     * the event already see the updated state.
     */
    private fun processExceptionInInitialize(exception: Exception) {
        Timber.e(exception, "TTS Initialize Error - ${exception.message}")
        scope?.launch {
            updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.UpdateToErrorInInitialize)
            controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.ErrorWhileInitialize)
        }
    }

    private fun processExceptionInRunning(exception: Exception) {
        // On the JVM, kotlinx coroutine cancellation uses this same class, so cancelled coroutine
        // work is treated as a normal stop and not as an error.
        if (exception is CancellationException) {
            Timber.d("TTS Running cancelled")
            return
        }

        Timber.e(exception, "TTS Running Error - ${exception.message}")
        // PlayerException is only logged; no state change or notification follows.
        if (exception is PlayerException) return

        scope?.launch {
            val ttsState = listenNovelViewerTTSStateUseCase(Unit).first()
            when (ttsState.status) {
                // Only a playing player is paused first; PAUSE and LOADING get the same error
                // state and notification without the pause, and states that are already terminal
                // or in error are left alone, so repeated errors do not stack notifications.
                NovelViewerTTSState.Status.PLAYING -> {
                    player?.pause()
                    showErrorNotification()

                    updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.UpdateToErrorInRunning)
                    controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.ErrorWhilePlaying)
                }

                NovelViewerTTSState.Status.PAUSE,
                NovelViewerTTSState.Status.LOADING -> {
                    showErrorNotification()
                    updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.UpdateToErrorInRunning)
                    controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.ErrorWhilePlaying)
                }

                NovelViewerTTSState.Status.RELEASE,
                NovelViewerTTSState.Status.ERROR_IN_INITIALIZE,
                NovelViewerTTSState.Status.ERROR_IN_RUNNING -> Unit
            }
        }
    }

    /**
     * The TTS state is read once when the coroutine starts, so a Done event is handled with the
     * volume that was current at that moment even if the state changes later.
     */
    private fun process(playerState: EPubReaderTTSState): Job? =
        scope?.launch {
            val ttsState = listenNovelViewerTTSStateUseCase(Unit).first()
            when (playerState) {
                is EPubReaderTTSState.Play -> {
                    // Focus is requested on every Play transition; the silent player is started
                    // alongside so the media session keeps receiving headset play/pause keys.
                    requestAudioFocus()
                    silentPlayer?.takeUnless { it.isPlaying }?.start()
                }

                is EPubReaderTTSState.Done -> {
                    // The last-page flag is set only for Done; every other non-Play state pauses
                    // the silent player and saves a mid-volume location.
                    saveReadLocation(true, ttsState)
                    handleReadComplete(ttsState)
                }

                else -> {
                    silentPlayer?.takeIf { it.isPlaying }?.pause()
                    saveReadLocation(false, ttsState)
                }
            }
        }

    /**
     * Active statuses refresh the media metadata and the notification; RELEASE and
     * ERROR_IN_INITIALIZE end the service.
     */
    private fun applyState(ttsState: NovelViewerTTSState) {
        when (ttsState.status) {
            NovelViewerTTSState.Status.PLAYING,
            NovelViewerTTSState.Status.PAUSE,
            NovelViewerTTSState.Status.LOADING,
            NovelViewerTTSState.Status.ERROR_IN_RUNNING,
            -> {
                setupMediaMeta(ttsState)
                setupNotification(ttsState)
            }

            NovelViewerTTSState.Status.ERROR_IN_INITIALIZE,
            NovelViewerTTSState.Status.RELEASE,
            -> {
                // The history write runs in AppScope, so releaseStateAndCancelScope does not
                // cancel it.
                saveSpeechHistory(ttsState)

                // stopSelf comes before the scope cancellation; the scope is cancelled
                // asynchronously, after the pending Release write in releaseStateAndCancelScope
                // has completed.
                stopSelf()
                releaseStateAndCancelScope()
            }
        }

        // Runs for every status, so the sleep-timer deadline always follows the latest state's
        // stopAt.
        timerEndTime = ttsState.stopAt
    }

    internal fun requestAudioFocus() {
        if (audioFocusRequest == null) {
            // Delayed gain is accepted, so a request that cannot be granted right away can be
            // granted later through afChangeListener with AUDIOFOCUS_GAIN, which restarts playback
            // if it had been interrupted.
            audioFocusRequest =
                AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    ).setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(
                        afChangeListener,
                        Handler(Looper.getMainLooper())
                    ).setFocusGain(AudioManager.AUDIOFOCUS_GAIN)
                    .build()
        }

        audioManager.requestAudioFocus(
            requireNotNull(
                audioFocusRequest
            )
        )
    }

    private fun releaseAudioFocus() {
        // Abandoning uses the same request object that was granted; clearing the field afterwards
        // makes the next requestAudioFocus build a new one.
        audioFocusRequest?.let {
            audioManager.abandonAudioFocusRequest(it)
        }
        audioFocusRequest = null
    }

    private fun releaseMediaSession() {
        mediaSession?.release()
        mediaSession?.isActive = false
        mediaSession = null
    }

    private fun releaseSilentPlayer() {
        silentPlayer?.stop()
        silentPlayer?.release()
        silentPlayer = null
    }

    /**
     * The field is cleared first, so a second call (for example from applyState reacting to the
     * Release written below) returns immediately. Example: onDestroy while PLAYING → Release is
     * written → RELEASE reaches applyState → stopSelf, and this call returns at once.
     */
    private fun releaseStateAndCancelScope() {
        val s = scope ?: return
        scope = null

        // The Release write runs inside the old scope before it is cancelled; a state that is
        // already RELEASE is not written again.
        s.launch {
            try {
                val ttsState = listenNovelViewerTTSStateUseCase(Unit).first()
                if (ttsState.status != NovelViewerTTSState.Status.RELEASE) {
                    updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.Release)
                }
            } catch (e: Exception) {
                // Other exceptions are swallowed so a failed read or write still ends in the
                // completion handler that cancels the scope.
                if (e is CancellationException) throw e
            }
        }.invokeOnCompletion {
            // Runs whether the coroutine succeeded, failed or was cancelled, cancelling every
            // subscription and pending job still running in the old scope.
            s.coroutineContext.cancelChildren()
            s.cancel()
        }
    }

    /**
     * Any change other than AUDIOFOCUS_GAIN (permanent loss, transient loss or ducking) pauses
     * playback through a control event rather than by calling the player directly.
     */
    private fun handleAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (wasPlayingBeforeFocusLoss) {
                    scope?.launch {
                        // Regaining focus sends Play(null), not Resume, so playback restarts
                        // through processControlEvent's Play branch, which is skipped if the
                        // player is already playing.
                        controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Play(null))
                    }
                }
                wasPlayingBeforeFocusLoss = false
            }

            else -> {
                if (player?.getState() is EPubReaderTTSState.Play) {
                    wasPlayingBeforeFocusLoss = true
                }
                scope?.launch {
                    controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Pause)
                }
            }
        }
    }

    /**
     * No code in this class rebuilds the player after this, so later control events except Play do
     * nothing, and Play waits for a player until its timeout.
     */
    private fun stopPlayer() {
        player?.stop()
        player?.release()
        player = null

        binder.release()
    }

    /**
     * Tries to recover from a license failure by preparing a replacement DRM file; a false or
     * failed result becomes NoContentsRightException, which handleReadComplete treats as purchase
     * required.
     */
    private suspend fun replaceDrmFileAndGetVolumeInfo(
        contentsNo: Int,
        volumeNo: Int,
        error: InvalidLicenseFailException
    ): ViewerContext {
        val isReplaceSuccess =
            prepareDrmFileReplacementIfRecoverableUseCase.executeSafely(
                PrepareDrmFileReplacementIfRecoverableUseCase.Parameters(
                    error = error,
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                )
            ).dataOrNull()
        if (isReplaceSuccess != true) throw NoContentsRightException()

        // After a replacement is prepared, the volume is downloaded and read again; a null result
        // throws IllegalStateException.
        return checkNotNull(requestVolumeInfo(contentsNo, volumeNo))
    }

    /**
     * Polls every 200 ms for up to 60 seconds, at most 300 checks, and returns the player, or null
     * after reporting an initialization error.
     */
    private suspend fun awaitTTSPlayerReady(): EPubReaderTTSPlayer? =
        try {
            withTimeout(60.seconds) {
                while (player == null || playerReady.not()) {
                    delay(200)
                }
                requireNotNull(player)
            }
        } catch (e: TimeoutCancellationException) {
            processExceptionInInitialize(
                IllegalStateException(
                    "TTS Player가 60초내에 초기화되지 않음",
                    e
                )
            )
            null
        } catch (e: CancellationException) {
            controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Release)
            throw e
        } catch (e: Exception) {
            processExceptionInInitialize(e)
            null
        }

    /**
     * Starts an immediate download of the volume, then reads the downloading contents data; a
     * failure is logged and returns null, which callers turn into an exception with checkNotNull.
     */
    private suspend fun requestVolumeInfo(
        contentsNo: Int,
        volumeNo: Int
    ): ViewerContext? {
        DrmDownloadService.startImmediateDownload(this, contentsNo, volumeNo)
        val result =
            getDownloadingContentsViewDataUseCase.executeSafely(
                GetDownloadingContentsViewDataUseCase.Parameters(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                )
            )
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result.dataOrNull()
    }

    /**
     * A successful lookup returns directly; a missing file leads to a download, a license failure
     * to DRM file replacement, and any other error is rethrown to the caller.
     */
    private suspend fun getNextVolumeInfo(
        contentsNo: Int,
        targetVolume: MetaVolume
    ): ViewerContext {
        val result =
            getBackgroundPlayableContentsViewDataUseCase.executeSafely(
                GetBackgroundPlayableContentsViewDataUseCase.Parameter(
                    contentsNo,
                    targetVolume.volumeNo,
                    targetVolume.free
                )
            )
        val error = result.exceptionOrNull() ?: return result.requireData()
        return when (error) {
            is FileNotFoundException -> {
                checkNotNull(requestVolumeInfo(contentsNo, targetVolume.volumeNo))
            }

            is InvalidLicenseFailException -> {
                replaceDrmFileAndGetVolumeInfo(contentsNo, targetVolume.volumeNo, error)
            }

            else -> {
                Timber.w(error, "백그라운드 다음 볼륨 재생을 위한 권한 확인 실패")
                throw error
            }
        }
    }

    /**
     * Returns null both when no next volume exists and when the lookup fails; handleReadComplete
     * treats either case as the end of reading.
     */
    private suspend fun getNextVolume(
        contentsNo: Int,
        currentVolumeNo: Int
    ): MetaVolume? = getNextVolumeUseCase.executeSafely(
        GetNextVolumeUseCase.Parameter(
            contentsNo = contentsNo,
            currentVolumeNo = currentVolumeNo
        )
    ).dataOrNull()

    /**
     * The callback runs after the next volume's data has been obtained but before the state
     * switches to it, so anything it writes happens only when the lookup succeeded.
     */
    private suspend fun playNextVolume(
        contentsNo: Int,
        nextVolume: MetaVolume,
        onNextVolumeInfoReady: suspend (ViewerContext) -> Unit = {}
    ) {
        val nextVolumeInfo = getNextVolumeInfo(contentsNo, nextVolume)
        onNextVolumeInfoReady(nextVolumeInfo)
        goToNextVolume(nextVolumeInfo)
    }

    /**
     * Writes the new volume's metadata with status LOADING before sending Play, so the
     * notification and metadata already show the next volume while the player starts.
     */
    private suspend fun goToNextVolume(viewerContext: ViewerContext) {
        updateNovelTTSStateUseCase.executeSafely(
            UpdateNovelTTSStateUseCase.Parameters.UpdateVolume(
                contentsNo = viewerContext.contentsNo,
                volumeNo = viewerContext.volumeNo,
                author = viewerContext.bylineText,
                title = viewerContext.title.orEmpty(),
                subTitle = viewerContext.displayVolumeName.orEmpty(),
                thumbnailUrl = viewerContext.thumbnailUrl,
                status = NovelViewerTTSState.Status.LOADING,
                squareThumbnailUrl = viewerContext.squareThumbnailUrl,
                displayVolumeName = viewerContext.displayVolumeName,
                exclusive = viewerContext.isExclusive,
                ageRestriction = viewerContext.ageRestriction,
                genreNo = viewerContext.genreNo,
                serial = viewerContext.isSerial,
                integrationLogList = viewerContext.integrationLogList,
            )
        )
        controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Play(null))
    }

    /**
     * Ends reading unless continue mode is on and a next volume exists and can be resolved. On a
     * purchase problem in the foreground, the state stays PLAYING with PurchaseRequired and the
     * player is kept; in the background, a notification is shown and playback stops.
     */
    internal suspend fun handleReadComplete(ttsState: NovelViewerTTSState) {
        if (ttsState.isContinueMode.not()) {
            updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.ReadCompleted())
            stopPlayer()
            return
        }

        val nextVolume = getNextVolume(ttsState.contentsNo, ttsState.volumeNo)
        if (nextVolume == null) {
            updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.ReadCompleted())
            stopPlayer()
            return
        }

        try {
            // The ReadCompleted write with the Playable next-volume state happens inside the
            // callback, so it is stored only when the next volume's data was obtained.
            playNextVolume(ttsState.contentsNo, nextVolume) {
                updateNovelTTSStateUseCase.executeSafely(
                    UpdateNovelTTSStateUseCase.Parameters.ReadCompleted(
                        continueNextVolumeState =
                        NovelViewerTTSState.ContinueNextVolumeState.Playable(nextVolume.volumeNo)
                    )
                )
            }
        } catch (e: NoContentsRightException) {
            val continueNextVolumeState =
                if (binder.isBackground) {
                    NovelViewerTTSState.ContinueNextVolumeState.PurchaseUnavailable
                } else {
                    NovelViewerTTSState.ContinueNextVolumeState.PurchaseRequired(nextVolume)
                }

            updateNovelTTSStateUseCase.executeSafely(
                UpdateNovelTTSStateUseCase.Parameters.ReadCompleted(
                    continueNextVolumeState = continueNextVolumeState,
                    status = NovelViewerTTSState.Status.PLAYING
                )
            )
            if (binder.isBackground) {
                showPurchaseRequiredNotification(ttsState)
                stopPlayer()
                return
            }
        } catch (e: Exception) {
            Timber.e(e)
            showErrorNotification()
            updateNovelTTSStateUseCase.executeSafely(UpdateNovelTTSStateUseCase.Parameters.ReadCompleted())
            stopPlayer()
            return
        }

        // Reached after a successful switch or a foreground purchase prompt; history is saved for
        // the volume that just finished, using the binder's current text as the location while in
        // the foreground.
        saveSpeechHistory(
            if (binder.isBackground.not()) {
                ttsState.copy(cfi = binder.currentText)
            } else {
                ttsState
            }
        )
    }

    /**
     * Runs in the background: the metadata appears once the thumbnail fetch (or its cached result)
     * returns, falling back to the default bitmap.
     */
    private fun setupMediaMeta(ttsState: NovelViewerTTSState) {
        scope?.launch {
            val bitmap = getBitmapFromURL(ttsState.thumbnailUrl) ?: defaultBitmap
            mediaSession?.setMetadata(
                MediaMetadataCompat
                    .Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, ttsState.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, ttsState.subTitle)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                    .build()
            )
        }
    }

    /**
     * The session handles media buttons and transport controls; each callback only sends a control
     * event, so buttons, the notification and the in-app controls all pass through
     * processControlEvent.
     */
    private fun setupMediaSession() {
        val session = MediaSessionCompat(baseContext, "TTS")
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        session.setPlaybackState(
            PlaybackStateCompat
                .Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                ).setState(
                    PlaybackStateCompat.STATE_PLAYING,
                    0L,
                    0.01f
                ).build()
        )
        mediaSession = session

        session.setCallback(
            object : MediaSessionCompat.Callback() {
                override fun onPause() {
                    super.onPause()

                    scope?.launch {
                        controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Pause)
                    }
                }

                override fun onPlay() {
                    super.onPlay()

                    scope?.launch {
                        controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Play(null))
                    }
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()

                    scope?.launch {
                        controlNovelViewerTTSUseCase.executeSafely(
                            NovelViewerTTSControl.MoveNextSentence
                        )
                    }
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()

                    scope?.launch {
                        controlNovelViewerTTSUseCase.executeSafely(
                            NovelViewerTTSControl.MovePreviousSentence
                        )
                    }
                }

                // Stop, including the notification's close and cancel actions, sends Release,
                // which in turn calls stopPlayer.
                override fun onStop() {
                    super.onStop()

                    scope?.launch {
                        controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Release)
                    }
                }
            }
        )
        // Publishing the token lets media browser clients connect to this session; activating it
        // lets it receive media button events.
        sessionToken = mediaSession?.sessionToken
        mediaSession?.isActive = true
    }

    /**
     * Any engine tag other than the system tag counts as the webtoon engine; missing settings or a
     * missing tag give null, which ChangeVoice treats as an engine-type change.
     */
    private fun EPubReaderTTSPlayer.getEngineType(): TTSEngineType? =
        getSettings()
            ?.engineInfo
            ?.tag
            ?.let {
                if (it == "SystemEPubReaderTTSEngine") {
                    TTSEngineType.SYSTEM_EPUB_READER_ENGINE
                } else {
                    TTSEngineType.WEBTOON_TTS_ENGINE
                }
            }

    /**
     * Rebuilds the whole ongoing notification each time; the content intent opens the viewer only
     * when the state has a real contents and volume number, otherwise it is null.
     */
    private fun setupNotification(ttsState: NovelViewerTTSState?) {
        val contentIntent =
            ttsState
                ?.takeIf { it.contentsNo != 0 && it.volumeNo != 0 }
                ?.let {
                    createNovelViewerPendingIntent(it.contentsNo, it.volumeNo)
                }

        val builder =
            NotificationCompat
                .Builder(
                    applicationContext,
                    "NOVEL TTS"
                ).setContentIntent(contentIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_series_original)
                .setLargeIcon(defaultBitmap)
                .setStyle(
                    MediaStyle()
                        .setMediaSession(mediaSession?.sessionToken)
                        .setShowActionsInCompactView(0, 1, 2)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(
                            MediaButtonReceiver.buildMediaButtonPendingIntent(
                                baseContext,
                                PlaybackStateCompat.ACTION_STOP
                            )
                        )
                ).setContentTitle(ttsState?.title)
                .setContentText(ttsState?.subTitle)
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
                )

        // The middle button's icon and action follow the state: a PLAYING state shows pause and
        // sends ACTION_PAUSE, and every other status, or no state at all, shows play.
        val playing = ttsState?.status == NovelViewerTTSState.Status.PLAYING
        val playIcon =
            if (playing) {
                R.drawable.ic_viewer_pause_light_24
            } else {
                R.drawable.ic_viewer_play_light_24
            }
        val playAction =
            if (playing) {
                PlaybackStateCompat.ACTION_PAUSE
            } else {
                PlaybackStateCompat.ACTION_PLAY
            }

        val notification =
            builder
                .addAction(
                    NotificationCompat.Action(
                        playIcon,
                        "play",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(baseContext, playAction)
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
                ).setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)

        // Only the first call from onCreate, with no state, enters the foreground; later calls
        // post under the same id 999, which replaces the foreground notification.
        if (ttsState == null) {
            ServiceCompat.startForeground(
                this,
                999,
                notification.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
            return
        }

        NotificationManagerCompat.from(this).notify(999, notification.build())

        // The notification is first posted with the default large icon, then posted again with the
        // thumbnail once it loads, unless a newer update cancels this job first.
        notificationJob?.cancel()
        notificationJob =
            scope?.launch {
                try {
                    getBitmapFromURL(ttsState.thumbnailUrl)?.let { bitmap ->
                        NotificationManagerCompat
                            .from(this@NovelViewerTTSService)
                            .notify(
                                999,
                                notification.setLargeIcon(bitmap).build()
                            )
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so a job cancelled by a newer update stops quietly;
                    // other failures only log, and the default icon stays.
                    if (e is CancellationException) throw e
                    Timber
                        .tag("TTS")
                        .w(e, "Failed to load notification bitmap")
                }
            }
    }

    /**
     * Skips a pair equal to the last recorded one, then records it; the write runs in AppScope so
     * it survives cancellation of the service scope.
     */
    private fun saveReadStartRecord(
        contentsNo: Int,
        volumeNo: Int,
        text: String,
        nodeId: String,
    ) {
        NovelViewerContentsKey(contentsNo, volumeNo)
            .takeIf { contentsKey != it }
            ?.let {
                contentsKey = it

                AppScope.launch {
                    saveReadRecordUseCase.executeSafely(
                        ReadRecord.ReadStart(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            viewDate = serviceClock.getCurrentTimeMillis(),
                            nbooksUri = text,
                            cfi = nodeId
                        )
                    )
                }
            }
    }

    private fun saveSpeechHistory(ttsState: NovelViewerTTSState) {
        // States without a volume save nothing, and neither do null or empty locations.
        if (ttsState.contentsNo == 0 || ttsState.volumeNo == 0) return

        ttsState.cfi
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val params =
                    UpdateViewerSpeechHistoryUseCase.Params(
                        contentsNo = ttsState.contentsNo,
                        volumeNo = ttsState.volumeNo,
                        cfi = it
                    )
                // Launched in AppScope, so the write finishes even while the service scope is
                // being cancelled during release.
                AppScope.launch {
                    updateViewerSpeechHistoryUseCase.executeSafely(params)
                }
            }
    }

    /**
     * The key and delegate are read here, on the calling thread, so the later AppScope work uses
     * the values as they were at the time of the call, even if stopPlayer or a volume change
     * follows.
     */
    internal fun saveReadLocation(
        isLastPage: Boolean,
        capturedState: NovelViewerTTSState? = null
    ) {
        val key = contentsKey
        val delegate = speechTextNodesDelegate
        AppScope.launch {
            NovelViewerTTSServiceSaveReadLocation(capturedState, this@NovelViewerTTSService, delegate, key, isLastPage)()
        }
    }

    private fun createNovelViewerPendingIntent(
        contentsNo: Int?,
        volumeNo: Int?
    ): PendingIntent {
        // The viewer is asked to refresh rights on open, because the volume shown may have changed
        // since the notification was built.
        val novelViewerIntent =
            navigator
                .getIntent(this, IntentProvider.UniqueName.NOVEL_VIEWER)
                .apply {
                    putExtra("contentsNo", contentsNo)
                    putExtra("volumeNo", volumeNo)
                    putExtra("REQUIRED_RIGHT_UPDATE", true)
                }

        // The fixed request code 1000 with FLAG_UPDATE_CURRENT means each new intent replaces the
        // extras of the earlier one, so the notification opens the most recent volume.
        return PendingIntent.getActivity(
            this,
            1000,
            novelViewerIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createContentsHomePendingIntent(contentsNo: Int): PendingIntent {
        val contentsHomeIntent =
            navigator
                .getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
                .apply {
                    putExtra("contentsNo", contentsNo)

                    // CLEAR_TOP with SINGLE_TOP brings an existing contents home activity to the
                    // front, with the new extras, instead of stacking another one.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

        // The request code 1001 differs from the viewer's 1000, so the two pending intents never
        // overwrite each other.
        return PendingIntent.getActivity(
            this,
            1001,
            contentsHomeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Runs on every tick; once the deadline has passed, Release is sent again each second for as
     * long as timerEndTime still holds the past deadline.
     */
    private suspend fun releaseIfSleepTimerExpired() {
        val endTime = timerEndTime
        if (endTime != null && Instant.now().isAfter(endTime)) {
            controlNovelViewerTTSUseCase.executeSafely(NovelViewerTTSControl.Release)
        }
    }

    private fun initSilentPlayer() {
        // Looping keeps the silent track playing for as long as TTS plays; create returns null on
        // failure, and every later use goes through silentPlayer?.
        silentPlayer =
            MediaPlayer.create(this, R.raw.silent)?.apply {
                isLooping = true
            }
        if (silentPlayer == null) {
            Timber.tag("TTS").e("무음 MediaPlayer 생성 실패. 이어폰 미디어 버튼 제어가 동작하지 않는다.")
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and Dispatchers.Main runs
     * player calls and state handling on the main thread.
     */
    private fun initScope() {
        scope =
            CoroutineScope(
                SupervisorJob() + Dispatchers.Main
            )
    }

    /**
     * Single-entry cache guarded by the mutex: a new url, or a missing bitmap, triggers a download
     * on the IO dispatcher. Example: A is cached, a fetch of B fails → thumbnail becomes null
     * while thumbnailUrl stays A, so the next request for A downloads again.
     */
    internal suspend fun getBitmapFromURL(url: String): Bitmap? =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                if (thumbnailUrl != url || thumbnail == null) {
                    thumbnail =
                        runCatching {
                            val connection = URL(url).openConnection() as HttpURLConnection
                            connection.doInput = true
                            connection.connect()
                            try {
                                connection.inputStream.use { BitmapFactory.decodeStream(it) }
                            } finally {
                                connection.disconnect()
                            }
                        }.getOrElse { error ->
                            if (error is CancellationException) throw error
                            Timber.tag("TTS").w(error, "Failed to fetch bitmap from $url")
                            null
                        }

                    if (thumbnail != null) thumbnailUrl = url
                }
                thumbnail
            }
        }

    companion object {
        /**
         * Shared across instances: set by startService, cleared in onDestroy and checked in
         * onStartCommand.
         */
        private val running = AtomicBoolean(false)

        fun isRunning() = running.get()

        /**
         * getAndSet makes only the first call after a stop start the service; later calls do
         * nothing until onDestroy clears the flag.
         */
        fun startService(context: Context) {
            val appRunning = running.getAndSet(true)
            if (appRunning.not()) {
                ContextCompat.startForegroundService(
                    context,
                    Intent(
                        context,
                        NovelViewerTTSService::class.java
                    ).setAction("BIND_TTS")
                )
            }
        }
    }
}
