/*
 * Lays out a native shopping ad as a square media image beside up to three text lines (a title; a
 * row of discount, price and a label or star badge; an advertiser name), with an optional arrow
 * icon on the right. bind fills the views from the asset provider, hides any view whose asset is
 * missing and registers the rest with the GfpNativeAdView. measureAllChildrenWithRatio sizes every
 * child by multiplying dp constants by a single scale factor and decides whether the arrow fits,
 * storing the result in showArrowIcon. onLayout reads that flag to center the whole row, so
 * measuring must run before layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialshopping

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.ads.ui.CenteredImageSpan
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.measureAtMost
import com.naver.ads.util.measureExactly
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget.ShadowFrameLayout
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Custom view whose size rules come from a SpecialShoppingNdaCase. The case is chosen from the
 * current measured width in dp, so every measure and layout pass can switch between the Normal and
 * Large cases.
 */
internal class SpecialShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. The layout must
     * therefore be inflated here, before the findViewById initializers below run, or those lookups
     * would find no views.
     */
    init {
        inflate(context, R.layout.gfp__ad__special_shopping_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val title: NasTextView = findViewById(R.id.title)
    private val sponsor: NasTextView = findViewById(R.id.sponsor)
    private val discount: NasTextView = findViewById(R.id.discount)
    private val price: NasTextView = findViewById(R.id.price)
    private val labelBadge: NasTextView = findViewById(R.id.label_badge)
    private val starBadge: NasTextView = findViewById(R.id.star_badge)
    private val arrowIconContainer: FrameLayout = findViewById(R.id.arrow_icon_container)
    private val arrowIconShadow: ShadowFrameLayout = findViewById(R.id.arrow_icon_shadow)
    private val arrowIcon: ImageView = findViewById(R.id.arrow_icon)
    private val adChoices: GfpAdChoicesView = findViewById(R.id.ad_choices)

    /**
     * Set at the end of measureAllChildrenWithRatio and read in onLayout to pick the media margin
     * and decide whether the arrow's width counts toward the centered content.
     */
    private var showArrowIcon: Boolean = false
    /**
     * Scale factor at which the star icon span was last applied. The value -1 can never be a real
     * scale factor, which is always positive, so it forces the span to be rebuilt on the next
     * measure.
     */
    private var lastScaleFactor = -1F

    init {
        // Lets children draw outside their own bounds instead of being clipped to this view.
        clipChildren = false
    }

    /**
     * Every optional view is hidden first and shown again only when its asset exists, so a view
     * left visible by an earlier bind does not carry over. Only views that are present get
     * registered on nativeAdView, under their own custom-view key.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ) {
        // Text color used when an option supplies no text color of its own.
        val defaultTextColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light)
        }

        val titleOption = nativeAssetProvider.titleWithOption
        val advertiserOption = nativeAssetProvider.getAdvertiserNameWithOption()
        val discountOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_DISCOUNT)
        val priceOption = nativeAssetProvider.bodyWithOption
        val labelBadgeOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_LABEL)
        val starBadgeOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_STAR)

        // The media view is always registered, even though the text assets are optional.
        nativeAdView.mediaView = media
        title.isVisible = false
        if (titleOption != null) {
            title.bind(defaultTextColor, titleOption, isBold = true)
            nativeAdView.titleView = title
        }
        sponsor.isVisible = false
        if (advertiserOption != null) {
            sponsor.bind(defaultTextColor, advertiserOption)
            nativeAdView.advertiserView = sponsor
        }
        discount.isVisible = false
        if (discountOption != null) {
            val negativeColor = if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_function_common_negative_default_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_function_common_negative_default_light)
            }
            discount.bind(negativeColor, discountOption, isBold = true)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DISCOUNT, discount)
        }
        // The price view shows the body asset.
        price.isVisible = false
        if (priceOption != null) {
            price.bind(defaultTextColor, priceOption, isBold = true)
            nativeAdView.bodyView = price
        }
        labelBadge.isVisible = false
        if (labelBadgeOption != null) {
            val labelDefaultTextColor = if (isDarkMode) {
                getColorCompat(R.color.gfp__ad__bon_ui_secondary_foreground_default_dark)
            } else {
                getColorCompat(R.color.gfp__ad__bon_ui_secondary_foreground_default_light)
            }
            labelBadge.bind(labelDefaultTextColor, labelBadgeOption)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL, labelBadge)
        }
        starBadge.isVisible = false
        // Relies on labelBadge having been bound just above. The star badge appears only when no
        // label badge is visible, so the second row never shows both badges.
        if (!labelBadge.isVisible && starBadgeOption != null) {
            // For example, a star text of 4.8 becomes "{star}4.8". The placeholder is swapped for
            // an icon during measure.
            starBadge.text = STAR_BADGE_SPANNABLE_TEXT.format(starBadgeOption.text)
            // New text carries no span yet, so resetting here makes the next measure attach the
            // icon even if the scale is unchanged.
            lastScaleFactor = -1F
            starBadge.setTypeface(null, Typeface.BOLD)
            starBadge.setTextColor(
                starBadgeOption.getTextColor(starBadge.context) ?: defaultTextColor
            )
            starBadgeOption.getBorderColor(starBadge.context)?.let { borderColor ->
                starBadge.setBorderColor(borderColor)
            }
            starBadge.isVisible = true
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_STAR, starBadge)
        }

        // These are base shadow values. measureAllChildrenWithRatio later sets shadowScaleFactor
        // so the shadow scales with the rest of the layout.
        arrowIconShadow.run {
            shadowXOffset = BASE_ARROW_ICON_SHADOW_OFFSET_X
            shadowYOffset = BASE_ARROW_ICON_SHADOW_OFFSET_Y
            shadowAlpha = BASE_ARROW_ICON_SHADOW_ALPHA
            blurRadius = BASE_ARROW_ICON_SHADOW_BLUR
        }
        arrowIcon.setImageResource(
            if (isDarkMode) {
                R.drawable.gfp__ad__icon_arrow_landing_dark
            } else {
                R.drawable.gfp__ad__icon_arrow_landing_light
            }
        )

        // AdChoices starts hidden but is still registered with the ad view.
        adChoices.isVisible = false
        nativeAdView.adChoicesView = adChoices
    }

    /**
     * The bold style can come from the caller or from the option, and either one is enough. No
     * branch resets the typeface to normal.
     */
    private fun NasTextView.bind(defaultTextColor: Int, option: LabelOption, isBold: Boolean = false) {
        text = option.text
        if (isBold || option.isBold) {
            setTypeface(null, Typeface.BOLD)
        }
        setTextColor(option.getTextColor(context) ?: defaultTextColor)
        option.getBorderColor(context)?.let { borderColor ->
            setBorderColor(borderColor)
        }
        isVisible = true
    }

    /**
     * Recomputed on every access from the current measured width, so it must be read after this
     * view has a measured width.
     */
    private val case: SpecialShoppingNdaCase
        get() = SpecialShoppingNdaCase.fromWidth(measuredWidthInDp)

    /**
     * The list order sets the left-to-right order of the second row in onLayout.
     */
    private val secondLineAssetViews: List<NasTextView>
        get() = listOf(discount, price, labelBadge, starBadge)

    override val baseHeightInDp: Float get() {
        return case.baseHeightInDp
    }

    /**
     * A Large case reports the current measured width as its base width.
     */
    override val baseWidthInDp: Float get() {
        return when (val case = case) {
            is SpecialShoppingNdaCase.Normal -> case.baseWidthInDp
            is SpecialShoppingNdaCase.Large -> measuredWidthInDp
        }
    }

    /**
     * The scale factor is the available width divided by the case's base width in px, capped at 1,
     * so the layout shrinks on narrow widths but never grows. For example, with a 720px base and a
     * width of 540, the scale is 0.75 and the 14dp font becomes 28×0.75 = 21px at density 2.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val targetBaseWidthPx = dpToPixelsCompat(case.baseWidthInDp)
        val totalWidth = width.coerceAtMost(targetBaseWidthPx)
        val scaleFactor = totalWidth / targetBaseWidthPx.toFloat()

        val discountPaddingPx = toScaledPx(BASE_COMMON_HORIZONTAL_PADDING_IN_DP, scaleFactor).toInt()
        val horizontalMarginPx = toScaledPx(case.baseHorizontalMarginInDp, scaleFactor)
        val textHeightPx = toScaledPx(BASE_TEXT_HEIGHT_IN_DP, scaleFactor).toInt()
        val fontSizePx = toScaledPx(BASE_FONT_SIZE_IN_DP, scaleFactor)
        val badgeHeightPx = toScaledPx(BASE_BADGE_HEIGHT_IN_DP, scaleFactor).toInt()
        val badgeFontSizePx = toScaledPx(BASE_BADGE_FONT_SIZE_IN_DP, scaleFactor)
        val mediaSizePx = toScaledPx(case.baseMediaSizeInDp, scaleFactor).toInt()
        val mediaMarginRightPx = toScaledPx(case.baseMediaEndMarginInDp, scaleFactor).toInt()

        // The media is a scaled square, and its width feeds maxTextWidth and the centering math in
        // onLayout.
        mediaContainer.measureExactly(mediaSizePx, mediaSizePx)

        // This is the width left for text after removing the media, its end margin and the
        // horizontal margins on both sides.
        val maxTextWidth = totalWidth - (mediaSizePx + mediaMarginRightPx) - horizontalMarginPx * 2
        // title
        val titleFontSizePx = toScaledPx(case.baseTitleFontSizeInDp, scaleFactor)
        val titleHeightPx = toScaledPx(case.baseTitleHeightInDp, scaleFactor).toInt()
        title.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSizePx)
            // The first pass finds the natural width, capped at the limit. The second pass keeps
            // that width and forces the scaled line height, so every text line has a fixed height
            // whatever its font metrics.
            measureAtMost(maxTextWidth.toInt(), height)
            measureExactly(measuredWidth, titleHeightPx)
        }
        discount.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx)
            measureAtMost(totalWidth, height)
            measureExactly(measuredWidth, textHeightPx)
        }
        labelBadge.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeFontSizePx)
            setPadding(discountPaddingPx, paddingTop, discountPaddingPx, paddingBottom)
            measureAtMost(totalWidth, height)
            measureExactly(measuredWidth, badgeHeightPx)
        }

        // Margins and a vertical offset for the star icon, scaled the same way as the text.
        val starBadgeIconMarginStart = toScaledPx(BASE_STAR_MARGIN_LEFT_IN_DP, scaleFactor)
        val starBadgeIconMarginEnd = toScaledPx(BASE_STAR_MARGIN_RIGHT_IN_DP, scaleFactor)
        val starBadgeIconTranslationY = toScaledPx(BASE_STAR_OFFSET_Y_IN_DP, scaleFactor)
        starBadge.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeFontSizePx)
            // Only the end padding is set, because the icon's own start margin spaces the star at
            // the front.
            setPadding(paddingLeft, paddingTop, discountPaddingPx, paddingBottom)

            // The span is rebuilt only when the scale changes, because the icon bounds and margins
            // depend on it. A hidden badge may hold no "{star}" text to span, so it is skipped.
            if (isVisible && lastScaleFactor != scaleFactor) {
                // Replaces the "{star}" placeholder with the star icon
                (text as Spannable).setSpan(
                    CenteredImageSpan(
                        context,
                        R.drawable.gfp__ad__badge_rating_star,
                        Rect(0, 0, badgeFontSizePx.toInt(), badgeFontSizePx.toInt()),
                        PointF(0F, starBadgeIconTranslationY),
                        starBadgeIconMarginStart,
                        starBadgeIconMarginEnd
                    ),
                    0,
                    6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Record the scale so later measures at the same scale skip rebuilding the span.
                lastScaleFactor = scaleFactor
            }
            measureAtMost(totalWidth, height)
            measureExactly(measuredWidth, badgeHeightPx)
        }

        sponsor.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx)
            measureAtMost(maxTextWidth.toInt(), height)
            measureExactly(measuredWidth, textHeightPx)
        }

        // Price is left out here because it is measured last. Each visible neighbor adds its width
        // plus one gap of padding.
        val secondLineChildren = secondLineAssetViews.filter { child ->
            child != price && child.isVisible
        }
        val secondLineMeasuredWidth = secondLineChildren.sumOf { child ->
            child.run { measuredWidth + discountPaddingPx }
        }
        price.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx)
            // Price gets whatever text width remains after its visible second-row neighbors, so a
            // long discount or badge shrinks the price rather than pushing past the text area.
            measureAtMost((maxTextWidth - secondLineMeasuredWidth).roundToInt(), height)
            measureExactly(measuredWidth, textHeightPx)
        }

        // ARROW ICON
        val arrowIconSizePx = toScaledPx(BASE_ARROW_ICON_SIZE_IN_DP, scaleFactor).toInt()
        // Scales the shadow along with the icon.
        arrowIconShadow.shadowScaleFactor = scaleFactor
        arrowIconContainer.measureExactly(arrowIconSizePx, arrowIconSizePx)

        val marginThresholdPx = toScaledPx(case.showArrowIconMarginThreshold, scaleFactor)
        val mediaMarginEndPx = toScaledPx(BASE_MEDIA_MARGIN_RIGHT_IN_DP, scaleFactor)
        // The widest of the three text lines sets the content width.
        val contentWidthPx = listOf(
            title.measuredWidth,
            secondLineMeasuredWidth + price.measuredWidth,
            sponsor.measuredWidth
        ).max()
        val availableMarginWidth = totalWidth -
            (mediaMarginEndPx + mediaContainer.measuredWidth + contentWidthPx)
        // The arrow shows only if the space left over can hold the case's threshold margin on both
        // sides. For example, a threshold of 12px needs at least 24px of free width.
        showArrowIcon = availableMarginWidth >= marginThresholdPx * 2
        arrowIconContainer.isVisible = showArrowIcon
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Repeats the scale computation from measure, using the measured width, so positions match
        // the sizes chosen there.
        val targetBaseWidthPx = dpToPixelsCompat(case.baseWidthInDp)
        val totalWidth = measuredWidth.coerceAtMost(targetBaseWidthPx)
        val scaleFactor = totalWidth / targetBaseWidthPx.toFloat()

        val discountPaddingPx = toScaledPx(BASE_COMMON_HORIZONTAL_PADDING_IN_DP, scaleFactor).toInt()
        val textVerticalPaddingPx = toScaledPx(case.baseTextVerticalPaddingInDp, scaleFactor).toInt()
        // The gap after the media depends on the arrow decision made during measure. The same gap
        // is reused before the arrow.
        val mediaMarginRightPx =
            toScaledPx(if (showArrowIcon) case.baseSpacingWhenIconVisible else BASE_MEDIA_MARGIN_RIGHT_IN_DP, scaleFactor)
                .toInt()

        val mediaSize = mediaContainer.measuredWidth
        val titleWidth = title.measuredWidth
        val secondLineChildren = secondLineAssetViews.filter { child ->
            child.isVisible
        }
        // This is the widest text line. The second row's sum drops the final gap because no view
        // follows the last one.
        val secondLineMeasuredWidth = listOf(
            titleWidth,
            secondLineChildren.sumOf { child -> child.run { measuredWidth + discountPaddingPx } } - discountPaddingPx,
            sponsor.measuredWidth
        ).max()
        val contentWidth = mediaSize + mediaMarginRightPx + secondLineMeasuredWidth
        val totalContentWidth = if (showArrowIcon) {
            contentWidth + mediaMarginRightPx + arrowIcon.measuredWidth
        } else {
            contentWidth
        }
        // The media, text block and optional arrow are centered horizontally as one group.
        val startX = (measuredWidth - totalContentWidth) / 2
        val marginTop = toScaledPx(case.baseTopMarginInDp, scaleFactor).toInt()

        mediaContainer.layoutCompat(startX, marginTop)

        // The three line heights plus padding above and below form the text block, which is
        // centered vertically against the media. Price's height stands in for the second row
        // because all second-row views share the text or badge height.
        val lineMeasuredHeight = title.measuredHeight + price.measuredHeight + sponsor.measuredHeight
        val lineHeightWithMargin = lineMeasuredHeight + textVerticalPaddingPx * 2
        val titleY = marginTop + (mediaContainer.measuredHeight - lineHeightWithMargin) / 2
        title.layoutCompat(mediaContainer.right + mediaMarginRightPx, titleY)
        var prevY = title.bottom + textVerticalPaddingPx
        var prevX = mediaContainer.right + mediaMarginRightPx
        // Second-row views are placed left to right from the text start, each separated by the
        // common padding.
        secondLineAssetViews.filter { child ->
            child.isVisible
        }.forEach { child ->
            child.layoutCompat(prevX, prevY)
            prevX += child.measuredWidth + discountPaddingPx
        }
        // The advertiser line goes below the price and starts back at the text column.
        prevY = price.bottom + textVerticalPaddingPx
        prevX = mediaContainer.right + mediaMarginRightPx
        sponsor.layoutCompat(prevX, prevY)

        // This is the rightmost edge reached by the title, the visible second-row views or the
        // advertiser line. The arrow is placed one media gap after it.
        val contentRightPadding = secondLineAssetViews.filter { child ->
            child.isVisible
        }.maxOf { child ->
            child.right
        }.let { maxSecondLineRight ->
            max(title.right, max(maxSecondLineRight, sponsor.right))
        }
        val arrowIconStartX = contentRightPadding + mediaMarginRightPx
        // The arrow is centered vertically against the media.
        val arrowIconStartY = marginTop + (mediaContainer.measuredHeight - arrowIcon.measuredHeight) / 2
        arrowIconContainer.layoutCompat(arrowIconStartX, arrowIconStartY)
    }

    /**
     * Converts dp to px first, then applies the scale, so every size scales from the same
     * density-based value.
     */
    private fun toScaledPx(baseDp: Float, scaleFactor: Float): Float {
        return dpToPixelsAsFloatCompat(baseDp) * scaleFactor
    }

    companion object {
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_LABEL = "labeltext"
        private const val EXTRA_TEXT_KEY_STAR = "star"

        /**
         * The six-character "{star}" prefix is the range (0 to 6) that the icon span covers during
         * measure.
         */
        private const val STAR_BADGE_SPANNABLE_TEXT = "{star}%s"

        private const val BASE_COMMON_HORIZONTAL_PADDING_IN_DP = 4F
        private const val BASE_FONT_SIZE_IN_DP = 14F
        private const val BASE_TEXT_HEIGHT_IN_DP = 17F
        private const val BASE_MEDIA_MARGIN_RIGHT_IN_DP = 16F
        private const val BASE_BADGE_FONT_SIZE_IN_DP = 12F
        private const val BASE_BADGE_HEIGHT_IN_DP = 18F
        private const val BASE_ARROW_ICON_SIZE_IN_DP = 24F
        private const val BASE_ARROW_ICON_SHADOW_OFFSET_X = 0F
        private const val BASE_ARROW_ICON_SHADOW_OFFSET_Y = 1F
        private const val BASE_ARROW_ICON_SHADOW_ALPHA = 0.14F
        private const val BASE_ARROW_ICON_SHADOW_BLUR = 6F

        private const val BASE_STAR_MARGIN_LEFT_IN_DP = 3F
        private const val BASE_STAR_MARGIN_RIGHT_IN_DP = 0.75F
        private const val BASE_STAR_OFFSET_Y_IN_DP = -0.5F
    }
}
