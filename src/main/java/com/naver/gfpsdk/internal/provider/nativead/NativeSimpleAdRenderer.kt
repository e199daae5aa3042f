package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.util.DimensionUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.provider.MediaRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderingOptions
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.RichMediaRenderingOptions
import com.naver.gfpsdk.internal.provider.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import logging.Logger
import resources.StringRes

internal class NativeSimpleAdRenderer(
    resolvedAd: ResolvedAd,
    adChoicesData: AdChoicesData?,
    theme: AdTheme,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaRenderer?,
    private val backgroundOption: NativeSimpleBackgroundOption
) : NativeAdRenderer<NativeSimpleAdRenderingOptions>(
    resolvedAd,
    adChoicesData,
    theme,
    mediaRenderer,
    mediaExtensionRenderer
) {

    override fun maybeRenderMediaView(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback
    ) {
        val adView = renderingOptions.adView
        val mediaRenderer = Validate.checkNotNull(mediaRenderer)
        // Throws when the ad view has no media view. The view is also kept in the inherited field
        // that getAdMuteBehindView returns.
        val mediaView = Validate.checkNotNull(adView.mediaView).also { mediaView = it }
        val ndaMediaView = NdaMediaView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        // Clearing first stops a repeated render from stacking a second media view in the
        // container.
        mediaView.removeAllViews()
        mediaView.addView(ndaMediaView)

        val nativeSimpleAdOptions = renderingOptions.nativeSimpleAdOptions

        // Null when the extension has no style, so the color and radius below use their defaults.
        val altBackgroundStyle = backgroundOption.getStyle(context)

        // Falls back to the default background color when the style has no parsable color
        val backgroundColor = runCatching {
            Color.parseColor(altBackgroundStyle?.backgroundColor)
        }.getOrNull() ?: Color.parseColor("#F5F6F8")

        // A missing radius gives square corners.
        val backgroundCornerRadius = altBackgroundStyle?.cornerRadius ?: 0f

        val resolvedExtensionOptions = MediaExtensionRenderingOptions(
            theme = theme.resolvedTheme,
            richMediaOptions = RichMediaRenderingOptions(
                verticalMarginListener = adView::updateBackgroundMargins,
                alphaListener = adView::updateBackgroundAlpha,
                shadowListener = adView::updateBackgroundShadowRadius,
                backgroundColor = backgroundColor,
                cornerRadius = backgroundCornerRadius,
                backgroundAttachPolicy = nativeSimpleAdOptions.backgroundAttachPolicy
            ),
            maxHeightProviderInDp = nativeSimpleAdOptions.maxHeightProvider,
        )

        // Badges are built before rendering so the media renderer gets them. The same views are
        // then placed in the badge container.
        val resolvedBadges = renderAllBadges(context, renderingOptions)

        mediaRenderer.render(
            context,
            MediaRenderingOptions(
                clickHandler = renderingOptions.clickHandler,
                mediaView = ndaMediaView,
                mediaExtensionRenderingOptions = resolvedExtensionOptions,
                theme = theme.resolvedTheme,
                adMuteView = adMuteView,
                backgroundType = MediaRenderingOptions.MediaBackgroundType.NONE,
                badges = resolvedBadges
            ),
            callback
        )

        // Drops badges left from an earlier render so each key appears only once.
        adView.badgeContainer.removeAllViews()

        resolvedBadges.forEach { (_, view) ->
            adView.badgeContainer.addView(view)
        }
    }

    /**
     * Keys are badge name keys, in enum order. A type with no resolved image is left out. A view
     * that fails to build is also left out, and its failure is logged without stopping the other
     * badges.
     */
    fun renderAllBadges(context: Context, renderingOptions: NativeSimpleAdRenderingOptions): Map<String, ImageView> {
        return NativeAsset.MediaExt.BadgeType.values().mapNotNull { badgeType ->
            val resolvedImageResource = resolvedAd.getResolvedImageResource(badgeType.nameKey) ?: return@mapNotNull null
            val resolvedBadgeView = resolvedImageResource.runCatching {
                ImageView(context).apply {
                    setImageDrawable(image.drawable)
                    // Required size is in dp and converted to pixels; for example, 16dp at density
                    // 2.0 becomes 32px.
                    layoutParams = FrameLayout.LayoutParams(
                        DimensionUtils.dpToPixels(context, image.requiredWidth),
                        DimensionUtils.dpToPixels(context, image.requiredHeight)
                    ).apply {
                        // Without a style record the badge keeps default gravity and zero margins.
                        // The top margin is never set.
                        val style = style?.styleRecord
                        if (style != null) {
                            gravity = style.gravity
                            leftMargin = DimensionUtils.dpToPixels(context, style.marginLeft)
                            rightMargin = DimensionUtils.dpToPixels(context, style.marginRight)
                            bottomMargin = DimensionUtils.dpToPixels(context, style.marginBottom)
                        }
                    }
                    // Null or blank alt text falls back to the generic image ad description.
                    contentDescription = altText.takeIf { desc -> !desc.isNullOrBlank() }
                        ?: context.resources.getString(StringRes.gfp__ad__native_image_ad_desc)
                    // Only a non-blank click URL makes the badge clickable.
                    link?.curl?.takeIf { !it.isBlank() }?.let { url ->
                        setOnClickListener {
                            renderingOptions.clickHandler.handleClick(context, url)
                        }
                    }
                }
            }.onFailure {
                Logger.log("NativeSimpleAdRenderer", "Failed to render badge(key: $badgeType error: ${it.message})")
            }.getOrNull()
            resolvedBadgeView?.let { badgeType.nameKey to it }
        }.toMap()
    }

    /**
     * Returns the media view stored by maybeRenderMediaView.
     */
    override fun getAdMuteBehindView(renderingOptions: NativeSimpleAdRenderingOptions): View? = mediaView

    override fun render(
        context: Context,
        renderingOptions: NativeSimpleAdRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // The style is applied before the base render runs. It is resolved again in
        // maybeRenderMediaView rather than reused.
        renderingOptions.adView.applyBackgroundStyle(backgroundOption.getStyle(context))
        super.render(context, renderingOptions, callback)
    }

    override fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeSimpleAdRenderingOptions,
        adChoicesData: AdChoicesData
    ) {
        adMuteView.initialize(
            options = NdaAdMuteView.Options.NativeSimpleAd(
                adChoicesData = adChoicesData,
                theme = theme.resolvedTheme,
                policy = renderingOptions.nativeSimpleAdOptions.adMutePolicy,
                adMuteOptions = renderingOptions.nativeSimpleAdOptions.adMuteOptions
            )
        )
        // Replaces any mute view from an earlier render.
        renderingOptions.adView.additionalContainer.run {
            removeAllViews()
            addView(adMuteView)
        }
    }
}
