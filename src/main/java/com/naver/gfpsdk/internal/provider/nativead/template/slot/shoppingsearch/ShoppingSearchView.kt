/*
 * Renders one shopping-search slot ad: it inflates a fixed layout holding a square media area, an
 * overlay label, a discount/price row, a product title, a store row (icon, name, badge) and a row
 * of up to four badges. The companion's getAspectRatioCase picks a ShoppingSearchCase from the
 * title's line count and whether store and badge resources exist, and that case's top positions
 * later place the rows. bindAndGetClickableViewsInternal hides every optional view, then shows and
 * styles only those with a resource and returns them keyed by resource key.
 * measureAllChildrenWithRatio scales every size by height over baseHeightInPixels, and onLayout
 * reads the resulting measured widths and baselines, so measuring must run before layout.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.slot.shoppingsearch

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.naver.ads.ui.ImageSpan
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
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.ResolvedImageViewFactory
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalImageView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotGridTemplate
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.provider.raw.LabelResource
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate

import compat.CompatView

import logging.Logger

import resources.R

/**
 * Slot template view whose row positions come from a ShoppingSearchCase; sizes are derived from
 * the view height, while baseWidthInDp bounds the badge row and the width used to count title
 * lines.
 */
class ShoppingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<ShoppingSearchCase>(context, attrs, defStyleAttr), CompatView, SlotGridTemplate {

    /**
     * Also read by onLayout, where a badge whose right edge passes this width minus one content
     * margin, scaled, is hidden.
     */
    override val baseWidthInDp: Float = BASE_WIDTH_IN_DP

    /**
     * All child views are looked up once in init; label is shared by the new-product and
     * purchase-label resources, so at most one text shows there.
     */
    private val media: GfpMediaView
    private val label: NasTextView
    private val product: NasTextView
    private val price: NasTextView
    private val discount: NasTextView
    /**
     * The container is what gets sized and placed; storeIcon only holds the image view created
     * during binding.
     */
    private val storeIconContainer: NasFrameLayout
    private val storeIcon: NdaMediaView
    private val storeText: NasTextView
    private val storeBadge: NasTextView
    private val purchaseBadge: NasTextView
    private val starBadge: NasTextView
    private val reviewBadge: NasTextView
    private val saveBadge: NasTextView
    private val mediaContainer: NasFrameLayout

    init {
        // Inflating with this view as root attaches the layout's children here, so every
        // findViewById below depends on this call running first and on each id existing in that
        // layout.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_view, this)
        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
        label = findViewById(R.id.label)
        discount = findViewById(R.id.discount)
        price = findViewById(R.id.price)
        product = findViewById(R.id.product)
        storeIconContainer = findViewById(R.id.icon_container)
        storeIcon = findViewById(R.id.store_icon)
        storeText = findViewById(R.id.store_text)
        storeBadge = findViewById(R.id.store_badge)
        purchaseBadge = findViewById(R.id.purchase_badge)
        starBadge = findViewById(R.id.star_badge)
        reviewBadge = findViewById(R.id.review_badge)
        saveBadge = findViewById(R.id.save_badge)
    }

    override fun bindingAndRenderingView(
        inflateView: GfpNativeAdView,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        clickHandler: ClickHandler,
        indexInSlots: Int,
    ) {
        // Forwards every argument unchanged, in the same order, to bindAndRenderingView.
        bindAndRenderingView(inflateView, nativeAdOptions, callback, resolvedAdForTemplate, clickHandler, indexInSlots)
    }

    /**
     * Each optional view is hidden first and only made visible again by bind or by an explicit
     * isVisible = true, so views without a resource stay hidden; the returned map uses the
     * resource keys ("title", "body", "icon", the extra-text keys) as its keys.
     */
    override fun bindAndGetClickableViewsInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
    ): Map<String, View> {
        val clickableViews = mutableMapOf<String, View>()

        // The media view is the one view assigned and made clickable regardless of what resources
        // the ad has.
        nativeAdView.mediaView = media
        clickableViews["main_image"] = media

        // This color is applied only to the product title, and only after bind, so it overrides
        // any text color from the title's label option.
        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__shopping_nda_common_text_color_light)
        }

        // The "body" resource is shown in the price view and "title" in the product view; each
        // lookup may return null, which keeps its view hidden.
        val bodyLabelResource = resolvedAdForTemplate.getResolvedLabelResource("body")
        val discountLabelResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val productLabelResource = resolvedAdForTemplate.getResolvedLabelResource("title")
        val labelNewProductResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_NEW)
        val labelPurchaseResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_LABEL_PURCHASE)
        val iconResource = resolvedAdForTemplate.getResolvedImageResource("icon")
        val storeLabelResource = resolvedAdForTemplate.getResolvedLabelResource("advertiser")
        val officialLabelResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_OFFICIAL)
        val starLabelResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR)
        val starCountLabelResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR_COUNT)
        val purchaseBageResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE)
        val reviewBageResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW)
        val saveBageResource = resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE)

        label.isVisible = false
        // If both label resources exist, the purchase label binds second and replaces the text;
        // because bind only sets non-null styles, bold, colors or border from the new-product
        // label can remain, and both keys then map to the same view.
        if (labelNewProductResource != null) {
            bind(labelNewProductResource, label)
            nativeAdView.c(EXTRA_TEXT_KEY_LABEL_NEW, label)
            clickableViews[EXTRA_TEXT_KEY_LABEL_NEW] = label
        }

        if (labelPurchaseResource != null) {
            bind(labelPurchaseResource, label)
            nativeAdView.c(EXTRA_TEXT_KEY_LABEL_PURCHASE, label)
            clickableViews[EXTRA_TEXT_KEY_LABEL_PURCHASE] = label
        }

        discount.isVisible = false
        if (discountLabelResource != null) {
            bind(discountLabelResource, discount)
            nativeAdView.c(EXTRA_TEXT_KEY_DISCOUNT, discount)
            clickableViews[EXTRA_TEXT_KEY_DISCOUNT] = discount
        }

        price.isVisible = false
        // The body text is displayed as the price and registered as the ad's body view.
        if (bodyLabelResource != null) {
            bind(bodyLabelResource, price)
            nativeAdView.bodyView = price
            clickableViews["body"] = price
        }

        product.isVisible = false
        if (productLabelResource != null) {
            bind(productLabelResource, product)
            product.setTextColor(textColor)
            nativeAdView.titleView = product
            clickableViews["title"] = product
        }

        // The store icon, name and official badge are hidden together; each is shown again only by
        // its own resource, so the row can show any subset of the three.
        storeIconContainer.isVisible = false
        storeText.isVisible = false
        storeBadge.isVisible = false
        if (iconResource != null) {
            storeIconContainer.isVisible = true
            // Clearing first stops a second bind from stacking another image view inside
            // storeIcon.
            storeIcon.removeAllViews()
            // The factory returns the image view at once and it is added right away, while its
            // drawable is set only from onSuccess; on error only an info log is written, so the
            // container stays visible with no image set by this listener.
            NativeNormalImageView.Factory().create(context, iconResource.image, object : ResolvedImageViewFactory.RenderListener {
                override fun onStart(imageView: ImageView) {
                    // do nothing
                }

                override fun onSuccess(imageView: ImageView, drawable: Drawable) {
                    imageView.setImageDrawable(drawable)
                }

                override fun onError(imageView: ImageView, errorMessage: String) {
                    Logger.i(LOG_TAG, "Failed to load store icon.")
                }
            }).also {
                storeIcon.addView(it)
                nativeAdView.iconView = it
                // The ad's iconView is the inner image view, but the clickable map registers the
                // storeIcon holder around it.
                clickableViews["icon"] = storeIcon
            }
        }
        if (storeLabelResource != null) {
            bind(storeLabelResource, storeText)
            nativeAdView.advertiserView = storeText
            clickableViews["advertiser"] = storeText
        }

        // The official badge uses storeBadge, which was hidden with the rest of the store row and
        // is only shown by this bind.
        if (officialLabelResource != null) {
            bind(officialLabelResource, storeBadge)
            nativeAdView.c(EXTRA_TEXT_KEY_OFFICIAL, storeBadge)
            clickableViews[EXTRA_TEXT_KEY_OFFICIAL] = storeBadge
        }

        purchaseBadge.isVisible = false
        if (purchaseBageResource != null) {
            bind(purchaseBageResource, purchaseBadge)
            nativeAdView.c(EXTRA_TEXT_KEY_PURCHASE, purchaseBadge)
            clickableViews[EXTRA_TEXT_KEY_PURCHASE] = purchaseBadge
        }

        starBadge.isVisible = false
        // The star badge needs both the rating and the count resource; with either missing it
        // stays hidden, and it is styled by spans rather than bind, so only the rating's border
        // color and the two text colors are taken from label options.
        if (starLabelResource != null && starCountLabelResource != null) {
            val starTextColor = starLabelResource.labelOption.getTextColor(context)
            val starCountTextColor = starCountLabelResource.labelOption.getTextColor(context)
            val starBorderColor = starLabelResource.labelOption.getBorderColor(context)
            starBadge.isVisible = true
            // The spans below follow the placeholders: "{star}" is six characters and "{dot}" five,
            // and the rating and dot ranges are set from the length of the rating text.
            starBadge.text = String.format("{star}%s{dot}%s", starLabelResource.text, starCountLabelResource.text)
            // For a rating text "4.8" and count "123", the text is "{star}4.8{dot}123", ratingEnd
            // = 6 + 3 = 9 and dotEnd = 14; the count span then runs from 14 to the text length 17.
            val ratingEnd = 6 + starLabelResource.text.toString().length
            val dotEnd = ratingEnd + 5
            // Image sizes follow the badge's current text size in pixels as a ratio to the 12 dp
            // base: with a text size of 24 px the star is 24 / 12 * 11 = 22 px, the dot 24 / 12 *
            // 3 = 6 px and the side padding 24 / 12 * 2 = 4 px.
            val badgeStarSize = (starBadge.textSize / BADGE_BASE_TEXT_SIZE_IN_DP * BADGE_BASE_STAR_SIZE_IN_DP).toInt()
            val badgeDotSize = (starBadge.textSize / BADGE_BASE_TEXT_SIZE_IN_DP * BADGE_BASE_DOT_SIZE_IN_DP).toInt()
            val badgePaddingHorizontal = (starBadge.textSize / BADGE_BASE_TEXT_SIZE_IN_DP * STAR_BADGE_BASE_PADDING_HORIZONTAL_IN_DP)
            // "{star}" occupies 0..6, the rating 6..ratingEnd, "{dot}" ratingEnd..dotEnd and the count the rest
            (starBadge.text as Spannable).apply {
                setSpan(
                    ImageSpan(
                        starBadge.context,
                        R.drawable.gfp__ad__badge_rating_star,
                        Rect(0, 0, badgeStarSize, badgeStarSize),
                        paddingEndInPixel = badgePaddingHorizontal,
                        ),
                    0,
                    6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Each text-color span is added only when that label option yields a color; the
                // bold span on the rating is always added.
                starTextColor?.let {
                    setSpan(
                        ForegroundColorSpan(it),
                        6,
                        ratingEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                }
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    6,
                    ratingEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                // The dot image depends on dark mode and gets the scaled padding on both sides,
                // separating rating and count.
                setSpan(
                    ImageSpan(
                        starBadge.context,
                        if (isDarkMode) R.drawable.gfp__ad__badge_rating_dot_dark else R.drawable.gfp__ad__badge_rating_dot_light,
                        Rect(0, 0, badgeDotSize, badgeDotSize),
                        paddingStartInPixel = badgePaddingHorizontal,
                        paddingEndInPixel = badgePaddingHorizontal,
                        ),
                    ratingEnd,
                    dotEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                starCountTextColor?.let {
                    setSpan(
                        ForegroundColorSpan(it),
                        dotEnd,
                        starBadge.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                }
            }
            // The border comes from the rating resource's option only; the count resource's border
            // color is never read.
            if (starBorderColor != null) {
                starBadge.setBorderColor(starBorderColor)
            }
            nativeAdView.c(EXTRA_TEXT_KEY_STAR, starBadge)
            clickableViews[EXTRA_TEXT_KEY_STAR] = starBadge
        }

        // Review and save badges follow the same rule as the purchase badge: hidden unless their
        // resource exists, then bound and registered under their key.
        reviewBadge.isVisible = false
        if (reviewBageResource != null) {
            bind(reviewBageResource, reviewBadge)
            nativeAdView.c(EXTRA_TEXT_KEY_REVIEW, reviewBadge)
            clickableViews[EXTRA_TEXT_KEY_REVIEW] = reviewBadge
        }

        saveBadge.isVisible = false
        if (saveBageResource != null) {
            bind(saveBageResource, saveBadge)
            nativeAdView.c(EXTRA_TEXT_KEY_SAVE, saveBadge)
            clickableViews[EXTRA_TEXT_KEY_SAVE] = saveBadge
        }

        return clickableViews
    }

    /**
     * Shows the view, sets its text and applies each style from the label option only when
     * present; nothing here clears bold, text color, background or border, so values set earlier
     * on the same view stay when the option has none.
     */
    private fun bind(resource: LabelResource, textView: NasTextView) {
        val isBold = resource.labelOption.isBold
        val textColor = resource.labelOption.getTextColor(context)
        val bgColor = resource.labelOption.getBgColor(context)
        val borderColor = resource.labelOption.getBorderColor(context)

        with(textView) {
            isVisible = true
            text = resource.text
            if (isBold) {
                setTypeface(null, Typeface.BOLD)
            }
            if (textColor != null) {
                setTextColor(textColor)
            }
            if (bgColor != null) {
                setBackgroundColor(bgColor)
            }
            if (borderColor != null) {
                setBorderColor(borderColor)
            }
        }
    }

    /**
     * This order sets left-to-right placement in onLayout, so when the row is too wide the later
     * badges are the ones hidden.
     */
    private fun getBadgeViewListByOrder() = listOf(
        purchaseBadge,
        starBadge,
        reviewBadge,
        saveBadge,
    )

    /**
     * Scales a base-dp position or height to the desired pixel height in proportion to
     * baseHeightInDp, and gives 0 when no aspect-ratio case is set; for example, with
     * baseHeightInDp 300 and a 600 px height, 18 dp becomes 36 px.
     */
    private fun toHeightRatioSize(dp: Float, desiredHeight: Int): Int {
        return if (aspectRatioCase == null) {
            0
        } else {
            (dp / baseHeightInDp * desiredHeight).toInt()
        }
    }

    /**
     * Converts dp to pixels and then applies the height-based factor; for example, 4 dp at density
     * 2 and a factor of 1.5 gives 12 px.
     */
    private fun toScaled(dp: Float, scaleFactor: Float): Float {
        return DimensionUtils.dpToPx(context, dp) * scaleFactor
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val scaleFactor = height.toFloat() / baseHeightInPixels
        val scaledDefaultPadding = toScaled(CONTENT_BASE_MARGIN_HORIZONTAL_IN_DP, scaleFactor)

        // MediaView
        ViewSizeUtil.setFixedSize(mediaContainer, width, width)

        val labelPaddingHorizontal = toScaled(LABEL_BASE_PADDING_HORIZONTAL_IN_DP, scaleFactor).toInt()
        val labelPaddingVertical = toScaled(LABEL_BASE_PADDING_VERTICAL_IN_DP, scaleFactor).toInt()

        label.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaled(LABEL_BASE_TEXT_SIZE_IN_DP, scaleFactor))
            setPadding(labelPaddingHorizontal, labelPaddingVertical, labelPaddingHorizontal, labelPaddingVertical)
            ViewSizeUtil.setSize(this, width, height)
        }

        // Discount + Price
        val scaledDiscountPriceTextSize = toScaled(DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP, scaleFactor)
        // Shared by discount and price; it is 0 when no aspect-ratio case is set.
        val discountHeight = toHeightRatioSize(DISCOUNT_PRICE_HEIGHT_IN_DP, height)
        val scaledDiscountMarginRight = toScaled(DISCOUNT_BASE_MARGIN_RIGHT_IN_DP, scaleFactor)

        discount.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledDiscountPriceTextSize)

            ViewSizeUtil.setSize(this, width, discountHeight)
        }

        // Price takes what remains after the discount and its margin: width 400, discount 80,
        // margin 8 and padding 8 give 400 - 80 - 8 - 16 = 296 px; with no discount width it gets
        // 400 - 16 = 384 px.
        val priceWidth = if (discount.measuredWidth > 0) {
            width - discount.measuredWidth - scaledDiscountMarginRight - (2 * scaledDefaultPadding)
        } else {
            width - (2 * scaledDefaultPadding)
        }.toInt()

        price.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledDiscountPriceTextSize)
            ViewSizeUtil.setSize(this, priceWidth, discountHeight)
        }

        // Product
        val productWidth = width - (2 * scaledDefaultPadding)
        product.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaled(PRODUCT_BASE_TEXT_SIZE_IN_DP, scaleFactor))
            ViewSizeUtil.setSize(this, productWidth.toInt(), height)
        }

        // Store
        val storeMarginEnd = toScaled(STORE_BASE_MARGIN_HORIZONTAL_IN_DP, scaleFactor)
        // The store badge height is this row height minus the vertical margin on both sides, so it
        // fits inside the row.
        val storeContainerHeight = toHeightRatioSize(STORE_BASE_HEIGHT_IN_DP, height)
        val storeContainerSize = toScaled(STORE_ICON_BASE_SIZE_IN_DP, scaleFactor).toInt()
        val storeBadgeMarginVertical = toScaled(STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP, scaleFactor).toInt()

        val scaledStoreBadgePaddingHorizontal = toScaled(STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP, scaleFactor)
        val scaledStoreTextSize = toScaled(STORE_BASE_TEXT_SIZE_IN_DP, scaleFactor)
        storeText.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledStoreTextSize)
        }

        storeBadge.apply {
            setPadding(scaledStoreBadgePaddingHorizontal.toInt(), paddingTop, scaledStoreBadgePaddingHorizontal.toInt(), paddingBottom)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaled(STORE_BADGE_BASE_TEXT_SIZE_IN_DP, scaleFactor))
        }

        ViewSizeUtil.setFixedSize(storeIconContainer, storeContainerSize, storeContainerSize)
        ViewSizeUtil.setSize(storeBadge, width, storeContainerHeight - (storeBadgeMarginVertical * 2))

        // A margin is subtracted only for each of icon and badge that has a width: productWidth
        // 300, badge 50, icon 48 and margin 8 give 300 - 50 - 48 - 2 * 8 = 186 px for the store
        // name.
        val storeTextWidthRemain = (productWidth - storeBadge.measuredWidth - storeIconContainer.measuredWidth -
            storeMarginEnd * listOf(storeIconContainer.measuredWidth, storeBadge.measuredWidth).count { it > 0 }).toInt()
        ViewSizeUtil.setSize(storeText, storeTextWidthRemain, height)
        // The name is measured first within the remaining width, then fixed to that measured width
        // and the row height.
        ViewSizeUtil.setFixedSize(storeText, storeText.measuredWidth, storeContainerHeight)

        // Badge
        getBadgeViewListByOrder().forEach { badgeTextView ->
            val scaledBadgePaddingHorizontal = toScaled(BADGE_BASE_PADDING_HORIZONTAL_IN_DP, scaleFactor).toInt()
            badgeTextView.apply {
                setPadding(scaledBadgePaddingHorizontal, paddingTop, scaledBadgePaddingHorizontal, paddingBottom)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, toScaled(BADGE_BASE_TEXT_SIZE_IN_DP, scaleFactor))

                ViewSizeUtil.setSize(this, width, height)
                ViewSizeUtil.setFixedSize(this, measuredWidth, toHeightRatioSize(BADGE_BASE_HEIGHT_IN_DP, height))
            }
        }
    }

    /**
     * Recomputes the same scale factor as measuring from the measured height and places each child
     * by adding scaled offsets to left and top; the row tops come from aspectRatioCase and fall
     * back to top when it is null.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = measuredHeight
        val scaleFactor = height.toFloat() / baseHeightInPixels
        val scaledDefaultPadding = toScaled(CONTENT_BASE_MARGIN_HORIZONTAL_IN_DP, scaleFactor).toInt()

        // The media container and the label both start at the same corner.
        layoutCompat(mediaContainer, left, top)
        layoutCompat(label, left, top)

        val priceTop = toHeightRatioSize(aspectRatioCase?.discountPriceTopPositionInDp ?: 0F, height) + top
        // align the discount text to the baseline of the price
        val discountTop = priceTop + ((price.baseline - discount.baseline).takeIf { it != 0 } ?: 0)

        layoutCompat(discount, left + scaledDefaultPadding, discountTop)
        // Price starts after the discount and its scaled margin when the discount has a width,
        // otherwise at the content padding.
        layoutCompat(
            price,
            left + scaledDefaultPadding + (discount.measuredWidth.takeIf { it > 0 }?.let {
                it + toScaled(DISCOUNT_BASE_MARGIN_RIGHT_IN_DP, scaleFactor).toInt()
            } ?: 0),
            priceTop,
        )
        layoutCompat(
            product,
            left + scaledDefaultPadding,
            toHeightRatioSize(aspectRatioCase?.productTopPositionInDp ?: 0F, height) + top,
        )

        // Store items are placed left to right: padding 8, an icon width of 48 and a margin of 8
        // put the store name at left + 64, and the badge follows after the name's width and
        // another margin.
        var storeLeftPosition = left + scaledDefaultPadding
        val storeTop = toHeightRatioSize(aspectRatioCase?.storeTopPositionInDp ?: 0F, height) + top
        val storeMarginHorizontal = toScaled(STORE_BASE_MARGIN_HORIZONTAL_IN_DP, scaleFactor).toInt()
        val storeBadgeTopPos = storeTop + toScaled(STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP, scaleFactor).toInt()

        // The offset uses storeIcon's measured width, while the container placed below is the view
        // that measuring fixed in size.
        storeIcon.run {
            storeLeftPosition += if (measuredWidth > 0) measuredWidth + storeMarginHorizontal else 0
        }
        val storeTextLeftPosition = storeLeftPosition
        storeText.run {
            storeLeftPosition += if (measuredWidth > 0) measuredWidth + storeMarginHorizontal else 0
        }
        val storeBadgeLeftPosition = storeLeftPosition
        layoutCompat(storeIconContainer, left + scaledDefaultPadding, storeTop)
        layoutCompat(storeText, storeTextLeftPosition, storeTop)
        // The badge sits lower by the vertical margin, matching the height measuring gave it, so
        // it sits inside the store row.
        layoutCompat(storeBadge, storeBadgeLeftPosition, storeBadgeTopPos)

        var currentLeft = left + scaledDefaultPadding
        val badgeTop = top + toHeightRatioSize(aspectRatioCase?.badgeTopPositionInDp ?: 0F, height)
        val badgeMarginHorizontal = toScaled(BADGE_BASE_MARGIN_HORIZONTAL_IN_DP, scaleFactor).toInt()

        // Each badge is placed at currentLeft and hidden if its right edge passes the scaled base
        // width minus one margin (345 px at density 2 and factor 1); a hidden badge still advances
        // currentLeft, so every later badge also ends up past the limit and is hidden.
        getBadgeViewListByOrder().forEach { view ->
            layoutCompat(view, currentLeft, badgeTop)
            if (view.measuredWidth + currentLeft > toScaled(baseWidthInDp - CONTENT_BASE_MARGIN_HORIZONTAL_IN_DP, scaleFactor)) {
                view.isVisible = false
            }
            currentLeft += view.measuredWidth + if (view.measuredWidth > 0) badgeMarginHorizontal else 0
        }
    }

    companion object {
        /**
         * The keys below are used both to look up resources in the resolved ad and as keys in the
         * clickable-view map.
         */
        private val LOG_TAG = ShoppingSearchView::class.java.simpleName

        private const val EXTRA_TEXT_KEY_LABEL_NEW = "newproduct"
        private const val EXTRA_TEXT_KEY_OFFICIAL = "official"
        private const val EXTRA_TEXT_KEY_LABEL_PURCHASE = "labeltext"
        private const val EXTRA_TEXT_KEY_STAR = "star"
        private const val EXTRA_TEXT_KEY_STAR_COUNT = "starcount"
        private const val EXTRA_TEXT_KEY_PURCHASE = "purchase"
        private const val EXTRA_TEXT_KEY_REVIEW = "review"
        private const val EXTRA_TEXT_KEY_SAVE = "zzim"
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"

        /**
         * Base design width; together with the margins it sets the width used to count title lines
         * and the badge overflow limit.
         */
        private const val BASE_WIDTH_IN_DP = 176.5f
        private const val CONTENT_BASE_MARGIN_HORIZONTAL_IN_DP = 4f

        private const val LABEL_BASE_PADDING_HORIZONTAL_IN_DP = 8f
        private const val LABEL_BASE_PADDING_VERTICAL_IN_DP = 6f
        private const val LABEL_BASE_TEXT_SIZE_IN_DP = 12f

        private const val DISCOUNT_PRICE_BASE_TEXT_SIZE_IN_DP = 15f
        private const val DISCOUNT_PRICE_HEIGHT_IN_DP = 18f
        private const val DISCOUNT_BASE_MARGIN_RIGHT_IN_DP = 4f

        private const val PRODUCT_BASE_TEXT_SIZE_IN_DP = 16f

        private const val STORE_ICON_BASE_SIZE_IN_DP = 24f
        private const val STORE_BASE_HEIGHT_IN_DP = 24f
        private const val STORE_BASE_MARGIN_HORIZONTAL_IN_DP = 4f
        private const val STORE_BASE_TEXT_SIZE_IN_DP = 15f
        private const val STORE_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val STORE_BADGE_BASE_MARGIN_VERTICAL_IN_DP = 4.5f
        private const val STORE_BADGE_BASE_TEXT_SIZE_IN_DP = 11f

        private const val BADGE_BASE_HEIGHT_IN_DP = 18f
        private const val BADGE_BASE_MARGIN_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 4f
        private const val BADGE_BASE_TEXT_SIZE_IN_DP = 12f
        private const val BADGE_BASE_STAR_SIZE_IN_DP = 11f
        private const val BADGE_BASE_DOT_SIZE_IN_DP = 3f

        private const val STAR_BADGE_BASE_PADDING_HORIZONTAL_IN_DP = 2f

        /**
         * Returns a new instance on every call, built with the default attribute set and style.
         */
        @JvmStatic
        fun getSlotGridTemplate(context: Context): ShoppingSearchView {
            return ShoppingSearchView(context)
        }

        /**
         * Picks the layout case before binding: the title is measured at the 16 dp product text
         * size over 176.5 - 2 * 4 = 168.5 dp, with its line count capped at 2 and set to 0 when
         * there is no title; store presence depends only on "advertiser".
         */
        fun getAspectRatioCase(
            context: Context,
            resolvedAd: ResolvedAd,
            indexInSlots: Int,
        ): ShoppingSearchCase? {
            val textMeasure = TextMeasure.toTextMeasure(NasTextView(context))
            val textPaint = TextPaint().apply {
                textSize = DimensionUtils.dpToPx(context, PRODUCT_BASE_TEXT_SIZE_IN_DP)
            }
            val staticLayoutBuilder = textMeasure.withParams(
                paint = textPaint,
                width = DimensionUtils.dpToPxAsInt(context, BASE_WIDTH_IN_DP - (CONTENT_BASE_MARGIN_HORIZONTAL_IN_DP * 2)),
            )

            val productLineCount = resolvedAd.getResolvedLabelResource("title")?.text?.let { productText ->
                TextMeasure.countLines(staticLayoutBuilder, productText).coerceAtMost(2)
            } ?: 0
            val hasStore = resolvedAd.getResolvedLabelResource("advertiser") != null
            // Any one of the four badge keys counts, including the star key on its own, although
            // binding shows the star badge only when the count resource is also present.
            val hasBadge = listOf(
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR),
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_PURCHASE),
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW),
                resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_SAVE),
            ).any { resource -> resource != null }

            // Returns the first enum entry matching all three values, or null when none does; a
            // three-line title counts as 2 here.
            return ShoppingSearchCase.values().firstOrNull {
                it.productLineCount == productLineCount && it.hasStore == hasStore && it.hasBadge == hasBadge
            }
        }
    }
}
