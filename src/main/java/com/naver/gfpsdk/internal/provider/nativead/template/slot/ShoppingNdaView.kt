/*
 * Lays out a shopping ad slot as a square media image with a discount and price row, a product
 * title and a badge stacked under it, all scaled to the slot's measured height. The companion's
 * getAspectRatioCase reads the resolved ad and adds one bit per present element to build a key,
 * which selects a ShoppingNdaCase whose dp offsets fix where each row sits.
 * bindAndGetClickableViewsInternal fills and shows or hides the text views and returns them keyed
 * by asset name. measureAllChildrenWithRatio then scales text sizes and paddings by height over
 * the base height, and onLayout places each child at a fraction of that height. Every ratio getter
 * reads aspectRatioCase and yields 0 when none is set.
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
import gi.ColorRes
import gi.IdRes
import gi.LayoutRes
import kotlin.jvm.JvmOverloads
import mi.CompatView

class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<ShoppingNdaView.ShoppingNdaCase>(context, attrs, defStyleAttr), CompatView, SlotGridTemplate {

    /**
     * One layout variant per combination of discount/price row, one- or two-line title and badge.
     * Each variant holds dp margins and heights measured on a 156 dp wide design, and
     * baseHeightInDp is the full slot height for that combination.
     */
    enum class ShoppingNdaCase(
        val key: Int,
        override val baseHeightInDp: Float,
        discountPriceTopMarginInDp: Float,
        val discountPriceHeightInDp: Float,
        val discountPriceTextSizeInDp: Float,
        productTopMarginInDp: Float,
        productHeightInDp: Float,
        badgeTopMarginInDp: Float,
        val badgeHeightInDp: Float
    ) : SlotNativeTemplateView.AspectRatioCase {

        /**
         * Keys are sums of distinct bit constants, so each combination maps to at most one entry.
         * For PRICE_PRODUCT1_BADGE the key is 1+2+8=11, and its offsets chain to 166, 190 and 219
         * dp, so the 18 dp badge ends exactly at the 237 dp base height.
         */
        PRICE(DISCOUNT_PRICE_KEY, 184F, 10F, 18F, 15F, 0F, 0F, 0F, 0F),
        PRICE_BADGE(DISCOUNT_PRICE_KEY + BADGE_KEY, 208F, 10F, 18F, 15F, 6F, 0F, 0F, 18F),
        PRICE_PRODUCT1(DISCOUNT_PRICE_KEY + PRODUCT_1_LINE_KEY, 211F, 10F, 18F, 15F, 6F, 21F, 0F, 0F),
        PRICE_PRODUCT2(DISCOUNT_PRICE_KEY + PRODUCT_2_LINE_KEY, 231F, 10F, 18F, 15F, 6F, 41F, 0F, 0F),
        PRICE_PRODUCT1_BADGE(DISCOUNT_PRICE_KEY + PRODUCT_1_LINE_KEY + BADGE_KEY, 237F, 10F, 18F, 15F, 6F, 21F, 8F, 18F),
        PRICE_PRODUCT2_BADGE(DISCOUNT_PRICE_KEY + PRODUCT_2_LINE_KEY + BADGE_KEY, 257F, 10F, 18F, 15F, 6F, 41F, 8F, 18F),
        /**
         * Cases without the price row pass 0 for its margin, height and text size, so the title
         * starts 12 dp below the media, at 168 dp.
         */
        PRODUCT1(PRODUCT_1_LINE_KEY, 189F, 0F, 0F, 0F, 12F, 21F, 0F, 0F),
        PRODUCT2(PRODUCT_2_LINE_KEY, 209F, 0F, 0F, 0F, 12F, 41F, 0F, 0F),
        PRODUCT1_BADGE(PRODUCT_1_LINE_KEY + BADGE_KEY, 215F, 0F, 0F, 0F, 12F, 21F, 8F, 18F),
        PRODUCT2_BADGE(PRODUCT_2_LINE_KEY + BADGE_KEY, 235F, 0F, 0F, 0F, 12F, 41F, 8F, 18F);

        /**
         * Offsets stack in order from the bottom of the 156 dp media: the price row, then the
         * title below it, then the badge below the title. An absent row adds 0 height. For PRICE
         * that gives 156+10=166 dp, and 166+18 equals its 184 dp base height.
         */
        val discountPriceTopPositionInDp: Float = discountPriceTopMarginInDp + MEDIA_BASE_HEIGHT_IN_DP
        val productTopPositionInDp: Float = discountPriceTopPositionInDp + discountPriceHeightInDp + productTopMarginInDp
        val badgeTopPositionInDp: Float = productTopPositionInDp + productHeightInDp + badgeTopMarginInDp

        /**
         * Width is the same for every case and equals the media height, so the media area is
         * square in the base design.
         */
        override val baseWidthInDp: Float = BASE_WIDTH_IN_DP

        companion object {
            @JvmStatic
            fun parse(key: Int): ShoppingNdaCase? {
                return values().firstOrNull { it.key == key }
            }
        }
    }

    /**
     * The fixed base sizes are converted to pixels once in init. The discount values below are
     * recomputed on each read because one depends on the current aspectRatioCase.
     */
    private val productBaseTextSizeInPixels: Float
    private val badgeBaseTextSizeInPixels: Float
    private val badgeBaseHorizontalPaddingInPixels: Float
    private val discountBaseMarginRightInPixels: Float
        get() = DimensionUtils.dpToPx(context, DISCOUNT_BASE_MARGIN_RIGHT_IN_DP)
    private val discountPriceBaseTextSizeInPixels: Float
        get() = DimensionUtils.dpToPx(context, aspectRatioCase?.discountPriceTextSizeInDp ?: 0F)

    /**
     * Fraction of the slot height given to the price row, for example 18/184 for PRICE. The other
     * ratio getters follow the same pattern with position offsets.
     */
    private val discountPriceHeightRatio: Float
        get() = aspectRatioCase?.let { it.discountPriceHeightInDp / baseHeightInDp } ?: 0F

    private val discountPriceTopPositionRatio: Float
        get() = aspectRatioCase?.let { it.discountPriceTopPositionInDp / baseHeightInDp } ?: 0F

    private val productTopPositionRatio: Float
        get() = aspectRatioCase?.let { it.productTopPositionInDp / baseHeightInDp } ?: 0F

    private val badgeHeightRatio: Float
        get() = aspectRatioCase?.let { it.badgeHeightInDp / baseHeightInDp } ?: 0F

    private val badgeTopPositionRatio: Float
        get() = aspectRatioCase?.let { it.badgeTopPositionInDp / baseHeightInDp } ?: 0F

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val discount: TextView
    private val price: TextView
    private val product: TextView
    private val badge: NasTextView

    init {
        productBaseTextSizeInPixels = DimensionUtils.dpToPx(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)
        badgeBaseTextSizeInPixels = DimensionUtils.dpToPx(context, BADGE_BASE_TEXT_SIZE_IN_DP)
        badgeBaseHorizontalPaddingInPixels = DimensionUtils.dpToPx(context, BADGE_BASE_HORIZONTAL_PADDING_IN_DP)

        // Inflating into this view must come before the findViewById calls, because the child
        // views only exist once the layout is attached.
        LayoutInflater.from(context).inflate(LayoutRes.gfp__ad__shopping_nda_view, this)
        mediaContainer = findViewById(IdRes.media_container)
        media = findViewById(IdRes.media)
        discount = findViewById(IdRes.discount)
        price = findViewById(IdRes.price)
        product = findViewById(IdRes.product)
        badge = findViewById(IdRes.badge)
    }

    override fun bindingAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        indexInSlots: Int
    ) {
        bindAndRenderingView(inflateView, nativeAdOptions, callback, resolvedAdForTemplate, clickHandler, indexInSlots)
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // The scale factor applied to every base size. If the measured height is twice the base
        // height in pixels, the 15 dp discount text is drawn at 30 dp worth of pixels.
        val sizeRatio = height.toFloat() / baseHeightInPixels

        // The media container always takes the full width as both width and height, so it stays
        // square at any slot size.
        ViewSizeUtil.setSize(mediaContainer, width, width)

        val discountPriceTextSize = discountPriceBaseTextSizeInPixels * sizeRatio
        // Discount and price share one text size and one height cap so both sit on the same row at
        // equal size.
        val discountPriceHeight = (height * discountPriceHeightRatio).toInt()
        discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountPriceTextSize)
        ViewSizeUtil.measureWithMaxSize(discount, width, discountPriceHeight)
        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountPriceTextSize)
        ViewSizeUtil.measureWithMaxSize(price, width, discountPriceHeight)

        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, productBaseTextSizeInPixels * sizeRatio)
        // The title may use up to the whole slot width and height. Its vertical placement comes
        // only from productTopPositionRatio in onLayout.
        ViewSizeUtil.measureWithMaxSize(product, width, height)

        val badgeHorizontalPadding = (badgeBaseHorizontalPaddingInPixels * sizeRatio).toInt()
        // Only the horizontal padding scales, while the top and bottom padding are kept as they
        // are.
        badge.setPadding(badgeHorizontalPadding, badge.paddingTop, badgeHorizontalPadding, badge.paddingBottom)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeBaseTextSizeInPixels * sizeRatio)
        ViewSizeUtil.measureWithMaxSize(badge, width, height)

        // The badge is measured first so its width fits the scaled text. Its height is then forced
        // to the case's badge fraction of the slot height, which is 0 for cases without a badge.
        ViewSizeUtil.setSize(badge, badge.measuredWidth, (height * badgeHeightRatio).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Positions come from measuredHeight and the case ratios, not from the bottom argument, so
        // they match what measureAllChildrenWithRatio sized.
        val height = measuredHeight.toFloat()
        val sizeRatio = height / baseHeightInPixels

        mediaContainer.layoutCompat(left, top)

        val discountPriceTop = top + (height * discountPriceTopPositionRatio).toInt()
        discount.layoutCompat(left, discountPriceTop)
        // The price follows the discount on the same row, offset by the discount's width plus a
        // scaled 4 dp gap. If the discount is hidden or has zero width, the price starts at the
        // left edge.
        val priceLeft = if (discount.visibility == View.VISIBLE && discount.measuredWidth > 0) {
            left + discount.measuredWidth + (discountBaseMarginRightInPixels * sizeRatio).toInt()
        } else {
            left
        }
        price.layoutCompat(priceLeft, discountPriceTop)
        product.layoutCompat(left, top + (height * productTopPositionRatio).toInt())
        badge.layoutCompat(left, top + (height * badgeTopPositionRatio).toInt())
    }

    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean
    ): Map<String, View> {
        // Registers the media view with the ad view and includes it in the returned clickable
        // views under "main_image".
        nativeAdView.setMediaView(media)

        val clickableViews = mutableMapOf<String, View>(Pair("main_image", media))
        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, ColorRes.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, ColorRes.gfp__ad__shopping_nda_common_text_color_light)
        }

        val priceResource = resolvedAdForTemplate.getResolvedLabelResource("body")
        val discountResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val productResource = resolvedAdForTemplate.getResolvedLabelResource("title")
        val labelResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL)
        val couponResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)

        // Each view is reset to GONE before being bound, so a reused view never keeps text or
        // visibility from an earlier ad.
        discount.visibility = View.GONE
        // The discount is shown only together with a price. This matches getAspectRatioCase, where
        // the price row's bit depends only on the body resource.
        if (priceResource != null && discountResource != null) {
            discount.visibility = View.VISIBLE
            discount.text = discountResource.text
            nativeAdView.setExtraTextView(EXTRA_TEXT_KEY_DISCOUNT, discount)
            clickableViews[EXTRA_TEXT_KEY_DISCOUNT] = discount
        }

        price.visibility = View.GONE
        if (priceResource != null) {
            price.visibility = View.VISIBLE
            price.text = priceResource.text
            price.setTextColor(textColor)
            nativeAdView.setBodyView(price)
            clickableViews["body"] = price
        }

        product.visibility = View.GONE
        if (productResource != null) {
            product.visibility = View.VISIBLE
            product.text = productResource.text
            product.setTextColor(textColor)
            nativeAdView.setTitleView(product)
            clickableViews["title"] = product
        }

        badge.visibility = View.GONE
        // A coupon takes precedence over a label because both share the single badge view. Only
        // the one that is shown is registered and returned as clickable.
        if (couponResource != null) {
            badge.visibility = View.VISIBLE
            badge.text = couponResource.text

            val labelOption = couponResource.labelOption
            // Colors from the label option win when present. Otherwise a light or dark resource
            // color is used depending on isDarkMode.
            val labelTextColor = labelOption.getTextColor(context)?.toInt()
                ?: getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_nda_coupon_badge_text_color_dark else ColorRes.gfp__ad__shopping_nda_coupon_badge_text_color_light)
            val borderColor = labelOption.getBorderColor(context)?.toInt()
                ?: getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_nda_common_badge_border_color_dark else ColorRes.gfp__ad__shopping_nda_coupon_badge_border_color_light)

            badge.setTextColor(labelTextColor)
            badge.setBorderColor(borderColor)

            nativeAdView.setExtraTextView(EXTRA_TEXT_KEY_COUPON, badge)
            clickableViews[EXTRA_TEXT_KEY_COUPON] = badge
        } else if (labelResource != null) {
            badge.visibility = View.VISIBLE
            badge.text = labelResource.text

            val labelOption = labelResource.labelOption
            val labelTextColor = labelOption.getTextColor(context)?.toInt()
                ?: getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_nda_label_badge_text_color_dark else ColorRes.gfp__ad__shopping_nda_label_badge_text_color_light)
            val borderColor = labelOption.getBorderColor(context)?.toInt()
                ?: getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_nda_common_badge_border_color_dark else ColorRes.gfp__ad__shopping_nda_label_badge_border_color_light)

            badge.setTextColor(labelTextColor)
            badge.setBorderColor(borderColor)

            nativeAdView.setExtraTextView(EXTRA_TEXT_KEY_LABEL, badge)
            clickableViews[EXTRA_TEXT_KEY_LABEL] = badge
        }

        return clickableViews
    }

    companion object {
        private const val MEDIA_BASE_HEIGHT_IN_DP = 156F

        private const val BASE_WIDTH_IN_DP = 156F

        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16F
        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12F
        private const val BADGE_BASE_HORIZONTAL_PADDING_IN_DP = 4F
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4F

        /**
         * Distinct powers of two, so any sum of them identifies exactly one set of present
         * elements.
         */
        private const val DISCOUNT_PRICE_KEY = 1
        private const val PRODUCT_1_LINE_KEY = 2
        private const val PRODUCT_2_LINE_KEY = 4
        private const val BADGE_KEY = 8

        /**
         * These asset names serve both as extra text view keys on the ad view and as keys in the
         * returned clickable map.
         */
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_COUPON = "coupon"
        private const val EXTRA_TEXT_KEY_LABEL = "labeltext"

        @JvmStatic
        fun getSlotGridTemplate(context: Context): ShoppingNdaView {
            return ShoppingNdaView(context)
        }

        @JvmStatic
        fun getAspectRatioCase(context: Context, resolvedAd: ResolvedAd, indexInSlots: Int): ShoppingNdaCase? {
            // The title's line count is measured with a 16 dp paint at the 156 dp base width, so
            // the chosen case does not depend on the real slot size.
            val textSizeInPixels = DimensionUtils.dpToPx(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)
            val params = TextMeasure.createParams(NasTextView(context)).copy(
                paint = TextPaint().also {
                    it.textSize = textSizeInPixels
                },
                maxWidth = DimensionUtils.dpToPxFloat(context, BASE_WIDTH_IN_DP)
            )

            val priceResource = resolvedAd.getResolvedLabelResource("body")
            val productResource = resolvedAd.getResolvedLabelResource("title")
            // Null when there is no title resource. Otherwise it is the number of lines the title
            // text wraps to.
            val productLines = productResource?.text?.let { TextMeasure.measureLineCount(params, it) }
            val labelResource = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL)
            val couponResource = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)

            // Each present element adds its own bit to the case key
            var key = 0
            if (priceResource != null) {
                key += DISCOUNT_PRICE_KEY
            }
            // A one-line title adds 2. Any count of two or more adds 4, so longer titles use the
            // two-line case.
            if (productLines != null && productLines > 0) {
                when (productLines) {
                    1 -> {
                        key += PRODUCT_1_LINE_KEY
                    }
                    else -> {
                        key += PRODUCT_2_LINE_KEY
                    }
                }
            }
            // Either a label or a coupon sets the badge bit. For example, a price, a three-line
            // title and a coupon give 1+4+8=13, which is PRICE_PRODUCT2_BADGE.
            if (labelResource != null || couponResource != null) {
                key += BADGE_KEY
            }
            return ShoppingNdaCase.parse(key)
        }
    }
}
