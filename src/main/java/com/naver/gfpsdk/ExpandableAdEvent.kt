package com.naver.gfpsdk

import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.MediaFile
import kotlin.math.abs

/**
 * Represents the set of [ExpandableAdEvent] that are sent to [ExpandableAdEvent.ExpandableAdEventListener].
 *
 * Defines a set of event types for an ad that is capable of expanding from its default view to a larger screen requiring user actions.
 */
interface ExpandableAdEvent {
    /**
     * The type of the expandable ad event.
     */
    val type: Type

    companion object {
        /**
         * Creates an [ExpandableAdEvent] of the given [type].
         */
        fun create(type: Type): ExpandableAdEvent = object : ExpandableAdEvent {
            // Object expressions keep identity equality, so two events created with the same type
            // are not equal.
            override val type: Type = type
        }
    }

    /**
     * The types that specify the type of the expandable ad events.
     */
    enum class Type {
        /**
         * Triggered when an ad expands from its default state to a larger view within the user experience following user action.
         */
        EXPAND_STARTED,

        /**
         * Triggered when the ad view has fully expanded and animation is complete.
         */
        EXPAND_ENDED,

        /**
         * Triggered when the user action to collapse the ad is recognized, and the ad begins animating back to its default view.
         */
        COLLAPSE_STARTED,

        /**
         * Triggered when the ad view has fully collapsed back to its default view size.
         */
        COLLAPSE_ENDED,

        /**
         * Triggered when a size of the expandable ad view changes.
         */
        SIZE_CHANGED
    }

    /**
     * Represents a family of ad image aspect ratios (width / height).
     *
     * @property value The aspect ratio of the ad.
     */
    enum class Ratio(val value: Float) {
        /** 16:9 (1.778f) */
        RATIO_16_9(16f / 9),

        /** 9:16 (0.563f) */
        RATIO_9_16(9f / 16),

        /** 1:1 (1.0f) */
        RATIO_1_1(1f),

        /** Unknown aspect ratio. */
        RATIO_UNKNOWN(-1f);

        /**
         * fromVast looks only at the first media file of the first linear creative across all ads.
         * With no such file, the result is the given default. A zero height yields an infinite or
         * NaN ratio, which matches nothing and also falls back to the default.
         */
        internal companion object {
            /** Tolerance for comparing aspect ratios. */
            private const val RATIO_DIFF_TOLERANCE = 0.1f

            /**
             * Convert from a float value to a `Ratio`. Returns `RATIO_UNKNOWN` if no matching aspect ratio is found.
             *
             * @param ratio The aspect ratio as a float value.
             * @return The corresponding `Ratio` or `RATIO_UNKNOWN`.
             */
            fun fromValue(ratio: Float): Ratio = Ratio.values().firstOrNull {
                // Known values are at least 0.43 apart, so at most one can match. For example,
                // 1280/720 = 1.778 matches RATIO_16_9. By contrast, 4:3 = 1.333 is 0.44 from 16:9
                // and 0.33 from 1:1, so it gives RATIO_UNKNOWN.
                abs(it.value - ratio) < RATIO_DIFF_TOLERANCE
            } ?: RATIO_UNKNOWN

            /**
             * Get the aspect ratio of a VAST ad.
             *
             * @param vast The `ResolvedVast` object containing VAST ad information.
             * @return The corresponding aspect ratio or the default `Ratio` if not found.
             */
            @JvmStatic
            fun fromVast(vast: ResolvedVast, default: Ratio): Ratio = vast.resolvedAds
                .flatMap { it.creatives }
                .filterIsInstance<ResolvedLinear>()
                .flatMap { it.mediaFiles }
                .firstOrNull()
                ?.let { mediaFile ->
                    fromValue(((mediaFile.width ?: 0).toFloat() / (mediaFile.height ?: 0)))
                        .takeIf {
                            // If the ratio is unknown, return null
                            it != RATIO_UNKNOWN
                        }
                }
                ?: default
        }
    }

    /**
     * Provides a callback interface for receiving [ExpandableAdEvent]s.
     */
    interface ExpandableAdEventListener {
        /**
         * Called when an [ExpandableAdEvent] occurs.
         * The provided [ExpandableAdEvent] contains the event type.
         *
         * @param event The [ExpandableAdEvent] that occurred.
         */
        fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
}
