/*
 * Base renderer for rich media ad extensions. The companion create loads a configuration class by
 * name, waits for the ad to be resolved against that configuration's required assets and hands it
 * to the configuration's renderer factory. render asks the subclass's view factory for a view,
 * wiring a listener that forwards clicks, custom events and expandable events back to this
 * renderer. It then places the view full size in the media view and calls onRendered. unrender
 * clears the click handler, calls onUnrendered while the view is still set, then drops the view.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.ClickThroughUtils
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.ImageExtractViewModel
import com.naver.gfpsdk.MediaType
import com.naver.gfpsdk.internal.provider.nativead.NativeAd
import com.naver.gfpsdk.internal.provider.raw.LinkableResource
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import gi.StringRes
import hi.TrackingUtils
import java.util.concurrent.ExecutionException
import yd.TaskUtils

abstract class MediaExtensionRenderer<TMediaExtensionView : MediaExtensionView>
protected constructor(resolvedAd: ResolvedAd) :
    MediaRenderer(resolvedAd, MediaRenderer.ResolvedObservationCondition.Percentage(50)) {

    /**
     * Set in render from the rendering options and cleared in unrender; click listeners read it at
     * click time, not when they are attached.
     */
    private var clickHandler: ClickHandler? = null

    /**
     * Holds the view from the latest render until unrender; subclasses can read it, but only this
     * class assigns it.
     */
    protected var mediaExtensionView: TMediaExtensionView? = null
        private set

    final override val mediaType: MediaType
        get() = MediaType.RICH_MEDIA

    final override fun unrender() {
        super.unrender()
        clickHandler = null
        // Runs before the view is cleared so subclasses can still release it.
        onUnrendered()
        mediaExtensionView = null
    }

    final override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        // Stored before the factory runs, because click listeners installed during view creation
        // read it when clicked.
        clickHandler = renderingOptions.clickHandler

        val mediaExtensionView = mediaExtensionViewFactory
            .create(context,
                renderingOptions.mediaExtensionRenderingOptions,
                object : MediaExtensionEventListener {
                    override fun onAdClicked(view: View, resource: LinkableResource) {
                        // Without a link, or with an empty click-through list, no click listener
                        // is installed.
                        val link = resource.link ?: return
                        val clickThroughList = ClickThroughUtils.clickThroughList(link.c(), link.d())
                        if (clickThroughList.isEmpty()) return
                        view.setOnClickListener {
                            // Only a click the handler accepts is tracked via link.e() and
                            // reported to onAdClicked.
                            if (clickHandler!!.handleClick(it.context, *clickThroughList.toTypedArray())) {
                                TrackingUtils.track(link.e())
                                this@MediaExtensionRenderer.onAdClicked()
                            }
                        }
                    }

                    override fun onCustomEvent(context: Context, event: String) =
                        this@MediaExtensionRenderer.onCustomEvent(context, event)

                    override fun onExpandableAdEvent(event: ImageExtractViewModel) =
                        this@MediaExtensionRenderer.onExpandableAdEvent(event)
                }
            )
            .also {
                // Assigns the property; the local val of the same name shadows it for the rest of
                // render.
                this.mediaExtensionView = it
            }

        val currentView = mediaExtensionView.getCurrentView().also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            it.contentDescription = it.resources.getString(StringRes.gfp__ad__native_image_ad_desc)
        }

        val mediaView = renderingOptions.mediaView
        // Existing children are removed so only the extension's current view remains.
        mediaView.removeAllViews()
        mediaView.addView(currentView)


        // Looks up the badge image view by the election badge key; a missing entry passes null.
        mediaExtensionView.setElectionAdBadge(
            renderingOptions.imageBadgeViews[NativeAsset.MediaExt.Badge.ELECTION.nameKey] as ImageView?
        )

        // Called last, after the view is attached and the badge is set.
        onRendered(mediaExtensionView)
    }

    protected abstract val mediaExtensionViewFactory: MediaExtensionViewFactory<TMediaExtensionView>

    /**
     * These hooks do nothing by default; subclasses override only the ones they need.
     */
    protected open fun onRendered(mediaExtensionView: TMediaExtensionView) = Unit

    protected open fun onUnrendered() = Unit

    protected open fun onCustomEvent(context: Context, event: String) = Unit

    protected open fun onExpandableAdEvent(event: ImageExtractViewModel) = Unit

    /**
     * Lists the asset keys and request factories a configuration needs; create passes it to
     * NativeAd when resolving the ad.
     */
    interface RequiredAssetsProvider {
        val requiredProperties: Set<String>
        val requiredLabelKeys: Set<String>
        val requiredImageKeys: Set<String>
        val imageRequestFactoryMap: Map<String, List<MediaExtensionImageRequestFactory>>
        val requiredVideoKeys: Set<String>
        val videoAdsRequestFactoryMap: Map<String, MediaExtensionVideoAdsRequestFactory>
    }

    internal interface Factory<TMediaExtensionView : MediaExtensionView> {
        fun create(resolvedAd: ResolvedAd): MediaExtensionRenderer<TMediaExtensionView>
    }

    interface MediaExtensionViewFactory<TMediaExtensionView : MediaExtensionView> {
        fun create(
            context: Context,
            mediaExtensionRenderingOptions: MediaExtensionRenderingOptions,
            mediaExtensionEventListener: MediaExtensionEventListener
        ): TMediaExtensionView
    }

    companion object {
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            InterruptedException::class,
            ExecutionException::class
        )
        /**
         * Blocks the calling thread until the ad is resolved. If mediaExtension.g() does not parse
         * into a configuration, it throws IllegalStateException. Reflection and await errors
         * propagate, as declared.
         */
        internal fun create(mediaExtension: NativeAsset.MediaExt): MediaExtensionRenderer<*> {
            ResultUtils.checkInitialized()
            AvailableMediaExtensionAdConfiguration.parse(mediaExtension.g())?.run {
                val configurationClass = Class
                    .forName(className)
                    .asSubclass(MediaExtensionConfiguration::class.java)
                // Needs an accessible no-argument constructor on the configuration class.
                val configuration = configurationClass.newInstance()
                val rendererFactory = configuration.rendererFactory
                val requiredAssetsProvider = configuration.requiredAssetsProvider

                rendererFactory.create(
                    ResultUtils.checkNotNull(
                        TaskUtils.await(
                            NativeAd.resolveAdForMediaExtensionAd(
                                mediaExtension,
                                requiredAssetsProvider
                            )
                        )
                    )
                )?.let { return it }
            }
            throw IllegalStateException("Not found available MediaExtensionAdConfiguration.")
        }
    }
}
