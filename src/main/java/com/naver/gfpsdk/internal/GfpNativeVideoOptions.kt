/*
 * Holds the settings a native video ad is played with: where the auto-play behavior comes from,
 * the back-buffer length, the bitrate cap, an optional overlay factory, optional QoE tracking info
 * and whether the last frame serves as the thumbnail. Auto-play is read through
 * AutoPlayBehaviorProvider, so callers pass either a fixed ResolvedAutoPlayBehavior, which returns
 * itself, or a DynamicAutoPlayBehavior holding a mutable value. Instances compare by value over
 * all six fields, and Builder starts from the same defaults or from an existing instance so a copy
 * can be changed before build().
 */
package com.naver.gfpsdk.internal

import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.gfpsdk.mediation.QoeTrackingInfo

class GfpNativeVideoOptions(
    val autoPlayBehaviorProvider: AutoPlayBehaviorProvider = ResolvedAutoPlayBehavior.Always(),
    val backBufferDurationMillis: Int = 0,
    val adOverlayViewFactory: ResolvedAdViewGroup.Factory? = null,
    val maxBitrateKbps: Int = 800,
    val qoeTrackingInfo: QoeTrackingInfo? = null,
    val useLastFrameAsThumbnail: Boolean = false,
) {

    interface AutoPlayBehaviorProvider {
        val autoPlayBehavior: ResolvedAutoPlayBehavior
    }

    /**
     * Each concrete behavior is its own provider because autoPlayBehavior returns this, so
     * ResolvedAutoPlayBehavior.None can be passed wherever a provider is taken.
     */
    sealed interface ResolvedAutoPlayBehavior : AutoPlayBehaviorProvider {
        override val autoPlayBehavior: ResolvedAutoPlayBehavior
            get() = this

        data class Always(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE,
        ) : AutoPlayBySdk

        /**
         * The only variant without a LeftApplicationBehavior, since it does not implement
         * AutoPlayBySdk.
         */
        object None : ResolvedAutoPlayBehavior

        data class OnlyWifi(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE,
        ) : AutoPlayBySdk

        /**
         * Shared by Always and OnlyWifi so leftApplicationBehavior can be read from either without
         * telling them apart.
         */
        sealed interface AutoPlayBySdk : ResolvedAutoPlayBehavior {
            val leftApplicationBehavior: LeftApplicationBehavior
        }
    }

    enum class LeftApplicationBehavior {
        USE_PAUSE_RESUME,
        USE_SUSPEND_RESTORE,
    }

    class DynamicAutoPlayBehavior : AutoPlayBehaviorProvider {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, and
         * outside code cannot assign it because the setter is private.
         */
        override lateinit var autoPlayBehavior: ResolvedAutoPlayBehavior
            private set
        /**
         * A set, so adding the same callback twice keeps one entry and removing an unregistered
         * one does nothing.
         */
        private val callbacks: MutableSet<OnChangeAutoPlayBehaviorCallback> = mutableSetOf()

        fun addCallback(callback: OnChangeAutoPlayBehaviorCallback) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: OnChangeAutoPlayBehaviorCallback) {
            callbacks.remove(callback)
        }

        interface OnChangeAutoPlayBehaviorCallback {
            fun onChangeAutoPlayBehavior(old: ResolvedAutoPlayBehavior, new: ResolvedAutoPlayBehavior)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpNativeVideoOptions) return false
        // Always and OnlyWifi are data classes compared by leftApplicationBehavior, so two default
        // Always() values are equal, while a DynamicAutoPlayBehavior has no equals override here
        // and matches only itself.
        if (autoPlayBehaviorProvider != other.autoPlayBehaviorProvider) return false
        if (backBufferDurationMillis != other.backBufferDurationMillis) return false
        if (adOverlayViewFactory != other.adOverlayViewFactory) return false
        if (maxBitrateKbps != other.maxBitrateKbps) return false
        if (qoeTrackingInfo != other.qoeTrackingInfo) return false
        if (useLastFrameAsThumbnail != other.useLastFrameAsThumbnail) return false
        return true
    }

    /**
     * Uses the same six fields as equals with the multiply-by-31 scheme, so equal options hash
     * alike, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = autoPlayBehaviorProvider.hashCode()
        result = 31 * result + backBufferDurationMillis
        result = 31 * result + (adOverlayViewFactory?.hashCode() ?: 0)
        result = 31 * result + maxBitrateKbps
        result = 31 * result + (qoeTrackingInfo?.hashCode() ?: 0)
        // Booleans hash as on the JVM: 1231 for true, 1237 for false.
        result = 31 * result + useLastFrameAsThumbnail.hashCode()
        return result
    }

    override fun toString(): String {
        return "GfpNativeVideoOptions(" +
            "autoPlayBehaviorProvider=$autoPlayBehaviorProvider, " +
            "backBufferDurationMillis=$backBufferDurationMillis, " +
            "adOverlayViewFactory=$adOverlayViewFactory, " +
            "maxBitrateKbps=$maxBitrateKbps, " +
            "qoeTrackingInfo=$qoeTrackingInfo, " +
            "useLastFrameAsThumbnail=$useLastFrameAsThumbnail" +
            ")"
    }

    companion object

    class Builder() {
        private var autoPlayBehaviorProvider: AutoPlayBehaviorProvider = ResolvedAutoPlayBehavior.Always()
        private var backBufferDurationMillis: Int = 0
        private var adOverlayViewFactory: ResolvedAdViewGroup.Factory? = null
        private var maxBitrateKbps: Int = 800
        private var qoeTrackingInfo: QoeTrackingInfo? = null
        private var useLastFrameAsThumbnail = false

        /**
         * Copies all six fields, so an immediate build() gives options equal to videoOptions.
         */
        constructor(videoOptions: GfpNativeVideoOptions) : this() {
            autoPlayBehaviorProvider = videoOptions.autoPlayBehaviorProvider
            backBufferDurationMillis = videoOptions.backBufferDurationMillis
            adOverlayViewFactory = videoOptions.adOverlayViewFactory
            maxBitrateKbps = videoOptions.maxBitrateKbps
            qoeTrackingInfo = videoOptions.qoeTrackingInfo
            useLastFrameAsThumbnail = videoOptions.useLastFrameAsThumbnail
        }

        fun setAutoPlayBehaviorProvider(autoPlayBehaviorProvider: AutoPlayBehaviorProvider): Builder = apply {
            this.autoPlayBehaviorProvider = autoPlayBehaviorProvider
        }

        /**
         * The defaults above match the primary constructor, so Builder().build() equals
         * GfpNativeVideoOptions().
         */
        fun build(): GfpNativeVideoOptions {
            return GfpNativeVideoOptions(
                autoPlayBehaviorProvider,
                backBufferDurationMillis,
                adOverlayViewFactory,
                maxBitrateKbps,
                qoeTrackingInfo,
                useLastFrameAsThumbnail,
            )
        }
    }
}
