package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import com.naver.ads.NasLogger
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.mediation.NativeTemplateView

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
) : NativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Base size of a slot in dp. The media part may scale with the slot while the text part
     * ([nonMediaHeightInDp]) keeps its height unless [shouldScaleNonMedia].
     */
    interface AspectRatioCase {
        val baseWidthInDp: Float
        val baseHeightInDp: Float
        val nonMediaHeightInDp: Float get() = 0f
        val mediaHeightInDp: Float get() = baseHeightInDp - nonMediaHeightInDp
        val shouldScaleNonMedia: Boolean get() = false
        val aspectRatio: Float get() = if (baseHeightInDp > 0f) baseWidthInDp / baseHeightInDp else 0f

        /** The case's base height in pixels. */
        fun getHeightInPx(context: Context): Int = DeviceUtils.dpToPixels(context, baseHeightInDp)

        /** Adds the shapes slot items are clipped to; none by default. */
        fun getClipPath(outPath: Path, itemBounds: Rect) = Unit

        /** Where the page indicator goes; null leaves the default position. */
        fun getIndicatorPos(slotFrame: Rect, indicatorSize: Size, indicatorMargin: Rect, parent: RecyclerView): PointF? = null
    }

    internal var aspectRatioCase: TAspectRatioCase? = null
        set(value) {
            // Re-measures only when the case actually changes.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** The case bound to this view; null before bind and after unbind. */
    protected fun getAspectRatioCase(): TAspectRatioCase? = aspectRatioCase

    private var forceBaseHeightInDp: Float? = null
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    init {
        resizeMode = ResizeMode.FIXED_HEIGHT
    }

    final override val aspectRatio: Float
        // For example, a 360 by 120 dp case gives 3.0. With no case the ratio is 0.
        get() = if (aspectRatioCase != null && baseHeightInDp > 0f) baseWidthInDp / baseHeightInDp else 0f

    override val baseWidthInDp: Float
        get() = aspectRatioCase?.baseWidthInDp ?: 0f

    // A forced height overrides the case height but leaves the base width as it is.
    override val baseHeightInDp: Float
        get() = forceBaseHeightInDp ?: aspectRatioCase?.baseHeightInDp ?: 0f

    protected abstract fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    )

    /** Read out by accessibility services for the whole slot. */
    protected open fun getCustomContentDescription(): CharSequence? = ""

    /**
     * Binds the slot's assets into [nativeAdView]. [forceBaseHeight] makes every slot of a row as
     * high as its highest one; null keeps the case height.
     */
    fun bind(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        nativeAdOptions: GfpNativeAdOptions,
        forceBaseHeight: Float? = null,
    ) {
        // The cast is unchecked, so the template must return a case of this view's type.
        @Suppress("UNCHECKED_CAST")
        aspectRatioCase = resolvedAdForTemplate.getAspectRatioCase(this) as TAspectRatioCase?
        forceBaseHeightInDp = forceBaseHeight
        val isDarkMode = NdaUtils.getTheme(nativeAdOptions).resolvedTheme.isDarkTheme(context)
        bindInternal(nativeAdView, resolvedAdForTemplate, isDarkMode, nativeAdOptions.enableMediaOverlayDim)
        contentDescription = getCustomContentDescription()
    }

    open fun unbind() {
        aspectRatioCase = null
        forceBaseHeightInDp = null
    }

    /**
     * Resolves the slot as a native ad, binds it and renders it into [inflateView]. A failure is
     * logged and the view is returned as it is.
     */
    fun bindAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: GfpNativeAdOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        adCallId: String? = null,
    ): GfpNativeAdView {
        try {
            val normalAd: NativeNormalAd = NativeNormalAd.resolve(resolvedAdForTemplate, nativeAdOptions).apply {
                setAdEventListener(callback)
                setAdErrorListener(callback)
            }
            bind(inflateView, resolvedAdForTemplate, nativeAdOptions)
            normalAd.render(
                inflateView.context,
                NativeNormalAdRenderingOptions(
                    clickHandler,
                    inflateView.clickableViews,
                    inflateView,
                    nativeAdOptions,
                    adCallId = adCallId
                )
            )
        } catch (e: Throwable) {
            NasLogger.i(TAG, "Error on bindAndRenderingView(${e.message})")
        }
        return inflateView
    }

    private companion object {
        const val TAG = "SlotNativeTemplateView"
    }
}
