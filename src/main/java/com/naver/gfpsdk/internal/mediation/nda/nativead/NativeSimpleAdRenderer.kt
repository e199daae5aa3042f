/*
 * Renders a native simple ad into a GfpNativeSimpleAdView. render first paints the ad view's
 * background from nativeSimpleBackgroundOption and then calls the base render; the other overrides
 * are the NativeAdRenderer hooks for the media and ad-mute views. maybeRenderMediaView puts a
 * fresh media view into the ad view's media container and builds the badge image views. It then
 * passes those, the extension options and the obstruction views to whichever media renderer is
 * present. The media container is kept in the inherited mediaView field, so getAdMuteBehindView
 * reflects it only after maybeRenderMediaView has run.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.NasLogger
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionView
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.mediation.nda.R

/**
 * nativeSimpleBackgroundOption feeds the background style, gradient height and extended bottom
 * height to render, maybeRenderMediaView and renderAdMuteView alike.
 */
internal class NativeSimpleAdRenderer(
    private val nativeAd: ResolvedAd,
    adChoicesData: GfpAdChoicesData?,
    theme: GfpTheme,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaExtensionRenderer<out MediaExtensionView>?,
    private val nativeSimpleBackgroundOption: NativeSimpleBackgroundOption,
    private val aiInfo: NativeData.AiInfo? = null,
) : NativeAdRenderer<NativeSimpleAdRenderingOptions>(
    nativeAd,
    adChoicesData,
    theme,
    mediaRenderer,
    mediaExtensionRenderer
) {

    /** True when the media extension (rich media) renderer takes the media view. */
    private val isRichMedia: Boolean get() = mediaExtensionRenderer != null

    override fun maybeRenderMediaView(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback
    ) {
        val adView = renderingOptions.adView
        // A media extension replaces the plain media renderer; one of the two is required.
        val renderer: MediaRenderer = mediaExtensionRenderer ?: Validate.checkNotNull(mediaRenderer)
        // The view is also kept in the inherited field that getAdMuteBehindView returns.
        val mediaView = adView.mediaView.also { mediaView = it }
        val ndaMediaView = renderer.createMediaView(context).apply {
            // The new media view wraps its content and is centered inside the media container.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        // Old children are cleared so a repeated render leaves only the new media view in the
        // container instead of stacking views.
        mediaView.removeAllViews()
        mediaView.addView(ndaMediaView)

        val nativeSimpleAdOptions = renderingOptions.nativeSimpleAdOptions
        // With no extension renderer the height is computed with false; renderAdMuteView repeats
        // the same call, so the media and mute views use the same bottom height.
        val extendedBottomBackgroundHeight = nativeSimpleBackgroundOption.getExtendedBottomBackgroundHeight(
            context,
            mediaExtensionRenderer?.isNeededBottomMargin() ?: false
        )

        // The rich media renderers are looked up by class name; the background hooks are left
        // unset because none of them reads them here.
        val resolvedExtensionOptions = MediaExtensionRenderingOptions(
            resolvedTheme = theme.resolvedTheme,
            maxHeightProvider = nativeSimpleAdOptions.maxHeightProvider,
            extendedBottomBackgroundHeight = extendedBottomBackgroundHeight,
            localExtras = renderingOptions.localExtras + mapOf(
                MediaExtensionRenderingOptions.SPECIAL_DA_GRADIENT_HEIGHT_KEY to
                    nativeSimpleBackgroundOption.getSpecialDAGradientHeight(context),
                MediaExtensionRenderingOptions.USE_BOTTOM_GRADIENT_KEY to
                    nativeSimpleBackgroundOption.isUseBottomGradient(context)
            )
        )

        // Badges are built before rendering so the media renderer gets them.
        val resolvedBadges = renderAllBadges(context, renderingOptions)

        // A set drops duplicate views; the additional container, which renderAdMuteView fills with
        // the mute view, is always added on top of any caller-supplied views.
        val friendlyObstructionViews = mutableSetOf<View>().apply {
            renderingOptions.friendlyObstructionViews?.let { addAll(it) }
            add(adView.additionalContainer)
        }

        // The background type is NONE and the overlay dim is off here because render has already
        // painted the background through updateBackground.
        renderer.render(
            context,
            MediaRenderingOptions(
                clickHandler = renderingOptions.clickHandler,
                mediaView = ndaMediaView,
                mediaExtensionRenderingOptions = resolvedExtensionOptions,
                mediaBackgroundType = MediaRenderingOptions.MediaBackgroundType.NONE,
                enableMediaOverlayDim = false,
                resolvedTheme = theme.resolvedTheme,
                adMuteView = adMuteView,
                imageBadgeViews = resolvedBadges,
                friendlyObstructionViews = friendlyObstructionViews
            ),
            callback
        )
    }

    /**
     * Keys are badge name keys, in enum order. A key with no resolved image is left out. A view
     * that fails to build is also left out, and its failure is logged without stopping the other
     * badges.
     */
    fun renderAllBadges(context: Context, renderingOptions: NativeSimpleAdRenderingOptions): Map<String, ImageView> {
        // Each badge key maps to at most one entry; if two keys shared a nameKey, toMap would keep
        // the later one.
        return NativeAsset.MediaExt.BadgeKey.values().mapNotNull { badgeKey ->
            val resolvedImageResource = nativeAd.getResolvedImageResource(badgeKey.nameKey) ?: return@mapNotNull null
            // runCatching covers the whole build, including drawable, size, margin and string
            // lookups, so one bad badge cannot abort the others.
            val resolvedBadgeView = resolvedImageResource.runCatching {
                ImageView(context).apply {
                    setImageDrawable(image.drawable)
                    layoutParams = FrameLayout.LayoutParams(
                        DeviceUtils.dpToPixels(context, image.requiredWidth),
                        DeviceUtils.dpToPixels(context, image.requiredHeight)
                    ).apply {
                        // With no default style the badge keeps the default gravity and zero
                        // margins, with only its size set.
                        val style = style?.default
                        if (style != null) {
                            gravity = style.combinedGravity
                            leftMargin = DeviceUtils.dpToPixels(context, style.leftMargin)
                            rightMargin = DeviceUtils.dpToPixels(context, style.rightMargin)
                            bottomMargin = DeviceUtils.dpToPixels(context, style.bottomMargin)
                        }
                    }
                    // A null, empty or whitespace-only altText falls back to the generic native
                    // image description string.
                    contentDescription = altText.takeIf { desc -> !desc.isNullOrBlank() }
                        ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)
                    // The badge becomes clickable only when curl is non-null and not blank; for
                    // example, curl "   " leaves it without a click listener.
                    link?.curl?.takeIf { !it.isBlank() }?.let { url ->
                        setOnClickListener {
                            renderingOptions.clickHandler.openClickThrough(context, url)
                        }
                    }
                }
            }.onFailure {
                NasLogger.w("NativeSimpleAdRenderer", "Failed to render badge(key: $badgeKey error: ${it.message})")
            }.getOrNull()
            resolvedBadgeView?.let { badgeKey.nameKey to it }
        }.toMap()
    }

    /**
     * This returns the field set in maybeRenderMediaView, so before that runs it yields whatever
     * the inherited field already holds.
     */
    override fun getAdMuteBehindView(renderingOptions: NativeSimpleAdRenderingOptions): View? = mediaView

    override fun render(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // The background is applied before the base render runs.
        val bottomGradientMaxHeight = if (nativeSimpleBackgroundOption.isUseBottomGradient(context)) {
            // When the bottom gradient is on, the special DA gradient height is the maximum;
            // otherwise 0 is passed to updateBackground.
            nativeSimpleBackgroundOption.getSpecialDAGradientHeight(context)
        } else {
            0
        }
        // The style depends on isRichMedia, so the same option can give a different background
        // when a media extension renderer is present.
        renderingOptions.adView.updateBackground(
            nativeSimpleBackgroundOption.getStyle(context, isRichMedia),
            bottomGradientMaxHeight,
            theme.resolvedTheme
        )
        // The base render runs only after the background update has finished.
        super.render(context, renderingOptions, callback)
    }

    override fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adChoicesData: GfpAdChoicesData
    ) {
        val nativeSimpleAdOptions = renderingOptions.nativeSimpleAdOptions
        // The mute view gets the placement, corner flag and extended bottom height from the same
        // sources as the media view, so both line up.
        adMuteView.initialize(
            NdaAdMuteView.Options.NativeSimpleAd(
                adChoicesData = adChoicesData,
                resolvedTheme = theme.resolvedTheme,
                adChoicePlacement = nativeSimpleAdOptions.adChoicesPlacement,
                placeInAdViewCorner = nativeSimpleAdOptions.placeAdChoicesInAdViewCorner,
                extendedBottomBackgroundHeight = nativeSimpleBackgroundOption.getExtendedBottomBackgroundHeight(
                    renderingOptions.adView.context,
                    mediaExtensionRenderer?.isNeededBottomMargin() ?: false
                )
            )
        )
        // The container is emptied so the mute view is its only child, even when render runs more
        // than once.
        renderingOptions.adView.additionalContainer.run {
            removeAllViews()
            addView(adMuteView)
        }
    }
}
