/*
 * Asks the system for transient focus for media playback and tracks whether it is held, with focus
 * changes arriving on eventHandler. enable must come before requestAudioFocus, because a request
 * with no callbacks does nothing. disable gives focus back before dropping the callbacks.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import com.naver.ads.video.AudioFocusManager

/**
 * Requests transient audio focus for ad playback and reports its loss to the enabled callbacks.
 */
internal class AudioFocusManagerImpl(context: Context, private val eventHandler: Handler) : AudioFocusManager {

    /**
     * Null when the service is unavailable, in which case requests and abandons do nothing.
     */
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    private var focusRequest: AudioFocusRequest? = null
    private var held = false

    override var audioFocusChangeCallbacks: AudioFocusManager.AudioFocusChangeCallbacks? = null
        private set

    /**
     * Permanent and transient losses clear held and tell the callbacks, and a later gain sets held
     * again. Other changes, such as ducking, are ignored.
     */
    private val listener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                held = false
                audioFocusChangeCallbacks?.onAudioFocusLoss()
            }
            AudioManager.AUDIOFOCUS_GAIN -> held = true
        }
    }

    /**
     * Returns early, without any callback, when disabled, when already holding focus, or when
     * there is no AudioManager.
     */
    override fun requestAudioFocus() {
        val callbacks = audioFocusChangeCallbacks ?: return
        if (held) return
        val manager = audioManager ?: return
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener(listener, eventHandler)
            .build()
        focusRequest = request
        // Any answer but GRANTED, including a delayed grant, counts as not held and is reported
        // through onAudioFocusNone.
        held = manager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        if (!held) callbacks.onAudioFocusNone()
    }

    override fun abandonAudioFocusIfHeld() {
        // The request is kept after a loss, so it is still abandoned even when held is false.
        if (!held && focusRequest == null) return
        focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        focusRequest = null
        held = false
    }

    override fun enable(callback: AudioFocusManager.AudioFocusChangeCallbacks) {
        audioFocusChangeCallbacks = callback
    }

    override fun disable() {
        abandonAudioFocusIfHeld()
        audioFocusChangeCallbacks = null
    }
}
