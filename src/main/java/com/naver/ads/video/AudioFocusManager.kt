package com.naver.ads.video

import android.content.Context
import android.os.Handler
import com.naver.ads.internal.video.AudioFocusManagerImpl

/**
 * This class helps the video player to handles audio focus for playback.
 */
public interface AudioFocusManager {

    /**
     * Callbacks notified on audio focus changes.
     */
    public val audioFocusChangeCallbacks: AudioFocusChangeCallbacks?

    /**
     * Requests audio focus.
     */
    public fun requestAudioFocus()

    /**
     * Abandons audio focus if it is held.
     */
    public fun abandonAudioFocusIfHeld()

    /**
     * Enables audio focus handling with the given callbacks.
     */
    public fun enable(callback: AudioFocusChangeCallbacks)

    /**
     * Disables audio focus handling.
     */
    public fun disable()

    /**
     * Audio focus change callbacks.
     */
    public interface AudioFocusChangeCallbacks {
        /**
         * App lost audio focus.
         */
        public fun onAudioFocusLoss()

        /**
         * App has no audio focus.
         */
        public fun onAudioFocusNone()
    }

    public companion object {

        @JvmStatic
        public fun create(context: Context, eventHandler: Handler): AudioFocusManager {
            // Each call returns a new AudioFocusManagerImpl built from the given context and
            // eventHandler.
            return AudioFocusManagerImpl(context, eventHandler)
        }
    }
}
