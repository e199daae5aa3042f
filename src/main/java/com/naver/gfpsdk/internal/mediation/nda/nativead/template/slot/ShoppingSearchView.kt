/*
 * Renders a shopping-search native ad slot: a square product image, a corner label, a title, a
 * discount and price row, delivery and installation fee rows, a store row and a row of small
 * badges, all sized from fixed dp values. The static getAspectRatioCase turns a resolved ad into a
 * ShoppingSearchCase, which sets the design height and the title line count. bindInternal fills
 * each view from its label and registers it with the GfpNativeAdView; views with no label are left
 * GONE. measureAllChildrenWithRatio then sets text sizes, paddings and sizes, onLayout stacks the
 * visible rows under the image, and getCustomContentDescription joins the shown texts for
 * accessibility.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import com.naver.ads.util.TextViewUtils.toTextMeasurementParams
import com.naver.ads.util.TextViewUtils.getTextLineCount
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.naver.ads.NasLogger
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.ui.CenteredImageSpan
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.MeasureUtils
import com.naver.ads.util.TextViewUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

/**
 * Slot template whose layout case type is ShoppingSearchCase; the base class supplies
 * aspectRatioCase, the base width values and the measure and layout helpers used here.
 */
class ShoppingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingSearchView.ShoppingSearchCase>(
    context,
    attrs,
    defStyleAttr,
), ViewExtensions {

    /**
     * Kept from the last bindInternal call because measureAllChildrenWithRatio picks the light or
     * dark rating-dot drawable from it.
     */
    private var isDarkMode: Boolean = false

    /**
     * The square frame around the media view; its width is also the right-hand limit for the badge
     * row in onLayout.
     */
    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView

    private val label: NasTextView
    private val product: NasTextView
    private val discount: NasTextView
    private val price: NasTextView

    private val deliveryFeeIcon: NasImageView
    private val deliveryFee: NasTextView
    private val installationFee: NasTextView

    private val storeIconContainer: NasFrameLayout
    private val storeIcon: NasImageView
    private val storeIconDimmedView: View
    private val storeText: NasTextView
    private val storeBadge: NasTextView

    private val purchaseBadge: NasTextView
    private val starBadge: NasTextView
    private val reviewBadge: NasTextView
    private val saveBadge: NasTextView

    /**
     * The layout is inflated into this view itself, so every lookup below must match an id in that
     * layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_view, this)

        // Media
        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)

        // Content
        label = findViewById(R.id.label)
        product = findViewById(R.id.product)
        discount = findViewById(R.id.discount)
        price = findViewById(R.id.price)

        // Fees
        deliveryFeeIcon = findViewById(R.id.delivery_fee_icon)
        deliveryFee = findViewById(R.id.delivery_fee)
        installationFee = findViewById(R.id.installation_fee)

        // Store
        storeIconContainer = findViewById(R.id.store_icon_container)
        storeIcon = findViewById(R.id.store_icon)
        storeIconDimmedView = findViewById(R.id.store_icon_dimmed_view)
        storeText = findViewById(R.id.store_text)
        storeBadge = findViewById(R.id.store_badge)

        // Badges
        purchaseBadge = findViewById(R.id.purchase_badge)
        starBadge = findViewById(R.id.star_badge)
        reviewBadge = findViewById(R.id.review_badge)
        saveBadge = findViewById(R.id.save_badge)
    }

    /**
     * Each optional view is set GONE first and made visible again by bind only when its label
     * resolves, so a view reused for a new ad never shows stale content.
     */
    @SuppressLint("SetTextI18n")
    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        // Stored for the measure pass, which runs after binding and needs it for the dot icon.
        this.isDarkMode = isDarkMode

        // Used only as the title's fallback color, for titles whose label option gives no text
        // color.
        val subtleTextColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light)
        }

        // Resolved Resources
        val imageMain = resolvedAdForTemplate.getResolvedImageResource("main_image")
        // Each lookup returns null when the ad has no entry for that key, and that null decides
        // whether the matching view is shown.
        val labelNew = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_NEW)
        val labelPurchase = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_PURCHASE)
        val labelTitle = resolvedAdForTemplate.getResolvedLabelResource("title")
        val labelBody = resolvedAdForTemplate.getResolvedLabelResource("body")
        val labelDiscount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val labelDelivery = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DELIVERY_FEE)
        val labelInstallation = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_INSTALLATION_FEE)
        val imageIcon = resolvedAdForTemplate.getResolvedImageResource("icon")
        val labelAdvertiser = resolvedAdForTemplate.getResolvedLabelResource("advertiser")
        val labelOfficial = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_OFFICIAL)
        val labelStar = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR)
        val labelStarCount = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR_COUNT)
        val labelPurchasedBadge = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE)
        val labelReview = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW)
        val labelSave = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE)

        // The media view is handed to the native ad view, which fills it; only its accessibility
        // text is set here.
        nativeAdView.mediaView = media
        media.contentDescription = imageMain?.altText

        label.visibility = View.GONE
        if (labelNew != null) {
            bind(label, labelNew)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL_NEW, label)
        }
        // Both labels share one view, so when both are present the purchase label's text and
        // colors, bound last, are what is shown, and the same view is registered under both keys.
        if (labelPurchase != null) {
            bind(label, labelPurchase)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL_PURCHASE, label)
        }

        product.visibility = View.GONE
        if (labelTitle != null) {
            // The subtle color is passed as a default, so it applies only when the title's own
            // label option has no text color.
            bind(product, labelTitle, subtleTextColor)
            nativeAdView.titleView = product
        }

        discount.visibility = View.GONE
        if (labelDiscount != null) {
            bind(discount, labelDiscount)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DISCOUNT, discount)
        }

        price.visibility = View.GONE
        if (labelBody != null) {
            bind(price, labelBody)
            nativeAdView.bodyView = price
        }

        // The icon is hidden or shown together with the delivery fee text, so it never stands
        // alone.
        deliveryFeeIcon.visibility = View.GONE
        deliveryFee.visibility = View.GONE
        if (labelDelivery != null) {
            deliveryFeeIcon.setImageResource(R.drawable.gfp__ad__icon_delivery_fee)
            deliveryFeeIcon.visibility = View.VISIBLE

            bind(deliveryFee, labelDelivery)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DELIVERY_FEE, deliveryFee)
        }

        installationFee.visibility = View.GONE
        if (labelInstallation != null) {
            bind(installationFee, labelInstallation)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_INSTALLATION_FEE, installationFee)
        }

        // The container, text and badge start hidden; each part is shown only by its own resource
        // below.
        storeIconContainer.visibility = View.GONE
        storeText.visibility = View.GONE
        storeBadge.visibility = View.GONE

        if (imageIcon != null) {
            storeIconContainer.visibility = View.VISIBLE
            storeIcon.contentDescription = imageIcon.altText

            // The dim overlay on the store icon follows the flag passed in by the caller.
            storeIconDimmedView.visibility = if (isMediaOverlayDimEnabled) View.VISIBLE else View.GONE

            // The icon loads asynchronously: the view is shown and registered at once, and the
            // bitmap is set only when the response arrives; on failure the view keeps whatever
            // drawable it had and a warning is logged.
            val imageLoadRequest = ImageRequest(imageIcon.image.uri)
            ImageLoader.loadImage(
                imageLoadRequest,
                object : ImageCallback {
                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        storeIcon.setImageDrawable(BitmapDrawable(context.resources, response))
                    }

                    override fun onFailure(request: ImageRequest, e: Exception) {
                        NasLogger.w(LOG_TAG, "Failed to load store icon.")
                    }
                }
            )
            // Registered even before the bitmap arrives, so the ad view knows the icon view
            // straight away.
            nativeAdView.iconView = storeIcon
        }

        if (labelAdvertiser != null) {
            bind(storeText, labelAdvertiser)
            nativeAdView.advertiserView = storeText
        }

        if (labelOfficial != null) {
            bind(storeBadge, labelOfficial)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_OFFICIAL, storeBadge)
        }

        // The badges after this point are placed left to right in the order of
        // getBadgeViewListByOrder.
        purchaseBadge.visibility = View.GONE
        if (labelPurchasedBadge != null) {
            bind(purchaseBadge, labelPurchasedBadge)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_PURCHASE, purchaseBadge)
        }

        starBadge.visibility = View.GONE
        // The star badge needs both the rating and the count; with either missing it stays hidden
        // and is not registered.
        if (labelStar != null && labelStarCount != null) {
            val starLabelOption = labelStar.labelOption
            val context = context
            val starLabelTextColor = starLabelOption.getTextColor(context)
            val starCountLabelTextColor = labelStarCount.labelOption.getTextColor(context)
            val starLabelBorderColor = starLabelOption.getBorderColor(context)

            with(starBadge) {
                visibility = View.VISIBLE

                // For example, a rating "4.8" and a count "123" give "{star}4.8{dot}123"; the
                // placeholders become images in measureAllChildrenWithRatio and stay as text for
                // getCustomContentDescription.
                val starText = STAR_BADGE_SPANNABLE_TEXT.format(
                    labelStar.text,
                    labelStarCount.text
                )
                text = starText

                // The cast requires the view to hold its text as a Spannable; the span offsets
                // below assume the layout of STAR_BADGE_SPANNABLE_TEXT.
                val spannableString = text as Spannable
                // Offsets 6 to 9 cover the rating text right after the six-character "{star}",
                // which fits a three-character rating such as "4.8".
                starLabelTextColor?.let { color ->
                    spannableString.setSpan(
                        ForegroundColorSpan(color.toInt()),
                        6,
                        9,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    6,
                    9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Offset 14 is the end of "{dot}" (9 plus its 5 characters), so this span colors
                // the whole count up to the end of the text.
                starCountLabelTextColor?.let { color ->
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        14,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Only the border color is taken from the rating label; its background color is
                // not applied here.
                starLabelBorderColor?.let {
                    setBorderColor(it.toInt())
                }

                nativeAdView.setCustomView(EXTRA_TEXT_KEY_STAR, this)
            }
        }

        // The review and save badges follow the common bind path, unlike the star badge.
        reviewBadge.visibility = View.GONE
        if (labelReview != null) {
            bind(reviewBadge, labelReview)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_REVIEW, reviewBadge)
        }

        saveBadge.visibility = View.GONE
        if (labelSave != null) {
            bind(saveBadge, labelSave)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_SAVE, saveBadge)
        }
    }

    /**
     * The two replacements turn the placeholders in the star badge text into localized strings, so
     * screen readers do not read "{star}" or "{dot}".
     */
    override fun getCustomContentDescription(): CharSequence {
        val replaceStar = resources.getString(R.string.gfp__ad__shopping_search_star)
        val replaceDot = resources.getString(R.string.gfp__ad__shopping_search_review)

        // The list runs in visual order from the corner label down to the badges; null or blank
        // entries, such as hidden views with no text, are dropped, and the rest are joined with
        // single spaces.
        return listOf(
            label.getContentText(),
            media.contentDescription,
            product.getContentText(),
            discount.getContentText(),
            price.getContentText(),
            deliveryFee.getContentText(),
            installationFee.getContentText(),
            storeIcon.contentDescription,
            storeText.getContentText(),
            storeBadge.getContentText(),
            purchaseBadge.getContentText(),
            starBadge.getContentText()
                ?.replace("\\{star\\}".toRegex(), replaceStar)
                ?.replace("\\{dot\\}".toRegex(), replaceDot),
            reviewBadge.getContentText(),
            saveBadge.getContentText(),
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString(separator = " ")
    }

    /**
     * Sizes every child from the given width. It is the step where the star badge placeholders
     * become images, so a freshly bound star text shows its icons only after this runs.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val currentWidthDp = width.toFloat()
        val expectedWidthPx = (baseWidthInPixels * (currentWidthDp / baseWidthInPixels))
        // The expression reduces to the width itself, for example 354 * (354 / 177) / ... gives
        // 354 back, so the media container is measured as a square with the full width as its
        // side.
        val mediaRatio = expectedWidthPx.toInt()

        // Media
        MeasureUtils.measureExactly(mediaContainer, mediaRatio, mediaRatio)

        // Label
        val labelHorizontalPadding = dpToPixelsCompat(this, LABEL_BASE_PADDING_HORIZONTAL_IN_DP)
        // The label is padded in dp values that do not scale with the width.
        val labelVerticalPadding = dpToPixelsCompat(this, LABEL_BASE_PADDING_VERTICAL_IN_DP)

        with(label) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dpToPixelsAsFloatCompat(this, LABEL_BASE_TEXT_SIZE_IN_DP)
            )

            setPadding(
                labelHorizontalPadding,
                labelVerticalPadding,
                labelHorizontalPadding,
                labelVerticalPadding
            )

            // Measured first with an upper bound to get its natural size, then fixed at that size;
            // its width is limited to the media width less one horizontal padding.
            MeasureUtils.measureAtMost(label, (mediaRatio - labelHorizontalPadding), height)
            // Re-measuring exactly at the wrapped size fixes its size for layout.
            MeasureUtils.measureExactly(label, measuredWidth, measuredHeight)
        }

        // Content margin
        var contentMargin =
            (getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__content_horizontal_margin) * (currentWidthDp / baseWidthInPixels)).toInt()
        // The horizontal margin scales with the width ratio, and contentWidth is what is left
        // after a margin on each side; for example a 12 px margin on a 354 px view leaves 330 px.
        val contentWidth = width - (contentMargin * 2)

        // Product
        val productTextSize = dpToPixelsAsFloatCompat(
            this,
            16.5f
        )
        // The product height comes from the line count predicted in getAspectRatioCase, 21 dp for
        // one line or 42 dp for two; any other count, including 0 when there is no title, gives a
        // height of 0.
        val productBaseHeight = when (aspectRatioCase?.productLineCount) {
            1 -> {
                dpToPixelsCompat(
                    this,
                    PRODUCT_BASE_1_LINE_HEIGHT_IN_DP
                )
            }

            2 -> {
                dpToPixelsCompat(
                    this,
                    PRODUCT_BASE_2_LINE_HEIGHT_IN_DP
                )
            }

            else -> {
                0
            }
        }
        product.apply {
            // The 16.5 dp size set next matches the paint used by getAspectRatioCase, so the
            // predicted line count agrees with the measured text.
            maxLines = aspectRatioCase?.productLineCount ?: 0
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                productTextSize
            )
            // The title always takes the full content width and the fixed height for its line
            // count.
            MeasureUtils.measureExactly(product, contentWidth, productBaseHeight)
        }

        // Discount & Price
        val priceTextSize = dpToPixelsAsFloatCompat(
            this,
            DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP
        )
        val priceBaseHeight = dpToPixelsCompat(
            this,
            DISCOUNT_PRICE_HEIGHT_IN_DP
        )
        val priceBaseMargin = dpToPixelsCompat(
            this,
            DISCOUNT_BASE_MARGIN_RIGHT_IN_DP
        )

        with(discount) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        }
        // The discount is measured before the price because the price's maximum width depends on
        // how wide the discount turned out.
        MeasureUtils.measureAtMost(discount, contentWidth, priceBaseHeight)
        MeasureUtils.measureExactly(discount, discount.measuredWidth, priceBaseHeight)

        // When a discount is shown the price gets what remains after it and the gap; for example
        // 330 px of content, a 60 px discount and a 12 px gap leave 258 px.
        val priceMaxWidth = if (discount.measuredWidth > 0) {
            contentWidth - discount.measuredWidth - priceBaseMargin
        } else {
            contentWidth
        }
        with(price) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        }
        // Both texts wrap their width but keep the fixed row height, so they sit on one line in
        // onLayout.
        MeasureUtils.measureAtMost(price, priceMaxWidth, priceBaseHeight)
        MeasureUtils.measureExactly(price, price.measuredWidth, priceBaseHeight)

        // Fee
        val feeHeight = dpToPixelsCompat(
            this,
            FEE_BASE_HEIGHT_IN_DP
        )
        val feeTextSize = dpToPixelsAsFloatCompat(
            this,
            FEE_BASE_TEXT_SIZE_IN_DP
        )
        val feeIconSize = dpToPixelsCompat(
            this,
            FEE_BASE_ICON_SIZE_IN_DP
        )
        val feeIconMarginEnd = dpToPixelsCompat(
            this,
            FEE_BASE_ICON_MARGIN_RIGHT_IN_DP
        )

        // The delivery fee text shares its row with the icon and the gap after it; the
        // installation fee has no icon and gets the full content width.
        val feeWidth = contentWidth - feeIconSize - feeIconMarginEnd

        with(deliveryFee) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, feeTextSize)
        }
        with(installationFee) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, feeTextSize)
        }

        MeasureUtils.measureExactly(deliveryFeeIcon, feeIconSize, feeIconSize)
        // Each fee wraps its width, then is fixed to the common fee height.
        MeasureUtils.measureAtMost(deliveryFee, feeWidth, height)
        MeasureUtils.measureExactly(deliveryFee, deliveryFee.measuredWidth, feeHeight)

        MeasureUtils.measureAtMost(installationFee, contentWidth, height)
        MeasureUtils.measureExactly(
            installationFee,
            installationFee.measuredWidth,
            feeHeight
        )

        // Store area
        val storeMargin = dpToPixelsAsFloatCompat(
            this,
            STORE_BASE_MARGIN_TOP_IN_DP
        )
        val storeHeight = dpToPixelsCompat(
            this,
            STORE_BASE_HEIGHT_IN_DP
        )
        val storeIconSize = dpToPixelsCompat(
            this,
            STORE_ICON_BASE_SIZE_IN_DP
        )
        val storeBadgeVerticalMargin = dpToPixelsCompat(
            this,
            STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP
        )
        val storeBadgeHorizontalPadding = dpToPixelsCompat(
            this,
            STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP
        )
        val storeBadgeVerticalPadding = dpToPixelsCompat(
            this,
            STORE_BADGE_BASE_PADDING_VERTICAL_IN_DP
        )

        with(storeText) {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dpToPixelsAsFloatCompat(
                    this@ShoppingSearchView,
                    STORE_BASE_TEXT_SIZE_IN_DP
                )
            )
        }
        with(storeBadge) {
            setPadding(
                storeBadgeHorizontalPadding,
                storeBadgeVerticalPadding,
                storeBadgeHorizontalPadding,
                storeBadgeVerticalPadding
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                dpToPixelsAsFloatCompat(
                    this@ShoppingSearchView,
                    STORE_BADGE_BASE_TEXT_SIZE_IN_DP
                )
            )
        }

        // The store badge is measured before the store text because the text gets only the width
        // left after the icon and the badge.
        MeasureUtils.measureExactly(storeIconContainer, storeIconSize, storeIconSize)
        // The badge's height limit leaves room for its vertical margin above and below inside the
        // store row.
        MeasureUtils.measureAtMost(
            storeBadge,
            contentWidth,
            storeHeight - (storeBadgeVerticalMargin * 2),
        )

        // Remaining width for the store name after the icon, the badge and a margin per visible one
        val textMaxWidth =
            (
                contentWidth - storeBadge.measuredWidth - storeIconContainer.measuredWidth -
                    (listOf<Int>(storeIconContainer.measuredWidth, storeBadge.measuredWidth))
                        .count { it > 0 } * storeMargin
                ).toInt()
        // For example, 330 px of content, a 60 px icon, a 90 px badge and two visible parts with
        // 12 px margins leave 330 - 90 - 60 - 24 = 156 px for the store name.
        MeasureUtils.measureAtMost(storeText, textMaxWidth, height)
        MeasureUtils.measureExactly(storeText, storeText.measuredWidth, storeHeight)

        // Badge
        val badgeHeight = dpToPixelsCompat(
            this,
            BADGE_BASE_HEIGHT_IN_DP
        )
        val badgeHorizontalPadding = dpToPixelsCompat(
            this,
            BADGE_BASE_PADDING_HORIZONTAL_IN_DP
        )

        // All badges, star included, get the same horizontal padding, text size and fixed height;
        // the star badge is measured again at the end once its image spans are set.
        getBadgeViewListByOrder().forEach { badgeView ->
            with(badgeView) {
                setPadding(
                    badgeHorizontalPadding,
                    paddingTop,
                    badgeHorizontalPadding,
                    paddingBottom
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    dpToPixelsAsFloatCompat(
                        this@ShoppingSearchView,
                        BADGE_BASE_TEXT_SIZE_IN_DP
                    )
                )
            }
            // Each badge wraps its width up to the content width, then is fixed to the badge
            // height.
            MeasureUtils.measureAtMost(badgeView, contentWidth, height)
            MeasureUtils.measureExactly(badgeView, badgeView.measuredWidth, badgeHeight)
        }

        // star Badge
        val starBadgeSize = dpToPixelsCompat(
            starBadge,
            STAR_BADGE_BASE_STAR_SIZE_IN_DP
        )
        val starBadgeOffsetY = dpToPixelsCompat(
            starBadge,
            STAR_BADGE_BASE_STAR_OFFSET_Y_IN_DP
        )
        val starBadgeDotSize = dpToPixelsCompat(
            starBadge,
            STAR_BADGE_BASE_DOT_SIZE_IN_DP
        )
        val starBadgeHorizontalPadding =
            dpToPixelsAsFloatCompat(
                starBadge,
                STAR_BADGE_BASE_PADDING_HORIZONTAL_IN_DP
            )

        // Skipped when bindInternal has not set the star text. The image spans replace the "{star}"
        // and "{dot}" placeholders visually, keeping the offsets from STAR_BADGE_SPANNABLE_TEXT.
        val starBadgeSpannable = starBadge.text as? Spannable
        if (starBadgeSpannable == null || starBadgeSpannable.length < 14) {
            return
        }
        // The image spans are built from the star badge's own context.
        val starBadgeContext = starBadge.context

        // star
        starBadgeSpannable.setSpan(
            CenteredImageSpan(
                starBadgeContext,
                R.drawable.gfp__ad__badge_rating_star,
                Rect(0, 0, starBadgeSize, starBadgeSize),
                PointF(0f, starBadgeOffsetY.toFloat()),
                0f,
                starBadgeHorizontalPadding
            ),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // dot
        val starBadgeDotIcon = if (isDarkMode) {
            R.drawable.gfp__ad__badge_rating_dot_dark
        } else {
            R.drawable.gfp__ad__badge_rating_dot_light
        }
        // Offsets 9 to 14 are the five characters of "{dot}", which the dot image replaces, with
        // padding on both sides so it separates the rating from the count.
        starBadgeSpannable.setSpan(
            CenteredImageSpan(
                starBadgeContext,
                starBadgeDotIcon,
                Rect(0, 0, starBadgeDotSize, starBadgeDotSize),
                PointF(0f, 0f),
                starBadgeHorizontalPadding,
                starBadgeHorizontalPadding
            ),
            9,
            14,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Re-measured after the spans are set, since the images change the text width.
        MeasureUtils.measureAtMost(starBadge, contentWidth, height)
        MeasureUtils.measureExactly(starBadge, starBadge.measuredWidth, badgeHeight)
    }

    /**
     * Places children top to bottom using a running bottom edge, viewBottom, which moves down only
     * past views that are VISIBLE, so a missing row takes no space.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val currentWidthDp = measuredWidthInDp
        // sizeWeight is the ratio of the current width to the design width; for example 354 dp
        // over 177 dp gives 2.
        val sizeWeight = (currentWidthDp / baseWidthInDp)

        val contentVerticalMargin = dpToPixelsCompat(
            this,
            CONTENT_BASE_VERTICAL_MARGIN_IN_DP
        )
        val contentOffsetY = dpToPixelsCompat(
            this,
            MEDIA_BASE_MARGIN_BOTTOM_IN_DP
        )

        // Media & Labels
        layoutCompat(mediaContainer, left, top)

        // The corner label's inset scales with the width; with weight 2 the 8 dp inset becomes 16
        // dp in pixels.
        val labelOffset = toScaled(
            LABEL_BASE_MARGIN_IN_DP,
            sizeWeight
        ).toInt()
        layoutCompat(label, left + labelOffset, top + labelOffset)

        // Content
        var contentOffsetX = left + (
            getDimensionPixelSizeCompat(this, R.dimen.gfp__ad__content_horizontal_margin) *
                (currentWidthDp / baseWidthInDp)
            ).toInt()

        // The product sits one media margin below the image even when hidden, since only its
        // visibility decides what comes next.
        var viewBottom = mediaContainer.bottom + contentOffsetY
        layoutCompat(product, contentOffsetX, viewBottom)

        // With no title, the cursor is put one content margin above where the title would start,
        // so the price row below still lands at the media bottom plus the media margin; with 8 dp
        // and 2 dp margins that is 6 dp plus 2 dp.
        viewBottom = if (product.visibility == View.VISIBLE) {
            product.bottom
        } else {
            mediaContainer.bottom + (contentOffsetY - contentVerticalMargin)
        }
        val priceTop = viewBottom + contentVerticalMargin

        // The discount is shifted so that its baseline lines up with the price's
        var calculatedBottom = priceTop
        // For example, a price baseline of 40 px and a discount baseline of 36 px move the
        // discount down 4 px so both texts share one baseline despite their different tops.
        val baselineOffset = price.baseline - discount.baseline
        if (baselineOffset != 0) {
            calculatedBottom += baselineOffset
        }
        layoutCompat(discount, contentOffsetX, calculatedBottom)

        // The price starts after the discount and its gap, or at the content start when the
        // discount has zero width.
        val priceOffsetX = contentOffsetX + (
            discount.measuredWidth.takeIf { it > 0 }
                ?.plus(dpToPixelsCompat(this, DISCOUNT_BASE_MARGIN_RIGHT_IN_DP))
                ?: 0
            )

        layoutCompat(price, priceOffsetX, priceTop)

        // The price decides the row's bottom; the discount is not checked here.
        viewBottom = if (price.visibility == View.VISIBLE) {
            price.bottom
        } else {
            viewBottom
        }

        // Fee
        val feeIconMarginEnd = dpToPixelsCompat(
            this,
            FEE_BASE_ICON_MARGIN_RIGHT_IN_DP
        )

        val feeLeftOffset = contentOffsetX
        // The fee icon and delivery fee text share one top, with the text one icon-margin right of
        // the icon.
        val deliveryFeeTop = viewBottom + contentVerticalMargin

        layoutCompat(deliveryFeeIcon, feeLeftOffset, deliveryFeeTop)
        layoutCompat(
            deliveryFee,
            deliveryFeeIcon.right + feeIconMarginEnd,
            deliveryFeeTop
        )

        // The delivery fee text, not its icon, decides whether the cursor moves past this row.
        viewBottom = if (deliveryFee.visibility == View.VISIBLE) {
            deliveryFee.bottom
        } else {
            viewBottom
        }

        // The installation fee goes one content margin below the last visible row.
        layoutCompat(installationFee, feeLeftOffset, viewBottom + contentVerticalMargin)

        viewBottom = if (installationFee.visibility == View.VISIBLE) {
            installationFee.bottom
        } else {
            viewBottom
        }

        // Store area
        val storeTop = viewBottom + dpToPixelsCompat(this, STORE_BASE_MARGIN_TOP_IN_DP)

        // The same 4 dp value serves as both the store row's top margin and the horizontal gap
        // between its parts.
        val storeMargin = dpToPixelsCompat(this, STORE_BASE_MARGIN_TOP_IN_DP)
        // A part of zero width adds no offset, so with no icon the store name starts at the
        // content edge.
        val storeIconOffset = storeIconContainer.measuredWidth
            .takeIf { it > 0 }
            ?.plus(storeMargin)
            ?: 0
        val storeOffsetX = feeLeftOffset + storeIconOffset
        val storeTextOffset = storeText.measuredWidth
            .takeIf { it > 0 }
            ?.plus(storeMargin)
            ?: 0

        // The badge sits after the store text and its gap, moved down by its vertical margin to
        // center it in the row.
        layoutCompat(storeIconContainer, feeLeftOffset, storeTop)
        layoutCompat(storeText, storeOffsetX, storeTop)
        layoutCompat(
            storeBadge,
            storeOffsetX + storeTextOffset,
            storeTop + dpToPixelsCompat(this, STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP)
        )

        // Only the store text decides whether the cursor moves past the store row; the badge row
        // then starts a fixed margin below, visible or not.
        viewBottom = (
            if (storeText.visibility == View.VISIBLE) {
                storeText.bottom
            } else {
                viewBottom
            }
            ) + dpToPixelsCompat(this, BADGE_BASE_MARGIN_TOP_IN_DP)

        val badgeMargin = dpToPixelsCompat(
            this,
            BADGE_BASE_MARGIN_HORIZONTAL_IN_DP
        )

        // Badge area
        getBadgeViewListByOrder().forEach { badgeView ->
            layoutCompat(badgeView, contentOffsetX, viewBottom)

            // A badge whose right edge would pass the media width is hidden, yet the cursor still
            // advances by its width, so every badge after it is hidden too.
            if (badgeView.measuredWidth + contentOffsetX > mediaContainer.measuredWidth) {
                badgeView.visibility = View.GONE
            }

            // A badge of zero width adds neither its width nor the gap.
            contentOffsetX = (
                contentOffsetX +
                    badgeView.measuredWidth +
                    (
                        if (badgeView.measuredWidth > 0) {
                            badgeMargin
                        } else {
                            0
                        }
                        )
                )
        }
    }

    /**
     * Applies a label's text and style to a view and makes it VISIBLE; a color the label option
     * lacks leaves the view's current value in place.
     */
    private fun bind(
        textView: NasTextView,
        labelResource: LabelResource,
        defaultTextColor: Int? = null,
    ) {
        // A false value leaves the view's current typeface, so bold is only ever added here.
        val group = labelResource.labelOption.isBold
        val labelOption = labelResource.labelOption
        val context = textView.context
        val labelTextColor = labelOption.getTextColor(context)
        val labelBackgroundColor = labelOption.getBgColor(context)
        val labelBorderColor = labelOption.getBorderColor(context)

        with(textView) {
            visibility = View.VISIBLE
            text = labelResource.text
            if (group) {
                setTypeface(null, Typeface.BOLD)
            }
            // The text color is chosen in order: the label's color, then the caller's default,
            // then the view's current color.
            setTextColor(
                labelTextColor?.toInt()
                    ?: defaultTextColor?.toInt()
                    ?: currentTextColor
            )
            // Background and border are changed only when the label option gives them.
            labelBackgroundColor?.let { color ->
                setBackgroundColor(color.toInt())
            }
            labelBorderColor?.let { color ->
                setBorderColor(color.toInt())
            }
        }
    }

    /**
     * The order sets left-to-right placement in onLayout, so when the row overflows the later
     * badges are the ones hidden.
     */
    private fun getBadgeViewListByOrder(): List<NasTextView> {
        return listOf(
            purchaseBadge,
            starBadge,
            reviewBadge,
            saveBadge
        )
    }

    /**
     * Converts dp to pixels, then multiplies by the width weight; for example 8 dp at weight 2
     * gives 16 dp in pixels.
     */
    private fun toScaled(
        dipSize: Float,
        sizeWeight: Float,
    ): Float {
        return (dpToPixelsAsFloatCompat(this, dipSize) * sizeWeight)
    }

    /**
     * Describes which rows an ad fills and how many title lines it needs, from which the design
     * height is computed.
     */
    data class ShoppingSearchCase(
        val productLineCount: Int,
        val hasPrice: Boolean,
        val hasDeliveryFee: Boolean,
        val hasInstallationFee: Boolean,
        val hasStore: Boolean,
        val hasBadge: Boolean,
    ) : SlotNativeTemplateView.AspectRatioCase {

        /**
         * Example: two title lines, price, delivery fee, store and badge give 42 + 22 + 18 + 20 +
         * 18 + 8 = 128, plus 2 * (3 - 1) = 4 for gaps between the three filled text rows, plus 4
         * and 8 for the store and badge margins, so 144 dp. With none of the four text rows
         * present the gap term is -1 and takes off 2 dp.
         */
        private val baseHeightWithoutMediaInDp: Float =
            (
                when (productLineCount) {
                    1 -> PRODUCT_BASE_1_LINE_HEIGHT_IN_DP
                    2 -> PRODUCT_BASE_2_LINE_HEIGHT_IN_DP
                    else -> 0f
                } +
                    (if (hasPrice) DISCOUNT_PRICE_HEIGHT_IN_DP else 0f) +
                    (if (hasDeliveryFee) FEE_BASE_HEIGHT_IN_DP else 0f) +
                    (if (hasInstallationFee) FEE_BASE_HEIGHT_IN_DP else 0f) +
                    (if (hasStore) STORE_BASE_HEIGHT_IN_DP else 0f) +
                    (if (hasBadge) BADGE_BASE_HEIGHT_IN_DP else 0f) +
                    CONTENT_BASE_VERTICAL_MARGIN_IN_DP * 4
                ) +
                (
                    CONTENT_BASE_VERTICAL_MARGIN_IN_DP *
                        (listOf<Boolean>(productLineCount > 0, hasPrice, hasDeliveryFee, hasInstallationFee))
                            .count { it }.minus(1)
                    ) +
                (if (hasStore) STORE_BASE_MARGIN_TOP_IN_DP else 0f) +
                (if (hasBadge) BADGE_BASE_MARGIN_TOP_IN_DP else 0f)

        /**
         * The media is a square of MEDIA_BASE_SIZE_IN_DP, so the total height adds that side to
         * the content height.
         */
        override val baseHeightInDp: Float
            get() = baseHeightWithoutMediaInDp + MEDIA_BASE_SIZE_IN_DP

        override val baseWidthInDp: Float
            get() = MEDIA_BASE_SIZE_IN_DP

        override val nonMediaHeightInDp: Float
            get() = baseHeightWithoutMediaInDp
    }

    /**
     * All sizes below are design values in dp for a MEDIA_BASE_SIZE_IN_DP wide view.
     */
    companion object {
        private val LOG_TAG = ShoppingSearchView::class.java.simpleName

        /**
         * Side of the square image and the design width of the whole slot.
         */
        private const val MEDIA_BASE_SIZE_IN_DP = 177f
        private const val LABEL_BASE_MARGIN_IN_DP = 8f
        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16f
        private const val PRODUCT_BASE_1_LINE_HEIGHT_IN_DP = 21f
        private const val PRODUCT_BASE_2_LINE_HEIGHT_IN_DP = 42f
        private const val DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP = 15f
        private const val DISCOUNT_PRICE_HEIGHT_IN_DP = 22f
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4f
        private const val FEE_BASE_HEIGHT_IN_DP = 18f
        private const val FEE_BASE_TEXT_SIZE_IN_DP = 13f
        private const val FEE_BASE_ICON_SIZE_IN_DP = 16f
        private const val FEE_BASE_ICON_MARGIN_RIGHT_IN_DP = 1f
        private const val STORE_BASE_MARGIN_TOP_IN_DP = 4f
        private const val STORE_BASE_HEIGHT_IN_DP = 20f
        private const val STORE_ICON_BASE_SIZE_IN_DP = 20f
        private const val STORE_BASE_TEXT_SIZE_IN_DP = 15f
        private const val STORE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val STORE_BADGE_BASE_PADDING_VERTICAL_IN_DP = 2f
        private const val STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP = 2f
        private const val STORE_BADGE_BASE_TEXT_SIZE_IN_DP = 11f
        private const val LABEL_BASE_PADDING_HORIZONTAL_IN_DP = 8f
        private const val LABEL_BASE_PADDING_VERTICAL_IN_DP = 6f
        private const val LABEL_BASE_TEXT_SIZE_IN_DP = 12f
        private const val CONTENT_BASE_VERTICAL_MARGIN_IN_DP = 2f
        private const val MEDIA_BASE_MARGIN_BOTTOM_IN_DP = 8f
        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12f
        private const val BADGE_BASE_HEIGHT_IN_DP = 18f
        private const val BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_MARGIN_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_MARGIN_TOP_IN_DP = 8f
        private const val STAR_BADGE_BASE_STAR_SIZE_IN_DP = 11f
        private const val STAR_BADGE_BASE_STAR_OFFSET_Y_IN_DP = -0.5f
        private const val STAR_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 2f
        private const val STAR_BADGE_BASE_DOT_SIZE_IN_DP = 3f

        /**
         * These keys look up labels in the resolved ad and also name the custom views registered
         * on the native ad view.
         */
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_LABEL_NEW = "newproduct"
        private const val EXTRA_TEXT_KEY_LABEL_PURCHASE = "labeltext"
        private const val EXTRA_TEXT_KEY_DELIVERY_FEE = "deliveryfee"
        private const val EXTRA_TEXT_KEY_INSTALLATION_FEE = "installationfee"
        private const val EXTRA_TEXT_KEY_OFFICIAL = "official"
        private const val EXTRA_TEXT_KEY_STAR = "star"
        private const val EXTRA_TEXT_KEY_STAR_COUNT = "starcount"
        private const val EXTRA_TEXT_KEY_PURCHASE = "purchase"
        private const val EXTRA_TEXT_KEY_REVIEW = "review"
        private const val EXTRA_TEXT_KEY_SAVE = "zzim"

        /**
         * The placeholders take 0 to 6 and, after a rating of three characters, 9 to 14; those
         * offsets are hard coded in bindInternal and measureAllChildrenWithRatio.
         */
        private const val STAR_BADGE_SPANNABLE_TEXT = "{star}%s{dot}%s"

        private val PRODUCT_TEXT_LINE_SPACING_EXTRA_DIMEN =
            R.dimen.gfp__ad__shopping_product_line_spacing_extra

        /**
         * Works out the layout case before binding; it measures the title offscreen to find
         * whether it needs one or two lines.
         */
        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate,
        ): ShoppingSearchCase? {
            val context = viewGroup.context

            // The ad's cached width is used when it is positive, otherwise 177.5 dp converted to
            // pixels.
            val mediaWidthForMeasure = resolvedAd.cachedSize?.width?.toInt()?.takeIf { it > 0 }
                ?: DeviceUtils.dpToPixels(context, MEDIA_BASE_SIZE_IN_DP + 0.5f)

            // Starts from a fresh NasTextView's measurement settings and swaps in the 16.5 dp
            // paint, the media width and the product line spacing, so the count matches how the
            // title is drawn.
            val paramsBase = NasTextView(context).toTextMeasurementParams()
            val paintLocal = TextPaint().apply {
                textSize = DeviceUtils.dpToPixelsAsFloat(context, 16.5f)
            }

            val textMeasurementParams = paramsBase.copy(
                textPaint = paintLocal,
                width = mediaWidthForMeasure,
                lineSpacingExtra = context.resources.getDimension(PRODUCT_TEXT_LINE_SPACING_EXTRA_DIMEN)
            )

            // The count is capped at 2, matching the largest title height; an absent title gives 0
            // lines.
            val productLines =
                resolvedAd.getResolvedLabelResource("title")?.text?.let { title ->
                    textMeasurementParams.getTextLineCount(title)
                        .coerceAtMost(2)
                } ?: 0

            // hasStore follows only the advertiser label, and hasBadge is true when any of the
            // four badge labels is present.
            return ShoppingSearchCase(
                productLineCount = productLines,
                hasPrice = resolvedAd.getResolvedLabelResource("body") != null,
                hasDeliveryFee = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_DELIVERY_FEE) != null,
                hasInstallationFee = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_INSTALLATION_FEE) != null,
                hasStore = resolvedAd.getResolvedLabelResource("advertiser") != null,
                hasBadge = listOf(
                    resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR),
                    resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE),
                    resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW),
                    resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE)
                ).any { it != null }
            )
        }
    }
}
