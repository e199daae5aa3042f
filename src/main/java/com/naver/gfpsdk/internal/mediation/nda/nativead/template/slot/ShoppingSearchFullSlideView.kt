/*
 * Renders a shopping product ad: a large media area on top, a product title, a
 * discount/price/delivery-fee row, an optional installation-fee line, and a store row with icon,
 * name, official badge and a bar of rating badges. bindInternal fills each view from the resolved
 * ad resources, hides the ones without data and registers the views with the GfpNativeAdView.
 * measureAllChildrenWithRatio and onLayout both derive one scale factor from the view size against
 * a 393 dp wide base design, then size and place every child at that scale. Binding must come
 * before measuring, because measurement reads the visibility, text and dark-mode flag that
 * bindInternal leaves behind. getAspectRatioCase picks the base height from whether an
 * installation fee is present.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.ads.NasLogger
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.ui.CenteredImageSpan
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.measureAtMost
import com.naver.ads.util.measureExactly
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Slot template view whose children are all measured and positioned by hand from scaled dp
 * constants rather than by the inflated layout's own rules.
 */
@Suppress("LargeClass")
internal class ShoppingSearchFullSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingSearchFullSlideView.ShoppingSearchFullSlideCase>(context, attrs, defStyleAttr),
    ViewExtensions {

    /**
     * Written by bindInternal and read later during measurement to pick the light or dark
     * rating-dot drawable; it stays false until the first bind.
     */
    private var isDarkMode: Boolean = false

    override val baseWidthInDp: Float = BASE_WIDTH_IN_DP

    enum class ShoppingSearchFullSlideCase(
        override val baseHeightInDp: Float,
        override val nonMediaHeightInDp: Float,
    ) : SlotNativeTemplateView.AspectRatioCase {
        DEFAULT(BASE_HEIGHT_IN_DP, BASE_HEIGHT_IN_DP - MEDIA_BASE_HEIGHT_IN_DP),
        WITH_INSTALLATION_FEE(
            BASE_HEIGHT_WITH_INSTALLATION_FEE_IN_DP,
            BASE_HEIGHT_WITH_INSTALLATION_FEE_IN_DP - MEDIA_BASE_HEIGHT_IN_DP
        );

        override val baseWidthInDp: Float = BASE_WIDTH_IN_DP
    }

    /**
     * Has to run before the findViewById property initializers below, because Kotlin runs init
     * blocks and property initializers in declaration order; without the inflated children those
     * lookups would give null to non-null properties and fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_fullslide_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val label: NasTextView = findViewById(R.id.label)
    private val product: NasTextView = findViewById(R.id.product)
    private val discount: NasTextView = findViewById(R.id.discount)
    private val price: NasTextView = findViewById(R.id.price)
    private val deliveryFeeIcon: NasImageView = findViewById(R.id.delivery_fee_icon)
    private val deliveryFeeText: NasTextView = findViewById(R.id.delivery_fee_text)
    private val installationFee: NasTextView = findViewById(R.id.installation_fee)
    private val storeIconContainer: NasFrameLayout = findViewById(R.id.store_icon_container)
    private val storeIcon: NasImageView = findViewById(R.id.store_icon)
    private val storeIconDimmedView: View = findViewById(R.id.store_icon_dimmed_view)
    private val storeText: NasTextView = findViewById(R.id.store_text)
    private val storeBadge: NasTextView = findViewById(R.id.store_badge)
    private val purchaseBadge: NasTextView = findViewById(R.id.purchase_badge)
    private val starBadge: NasTextView = findViewById(R.id.star_badge)
    private val reviewBadge: NasTextView = findViewById(R.id.review_badge)
    private val saveBadge: NasTextView = findViewById(R.id.save_badge)
    /**
     * Declared after the four badge fields because BadgeBar copies them into its list when it is
     * constructed; if it were declared earlier, that list would capture uninitialized fields.
     */
    private val badgeBar = BadgeBar()

    /**
     * Each section first hides or clears its view and then shows it only if the matching resource
     * exists, so rebinding with less data does not leave views from the previous ad on screen.
     */
    @SuppressLint("SetTextI18n")
    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        this.isDarkMode = isDarkMode

        val yngTextColorSubtle1 = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light)
        }
        // Keys without a constant are standard asset names; the rest are extra-text keys that are
        // also used below as the setCustomView keys.
        val resolvedMainImage = resolvedAdForTemplate.getResolvedImageResource("main_image")
        val resolvedTitle = resolvedAdForTemplate.getResolvedLabelResource("title")
        val resolvedDiscount = resolvedAdForTemplate.getResolvedLabelResource("discount")
        val resolvedPrice = resolvedAdForTemplate.getResolvedLabelResource("body")
        val resolvedDeliveryFee = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DELIVERY_FEE)
        val resolvedInstallationFee = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_INSTALLATION_FEE)
        val resolvedNewProductLabel = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_NEW)
        val resolvedPurchaseLabel = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_PURCHASE)
        val resolvedStoreIcon = resolvedAdForTemplate.getResolvedImageResource("icon")
        val resolvedStoreName = resolvedAdForTemplate.getResolvedLabelResource("advertiser")
        val resolvedStoreOfficialLabel = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_OFFICIAL)
        val resolvedPurchasedStar = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR)
        val resolvedPurchasedStarCount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR_COUNT)
        val resolvedPurchasedCount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE)
        val resolvedReviewCount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW)
        val resolvedSaveCount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE)

        nativeAdView.mediaView = media
        media.contentDescription = resolvedMainImage?.altText
        // The new-product and purchase labels share one view; if both resources exist, the
        // purchase label is bound second, so its text and style win, and the same view is
        // registered under both keys.
        label.isVisible = false
        if (resolvedNewProductLabel != null) {
            label.bind(resolvedNewProductLabel)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL_NEW, label)
        }
        if (resolvedPurchaseLabel != null) {
            label.bind(resolvedPurchaseLabel)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL_PURCHASE, label)
        }
        product.isVisible = false
        if (resolvedTitle != null) {
            product.bind(resolvedTitle, defaultTextColor = yngTextColorSubtle1)
            nativeAdView.titleView = product
        }
        discount.isVisible = false
        // The discount is always drawn in the negative function color, which replaces any text
        // color that bind took from the label option.
        if (resolvedDiscount != null) {
            discount.bind(resolvedDiscount)
            val yngFunctionNegative = if (isDarkMode) {
                ContextCompat.getColor(
                    context,
                    R.color.gfp__ad__bon_ui_function_common_negative_default_dark
                )
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.gfp__ad__bon_ui_function_common_negative_default_light
                )
            }
            discount.setTextColor(yngFunctionNegative)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DISCOUNT, discount)
        }
        // The price is emptied rather than hidden, so the view keeps its place; layout uses
        // price.bottom as the anchor for the installation-fee and store rows.
        price.text = ""
        if (resolvedPrice != null) {
            price.bind(resolvedPrice, defaultTextColor = yngTextColorSubtle1)
            nativeAdView.bodyView = price
        }

        val yngTextColorSubtle3 = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light)
        }
        // The delivery-fee icon has no resource of its own and is shown only together with the
        // delivery-fee text.
        deliveryFeeIcon.isVisible = false
        deliveryFeeText.isVisible = false
        if (resolvedDeliveryFee != null) {
            deliveryFeeIcon.isVisible = true
            deliveryFeeText.bind(resolvedDeliveryFee)
            deliveryFeeText.setTextColor(yngTextColorSubtle3)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DELIVERY_FEE, deliveryFeeText)
        }

        installationFee.isVisible = false
        if (resolvedInstallationFee != null) {
            installationFee.bind(resolvedInstallationFee)
            installationFee.setTextColor(yngTextColorSubtle3)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_INSTALLATION_FEE, installationFee)
        }

        // The store icon, name and official badge are each hidden here and shown independently, so
        // any of the three may appear without the others.
        storeIconContainer.isVisible = false
        storeText.isVisible = false
        storeBadge.isVisible = false
        if (resolvedStoreIcon != null) {
            storeIconContainer.isVisible = true
            storeIcon.contentDescription = resolvedStoreIcon.altText
            // The dim overlay follows the media-dim flag, but only while the icon container is
            // visible.
            storeIconDimmedView.isVisible = isMediaOverlayDimEnabled
            // The image arrives through a callback, and only a successful response sets the
            // drawable; on failure the warning is logged and the container stays visible without a
            // new image.
            ImageLoader.loadImage(
                ImageRequest(resolvedStoreIcon.image.uri),
                object : ImageCallback {
                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        storeIcon.setImageDrawable(BitmapDrawable(context.resources, response))
                    }

                    override fun onFailure(request: ImageRequest, e: Exception) {
                        NasLogger.w(LOG_TAG, "Failed to load store icon.")
                    }
                },
            )
            nativeAdView.iconView = storeIcon
        }
        if (resolvedStoreName != null) {
            storeText.bind(resolvedStoreName)
            storeText.setTextColor(yngTextColorSubtle3)
            nativeAdView.advertiserView = storeText
        }
        if (resolvedStoreOfficialLabel != null) {
            storeBadge.bind(resolvedStoreOfficialLabel)
            storeBadge.setTextColor(
                getColorCompat(
                    if (isDarkMode) R.color.gfp__ad__bon_ui_secondary_foreground_default_dark
                    else R.color.gfp__ad__bon_ui_secondary_foreground_default_light
                )
            )
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_OFFICIAL, storeBadge)
        }

        purchaseBadge.isVisible = false
        if (resolvedPurchasedCount != null) {
            purchaseBadge.bind(resolvedPurchasedCount)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_PURCHASE, purchaseBadge)
        }

        starBadge.isVisible = false
        // The star badge needs both the average and the count; if either is missing, the badge
        // stays hidden.
        if (resolvedPurchasedStar != null &&
            resolvedPurchasedStarCount != null
        ) {
            // The average falls back to subtle-1, the count falls back to subtle-3, and the border
            // falls back to the mode's orange-red; the label option's colors win whenever they are
            // set.
            val yngTextColorStarAvg =
                resolvedPurchasedStar.labelOption.getTextColor(context) ?: yngTextColorSubtle1
            val yngTextColorStarCount =
                resolvedPurchasedStarCount.labelOption.getTextColor(context) ?: yngTextColorSubtle3
            val yngOrangeRedLightTextColorStar =
                resolvedPurchasedStar.labelOption.getBorderColor(context) ?: getColorCompat(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_dark
                    } else {
                        R.color.gfp__ad__bon_ui_extended_main_ad_orange_red_light
                    }
                )

            starBadge.isVisible = true
            // The template puts a 6-character "{star}" token at 0–5, the average from index 6, a
            // 5-character "{dot}" token and then the count. For example "4.8" and "123" give
            // "{star}4.8{dot}123". The fixed offsets below assume the average is exactly three
            // characters long.
            starBadge.text =
                STAR_BADGE_SPANNABLE_TEXT.format(resolvedPurchasedStar.text, resolvedPurchasedStarCount.text)
            // Bolds and colors the average at 6–9 and colors the count from 14 to the end. The two
            // tokens get image spans later, during measurement, because their sizes depend on the
            // scale.
            starBadge.text = SpannableString.valueOf(starBadge.text).also { spannableString ->
                spannableString.setSpan(
                    ForegroundColorSpan(yngTextColorStarAvg),
                    6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(yngTextColorStarCount),
                    14, starBadge.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            starBadge.setBorderColor(yngOrangeRedLightTextColorStar)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_STAR, starBadge)
        }

        reviewBadge.isVisible = false
        if (resolvedReviewCount != null) {
            reviewBadge.bind(resolvedReviewCount)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_REVIEW, reviewBadge)
        }

        saveBadge.isVisible = false
        if (resolvedSaveCount != null) {
            saveBadge.bind(resolvedSaveCount)
            saveBadge.setTextColor(
                getColorCompat(
                    if (isDarkMode) R.color.gfp__ad__bon_ui_secondary_foreground_default_dark
                    else R.color.gfp__ad__bon_ui_secondary_foreground_default_light
                )
            )
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_SAVE, saveBadge)
        }
    }

    /**
     * Builds the accessibility text by joining the children's content text in reading order with
     * single spaces. In the star badge, the literal {star} and {dot} tokens are replaced with
     * localized strings, so the placeholders are never read aloud.
     */
    override fun getCustomContentDescription(): CharSequence {
        val starContentDescription = resources.getString(R.string.gfp__ad__shopping_search_star)
        val reviewContentDescription = resources.getString(R.string.gfp__ad__shopping_search_review)

        return listOf(
            label.getContentText(),
            media.contentDescription,
            product.getContentText(),
            discount.getContentText(),
            price.getContentText(),
            deliveryFeeIcon.contentDescription,
            deliveryFeeText.getContentText(),
            installationFee.getContentText(),
            storeIcon.contentDescription,
            storeText.getContentText(),
            storeBadge.getContentText(),
            purchaseBadge.getContentText(),
            starBadge.getContentText()
                ?.replace(Regex("""\{star\}"""), starContentDescription)
                ?.replace(Regex("""\{dot\}"""), reviewContentDescription),
            reviewBadge.getContentText(),
            saveBadge.getContentText(),
        )
            .filterNot {
                // Null and blank entries are dropped so the result has no doubled separators.
                it.isNullOrBlank()
            }
            .joinToString(" ")
    }

    /**
     * The content column is as wide as the view minus the media's left inset on both sides. For
     * example, at scale 1 a 393 dp view holds 361 dp of media, the inset is 16 dp and the children
     * get 361 dp.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val scale = calcScale(width, height)
        val mediaLeft = calcMediaLeft(scale, width, measureMedia(scale).width)
        measureChildrenWithPadding(scale, width - mediaLeft * 2, height)
    }

    /**
     * Recomputes the same scale and inset from the measured size, reading mediaContainer's width
     * from the last measure pass, so a layout before any measure would place children from zero
     * sizes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val scale = calcScale(measuredWidth, measuredHeight)
        val mediaLeft = calcMediaLeft(scale, measuredWidth, mediaContainer.measuredWidth)
        layoutChildren(scale, mediaLeft, 0)
    }

    /**
     * Taking the smaller ratio keeps the whole design inside both bounds: a width ratio of 1.2
     * with a height ratio of 1.0 gives a scale of 1.0, and the extra width becomes side space.
     */
    private fun calcScale(width: Int, height: Int): Float =
        min(width.toFloat() / baseWidthInPixels, height.toFloat() / baseHeightInPixels)

    /**
     * The media is fixed at 361 × 368 dp times the scale, rounded to whole pixels.
     */
    private fun measureMedia(scale: Float): Size {
        val widthScaled = toScaled(MEDIA_BASE_WIDTH_IN_DP, scale).roundToInt()
        val heightScaled = toScaled(MEDIA_BASE_HEIGHT_IN_DP, scale).roundToInt()
        mediaContainer.measureExactly(widthScaled, heightScaled)
        return Size(widthScaled, heightScaled)
    }

    /**
     * Centers the media horizontally but never closer than 16 dp times the scale to the left edge.
     * For example, at scale 1 a 420 dp view gives (420−361)/2 = 29.5, truncated to 29.
     */
    private fun calcMediaLeft(scale: Float, viewWidth: Int, mediaWidth: Int): Int {
        val mediaLeft = ((viewWidth - mediaWidth) / 2f).toInt()
        val minLeft = toScaled(BASE_PADDING_HORIZONTAL, scale).toInt()
        return mediaLeft.coerceAtLeast(minLeft)
    }

    /**
     * The order matters: discount and the delivery-fee icon must be measured before the
     * delivery-fee text, that text before the price, and the store badge and the badge bar before
     * the store name, because each later width is computed from earlier measuredWidth values.
     */
    private fun measureChildrenWithPadding(scale: Float, width: Int, height: Int) {
        label.apply {
            val horizontalPadding = toScaled(LABEL_BASE_PADDING_HORIZONTAL_IN_DP, scale).toInt()
            val verticalPadding = toScaled(LABEL_BASE_PADDING_VERTICAL_IN_DP, scale).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaled(LABEL_BASE_TEXT_SIZE_IN_DP, scale))
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            measureAtMost(width, height)
        }

        product.apply {
            // The title uses a 16.5 dp text size times the scale and a fixed one-line height of 23
            // dp times the scale.
            val productTextSize = this@ShoppingSearchFullSlideView.dpToPixelsAsFloatCompat(16.5f) * scale
            val productHeight = toScaled(PRODUCT_BASE_1_LINE_HEIGHT_IN_DP, scale).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSize)
            measureExactly(width, productHeight)
        }

        // Two passes: AT_MOST finds the text's natural width within the column, then EXACTLY locks
        // that width to the fixed 22 dp row height, so the row height never depends on the
        // content.
        discount.apply {
            val discountTextSize = toScaled(DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP, scale)
            val discountHeight = toScaled(DISCOUNT_PRICE_HEIGHT_IN_DP, scale).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, discountTextSize)
            measureAtMost(width, discountHeight)
            val finalWidth = this.measuredWidth
            measureExactly(finalWidth, discountHeight)
        }

        deliveryFeeIcon.apply {
            val deliveryFeeIconWidth = toScaled(DELIVERY_FEE_ICON_IMAGE_SIZE_IN_DP, scale).toInt()
            val deliveryFeeIconHeight = toScaled(DISCOUNT_PRICE_HEIGHT_IN_DP, scale).toInt()
            measureExactly(deliveryFeeIconWidth, deliveryFeeIconHeight)
        }

        deliveryFeeText.apply {
            val deliveryFeeTextSize = toScaled(DELIVERY_FEE_BASE_TEXT_SIZE_IN_DP, scale)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryFeeTextSize)
            val deliveryFeeTextHeight = toScaled(DISCOUNT_PRICE_HEIGHT_IN_DP, scale).toInt()
            // The price is measured after the delivery-fee text, so 50 dp is kept free for it
            // here. At scale 1 and density 1, with a 361 px column, a 40 px discount (+4) and a 16
            // px icon (+4), the result is 361−44−20−1−50 = 246 px. Hidden views are not counted.
            val deliveryFeeTextMaxWidth =
                calcMaxWidth(
                    scale, width,
                    listOf(
                        discount to DISCOUNT_BASE_MARGIN_RIGHT_IN_DP,
                        deliveryFeeIcon to DELIVERY_FEE_ICON_MARGIN_LEFT_IN_DP,
                    ),
                    DELIVERY_FEE_TEXT_MARGIN_LEFT_IN_DP, DELIVERY_FEE_TEXT_PRICE_RESERVE_DP,
                )
            measureAtMost(deliveryFeeTextMaxWidth, deliveryFeeTextHeight)
            val finalWidth = this.measuredWidth
            measureExactly(finalWidth, deliveryFeeTextHeight)
        }

        price.apply {
            val priceTextSize = toScaled(DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP, scale)
            val priceHeight = toScaled(DISCOUNT_PRICE_HEIGHT_IN_DP, scale).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
            // The price gets whatever is left after the visible discount, icon and delivery-fee
            // text plus their margins. Continuing the example, a 60 px fee text (+1) leaves
            // 361−44−20−61 = 236 px.
            val priceMaxWidth =
                calcMaxWidth(
                    scale, width,
                    listOf(
                        discount to DISCOUNT_BASE_MARGIN_RIGHT_IN_DP,
                        deliveryFeeIcon to DELIVERY_FEE_ICON_MARGIN_LEFT_IN_DP,
                        deliveryFeeText to DELIVERY_FEE_TEXT_MARGIN_LEFT_IN_DP,
                    ),
                )
            measureAtMost(priceMaxWidth, priceHeight)
            val finalWidth = this.measuredWidth
            measureExactly(finalWidth, priceHeight)
        }

        // Uses the same two-pass AT_MOST then EXACTLY sizing as discount, with an 18 dp height and
        // 13 dp text.
        installationFee.apply {
            val installationFeeTextSize = toScaled(INSTALLATION_FEE_BASE_TEXT_SIZE_IN_DP, scale)
            val installationFeeHeight = toScaled(INSTALLATION_FEE_HEIGHT_IN_DP, scale).toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, installationFeeTextSize)
            measureAtMost(width, installationFeeHeight)
            measureExactly(this.measuredWidth, installationFeeHeight)
        }

        val storeIconSize = toScaled(STORE_ICON_BASE_SIZE_IN_DP, scale).toInt()
        storeIconContainer.measureExactly(storeIconSize, storeIconSize)

        // The store badge is sized like the rating badges but uses its own 11 dp text, 16 dp
        // height and 4 dp side padding.
        storeBadge.setBadgeScale(
            scale = scale,
            textSizeDp = STORE_BADGE_BASE_TEXT_SIZE_IN_DP,
            heightDp = STORE_BADGE_BASE_HEIGHT_IN_DP,
            horizontalPaddingDp = STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP,
        )

        // Puts drawables over the placeholder tokens at measure time, because their pixel size
        // depends on the scale. A hidden badge returns early and keeps its plain text.
        starBadge.apply {
            val starSize = toScaled(STAR_BADGE_BASE_STAR_SIZE_IN_DP, scale).toInt()
            val starOffsetY = toScaled(STAR_BADGE_BASE_STAR_OFFSET_Y_IN_DP, scale).toInt()
            val dotSize = toScaled(STAR_BADGE_BASE_DOT_SIZE_IN_DP, scale).toInt()
            val margin = toScaled(STAR_BADGE_BASE_IMAGE_MARGIN_IN_DP, scale)
            val spannableString = text.let { SpannableString.valueOf(it) }.takeIf { isVisible } ?: return@apply
            // The star image covers "{star}" at 0–6, is offset 0.5 dp upward and has a 2 dp right
            // gap before the average.
            spannableString.setSpan(
                CenteredImageSpan(
                    context = context,
                    drawableRes = R.drawable.gfp__ad__badge_rating_star,
                    drawableBound = Rect(0, 0, starSize, starSize),
                    drawableOffset = PointF(0f, starOffsetY.toFloat()),
                    marginRight = margin,
                ),
                0,
                6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            val dotDrawableResId =
                if (isDarkMode) R.drawable.gfp__ad__badge_rating_dot_dark else R.drawable.gfp__ad__badge_rating_dot_light
            // The dot image covers "{dot}" at 9–14, with 2 dp on each side, and is chosen by the
            // dark-mode flag stored during bind.
            spannableString.setSpan(
                CenteredImageSpan(
                    context = context,
                    drawableRes = dotDrawableResId,
                    drawableBound = Rect(0, 0, dotSize, dotSize),
                    marginLeft = margin,
                    marginRight = margin,
                ),
                9,
                14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            text = spannableString
        }

        // Without an icon, the store name uses 15 dp text in a 21 dp row; with an icon, it uses 14
        // dp text in a row as tall as the 20 dp icon.
        val (textSize, measureHeight) = if (storeIconContainer.isVisible) {
            STORE_TEXT_BASE_TEXT_SIZE_IN_DP to STORE_ICON_BASE_SIZE_IN_DP
        } else {
            STORE_TEXT_WITHOUT_ICON_TEXT_SIZE_IN_DP to STORE_TEXT_WITHOUT_ICON_HEIGHT_IN_DP
        }
        storeText.setTextSize(scale, textSize)
        // Measuring the bar's width also measures every rating badge, which has to happen before
        // the store name can take the remaining space.
        val badgeBarWidth = badgeBar.measureOccupiedWidth(scale)
        // Only visible parts count: the icon plus its 4 dp right margin, and the official badge
        // plus its 4 dp left margin.
        val storeOccupiedWidth = listOf(
            storeIconContainer to STORE_ICON_MARGIN_RIGHT_IN_DP,
            storeBadge to STORE_BADGE_MARGIN_LEFT_IN_DP,
        ).filter { (view, _) ->
            view.isVisible
        }.sumOf { (view, marginDp) -> view.measuredWidth + toScaled(marginDp, scale).toInt() }
        // The name gets what is left. For example, 361 − (150 bar + 24 icon + 34 badge) = 153 px.
        // Both maxWidth and the AT_MOST spec cap it, while its height is forced to the row height
        // chosen above.
        val nonSpanningWidth = width - (badgeBarWidth + storeOccupiedWidth)
        storeText.apply {
            maxWidth = nonSpanningWidth
            measure(
                MeasureSpec.makeMeasureSpec(nonSpanningWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(toScaled(measureHeight, scale).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Places children in one pass from top to bottom and left to right, each position derived from
     * bottoms and measured widths set earlier in the pass, so the order of these calls cannot
     * change.
     */
    private fun layoutChildren(scale: Float, left: Int, top: Int) {
        // 가로 길이 = 393

        mediaContainer.layoutCompat(left, top)
        var nextLeft: Int
        var nextTop: Int
        var currentRight: Int

        // The label is placed at a scaled 12 dp from this view's own top-left corner, independent
        // of left, so it sits over the media area.
        var labelPaddingTop = toScaled(PRODUCT_BASE_MARGIN_TOP_IN_DP, scale).toInt()

        nextLeft = labelPaddingTop
        nextTop = labelPaddingTop
        label.layoutCompat(nextLeft, nextTop)

        nextLeft = left
        // The title starts 12 dp below the media, aligned with the media's left edge.
        nextTop = mediaContainer.bottom + toScaled(PRODUCT_BASE_MARGIN_TOP_IN_DP, scale).toInt()
        product.layoutCompat(nextLeft, nextTop)
        nextLeft = left
        nextTop = product.bottom + toScaled(DISCOUNT_PRICE_MARGIN_TOP_IN_DP, scale).toInt()
        val discountBaseline = discount.baseline
        val priceBaseline = price.baseline
        // The discount and price share a row top. Example: a price baseline of 18 px and a
        // discount baseline of 16 px move the discount 2 px down.
        val diffTopToBaseline = priceBaseline - discountBaseline
        // Only the discount is shifted so that its baseline lines up with the price
        val discountTop = if (diffTopToBaseline != 0) {
            nextTop + diffTopToBaseline
        } else {
            nextTop
        }
        discount.layoutCompat(nextLeft, discountTop)

        // When the discount's measured width is 0, the price starts at left; otherwise it starts
        // after the discount plus 4 dp.
        currentRight = discount.measuredWidth
        nextLeft = left + if (currentRight > 0) {
            currentRight +
                    toScaled(DISCOUNT_BASE_MARGIN_RIGHT_IN_DP, scale).toInt()
        } else {
            0
        }
        price.layoutCompat(nextLeft, nextTop)

        currentRight = price.measuredWidth
        // The icon follows the price with a 4 dp gap, and the fee text follows the icon with a 1
        // dp gap, from the accumulated nextLeft.
        nextLeft += currentRight + toScaled(DELIVERY_FEE_ICON_MARGIN_LEFT_IN_DP, scale).toInt()
        deliveryFeeIcon.layoutCompat(nextLeft, nextTop)

        currentRight = deliveryFeeIcon.measuredWidth
        nextLeft += currentRight + toScaled(DELIVERY_FEE_TEXT_MARGIN_LEFT_IN_DP, scale).toInt()
        deliveryFeeText.layoutCompat(nextLeft, nextTop)

        nextLeft = left
        // The installation fee line starts 4 dp below the price row.
        nextTop = price.bottom + toScaled(DELIVERY_FEE_ICON_MARGIN_LEFT_IN_DP, scale).toInt()
        installationFee.layoutCompat(nextLeft, nextTop)

        // 브랜드 정보 및 별점 뷰
        val (lastViewBottom, storeSectionTopPaddingInDp) = if (installationFee.isVisible) {
            // The store row starts 4 dp below the installation fee when it is shown, and 6 dp
            // below the price otherwise.
            installationFee.bottom to STORE_WITH_INSTALLTION_FEE_MARGIN_TOP_IN_DP
        } else {
            price.bottom to STORE_BASE_MARGIN_TOP_IN_DP
        }
        nextLeft = left
        nextTop = lastViewBottom + toScaled(storeSectionTopPaddingInDp, scale).toInt()
        storeIconContainer.layoutCompat(nextLeft, nextTop)
        currentRight = storeIconContainer.measuredWidthCompat
        // A zero-width icon container adds no offset, so the store name starts at left.
        nextLeft += if (currentRight > 0) {
            currentRight + toScaled(STORE_ICON_MARGIN_RIGHT_IN_DP, scale).toInt()
        } else {
            0
        }
        storeText.layoutCompat(nextLeft, nextTop)

        currentRight = storeText.measuredWidthCompat
        nextLeft += if (currentRight > 0) {
            toScaled(STORE_BADGE_MARGIN_LEFT_IN_DP, scale).toInt() + currentRight
        } else {
            0
        }
        // The official badge and every rating badge are centered vertically within the store
        // name's height.
        val badgeLayoutHeight = storeText.measuredHeight
        storeBadge.layoutBadge(nextLeft, nextTop, badgeLayoutHeight)
        nextLeft += storeBadge.measuredWidthCompat
        badgeBar.layout(scale, nextLeft, nextTop, badgeLayoutHeight)
    }

    /**
     * Measures a badge at its natural width (UNSPECIFIED), with a fixed scaled height and only
     * horizontal padding, so its width depends only on its text.
     */
    private fun NasTextView.setBadgeScale(
        scale: Float,
        textSizeDp: Float,
        heightDp: Float,
        horizontalPaddingDp: Float
    ) {
        setTextSize(scale, textSizeDp)
        val widthPadding = toScaled(horizontalPaddingDp, scale).toInt()
        setPadding(widthPadding, 0, widthPadding, 0)
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(toScaled(heightDp, scale).toInt(), MeasureSpec.EXACTLY))
    }

    /**
     * Converts dp to pixels and then applies the template scale. For example, 16 dp at density 3
     * and scale 0.9 gives 43.2 px.
     */
    private fun toScaled(dp: Float, scaleFactor: Float): Float {
        return dpToPixelsAsFloatCompat(dp) * scaleFactor
    }

    /**
     * Subtracts the visible views' widths plus their scaled margins, and the scaled reserved
     * spaces, from the width. Each view's margin is truncated separately and the reserves are
     * truncated once as a sum, and the result is clamped at 0.
     */
    private fun calcMaxWidth(
        scaleFactor: Float,
        width: Int,
        viewAndMarginDps: List<Pair<View, Float>>,
        vararg reservedSpaces: Float,
    ): Int {
        val occupiedWidth = viewAndMarginDps.filter { (view, _) ->
            view.isVisible
        }.sumOf { (view, marginDp) -> view.measuredWidth + toScaled(marginDp, scaleFactor).toInt() }
        val reservedSpaceWidth = reservedSpaces.map { toScaled(it, scaleFactor) }.sum().toInt()
        return (width - occupiedWidth - reservedSpaceWidth).coerceAtLeast(0)
    }

    /**
     * Sets the text size in pixels, so the system font scale does not apply on top of the template
     * scale.
     */
    private fun NasTextView.setTextSize(scale: Float, textSizeDp: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaled(textSizeDp, scale))
    }

    /**
     * Groups the four rating badges so that measuring and layout apply the same visibility filter
     * and the same 4 dp spacing, which keeps the measured width equal to the laid-out width.
     */
    private inner class BadgeBar {
        /**
         * Display order, from left to right: purchase count, star rating, save count, review
         * count.
         */
        val badges = listOf(purchaseBadge, starBadge, saveBadge, reviewBadge)

        val isVisible: Boolean
            get() = badges.any(NasTextView::isVisible)

        /**
         * Every badge is scaled, including hidden ones, but only visible badges add width, with a
         * 4 dp gap between neighbors. Example at scale 1, density 1: visible widths 40, 50 and 30
         * give 40+4+50+4+30 = 128 px.
         */
        fun measureSize(scale: Float): Size {
            badges.forEach {
                it.setBadgeScale(
                    scale = scale,
                    textSizeDp = BADGE_BASE_TEXT_SIZE_IN_DP,
                    heightDp = BADGE_BASE_HEIGHT_IN_DP,
                    horizontalPaddingDp = BADGE_BASE_PADDING_HORIZONTAL_IN_DP,
                )
            }
            var width = 0
            var index = 0
            for (badge in badges) {
                if (!badge.isVisible) continue
                // The post-increment means the first visible badge gets no leading gap.
                if (index++ > 0) {
                    width += toScaled(BADGE_BASE_MARGIN_HORIZONTAL_IN_DP, scale).toInt()
                }
                width += badge.measuredWidth
            }
            val height = toScaled(BADGE_BASE_HEIGHT_IN_DP, scale).toInt()
            return Size(width, height)
        }

        /**
         * Adds the bar's 6 dp left margin to the badge width, for example 6 + 128 = 134 px. It is
         * 0 when no badge is visible, so the store name then gets the full remainder.
         */
        fun measureOccupiedWidth(scale: Float): Int = if (isVisible) {
            toScaled(BADGE_BAR_MARGIN_LEFT_IN_DP, scale).toInt() + measureSize(scale).width
        } else {
            0
        }

        /**
         * Starts 6 dp after left and advances by each visible badge's width plus the 4 dp gap, in
         * the same way as measureSize.
         */
        fun layout(scale: Float, left: Int, top: Int, height: Int) {
            var currentLeft = left + toScaled(BADGE_BAR_MARGIN_LEFT_IN_DP, scale).toInt()
            var index = 0
            for (badge in badges) {
                if (!badge.isVisible) continue
                val badgeLeft =
                    currentLeft + if (index++ > 0) toScaled(BADGE_BASE_MARGIN_HORIZONTAL_IN_DP, scale).toInt() else 0
                badge.layoutBadge(badgeLeft, top, height)
                currentLeft = badgeLeft + badge.measuredWidth
            }
        }
    }

    /**
     * Centers the badge within the given height using integer division: a 21 px row and an 18 px
     * badge give a 1 px top offset.
     */
    private fun NasTextView.layoutBadge(left: Int, top: Int, height: Int) =
        layoutCompat(left, top + ((height - measuredHeight) / 2))

    /**
     * Shows the view, sets the text and applies the label option. The text color is taken from the
     * option first, then from defaultTextColor, then from the current color. The bold face,
     * background and border are applied only when the option sets them; otherwise the earlier
     * values stay.
     */
    private fun NasTextView.bind(
        resolvedLabel: LabelResource,
        defaultTextColor: Int? = null
    ) {
        val bold = resolvedLabel.labelOption.isBold
        val textColor = resolvedLabel.labelOption.getTextColor(context)
        val backgroundColor = resolvedLabel.labelOption.getBgColor(context)
        val strokeColor = resolvedLabel.labelOption.getBorderColor(context)

        isVisible = true
        text = resolvedLabel.text
        if (bold) {
            setTypeface(null, Typeface.BOLD)
        }
        setTextColor(textColor ?: defaultTextColor ?: currentTextColor)
        if (backgroundColor != null) {
            setBackgroundColor(backgroundColor)
        }
        if (strokeColor != null) {
            setBorderColor(strokeColor)
        }
    }

    internal companion object {
        private val LOG_TAG = ShoppingSearchFullSlideView::class.java.simpleName

        /**
         * The minimum horizontal inset for the media, equal to (393 − 361) / 2, so at the base
         * width the media is exactly centered.
         */
        private const val BASE_PADDING_HORIZONTAL = 16f

        /**
         * The reference design size that all dp constants are drawn against and that calcScale
         * divides by.
         */
        private const val BASE_WIDTH_IN_DP = 393f
        private const val BASE_HEIGHT_IN_DP = 458f
        private const val BASE_HEIGHT_WITH_INSTALLATION_FEE_IN_DP = 478f
        private const val MEDIA_BASE_WIDTH_IN_DP = 361f
        private const val MEDIA_BASE_HEIGHT_IN_DP = 368f

        private const val LABEL_BASE_PADDING_HORIZONTAL_IN_DP = 10f
        private const val LABEL_BASE_PADDING_VERTICAL_IN_DP = 6f
        private const val LABEL_BASE_MARGIN_IN_DP = 12f
        private const val LABEL_BASE_TEXT_SIZE_IN_DP = 14f

        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16f
        private const val PRODUCT_BASE_1_LINE_HEIGHT_IN_DP = 23f
        private const val PRODUCT_BASE_MARGIN_TOP_IN_DP = 12f
        private const val DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP = 16f
        private const val DISCOUNT_PRICE_MARGIN_TOP_IN_DP = 2f
        private const val DISCOUNT_PRICE_HEIGHT_IN_DP = 22f
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4f

        private const val DELIVERY_FEE_BASE_TEXT_SIZE_IN_DP = 13f
        private const val DELIVERY_FEE_ICON_IMAGE_SIZE_IN_DP = 16f
        private const val DELIVERY_FEE_ICON_MARGIN_LEFT_IN_DP = 4f
        private const val DELIVERY_FEE_TEXT_MARGIN_LEFT_IN_DP = 1f
        /**
         * The room kept free for the price when the delivery-fee text is sized, since the price is
         * measured after it.
         */
        private const val DELIVERY_FEE_TEXT_PRICE_RESERVE_DP = 50f

        private const val INSTALLATION_FEE_MARGIN_TOP_IN_DP = 4f
        private const val INSTALLATION_FEE_HEIGHT_IN_DP = 18f
        private const val INSTALLATION_FEE_BASE_TEXT_SIZE_IN_DP = 13f

        private const val STORE_BASE_MARGIN_TOP_IN_DP = 6f
        private const val STORE_WITH_INSTALLTION_FEE_MARGIN_TOP_IN_DP = 4f
        private const val STORE_ICON_BASE_SIZE_IN_DP = 20f
        private const val STORE_ICON_MARGIN_RIGHT_IN_DP = 4f
        private const val STORE_TEXT_BASE_TEXT_SIZE_IN_DP = 14f
        private const val STORE_TEXT_WITHOUT_ICON_HEIGHT_IN_DP = 21f
        private const val STORE_TEXT_WITHOUT_ICON_TEXT_SIZE_IN_DP = 15f

        private const val STORE_BADGE_BASE_TEXT_SIZE_IN_DP = 11f
        private const val STORE_BADGE_BASE_HEIGHT_IN_DP = 16f
        private const val STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val STORE_BADGE_MARGIN_LEFT_IN_DP = 4f

        private const val BADGE_BAR_MARGIN_LEFT_IN_DP = 6f
        private const val BADGE_BASE_HEIGHT_IN_DP = 18f
        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12f
        private const val BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_MARGIN_HORIZONTAL_IN_DP = 4f

        private const val STAR_BADGE_BASE_STAR_SIZE_IN_DP = 11f
        private const val STAR_BADGE_BASE_STAR_OFFSET_Y_IN_DP = -0.5f
        private const val STAR_BADGE_BASE_DOT_SIZE_IN_DP = 3f
        private const val STAR_BADGE_BASE_IMAGE_MARGIN_IN_DP = 2f
        /**
         * The token lengths fix the span offsets used in bindInternal and during measurement:
         * "{star}" covers 0–6, the average 6–9 and "{dot}" 9–14.
         */
        private const val STAR_BADGE_SPANNABLE_TEXT = "{star}%s{dot}%s"

        /**
         * Extra-text keys used both to look up resources and as the setCustomView keys;
         * "labeltext" serves the purchase label.
         */
        private const val EXTRA_TEXT_KEY_LABEL_PURCHASE = "labeltext"
        private const val EXTRA_TEXT_KEY_INSTALLATION_FEE = "installationfee"
        private const val EXTRA_TEXT_KEY_PURCHASE = "purchase"
        private const val EXTRA_TEXT_KEY_OFFICIAL = "official"
        private const val EXTRA_TEXT_KEY_SAVE = "zzim"
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_DELIVERY_FEE = "deliveryfee"
        private const val EXTRA_TEXT_KEY_LABEL_NEW = "newproduct"
        private const val EXTRA_TEXT_KEY_STAR = "star"
        private const val EXTRA_TEXT_KEY_REVIEW = "review"
        private const val EXTRA_TEXT_KEY_STAR_COUNT = "starcount"

        /**
         * Only the presence of an installation-fee resource decides the case; its content is never
         * read.
         */
        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup, resolvedAd: ResolvedAdForTemplate
        ): ShoppingSearchFullSlideCase {
            val resolvedInstallationFee = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_INSTALLATION_FEE)

            return if (resolvedInstallationFee === null) {
                ShoppingSearchFullSlideCase.DEFAULT
            } else {
                ShoppingSearchFullSlideCase.WITH_INSTALLATION_FEE
            }
        }
    }
}
