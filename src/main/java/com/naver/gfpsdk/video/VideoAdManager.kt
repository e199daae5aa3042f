package com.naver.gfpsdk.video

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.video.internal.player.VideoProgressUpdate
import java.util.EnumSet

@Keep
interface VideoAdManager {
    /**
     * Sets the custom click event trackers for UI element views.
     *
     * @param customClickEventTrackerContainer A container of custom click event trackers. This can be NULL if you do not want to mix the custom trackers.
     */
    fun initialize(customClickEventTrackerContainer: Map<UiElement, List<EventTracker>>?)

    /**
     * Executes requests for VAST ads, readies video playback process, and registers player callbacks for ad events.
     */
    fun prepare()

    /**
     * Initializes the player and plays the current ad.
     * The ad is played after the first frame is rendered following the video playback process preparation.
     * If the current state is PAUSED, playback will resume from the paused position.
     */
    fun play()

    /**
     * Pauses playback if the current state is PLAYING.
     */
    fun pause()

    /**
     * Resumes playback if the current state is PAUSED.
     */
    fun resume()

    /**
     * Stops playback if the current state is PAUSED.
     */
    fun stop()

    /**
     * Ends ad display and execution if the current state is STOPPED or COMPLETED.
     */
    fun close()

    /**
     * Turns off the speaker volume.
     * When the speaker volume is off, the audio mute button changes from Unmute to Mute.
     */
    fun mute()

    /**
     * Turns volume on at the previous level.
     * When the speaker volume is on, the audio mute button changes from Mute to Unmute.
     */
    fun unmute()

    /**
     * Makes the UiElementViewGroup in the AdContainerView to appear and dispatches EventProvider.onTouchOutSide event if there is a focus on the UiElementViewGroup.
     */
    fun showUiElementViewGroup()

    /**
     * Makes the UiElementViewGroup in the AdContainerView to disappear and requests to clear focus from current UiElementViewGroup's focused view
     */
    fun hideUiElementViewGroup()

    fun release()

    /**
     * Represents the current playback status provided to external components for ad display.
     * The following values are available:
     * IDLE - The initial state before VastRequest
     * INITIALIZED - After VastResponse initialized
     * PREPARING - While the player is rendering the first frame of the video
     * PREPARED - The player is ready to render video
     * PLAYING - The video is being rendered
     * PAUSED - Playback is paused before the start of video render has begun
     * STOPPED - Playback is interrupted before the end of video render is completed
     * COMPLETED - Video render has progressed to the end
     * ERROR - An error has occurred with the player or media event handling
     */
    @Keep
    enum class State {
        // Declaration order fixes the ordinals, and ERROR comes before IDLE, so ordinal order does
        // not follow playback progress.
        ERROR, IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, PAUSED, STOPPED, COMPLETED;

        companion object {
            /**
             * PREPARING counts as playable but not as in playback; a null state yields false,
             * because EnumSet.contains returns false for null.
             */
            @JvmStatic
            fun isPlayableState(state: State?) = EnumSet.of(PREPARING, PREPARED, PLAYING, PAUSED).contains(state)

            /**
             * Only PREPARED, PLAYING and PAUSED qualify; a null state yields false.
             */
            @JvmStatic
            fun isInPlaybackState(state: State?) = EnumSet.of(PREPARED, PLAYING, PAUSED).contains(state)

            /**
             * Unlike the checks above, this takes a non-null State.
             */
            @JvmStatic
            fun isPausableState(state: State) = PLAYING == state

            @JvmStatic
            fun isResumableState(state: State) = PAUSED == state
        }
    }
    /**
     * Progress of the current ad; UiElementViewGroup.update receives a VideoProgressUpdate
     * alongside the state.
     */
    val adProgress: VideoProgressUpdate
}
