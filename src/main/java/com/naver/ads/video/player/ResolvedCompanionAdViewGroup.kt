package com.naver.ads.video.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.ads.internal.video.CompanionResourceHelper
import com.naver.ads.internal.video.TagProvider
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResourcesProvider.Resource
import com.naver.ads.webview.AdWebViewController

/**
 * Abstract base class for displaying companion ad views.
 *
 * This class provides a structure and common functionality for different types of companion ad views
 * (e.g., WebView-based, ImageView-based). It handles the selection of the appropriate companion creative
 * based on the available space, initializes and configures the view, and manages callbacks for differnet events.
 *
 * @property companionAdSlot The [CompanionAdSlot] that defines where the companion ad should be displayed.
 * @property companionCreatives A list of available companion creatives.
 * @property childView The currently active child view.
 *
 * @constructor Creates a new [ResolvedCompanionAdViewGroup].
 * @param context The [Context] the view is running in.
 * @param companionAdSlot The [CompanionAdSlot] for the ad.
 * @param preSelectedCompanion An optional pre-selected companion creative.
 * @param companionCreatives A list of [ResolvedCompanion] creatives to choose from.
 */
abstract class ResolvedCompanionAdViewGroup(
    context: Context,
    protected val companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion?,
    protected val companionCreatives: List<ResolvedCompanion>
) : UiElementViewGroup<ResolvedCompanion>(context) {

    protected var currentCompanion: ResolvedCompanion? = null

    var childView: View? = null
        private set

    var adWebViewController: AdWebViewController? = null

    var endCard: Boolean = false

    var videoAdsRequest: VideoAdsRequest? = null
        private set

    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        videoAdsRequest = adsRequest
        // Set before resolving, since the error events below carry currentCompanion.
        currentCompanion = trackingProvider

        val resource = CompanionResourceHelper.resolveResource(trackingProvider)
        when (resource) {
            is Resource.Html, is Resource.IFrame -> {
                // Only web-view failures become a COMPANION_AD_RENDERING_FAILED event. Exceptions
                // from resolveImageViewResource propagate to the caller.
                try {
                    resolveWebViewResource(trackingProvider, resource, adsRenderingOptions)
                } catch (exception: Exception) {
                    eventListener?.onEvent(
                        CompanionEvent.Error(
                            trackingProvider = currentCompanion,
                            errorCode = VideoAdErrorCode.COMPANION_AD_RENDERING_FAILED
                        )
                    )
                }
            }
            is Resource.Image -> {
                resolveImageViewResource(trackingProvider, resource, adsRenderingOptions)
            }
            else -> {
                // Any other resolved resource is reported as VAST_PARSING_ERROR. With no listener
                // set, errors here are dropped.
                eventListener?.onEvent(
                    CompanionEvent.Error(
                        trackingProvider = currentCompanion,
                        errorCode = VideoAdErrorCode.VAST_PARSING_ERROR
                    )
                )
            }
        }
    }

    /**
     * Sets the current child view of this container.
     *
     * For an end card, the container is kept invisible until the end card is shown; otherwise it
     * becomes visible. The view is tagged with the slot's tag when the slot provides one, and
     * replaces the previous child view.
     *
     * @param childView The view to be set as the child of this view group.
     * @param resolvedCompanion The [ResolvedCompanion] data object containing the necessary information
     *                          for the child view, such as aspect ratio or other specific settings.
     */
    fun setChildView(childView: View, resolvedCompanion: ResolvedCompanion) {
        // The subclass hook runs before visibility changes and while this.childView still holds
        // the previous view. An end card stays INVISIBLE until showEndCardIfHasEndCard finds one.
        visibility = if (endCard) {
            setEndCardChildView(resolvedCompanion)
            View.INVISIBLE
        } else {
            setConcurrentChildView(resolvedCompanion)
            View.VISIBLE
        }
        // The tag is overwritten with null when the slot is not a TagProvider.
        childView.tag = (companionAdSlot as? TagProvider)?.getChildViewTag()
        // Replaces rather than adds, so views set through this method never accumulate.
        removeView(this.childView)
        addView(childView)
        this.childView = childView
    }

    /**
     * Resolves the ImageView resource for the given [ResolvedCompanion].
     *
     * This abstract method should be implemented by subclasses to resolve the ImageView resource for the given [ResolvedCompanion].
     *
     * @param resolvedCompanion The [ResolvedCompanion] to resolve the ImageView resource for.
     * @param resource The [Resource] to resolve.
     * @param adsRenderingOptions The [VideoAdsRenderingOptions] to use for rendering the ad.
     */
    abstract fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    )

    /**
     * Resolves the WebView resource for the given [ResolvedCompanion].
     *
     * This abstract method should be implemented by subclasses to resolve the WebView resource for the given [ResolvedCompanion].
     *
     * @param resolvedCompanion The [ResolvedCompanion] to resolve the WebView resource for.
     * @param resource The [Resource] to resolve.
     * @param adsRenderingOptions The [VideoAdsRenderingOptions] to use for rendering the ad.
     */
    abstract fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: Resource,
        adsRenderingOptions: VideoAdsRenderingOptions
    )

    /**
     * Sets the concurrent child view of this container.
     *
     * This abstract method should be implemented by subclasses to handle the specific logic for when the child view is concurrent (not an end card).
     *
     * @param resolvedCompanion The [ResolvedCompanion] data object containing the necessary information for the child view.
     */
    abstract fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion)

    /**
     * Sets the end card child view of this container.
     *
     * This abstract method should be implemented by subclasses to handle the specific logic for when the child view is an end card.
     *
     * @param resolvedCompanion The [ResolvedCompanion] data object containing the necessary information for the child view.
     */
    abstract fun setEndCardChildView(resolvedCompanion: ResolvedCompanion)

    /**
     * Checks if there is an end card to be shown.
     *
     * This abstract method should be implemented by subclasses to determine if there is an end card available.
     *
     * @return `true` if there is an end card, `false` otherwise.
     */
    abstract fun hasEndCard(): Boolean

    /**
     * Selects the companion creative with the highest fit score for the given container size.
     *
     * @return The selected [ResolvedCompanion], or null if [containerHeight] is not positive or there are no creatives.
     */
    fun selectResolvedCompanion(containerWidth: Int, containerHeight: Int): ResolvedCompanion? {
        // A non-positive height means no usable space, so nothing is selected.
        if (containerHeight <= 0) {
            return null
        }
        // Sorted by descending fit score. sortedWith is stable, so on a tie the earlier creative
        // wins. An empty list gives null, and width is not checked.
        return companionCreatives.sortedWith { o1, o2 ->
            val o1Score = CompanionResourceHelper.calculateFitScore(o1, containerWidth, containerHeight)
            CompanionResourceHelper.calculateFitScore(o2, containerWidth, containerHeight).compareTo(o1Score)
        }.getOrNull(0)
    }

    /**
     * Shows the end card if one is available.
     *
     * @param onFailure Callback invoked with null if no end card is rendered, or with an error if the
     *                  end card is not available.
     */
    internal fun showEndCardIfHasEndCard(onFailure: (CompanionEvent.Error?) -> Unit) {
        // Not an end card: null tells the caller there is nothing to show, not that something
        // failed.
        if (endCard.not()) {
            onFailure(null)
            return
        }

        if (hasEndCard()) {
            // Reveals the view left INVISIBLE by setChildView.
            visibility = View.VISIBLE
        } else {
            onFailure(
                CompanionEvent.Error(
                    trackingProvider = currentCompanion,
                    errorCode = VideoAdErrorCode.COMPANION_AD_FETCHING_FAILED
                )
            )
        }
    }

    internal fun destroy() {
        // The listener is cleared first so teardown emits no further events. The group then
        // removes itself from the slot container.
        eventListener = null
        adWebViewController?.destroy()
        adWebViewController = null
        companionAdSlot.container.removeView(this@ResolvedCompanionAdViewGroup)
    }

    /**
     * A factory for creating [ResolvedCompanionAdViewGroup] instances.
     *
     * This abstract class defines the contract for creating companion ad views. Subclasses are responsible
     * for providing the specific logic to create the appropriate view.
     */
    abstract class Factory {
        /**
         * Declared so Java callers see the exception in the signature.
         */
        @Throws(VideoAdPlayError::class)
        fun create(context: Context, companionAdSlot: CompanionAdSlot, companionCreatives: List<ResolvedCompanion>): ResolvedCompanionAdViewGroup {
            val width = companionAdSlot.width
            val height = companionAdSlot.height
            return when {
                // Selection is deferred only when both dimensions are WRAP_CONTENT. A single
                // creative is preselected; otherwise all are passed on unselected, including an
                // empty list, which does not throw.
                width == ViewGroup.LayoutParams.WRAP_CONTENT && height == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    if (companionCreatives.size == 1) {
                        getResolvedCompanionAdViewGroup(
                            context = context,
                            companionAdSlot = companionAdSlot,
                            preSelectedCompanion = companionCreatives[0]
                        )
                    } else {
                        getResolvedCompanionAdViewGroup(
                            context = context,
                            companionAdSlot = companionAdSlot,
                            companionCreatives = companionCreatives
                        )
                    }
                }

                else -> {
                    // Exact match on both dimensions. The loop does not stop, so the last match
                    // wins. Example: slot 300x250 with creatives A 300x250, B 320x50, C 300x250
                    // selects C. If only one slot dimension is WRAP_CONTENT, it is compared here
                    // as -2.
                    var selectedCompanion: ResolvedCompanion? = null
                    for (companion in companionCreatives) {
                        if ((companion.width == width) && (companion.height == height)) {
                            selectedCompanion = companion
                        }
                    }

                    if (null != selectedCompanion) {
                        val selectedViewGroup = getResolvedCompanionAdViewGroup(
                            context = context,
                            companionAdSlot = companionAdSlot,
                            preSelectedCompanion = selectedCompanion
                        )
                        if (selectedViewGroup != null) {
                            return selectedViewGroup
                        }
                    }

                    // Thrown when no creative matches exactly, including when the list is empty.
                    throw VideoAdPlayError(
                        VideoAdErrorCode.COMPANION_ASSET_MISMATCH,
                        "Unable to display Companion because creative dimensions do not fit within Companion display area"
                    )
                }
            }
        }

        /**
         * Creates a new [ResolvedCompanionAdViewGroup] based on the given parameters.
         *
         * @param context The [Context] in which the view is running.
         * @param companionAdSlot The [CompanionAdSlot] that defines the placement of the companion ad.
         * @param preSelectedCompanion An optional pre-selected [ResolvedCompanion] to be used.
         * @param companionCreatives A list of available [ResolvedCompanion] to choose from.
         * @return A [ResolvedCompanionAdViewGroup] instance.
         */
        abstract fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion? = null,
            companionCreatives: List<ResolvedCompanion> = emptyList()
        ): ResolvedCompanionAdViewGroup
    }
}
