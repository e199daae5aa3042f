/*
 * Lays out a square-media "travelling" native ad template whose media container, overlay badges,
 * title, price and rating line scale to the width of the host. The companion's getAspectRatioCase
 * picks a TravellingNdaCase from the container's dp width and from which labels the ad carries,
 * and that case supplies the base media width and the height of the non-media rows. bindInternal
 * fills the child views from a ResolvedAdForTemplate, registers them with the GfpNativeAdView and
 * sets their visibility. measureAllChildrenWithRatio then sizes only the children bind left
 * showing, and onLayout stacks them below and over the media using the same cached pixel values.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.ads.ui.CenteredImageSpan
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

/**
 * A slot template view whose measure and layout passes depend on bindInternal having set each
 * child's visibility first, because both passes skip or reposition children by visibility.
 */
internal class TravellingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<TravellingNdaView.TravellingNdaCase>(context, attrs, defStyleAttr),
    ViewExtensions {

    companion object {
        /**
         * Design sizes in dp, turned into pixels once per display density by
         * updateCachedDimensions; TravellingNdaCase also adds up several of them directly in dp.
         */
        private const val TITLE_HEIGHT_IN_DP = 19f
        private const val TITLE_TEXT_SIZE_IN_DP = 16f
        private const val PRICE_HEIGHT_IN_DP = 19f
        private const val PRICE_TEXT_SIZE_IN_DP = 15f
        private const val BADGE_HEIGHT_IN_DP = 16f
        private const val BADGE_TEXT_SIZE_IN_DP = 14f
        private const val STAR_IMAGE_SIZE_IN_DP = 12f
        private const val STAR_OFFSET_Y_IN_DP = -0.5f
        private const val STAR_MARGIN_RIGHT_IN_DP = 2f
        private const val MEDIA_MARGIN_BOTTOM_IN_DP = 8f
        private const val TITLE_MARGIN_BOTTOM_IN_DP = 4f
        private const val BADGE_MARGIN_TOP_IN_DP = 6f
        private const val OVERLAY_BADGE_HEIGHT_IN_DP = 26f
        private const val OVERLAY_BADGE_TEXT_SIZE_IN_DP = 12f
        private const val OVERLAY_BADGE_PADDING_IN_DP = 8f
        private const val OVERLAY_BADGE_MARGIN_IN_DP = 8f
        private const val OVERLAY_BADGE_GAP_MARGIN_IN_DP = 4f
        private const val OVERLAY_MORE_IMAGE_ICON_BASE_SIZE_IN_DP = 32f
        private const val OVERLAY_MORE_IMAGE_ICON_250_CASE_SIZE_IN_DP = 28f

        /**
         * Label keys looked up in ResolvedAdForTemplate, also used as the custom-view names passed
         * to setCustomView.
         */
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_ADDRESS = "address"
        private const val EXTRA_TEXT_KEY_STAR = "star"
        private const val EXTRA_TEXT_KEY_REVIEW = "review"

        /**
         * The first six characters, "{star}", are covered by an image span during measurement, and
         * the two %s slots take the rating and the review count.
         */
        private const val STAR_BADGE_SPANNABLE_TEXT = "{star}%s (%s)"

        /**
         * Side length of the square media for each width bucket, also used as that case's base
         * width.
         */
        private const val MEDIA_250_CASE_SIZE_IN_DP = 144f
        private const val MEDIA_320_CASE_SIZE_IN_DP = 162f
        private const val MEDIA_360_CASE_SIZE_IN_DP = 184f
        private const val MEDIA_375_CASE_SIZE_IN_DP = 208f

        /**
         * Picks the bucket from the container's measured width in dp: 375 and up, 360 to 374, 320
         * to 359, and anything below, including an unmeasured width of 0, falls to the 250 case.
         * For example a 340 dp container gives TravellingNda320Case. hasPrice follows the "body"
         * label, and hasBadge is true when either a star or a review label is present, which
         * matches the rows that bindInternal can show.
         */
        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate
        ): TravellingNdaCase {
            val containerWidth = DeviceUtils.pixelsToDp(viewGroup.context, viewGroup.measuredWidth)
            val hasPrice = resolvedAd.getResolvedLabelResource("body") != null
            val star = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR)
            val review = resolvedAd.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW)
            val hasBadge = star != null || review != null
            return when {
                containerWidth >= 375 -> TravellingNda375Case(
                    hasPrice = hasPrice,
                    hasBadge = hasBadge
                )
                containerWidth >= 360 -> TravellingNda360Case(
                    hasPrice = hasPrice,
                    hasBadge = hasBadge
                )
                containerWidth >= 320 -> TravellingNda320Case(
                    hasPrice = hasPrice,
                    hasBadge = hasBadge
                )
                else -> TravellingNda250Case(
                    hasPrice = hasPrice,
                    hasBadge = hasBadge
                )
            }
        }
    }

    /**
     * This init block must stay above the findViewById property initializers, because Kotlin runs
     * initializers in textual order and the lookups need the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__travelling_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout =
        findViewById(R.id.media_container)
    private val media: GfpMediaView =
        findViewById(R.id.media)
    private val title: TextView =
        findViewById(R.id.title)
    private val price: TextView =
        findViewById(R.id.price)

    /**
     * The overlay badges and the more-image icon are drawn over the top-left area of the media,
     * and the star and review badges share the single row under the price.
     */
    private val overlayDiscountBadge: TextView =
        findViewById(R.id.overlay_discount_badge)
    private val overlayAddressBadge: TextView =
        findViewById(R.id.overlay_address_badge)
    private val overlayMoreImageIcon: ImageView =
        findViewById(R.id.overlay_more_image_icon)
    private val starBadge: TextView =
        findViewById(R.id.star_badge)
    private val reviewBadge: TextView =
        findViewById(R.id.review_badge)

    /**
     * A value of 0f means not yet computed, so the first updateCachedDimensions call always fills
     * the cache, and any later density change refreshes it.
     */
    private var cachedDensity = 0f

    private var cachedOverlayBadgeTextSize = 0f
    private var cachedOverlayBadgeHeight = 0
    private var cachedOverlayBadgePadding = 0
    private var cachedOverlayBadgeMargin = 0
    private var cachedOverlayBadgeGapMargin = 0
    private var cachedContentHorizontalMargin = 0
    private var cachedTitleHeight = 0
    private var cachedTitleTextSize = 0f
    private var cachedPriceHeight = 0
    private var cachedPriceTextSize = 0f
    private var cachedBadgeHeight = 0
    private var cachedBadgeTextSize = 0f
    private var cachedStarImageSize = 0
    private var cachedStarOffsetY = 0f
    private var cachedStarMarginRight = 0f
    private var cachedMediaBottomMargin = 0
    private var cachedTitleBottomMargin = 0
    private var cachedPriceBottomMargin = 0

    /**
     * This block has to come after the cached field declarations; placed earlier, their "= 0"
     * initializers would run afterwards and wipe out the computed values.
     */
    init {
        updateCachedDimensions()
    }

    /**
     * Converts every dp constant to pixels only when the display density differs from the one last
     * cached. It runs at construction and again at the start of each measure pass.
     */
    private fun updateCachedDimensions() {
        val density = displayMetricsCompat.density
        if (cachedDensity != density) {
            cachedDensity = density
            cachedOverlayBadgeTextSize = dpToPixelsAsFloatCompat(
                OVERLAY_BADGE_TEXT_SIZE_IN_DP
            )
            cachedOverlayBadgeHeight = dpToPixelsCompat(
                OVERLAY_BADGE_HEIGHT_IN_DP
            )
            cachedOverlayBadgePadding = dpToPixelsCompat(
                OVERLAY_BADGE_PADDING_IN_DP
            )
            cachedOverlayBadgeMargin = dpToPixelsCompat(
                OVERLAY_BADGE_MARGIN_IN_DP
            )
            cachedOverlayBadgeGapMargin = dpToPixelsCompat(
                OVERLAY_BADGE_GAP_MARGIN_IN_DP
            )
            cachedContentHorizontalMargin = getDimensionPixelSizeCompat(
                R.dimen.gfp__ad__content_horizontal_margin
            )
            cachedTitleHeight = dpToPixelsCompat(
                TITLE_HEIGHT_IN_DP
            )
            cachedTitleTextSize = dpToPixelsAsFloatCompat(
                TITLE_TEXT_SIZE_IN_DP
            )
            cachedPriceHeight = dpToPixelsCompat(
                PRICE_HEIGHT_IN_DP
            )
            cachedPriceTextSize = dpToPixelsAsFloatCompat(
                PRICE_TEXT_SIZE_IN_DP
            )
            cachedBadgeHeight = dpToPixelsCompat(
                BADGE_HEIGHT_IN_DP
            )
            cachedBadgeTextSize = dpToPixelsAsFloatCompat(
                BADGE_TEXT_SIZE_IN_DP
            )
            cachedStarImageSize = dpToPixelsCompat(
                STAR_IMAGE_SIZE_IN_DP
            )
            cachedStarOffsetY = dpToPixelsAsFloatCompat(
                STAR_OFFSET_Y_IN_DP
            )
            cachedStarMarginRight = dpToPixelsAsFloatCompat(
                STAR_MARGIN_RIGHT_IN_DP
            )
            cachedMediaBottomMargin = dpToPixelsCompat(
                MEDIA_MARGIN_BOTTOM_IN_DP
            )
            cachedTitleBottomMargin = dpToPixelsCompat(
                TITLE_MARGIN_BOTTOM_IN_DP
            )
            // This value is the gap above the star or review row: onLayout adds it below the
            // price, or below the title when the price is gone.
            cachedPriceBottomMargin = dpToPixelsCompat(
                BADGE_MARGIN_TOP_IN_DP
            )
        }
    }

    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        // The media view is registered unconditionally, while the title, body and custom views
        // below are registered only when their label exists.
        nativeAdView.mediaView = media

        val resolvedMainImage = resolvedAdForTemplate.getResolvedImageResource("main_image")
        val resolvedTitle = resolvedAdForTemplate.getResolvedLabelResource("title")
        val resolvedBody = resolvedAdForTemplate.getResolvedLabelResource("body")

        val resolvedExtraTextDiscount =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_DISCOUNT)
        val resolvedExtraTextAddress =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_ADDRESS)
        val resolvedExtraTextStar =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_STAR)
        val resolvedExtraTextReview =
            resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_REVIEW)

        media.contentDescription = resolvedMainImage?.altText

        val textColor = if (isDarkMode) {
            getColorCompat(R.color.gfp__ad__bon_ui_foreground_static_white)
        } else {
            getColorCompat(R.color.gfp__ad__bon_ui_foreground_static_black)
        }

        // Each view is reset to GONE before it is conditionally shown, so a view that is bound
        // again does not keep content from an earlier ad that lacked the label.
        title.visibility = View.GONE
        resolvedTitle?.let {
            title.visibility = View.VISIBLE
            title.text = resolvedTitle.text
            title.setTextColor(textColor)
            nativeAdView.titleView = title
        }

        price.visibility = View.GONE
        resolvedBody?.let {
            price.visibility = View.VISIBLE
            price.text = resolvedBody.text
            price.setTextColor(textColor)
            nativeAdView.bodyView = price
        }

        // In dark mode the discount badge takes the dark background variant and in light mode the
        // light one; the address badge keeps the background from its layout.
        overlayDiscountBadge.visibility = View.GONE
        resolvedExtraTextDiscount?.let {
            val backgroundColor = if (isDarkMode) {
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
            overlayDiscountBadge.visibility = View.VISIBLE
            overlayDiscountBadge.text = resolvedExtraTextDiscount.text
            overlayDiscountBadge.setBackgroundColor(backgroundColor)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_DISCOUNT, overlayDiscountBadge)
        }

        overlayAddressBadge.visibility = View.GONE
        resolvedExtraTextAddress?.let {
            overlayAddressBadge.visibility = View.VISIBLE
            overlayAddressBadge.text = resolvedExtraTextAddress.text
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_ADDRESS, overlayAddressBadge)
        }

        // At most one of the star and review badges ends up visible, which the badge branches in
        // measure and layout rely on.
        starBadge.visibility = GONE
        reviewBadge.visibility = GONE

        // The same light-palette subtle colour is used for both badges whatever the value of
        // isDarkMode.
        val secondaryTextColor = getColorCompat(
            R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light
        )
        // A star label takes precedence: the review count is folded into the star text, defaulting
        // to "0". For example, star "4.5" with review "120" gives "{star}4.5 (120)", while star
        // "4.5" with no review gives "{star}4.5 (0)". The plain review badge shows only when there
        // is no star label.
        if (resolvedExtraTextStar != null) {
            val reviewCount = resolvedExtraTextReview?.text ?: "0"
            starBadge.visibility = VISIBLE
            starBadge.text = STAR_BADGE_SPANNABLE_TEXT.format(
                resolvedExtraTextStar.text,
                reviewCount
            )
            starBadge.setTextColor(secondaryTextColor)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_STAR, starBadge)
        } else if (resolvedExtraTextReview != null) {
            reviewBadge.visibility = VISIBLE
            reviewBadge.text = resolvedExtraTextReview.text
            reviewBadge.setTextColor(secondaryTextColor)
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_REVIEW, reviewBadge)
        }
    }

    /**
     * Builds one accessibility description from the media alt text followed by each child's text,
     * in on-screen reading order.
     */
    override fun getCustomContentDescription(): CharSequence {
        val values: List<CharSequence?> = listOf(
            media.contentDescription,
            title.getContentText(),
            price.getContentText(),
            overlayDiscountBadge.getContentText(),
            overlayAddressBadge.getContentText(),
            starBadge.getContentText(),
            reviewBadge.getContentText()
        )
        // Null, empty and blank entries are dropped so that hidden or empty views add no extra
        // spaces.
        return values.filterNot { it.isNullOrBlank() }.joinToString(separator = " ")
    }

    /**
     * Sizes every child for a given width. The media container is a square, and the overlay
     * badges, title, price and badge row are all capped by the media's side length.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        updateCachedDimensions()
        // The media side is the case's base width multiplied by the width-to-base ratio, so the
        // media scales with the space it is given.
        val scale = width / baseWidthInPixels
        val mediaSize = (baseWidthInPixels * scale).toInt()

        MeasureUtils.measureExactly(
            mediaContainer,
            mediaSize,
            mediaSize
        )
        // Overlay badges must fit inside the media with the overlay margin on both sides; for
        // example, a 400 px media with 16 px margins leaves 368 px.
        val badgeMaxWidth = mediaSize - cachedOverlayBadgeMargin * 2

        if (overlayDiscountBadge.visibility == View.VISIBLE) {
            overlayDiscountBadge.setPadding(
                cachedOverlayBadgePadding,
                overlayDiscountBadge.paddingTop,
                cachedOverlayBadgePadding,
                overlayDiscountBadge.paddingBottom
            )
            overlayDiscountBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedOverlayBadgeTextSize)
            // This first pass lets the text wrap its content up to the limit, and the exact pass
            // then fixes the height and keeps the width within badgeMaxWidth.
            MeasureUtils.measureAtMost(overlayDiscountBadge, badgeMaxWidth, cachedOverlayBadgeHeight)
            MeasureUtils.measureExactly(
                overlayDiscountBadge,
                overlayDiscountBadge.measuredWidth.coerceAtMost(badgeMaxWidth),
                cachedOverlayBadgeHeight
            )
        }

        // The check is "!= GONE" rather than "== VISIBLE" so that a badge hidden as INVISIBLE by
        // an earlier pass is measured again when more room is available.
        if (overlayAddressBadge.visibility != View.GONE) {
            val gapWidth = if (overlayDiscountBadge.visibility == View.VISIBLE) {
                overlayDiscountBadge.measuredWidth + cachedOverlayBadgeGapMargin
            } else {
                0
            }
            val addressBadgeMaxWidth = badgeMaxWidth - gapWidth
            // The address badge is kept only when the width left after the discount badge and the
            // gap exceeds its horizontal padding. With 368 px available, a 300 px discount badge
            // and an 8 px gap, 60 px remain, which is enough when the padding is 16 px per side
            // (32 px in total).
            if (addressBadgeMaxWidth > cachedOverlayBadgePadding * 2) {
                overlayAddressBadge.visibility = View.VISIBLE
                overlayAddressBadge.setPadding(
                    cachedOverlayBadgePadding,
                    overlayAddressBadge.paddingTop,
                    cachedOverlayBadgePadding,
                    overlayAddressBadge.paddingBottom
                )
                overlayAddressBadge.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    cachedOverlayBadgeTextSize
                )
                MeasureUtils.measureAtMost(
                    overlayAddressBadge,
                    addressBadgeMaxWidth,
                    cachedOverlayBadgeHeight
                )
                MeasureUtils.measureExactly(
                    overlayAddressBadge,
                    overlayAddressBadge.measuredWidth.coerceAtMost(addressBadgeMaxWidth),
                    cachedOverlayBadgeHeight
                )
            } else {
                // INVISIBLE rather than GONE keeps the label bound, and onLayout skips the badge
                // because it places only VISIBLE address badges.
                overlayAddressBadge.visibility = View.INVISIBLE
            }
        }

        // The icon size comes from the current case (28 dp in the 250 case, 32 dp otherwise), and
        // it is 0 px when no case is set.
        val overlayMoreIconSizeInPx = (
                getAspectRatioCase()?.let { dpToPixelsCompat(it.overlayMoreIconSizeInDp) }
                    ?: 0
                )
        MeasureUtils.measureExactly(
            overlayMoreImageIcon,
            overlayMoreIconSizeInPx,
            overlayMoreIconSizeInPx
        )

        // Text rows are inset by the content margin on both sides of the media width. The title
        // and price are measured even when GONE, at fixed heights, so their text never changes the
        // height of a row.
        val contentMaxWidth = mediaSize - 2 * cachedContentHorizontalMargin
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedTitleTextSize)
        MeasureUtils.measureExactly(title, contentMaxWidth, cachedTitleHeight)
        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedPriceTextSize)
        MeasureUtils.measureExactly(price, contentMaxWidth, cachedPriceHeight)
        if (starBadge.visibility == VISIBLE) {
            starBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedBadgeTextSize)
            // The span covers the character range 0 to 6, the exact length of the "{star}" prefix
            // of STAR_BADGE_SPANNABLE_TEXT. The guard on empty text stops that range from running
            // past the end of the text.
            if (starBadge.text.isNotEmpty()) {
                // Replaces the leading "{star}" placeholder with the rating star icon.
                (starBadge.text as Spannable).setSpan(
                    CenteredImageSpan(
                        starBadge.context,
                        R.drawable.gfp__ad__badge_yellow_rating_star,
                        Rect(0, 0, cachedStarImageSize, cachedStarImageSize),
                        PointF(0f, cachedStarOffsetY),
                        marginRight = cachedStarMarginRight
                    ),
                    0,
                    6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            MeasureUtils.measureExactly(starBadge, contentMaxWidth, cachedBadgeHeight)
        }
        // The review badge uses the same size and text size as the star badge because both occupy
        // the same row.
        if (reviewBadge.visibility == VISIBLE) {
            reviewBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedBadgeTextSize)
            MeasureUtils.measureExactly(reviewBadge, contentMaxWidth, cachedBadgeHeight)
        }
    }

    /**
     * Positions are computed in order, because each row reads the bottom edge of the row above it;
     * the media container has to be placed first.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutCompat(mediaContainer, left, top)

        // The discount badge sits at the overlay margin from the left and top edges; the address
        // badge follows it on the same line.
        layoutCompat(
            overlayDiscountBadge,
            left + cachedOverlayBadgeMargin,
            cachedOverlayBadgeMargin
        )

        // The address badge starts at the discount badge's right edge, plus the gap only when the
        // discount badge is visible.
        if (overlayAddressBadge.visibility == VISIBLE) {
            val left1 = overlayDiscountBadge.right +
                    if (overlayDiscountBadge.visibility == VISIBLE) {
                        cachedOverlayBadgeGapMargin
                    } else {
                        0
                    }
            val top1 = cachedOverlayBadgeMargin
            layoutCompat(overlayAddressBadge, left1, top1)
        }

        // The title, price and badge row share one left edge, inset by the content margin, and
        // stack downward from the media with the cached margins between them.
        val contentLeft = left + cachedContentHorizontalMargin
        val contentTop = mediaContainer.bottom + cachedMediaBottomMargin
        layoutCompat(title, contentLeft, contentTop)

        val titleTop = title.bottom + cachedTitleBottomMargin
        layoutCompat(price, contentLeft, titleTop)

        // When there is no price, the badge row moves up under the title so that no empty gap is
        // left.
        val badgeTop = (if (price.visibility == VISIBLE) price.bottom else title.bottom) +
                cachedPriceBottomMargin
        if (starBadge.visibility == VISIBLE) {
            layoutCompat(starBadge, contentLeft, badgeTop)
        } else if (reviewBadge.visibility == VISIBLE) {
            layoutCompat(reviewBadge, contentLeft, badgeTop)
        }
    }

    /**
     * Describes one width bucket's base geometry, which the parent template uses to scale the
     * view. The non-media height is the same for every bucket and depends only on which optional
     * rows exist.
     */
    internal abstract class TravellingNdaCase : AspectRatioCase {
        abstract val hasPrice: Boolean
        abstract val hasBadge: Boolean

        /**
         * Only the 250 case overrides this value, with a smaller icon.
         */
        internal open val overlayMoreIconSizeInDp = OVERLAY_MORE_IMAGE_ICON_BASE_SIZE_IN_DP

        override val nonMediaHeightInDp: Float
            get() = baseHeightWithoutMediaInDp

        /**
         * Adds up the fixed dp rows below the media. The media gap and the title are always
         * counted; the price and badge rows, each with its own margin, are counted only when
         * present. With both present, 8 + 19 + 4 + 19 + 6 + 16 gives 72 dp; with neither, the
         * result is 27 dp.
         */
        protected val baseHeightWithoutMediaInDp: Float
            get() {
                var height = MEDIA_MARGIN_BOTTOM_IN_DP + TITLE_HEIGHT_IN_DP
                if (hasPrice) {
                    height += TITLE_MARGIN_BOTTOM_IN_DP + PRICE_HEIGHT_IN_DP
                }
                if (hasBadge) {
                    height += BADGE_MARGIN_TOP_IN_DP + BADGE_HEIGHT_IN_DP
                }
                return height
            }
    }

    /**
     * This case covers containers narrower than 320 dp.
     */
    internal data class TravellingNda250Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : TravellingNdaCase() {
        override val baseWidthInDp = MEDIA_250_CASE_SIZE_IN_DP
        /**
         * Evaluated once, when the object is constructed; hasPrice and hasBadge are already set by
         * then because constructor properties are assigned before body initializers run.
         */
        override val baseHeightInDp = baseHeightWithoutMediaInDp + MEDIA_250_CASE_SIZE_IN_DP
        override val overlayMoreIconSizeInDp = OVERLAY_MORE_IMAGE_ICON_250_CASE_SIZE_IN_DP
    }

    /**
     * Covers containers from 320 dp up to but not including 360 dp, with a 162 dp square media.
     */
    internal data class TravellingNda320Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : TravellingNdaCase() {
        override val baseWidthInDp = MEDIA_320_CASE_SIZE_IN_DP
        override val baseHeightInDp = baseHeightWithoutMediaInDp + MEDIA_320_CASE_SIZE_IN_DP
    }

    internal data class TravellingNda360Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : TravellingNdaCase() {
        override val baseWidthInDp = MEDIA_360_CASE_SIZE_IN_DP
        override val baseHeightInDp = baseHeightWithoutMediaInDp + MEDIA_360_CASE_SIZE_IN_DP
    }

    /**
     * Covers containers of 375 dp and wider; with both optional rows present, the base height is
     * 72 + 208 = 280 dp.
     */
    internal data class TravellingNda375Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : TravellingNdaCase() {
        override val baseWidthInDp = MEDIA_375_CASE_SIZE_IN_DP
        override val baseHeightInDp = baseHeightWithoutMediaInDp + MEDIA_375_CASE_SIZE_IN_DP
    }
}
