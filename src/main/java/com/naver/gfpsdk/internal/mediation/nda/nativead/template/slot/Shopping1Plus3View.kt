/*
 * Lays out a shopping slot as a square media image with an optional product title under it, sized
 * by one of three aspect ratio cases. The companion's getAspectRatioCase chooses the case from the
 * slot type, the slot position and how many lines the title takes at the template's text size.
 * bindInternal uses the current case for the media corner radius and to decide whether the title
 * is shown. measureAllChildrenWithRatio derives the media square and the title height from the
 * case, and onLayout stacks the title below the media using the same top margin.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import com.naver.ads.util.TextViewUtils.getTextLineCount
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.measureExactly
import com.naver.ads.util.TextViewUtils
import com.naver.ads.util.TextViewUtils.toTextMeasurementParams
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min

class Shopping1Plus3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<Shopping1Plus3View.Shopping1Plus3Case>(
    context,
    attrs,
    defStyleAttr,
),
    ViewExtensions {

    /**
     * The setter forwards each new value to the media container, so assigning this property is
     * what rounds the media corners.
     */
    private var mediaViewRadius: Float = 0f
        set(value) {
            field = value
            mediaContainer.setCornerRadius(value)
        }

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val product: TextView

    init {
        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__shopping_1plus3_view,
            this,
        )

        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
        product = findViewById(R.id.product)
    }

    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        // The local copy lets the null check and the radius read see one value; when no case is
        // set, the radius keeps its previous value.
        val aspectRatioCase = aspectRatioCase
        aspectRatioCase?.let {
            mediaViewRadius = dpToPixelsAsFloatCompat(it.cornerRadius)
        }
        nativeAdView.mediaView = media

        val productTextColor = if (isDarkMode) {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark,
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light,
            )
        }

        val image = resolvedAdForTemplate.getResolvedImageResource("main_image")
        val productLabel = resolvedAdForTemplate.getResolvedLabelResource("title")

        media.contentDescription = image?.altText
        // Hides and clears the title first so a reused view doesn't keep an earlier ad's title;
        // the title is only shown, colored and registered as the title view when the case has a
        // product area and a "title" label exists.
        product.visibility = GONE
        product.text = null
        if (this.aspectRatioCase != Shopping1Plus3Case.NO_PRODUCT && productLabel != null) {
            product.visibility = VISIBLE
            product.text = productLabel.text
            product.setTextColor(productTextColor)
            nativeAdView.titleView = product
        }
    }

    /**
     * Joins the media description and the title with a space; trim removes the separator when
     * either part is empty.
     */
    override fun getCustomContentDescription(): CharSequence = buildString {
            append(media.contentDescription ?: "")
            append(" ")
            append(product.text)
        }.trim()

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val aspectRatio = aspectRatioCase

        val productMarginTopPixel: Int = dpToPixelsCompat(
            aspectRatio?.productTopMarginInDp ?: 0f,
        )
        val productHeightPixel: Int = aspectRatio?.let {
            dpToPixelsCompat(it.productHeightInDp)
        } ?: 0
        // Space taken below the media: the top margin plus the product height, or nothing for
        // NO_PRODUCT.
        val nonMediaHeightPixelsCompat = if (aspectRatioCase == Shopping1Plus3Case.NO_PRODUCT) 0 else {
            productMarginTopPixel + productHeightPixel
        }

        val maxSpaceForMedia = (height - nonMediaHeightPixelsCompat)
            .coerceAtLeast(0)
        var mediaSize: Int
        val finalProductHeight: Int
        if (aspectRatioCase == Shopping1Plus3Case.NO_PRODUCT) {
            mediaSize = min(width, height)
            finalProductHeight = 0
        } else {
            mediaSize = min(width, maxSpaceForMedia)
            // 남은 공간이 부족하면 프로덕트 영역 없이 미디어만 정사각형으로 표시
            if ((mediaSize + productMarginTopPixel + productHeightPixel) > height) {
                mediaSize = min(width, height)
                finalProductHeight = 0
            } else {
                finalProductHeight = productHeightPixel
            }
        }

        mediaContainer.measureExactly(mediaSize, mediaSize)

        // Uses the same 15dp plus 0.5 size as getAspectRatioCase, so the drawn title uses the size
        // its line count was measured with.
        val textSizeInPixel = dpToPixelsAsFloatCompat(PRODUCT_BASE_TEXT_SIZE_IN_DP + 0.5f)
        product.setMaxLines(aspectRatio?.productLineCount ?: 0)
        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPixel)
        product.measureExactly(
            width,
            finalProductHeight,
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mediaContainer.layoutCompat(
            0,
            0,
        )

        // Must match the margin used in measuring, or the title would overlap the media or drift
        // away from it.
        val eachMarginTop = dpToPixelsCompat(
            aspectRatioCase?.productTopMarginInDp ?: 0f,
        )
        val contentTop = mediaContainer.measuredHeight + eachMarginTop

        product.layoutCompat(
            0,
            contentTop,
        )
    }

    /**
     * Each case's baseHeightInDp is the 115dp media plus nonMediaHeightInDp, e.g. PRODUCT1 is 115
     * + 8 + 22 = 145 and PRODUCT2 is 115 + 8 + 44 = 167; NO_PRODUCT is the bare 115dp square.
     */
    enum class Shopping1Plus3Case constructor(
        val key: Int,
        override val baseHeightInDp: Float,
        val productTopMarginInDp: Float,
        val cornerRadius: Float,
        val productHeightInDp: Float,
        val productLineCount: Int,
    ) : SlotNativeTemplateView.AspectRatioCase {
        PRODUCT1(
            key = PRODUCT_1_LINE_KEY,
            baseHeightInDp = 145f,
            productTopMarginInDp = 8f,
            cornerRadius = 4f,
            productHeightInDp = 22f,
            productLineCount = 1,
        ),
        PRODUCT2(
            key = PRODUCT_2_LINE_KEY,
            baseHeightInDp = 167f,
            productTopMarginInDp = 8f,
            cornerRadius = 4f,
            productHeightInDp = 44f,
            productLineCount = 2,
        ),
        NO_PRODUCT(
            key = NO_PRODUCT_LINE_KEY,
            baseHeightInDp = MEDIA_BASE_HEIGHT_IN_DP,
            productTopMarginInDp = 0f,
            cornerRadius = 0f,
            productHeightInDp = 0f,
            productLineCount = 0,
        ),
        ;

        override val nonMediaHeightInDp: Float
            get() = productTopMarginInDp + productHeightInDp

        companion object {
            @JvmStatic
            fun parse(key: Int): Shopping1Plus3Case? {
                return values().find { it.key == key }
            }
        }

        override val baseWidthInDp: Float = MEDIA_BASE_WIDTH_IN_DP
    }

    companion object {
        private const val MEDIA_BASE_WIDTH_IN_DP = 115f
        private const val MEDIA_BASE_HEIGHT_IN_DP = 115f
        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 15f
        private const val PRODUCT_TEXT_LINE_SPACING_MULTIPLIER = 1.25f

        @VisibleForTesting
        internal const val PRODUCT_1_LINE_KEY = 1
        @VisibleForTesting
        internal const val PRODUCT_2_LINE_KEY = 4
        @VisibleForTesting
        internal const val NO_PRODUCT_LINE_KEY = 8

        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate,
        ): Shopping1Plus3Case? {
            val context: Context = viewGroup.context

            // Falls back to 115.5dp in pixels when the cached size is missing or its width is not
            // positive.
            val slotWidth: Int =
                resolvedAd.cachedSize
                    ?.width
                    ?.toInt()
                    ?.takeIf { it > 0 }
                    ?: DeviceUtils.dpToPixels(
                        context,
                        MEDIA_BASE_WIDTH_IN_DP + 0.5f,
                    )
            val textMeasurementParams =
                NasTextView(context).toTextMeasurementParams()

            val textPaint = TextPaint().apply {
                textSize = DeviceUtils.dpToPixelsAsFloat(context, PRODUCT_BASE_TEXT_SIZE_IN_DP + 0.5f)
            }
            // Counts title lines at the title text size across the slot width, with 1.25 line
            // spacing.
            val textMeasurementParansForTitle = textMeasurementParams.copy(
                textPaint = textPaint,
                width = slotWidth,
                lineSpacingMultiplier = 1.25f,
            )
            val titleString =
                resolvedAd.getResolvedLabelResource("title")?.text
            // Without a title the count is null, which selects PRODUCT2 below unless the
            // first-slot rule applies.
            val titleLineCount = if (titleString != null) {
                textMeasurementParansForTitle.getTextLineCount(titleString,
                )
            } else {
                null
            }
            // SLIDE_HORIZONTAL_ONE_LINE이 아닌 첫 번째 슬롯은 프로덕트 없이 표시
            val aspectRatioCaseKey = when {
                resolvedAd.slotsType != AdStyleSlotsType.SLIDE_HORIZONTAL_ONE_LINE &&
                    resolvedAd.slotPosition == 0 -> NO_PRODUCT_LINE_KEY

                titleLineCount == 1 -> PRODUCT_1_LINE_KEY
                else -> PRODUCT_2_LINE_KEY
            }

            // Every key chosen above exists in the enum, so parse finds a case here.
            return Shopping1Plus3Case.parse(aspectRatioCaseKey)
        }
    }
}
