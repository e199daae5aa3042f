package com.naver.ads.video.player

/**
 * Event information related to the Video Ad playback.
 */
public sealed interface PlayerEvent : VastEventProvider {
    /**
     * An event dispatched when the Video Ad is clicked.
     */
    public object Click : PlayerEvent

    /**
     * An event dispatched when the Video Ad is closed.
     */
    public object Close : PlayerEvent

    /**
     * An event that is dispatched when the player is muted during playback.
     */
    public object Mute : PlayerEvent

    /**
     * An event that is dispatched when the player is paused during playback.
     */
    public object Pause : PlayerEvent

    /**
     * An event that is dispatched when the player is played during playback.
     */
    public object Play : PlayerEvent

    /**
     * An event that is dispatched when the player is collapsed.
     */
    public object PlayerCollapse : PlayerEvent

    /**
     * An event that is dispatched when the player is expanded.
     */
    public object PlayerExpand : PlayerEvent

    /**
     * An event that is dispatched when the player is rewound during playback.
     */
    public object Rewind : PlayerEvent

    /**
     * An event that is dispatched when the Video Ad is skipped.
     */
    public object Skip : PlayerEvent

    /**
     * An event that is dispatched when the player is unmuted during playback.
     */
    public object Unmute : PlayerEvent
}
