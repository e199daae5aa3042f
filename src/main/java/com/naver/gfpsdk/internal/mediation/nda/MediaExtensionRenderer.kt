/*
 * Base renderer for rich-media extension ads, with a companion factory that chooses a concrete
 * renderer from the extension type. The companion create runs on a worker thread and works in
 * order: it parses the type into a configuration, instantiates that configuration's class by
 * reflection, waits for the ad to resolve with the assets the configuration requires, and asks the
 * configuration's renderer factory for a renderer. render builds the subclass view through
 * mediaExtensionViewFactory, places it in the media view, attaches badges and then calls
 * onRendered. unrender clears the click handler and the view, calling onUnrendered in between.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.WorkerThread
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.resolveAdForMediaExtensionAd
import com.naver.gfpsdk.internal.mediation.nda.raw.LinkableResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset

/**
 * Renderer for [MediaExtensionAdConfiguration]
 *
 * @param TMediaExtensionView The [View] type corresponding to the ad renderer.
 * View of MediaExtensionView type must be created from [MediaExtensionRenderer.MediaExtensionViewFactory]
 * and must have same type as MediaExtensionRenderer type parameter.
 */
abstract class MediaExtensionRenderer<TMediaExtensionView> protected constructor(
    resolvedAd: ResolvedAd,
    protected val availableMediaExtensionAdConfiguration: AvailableMediaExtensionAdConfiguration
) : MediaRenderer(resolvedAd, MediaRenderer.ResolvedObservationCondition.Percentage(50)) where TMediaExtensionView : MediaExtensionView {

    /**
     * The [View] type corresponding to the ad renderer.
     *
     * Return an instance of [MediaExtensionViewFactory]
     * responsible for creating a [View] corresponding to the ad renderer.
     */
    protected abstract val mediaExtensionViewFactory: MediaExtensionViewFactory<TMediaExtensionView>

    /**
     * Set in render and cleared in unrender after onUnrendered runs. It is null before the first
     * render and after unrender.
     */
    private var _mediaExtensionView: TMediaExtensionView? = null
    protected val mediaExtensionView: TMediaExtensionView? get() = _mediaExtensionView

    /**
     * Taken from the rendering options on each render and dropped on unrender.
     */
    private var clickHandler: ClickHandler? = null

    fun isNeededBottomMargin(): Boolean = availableMediaExtensionAdConfiguration.isNeededBottomMargin

    final override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    final override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)

        clickHandler = renderingOptions.clickHandler

        // The listener is the view's only path back to this renderer: expandable and custom events
        // go to the overridable hooks, and ad clicks get link handling.
        val mediaExtensionView = mediaExtensionViewFactory
            .create(
                context,
                renderingOptions.mediaExtensionRenderingOptions,
                object : MediaExtensionEventListener {
                    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                        this@MediaExtensionRenderer.onExpandableAdEvent(event)
                    }

                    override fun onCustomEvent(context: Context, event: String) {
                        this@MediaExtensionRenderer.onCustomEvent(context, event)
                    }

                    override fun setOnAdClickedListener(view: View, resource: LinkableResource) {
                        // A click listener is attached only when the resource has a link that is
                        // clickable. Otherwise the view's existing listener is left in place.
                        resource.link?.let { link ->
                            if (link.isClickable()) {
                                // One link click handler is prepared for each call and shared by
                                // every click on that view.
                                val linkClickHandler = prepareLinkClickHandler()
                                view.setOnClickListener {
                                    linkClickHandler.onClickLink(
                                        view.context,
                                        link
                                    )
                                }
                            }
                        }
                    }
                }
            )

        _mediaExtensionView = mediaExtensionView

        // The view fills the media view and replaces all of its previous children, so a re-render
        // leaves only the new view attached.
        mediaExtensionView.getCurrentView().apply currentView@{
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            contentDescription = resources.getString(R.string.gfp__ad__native_image_ad_desc)
            renderingOptions.mediaView.apply {
                removeAllViews()
                addView(this@currentView)
            }
        }

        // Badges are passed in BadgeKey declaration order. Keys with no entry in imageBadgeViews
        // are skipped, so the list can be shorter than the key set, or empty.
        mediaExtensionView.setElectionAdBadges(
            NativeAsset.MediaExt.BadgeKey.values()
                .mapNotNull { renderingOptions.imageBadgeViews[it.nameKey] }
        )

        // Called last, after the view is attached and its badges are set.
        onRendered(mediaExtensionView)
    }

    protected open fun onRendered(mediaExtensionView: TMediaExtensionView) {
        // override if needed.
        // This functions is called back when rendering is completed.
    }

    protected open fun onCustomEvent(context: Context, event: String) {
        // override if needed.
    }

    protected open fun onExpandableAdEvent(event: ExpandableAdEvent) {
        // override if needed.
    }

    final override fun unrender() {
        super.unrender()

        clickHandler = null
        // The hook runs before the view reference is cleared, so overrides can still reach
        // mediaExtensionView during cleanup.
        onUnrendered()
        _mediaExtensionView = null
    }

    protected open fun onUnrendered() {
        // override if needed.
        // This functions is called back when rendering stops.
    }

    fun interface Factory<TMediaExtensionView> where TMediaExtensionView : MediaExtensionView {

        //     ResolvedAd is valid
        fun create(
            resolvedAd: ResolvedAd,
            availableMediaExtensionAdConfiguration: AvailableMediaExtensionAdConfiguration
        ): MediaExtensionRenderer<TMediaExtensionView>
    }

    interface MediaExtensionViewFactory<TMediaExtensionView> where TMediaExtensionView : MediaExtensionView {

        fun create(
            context: Context,
            mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
            mediaExtensionEventListener: MediaExtensionEventListener
        ): TMediaExtensionView
    }

    /**
     * Lists the property, image, video and label keys an extension needs. It also maps keys to
     * image request factories (several per key allowed) and to video ad request factories, which
     * are used when the ad is resolved.
     */
    interface RequiredAssetsProvider {

        val requiredProperties: Set<String>
        val requiredImageKeys: Set<String>
        val requiredVideoKeys: Set<String>
        val requiredLabelKeys: Set<String>

        val imageRequestFactoryMap: Map<String, List<MediaExtensionImageRequestFactory>>
        val videoAdsRequestFactoryMap: Map<String, MediaExtensionVideoAdsRequestFactory>
    }

    companion object {
        @JvmStatic
        @WorkerThread
        internal fun create(
            mediaExtension: NativeAsset.MediaExt,
            videoAdCommonParam: VideoAdCommonParam
        ): MediaExtensionRenderer<out MediaExtensionView> {
            // The method blocks in Deferrer.await below, so it must not run on the main thread.
            Validate.checkWorkerThread()

            // An unrecognized type yields null, which falls through to the IllegalStateException
            // at the end.
            val mediaExtensionAdConfiguration = AvailableMediaExtensionAdConfiguration.parse(
                mediaExtension.type
            )

            if (mediaExtensionAdConfiguration != null) {
                // The named class must subclass MediaExtensionConfiguration and have a no-argument
                // constructor. Lookup or instantiation failures propagate as reflection
                // exceptions.
                val mediaExtensionConfiguration = Class.forName(
                    mediaExtensionAdConfiguration.className
                ).asSubclass(MediaExtensionConfiguration::class.java)
                    .getDeclaredConstructor()
                    .newInstance()

                val mediaExtensionRendererFactory = mediaExtensionConfiguration.rendererFactory
                val requiredAssetsProvider = mediaExtensionConfiguration.getRequiredAssetsProvider(videoAdCommonParam)
                // Waits for the extension ad to resolve using the provider's required assets. A
                // null result is then rejected by checkNotNull instead of reaching the renderer
                // factory.
                val resolvedAdForMediaExtensionAd = Deferrer.await(mediaExtension.resolveAdForMediaExtensionAd(requiredAssetsProvider))
                val resolvedAd = Validate.checkNotNull(resolvedAdForMediaExtensionAd)
                val renderer = mediaExtensionRendererFactory
                    .create(resolvedAd, mediaExtensionAdConfiguration)
                if (renderer != null) {
                    return renderer
                }
            }

            // Reached when the type has no matching configuration or the factory yields no
            // renderer.
            throw IllegalStateException("Not found available MediaExtensionAdConfiguration.")
        }
    }
}
