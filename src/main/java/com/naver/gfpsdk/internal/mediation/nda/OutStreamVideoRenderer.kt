/*
 * Renders an out-stream video ad into the media view given in the rendering options, and first
 * parses a VAST source lazily when no linear ad has been resolved yet. render picks one of three
 * paths: show the failure placeholder after an earlier failed parse, start a VAST parse that later
 * continues into renderVideo, or call renderVideo directly. renderVideo builds the video view,
 * starts playback, creates and initializes a VideoAdsManager, and routes its events to the
 * subclass's handleVideoAdEvent, which calls the protected handle* helpers here. Pause state
 * (progress, playWhenReady, ended) is saved on pause and fed back into the next playback start,
 * while renderGeneration lets unrender invalidate a parse that is still in flight. The OMID
 * tracker is created after the LOADED handling and is finished on completion, on error or on
 * release.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IntRange
import com.naver.ads.NasLogger
import com.naver.ads.util.Validate
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.video.vast.VastParser
import com.naver.ads.video.vast.VastParserListener
import com.naver.ads.video.vast.raw.Extension
import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.Placeholder
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.mediation.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalImageView
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource
import com.naver.gfpsdk.internal.mediation.nda.raw.requireResolvedVast
import com.naver.gfpsdk.internal.omid.OmidUtils
import com.naver.gfpsdk.internal.omid.OmidVideoEventType
import com.naver.gfpsdk.internal.omid.OmidVisibilityTracker
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset

/**
 * Base for out-stream video renderers; defaultPercentageThreshold must be 0..100 and is handed
 * straight to MediaRenderer along with the autoplay settings.
 */
internal abstract class OutStreamVideoRenderer(
    resolvedAd: ResolvedAd,
    autoPlayBehaviorProvider: GfpNativeVideoOptions.AutoPlayBehaviorProvider,
    autoPlayConfig: AutoPlayConfig,
    @IntRange(
        from = 0, to = 100
    ) defaultPercentageThreshold: Int = 50
) : MediaRenderer(resolvedAd, autoPlayBehaviorProvider, autoPlayConfig, defaultPercentageThreshold),
    OmidClickInvoker {

    /**
     * Fallback message for the reported GfpError when a VideoAdsManager error carries no message
     * of its own.
     */
    protected abstract val errorMessage: String
    /**
     * Passed to the OutStreamVideoView constructor for every video view built in renderVideo.
     */
    protected abstract val useClickableControlView: Boolean

    /**
     * Called once per renderVideo to get the request that playback and the manager use; the
     * videoAdsRequest field below is still used for parsing, the load timeout and the initial
     * autoplay state.
     */
    protected abstract fun createVideoAdsRequest(): VideoAdsRequest
    protected abstract val logTag: String
    /**
     * Passed to VideoAdsRenderingOptions when the manager is initialized.
     */
    protected abstract val adOverlayViewFactory: ResolvedAdViewGroup.Factory
    /**
     * Combined with the SDK-wide buffer durations through copy() before playback starts.
     */
    protected abstract val backBufferDurationMillis: Int

    /**
     * Built from the "main_video" asset in init; its source decides whether a lazy VAST parse is
     * needed.
     */
    protected val videoAdsRequest: VideoAdsRequest
    /**
     * A var because a successful lazy parse replaces it with a copy that holds the resolved VAST.
     */
    protected var videoResource: VideoResource
    /**
     * Starts as the request's adWillAutoPlay; resume only restarts the manager while this is true.
     */
    protected var lastPlayWhenReady: Boolean
    /**
     * Handed to startAdPlayback so a re-render continues from the saved position; reset to EMPTY
     * on completion.
     */
    protected var lastAdProgress: VideoProgressUpdate
    /**
     * Saved on pause and handed to startAdPlayback, so playback that had already ended is restored
     * as ended.
     */
    protected var lastEnded: Boolean = false

    protected var videoAdsManager: VideoAdsManager? = null
    /**
     * Null until a resolved VAST with a linear ad exists; while null with a VAST source, render
     * takes the lazy parse path.
     */
    protected var selectedAd: SelectedAd? = null

    protected val thumbnailImageResource: ImageResource?
    protected val blurThumbnailImageResource: ImageResource?
    protected var outStreamVideoView: OutStreamVideoView? = null
    protected var videoAdPlayback: OutStreamVideoAdPlayback? = null
    /**
     * A single wrapper whose inner drawable is swapped once the lazy thumbnail loads; renderVideo
     * passes this same instance as the playback cover.
     */
    protected val thumbnailDrawable: DrawableWrapper
    protected var omidVisibilityTracker: OmidVisibilityTracker? = null
    /**
     * Set on each render from whether lazy loading options were supplied; gates the pause cover
     * overlay.
     */
    protected var lazyLoadingActive: Boolean = false
        private set
    /**
     * Views added to the media view by this class; unrender detaches each one and clears its
     * reference.
     */
    private var thumbnailForLazyLoading: ImageView? = null
    private var placeholderView: PlaceholderView? = null
    private var pauseThumbnailOverlay: ImageView? = null

    // Incremented on unrender so that results of an earlier VAST parse are ignored.
    private var renderGeneration = 0

    /**
     * Arguments of the render call that started a VAST parse, kept so the parse result can finish
     * that render.
     */
    private class PendingVastParse(
        val context: Context,
        val renderingOptions: MediaRenderingOptions,
        val callback: AdRenderer.Callback,
    )

    /**
     * Cleared when a parse result is handled or on unrender, so each parse is handled at most
     * once.
     */
    private var pendingVastParse: PendingVastParse? = null
    /**
     * Once set, later render calls skip parsing and only show the thumbnail and the failure
     * placeholder.
     */
    private var vastParseFailed = false

    /**
     * No-op when the view is null or has no ViewGroup parent.
     */
    private fun detachFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.let { parent ->
            if (view != null) {
                parent.removeView(view)
            }
        }
    }

    /**
     * Throws when the "main_video" request or video resource is missing or the media type is not
     * VIDEO, so a constructed renderer always has both.
     */
    init {
        videoAdsRequest = Validate.checkNotNull(resolvedAd.getVideoAdsRequest("main_video"))
        videoResource = Validate.checkNotNull(resolvedAd.getResolvedVideoResource("main_video"))
        thumbnailImageResource = resolvedAd.getResolvedImageResource("main_video_thumbnail_image")
        blurThumbnailImageResource = resolvedAd.getResolvedImageResource("main_blur_video_thumbnail_image")
        val thumbnailBitmapDrawable = thumbnailImageResource?.image?.drawable
        // DrawableWrapper is abstract, so an empty anonymous subclass is needed; the wrapped
        // drawable is null when there is no thumbnail image.
        thumbnailDrawable = object : DrawableWrapper(thumbnailBitmapDrawable) {}
        lastPlayWhenReady = videoAdsRequest.adWillAutoPlay
        lastAdProgress = VideoProgressUpdate.EMPTY

        val mediaType = resolvedAd.mediaType
        Validate.checkState(
            mediaType == NativeAsset.MediaType.VIDEO,
            "Invalid media type. " + mediaType
        )
        // May leave selectedAd null when the video resource has no resolved VAST yet.
        initializeSelectedAd()
    }

    /**
     * Runs only when a resolved VAST exists; it then throws if the ad list is empty or holds no
     * linear SelectedAd. Without a resolved VAST, selectedAd stays as it was.
     */
    private fun initializeSelectedAd() {
        videoResource.resolvedVast?.resolvedAds?.let { resolvedAds ->
            Validate.checkCollectionNotEmpty(resolvedAds, "resolvedAds")
            selectedAd = Validate.checkNotNull(
                resolvedAds.filterIsInstance<SelectedAd>().firstOrNull { it.isLinear }
            )
        }
    }

    /**
     * True only for a VAST-source request whose linear ad is not resolved yet.
     */
    protected val needsVastParsing: Boolean
        get() = selectedAd == null && videoAdsRequest.source is VastRequestSource

    /**
     * Prefers the linear ad's ratio and falls back to the thumbnail size, e.g. a 1280x720
     * thumbnail gives about 1.78; returns null when neither yields a finite positive ratio.
     */
    private val placeholderAspectRatio: Float?
        get() {
            selectedAd?.let { ad ->
                val ratio = SelectedAd.getLinearAspectRatio(ad)
                if (ratio > 0f && !ratio.isInfinite() && !ratio.isNaN()) {
                    return ratio
                }
            }

            thumbnailImageResource?.image?.let { image ->
                val width = image.width
                val height = image.height
                if (width > 0 && height > 0) {
                    val ratio = width.toFloat() / height.toFloat()
                    if (ratio > 0f && !ratio.isInfinite() && !ratio.isNaN()) {
                        return ratio
                    }
                }
            }

            return null
        }

    /**
     * The default argument is evaluated per call, and the elvis re-reads the property when a
     * caller passes null explicitly.
     */
    private fun refreshLoadingPlaceholderAspectRatio(aspectRatio: Float? = placeholderAspectRatio) {
        placeholderView?.updateAspectRatio(aspectRatio ?: placeholderAspectRatio)
    }

    /**
     * Returns -1f while no linear ad is selected, e.g. before a lazy parse finishes.
     */
    override val aspectRatio: Float get() {
        return selectedAd?.let { SelectedAd.getLinearAspectRatio(it) } ?: -1f
    }

    override val blurThumbnailImage: Drawable? get() {
        return blurThumbnailImageResource?.image?.drawable
    }

    /**
     * When true, renderVideo also passes the thumbnail wrapper as the cover and tells playback to
     * keep the last frame on suspend.
     */
    protected open val saveLastFrameOnSuspend: Boolean
        get() = false

    /**
     * Drops results from a generation that unrender has already ended. The resource is updated
     * before initializeSelectedAd, which reads the new resolved VAST, and the placeholder then
     * gets the ad's real ratio before rendering continues with the stored context and options.
     */
    private fun onLazyVastParseSucceeded(generation: Int, resolvedVast: ResolvedVast) {
        if (renderGeneration != generation) {
            return
        }

        val pendingParse = pendingVastParse ?: return
        pendingVastParse = null
        videoResource = videoResource.copy(resolvedVast = resolvedVast)
        initializeSelectedAd()
        refreshLoadingPlaceholderAspectRatio()

        pendingParse.renderingOptions.lazyLoadingListener?.onSuccess()
        pendingParse.callback.onAdEvent(
            createAdEvent(
                AdEvent.AdEventType.LAZY_RENDER_MEDIA_SUCCESS,
                lazyMediaScopeExtra(pendingParse.renderingOptions)
            )
        )

        renderVideo(pendingParse.context, pendingParse.renderingOptions)
    }

    /**
     * Marks the failure as sticky so later renders do not parse again; the placeholder swap
     * happens only if a failure placeholder is configured and one is currently shown.
     */
    private fun onLazyVastParseFailed(generation: Int, error: VideoAdLoadError) {
        if (renderGeneration != generation) {
            return
        }

        val pendingParse = pendingVastParse ?: return
        pendingVastParse = null
        vastParseFailed = true

        swapLoadingToFailurePlaceholder(pendingParse.context, pendingParse.renderingOptions)
        pendingParse.callback.onAdEvent(
            createAdEvent(
                AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED,
                lazyMediaScopeExtra(pendingParse.renderingOptions)
            )
        )
        pendingParse.renderingOptions.lazyLoadingListener?.onFailure(
            error.message ?: "Failed to parse vast."
        )
    }

    /**
     * Captures the current generation so callbacks arriving after unrender are ignored. The
     * pending state is stored before listeners are notified, and the loading placeholder is added
     * before the thumbnail view, whose onStart replaces it again.
     */
    private fun parseVast(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        val generation = renderGeneration
        pendingVastParse = PendingVastParse(context, renderingOptions, callback)

        renderingOptions.lazyLoadingListener?.onStart()
        callback.onAdEvent(
            createAdEvent(
                AdEvent.AdEventType.LAZY_RENDER_MEDIA_STARTED,
                lazyMediaScopeExtra(renderingOptions)
            )
        )

        showLoadingPlaceholder(context, renderingOptions)
        if (thumbnailImageResource != null) {
            loadThumbnailLazily(context, renderingOptions)
        }

        val parser = VastParser.create(videoResource.videoAdsOptimizationOptions)
        // The cast relies on render having checked needsVastParsing, which requires a
        // VastRequestSource.
        val vastSource = videoAdsRequest.source as VastRequestSource
        parser.parse(
            vastSource,
            videoAdsRequest,
            object : VastParserListener {
                override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                    onLazyVastParseSucceeded(generation, resolvedVast)
                }

                override fun onFailedToParse(error: VideoAdLoadError, extensions: List<Extension>) {
                    onLazyVastParseFailed(generation, error)
                }
            }
        )
    }

    /**
     * The generation is bumped first so an in-flight parse cannot call renderVideo after teardown;
     * the video is released before the subclass hook runs, then every overlay view is detached.
     */
    override fun unrender() {
        renderGeneration++
        super.unrender()
        releaseVideo()
        onUnrender()
        detachFromParent(thumbnailForLazyLoading)
        thumbnailForLazyLoading = null
        detachFromParent(placeholderView)
        placeholderView = null
        detachFromParent(pauseThumbnailOverlay)
        pauseThumbnailOverlay = null
        outStreamVideoView = null
        videoAdPlayback = null
        pendingVastParse = null
    }

    /**
     * Hook run with the fresh request from createVideoAdsRequest, just before startAdPlayback.
     */
    protected open fun onBeforePlaybackInitialize(videoView: OutStreamVideoView, videoAdsRequest: VideoAdsRequest) {
    }

    /**
     * Hook run after startAdPlayback and before VideoAdsManager.create.
     */
    protected open fun onAfterVideoAdsManagerCreated(selectedAd: SelectedAd) {
    }

    /**
     * Hook run right after manager.initialize.
     */
    protected open fun onVideoAdsManagerInitialized() {
    }

    protected open fun onUnrender() {
    }

    /**
     * Hook run after the video view's aspect ratio is set and before it is added to the container.
     */
    protected open fun onVideoViewCreated(videoView: OutStreamVideoView, context: Context) {
    }

    /**
     * Lazy loading is on whenever lazyLoadingOptions is non-null; a failed parse or a pending
     * parse returns early without building a video view.
     */
    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        lazyLoadingActive = renderingOptions.lazyLoadingOptions != null
        if (vastParseFailed) {
            if (thumbnailImageResource != null) {
                loadThumbnailLazily(context, renderingOptions)
            }
            showFailurePlaceholder(context, renderingOptions)
            return
        }
        if (needsVastParsing) {
            parseVast(context, renderingOptions, callback)
            return
        }
        renderVideo(context, renderingOptions)
    }

    /**
     * Builds a new video view per call, replacing any previous one in the container, then starts
     * playback with the saved progress and wires a new VideoAdsManager to the playback's display
     * container.
     */
    private fun renderVideo(context: Context, renderingOptions: MediaRenderingOptions) {
        // Throws when reached without a linear ad, which the parse path prevents by calling this
        // only after initializeSelectedAd.
        val ad = Validate.checkNotNull(selectedAd, "SelectedAd is null.")
        val mediaContainerLayout = renderingOptions.mediaView // Use the view from options
        val videoView = OutStreamVideoView(context, useClickableControlView)
        val aspectRatio = SelectedAd.getLinearAspectRatio(ad)
        videoView.aspectRatio = aspectRatio
        onVideoViewCreated(videoView, context)

        val playback = videoView.videoAdPlayback
        playback.setBackgroundColor(Color.TRANSPARENT)
        playback.setSaveLastFrameOnSuspend(saveLastFrameOnSuspend)

        outStreamVideoView?.let {
            mediaContainerLayout.removeView(it)
        }
        mediaContainerLayout.addView(videoView)
        // Keeps the loading placeholder above the new video view until handleStartedEvent removes
        // it.
        placeholderView?.bringToFront()

        NdaUtils.configureOutStreamVideoCache()

        val videoAdsRequest = createVideoAdsRequest()
        onBeforePlaybackInitialize(videoView, videoAdsRequest)

        val dimColor = if (renderingOptions.enableMediaOverlayDim) {
            Color.parseColor(DIMMED_COLOR)
        } else {
            null
        }

        // Uses the wrapper as cover in lazy mode, when a thumbnail exists, or when the last frame
        // is kept; otherwise no cover image is passed.
        val thumbnail = if (lazyLoadingActive || thumbnailImageResource != null || saveLastFrameOnSuspend) {
            thumbnailDrawable
        } else {
            null
        }
        // True exactly when the wrapper was chosen, since the only other choice is null.
        val useDefaultThumbnail = thumbnail === thumbnailDrawable
        val coverOption = OutStreamVideoAdPlayback.CoverOption.Visible(
            thumbnail,
            useDefaultThumbnail
        )
        // Copies the SDK buffer durations with this renderer's backBufferDurationMillis.
        val bufferDurationsMs = GfpSdk.getSdkProperties().bufferDurationsMs.copy(backBufferDurationMillis)

        // lastAdProgress and lastEnded come from the most recent savePauseState, or EMPTY and
        // false on a first render.
        playback.startAdPlayback(
            videoAdsRequest, lastAdProgress,
            bufferDurationsMs,
            coverOption, dimColor, lastEnded
        )
        outStreamVideoView = videoView
        videoAdPlayback = playback
        playback.setAspectRatio(SelectedAd.getLinearAspectRatio(ad)) // Keep aspect ratio sync

        onAfterVideoAdsManagerCreated(ad)
        val vast = videoResource.requireResolvedVast()
        val manager = VideoAdsManager.create(
            context, videoAdsRequest, vast,
            playback.getAdDisplayContainer()
        )
        videoAdsManager = manager

        // On error the tracker is finished and the video released before the placeholder swap and
        // the error report, so nothing keeps playing behind the failure placeholder.
        manager.addAdErrorListener { adError ->
            NasLogger.w(logTag, "adError. $adError")
            disableOmidVisibilityTracker()
            releaseVideo() // Release on error
            swapLoadingToFailurePlaceholder(context, renderingOptions)
            onAdError(
                GfpError(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    adError.errorCode.name,
                    adError.message ?: errorMessage,
                    EventTrackingStatType.ERROR,
                )
            )
        }

        manager.addAdEventListener { adEvent ->
            handleVideoAdEvent(context, mediaContainerLayout, renderingOptions, adEvent)
        }

        // Timeout comes from the field request's extra "video_load_timeout", defaulting to 8000 ms
        // when the extra or key is absent.
        val videoLoadTimeout = this.videoAdsRequest.extra?.getLong("video_load_timeout") ?: 8000L
        val videoAdsRenderingOptions = VideoAdsRenderingOptions(
            loadVideoTimeout = videoLoadTimeout,
            adOverlayViewFactory = adOverlayViewFactory,
            clickHandler = getClickHandler(),
        )
        manager.initialize(videoAdsRenderingOptions)
        onVideoAdsManagerInitialized()
    }

    /**
     * Replaces any earlier thumbnail view. On success the placeholder is dropped and the loaded
     * drawable goes into the wrapper, so the playback cover and the pause overlay use it; on error
     * the image view is removed. Throws if the thumbnail resource has no image.
     */
    protected fun loadThumbnailLazily(context: Context, renderingOptions: MediaRenderingOptions) {
        val mediaView = renderingOptions.mediaView
        thumbnailForLazyLoading?.let {
            mediaView.removeView(it)
            thumbnailForLazyLoading = null
        }

        val factory = NativeNormalImageView.Factory()
        val imageView = factory.create(
            context,
            Validate.checkNotNull(thumbnailImageResource?.image),
            object : ResolvedImageViewFactory.RenderListener {
                override fun onStart(imageView: ImageView) {
                    showLoadingPlaceholder(context, renderingOptions)
                }

                override fun onError(imageView: ImageView, errorMessage: String) {
                    mediaView.removeView(imageView)
                    thumbnailForLazyLoading = null
                }

                override fun onSuccess(imageView: ImageView, drawable: Drawable) {
                    placeholderView?.let { mediaView.removeView(it) }
                    imageView.setImageDrawable(drawable)
                    thumbnailDrawable.drawable = drawable
                    placeholderView = null
                }
            }
        ).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        this.thumbnailForLazyLoading = imageView
        imageView.contentDescription =
            imageView.resources.getString(R.string.gfp__ad__native_image_ad_desc)
        mediaView.addView(imageView)
    }

    /**
     * Does nothing when no failure placeholder is configured; otherwise replaces the current
     * placeholder, using the best known aspect ratio.
     */
    private fun showFailurePlaceholder(context: Context, renderingOptions: MediaRenderingOptions) {
        val failurePlaceholder = renderingOptions.lazyLoadingOptions?.failurePlaceholder ?: return
        val mediaView = renderingOptions.mediaView
        placeholderView?.let { mediaView.removeView(it) }

        val newPlaceholder = PlaceholderView(
            context = context,
            resolvedTheme = renderingOptions.resolvedTheme,
            placeholder = failurePlaceholder,
            aspectRatio = placeholderAspectRatio,
        )
        placeholderView = newPlaceholder
        mediaView.addView(newPlaceholder)
    }

    /**
     * Replaces any current placeholder and falls back to the default placeholder when no lazy
     * loading options are given.
     */
    private fun showLoadingPlaceholder(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        aspectRatio: Float? = placeholderAspectRatio,
    ) {
        val mediaView = renderingOptions.mediaView
        placeholderView?.let {
            mediaView.removeView(it)
        }

        val theme = renderingOptions.resolvedTheme
        val lazyLoadingOptions = renderingOptions.lazyLoadingOptions
        val placeholder = lazyLoadingOptions?.loadingPlaceholder ?: Placeholder.defaultPlaceholder
        placeholderView = PlaceholderView(
            context = context,
            resolvedTheme = theme,
            placeholder = placeholder,
            aspectRatio = aspectRatio,
        ).also { placeholderView ->
            mediaView.addView(placeholderView)
        }
    }

    /**
     * Only swaps while a placeholder is on screen; after the thumbnail has loaded or playback has
     * started, the failure placeholder is not shown.
     */
    private fun swapLoadingToFailurePlaceholder(context: Context, renderingOptions: MediaRenderingOptions) {
        renderingOptions.lazyLoadingOptions?.failurePlaceholder ?: return
        if (placeholderView != null) {
            showFailurePlaceholder(context, renderingOptions)
        }
    }

    protected abstract fun handleVideoAdEvent(
        context: Context,
        mediaView: ViewGroup,
        renderingOptions: MediaRenderingOptions,
        adEvent: VideoAdEvent
    )

    /**
     * Clears every overlay once playback starts, then prepares OMID with duration in seconds (e.g.
     * 15000 ms gives 15.0) and volume 0 when muted, else 1.
     */
    protected fun handleStartedEvent(mediaView: ViewGroup) {
        thumbnailForLazyLoading?.let {
            mediaView.removeView(it)
            thumbnailForLazyLoading = null
        }
        placeholderView?.let {
            mediaView.removeView(it)
            placeholderView = null
        }
        detachLazyPauseCover()

        val duration = videoAdPlayback?.adProgress?.durationMillis?.toFloat()?.div(1000f) ?: 0f
        val volume = if (videoAdPlayback?.refreshMuted() == true) 0f else 1f
        omidVisibilityTracker?.prepareVideo(duration, volume)
    }

    /**
     * Resetting the progress makes a later render start from the beginning; the tracker is
     * finished after VD_COMPLETE is sent.
     */
    protected fun handleCompletedEventCommon() {
        lastAdProgress = VideoProgressUpdate.EMPTY
        omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_COMPLETE)
        disableOmidVisibilityTracker()
    }

    /**
     * Records progress and ended state so the next renderVideo can restore them; playWhenReady is
     * updated only on request, keeping the earlier intent otherwise.
     */
    protected fun savePauseState(adPlayback: OutStreamVideoAdPlayback, updatePlayWhenReady: Boolean) {
        if (updatePlayWhenReady) {
            lastPlayWhenReady = adPlayback.getPlayWhenReady()
        }
        lastAdProgress = adPlayback.adProgress
        lastEnded = adPlayback.isEnded()
        onPause(adPlayback)
    }

    protected open fun onPause(adPlayback: OutStreamVideoAdPlayback) {
    }

    /**
     * Playback is reset before the manager is destroyed; both references are nulled, so
     * withApplicableVideo becomes a no-op afterwards.
     */
    protected fun releaseVideo() {
        disableOmidVisibilityTracker()
        videoAdPlayback?.resetPlayback()
        videoAdPlayback = null

        videoAdsManager?.destroy()
        videoAdsManager = null
    }

    /**
     * Opens the "main_video" link directly; does nothing when the asset or its link is missing.
     */
    protected fun handleAdClickedButNotWorkEvent(context: Context) {
        resolvedAd.getLinkableResource("main_video")?.link?.let { link ->
            prepareLinkClickHandler().onClickLink(context, link)
        }
    }

    protected fun handleAdClickedEvent() {
        onAdClicked()
    }

    /**
     * A non-null loaded ad replaces selectedAd and the playback ratio. The tracker from the
     * callback is kept only if playback still exists when it arrives, and is then started with the
     * friendly obstruction views.
     */
    protected fun handleLoadedEvent(ad: SelectedAd?, renderingOptions: MediaRenderingOptions) {
        ad?.let {
            selectedAd = it
            videoAdPlayback?.setAspectRatio(SelectedAd.getLinearAspectRatio(it))
        }
        videoAdsManager?.start() // Start playback if manager is ready
        outStreamVideoView?.let { view ->
            OmidUtils.initializeVideoOmidVisibilityTracker(
                view,
                videoAdsManager?.currentAd,
                videoAdsManager
            ) { tracker ->
                if (videoAdPlayback == null) {
                    NasLogger.w(logTag, "videoPlayback is null, skipping OMID tracker setup")
                    return@initializeVideoOmidVisibilityTracker
                }
                omidVisibilityTracker = tracker
                enableOmidVisibilityTracker(renderingOptions.friendlyObstructionViews)
            }
        }
    }

    /**
     * Maps only quartile, pause and resume events; start, completion and click are sent by their
     * own handlers.
     */
    protected fun handleCommonOmidEvent(eventType: VideoAdEventType) {
        when (eventType) {
            VideoAdEventType.FIRST_QUARTILE -> omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_1Q)
            VideoAdEventType.MID_POINT -> omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_MID)
            VideoAdEventType.THIRD_QUARTILE -> omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_3Q)
            VideoAdEventType.RESUMED -> omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_RESUME)
            VideoAdEventType.PAUSED -> omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_PAUSE)
            else -> Unit
        }
    }

    // --- OMID Handling ---

    protected fun disableOmidVisibilityTracker() {
        omidVisibilityTracker?.finish()
        omidVisibilityTracker = null
    }

    /**
     * Obstructions are registered with their set iteration index before tracking starts; nothing
     * happens without a tracker.
     */
    protected fun enableOmidVisibilityTracker(friendlyObstructionViews: Set<View>? = null) {
        omidVisibilityTracker?.let { tracker ->
            friendlyObstructionViews?.forEachIndexed { index, view ->
                tracker.addServiceObstruction(view, index)
            }
            tracker.startTracking()
        }
    }

    /**
     * Forwards the impression to OMID only when a tracker is active.
     */
    override fun onAdImpression() {
        NasLogger.d(logTag, "onAdImpression")
        omidVisibilityTracker?.trackImpression()
    }

    /**
     * The base click handling runs first, then the OMID click event.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        invokeOmidClick()  // Fire OMID click event
    }

    // --- OmidClickInvoker ---
    override fun invokeOmidClick() {
        NasLogger.d(logTag, "invokeOmidClick")
        omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.CLICK)
    }

    // --- Playback Control ---

    override fun pause(updatePlayWhenReady: Boolean) {
        withApplicableVideo { adsManager, adPlayback ->
            savePauseState(adPlayback, updatePlayWhenReady)
            adsManager.pause()
        }
    }

    /**
     * Skips resuming when the viewer had paused playback, so a pause that was saved stays paused.
     */
    override fun resume() {
        withApplicableVideo { adsManager, _ ->
            if (lastPlayWhenReady) {
                adsManager.resume()
            }
        }
    }

    /**
     * Open for subclasses; by default it reports whether a VAST parse is still needed.
     */
    internal open fun hasPendingVastParsing(): Boolean = needsVastParsing

    /**
     * Runs only in lazy mode once a thumbnail drawable has loaded. It places the thumbnail over
     * the playback at the playback's measured size, e.g. 1080x608 gives a 1080x608 FIT_CENTER
     * overlay; if the view is not measured yet, a one-shot layout listener re-runs the whole
     * method.
     */
    protected fun attachLazyPauseCoverIfApplicable(context: Context, mediaView: ViewGroup) {
        if (!lazyLoadingActive) return
        val drawable = thumbnailDrawable.drawable ?: return
        val playbackView = outStreamVideoView?.videoAdPlayback ?: return

        fun configureThumbnailOverlay(layoutWidth: Int?, layoutHeight: Int?) {
            // Not measured yet: retry once the playback view has been laid out.
            if (layoutWidth == null || layoutHeight == null) {
                playbackView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed first so the listener fires once, since the re-entry may add
                        // another listener if the view is still unmeasured.
                        v.removeOnLayoutChangeListener(this)
                        attachLazyPauseCoverIfApplicable(context, mediaView)
                    }
                })
                return
            }

            val existingPause = pauseThumbnailOverlay
            if (existingPause == null) {
                pauseThumbnailOverlay = ImageView(context).apply {
                    setImageDrawable(drawable)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = FrameLayout.LayoutParams(layoutWidth, layoutHeight)
                    isClickable = false
                    isFocusable = false
                }.also {
                    mediaView.addView(it)
                }
            } else {
                existingPause.apply {
                    setImageDrawable(drawable)
                    // Reassigning layoutParams triggers a new layout, so it is done only when the
                    // size actually changed.
                    if (
                        layoutParams?.width != layoutWidth ||
                        layoutParams?.height != layoutHeight
                    ) {
                        layoutParams = FrameLayout.LayoutParams(layoutWidth, layoutHeight)
                    }
                }
            }
        }

        val playbackWidth = playbackView.measuredWidth.takeIf { it > 0 }
        val playbackHeight = playbackView.measuredHeight.takeIf { it > 0 }
        configureThumbnailOverlay(playbackWidth, playbackHeight)
    }

    protected fun detachLazyPauseCover() {
        detachFromParent(pauseThumbnailOverlay)
        pauseThumbnailOverlay = null
    }

    /**
     * Runs the block only when both the manager and the playback are present; otherwise it
     * silently returns.
     */
    protected fun withApplicableVideo(block: (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit) {
        val manager = videoAdsManager ?: return
        val adPlayback = videoAdPlayback ?: return
        block(manager, adPlayback)
    }

    companion object {
        /**
         * Parsed in renderVideo and passed as the dim color when enableMediaOverlayDim is set.
         */
        private const val DIMMED_COLOR = "#14000000"
    }
}
