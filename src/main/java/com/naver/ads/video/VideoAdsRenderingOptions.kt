package com.naver.ads.video

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.ads.video.player.DefaultCompanionAdViewGroup
import com.naver.ads.video.player.DefaultResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.webview.AdWebViewController
import com.naver.ads.webview.DefaultAdWebViewController

/**
 * Use [Builder] to optimize the ad for the application's specific needs.
 * [VideoAdsRenderingOptions] are mainly options for rendering video ads.
 */
data class VideoAdsRenderingOptions(
    /**
     * Bitrate cap for ads, in kilobits per second. The default value is -1.
     */
    override val maxBitrateKbps: Int = -1,

    /**
     * The list of mime types that the application can play.
     *
     * @see [defaultMimeTypes]
     */
    override val mimeTypes: List<VideoAdMimeType> = VideoAdsRenderingOptions.defaultMimeTypes,

    /**
     * Option to enable or disable ad preloading. The default value is true.
     */
    val enablePreloading: Boolean = true,

    /**
     * The amount of time, in milliseconds, to wait to load the ad. The default value is 8000 milliseconds.
     */
    val loadVideoTimeout: Long = 8000,

    /**
     * The [ResolvedAdViewGroup.Factory] for ad overlay views
     */
    val adOverlayViewFactory: ResolvedAdViewGroup.Factory = DefaultResolvedAdViewGroup.Factory(),

    /**
     * The [ResolvedCompanionAdViewGroup.Factory] for companion ad views
     */
    val companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory = DefaultCompanionAdViewGroup.Factory(),

    /**
     * The [AdWebViewController.Factory] for ad webview
     */
    val adWebViewControllerFactory: AdWebViewController.Factory = DefaultAdWebViewController.Factory(),

    /**
     * The [ClickHandler] for ad click
     */
    val clickHandler: ClickHandler = DefaultClickHandler(),

    /**
     * Whether the next ad is prepared automatically.
     *
     * The default value is true
     */
    val autoPrepareNextAd: Boolean = true,
) : VideoAdsOptimizationOptions {

    /**
     * Use [Builder] to optimize your ad for the application's specific needs.
     */
    class Builder constructor(options: VideoAdsRenderingOptions) {
        /**
         * Each option is held in a var so a setter can change one field while the rest keep the
         * source values. Only four fields have setters, so maxBitrateKbps, mimeTypes,
         * enablePreloading, adWebViewControllerFactory and autoPrepareNextAd always come from the
         * options passed in.
         */
        private var maxBitrateKbps: Int
        private var mimeTypes: List<VideoAdMimeType>
        private var enablePreloading: Boolean
        private var loadVideoTimeout: Long
        private var adOverlayViewFactory: ResolvedAdViewGroup.Factory
        private var adWebViewControllerFactory: AdWebViewController.Factory
        private var companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory
        private var clickHandler: ClickHandler
        private var autoPrepareNextAd: Boolean

        /**
         * Seeds every field from the given options. Calling build() without any setter calls gives
         * an instance equal to options under data class equality.
         */
        init {
            maxBitrateKbps = options.maxBitrateKbps
            mimeTypes = options.mimeTypes
            enablePreloading = options.enablePreloading
            loadVideoTimeout = options.loadVideoTimeout
            adOverlayViewFactory = options.adOverlayViewFactory
            adWebViewControllerFactory = options.adWebViewControllerFactory
            companionAdViewFactory = options.companionAdViewFactory
            clickHandler = options.clickHandler
            autoPrepareNextAd = options.autoPrepareNextAd
        }

        /**
         * Sets the [ClickHandler] for ad click.
         */
        fun setClickHandler(clickHandler: ClickHandler) = apply {
            this.clickHandler = clickHandler
        }

        /**
         * Sets the [ResolvedCompanionAdViewGroup.Factory] for companion ad views
         */
        fun setCompanionAdViewFactory(companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory) = apply {
            this.companionAdViewFactory = companionAdViewFactory
        }

        /**
         * Sets the loadVideoTimeout which is the amount of time, in milliseconds, to wait to load the ad.
         */
        fun setLoadVideoTimeout(loadVideoTimeout: Long) = apply {
            // The value is stored as given, in milliseconds, and no range check is made here.
            this.loadVideoTimeout = loadVideoTimeout
        }

        /**
         * Sets the [ResolvedAdViewGroup.Factory] for ad overlay views
         */
        fun setAdOverlayViewFactory(adOverlayViewFactory: ResolvedAdViewGroup.Factory) = apply {
            this.adOverlayViewFactory = adOverlayViewFactory
        }

        /**
         * Returns a new instance on every call, so the builder can be reused and later setter
         * calls leave instances already built unchanged.
         */
        fun build(): VideoAdsRenderingOptions {
            return VideoAdsRenderingOptions(
                maxBitrateKbps = maxBitrateKbps,
                mimeTypes = mimeTypes,
                enablePreloading = enablePreloading,
                loadVideoTimeout = loadVideoTimeout,
                adOverlayViewFactory = adOverlayViewFactory,
                companionAdViewFactory = companionAdViewFactory,
                adWebViewControllerFactory = adWebViewControllerFactory,
                clickHandler = clickHandler,
                autoPrepareNextAd = autoPrepareNextAd
            )
        }

        /**
         * Starts from all defaults, for example loadVideoTimeout 8000 and maxBitrateKbps -1.
         */
        constructor() : this(VideoAdsRenderingOptions())
    }

    companion object {

        @JvmStatic
        val defaultMimeTypes: List<VideoAdMimeType> = VideoAdMimeType.values().toList()
    }
}
