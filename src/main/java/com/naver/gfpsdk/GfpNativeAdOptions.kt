/*
 * Holds an immutable set of native ad settings, plus a builder that produces them. Builder.build
 * creates instances by passing each of its thirteen private fields, in order, to the internal
 * constructor. toBuilder copies every field of an existing instance back into a Builder, so one
 * setting can be changed and a new instance built. Builder defaults match the constructor
 * defaults, so an untouched Builder builds the same default values.
 */
package com.naver.gfpsdk

import android.graphics.Rect
import com.naver.gfpsdk.internal.GfpNativeVideoOptions

/**
 * Object specifying advanced configurations of a GfpNativeAd.
 */
class GfpNativeAdOptions internal constructor(
    val theme: GfpTheme? = null,
    val adChoicesPlacement: Int = AD_CHOICES_PLACEMENT_TOP_RIGHT,
    val richMediaPaddingInDp: Rect = Rect(0, 0, 0, 0),
    val activateObservingOnBackground: Boolean = false,
    val hasMediaView: Boolean = true,
    val enableMediaBackgroundBlur: Boolean = false,
    val enableMediaOverlayDim: Boolean = false,
    val enableCustomAdChoices: Boolean = false,
    val enableImageAssetsPreload: Boolean = true,
    val mediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions? = null,
    val mediaViewLazyLoadingListener: MediaViewLazyLoadingListener? = null,
    val slotMediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions = MediaViewLazyLoadingOptions(),
    val videoOptions: GfpNativeVideoOptions = GfpNativeVideoOptions(),
) : GfpNativeAdOptionsBase {

    /**
     * toBuilder().build() yields a new instance with equal settings. Objects such as the Rect and
     * the lazy-loading options are shared by reference, not copied.
     */
    fun toBuilder(): Builder {
        return Builder(this)
    }

    /**
     * True only when custom lazy-loading options were given. slotMediaViewLazyLoadingOptions is
     * not consulted because it is non-null and always has a default.
     */
    val hasMediaViewLazyLoadingOptions: Boolean
        get() = mediaViewLazyLoadingOptions != null

    @Retention(AnnotationRetention.SOURCE)
    annotation class AdChoicesPlacement

    /**
     * Only padding, media-view presence, theme and video options have setters here. The other
     * fields keep their defaults unless they are copied from an existing instance through the
     * secondary constructor.
     */
    class Builder constructor() {
        private var adChoicesPlacement: Int = AD_CHOICES_PLACEMENT_TOP_RIGHT
        private var richMediaPaddingInDp: Rect = Rect(0, 0, 0, 0)
        private var activateObservingOnBackground: Boolean = false
        private var hasMediaView: Boolean = true
        private var enableMediaBackgroundBlur: Boolean = false
        private var enableMediaOverlayDim: Boolean = false
        private var enableCustomAdChoices: Boolean = false
        private var enableImageAssetsPreload: Boolean = true
        private var mediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions? = null
        private var mediaViewLazyLoadingListener: MediaViewLazyLoadingListener? = null
        private var slotMediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions =
            MediaViewLazyLoadingOptions()
        private var videoOptions: GfpNativeVideoOptions = GfpNativeVideoOptions()
        private var theme: GfpTheme? = null

        /**
         * Copies every field so that settings without a setter survive a toBuilder round trip. A
         * field left out here would silently reset to its default on rebuild.
         */
        constructor(nativeAdOptions: GfpNativeAdOptions) : this() {
            theme = nativeAdOptions.theme
            adChoicesPlacement = nativeAdOptions.adChoicesPlacement
            richMediaPaddingInDp = nativeAdOptions.richMediaPaddingInDp
            activateObservingOnBackground = nativeAdOptions.activateObservingOnBackground
            hasMediaView = nativeAdOptions.hasMediaView
            enableMediaBackgroundBlur = nativeAdOptions.enableMediaBackgroundBlur
            enableMediaOverlayDim = nativeAdOptions.enableMediaOverlayDim
            enableCustomAdChoices = nativeAdOptions.enableCustomAdChoices
            enableImageAssetsPreload = nativeAdOptions.enableImageAssetsPreload
            mediaViewLazyLoadingOptions = nativeAdOptions.mediaViewLazyLoadingOptions
            mediaViewLazyLoadingListener = nativeAdOptions.mediaViewLazyLoadingListener
            slotMediaViewLazyLoadingOptions = nativeAdOptions.slotMediaViewLazyLoadingOptions
            videoOptions = nativeAdOptions.videoOptions
        }

        fun setRichMediaPaddingInDp(richMediaPaddingInDp: Rect): Builder {
            this.richMediaPaddingInDp = richMediaPaddingInDp
            return this
        }

        fun setHasMediaView(hasMediaView: Boolean): Builder {
            this.hasMediaView = hasMediaView
            return this
        }

        /**
         * Takes a non-null theme, so the builder can set a theme but cannot clear it back to null.
         */
        fun setTheme(theme: GfpTheme): Builder {
            this.theme = theme
            return this
        }

        fun setVideoOptions(videoOptions: GfpNativeVideoOptions): Builder {
            this.videoOptions = videoOptions
            return this
        }

        fun build(): GfpNativeAdOptions {
            // Arguments are positional and must follow the constructor's parameter order. Swapping
            // two adjacent Boolean arguments would still compile but mix up the flags.
            return GfpNativeAdOptions(
                theme,
                adChoicesPlacement,
                richMediaPaddingInDp,
                activateObservingOnBackground,
                hasMediaView,
                enableMediaBackgroundBlur,
                enableMediaOverlayDim,
                enableCustomAdChoices,
                enableImageAssetsPreload,
                mediaViewLazyLoadingOptions,
                mediaViewLazyLoadingListener,
                slotMediaViewLazyLoadingOptions,
                videoOptions,
            )
        }
    }

    /**
     * AD_CHOICES_PLACEMENT_TOP_RIGHT is the default placement for both the constructor and the
     * Builder, and GfpNativeSimpleAdOptions reuses it.
     */
    companion object {

        /**
         * Place the AdChoices icon in the top right corner of the ad.
         */
        const val AD_CHOICES_PLACEMENT_TOP_RIGHT = 1
    }
}
