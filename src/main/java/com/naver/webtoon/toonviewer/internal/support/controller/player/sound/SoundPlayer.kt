/*
 * Wraps a MediaPlayer to play one sound URI a given number of times, where -1 loops forever. play
 * first tries to resume a paused sound; otherwise it rebuilds the player, prepares it
 * asynchronously and starts it in the prepared callback. The completion callback replays the sound
 * until the count is reached, then notifies and releases. The preparing, startOnPrepared and
 * resumeAfterPause flags carry state between these calls and the MediaPlayer callbacks, and
 * starts, pauses and stops are reported to the setting's cutSoundEvent.
 */
package com.naver.webtoon.toonviewer.internal.support.controller.player.sound

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.util.isFalse
import java.io.IOException

class SoundPlayer(
    private var context: Context,
    private val soundUri: Uri,
    private val toonSetting: ToonSetting?
) {

    private var mediaPlayer: MediaPlayer = MediaPlayer()
    private var onCompletionListener: MediaPlayer.OnCompletionListener? = null
    private var preparing = false
    private var startOnPrepared = false
    private var loopCount: Int = 0
    private var playedCount: Int = 0
    /**
     * Set by pause and cleared by stop or a successful resume, so play continues from the paused
     * position only right after a pause.
     */
    private var resumeAfterPause = false
    private val infiniteLoopValue = -1

    private var leftVolume: Float = 1f

    private var rightVolume: Float = 1f

    /**
     * 일시 정지 해제
     *
     * @return 일시 정지 해제 되었는지 여부
     */
    private fun resumeFromPause(): Boolean {
        // Any exception from start becomes false, so play falls back to preparing a fresh player.
        return runCatching {
            if (resumeAfterPause) {
                mediaPlayer.run {
                    start()
                    toonSetting?.cutSoundEvent?.stopSound(soundUri)
                }
                resumeAfterPause = false
                true
            } else {
                false
            }
        }.getOrDefault(false)
    }

    private fun setLooping(looping: Boolean) {
        mediaPlayer.isLooping = looping
    }

    private fun prepareDataSource(uri: Uri) {
        // Keeps a player that is playing or still preparing from being replaced.
        if (isPlaying()) return

        // release also stops the old player and clears preparing before the new player is created.
        release()

        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(
                context,
                uri,
                toonSetting?.sound?.header
            )
        } catch (e: IOException) {
            ToonSetting.logger.logDebug(TAG, "setSoundUri() >> $e")
            // Rethrown so the catch blocks in play log it and prepareAsync is skipped.
            throw e
        }
    }

    fun isPlaying(): Boolean {
        // A preparing player counts as playing, so a second play call does not start another
        // prepare.
        return if (preparing) {
            true
        } else {
            try {
                mediaPlayer.isPlaying
            } catch (e: IllegalStateException) {
                // Thrown in invalid states, for example after release, and treated as not playing.
                false
            }
        }
    }

    fun pause() {
        // Ignored while preparing, so startOnPrepared stays set and the sound still starts once
        // prepared.
        if (preparing.isFalse()) {
            try {
                mediaPlayer.run {
                    pause()
                    toonSetting?.cutSoundEvent?.seekSound(
                        soundUri,
                        currentPosition
                    )
                }
                resumeAfterPause = true
                startOnPrepared = false
            } catch (e: Exception) {
                ToonSetting.logger.logDebug(TAG, "pause() : $e")
            }
        }
    }

    fun play(loop: Int) {
        if (isPlaying() || resumeFromPause()) return

        try {
            prepareDataSource(soundUri)
            // Only -1 uses MediaPlayer looping; other counts are replayed by hand in the
            // completion listener.
            setLooping(loop == infiniteLoopValue)
            preparing = true
            startOnPrepared = true
            loopCount = loop

            mediaPlayer.apply {

                setOnErrorListener { _, what, extra ->
                    ToonSetting.logger.logDebug(
                        tag = TAG,
                        message = "OnErrorListener what = $what, extra = $extra, url = $soundUri"
                    )
                    // Returning false makes MediaPlayer also call the completion listener after an
                    // error.
                    false
                }

                setOnCompletionListener {
                    // With loop 3, completions raise the count to 1 and 2 and replay each time,
                    // then reach 3 and release, giving three plays; a loop of 0 or 1 plays once.
                    playedCount++

                    if (playedCount < loopCount) {
                        mediaPlayer.seekTo(0)
                        mediaPlayer.start()
                        toonSetting?.cutSoundEvent?.stopSound(soundUri)
                    } else {
                        onCompletionListener?.onCompletion(it)
                        this@SoundPlayer.release()
                    }
                }

                // Applies the volume saved by earlier setVolume calls, which only touch the player
                // while it is playing.
                setVolume(leftVolume, rightVolume)

                setOnPreparedListener {
                    preparing = false
                    if (startOnPrepared) {
                        // Reset here, so each fresh play counts its repeats from zero.
                        playedCount = 0
                        mediaPlayer.start()
                        toonSetting?.cutSoundEvent?.stopSound(soundUri)
                        startOnPrepared = false
                    }
                }

                // Returns at once; playback begins in the prepared listener.
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            ToonSetting.logger.logError(TAG, "play() >>> $e", e)
        } catch (e: IOException) {
            ToonSetting.logger.logError(TAG, "play() >>> $e", e)
        } catch (e: Exception) {
            ToonSetting.logger.logError(TAG, "play() >>> $e", e)
        }
    }

    fun release() {
        try {
            stop()
            mediaPlayer.release()
        } catch (e: IllegalStateException) {
            ToonSetting.logger.logError(TAG, "release() >>> ${e.message}", e)
        }
        // Cleared even when release threw, so isPlaying stops reporting a pending prepare.
        preparing = false

    }

    fun setVolume(left: Float, right: Float) {
        // Stored in every case, so the next play applies these values.
        leftVolume = left
        rightVolume = right

        if (isPlaying()) {
            try {
                //플레이어 상태에 따라 발생하는 예외는 무시합니다.
                mediaPlayer.setVolume(leftVolume, rightVolume)
            } catch (e: Exception) {
            }
        }
    }

    fun stop() {
        // While preparing the player is not stopped, but clearing startOnPrepared below keeps the
        // prepared listener from starting it.
        if (preparing.isFalse()) {
            (if (isPlaying()) mediaPlayer else null)?.let { player ->
                player.stop()
                toonSetting?.cutSoundEvent?.playSound(soundUri)
            }
        }
        resumeAfterPause = false
        startOnPrepared = false
    }

    companion object {
        private const val TAG = "SoundPlayer"
    }
}
