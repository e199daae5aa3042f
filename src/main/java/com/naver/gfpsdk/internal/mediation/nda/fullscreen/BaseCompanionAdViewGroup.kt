/*
 * Shows a video ad's companion creative as an overlay that fills the companion slot's container.
 * The overlay starts invisible, and a close button supplied by the subclass is kept as its topmost
 * child. A companion is chosen once, either when the view is first measured with a positive width
 * or when an event listener is set and a preselected companion exists. The chosen companion is
 * checked against the slot's rendering type: a mismatch reports an error, and a match dispatches
 * the selection and holds a creative-view event until the first time the view becomes visible.
 * Image resources load through ImageLoader and HTML resources through a web view controller, and
 * both end in setChildView. Load failures clear the shared FullScreenAd companion-loaded flag.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.ClickHandler
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.CompanionEvent
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.video.player.UiElementViewGroup
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResourcesProvider
import com.naver.ads.webview.AdWebViewController
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewSize
import com.naver.ads.webview.R
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("ViewConstructor")
abstract class BaseCompanionAdViewGroup<T : View> @JvmOverloads constructor(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    protected val preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList(),
) : ResolvedCompanionAdViewGroup(context, companionAdSlot, preSelectedCompanion, companionCreatives) {
    /**
     * Set from the rendering options when an image or web resource is resolved; the end-card click
     * listener reads it at click time to open the click-through URL.
     */
    protected var clickHandler: ClickHandler? = null

    @VisibleForTesting
    internal val companionSelected: AtomicBoolean = AtomicBoolean(false)
    /**
     * Built by calling the abstract inflateLayoutAndGetCloseButton while the base class is still
     * being constructed, so that method runs before any subclass property initializer.
     */
    protected open val closeButton: T = inflateLayoutAndGetCloseButton()
    private var companionAdWillDisplayWithOutSkip = true
    /**
     * Set once, on the first switch to VISIBLE; after that, setVisibility no longer fires the
     * impression and shouldInitializeCloseButton returns false.
     */
    protected var isExposed = false

    protected var lastCurrentTimeMills = 0L

    @VisibleForTesting
    internal var lastDurationMills = 0L

    @VisibleForTesting
    internal var lastVideoAdState : VideoAdState? = null
    /**
     * Held from a successful selection until first visibility, so the creative-view event is sent
     * once and only after the view is shown.
     */
    protected var impressionEvent: CompanionEvent.CreativeView? = null

    init {
        // Starts hidden; the first setVisibility(VISIBLE) triggers the exposure handling.
        visibility = INVISIBLE
        setBackgroundColor(ContextCompat.getColor(context, R.color.naver__ads__semitransparent))
        // Adds itself to the slot container at full width and height, so the overlay covers the
        // whole slot.
        companionAdSlot.container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Kept out of accessibility until exposure, when setVisibility switches it to YES.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        super.initialize(trackingProvider, adsRequest, adsRenderingOptions)
        companionAdWillDisplayWithOutSkip = adsRequest.companionAdWillDisplayWithOutSkip
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Every new child would otherwise land above the close button, so the button is raised
        // again after each add.
        super.bringChildToFront(closeButton)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        // Skips the second raise when the child is the close button itself.
        if (closeButton != child) {
            super.bringChildToFront(closeButton)
        }
    }

    protected abstract val accessibilityDescription: String?

    protected abstract fun inflateLayoutAndGetCloseButton(): T

    @VisibleForTesting
    internal abstract fun initCloseButtonOnExpose()

    @VisibleForTesting
    internal fun handleLoadError(
        resolvedCompanion: ResolvedCompanion,
        errorCode: VideoAdErrorCode
    ) {
        // Resets the shared flag that a successful selection sets to true.
        FullScreenAd.isCompanionAdLoaded.set(false)
        dispatchEvent(CompanionEvent.Error(resolvedCompanion, errorCode))
    }

    override fun hasEndCard(): Boolean {
        // True only when a child view exists and the selected companion was accepted as an end
        // card.
        return childView != null && endCard
    }

    override fun internalUpdate(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean) {
        // Progress is kept only when the duration is positive. Updates with zero leave the last
        // values, which shouldInitializeCloseButton reads.
        if (adProgress.durationMillis > 0) {
            lastCurrentTimeMills = adProgress.currentTimeMillis
            lastDurationMills = adProgress.durationMillis
        }
        // Unlike the progress values, the state is saved on every update.
        lastVideoAdState = state
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info ?: return
        info.contentDescription = accessibilityDescription
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Selection waits for a real width: a first pass measuring 0 wide is skipped, and a later
        // pass at, for example, 1080 by 1920 sends both sizes to selectResolvedCompanion, whose
        // non-null result is handled once.
        if (!companionSelected.get()) {
            val width = measuredWidth
            val height = measuredHeight
            if (width > 0) {
                selectResolvedCompanion(width, height)?.let(::onSelectedCompanion)
            }
        }
    }

    @VisibleForTesting
    internal fun onSelectedCompanion(resolvedCompanion: ResolvedCompanion) {
        // Any call after the first returns early, so repeated measuring or setting of the listener
        // selects nothing new.
        if (companionSelected.get()) return
        companionSelected.set(true)

        // Reset first, so an error path leaves endCard false.
        endCard = false

        // An end-card-only slot rejects CONCURRENT companions and every other slot rejects
        // END_CARD ones; for example, a CONCURRENT companion in an ALLOW_ONLY_END_CARD slot yields
        // COMPANION_AD_RENDERING_FAILED.
        val errorCode: VideoAdErrorCode? = when (companionAdSlot.renderingType) {
            CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD -> {
                if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.CONCURRENT) {
                    VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
                } else {
                    // A click opens a non-blank click-through URL through clickHandler and reports
                    // Clicked only when that call returns true; a null or blank URL sends
                    // PlayerEvent.Click instead.
                    setOnClickListener {
                        resolvedCompanion.clickThroughUrlTemplate?.takeIf { it.isNotBlank() }?.let {
                            if (clickHandler?.openClickThrough(context, it) == true) {
                                dispatchEvent(CompanionEvent.Clicked(resolvedCompanion))
                            }
                        } ?: dispatchEvent(PlayerEvent.Click)
                    }
                    endCard = true
                    null
                }
            }

            else -> {
                if (resolvedCompanion.renderingMode == ResolvedCompanion.RenderingMode.END_CARD) {
                    VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
                } else {
                    null
                }
            }
        }

        if (errorCode != null) {
            handleLoadError(resolvedCompanion, errorCode)
            return
        }

        dispatchEvent(CompanionEvent.Selected(resolvedCompanion))
        // Stored rather than sent, so the impression waits until setVisibility makes the view
        // visible.
        impressionEvent = CompanionEvent.CreativeView(resolvedCompanion)
        FullScreenAd.isCompanionAdLoaded.set(true)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the close button after clearing, so it survives removeAllViews.
        super.addView(closeButton)
    }

    override fun removeView(view: View?) {
        // The close button cannot be removed on its own; such calls are ignored.
        if (closeButton != view) {
            super.removeView(view)
        }
    }

    override fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: ResourcesProvider.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val resourceUrl = resource.content
        // Stored before loading so a click on the end card can use it.
        clickHandler = adsRenderingOptions.clickHandler

        // On success, the bitmap is wrapped in a fit-centered image view that is hidden from
        // accessibility; on failure, a fetching error is reported.
        ImageLoader.loadImage(ImageRequest(resourceUrl.toUri()), object : ImageCallback {
            override fun onFailure(request: ImageRequest, e: Exception) {
                handleLoadError(resolvedCompanion, VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED)
            }

            override fun onResponse(request: ImageRequest, response: Bitmap) {
                val imageView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageBitmap(response)
                    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }
                setChildView(imageView, resolvedCompanion)
            }
        }, false)
    }

    override fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: ResourcesProvider.Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val adWebViewControllerFactory: AdWebViewController.Factory = adsRenderingOptions.adWebViewControllerFactory
        clickHandler = adsRenderingOptions.clickHandler
        // The controller is kept in adWebViewController, and its callbacks turn clicks into
        // Clicked and errors into a fetching failure. Its container, hidden together with its
        // descendants from accessibility, becomes the child view.
        adWebViewControllerFactory.create(context, AdWebViewSize(-1, -1)).apply {
            this@BaseCompanionAdViewGroup.adWebViewController = this
            setControllerListener(object : AdWebViewControllerListener {
                override fun onAdClicked() {
                    dispatchEvent(CompanionEvent.Clicked(resolvedCompanion))
                }

                override fun onAdError(errorCode: AdWebViewErrorCode) {
                    handleLoadError(resolvedCompanion, VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED)
                }

                override fun onAdLoaded() {
                    // Do nothing.
                }
            })

            fillContent(resource.content)
            adWebViewContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }.let { controller ->
            val adContainer = controller.adWebViewContainer
            setChildView(adContainer, resolvedCompanion)
        }
    }

    protected abstract fun setCloseButtonClickListener(listener: () -> Unit)

    override fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion) {
        // Concurrent companions show no close button.
        closeButton.visibility = View.GONE
    }

    override fun setEndCardChildView(resolvedCompanion: ResolvedCompanion) {
        closeButton.visibility = View.VISIBLE
        // End cards show the close button, and clicking it sends PlayerEvent.Close.
        setCloseButtonClickListener {
            dispatchEvent(PlayerEvent.Close)
        }
    }

    override var eventListener: UiElementViewGroup.EventListener?
        get() = super.eventListener
        set(eventListener) {
            super.eventListener = eventListener
            // With a preselected companion, selection happens as soon as a listener exists, so its
            // events have a receiver and measuring is not needed.
            preSelectedCompanion?.let {
                onSelectedCompanion(it)
            }
        }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Runs once: it marks exposure, lets the subclass set up the close button, then sends any
        // held creative-view event and clears it so it cannot fire twice.
        if (visibility == VISIBLE && !isExposed) {
            isExposed = true
            initCloseButtonOnExpose()
            impressionEvent?.let { dispatchEvent(it) }
            impressionEvent = null
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    @VisibleForTesting
    internal fun shouldInitializeCloseButton(currentState: VideoAdState): Boolean {
        // False once the view has been exposed. Otherwise it is true if the view is already
        // visible, or if playback was playing or paused with a positive duration and the new state
        // is NONE; for example, last state PLAYING, duration 15000 and current state NONE gives
        // true.
        return !isExposed && ((
            ((lastVideoAdState == VideoAdState.STATE_PLAYING || lastVideoAdState == VideoAdState.STATE_PAUSED) && currentState == VideoAdState.STATE_NONE && lastDurationMills > 0)
                || visibility == VISIBLE
            )
        )
    }
}
