package com.naver.ads.video.player

import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.vast.ResolvedNonLinear

/**
 * Event information related to the non-linear (overlay) Ad.
 */
public sealed class NonLinearEvent : VastEventProvider {
    /**
     * An event dispatched when the overlay Ad is accepted by the user.
     *
     * @see [ResolvedNonLinear]
     */
    public class AcceptInvitation : NonLinearEvent()

    /**
     * An event dispatched when the overlay Ad is collapsed.
     *
     * @see [ResolvedNonLinear]
     */
    public class AdCollapse : NonLinearEvent()

    /**
     * An event dispatched when the overlay Ad is expanded.
     *
     * @see [ResolvedNonLinear]
     */
    public class AdExpand : NonLinearEvent()

    /**
     * An event dispatched when the overlay Ad is clicked.
     *
     * @see [ResolvedNonLinear]
     */
    public class Click : NonLinearEvent()

    /**
     * An event dispatched when the overlay Ad is closed by the user.
     *
     * @see [ResolvedNonLinear]
     */
    public class Close : NonLinearEvent()

    /**
     * An event dispatched when the overlay Ad has appeared on the screen.
     *
     * @see [ResolvedNonLinear]
     */
    public class CreativeView : NonLinearEvent()

    /**
     * An event dispatched in an error state.
     *
     * @see [ResolvedNonLinear]
     */
    public class Error : NonLinearEvent() {
        /**
         * Represents the error code of this event.
         */
        public var errorCode: VideoAdErrorCode? = null
    }

    /**
     * An event that dispatches when the overlay Ad is minimized by the user.
     *
     * @see [ResolvedNonLinear]
     */
    public class Minimize : NonLinearEvent()

    /**
     * An event that is dispatched after the duration of the overlay Ad is reached.
     *
     * @see [ResolvedNonLinear]
     */
    public class OverlayViewDuration : NonLinearEvent()

    /**
     * Represents the relevant ResolvedNonLinear object for this event.
     *
     * @see [ResolvedNonLinear]
     */
    public var resolvedNonLinear: ResolvedNonLinear? = null
}
