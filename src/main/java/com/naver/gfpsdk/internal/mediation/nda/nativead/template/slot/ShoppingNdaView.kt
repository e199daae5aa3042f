/*
 * Builds and lays out a shopping-style native ad slot: a square product image with an optional
 * overlay badge, then the product title, a discount and price row, delivery and installation fee
 * rows, and a coupon or label badge. The companion's getAspectRatioCase reads the resolved ad
 * first, counting the title's lines and noting which rows exist. The resulting ShoppingNdaCase
 * supplies the base width and height in dp that the slot scales from. bindInternal fills, shows
 * and registers only the views whose resources exist, measureAllChildrenWithRatio sizes every
 * child from the slot width, and onLayout stacks the visible rows under the image, anchoring each
 * row to the bottom of the last visible one.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import com.naver.ads.util.TextViewUtils.toTextMeasurementParams
import com.naver.ads.util.TextViewUtils.getTextLineCount
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.MeasureUtils
import com.naver.ads.util.TextViewUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * The type argument ShoppingNdaCase is the aspect-ratio case this view is measured with, so the
 * heights it reserves must match the rows that bindInternal makes visible.
 */
internal class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<ShoppingNdaView.ShoppingNdaCase>(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Every child is looked up once in init from the inflated layout. The fee and badge views are
     * NasTextView or NasImageView because bind and measure call their border, padding and
     * scale-related setters.
     */
    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val product: TextView
    private val discount: TextView
    private val price: TextView
    private val deliveryFeeIcon: NasImageView
    private val deliveryFee: NasTextView
    private val installationFee: NasTextView
    private val badge: NasTextView
    private val overlayBadge: NasTextView

    /**
     * The layout has to be inflated before the findViewById calls, because each lookup searches
     * the children that inflation has just attached to this view.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__shopping_nda_view, this)
        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
        product = findViewById(R.id.product)
        discount = findViewById(R.id.discount)
        price = findViewById(R.id.price)
        deliveryFeeIcon = findViewById(R.id.delivery_fee_icon)
        deliveryFee = findViewById(R.id.delivery_fee)
        installationFee = findViewById(R.id.installation_fee)
        badge = findViewById(R.id.badge)
        overlayBadge = findViewById(R.id.overlay_badge)
    }

    /**
     * Converts a dp value to pixels and then multiplies by the slot scale. For example, 8dp at
     * density 2 and scale 1.5 gives 24px.
     */
    private fun Float.toScaled(scaleFactor: Float): Float {
        return dpToPixelsAsFloatCompat(this) * scaleFactor
    }

    /**
     * Each section first marks its view gone and only then makes it visible when its resource
     * exists. This way, rebinding the same view with a sparser ad leaves no stale rows showing.
     * Every shown view is registered on nativeAdView, either as a standard title, body or media
     * view, or as a custom view under the same key used to fetch its resource.
     */
    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        nativeAdView.mediaView = media
        // This subtle foreground colour is shared by the title and price text. The delivery and
        // installation fee rows use the dimmer subtle-3 colour chosen further down.
        val subtleColor1 = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light)
        }

        val imageResource =
            resolvedAdForTemplate.getResolvedImageResource("main_image")
        val priceResource =
            resolvedAdForTemplate.getResolvedLabelResource("body")
        val discountResource =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val productResource =
            resolvedAdForTemplate.getResolvedLabelResource("title")
        val badgeResource =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL)
        val couponResource =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)
        val overlayBadgeResource =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_OVERLAY_BADGE)
        val deliveryFeeResource =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DELIVERY_FEE)
        val installationFeeResource =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_INSTALLATION_FEE)

        // The image alt text becomes the first part of the slot's spoken description in
        // getCustomContentDescription.
        media.contentDescription = imageResource?.altText

        // Product
        product.isGone = true
        if (productResource != null) {
            product.isVisible = true
            product.text = productResource.text
            product.setTextColor(subtleColor1)
            nativeAdView.titleView = product
        }

        // Discount
        discount.isGone = true
        // The discount is shown only next to a price. An ad that has a discount but no body text
        // leaves the discount hidden, so that no percentage appears without a price beside it.
        if (priceResource != null && discountResource != null) {
            discount.isVisible = true
            discount.text = discountResource.text
            val negativeColor = if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_function_common_negative_default_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_function_common_negative_default_light)
            }
            discount.setTextColor(negativeColor)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DISCOUNT, discount)
        }

        // Price
        price.isGone = true
        if (priceResource != null) {
            price.isVisible = true
            price.text = priceResource.text
            price.setTextColor(subtleColor1)
            nativeAdView.bodyView = price
        }

        // DeliveryFee
        val subtleColor3 = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light)
        }

        deliveryFeeIcon.isGone = true
        deliveryFee.isGone = true
        // The icon and the text are shown and hidden together, so the icon never appears without a
        // fee beside it. Only the text is registered as the custom view.
        if (deliveryFeeResource != null) {
            deliveryFeeIcon.isVisible = true
            deliveryFee.isVisible = true
            deliveryFee.text = deliveryFeeResource.text
            deliveryFee.setTextColor(subtleColor3)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DELIVERY_FEE, deliveryFee)
        }

        // InstallationFee
        installationFee.isGone = true
        if (installationFeeResource != null) {
            installationFee.isVisible = true
            installationFee.text = installationFeeResource.text
            installationFee.setTextColor(subtleColor3)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_INSTALLATION_FEE, installationFee)
        }

        // Badge
        badge.isGone = true
        // Coupon and label share the single badge view, and the coupon wins when both exist. The
        // chosen resource's key decides the custom-view key. A labelOption text or border colour
        // overrides the theme fallback only when getTextColor or getBorderColor returns non-null.
        if (couponResource != null) {
            badge.isVisible = true
            badge.text = couponResource.text

            val labelOption = couponResource.labelOption
            val textColor =
                labelOption.getTextColor(context)
                    ?: getColorCompat(
                        if (isDarkMode) R.color.gfp__ad__bon_ui_secondary_foreground_default_dark
                        else R.color.gfp__ad__bon_ui_secondary_foreground_default_light
                    )
            val borderColor =
                labelOption.getBorderColor(context)
                    ?: getColorCompat(
                        if (isDarkMode) R.color.gfp__ad__shopping_nda_coupon_badge_border_color_dark
                        else R.color.gfp__ad__shopping_nda_coupon_badge_border_color_light
                    )

            badge.setTextColor(textColor)
            badge.setBorderColor(borderColor)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_COUPON, badge)
        } else if (badgeResource != null) {
            badge.isVisible = true
            badge.text = badgeResource.text

            val labelOption = badgeResource.labelOption
            val textColor =
                labelOption.getTextColor(context) ?: getColorCompat(
                    if (isDarkMode) {
                        R.color.gfp__ad__shopping_nda_label_badge_text_color_dark
                    } else {
                        R.color.gfp__ad__shopping_nda_label_badge_text_color_light
                    }
                )
            val borderColor =
                labelOption.getBorderColor(context) ?: getColorCompat(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_dark
                    } else {
                        R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_light
                    }
                )

            badge.setTextColor(textColor)
            badge.setBorderColor(borderColor)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL, badge)
        }

        // Overlay Badge
        overlayBadge.isGone = true
        // The overlay badge sits over the image. Its text falls back to static white in both
        // themes, and its fill comes from labelOption's background colour or a theme-dependent
        // default. Unlike the other rows, it is not registered through setCustomView.
        if (overlayBadgeResource != null) {
            overlayBadge.isVisible = true
            overlayBadge.text = overlayBadgeResource.text

            val labelOption = overlayBadgeResource.labelOption
            val textColor = labelOption.getTextColor(context)
                ?: getColorCompat(R.color.gfp__ad__bon_ui_foreground_static_white)
            val bgColor =
                labelOption.getBgColor(context) ?: if (isDarkMode) {
                    getColorCompat(R.color.gfp__ad__shopping_nda_overlay_badge_color_dark)
                } else {
                    getColorCompat(R.color.gfp__ad__shopping_nda_overlay_badge_color_light)
                }

            overlayBadge.setTextColor(textColor)
            overlayBadge.setBackgroundColor(bgColor)
        }
    }

    /**
     * Builds one accessibility string in visual reading order, from image alt text and overlay
     * badge down to the badge. Null or blank parts are dropped, and the rest are joined with
     * single spaces. For example, an alt text of "shoes", a title of "Runner" and a price of
     * "10,000" give "shoes Runner 10,000".
     */
    override fun getCustomContentDescription(): CharSequence {
        return listOf(
            media.contentDescription,
            overlayBadge.getContentText(),
            product.getContentText(),
            discount.getContentText(),
            price.getContentText(),
            deliveryFee.getContentText(),
            installationFee.getContentText(),
            badge.getContentText()
        )
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * Sizes each child from the slot width. Most text views are measured twice, first at most
     * within the available width to learn their natural width, then exactly at that width with a
     * fixed row height, so that every row keeps the height ShoppingNdaCase reserved for it.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val measuredWidthInDp = width.toFloat()
        // The scale relates the actual width to the base width from the case. For example, a 468px
        // slot with a 312px base gives a scale of 1.5.
        val scale = measuredWidthInDp / baseWidthInPixels

        val adjustedMediaWidthInPixels = (baseWidthInPixels * scale).toInt()
        MeasureUtils.measureExactly(
            mediaContainer,
            width = adjustedMediaWidthInPixels,
            height = adjustedMediaWidthInPixels
        )

        // The horizontal margin is scaled and truncated before it is doubled for the two sides.
        // For example, a 12px margin at scale 1.5 becomes 18px, so a 468px slot leaves 432px for
        // content.
        val contentWidth =
            (width - (getDimensionPixelSizeCompat(R.dimen.gfp__ad__content_horizontal_margin) * scale).toInt() * 2)
        val productFontSize = dpToPixelsAsFloatCompat(16.5f)
        // The title height follows the line count that getAspectRatioCase measured: 21dp for one
        // line, 42dp for two. Any other count, including a missing case, gives zero height, and
        // then maxLines is also zero.
        val productHeight = aspectRatioCase?.productLineCount?.let {
            when (it) {
                1 -> dpToPixelsCompat(ShoppingNdaView.PRODUCT_BASE_1_LINE_HEIGHT_IN_DP)
                2 -> dpToPixelsCompat(ShoppingNdaView.PRODUCT_BASE_2_LINE_HEIGHT_IN_DP)
                else -> 0
            }
        } ?: 0

        product.apply {
            maxLines = aspectRatioCase?.productLineCount ?: 0
            setTextSize(TypedValue.COMPLEX_UNIT_PX, productFontSize)
            MeasureUtils.measureAtMost(this, width = contentWidth, height = height)
            MeasureUtils.measureExactly(this, width = contentWidth, height = productHeight)
        }

        val discountFontSize = dpToPixelsAsFloatCompat(ShoppingNdaView.DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP)
        val discountHeight = dpToPixelsCompat(ShoppingNdaView.DISCOUNT_PRICE_HEIGHT_IN_DP)

        discount.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, discountFontSize)
            MeasureUtils.measureAtMost(this, width = contentWidth, height = discountHeight)
            MeasureUtils.measureExactly(this, width = measuredWidth, height = discountHeight)
        }

        // The price gets whatever width the discount and its 4dp gap leave. For example, with
        // 300px of content, a 60px discount and density 2, the price may use at most 300 − 60 − 8
        // = 232px. If the discount is hidden or has zero width, the price may use the full content
        // width.
        val discountWidthWithMargin =
            if (discount.isVisible && discount.measuredWidth > 0) {
                (contentWidth - discount.measuredWidth - dpToPixelsCompat(ShoppingNdaView.DISCOUNT_BASE_MARGIN_RIGHT_IN_DP))
            } else {
                contentWidth
            }

        price.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, discountFontSize)
            MeasureUtils.measureAtMost(this, width = discountWidthWithMargin, height = discountHeight)
            MeasureUtils.measureExactly(this, width = measuredWidth, height = discountHeight)
        }

        val feeHeight = dpToPixelsCompat(ShoppingNdaView.FEE_BASE_HEIGHT_IN_DP)
        val feeFontSize = dpToPixelsAsFloatCompat(ShoppingNdaView.FEE_BASE_TEXT_SIZE_IN_DP)
        val feeIconSize = dpToPixelsCompat(ShoppingNdaView.FEE_BASE_ICON_SIZE_IN_DP)
        // The delivery fee line starts after a 16dp icon and a 1dp gap, so its text is limited to
        // the content width minus both. The installation fee below it has no icon and may use the
        // full content width.
        val feeWidthWithMargin =
            contentWidth - feeIconSize - dpToPixelsCompat(ShoppingNdaView.FEE_BASE_ICON_MARGIN_RIGHT_IN_DP)

        deliveryFee.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, feeFontSize)
        }
        installationFee.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, feeFontSize)
        }

        deliveryFeeIcon.apply {
            MeasureUtils.measureExactly(this, width = feeIconSize, height = feeIconSize)
        }

        deliveryFee.apply {
            MeasureUtils.measureAtMost(this, width = feeWidthWithMargin, height = height)
            MeasureUtils.measureExactly(this, width = measuredWidth, height = feeHeight)
        }

        installationFee.apply {
            MeasureUtils.measureAtMost(this, width = contentWidth, height = height)
            MeasureUtils.measureExactly(this, width = measuredWidth, height = feeHeight)
        }

        val badgeFontSize = dpToPixelsAsFloatCompat(ShoppingNdaView.BADGE_BASE_TEXT_SIZE_IN_DP)
        val badgeHeight = dpToPixelsCompat(ShoppingNdaView.BADGE_BASE_HEIGHT_IN_DP)
        val badgePadding = dpToPixelsCompat(ShoppingNdaView.BADGE_BASE_PADDING_HORIZONTAL_IN_DP)

        // Horizontal padding is reapplied on every measure while the vertical padding is kept. The
        // first at-most pass measures the text plus that padding, and the exact pass then fixes
        // the height at 18dp.
        badge.apply {
            setPadding(badgePadding, paddingTop, badgePadding, paddingBottom)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeFontSize)
            MeasureUtils.measureAtMost(this, width = contentWidth, height = height)
            MeasureUtils.measureExactly(this, measuredWidth, height = badgeHeight)
        }

        val overlayBadgeFontSize = dpToPixelsAsFloatCompat(ShoppingNdaView.OVERLAY_BADGE_BASE_TEXT_SIZE_IN_DP)
        val overlayBadgeHeight = dpToPixelsCompat(ShoppingNdaView.OVERLAY_BADGE_BASE_HEIGHT_IN_DP)
        val overlayBadgePadding = dpToPixelsCompat(ShoppingNdaView.OVERLAY_BADGE_BASE_PADDING_IN_DP)
        val overlayBadgeMargin = dpToPixelsCompat(ShoppingNdaView.OVERLAY_BADGE_BASE_MARGIN_IN_DP)

        overlayBadge.apply {
            setPadding(overlayBadgePadding, paddingTop, overlayBadgePadding, paddingBottom)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayBadgeFontSize)
            // Subtracting one padding and one margin keeps the badge from running past the image
            // edge when it is placed at the inset position onLayout gives it.
            MeasureUtils.measureAtMost(
                this,
                // mediaContainer 와의 start, end margin
                width = contentWidth - overlayBadgePadding - overlayBadgeMargin,
                height = height
            )
            MeasureUtils.measureExactly(this, measuredWidth, overlayBadgeHeight)
        }
    }

    /**
     * Positions are computed top to bottom. lastBottom moves down only past rows that are visible,
     * so hidden rows leave no gap. Hidden views are still positioned at the current anchor; they
     * simply do not advance it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scale = measuredWidthInDp / baseWidthInDp

        layoutCompat(mediaContainer, x = left, y = top)

        val mediaBottomMarginInPixels = dpToPixelsCompat(ShoppingNdaView.MEDIA_BASE_MARGIN_BOTTOM_IN_DP)
        // The overlay badge's inset is scaled with the slot, so an 8dp inset at scale 1.5 and
        // density 2 becomes 24px from the top-left of this view.
        val overlayBadgeMarginInPixels = ShoppingNdaView.OVERLAY_BADGE_BASE_MARGIN_IN_DP.toScaled(scale).toInt()
        layoutCompat(overlayBadge, x = overlayBadgeMarginInPixels, y = overlayBadgeMarginInPixels)

        val contentLeft =
            left + (getDimensionPixelSizeCompat(R.dimen.gfp__ad__content_horizontal_margin) * scale).toInt()
        val mediaBottom = mediaContainer.bottom
        layoutCompat(product, x = contentLeft, y = mediaBottom + mediaBottomMarginInPixels)

        // When the title is hidden, the discount and price row takes the title's place 8dp below
        // the image. When the title is shown, the row starts directly under it, because the title
        // already sits 8dp below the image.
        val (productBottom, productBottomMargin) = if (product.isVisible) {
            product.bottom to 0
        } else {
            mediaBottom to mediaBottomMarginInPixels
        }
        // Bottom of the last visible row, used as the anchor for the following rows
        var lastBottom = productBottom

        val discountTop = productBottom + productBottomMargin
        val discountLeft = contentLeft
        layoutCompat(discount, x = discountLeft, y = discountTop)

        val discountWidth = discount.measuredWidth
        // The price follows the discount plus a 4dp gap when the discount is shown, or starts at
        // the content edge otherwise. The same condition as in measurement keeps the two steps
        // consistent.
        val priceLeft =
            if (discount.isVisible && discountWidth > 0) {
                discountWidth + discountLeft + dpToPixelsCompat(ShoppingNdaView.DISCOUNT_BASE_MARGIN_RIGHT_IN_DP)
            } else {
                contentLeft
            }
        layoutCompat(price, x = priceLeft, y = discountTop)

        if (price.isVisible) {
            lastBottom = price.bottom
        }
        // The fee rows start 2dp below the price, or below the title or the image when there is no
        // price. The fee top is computed even when the delivery fee is hidden.
        val feeTop = dpToPixelsCompat(ShoppingNdaView.FEE_BASE_MARGIN_TOP_IN_DP) + lastBottom

        val deliveryFeeIconLeft = contentLeft
        val feeIconMarginInPixels = dpToPixelsCompat(ShoppingNdaView.FEE_BASE_ICON_MARGIN_RIGHT_IN_DP)
        layoutCompat(deliveryFeeIcon, x = deliveryFeeIconLeft, y = feeTop)
        layoutCompat(deliveryFee, x = deliveryFeeIcon.right + feeIconMarginInPixels, y = feeTop)

        if (deliveryFee.isVisible) {
            lastBottom = deliveryFee.bottom
        }
        val installationFeeLeft = contentLeft
        val installationFeeTop = dpToPixelsCompat(ShoppingNdaView.FEE_BASE_MARGIN_TOP_IN_DP) + lastBottom
        layoutCompat(installationFee, x = installationFeeLeft, y = installationFeeTop)

        // The badge sits 4dp below the lowest visible row among installation fee, delivery fee,
        // price and title.
        val badgeTop =
            (if (installationFee.isVisible) {
                installationFee.bottom
            } else {
                lastBottom
            }) + dpToPixelsCompat(ShoppingNdaView.BADGE_BASE_MARGIN_TOP_IN_DP)
        layoutCompat(badge, x = contentLeft, y = badgeTop)
    }

    companion object {
        /**
         * These are the base media widths in dp for the two supported slot types. The image is
         * square, so each value is also the media height used in the base height.
         */
        private const val BASE_MEDIA_SIZE_IN_DP_FOR_SLIDE_HORIZONTAL_1 = 156f // width
        private const val BASE_MEDIA_SIZE_IN_DP_FOR_COLLECTION_2 = 177f // width
        private const val MEDIA_BASE_MARGIN_BOTTOM_IN_DP = 8f

        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16f
        private const val PRODUCT_BASE_1_LINE_HEIGHT_IN_DP = 21f
        private const val PRODUCT_BASE_2_LINE_HEIGHT_IN_DP = 42f
        private const val DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP = 15f
        private const val DISCOUNT_PRICE_HEIGHT_IN_DP = 22f
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4f
        private const val FEE_BASE_TEXT_SIZE_IN_DP = 13f
        private const val FEE_BASE_HEIGHT_IN_DP = 18f
        private const val FEE_BASE_MARGIN_TOP_IN_DP = 2f
        private const val FEE_BASE_ICON_SIZE_IN_DP = 16f
        private const val FEE_BASE_ICON_MARGIN_RIGHT_IN_DP = 1f
        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12f
        private const val BADGE_BASE_HEIGHT_IN_DP = 18f
        private const val BADGE_BASE_MARGIN_TOP_IN_DP = 4f
        private const val BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f

        private const val OVERLAY_BADGE_BASE_TEXT_SIZE_IN_DP = 11f
        private const val OVERLAY_BADGE_BASE_HEIGHT_IN_DP = 24f
        private const val OVERLAY_BADGE_BASE_PADDING_IN_DP = 8f
        private const val OVERLAY_BADGE_BASE_MARGIN_IN_DP = 8f

        /**
         * This dimen is the title's extra line spacing. getAspectRatioCase feeds it into text
         * measurement so that the line count matches the rendered title.
         */
        private val PRODUCT_TEXT_LINE_SPACING_EXTRA_DIMEN =
            R.dimen.gfp__ad__shopping_product_line_spacing_extra

        /**
         * Each key both fetches a label resource from the resolved ad and registers the matching
         * view with setCustomView.
         */
        private const val EXTRA_TEXT_KEY_DELIVERY_FEE = "deliveryfee"
        private const val EXTRA_TEXT_KEY_INSTALLATION_FEE = "installationfee"
        private const val EXTRA_TEXT_KEY_COUPON = "coupon"
        private const val EXTRA_TEXT_KEY_LABEL = "labeltext"
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_OVERLAY_BADGE = "overlaybadge"

        /**
         * Derives the layout case before binding, using only the resolved ad. The title is
         * measured at the media width with a 16.5dp paint, and its line count is capped at 2. A
         * missing title gives 0 lines. Any slot type other than the two supported ones throws
         * IllegalArgumentException, both through the fallback width here and when ShoppingNdaCase
         * is constructed.
         */
        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate
        ): ShoppingNdaCase {
            val context = viewGroup.context
            val adStyleSlotsType = resolvedAd.slotsType

            // A positive cached width is used as is. Otherwise the base width for the slot type is
            // converted with a 0.5dp bump, for example 156dp at density 2 giving about 313px.
            val mediaWidthInPixels =
                resolvedAd.cachedSize?.width?.toInt()?.takeIf { it > 0 }
                    ?: DeviceUtils.dpToPixels(
                        context,
                        getMediaSizeViaAdStyleSlotsType(adStyleSlotsType) + 0.5f
                    )

            val textMeasurementParams = NasTextView(context).toTextMeasurementParams()
            val productTextSize = 16.5f
            val resolvedTextPaint = TextPaint().apply {
                textSize = DeviceUtils.dpToPixelsAsFloat(context, productTextSize)
            }

            val resolvedTextMeasurementParams = textMeasurementParams.copy(
                textPaint = resolvedTextPaint,
                width = mediaWidthInPixels,
                lineSpacingExtra = context.resources.getDimension(PRODUCT_TEXT_LINE_SPACING_EXTRA_DIMEN)
            )
            val product =
                resolvedAd
                    .getResolvedLabelResource("title")
                    ?.text
            val productLineCount =
                product?.let {
                    resolvedTextMeasurementParams.getTextLineCount(it).coerceAtMost(2)
                } ?: 0
            val price = resolvedAd.getResolvedLabelResource("body")
            val deliveryFee =
                resolvedAd.getResolvedLabelResource(
                    EXTRA_TEXT_KEY_DELIVERY_FEE
                )
            val installationFee =
                resolvedAd.getResolvedLabelResource(
                    EXTRA_TEXT_KEY_INSTALLATION_FEE
                )
            val label = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL)
            val coupon = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_COUPON)

            return ShoppingNdaCase(
                adStyleSlotsType = adStyleSlotsType,
                productLineCount = productLineCount,
                hasPrice = price != null,
                hasDeliveryFee = deliveryFee != null,
                hasInstallationFee = installationFee != null,
                hasBadge = label != null || coupon != null
            )
        }

        private fun getMediaSizeViaAdStyleSlotsType(adStyleSlotsType: AdStyleSlotsType?): Float {
            return when (adStyleSlotsType) {
                AdStyleSlotsType.SLIDE_HORIZONTAL_1 -> BASE_MEDIA_SIZE_IN_DP_FOR_SLIDE_HORIZONTAL_1
                AdStyleSlotsType.COLLECTION_2 -> BASE_MEDIA_SIZE_IN_DP_FOR_COLLECTION_2
                else -> throw IllegalArgumentException("Invalid ShoppingNdaCase adStyleSlotsType: $adStyleSlotsType")
            }
        }
    }

    /**
     * Holds the content flags that fix the slot's base size in dp. For example, SLIDE_HORIZONTAL_1
     * with a two-line title, a price, a badge and a delivery fee gives 22 + 42 + 18 + 8 + 4 + 20 =
     * 114dp below the image, a base height of 270dp and a base width of 156dp.
     */
    internal data class ShoppingNdaCase(
        val adStyleSlotsType: AdStyleSlotsType?,
        val productLineCount: Int,
        val hasPrice: Boolean,
        val hasDeliveryFee: Boolean,
        val hasInstallationFee: Boolean,
        val hasBadge: Boolean
    ) : SlotNativeTemplateView.AspectRatioCase {

        private val baseMediaSizeInDp = getMediaSizeViaAdStyleSlotsType(adStyleSlotsType)
        private val baseHeightWithoutMediaInDp = (
            // price size
            (if (hasPrice) DISCOUNT_PRICE_HEIGHT_IN_DP else 0f) +
                // product size
                when (productLineCount) {
                    1 -> {
                        PRODUCT_BASE_1_LINE_HEIGHT_IN_DP
                    }
                    2 -> {
                        PRODUCT_BASE_2_LINE_HEIGHT_IN_DP
                    }
                    else -> 0f
                } +
                // badge size
                (if (hasBadge) BADGE_BASE_HEIGHT_IN_DP else 0f) +
                MEDIA_BASE_MARGIN_BOTTOM_IN_DP + // mediaContainer.bottom -> product.top or discount.top
                // margin
                (if ((hasPrice || productLineCount != 0) && hasBadge) {
                    BADGE_BASE_MARGIN_TOP_IN_DP
                } else {
                    0f
                }) +
                // deliveryFee size
                (if (hasDeliveryFee) {
                    FEE_BASE_HEIGHT_IN_DP + FEE_BASE_MARGIN_TOP_IN_DP
                } else {
                    0f
                }) +
                // installationFee size
                (if (hasInstallationFee) {
                    FEE_BASE_HEIGHT_IN_DP + FEE_BASE_MARGIN_TOP_IN_DP
                } else {
                    0f
                })
            )

        /**
         * Adding the media size reflects that the image is square, with its height equal to the
         * base width.
         */
        override val baseHeightInDp: Float = baseMediaSizeInDp + baseHeightWithoutMediaInDp
        override val baseWidthInDp: Float = baseMediaSizeInDp
        override val nonMediaHeightInDp: Float = baseHeightWithoutMediaInDp
    }
}
