/*
 * Lays out a native ad as one row: a square media block on the left, up to three text lines beside
 * it, and an optional arrow icon on the right. bind reads the title, discount, price, sponsor,
 * star and review assets and sets each child's visibility, text and light or dark colors.
 * measureAllChildrenWithRatio then sizes only the visible children from the width-dependent case
 * and stores each line's width and whether the arrow fits. onLayout reuses those stored fields to
 * center the row and place every child. So bind must run before measuring, and measuring before
 * layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialtravelling

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget.ShadowFrameLayout
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.max

internal class SpecialTravellingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    // The layout must be inflated before the child views below are looked up
    init {
        // The inflated layout is attached to this view, and with clipChildren off, children are
        // not clipped to their own bounds when drawn.
        View.inflate(context, R.layout.gfp__ad__special_travelling_nda_view, this)
        clipChildren = false
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val moreIcon: ImageView = findViewById(R.id.more_icon)
    private val discount: NasTextView = findViewById(R.id.discount)
    private val title: NasTextView = findViewById(R.id.title)
    private val price: NasTextView = findViewById(R.id.price)
    private val sponsor: NasTextView = findViewById(R.id.sponsor)
    private val dotIcon: NasFrameLayout = findViewById(R.id.dot_icon)
    private val starIcon: ImageView = findViewById(R.id.star_icon)
    private val starRatingOrReview: NasTextView = findViewById(R.id.star_rating_or_review)
    private val arrowIconContainer: FrameLayout = findViewById(R.id.arrow_icon_container)
    private val arrowIconShadow: ShadowFrameLayout = findViewById(R.id.arrow_icon_shadow)
    private val arrowIcon: ImageView = findViewById(R.id.arrow_icon)
    private val adChoices: GfpAdChoicesView = findViewById(R.id.ad_choices)

    /**
     * Every read calls fromWidth again with the current measuredWidthInDp, so all sizes below
     * follow whatever width the view was last measured at.
     */
    private val case: SpecialTravellingNdaCase
        get() = SpecialTravellingNdaCase.fromWidth(context, measuredWidthInDp)

    /**
     * Each optional view is hidden first and shown only when its asset is non-null, so rebinding
     * with fewer assets leaves no stale text visible.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ) {
        val titleAssetWithOption = nativeAssetProvider.getTitleWithOption()
        val discountAssetWithOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_DISCOUNT)
        val priceAssetWithOption = nativeAssetProvider.getBodyWithOption()
        val sponsorAssetWithOption = nativeAssetProvider.getAdvertiserNameWithOption()
        val starRatingAssetWithOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_STAR)
        val reviewAssetWithOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_REVIEW)

        // Title and price share this color. Sponsor and the rating or review text share
        // secondThirdTextColor below.
        val primaryTextColor = if (isDarkMode) {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light
            )
        }

        val discountTextColor = if (isDarkMode) {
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

        val subtleLineColor = if (isDarkMode) {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_decorative_2_dark
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_decorative_2_light
            )
        }

        val secondThirdTextColor = if (isDarkMode) {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_2_dark
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.gfp__ad__bon_ui_neutral_foreground_subtle_2_light
            )
        }

        // The media view is handed to the native ad view here, while mediaContainer around it is
        // what gets measured and placed.
        nativeAdView.mediaView = media
        title.setVisibility(GONE)
        titleAssetWithOption?.let {
            title.setVisibility(VISIBLE)
            title.setTextColor(primaryTextColor)
            title.text = it.text
        }
        discount.setVisibility(GONE)
        discountAssetWithOption?.let {
            discount.setVisibility(VISIBLE)
            discount.setTextColor(discountTextColor)
            discount.text = it.text
        }
        price.setVisibility(GONE)
        priceAssetWithOption?.let {
            price.setVisibility(VISIBLE)
            price.setTextColor(primaryTextColor)
            price.text = it.text
        }
        sponsor.setVisibility(GONE)
        sponsorAssetWithOption?.let {
            sponsor.setVisibility(VISIBLE)
            sponsor.setTextColor(secondThirdTextColor)
            sponsor.text = it.text
        }
        dotIcon.setVisibility(GONE)
        starIcon.setVisibility(GONE)
        starRatingOrReview.setVisibility(GONE)
        // One slot shows either rating or review. When both assets exist, the star text wins and
        // the star icon is shown. The review text appears, without the star icon, only when the
        // star asset is null, which the outer check makes non-null here.
        if (starRatingAssetWithOption != null || reviewAssetWithOption != null) {
            dotIcon.setVisibility(VISIBLE)
            dotIcon.setBackgroundColor(subtleLineColor)
            starRatingOrReview.setVisibility(VISIBLE)
            starRatingOrReview.setTextColor(secondThirdTextColor)
            if (starRatingAssetWithOption != null) {
                starIcon.setVisibility(VISIBLE)
                starRatingOrReview.text = starRatingAssetWithOption.text
            } else {
                starRatingOrReview.text = reviewAssetWithOption!!.text
            }
        }
        // These are base shadow values; measureAllChildrenWithRatio later sets shadowScaleFactor
        // from the case.
        arrowIconShadow.apply {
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
        // AdChoices stays registered with the native ad view even though this view hides it.
        adChoices.setVisibility(GONE)
        nativeAdView.adChoicesView = adChoices
    }

    override val baseHeightInDp: Float
        get() = case.baseHeightInDp

    /**
     * The Width393Plus case uses the real measured width as its base, so the template fills wide
     * screens instead of scaling up from a fixed base width. Every other case uses its own fixed
     * base width.
     */
    override val baseWidthInDp: Float
        get() = when (case) {
            is SpecialTravellingNdaCase.Width393Plus -> measuredWidthInDp
            else -> case.baseWidthInDp
        }

    /**
     * Written during measuring and read in onLayout: the first line is the title, the second is
     * discount plus price, and the third is sponsor plus the dot, star and rating or review group.
     */
    private var firstLineWidthInPx = 0f

    private var secondLineWidthInPx = 0f

    private var thirdLineWidthInPx = 0f

    /**
     * Decided while measuring and reused in onLayout, which checks this flag rather than the arrow
     * container's visibility.
     */
    private var showArrowIcon = false

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val fullWidthInPx = case.scaledWidthInPx

        val mediaSizeInPx = case.scaledMediaSizeInPx.toInt()
        MeasureUtils.measureExactly(mediaContainer, mediaSizeInPx, mediaSizeInPx)

        val moreIconSizeInPx = case.scaledMoreIconSizeInPx.toInt()
        MeasureUtils.measureExactly(moreIcon, moreIconSizeInPx, moreIconSizeInPx)

        val marginHorizontalInPx = case.scaledHorizontalMarginInPx
        val mediaWithMarginRightInPx = case.scaledMediaMarginRightInPx + mediaSizeInPx
        // Text may use the full width minus the horizontal margin on both sides and the media plus
        // its right margin. For example, 400 - (2*16 + 12 + 80) = 276 px.
        val contentMaxWidth =
            (fullWidthInPx - (2 * marginHorizontalInPx + mediaWithMarginRightInPx)).toInt()

        val titleTextSizeInPx = case.scaledTitleTextSizeInPx
        val titleHeightInPx = case.scaledTitleHeightInPx
        // The at-most pass finds the text's natural width capped at the limit, and the exact pass
        // then pins it to that width with the fixed line height.
        title.apply {
            setTextSize(COMPLEX_UNIT_PX, titleTextSizeInPx)
            MeasureUtils.measureAtMost(this, contentMaxWidth, titleHeightInPx.toInt())
            MeasureUtils.measureExactly(this, measuredWidth, titleHeightInPx.toInt())
        }
        firstLineWidthInPx = title.measuredWidth.toFloat()

        val secondThirdLinesTextSizeInPx = case.scaledSecondThirdLineTextSizeInPx
        val secondThirdLineHeightInPx = case.scaledSecondThirdLineHeightInPx.toInt()
        // Reset on every pass, because measuring can run more than once and the widths would
        // otherwise build up.
        secondLineWidthInPx = 0f
        if (discount.visibility == VISIBLE) {
            discount.apply {
                setTextSize(COMPLEX_UNIT_PX, secondThirdLinesTextSizeInPx)
                MeasureUtils.measureAtMost(this, contentMaxWidth, secondThirdLineHeightInPx)
                MeasureUtils.measureExactly(this, measuredWidth, secondThirdLineHeightInPx)
            }
            secondLineWidthInPx += discount.measuredWidth
        }
        val spacingBetween = case.scaledSpacingBetweenTextInPx
        if (price.visibility == VISIBLE) {
            // Price gets what discount left minus one spacing. With 276 px, a 60 px discount and 4
            // px spacing, price may take at most 212 px. The spacing is counted whenever price is
            // visible, even without a discount.
            val maxWidthOfPrice =
                (contentMaxWidth - secondLineWidthInPx - spacingBetween).toInt()
            price.apply {
                setTextSize(COMPLEX_UNIT_PX, secondThirdLinesTextSizeInPx)
                MeasureUtils.measureAtMost(this, maxWidthOfPrice, secondThirdLineHeightInPx)
                MeasureUtils.measureExactly(this, measuredWidth, secondThirdLineHeightInPx)
            }
            secondLineWidthInPx += price.measuredWidth + spacingBetween
        }

        thirdLineWidthInPx = 0f
        if (starRatingOrReview.visibility == VISIBLE) {
            val dotIconSizeInPx = case.scaledDotIconSizeInPx
            dotIcon.apply {
                MeasureUtils.measureExactly(
                    this,
                    dotIconSizeInPx.toInt(),
                    dotIconSizeInPx.toInt()
                )
            }
            // Space is reserved for the dot with spacing on both sides, plus the star icon and its
            // right margin when it is shown. The rating or review text gets the rest of
            // contentMaxWidth.
            var maxWidthOfStarRatingOrReview = dotIconSizeInPx + 2 * spacingBetween
            if (starIcon.visibility == VISIBLE) {
                val starIconSizeInPx = case.scaledStarIconSizeInPx
                val starIconMarginRightInPx = case.scaledStarIconMarginRightInPx
                starIcon.apply {
                    MeasureUtils.measureExactly(
                        this,
                        starIconSizeInPx.toInt(),
                        starIconSizeInPx.toInt()
                    )
                }
                maxWidthOfStarRatingOrReview += starIconSizeInPx + starIconMarginRightInPx
            }
            starRatingOrReview.apply {
                setTextSize(COMPLEX_UNIT_PX, secondThirdLinesTextSizeInPx)
                MeasureUtils.measureAtMost(
                    this,
                    contentMaxWidth - maxWidthOfStarRatingOrReview.toInt(),
                    secondThirdLineHeightInPx
                )
                MeasureUtils.measureExactly(
                    this,
                    measuredWidth,
                    secondThirdLineHeightInPx
                )
            }
            // Before sponsor is added, the third line holds the text width plus the icon widths
            // and spacing reserved above.
            thirdLineWidthInPx += starRatingOrReview.measuredWidth + maxWidthOfStarRatingOrReview
        }
        // Sponsor gets only what the rating or review line left. When hidden it is measured with
        // no width, so it adds nothing to the line width.
        val maxWidthOfSponsor =
            if (sponsor.visibility == VISIBLE) (contentMaxWidth - thirdLineWidthInPx).toInt() else 0
        sponsor.apply {
            setTextSize(COMPLEX_UNIT_PX, secondThirdLinesTextSizeInPx)
            MeasureUtils.measureAtMost(
                this,
                maxWidthOfSponsor,
                secondThirdLineHeightInPx
            )
            MeasureUtils.measureExactly(
                this,
                measuredWidth,
                secondThirdLineHeightInPx
            )
        }
        thirdLineWidthInPx += sponsor.measuredWidth

        val scaledArrowIconSizeInPx = case.scaledArrowIconSizeInPx.toInt()
        // Scales the base shadow values from bind to this case.
        arrowIconShadow.shadowScaleFactor = case.scaleFactor
        MeasureUtils.measureExactly(arrowIconContainer, scaledArrowIconSizeInPx, scaledArrowIconSizeInPx)

        // The arrow icon is shown only when the free width leaves the threshold margin on both sides
        val mediaMarginRightOnShowArrowIconInPx = case.scaledShowArrowIconMarginThresholdInPx
        // The free width is the full width minus the media, its margin and the widest line, and it
        // must be at least twice the threshold. For example, 400 - (92 + 250) = 58 px, which is at
        // least 2*20 = 40 px, so the arrow shows. The horizontal margins are not subtracted here.
        val isEnoughSpaceForArrowIcon =
            (fullWidthInPx - (mediaWithMarginRightInPx + max(firstLineWidthInPx, max(secondLineWidthInPx, thirdLineWidthInPx))) >= 2 * mediaMarginRightOnShowArrowIconInPx)
        showArrowIcon = isEnoughSpaceForArrowIcon
        arrowIconContainer.setVisibility(if (showArrowIcon) VISIBLE else GONE)
    }

    /**
     * Uses the line widths and showArrowIcon stored by the last measure pass instead of re-reading
     * text.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val mediaWidth = mediaContainer.measuredWidth
        // With the arrow shown, a different gap is used, both after the media and again between
        // the widest line and the arrow.
        val mediaWithMarginRightInPx = if (showArrowIcon) {
            case.scaledMediaMarginRightWhenIconVisibleInPx
        } else {
            case.scaledMediaMarginRightInPx
        }
        val allContentWithArrowIconWidth =
            mediaWidth + mediaWithMarginRightInPx + max(
                firstLineWidthInPx,
                max(secondLineWidthInPx, thirdLineWidthInPx)
            )
        val allContentWidth =
            if (showArrowIcon) {
                // The total width is media + gap + widest line + gap + arrow width, so the
                // centering below includes the arrow.
                allContentWithArrowIconWidth + (arrowIconContainer.measuredWidth + mediaWithMarginRightInPx)
            } else {
                allContentWithArrowIconWidth
            }
        // Center the whole content horizontally
        val startX = ((measuredWidth - allContentWidth) / 2).toInt()
        val topMarginInPx = case.scaledMarginTopInPx.toInt()
        mediaContainer.layoutCompat(startX, topMarginInPx)

        val moreIconMarginInPx = case.scaledMoreIconMarginInPx.toInt()
        // Pins the more icon to the media's bottom-right corner, inset by the margin on both axes.
        moreIcon.layoutCompat(
            mediaContainer.right - moreIcon.measuredWidth - moreIconMarginInPx,
            mediaContainer.bottom - moreIcon.measuredHeight - moreIconMarginInPx
        )

        val contentStartX = (mediaContainer.right + mediaWithMarginRightInPx).toInt()
        val spacingBetween = case.scaledSpacingBetweenTextInPx.toInt()
        // secondLineWidthInPx is 0 only when both discount and price are hidden, and then the
        // title uses its own top margin.
        val scaledTitleMarginTopInPx = if (secondLineWidthInPx > 0f) {
            case.scaledTitleMarginTopInPx
        } else {
            case.scaledTitleMarginTopWithoutSecondLine
        }

        val firstContentTopY = (topMarginInPx + scaledTitleMarginTopInPx).toInt()
        title.layoutCompat(x = contentStartX, y = firstContentTopY)

        // The second-line and third-line loops below advance tempStartX, tempHeight and the right
        // edges from here, and the arrow position depends on those right edges.
        var contentBottomY = firstContentTopY + title.measuredHeight
        val titleRight = title.right
        var secondLineRight = 0
        var tempStartX = contentStartX
        var tempHeight = 0
        val thirdContentMarginTopInPx: Int
        if (discount.visibility == VISIBLE || price.visibility == VISIBLE) {
            val secondContentMarginBottomInPx = case.scaledTitleMarginBottomInPx

            val secondContentTopY =
                (contentBottomY + secondContentMarginBottomInPx).toInt()
            if (discount.visibility == VISIBLE) {
                discount.layoutCompat(x = tempStartX, y = secondContentTopY)
                // Price starts one spacing after discount. secondLineRight ends as the right edge
                // of the last visible item on that line.
                tempStartX += discount.measuredWidth + spacingBetween
                tempHeight = discount.measuredHeight
                secondLineRight = discount.right
            }
            if (price.visibility == VISIBLE) {
                price.layoutCompat(x = tempStartX, y = secondContentTopY)
                tempHeight = price.measuredHeight
                secondLineRight = price.right
            }
            // The gap above the third line depends on whether a second line exists, and
            // contentBottomY moves down past it only in that case.
            thirdContentMarginTopInPx = case.scaledDiscountPriceMarginBottomInPx.toInt()
            contentBottomY = secondContentTopY + tempHeight
        } else {
            thirdContentMarginTopInPx = case.scaledTitleMarginBottomWithoutSecondLineInPx.toInt()
        }

        val thirdContentTopY = contentBottomY + thirdContentMarginTopInPx
        // Sponsor is always placed at the content start. When hidden it was measured to zero
        // width, so the dot then begins one spacing past contentStartX.
        sponsor.layoutCompat(x = contentStartX, y = thirdContentTopY)

        tempStartX = contentStartX + sponsor.measuredWidth + spacingBetween
        var thirdLineRight = sponsor.right
        val secondThirdLineHeightInPx = case.scaledSecondThirdLineHeightInPx.toInt()
        if (dotIcon.visibility == VISIBLE) {
            // Centers the dot within the line height. For example, a 20 px line and a 4 px dot
            // give an offset of 8 px.
            dotIcon.layoutCompat(
                x = tempStartX,
                y = (thirdContentTopY + (secondThirdLineHeightInPx - dotIcon.measuredHeight) / 2)
            )
            tempStartX += dotIcon.measuredWidth + spacingBetween
        }

        if (starIcon.visibility == VISIBLE) {
            val starIconMarginRightInPx = case.scaledStarIconMarginRightInPx.toInt()
            starIcon.layoutCompat(
                x = tempStartX,
                y = (thirdContentTopY + (secondThirdLineHeightInPx - starIcon.measuredHeight) / 2)
            )
            // The star icon uses its own right margin instead of the shared spacing, matching what
            // was reserved while measuring.
            tempStartX += starIcon.measuredWidth + starIconMarginRightInPx
        }

        if (starRatingOrReview.visibility == VISIBLE) {
            starRatingOrReview.layoutCompat(
                x = tempStartX,
                y = thirdContentTopY
            )
            // When shown, the rating or review text ends the third line, replacing sponsor's right
            // edge as thirdLineRight.
            thirdLineRight = starRatingOrReview.right
        }

        if (showArrowIcon) {
            // The arrow starts one gap past the rightmost end of the three lines and is centered
            // vertically against the media block, not the text.
            val arrowIconX =
                (max(
                    titleRight,
                    max(secondLineRight, thirdLineRight)
                ) + mediaWithMarginRightInPx).toInt()
            val arrowIconY = topMarginInPx +
                    (mediaContainer.measuredHeight - arrowIconContainer.measuredHeight) / 2
            arrowIconContainer.layoutCompat(
                x = arrowIconX,
                y = arrowIconY
            )
        }
    }

    companion object {
        /**
         * Keys for the extra text assets read in bind.
         */
        private const val EXTRA_TEXT_KEY_DISCOUNT = "discount"
        private const val EXTRA_TEXT_KEY_REVIEW = "review"
        private const val EXTRA_TEXT_KEY_STAR = "star"
        /**
         * Base shadow values for the arrow icon, applied in bind before the case scale factor is
         * set during measuring.
         */
        private const val BASE_ARROW_ICON_SHADOW_OFFSET_X = 0.0f
        private const val BASE_ARROW_ICON_SHADOW_OFFSET_Y = 1.0f
        private const val BASE_ARROW_ICON_SHADOW_ALPHA = 0.14f
        private const val BASE_ARROW_ICON_SHADOW_BLUR = 6.0f
    }
}
