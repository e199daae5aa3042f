/*
 * Renders one slot of a shopping grid as a square media image with an optional product title below
 * it. The companion's getAspectRatioCase measures the title and picks a Shopping1Plus3Case from
 * the slot index and the title's line count. That case then sets the corner radius and title
 * visibility in bindAndGetClickableViewsInternal, and supplies the title height and top margin
 * that measureAllChildrenWithRatio and onLayout scale by the parent width.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResizeMode
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DimensionUtils
import com.naver.ads.util.TextMeasure
import com.naver.ads.util.ViewSizeUtil
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate
import resource.ColorRes
import resource.IdRes
import resource.LayoutRes
import compat.CompatView

class Shopping1Plus3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<Shopping1Plus3View.Shopping1Plus3Case>(
        context,
        attrs,
        defStyleAttr
    ), CompatView, SlotGridTemplate {

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val product: TextView

    /**
     * Title text size at the 115dp base width, in pixels; measureAllChildrenWithRatio multiplies
     * it by the width ratio.
     */
    private val productBaseTextSizeInPixels =
        DimensionUtils.dpToPixelsAsFloat(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)
    private var mediaViewRadius: Float = 0f

    init {
        // Inflation must come before the findViewById calls below, because the child views exist
        // only after it.
        LayoutInflater.from(context).inflate(LayoutRes.gfp__ad__shopping_1plus3_view, this)

        mediaContainer = findViewById(IdRes.media_container)
        media = findViewById(IdRes.media)
        product = findViewById(IdRes.product)
        setResizeMode(ResizeMode.FILL)
    }

    private fun setMediaViewRadius(radius: Float) {
        mediaViewRadius = radius
        mediaContainer.cornerRadius = mediaViewRadius
    }

    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): MutableMap<String, View> {
        // The case is read once into a local, so the null check and the NO_PRODUCT comparison use
        // the same value. When it is null, the container's radius is left unchanged.
        val aspectRatioCase = aspectRatioCase
        if (aspectRatioCase != null) {
            setMediaViewRadius(
                dpToPixelsAsFloatCompat(
                    this,
                    aspectRatioCase.cornerRadius
                )
            )
        }
        nativeAdView.mediaView = media
        val clickableViews: MutableMap<String, View> = mutableMapOf()
        clickableViews["main_image"] = media

        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, ColorRes.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, ColorRes.gfp__ad__shopping_nda_common_text_color_light)
        }
        val productTitle = resolvedAdForTemplate.getResolvedLabelResource("title")

        // The title is reset to GONE on every bind and shown only when the condition below holds.
        // A null case is not NO_PRODUCT, so it still shows a non-null title.
        product.visibility = View.GONE

        if (aspectRatioCase != Shopping1Plus3Case.NO_PRODUCT && productTitle != null) {
            product.visibility = View.VISIBLE
            product.text = productTitle.text
            product.setTextColor(textColor)
            nativeAdView.titleView = product
            // The clickable map is keyed "main_image" for the media and "title" for the product
            // text.
            clickableViews["title"] = product
        }
        return clickableViews
    }

    override fun bindingAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        indexInSlots: Int
    ) {
        bindAndRenderingView(
            inflateView,
            nativeAdOptions,
            callback,
            resolvedAdForTemplate,
            clickHandler,
            indexInSlots,
        )
    }

    override fun measureAllChildrenWithRatio(parentWidth: Int, parentHeight: Int) {

        // For example, with baseWidthInPixels at 230 and parentWidth at 345, ratio is 1.5, so the
        // 15dp title text is drawn at 1.5 times its base pixel size.
        val ratio: Float = parentWidth.toFloat() / baseWidthInPixels

        // The media container is always square, using the parent width for both sides.
        ViewSizeUtil.setSize(mediaContainer, parentWidth, parentWidth)
        product.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            productBaseTextSizeInPixels * ratio
        )
        // The title height is the case's productHeightInDp times the ratio, for example PRODUCT2
        // gives 36 × 1.5 = 54dp. A null case gives height 0.
        ViewSizeUtil.setSize(
            product,
            parentWidth,
            aspectRatioCase?.let {
                dpToPixelsCompat(
                    this,
                    it.productHeightInDp * ratio
                )
            } ?: 0
        )

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // A local copy of top accumulates the vertical offset, so the title lands below the media
        // and the margin.
        var top = top
        left.let {
            layoutCompat(mediaContainer, it, top)
            // The margin is scaled by the measured media width over the base width, for example
            // PRODUCT1 gives 8 × 345 / 230 = 12dp. NO_PRODUCT adds nothing.
            top += mediaContainer.measuredHeight + (
                aspectRatioCase?.let {
                    dpToPixelsCompat(
                        this,
                        it.productTopMarginInDp * mediaContainer.measuredWidth / baseWidthInPixels
                    )
                }
                    ?: 0
                )
            layoutCompat(product, it, top)
        }
    }

    /**
     * Each baseHeightInDp is the 115dp media plus the top margin plus the title height: 115 + 8 +
     * 18 = 141, 115 + 8 + 36 = 159, and 115 alone for NO_PRODUCT.
     */
    enum class Shopping1Plus3Case(
        val key: Int,
        override val baseHeightInDp: Float,
        val productTopMarginInDp: Float,
        val cornerRadius: Float,
        val productHeightInDp: Float
    ) : SlotNativeTemplateView.AspectRatioCase {

        PRODUCT1(1, 141f, 8f, 4f, 18f),
        PRODUCT2(4, 159f, 8f, 4f, 36f),
        NO_PRODUCT(8, 115f, 0f, 0f, 0f);

        /**
         * All three cases share the 115dp media width as their base width.
         */
        override val baseWidthInDp: Float = MEDIA_BASE_WIDTH_IN_DP

        companion object {

            @JvmStatic
            fun parse(key: Int): Shopping1Plus3Case? {
                // This is a linear scan over the three cases, and a key matching none of them
                // returns null.
                for (e in Shopping1Plus3Case.values()) {
                    if (key == e.key) return e
                }
                return null
            }
        }
    }

    companion object {

        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP: Float = 15f
        private const val MEDIA_BASE_WIDTH_IN_DP: Float = 115f

        internal const val PRODUCT_1_LINE_KEY: Int = 1
        internal const val PRODUCT_2_LINE_KEY: Int = 4
        internal const val NO_PRODUCT_LINE_KEY: Int = 8

        @JvmStatic
        fun getSlotGridTemplate(
            context: Context,
        ): Shopping1Plus3View = Shopping1Plus3View(context)

        @JvmStatic
        fun getAspectRatioCase(
            context: Context,
            resolvedAd: ResolvedAd,
            indexInSlots: Int
        ): Shopping1Plus3Case? {
            // Measurement settings come from a fresh NasTextView, then the paint is set to the
            // 15dp base text size and the width to the 115dp base width.
            val textMeasureOptions = TextMeasure.getTextMeasureParams(
                NasTextView(
                    context
                )
            )
            val textPaint = TextPaint()
            textPaint.textSize = DimensionUtils.dpToPixelsAsFloat(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)
            val textMeasureParams = textMeasureOptions.copy(
                paint = textPaint,
                width = DimensionUtils.dpToPixels(context, MEDIA_BASE_WIDTH_IN_DP)
            )
            val productTitle = resolvedAd.getResolvedLabelResource("title")?.text

            // A missing title leaves the row count null, and a non-first slot then falls through
            // to the two-line key.
            val titleRowCount = if (productTitle == null) {
                null
            } else {
                TextMeasure.getLineCount(textMeasureParams, productTitle)
            }

            // The first slot shows no product title; the others reserve one or two lines for it.
            val key = if (indexInSlots == 0) {
                NO_PRODUCT_LINE_KEY
            } else {
                // Only a title measured at exactly one line gets the one-line case. A null count
                // or any other count maps to PRODUCT_2_LINE_KEY.
                if (titleRowCount == 1) {
                    PRODUCT_1_LINE_KEY
                } else {
                    PRODUCT_2_LINE_KEY
                }
            }
            // Each of the three key constants equals one case's key, so parse finds a case for any
            // key chosen above.
            return Shopping1Plus3Case.parse(key)
        }
    }
}
