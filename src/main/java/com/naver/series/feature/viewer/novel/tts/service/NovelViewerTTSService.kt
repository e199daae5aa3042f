/*
 * Runs a media browser service that connects a TTS engine to an Android media session. On creation
 * it builds the session, publishes Ready and Initialized controls, and collects player commands
 * and TTS state on one IO coroutine scope. Commands become state-update actions (Play, Pause,
 * Resume, Reset). The first Play also starts collectors that republish progress and the engine's
 * start and stop events as controls. Each state emission rewrites the session's metadata and
 * playback state, and onDestroy cancels the scope, ending every collector, before releasing the
 * session.
 */
package com.naver.series.feature.viewer.novel.tts.service

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import command.PlayerCommand
import engine.TtsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.android.ext.android.inject
import state.TtsStateUpdate
import usecase.UseCase
import java.util.concurrent.atomic.AtomicBoolean

class NovelViewerTTSService : MediaBrowserServiceCompat() {

    val ttsEngine: TtsEngine by inject()
    private val observeTtsCommandUseCase: ObserveTtsCommandUseCase by inject()
    private val observeTtsStateUseCase: ObserveTtsStateUseCase by inject()
    val updateTtsStateUseCase: UseCase<TtsStateUpdate.Action> by inject()
    val publishTtsControlUseCase: UseCase<NovelViewerTTSControl> by inject()
    private val getCoverImageUseCase: GetCoverImageUseCase by inject()

    internal var mediaSession: MediaSessionCompat? = null

    private var mediaPlayer: MediaPlayer? = null

    private var ttsPlayer: TtsEngine? = null

    /**
     * Every launch goes through this scope, so cancelling it in onDestroy stops all command,
     * state, progress and event collectors together.
     */
    private var scope: CoroutineScope? = CoroutineScope(Dispatchers.IO)

    /**
     * Guards subscribeObserver so the progress and player-event collectors are launched at most
     * once per service instance, even when Play commands repeat or arrive concurrently.
     */
    private val observerSubscribed = AtomicBoolean(false)

    override fun onCreate() {
        super.onCreate()

        // The session token is assigned as soon as the session exists, so browser clients can
        // reach the session from creation on.
        mediaSession = MediaSessionCompat(this, "NovelViewerTTSService").also { sessionToken = it.sessionToken }

        sendControlCommand()
        sendControlEvent()

        scope?.launch {
            // collectLatest would cancel a slow block when a new command arrives, but
            // handleCommand only launches a child coroutine and returns, so each command's work
            // keeps running on its own.
            observeTtsCommandUseCase.invoke().collectLatest {
                handleCommand(it)
            }
        }

        // If the scope is null, onCreate returns here without observing state.
        observeTtsStateUseCase.invoke().onEach(::process).launchIn(scope ?: return)
    }

    override fun onDestroy() {
        scope?.cancel()
        mediaSession?.release()
        super.onDestroy()
    }

    /**
     * A null root refuses every browsing client, so no media items are ever listed.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? = null

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(null)
    }

    private fun sendControlCommand() {
        scope?.launch {
            publishTtsControlUseCase.invoke(NovelViewerTTSControl.Ready)
        }
    }

    private fun sendControlEvent() {
        scope?.launch {
            publishTtsControlUseCase.invoke(NovelViewerTTSControl.Initialized)
        }
    }

    private fun subscribeObserver() {
        val scope = scope ?: return
        // compareAndSet flips the flag only for the first caller; later callers return here
        // without adding duplicate collectors.
        if (!observerSubscribed.compareAndSet(false, true)) return

        combine(
            observeTtsStateUseCase().playingOnly().onEach {
                Logger.tagged("TTS").info("Start TTS Player")
            },
            ttsEngine.totalDuration
        ) { state, position ->
            state to position
        }.onEach { (state, position) ->
            val totalDurationSeconds = state.durationSeconds.takeIf { it > 0 } ?: return@onEach

            // The position is the latest value from ttsEngine.totalDuration, paired by combine
            // with the latest playing state.
            publishTtsControlUseCase(NovelViewerTTSControl.Progress(position, totalDurationSeconds))
        }.launchIn(scope)

        ttsEngine.playerEvent.onEach {
            when (it.status) {
                TtsPlayerStatus.START -> publishTtsControlUseCase(NovelViewerTTSControl.Start)
                TtsPlayerStatus.STOP -> publishTtsControlUseCase(NovelViewerTTSControl.Stop)
                else -> Unit
            }
        }.launchIn(scope)
    }

    private fun handleCommand(command: PlayerCommand) {
        scope?.launch {
            // Idle and Ignored commands end the coroutine before any state update or player call.
            if (command == PlayerCommand.Idle || command == PlayerCommand.Ignored) {
                return@launch
            }
            when (command) {
                is PlayerCommand.Stop -> {
                    ttsEngine.stop()
                    // The reset runs in its own coroutine, so it may finish after the release call
                    // below.
                    scope?.launch {
                        updateTtsStateUseCase(TtsStateUpdate.Action.Reset)
                    }
                    ttsPlayer?.release()
                }
                is PlayerCommand.Sync -> {
                    updateTtsStateUseCase(TtsStateUpdate.Action.Resume)
                }
                is PlayerCommand.Pause -> {
                    updateTtsStateUseCase(
                        TtsStateUpdate.Action.Pause(
                            command.episode.id,
                            command.offset,
                            command.position.location.cfi
                        )
                    )
                    mediaPlayer?.pause()
                }
                is PlayerCommand.Play -> {
                    val action = TtsStateUpdate.Action.Play(
                        command.episode.id,
                        command.offset,
                        command.position.location.cfi
                    )
                    // Subscribing before the Play action is applied puts the collectors in place
                    // first; on later Play commands this call does nothing.
                    subscribeObserver()
                    updateTtsStateUseCase(action)
                    mediaPlayer?.start()
                }
                else -> Unit
            }
        }
    }

    private suspend fun loadCoverImage(url: String): Bitmap? = getCoverImageUseCase.invoke(url)

    private fun process(state: NovelViewerTTSState) {
        scope?.launch {
            // The cover bitmap is loaded by suspending inside this coroutine, so metadata is set
            // only once loading returns, and a null bitmap is passed through as is.
            val metadata = MediaMetadataCompat.Builder().putText(MediaMetadataCompat.METADATA_KEY_TITLE, state.title)
                .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, state.artist)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, loadCoverImage(state.coverUrl))
                .build()
            mediaSession?.setMetadata(metadata)

            // All five transport actions are advertised whatever the current status is.
            val playbackState = PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_STOP or
                            PlaybackStateCompat.ACTION_PAUSE or
                            PlaybackStateCompat.ACTION_PLAY or
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                )
                .setState(
                    when (state.status) {
                        // Any status other than PLAYING maps to paused.
                        NovelViewerTTSState.Status.PLAYING -> PlaybackStateCompat.STATE_PLAYING
                        else -> PlaybackStateCompat.STATE_PAUSED
                    },
                    PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                    0.01f
                )
                .build()
            mediaSession?.setPlaybackState(playbackState)
            // The session is marked active on each state emission, not when it is created.
            mediaSession?.isActive = true
        }
    }
}

/**
 * Keeps only PLAYING states, so the combine in subscribeObserver emits no progress until a playing
 * state has arrived.
 */
private fun Flow<NovelViewerTTSState>.playingOnly() = filter {
    it.status == NovelViewerTTSState.Status.PLAYING
}
