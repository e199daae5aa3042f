package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import com.naver.ads.ui.ResizeMode
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.ThemeResolver
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.NdaUtils
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.provider.NativeTemplateView

import viewcompat.CompatViewHelper
import logger.Logger

/**
 * Base for slot templates whose size comes from a per-slot aspect ratio case; height stays fixed
 * and width follows the ratio.
 */
abstract class SlotNativeTemplateView<TAspectRatioCase : SlotNativeTemplateView.AspectRatioCase>
@JvmOverloads
protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr), CompatViewHelper {

    interface AspectRatioCase {
        val baseWidthInDp: Float
        val baseHeightInDp: Float
    }

    internal var aspectRatioCase: TAspectRatioCase? = null
        set(value) {
            // Reapplies the ratio only when the case actually changes.
            if (field != value) {
                field = value
                setAspectRatio(aspectRatio)
            }
        }

    private var forceBaseHeightInDp: Float? = null
        set(value) {
            if (field != value) {
                field = value
                setAspectRatio(aspectRatio)
            }
        }

    /**
     * No case exists yet here, so the initial ratio is 0.
     */
    init {
        setAspectRatio(aspectRatio)
        setResizeMode(ResizeMode.FIXED_HEIGHT)
    }

    final override fun getAspectRatio(): Float {
        // For example, a 360 by 120 dp case gives 3.0. With no case the ratio is 0.
        return if (aspectRatioCase != null) getBaseWidthInDp() / getBaseHeightInDp() else 0f
    }

    override fun getBaseWidthInDp(): Float {
        return aspectRatioCase?.baseWidthInDp ?: 0f
    }

    override fun getBaseHeightInDp(): Float {
        // A forced height overrides the case height but leaves the base width as it is.
        return forceBaseHeightInDp ?: aspectRatioCase?.baseHeightInDp ?: 0f
    }

    protected abstract fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): Map<String, View>

    fun bindAndGetClickableViews(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        indexInSlots: Int,
        forceBaseHeight: Float? = null
    ): Map<String, View> {
        // The cast is unchecked, so the template must return a case of this view's type.
        val aspectRatioCase =
            resolvedAdForTemplate.slotNativeTemplate.getAspectRatioCase(
                context,
                resolvedAdForTemplate,
                indexInSlots
            ) as TAspectRatioCase

        // Both values are set before binding so the subclass binds against the new ratio.
        this.aspectRatioCase = aspectRatioCase
        // Null, the default, clears any height forced earlier.
        this.forceBaseHeightInDp = forceBaseHeight
        return bindAndGetClickableViewsInternal(nativeAdView, resolvedAdForTemplate, isDarkMode)
    }

    fun bindAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        indexInSlots: Int
    ): GfpNativeAdView {
        // Any failure is only logged and swallowed, and the same view is still returned, possibly
        // without this view attached.
        try {
            val normalAd: NativeNormalAd = NativeNormalAd.resolve(resolvedAdForTemplate, nativeAdOptions).apply {
                setAdEventListener(callback)
                setAdErrorListener(callback)
            }
            val resolvedTheme = NdaUtils.getTheme(nativeAdOptions).resolvedTheme
            val clickableViews = bindAndGetClickableViews(
                inflateView,
                resolvedAdForTemplate,
                ThemeResolver.isDarkMode(resolvedTheme, inflateView.context),
                indexInSlots
            )
            val options = NativeNormalAdRenderingOptions(
                clickHandler,
                clickableViews,
                inflateView,
                nativeAdOptions
            )
            // Attached before render so the ad renders into a view that already holds this
            // template.
            inflateView.addView(this)
            normalAd.render(inflateView.context, options)
        } catch (e: Throwable) {
            Logger.i(TAG, "Error on bindAndRenderingView(${e.message})")
        }
        return inflateView
    }
}

private const val TAG = "SlotNativeTemplateView"
