/*
 * Plays each buffer on a fresh static AudioTrack with a notification marker at its last frame,
 * heard on the main looper. Track, continuation, frame count and speed are shared by play, stop,
 * setSpeed and the position getter under lock. A new play first cancels the previous call and
 * frees its track.
 */
package com.naver.webtoon.ai.mmpacktts.engine.player

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.configs.AudioConfig
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSAudioPlayer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Plays one float PCM buffer at a time on a static AudioTrack. play() suspends until the end marker
 * is reached (PlaybackMarkerListener), stop() or cancellation; the listener hears start, completion,
 * cancellation and errors.
 */
class MMPackTTSAudioPlayerImpl(private val audioConfig: AudioConfig) : MMPackTTSAudioPlayer {

    /**
     * Guards track, continuation, totalFrames and speed; releaseTrack relies on callers holding
     * it.
     */
    internal val lock = Any()
    internal val logTag = "MMPackTTS-AudioPlayer"
    internal var track: AudioTrack? = null
    internal var listener: MMPackTTSAudioPlayer.PlaybackListener? = null

    @Volatile
    override var isPlaying: Boolean = false

    private var speed = 1.0f
    private var totalFrames = 0
    private var continuation: CancellableContinuation<Unit>? = null

    /** Fraction (0..1) of the current buffer already played. */
    override val currentPlaybackPosition: Float
        get() = synchronized(lock) {
            val t = track ?: return 0f
            // Mono, so frames equal samples: a head at 16000 of 32000 frames gives 0.5, and the
            // clamp keeps the result within 0..1.
            if (totalFrames <= 0) 0f else (t.playbackHeadPosition.toFloat() / totalFrames).coerceIn(0f, 1f)
        }

    override fun setSpeed(speed: Float) {
        synchronized(lock) {
            // Kept so the next track starts at this speed; runCatching ignores tracks that reject
            // the parameters.
            this.speed = speed
            track?.let { runCatching { it.playbackParams = it.playbackParams.setSpeed(speed) } }
        }
    }

    override suspend fun play(audioData: FloatArray) {
        // An empty buffer completes at once without creating a track or suspending.
        if (audioData.isEmpty()) {
            listener?.onPlaybackCompleted()
            return
        }
        suspendCancellableCoroutine<Unit> { cont ->
            try {
                synchronized(lock) {
                    // The earlier play() call is cancelled and its track released before the new
                    // one is built.
                    continuation?.cancel()
                    releaseTrack()
                    val newTrack = AudioTrack.Builder()
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build()
                        )
                        .setAudioFormat(
                            AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_FLOAT)
                                .setSampleRate(audioConfig.sampleRate)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .build()
                        )
                        .setTransferMode(AudioTrack.MODE_STATIC)
                        .setBufferSizeInBytes(audioData.size * 4)
                        .build()
                    // Static mode needs the whole clip written before play(); the buffer was sized
                    // at 4 bytes per float sample.
                    newTrack.write(audioData, 0, audioData.size, AudioTrack.WRITE_BLOCKING)
                    totalFrames = audioData.size
                    newTrack.notificationMarkerPosition = audioData.size
                    newTrack.setPlaybackPositionUpdateListener(
                        PlaybackMarkerListener(this, cont),
                        Handler(Looper.getMainLooper())
                    )
                    runCatching { newTrack.playbackParams = newTrack.playbackParams.setSpeed(speed) }
                    track = newTrack
                    // Stored before play() so stop() can find and cancel this call.
                    continuation = cont
                    newTrack.play()
                    isPlaying = true
                }
                listener?.onPlaybackStarted()
            } catch (e: Exception) {
                Log.e(logTag, "Playback failed", e)
                synchronized(lock) { releaseTrack() }
                listener?.onPlaybackError(e)
                // A failed start is reported through onPlaybackError, and play() returns normally
                // rather than throwing.
                if (cont.isActive) cont.resumeWith(Result.success(Unit))
                return@suspendCancellableCoroutine
            }
            cont.invokeOnCancellation {
                synchronized(lock) {
                    // Identity check: when stop() or a newer play() has already cleared or
                    // replaced continuation, the newer track is left alone.
                    if (continuation === cont) releaseTrack()
                }
                listener?.onPlaybackCanceled(CancellationException("Playback cancelled"))
            }
        }
    }

    /** Stops playback and returns the fraction of the buffer that was played. */
    override fun stop(): Float {
        // Read before releasing, since afterwards track is null and the position would be 0.
        val position = currentPlaybackPosition
        val pending = synchronized(lock) {
            val c = continuation
            releaseTrack()
            c
        }
        // Cancelling wakes the suspended play() call with a CancellationException; with nothing
        // playing, stop() just returns 0.
        pending?.cancel()
        return position
    }

    override fun release() {
        stop()
        listener = null
    }

    override fun setPlaybackListener(listener: MMPackTTSAudioPlayer.PlaybackListener?) {
        this.listener = listener
    }

    // Caller holds lock.
    private fun releaseTrack() {
        isPlaying = false
        continuation = null
        track?.let {
            runCatching {
                // stop() is called only on an initialized track; runCatching lets track be cleared
                // even if stop or release throws.
                if (it.state == AudioTrack.STATE_INITIALIZED) it.stop()
                it.release()
            }
        }
        track = null
    }
}
