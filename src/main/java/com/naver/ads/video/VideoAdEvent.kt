package com.naver.ads.video

import com.naver.ads.video.vast.SelectedAd

/**
 * Event raised for a video ad.
 */
public sealed interface VideoAdEvent {

    /**
     * Get ad of event.
     */
    public val ad: SelectedAd?

    /**
     * Get type of event.
     */
    public val type: VideoAdEventType

    /**
     * Interface definition for a callback to be invoked when a video ad event is raised during an ad event.
     */
    public fun interface VideoAdEventListener {
        /**
         * Notified when an event is raised on this listener.
         */
        public fun onVideoAdEvent(event: VideoAdEvent)
    }
}
