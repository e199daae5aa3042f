/*
 * Renders a normal native ad through a template view so it can be shown through the simple native
 * ad API. Asset getters read from nativeNormalApi, and the callback given to the superclass
 * forwards each event to nativeNormalApi's callback. trackView picks a template factory, binds the
 * new template into a fresh GfpNativeAdView, puts that inside the simple ad view's media view and
 * then has nativeNormalApi track it. untrackView reverses this by releasing the interest observer,
 * emptying the media view and untracking the inner GfpNativeAdView.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.R
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.mediation.nativetemplate.SplashNativeTemplateAdView

internal class NativeTemplateApi(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    private val nativeNormalApi: NativeNormalApi
) : NativeSimpleApi(
    nativeSimpleAdOptions,
    object : NativeSimpleApi.Callback {
        override fun onPrepared(nativeApi: NativeSimpleApi) {
            // Reports nativeNormalApi as the prepared API and ignores the nativeApi argument.
            nativeNormalApi.callback.onPrepared(nativeNormalApi)
        }

        override fun onApiError(error: GfpError) {
            nativeNormalApi.callback.onApiError(error)
        }

        override fun onStartTrackingView() {
            nativeNormalApi.callback.onStartTrackingView()
        }

        override fun onTrackViewSuccess(adView: View) {
            nativeNormalApi.callback.onTrackViewSuccess(adView)
        }

        override fun onUntrackView() {
            nativeNormalApi.callback.onUntrackView()
        }
    }
) {
    override fun getAdStyleOption(): AdStyleOption? = nativeNormalApi.getAdStyleOption()
    override fun getImage(): Image? = nativeNormalApi.getImage()
    override fun getMediaAltText(): String? = nativeNormalApi.mediaAltText
    override fun getMediaData(): GfpMediaData = nativeNormalApi.mediaData
    override fun getVisualKey(): String? = nativeNormalApi.visualKey
    override fun isAdInvalidated(): Boolean = nativeNormalApi.isAdInvalidated
    override fun getTracker(): NativeSimpleAdTracker = nativeTemplateAdTracker
    // No simple ad view is reported as tracked, because rendering goes into an inner
    // GfpNativeAdView instead.
    override fun getTrackedAdView(): GfpNativeSimpleAdView? = null

    private val nativeTemplateAdTracker = NativeTemplateAdTracker(nativeSimpleAdOptions)

    // Assigned on each trackView, then released and cleared in untrackView.
    private var interestObserver: NativeTemplateInterestObserver? = null

    private fun isDarkMode(context: Context): Boolean {
        // The theme falls back in order: the simple options' theme, then the template options'
        // native ad theme, then the SDK-wide theme.
        val theme = nativeSimpleAdOptions.theme
            ?: nativeSimpleAdOptions.templateOptions?.nativeAdOptions?.theme
            ?: GfpSdk.getSdkProperties().theme
        return theme.resolvedTheme.isDarkTheme(context)
    }

    override fun getExtraText(key: String): String? {
        return nativeNormalApi.getExtraText(key)
    }

    override fun getExtraTextWithOption(key: String): LabelOption? {
        return nativeNormalApi.getExtraTextWithOption(key)
    }

    override fun getExtraImage(key: String): Image? {
        return nativeNormalApi.getExtraImage(key)
    }

    override fun registerFriendlyObstructionView(view: View) {
        nativeNormalApi.registerFriendlyObstructionView(view)
    }

    override fun trackView(adView: GfpNativeSimpleAdView) {
        val context = adView.context
        val nativeAdView = GfpNativeAdView(context)
        try {
            val visualKey = nativeNormalApi.visualKey
            val nativeTemplateOptions = Validate.checkNotNull(
                nativeSimpleAdOptions.templateOptions,
                "NativeTemplateOptions is required."
            )
            // The lookup order is the factory registered for this visualKey, then the one under
            // "default_visual_key", then a built-in one. For example, a visualKey of
            // NORMAL_VIDEO_CUSTOM with neither entry registered gets the splash factory.
            val nativeTemplateAdViewFactory =
                nativeTemplateOptions.nativeTemplateAdViewFactories[visualKey]
                    ?: nativeTemplateOptions.nativeTemplateAdViewFactories["default_visual_key"]
                    ?: getBuiltinNativeTemplateAdViewFactory(
                        visualKey,
                        nativeTemplateOptions.nativeAdOptions
                    )

            val nativeTemplateAdView = nativeTemplateAdViewFactory.create(context)
            // Kotlin's check throws IllegalStateException when the factory's view is not a
            // ViewGroup, and the catch below turns that into a rendering error.
            check(nativeTemplateAdView is ViewGroup) { "NativeTemplateAdView must be View." }

            val mediaData = nativeNormalApi.mediaData
            val isDarkMode = isDarkMode(context)
            val renderingOptions = NativeTemplateAdView.RenderingOptions(
                visualKey,
                mediaData,
                isDarkMode
            )
            // The observer gets the same rendering options passed to bind, so interest changes use
            // the same visual key, media data and dark mode.
            interestObserver = NativeTemplateInterestObserver(
                nativeTemplateAdView,
                nativeNormalApi,
                renderingOptions
            )

            nativeTemplateAdView.bind(nativeAdView, nativeNormalApi, renderingOptions)

            // Fills the assets container only when bind left it unset, so a template may choose
            // its own.
            if (nativeAdView.assetsContainer == null) {
                nativeAdView.assetsContainer = nativeTemplateAdView
            }

            // Without alt text from the ad, the icon gets the generic native image description
            // string.
            val iconAltText = nativeNormalApi.iconAltText ?: context.getString(
                R.string.gfp__ad__native_image_ad_desc
            )
            nativeAdView.iconView?.contentDescription = iconAltText

            // If bind already attached the template to nativeAdView, adding it again would throw
            // because it has a parent. Removing it first leaves it as the last child, exactly
            // once.
            nativeAdView.removeView(nativeTemplateAdView)
            nativeAdView.addView(nativeTemplateAdView)

            adView.mediaView.apply {
                // The media view is stretched to its parent and emptied, so the native ad view is
                // its only child.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                removeAllViews()
                addView(nativeAdView)
            }
        } catch (e: Exception) {
            // A failure anywhere above is reported as NATIVE_RENDERING_ERROR, and tracking is not
            // started.
            callback.onApiError(
                GfpError.create(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message
                )
            )
            return
        }

        // Runs outside the try, so exceptions here are not converted to rendering errors.
        nativeNormalApi.trackView(nativeAdView, nativeAdView.clickableViews)
    }

    override fun untrackView(adView: GfpNativeSimpleAdView) {
        interestObserver?.release()
        interestObserver = null

        adView.mediaView.apply {
            // Looked up before removeAllViews, which would otherwise detach it and make it
            // unfindable.
            val nativeAdView = findInnerNativeAdView(this)
            adView.additionalContainer.removeAllViews()
            removeAllViews()
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // With no inner native ad view, the media view is still cleared, but nativeNormalApi
            // is not asked to untrack.
            if (nativeAdView == null) {
                return@apply
            }
            nativeNormalApi.untrackView(nativeAdView, removeInnerAdView = true)
        }
    }

    private fun findInnerNativeAdView(mediaView: GfpMediaView): GfpNativeAdView? {
        // Checks only direct children and returns the first GfpNativeAdView found.
        for (i in 0 until mediaView.childCount) {
            mediaView.getChildAt(i).let {
                if (it is GfpNativeAdView) {
                    return@findInnerNativeAdView it
                }
            }
        }
        return null
    }

    companion object {
        private const val VISUAL_KEY_SPLASH_IMAGE_AD = "NORMAL_IMAGE_CUSTOM"
        private const val VISUAL_KEY_SPLASH_VIDEO_AD = "NORMAL_VIDEO_CUSTOM"

        @JvmStatic
        fun getBuiltinNativeTemplateAdViewFactory(
            visualKey: String?,
            nativeAdOptions: GfpNativeAdOptions
        ): NativeTemplateAdView.Factory {
            // The two splash visual keys share the splash factory. Any other key, including null,
            // gets the media-view template when hasMediaView is true and the banner template
            // otherwise.
            return when (visualKey) {
                VISUAL_KEY_SPLASH_IMAGE_AD, VISUAL_KEY_SPLASH_VIDEO_AD -> SplashNativeTemplateAdView.Factory()
                else -> if (nativeAdOptions.hasMediaView) {
                    DefaultNativeTemplateAdView.Factory()
                } else {
                    DefaultNativeBannerTemplateAdView.Factory()
                }
            }
        }
    }
}
