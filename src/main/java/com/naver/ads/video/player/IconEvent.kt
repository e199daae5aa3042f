package com.naver.ads.video.player

import com.naver.ads.video.vast.ResolvedIcon

/**
 * Event information related to the VAST Icon Ad.
 */
public sealed class IconEvent : VastEventProvider {
    /**
     * An event dispatched when the Icon is clicked.
     *
     * @see [ResolvedIcon]
     */
    public class Click : IconEvent()

    /**
     * An event dispatched when the Icon has appeared on the screen.
     *
     * @see [ResolvedIcon]
     */
    public class CreativeView : IconEvent()

    /**
     * Represents the relevant Icon object for this event.
     *
     * @see [ResolvedIcon]
     */
    public var resolvedIcon: ResolvedIcon? = null
}
