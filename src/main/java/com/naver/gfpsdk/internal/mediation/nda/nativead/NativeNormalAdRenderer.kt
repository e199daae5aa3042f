/*
 * Renders the normal native ad layout by putting the media renderer's view into the ad view's
 * media container and passing it lazy-loading settings, a theme and friendly obstructions. The
 * same media renderer also receives forwarded clicks and impressions. The ad mute view goes into
 * the additional container, and the AdChoices view is cleared before the mute view is set up. When
 * aiInfo marks the creative as generated, an AI badge may be laid over the top-start corner of the
 * media container, either right after render or on the first lazy-load success. A render
 * generation counter is bumped by each media render and by unrender, so that a late lazy success
 * cannot add a badge to a stale view.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.MediaViewLazyLoadingListener
import com.naver.gfpsdk.MediaViewLazyLoadingOptions
import com.naver.gfpsdk.internal.debugger.DebuggerLazyListenerWrapper
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.ImageRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionView
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions.LazyMediaScope
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions.MediaBackgroundType
import com.naver.gfpsdk.internal.mediation.nda.NoControlOutStreamVideoRenderer
import com.naver.gfpsdk.internal.mediation.nda.OmidClickInvoker
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.mediation.nda.R

/**
 * A non-null slotIndex marks this ad as slot media: it selects the slot lazy-loading options, the
 * SLOT_MEDIA scope and an extra AD_SLOT_CLICKED event on every click.
 */
class NativeNormalAdRenderer(
    resolvedAd: ResolvedAd,
    adChoicesData: GfpAdChoicesData?,
    theme: GfpTheme,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaExtensionRenderer<MediaExtensionView>?,
    private val slotIndex: Int? = null,
    private val aiInfo: NativeData.AiInfo? = null,
) :
    NativeAdRenderer<NativeNormalAdRenderingOptions>(
        resolvedAd,
        adChoicesData,
        theme,
        mediaRenderer,
        mediaExtensionRenderer,
    ) {

    /**
     * Captured by each lazy-success callback at render time; the badge is added only if the value
     * is unchanged. Example: a render sets it to 1 and unrender makes it 2, so a late onSuccess
     * from render 1 is ignored.
     */
    @VisibleForTesting
    internal var aiBadgeRenderGeneration = 0
    /**
     * Badge currently in the media container, or null; while non-null, maybeRenderAiBadge adds no
     * second badge.
     */
    private var aiBadgeView: ImageView? = null

    override fun getAdMuteBehindView(renderingOptions: NativeNormalAdRenderingOptions): View? {
        return renderingOptions.adView.assetsContainer
    }

    override fun isCustomAdChoicesEnabled(
        renderingOptions: NativeNormalAdRenderingOptions
    ): Boolean {
        return renderingOptions.nativeAdOptions.enableCustomAdChoices
    }

    @SuppressLint("RestrictedApi")
    override fun maybeRenderMediaView(
        context: Context,
        renderingOptions: NativeNormalAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback,
    ) {
        // Nothing is rendered without a media renderer or an ad view media view; the mediaView
        // field is assigned before the null check, so it can become null.
        mediaRenderer?.let { mediaRenderer ->
            renderingOptions.adView.mediaView.also { this.mediaView = it }?.let { mediaView ->
                val renderGeneration = ++aiBadgeRenderGeneration
                val mediaViewChild = mediaRenderer.createMediaView(context).apply {
                    this.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        this.gravity = Gravity.CENTER
                    }
                }

                // Clearing the container also drops any earlier badge, so aiBadgeView is reset to
                // let a new badge be added.
                mediaView.removeAllViews()
                aiBadgeView = null
                mediaView.addView(mediaViewChild)

                val mediaBackgroundType = if (renderingOptions.nativeAdOptions.enableMediaBackgroundBlur) {
                    MediaBackgroundType.BLUR
                } else {
                    MediaBackgroundType.NONE
                }
                // The additional container holds the ad mute view placed by renderAdMuteView, so
                // it is always declared as an obstruction along with the caller's views.
                val friendlyObstructionViews = mutableSetOf<View>().apply {
                    renderingOptions.friendlyObstructionViews?.let { addAll(it) }
                    add(renderingOptions.adView.additionalContainer)
                }
                val nativeAdOptions = renderingOptions.nativeAdOptions
                // Slot media uses the slot lazy options and never the publisher listener;
                // top-level media uses both top-level options and listener.
                val lazyOptionsPair = if (slotIndex != null) {
                    nativeAdOptions.slotMediaViewLazyLoadingOptions to null
                } else {
                    nativeAdOptions.mediaViewLazyLoadingOptions to nativeAdOptions.mediaViewLazyLoadingListener
                }
                val (rawOptions, rawListener) = lazyOptionsPair
                val lazyLoadingScope = if (slotIndex != null) {
                    LazyMediaScope.SLOT_MEDIA
                } else {
                    LazyMediaScope.TOP_LEVEL_MEDIA
                }
                // Debug wrapping happens only with an adCallId; lazyEnabled and
                // placeholderConfigured are both true exactly when lazy options exist.
                val debuggerLazyContext = renderingOptions.adCallId?.let { adCallId ->
                    DebuggerLazyListenerWrapper.LazyLoadContext(
                        adCallId = adCallId,
                        unitId = null,
                        mediaType = resolveDebuggerLazyMediaType(mediaRenderer),
                        lazyEnabled = rawOptions != null,
                        placeholderConfigured = rawOptions != null,
                        lazyMediaScope = if (slotIndex != null) lazyLoadingScope.extra else null,
                        slotIndex = slotIndex,
                    )
                }
                val lazyOptions = rawOptions
                val lazyListener = debuggerLazyContext?.let {
                    DebuggerLazyListenerWrapper.wrap(it, rawListener)
                } ?: rawListener
                // Decided before the listener is built, since only ON_LAZY_SUCCESS wraps the
                // listener to add the badge.
                val aiBadgeTiming = resolveAiBadgeTiming(lazyOptions, mediaRenderer)
                val combinedLazyListener = withAiBadgeOnLazyLoadingSuccess(
                    listener = lazyListener,
                    enabled = aiBadgeTiming == AiBadgeTiming.ON_LAZY_SUCCESS,
                ) {
                    // Ignore if the ad has been re-rendered or unrendered in the meantime
                    if (renderGeneration == aiBadgeRenderGeneration) {
                        maybeRenderAiBadge(context, renderingOptions, mediaRenderer)
                    }
                }
                val options = MediaRenderingOptions(
                    clickHandler = renderingOptions.clickHandler,
                    mediaView = mediaViewChild,
                    mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
                        resolvedTheme = theme.resolvedTheme,
                        extendedBottomBackgroundHeight = 0,
                    ),
                    mediaBackgroundType = mediaBackgroundType,
                    enableMediaOverlayDim = nativeAdOptions.enableMediaOverlayDim,
                    resolvedTheme = theme.resolvedTheme,
                    adMuteView = adMuteView,
                    lazyLoadingOptions = lazyOptions,
                    lazyLoadingListener = combinedLazyListener,
                    lazyMediaScope = lazyLoadingScope,
                    adCallId = renderingOptions.adCallId,
                    slotIndex = slotIndex,
                    friendlyObstructionViews = friendlyObstructionViews,
                )
                // An immediate badge is added after render, so it comes after the media child in
                // the container's child order.
                mediaRenderer.render(context, options, callback)
                if (aiBadgeTiming == AiBadgeTiming.IMMEDIATE) {
                    maybeRenderAiBadge(context, renderingOptions, mediaRenderer)
                }
            }
        }
    }

    override fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeNormalAdRenderingOptions,
        adChoicesData: GfpAdChoicesData
    ) {
        // An AdChoices view is required here; Validate.checkNotNull receives the message to report
        // when it is missing.
        val adChoicesView = Validate.checkNotNull(
            renderingOptions.adView.adChoicesView,
            "AdChoicesView is required."
        )

        adChoicesView.removeAllViews()
        adMuteView.initialize(
            NdaAdMuteView.Options.NativeAd(
                adChoicesData = adChoicesData,
                resolvedTheme = theme.resolvedTheme,
                adChoicesView = adChoicesView,
                renderAdChoicesSingleIcon = renderingOptions.renderAdChoicesSingleIcon,
            )
        )

        // The mute view replaces whatever the additional container held, so rendering again leaves
        // a single mute view.
        renderingOptions.adView.additionalContainer.apply {
            removeAllViews()
            addView(adMuteView)
        }
    }

    /**
     * Called only when slotIndex is non-null, so the extra value is the slot number as text.
     */
    private fun onAdSlotClicked() {
        callback?.onAdEvent(
            createAdEvent(
                type = AdEvent.AdEventType.AD_SLOT_CLICKED,
                extra = mapOf("slotIndex" to slotIndex.toString())
            )
        )
    }

    /**
     * Base click handling runs first, then the slot event, then the OMID click if the media
     * renderer implements OmidClickInvoker.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        if (slotIndex != null) {
            onAdSlotClicked()
        }
        (mediaRenderer as? OmidClickInvoker)?.invokeOmidClick()
    }

    /**
     * Impressions are forwarded only to the media renderer; the base class method is not called.
     */
    override fun onAdImpression() {
        mediaRenderer?.onAdImpression()
    }

    /**
     * NONE unless the creative is AI generated and the renderer is an image or outstream video
     * renderer.
     */
    private fun resolveAiBadgeTiming(
        lazyLoadingOptions: MediaViewLazyLoadingOptions?,
        mediaRenderer: MediaRenderer,
    ): AiBadgeTiming {
        val shouldRenderAiBadge = aiInfo?.isGenerated == true && mediaRenderer.supportsAiBadge()
        if (!shouldRenderAiBadge) {
            return AiBadgeTiming.NONE
        }
        // Waiting for lazy success needs lazy options, and outstream video waits only while VAST
        // parsing is pending. Example: outstream video with lazy options but no pending parsing
        // gets IMMEDIATE.
        return if (lazyLoadingOptions != null &&
            (mediaRenderer !is NoControlOutStreamVideoRenderer || mediaRenderer.hasPendingVastParsing())
        ) {
            AiBadgeTiming.ON_LAZY_SUCCESS
        } else {
            AiBadgeTiming.IMMEDIATE
        }
    }

    /**
     * Only these two renderer types can show the badge.
     */
    private fun MediaRenderer.supportsAiBadge(): Boolean {
        return this is ImageRenderer || this is NoControlOutStreamVideoRenderer
    }

    private fun withAiBadgeOnLazyLoadingSuccess(
        listener: MediaViewLazyLoadingListener?,
        enabled: Boolean,
        onLazyLoadingSuccess: () -> Unit,
    ): MediaViewLazyLoadingListener? {
        // When disabled, the listener passes through unchanged, including null.
        if (!enabled) {
            return listener
        }

        // Ensures the badge callback runs at most once even if onSuccess fires again; the wrapped
        // listener still receives every event, before the callback.
        var isBadgeRendered = false
        return object : MediaViewLazyLoadingListener {
            override fun onStart() {
                listener?.onStart()
            }

            override fun onSuccess() {
                listener?.onSuccess()
                if (isBadgeRendered) {
                    return
                }
                isBadgeRendered = true
                onLazyLoadingSuccess()
            }

            override fun onFailure(errorMessage: String) {
                listener?.onFailure(errorMessage)
            }
        }
    }

    @VisibleForTesting
    fun maybeRenderAiBadge(
        context: Context,
        renderingOptions: NativeNormalAdRenderingOptions,
        mediaRenderer: MediaRenderer,
    ) {
        // Checks again because this is also reached from the lazy callback and from tests; the
        // aiBadgeView check prevents duplicates.
        val shouldRenderAiBadge = aiInfo?.isGenerated == true && mediaRenderer.supportsAiBadge()
        if (shouldRenderAiBadge.not() || aiBadgeView != null) {
            return
        }
        // No badge without a media container; the view is read again from the rendering options,
        // not from the field.
        val mediaView = renderingOptions.adView.mediaView ?: return
        ImageView(context).apply {
            setImageResource(R.drawable.gfp__ad__badge_ai)
            contentDescription = AI_BADGE_CONTENT_DESCRIPTION

            // Sizes are in dp and converted to pixels for this device, e.g. 40 by 18 dp with a 6
            // dp margin.
            val marginPx = DeviceUtils.dpToPixels(context, AI_BADGE_MARGIN_DP)
            layoutParams = FrameLayout.LayoutParams(
                DeviceUtils.dpToPixels(context, AI_BADGE_WIDTH_DP),
                DeviceUtils.dpToPixels(context, AI_BADGE_HEIGHT_DP)
            ).apply {
                gravity = Gravity.TOP or Gravity.START
                topMargin = marginPx
                marginStart = marginPx
            }

            setOnClickListener {
                // aiInfo is read at click time, and a missing or blank curl makes the click do
                // nothing.
                val badgeCurl = aiInfo?.curl?.takeIf { it.isNotBlank() } ?: return@setOnClickListener
                renderingOptions.clickHandler.openClickThrough(context, badgeCurl)
            }
        }.also { badgeView ->
            aiBadgeView = badgeView
            mediaView.addView(badgeView)
        }
    }

    /**
     * The generation is bumped first so that lazy callbacks still pending are ignored; then the
     * badge loses its listener and leaves its parent.
     */
    override fun unrender() {
        aiBadgeRenderGeneration += 1
        super.unrender()
        aiBadgeView?.apply {
            setOnClickListener(null)
            (parent as? ViewGroup)?.removeView(this)
        }
        aiBadgeView = null
    }

    /**
     * Chosen once per media render by resolveAiBadgeTiming.
     */
    private enum class AiBadgeTiming {
        NONE,
        IMMEDIATE,
        ON_LAZY_SUCCESS,
    }

    companion object {
        const val AI_BADGE_WIDTH_DP = 40f
        const val AI_BADGE_HEIGHT_DP = 18f
        const val AI_BADGE_MARGIN_DP = 6f
        const val AI_BADGE_CONTENT_DESCRIPTION = "AI 활용"

        /**
         * The renderer type is checked before mediaType, so outstream video reports VIDEO whatever
         * its mediaType is; anything else not VIDEO reports IMAGE.
         */
        @VisibleForTesting
        internal fun resolveDebuggerLazyMediaType(mediaRenderer: MediaRenderer): String {
            return when {
                mediaRenderer is NoControlOutStreamVideoRenderer -> "VIDEO"
                mediaRenderer.mediaType == GfpMediaType.VIDEO -> "VIDEO"
                else -> "IMAGE"
            }
        }
    }
}
