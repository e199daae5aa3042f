/*
 * Lays out a native "shopping label" ad: advertiser name with a store badge, a top divider, media
 * with body text and up to two badges beside it, a CTA or bottom divider, a notice and AdChoices.
 * bind fills the child views from the asset provider, picks light or dark colors and registers the
 * views with the GfpNativeAdView. measureAllChildrenWithRatio and onLayout then size and place
 * every child from a width-specific ShoppingLabelViewCase, scaled by measured height over the base
 * height. The bind step records which second-badge view it used in secondBadgeVisibleType, which
 * measurement reads when the case changes. The case getter caches one case per measured width in
 * dp.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Template view whose proportions come from the ShoppingLabelViewCase that matches the current
 * width; bind must run before measurement so that visibilities and drawables are set.
 */
internal class ShoppingLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Upper limit for body lines in every case except Width250, which gets a single line.
         */
        private const val BODY_MAX_LINES = 3

        /**
         * Keys for extra images in the asset provider; the same keys register the badge image
         * views with the native ad view.
         */
        private const val EXTRA_IMAGE_KEY_LABEL = "label"
        private const val EXTRA_IMAGE_KEY_LABEL_2 = "label2"
        private const val EXTRA_IMAGE_KEY_STORE = "nstore"

        /**
         * Keys for extra label texts; they also name the custom views registered for those badges.
         */
        private const val EXTRA_TEXT_KEY_LABEL_TEXT = "labeltext"
        private const val EXTRA_TEXT_KEY_LABEL_TEXT_2 = "labeltext2"
    }

    /**
     * Inflating in init, before the property initializers below, means every findViewById finds
     * its child in the inflated layout.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__shopping_label_view, this)
    }

    private val advertiser: TextView = findViewById(R.id.advertiser)
    private val topDivider: View = findViewById(R.id.top_divider)
    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val body: TextView = findViewById(R.id.body)

    /**
     * Each badge container holds one image view and one text view; bind makes at most one of the
     * two visible.
     */
    private val firstBadgeContainer: NasFrameLayout = findViewById(R.id.first_badge_container)
    private val firstImageBadge: NasImageView = findViewById(R.id.first_image_badge)
    private val firstTextBadge: NasTextView = findViewById(R.id.first_text_badge)

    private val secondBadgeContainer: NasFrameLayout = findViewById(R.id.second_badge_container)
    private val secondImageBadge: NasImageView = findViewById(R.id.second_image_badge)
    private val secondTextBadge: NasTextView = findViewById(R.id.second_text_badge)

    /**
     * The CTA and the bottom divider share one container, so measurement and layout size and place
     * it once for whichever is shown.
     */
    private val ctaOrBottomDividerContainer: FrameLayout = findViewById(R.id.cta_or_bottom_divider_container)
    private val cta: NasTextView = findViewById(R.id.cta)
    private val bottomDivider: View = findViewById(R.id.bottom_divider)

    private val notice: TextView = findViewById(R.id.notice)
    private val adChoicesView: GfpAdChoicesView = findViewById(R.id.ad_choices)
    private val storeImageBadge: NasImageView = findViewById(R.id.store_image_badge)

    /**
     * Resets every optional view to GONE and then shows it only when its asset exists, so a rebind
     * with fewer assets hides what the previous ad showed.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    ) {
        val advertiserName: LabelOption? = nativeAssetProvider.advertiserNameWithOption
        val body: LabelOption? = nativeAssetProvider.bodyWithOption
        val labelImageOne: Image? = nativeAssetProvider.getExtraImage(EXTRA_IMAGE_KEY_LABEL)
        val labelImageTwo: Image? = nativeAssetProvider.getExtraImage(EXTRA_IMAGE_KEY_LABEL_2)
        val labelOne: LabelOption? = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_LABEL_TEXT)
        val labelTwo: LabelOption? = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_LABEL_TEXT_2)
        val cta: LabelOption? = nativeAssetProvider.callToActionWithOption
        val notice: LabelOption? = nativeAssetProvider.noticeWithOption
        val storeImage: Image? = nativeAssetProvider.getExtraImage(EXTRA_IMAGE_KEY_STORE)

        // Advertiser, body and CTA text share this subtle foreground color; the notice uses a
        // separate, more subtle one.
        val textColorConsideringDarkMode: Int = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light)
        }

        // Advertiser
        advertiser.visibility = View.GONE
        // A missing advertiser name leaves the view GONE and unregistered; measurement still
        // measures it at whatever size a GONE view reports.
        if (advertiserName != null) {
            advertiser.visibility = View.VISIBLE
            advertiser.text = advertiserName.text
            advertiser.setTextColor(textColorConsideringDarkMode)
            nativeAdView.advertiserView = advertiser
        }

        // Divider
        topDivider.setBackgroundColor(
            getColorCompat(
                if (isDarkMode) {
                    R.color.gfp__ad__shopping_label_divider_color_dark
                } else {
                    R.color.gfp__ad__shopping_label_divider_color_light
                }
            )
        )

        // Media
        nativeAdView.mediaView = media

        // Body
        this.body.visibility = View.GONE
        if (body != null) {
            this.body.visibility = View.VISIBLE
            this.body.text = body.text
            this.body.setTextColor(textColorConsideringDarkMode)
            nativeAdView.bodyView = this.body
        }

        // Badge
        secondBadgeVisibleType = SecondBadgeVisibleType.NONE
        firstImageBadge.visibility = View.GONE
        firstTextBadge.visibility = View.GONE
        secondImageBadge.visibility = View.GONE
        secondTextBadge.visibility = View.GONE

        // Counts filled badge slots; 1 means the first container was used, 2 means the second.
        var usedBadgeSlot = 0

        // At most two badge slots are filled, in this order:
        // label text, label image, second label image, second label text.
        labelOne?.let {
            // The first label text always takes slot 1 because it is checked first, so it always
            // goes to firstTextBadge.
            usedBadgeSlot++
            firstTextBadge.visibility = View.VISIBLE
            firstTextBadge.text = it.text

            // A text color from the label option wins; otherwise the light negative color is used
            // whatever the dark-mode flag.
            val colorFromOption: Int? = it.getTextColor(context)
            if (colorFromOption != null) {
                firstTextBadge.setTextColor(colorFromOption)
            } else {
                firstTextBadge.setTextColor(
                    getColorCompat(R.color.gfp__ad__bon_ui_function_common_negative_default_light)
                )
            }

            // The same fallback rule applies to the background: the option color if given, else
            // the shared badge background color.
            val bgColorFromOption: Int? = it.getBgColor(context)
            if (bgColorFromOption != null) {
                firstTextBadge.setBackgroundColor(bgColorFromOption)
            } else {
                firstTextBadge.setBackgroundColor(
                    getColorCompat(R.color.gfp__ad__shopping_label_badge_background_color)
                )
            }

            // Registered under the label text key so the native ad view can tie this view to that
            // asset.
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL_TEXT, firstTextBadge)
        }
        // No slot check is needed here: at most one slot is taken yet. With a label text present
        // this image becomes the second badge, otherwise the first.
        labelImageOne?.let {
            usedBadgeSlot++
            val badgeView: ImageView = if (usedBadgeSlot == 1) {
                firstImageBadge
            } else {
                // Recorded so setVisibilityForSecondBadge knows which second view to hide or show
                // when the width case changes.
                secondBadgeVisibleType = SecondBadgeVisibleType.IMAGE
                secondImageBadge
            }

            badgeView.visibility = View.VISIBLE
            badgeView.setImageDrawable(it.drawable)
            nativeAdView.setCustomImageView(EXTRA_IMAGE_KEY_LABEL, badgeView)
        }
        labelImageTwo?.let {
            // Skipped once both slots are used. For example, with label text and first image
            // present, the second image is dropped; with only the second image present it takes
            // slot 1.
            if (usedBadgeSlot < 2) {
                usedBadgeSlot++
                val badgeView: ImageView = if (usedBadgeSlot == 1) {
                    firstImageBadge
                } else {
                    secondBadgeVisibleType = SecondBadgeVisibleType.IMAGE
                    secondImageBadge
                }

                badgeView.visibility = View.VISIBLE
                badgeView.setImageDrawable(it.drawable)
                nativeAdView.setCustomImageView(EXTRA_IMAGE_KEY_LABEL_2, badgeView)
            }
        }
        secondTextBadge.visibility = View.GONE
        labelTwo?.let {
            // The second label text comes last, so it shows only when fewer than two earlier
            // badges were filled. With nothing else present it takes slot 1 and is drawn in
            // firstTextBadge.
            if (usedBadgeSlot < 2) {
                usedBadgeSlot++
                val badgeView: TextView = if (usedBadgeSlot == 1) {
                    firstTextBadge
                } else {
                    secondBadgeVisibleType = SecondBadgeVisibleType.TEXT
                    secondTextBadge
                }

                badgeView.visibility = View.VISIBLE
                badgeView.text = it.text

                val colorFromOption: Int? = it.getTextColor(context)
                if (colorFromOption != null) {
                    badgeView.setTextColor(colorFromOption)
                } else {
                    badgeView.setTextColor(
                        getColorCompat(R.color.gfp__ad__bon_ui_function_common_negative_default_light)
                    )
                }

                val bgColorFromOption: Int? = it.getBgColor(context)
                if (bgColorFromOption != null) {
                    badgeView.setBackgroundColor(bgColorFromOption)
                } else {
                    badgeView.setBackgroundColor(
                        getColorCompat(R.color.gfp__ad__shopping_label_badge_background_color)
                    )
                }

                // The view is registered under the second text key even when it is firstTextBadge.
                nativeAdView.setCustomView(EXTRA_TEXT_KEY_LABEL_TEXT_2, badgeView)
            }
        }

        // Bottom Divider
        bottomDivider.visibility = View.VISIBLE
        // The bottom divider starts visible and is hidden below when a CTA exists, so exactly one
        // of the two fills the shared container.
        bottomDivider.setBackgroundColor(
            getColorCompat(
                if (isDarkMode) {
                    R.color.gfp__ad__shopping_label_divider_color_dark
                } else {
                    R.color.gfp__ad__shopping_label_divider_color_light
                }
            )
        )

        // Cta
        this.cta.visibility = View.GONE
        if (cta != null) {
            // The CTA replaces the bottom divider; its border color follows the dark-mode flag
            // while its text uses the shared subtle color.
            bottomDivider.visibility = View.GONE
            this.cta.visibility = View.VISIBLE
            this.cta.text = cta.text
            this.cta.setTextColor(textColorConsideringDarkMode)
            this.cta.setBorderColor(
                getColorCompat(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_neutral_stroke_divider_dark
                    } else {
                        R.color.gfp__ad__bon_ui_neutral_stroke_divider_light
                    }
                )
            )
            nativeAdView.callToActionView = this.cta
        }

        // Notice
        this.notice.visibility = View.GONE
        // The notice uses the subtle_3 colors, distinct from the other texts.
        if (notice != null) {
            this.notice.visibility = View.VISIBLE
            this.notice.text = notice.text
            this.notice.setTextColor(
                getColorCompat(
                    if (isDarkMode) {
                        R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_dark
                    } else {
                        R.color.gfp__ad__bon_ui_neutral_foreground_subtle_3_light
                    }
                )
            )
            nativeAdView.noticeView = this.notice
        }

        // Store Image
        storeImageBadge.visibility = View.GONE
        // The store image badge sits to the right of the advertiser name; without the asset it
        // stays GONE.
        storeImage?.let {
            storeImageBadge.visibility = View.VISIBLE
            storeImageBadge.setImageDrawable(it.drawable)
            nativeAdView.setCustomImageView(EXTRA_IMAGE_KEY_STORE, storeImageBadge)
        }

        // AdChoices
        nativeAdView.adChoicesView = adChoicesView
    }

    /**
     * Case cached together with the width in dp it was built for; see the case getter.
     */
    private var cachedCase: ShoppingLabelViewCase? = null
    private var cachedWidthInDp = 0f
    /**
     * Type code of the case last applied to body max lines and second-badge visibility; 0 before
     * the first measurement.
     */
    private var lastRatioCaseType = 0
    /**
     * Set by bind to the second-slot view it filled, so measurement can toggle that view without
     * guessing.
     */
    private var secondBadgeVisibleType = SecondBadgeVisibleType.NONE

    /**
     * Width over height of the view's drawable, or 1 with no drawable, so a missing image yields a
     * square box. For example, a 60x20 drawable gives 3.
     */
    private fun getAspectRatioOfDrawable(imageView: ImageView): Float {
        return if (imageView.drawable == null) {
            1f
        } else {
            imageView.drawable.intrinsicWidth / imageView.drawable.intrinsicHeight.toFloat()
        }
    }

    /**
     * Both base sizes come from the current case, so they change whenever the measured width
     * crosses a case boundary.
     */
    override val baseWidthInDp: Float get() {
        return this.case.baseWidthInDp
    }

    override val baseHeightInDp: Float get() {
        return this.case.baseHeightInDp
    }

    /**
     * Measures every child to sizes from the current case scaled by ratio. Order matters: badges
     * are measured before the body because the body height depends on whether the badges fit in
     * one row, and AdChoices is measured before the notice because the notice width subtracts it.
     */
    override fun measureAllChildrenWithRatio(
        width: Int,
        height: Int
    ) {
        // Scale from design to actual pixels. For example, a height of 240 px against a base of
        // 200 px gives 1.2, and every case value below is multiplied by it.
        val ratio = height.toFloat() / baseHeightInPixels
        val commonHorizontalMargin = this.case.getCommonHorizontalMarginInPixels(ratio)
        // Runs only when the case type changes: Width250 limits the body to one line and hides the
        // second badge; other cases restore three lines and show it again.
        if (this.case.typeCode != lastRatioCaseType) {
            if (this.case is Width250) {
                body.maxLines = 1
                setVisibilityForSecondBadge(View.GONE)
            } else {
                body.maxLines = BODY_MAX_LINES
                setVisibilityForSecondBadge(View.VISIBLE)
            }

            lastRatioCaseType = this.case.typeCode
        }

        // Advertiser
        advertiser.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            this.case.getAdvertiserTextSizeInPixels(ratio)
        )
        // Measured first at its natural size within the bounds; that width decides whether the
        // store badge fits beside it.
        MeasureUtils.measureAtMost(advertiser, width, height)
        val advertiserWidth: Int = advertiser.measuredWidth
        val advertiserHeight: Int = advertiser.measuredHeight

        // Store badge height comes from the case and its width from the drawable's aspect ratio.
        // For example, a 3:1 drawable at height 16 gives width 48.
        val storeBadgeHeight = this.case.getStoreBadgeHeightInPixels(ratio)
        MeasureUtils.measureExactly(
            storeImageBadge,
            (getAspectRatioOfDrawable(storeImageBadge) * storeBadgeHeight).roundToInt(),
            storeBadgeHeight
        )
        val storeBadgeWidth: Int = storeImageBadge.measuredWidth

        val storeBadgeMarginLeft = this.case.getStoreBadgeMarginLeftInPixels(ratio)
        val widthWithoutHorizontalMargin = this.case.getWidthWithoutHorizontalMarginInPixels(
            width,
            ratio
        )
        // If name, gap and badge do not fit, the name is shrunk to the rest of the width. For
        // example, 300 available, name 280, badge 40, gap 8: 300 < 328, so the name gets 300 - 48
        // = 252.
        if (widthWithoutHorizontalMargin < advertiserWidth + storeBadgeWidth + storeBadgeMarginLeft) {
            MeasureUtils.measureExactly(
                advertiser,
                widthWithoutHorizontalMargin - (storeBadgeMarginLeft + storeBadgeWidth),
                advertiserHeight
            )
        }

        // Top Divider
        MeasureUtils.measureExactly(
            topDivider,
            widthWithoutHorizontalMargin,
            this.case.getDividerHeightInPixels(ratio)
        )

        // Media Container
        val mediaHeight = this.case.getMediaHeightInPixels(ratio)
        // Media size is fixed by the case; mediaHeight is kept to size the body and, in onLayout,
        // to center the body area.
        MeasureUtils.measureExactly(
            mediaContainer,
            this.case.getMediaWidthInPixels(ratio),
            mediaHeight
        )

        // Body and Badges
        val bodyAndBadgesWidth = width - (this.case.getBodyLeftPositionInPixels(ratio) + commonHorizontalMargin)
        // bodyAndBadgesWidth above is everything right of the body's left edge minus the right
        // margin. Badge height, text size and padding below are shared by both badges.
        val badgeHeight = this.case.getBadgeHeightInPixels(ratio)
        val badgeTextSize = this.case.getBadgeTextSizeInPixels(ratio)
        val badgeHorizontalPaddingFromDefaultInPixel = this.case.getBadgeHorizontalPaddingInPixels(ratio)

        // A text badge is first measured at most to learn its natural width, then set exactly to
        // that width capped at the body width, so long text cannot overflow. An image badge gets
        // height times aspect ratio, truncated.
        if (isFirstBadgeVisible) {
            if (firstTextBadge.visibility == View.VISIBLE) {
                firstTextBadge.setPadding(
                    badgeHorizontalPaddingFromDefaultInPixel,
                    firstTextBadge.paddingTop,
                    badgeHorizontalPaddingFromDefaultInPixel,
                    firstTextBadge.paddingBottom
                )
                firstTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)

                MeasureUtils.measureAtMost(firstBadgeContainer, width, badgeHeight)
                val badgeWidth = firstTextBadge.measuredWidth.coerceAtMost(bodyAndBadgesWidth)
                MeasureUtils.measureExactly(firstBadgeContainer, badgeWidth, badgeHeight)
            } else {
                val aspectRatio = getAspectRatioOfDrawable(firstImageBadge)
                val badgeWidth = (badgeHeight * aspectRatio).toInt()
                MeasureUtils.measureExactly(firstBadgeContainer, badgeWidth, badgeHeight)
            }
        }

        // Also false in the Width250 case even if a second view is visible, so that case never
        // measures or counts a second badge.
        if (isSecondBadgeVisible) {
            if (secondTextBadge.visibility == View.VISIBLE) {
                secondTextBadge.setPadding(
                    badgeHorizontalPaddingFromDefaultInPixel,
                    secondTextBadge.paddingTop,
                    badgeHorizontalPaddingFromDefaultInPixel,
                    secondTextBadge.paddingBottom
                )
                secondTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)

                MeasureUtils.measureAtMost(secondBadgeContainer, width, badgeHeight)
                val badgeWidth = secondTextBadge.measuredWidth.coerceAtMost(bodyAndBadgesWidth)
                MeasureUtils.measureExactly(secondBadgeContainer, badgeWidth, badgeHeight)
            } else {
                val aspectRatio = getAspectRatioOfDrawable(secondImageBadge)
                val badgeWidth = (badgeHeight * aspectRatio).toInt()
                MeasureUtils.measureExactly(secondBadgeContainer, badgeWidth, badgeHeight)
            }
        }

        // Badge heights are read after measuring; a badge measured in an earlier pass keeps its
        // previous size.
        val firstBodyHeight = firstBadgeContainer.measuredHeight
        val secondBodyHeight = secondBadgeContainer.measuredHeight
        val badgeSpace = this.case.getBadgeSpaceInPixels(ratio)
        val badgeMarginTop = this.case.getBadgeMarginTopInPixels(ratio)
        body.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.case.getBodyTextSizeInPixels(ratio))
        // Set again on every pass, because the line count trimmed at the end of an earlier pass
        // would otherwise cap this one.
        body.maxLines = if (this.case is Width250) 1 else BODY_MAX_LINES
        // Measured at most to get the wrapped height, then set exactly to the full body width with
        // that height.
        MeasureUtils.measureAtMost(body, bodyAndBadgesWidth, height)
        MeasureUtils.measureExactly(body, bodyAndBadgesWidth, body.measuredHeight)
        // When the badges do not fit in one row beside the body width they stack, and the body
        // gets whatever media height is left. For example, media 100, margin 4, badges 20 and 20,
        // space 4: body height 52.
        if (bodyAndBadgesWidth < getBadgesAreaWidth(ratio)) {
            MeasureUtils.measureExactly(
                body,
                bodyAndBadgesWidth,
                mediaHeight - (badgeMarginTop + firstBodyHeight + badgeSpace + secondBodyHeight)
            )
        }

        val bodyMeasuredHeight = body.measuredHeight
        // Whole lines that fit in the measured height, kept between 1 and 3. For example, 50 px at
        // a 20 px line height gives 2 lines, by integer division.
        val bodyLines = (bodyMeasuredHeight / body.lineHeight)
            .coerceAtLeast(1)
            .coerceAtMost(BODY_MAX_LINES)
        body.maxLines = bodyLines
        if (bodyLines != BODY_MAX_LINES) {
            // Re-measure with the measured height when maxLines was reduced.
            MeasureUtils.measureExactly(body, bodyAndBadgesWidth, bodyMeasuredHeight)
        }

        // The container height depends on what it holds: CTA height from the case with a CTA,
        // divider height without one.
        if (cta.visibility == View.VISIBLE) {
            cta.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.case.getCtaTextSizeInPixels(ratio))
            MeasureUtils.measureExactly(ctaOrBottomDividerContainer, widthWithoutHorizontalMargin, this.case.getCtaHeightInPixels(ratio))
        } else {
            // Bottom Divider
            MeasureUtils.measureExactly(ctaOrBottomDividerContainer, widthWithoutHorizontalMargin, this.case.getDividerHeightInPixels(ratio))
        }

        // AdChoices
        MeasureUtils.measureAtMost(adChoicesView, width, this.case.getAdChoicesHeightInPixels(ratio))

        // Notice
        val noticeWidth = (width - ((commonHorizontalMargin * 2) + adChoicesView.measuredWidth + this.case.getAdChoicesMarginLeftInPixels(ratio))).toInt()
        // The notice fills the width left after both side margins, the AdChoices width and its
        // left margin, so it ends just before AdChoices.
        notice.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.case.getNoticeTextSizeInPixels(ratio))
        MeasureUtils.measureExactly(notice, noticeWidth, this.case.getNoticeHeightInPixels(ratio))
    }

    /**
     * True when either view in the first container is visible; bind shows at most one of them.
     */
    private val isFirstBadgeVisible: Boolean
        get() = firstTextBadge.visibility == View.VISIBLE || firstImageBadge.visibility == View.VISIBLE

    private val isSecondBadgeVisible: Boolean
        get() = case !is Width250 && (secondTextBadge.visibility == View.VISIBLE || secondImageBadge.visibility == View.VISIBLE)

    /**
     * Changes only the second-slot view that bind filled; with NONE nothing changes, so an empty
     * slot stays hidden.
     */
    private fun setVisibilityForSecondBadge(visibility: Int) {
        when (this.secondBadgeVisibleType) {
            SecondBadgeVisibleType.TEXT -> {
                secondTextBadge.visibility = visibility
            }
            SecondBadgeVisibleType.IMAGE -> {
                secondImageBadge.visibility = visibility
            }
            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Width needed for the badges in one row: the first badge, plus the gap and second badge when
     * the second is shown. For example, 60 + 4 + 50 = 114.
     */
    private fun getBadgesAreaWidth(ratio: Float): Int {
        var width = 0
        val first = firstBadgeContainer.measuredWidth
        val second = secondBadgeContainer.measuredWidth
        val space = case.getBadgeSpaceInPixels(ratio)
        if (isFirstBadgeVisible) {
            width += first
        }
        if (isSecondBadgeVisible) {
            width += space + second
        }
        return width
    }

    /**
     * Height of body and badges as onLayout stacks them: body, then margin and first badge if
     * shown, then gap and second badge when the badges drop to a second row because the body is
     * narrower than the badges row.
     */
    private fun getBodyAndBadgesAreaHeight(ratio: Float): Int {
        val bodyWidth = body.measuredWidth
        val bodyHeight = body.measuredHeight
        val first = firstBadgeContainer.measuredHeight
        val second = secondBadgeContainer.measuredHeight
        val space = this.case.getBadgeSpaceInPixels(ratio)
        val badgeMarginTop = this.case.getBadgeMarginTopInPixels(ratio)
        val badgesAreaWidth = getBadgesAreaWidth(ratio)
        var total = bodyHeight
        if (isFirstBadgeVisible) {
            total += badgeMarginTop + first
        }
        if (bodyWidth < badgesAreaWidth) {
            total += space + second
        }

        return total
    }

    /**
     * Places children with layoutCompat at positions from the current case, using the same ratio
     * rule as measurement so positions agree with the sizes measured there.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        val ratio: Float = measuredHeight.toFloat() / baseHeightInPixels
        val commonHorizontalMargin = this.case.getCommonHorizontalMarginInPixels(ratio)

        // Advertiser & Store Badge
        val advertiserWidth: Int = advertiser.measuredWidth
        val advertiserHeight: Int = advertiser.measuredHeight
        val advertiserHeightGap = advertiserHeight - this.case.getAdvertiserHeightInPixels(ratio)
        // When the measured name height differs from the case's height, the top moves by half the
        // gap to keep it centered. For example, expected 20, measured 24: the top rises by 2.
        val advertiserTop: Int = if (advertiserHeightGap != 0) {
            this.case.getAdvertiserTopPositionInPixels(ratio) - (advertiserHeightGap / 2)
        } else {
            this.case.getAdvertiserTopPositionInPixels(ratio)
        }
        layoutCompat(advertiser, commonHorizontalMargin, advertiserTop)

        // The store badge starts right after the measured advertiser width plus its gap, so a name
        // shrunk during measurement pulls the badge left.
        val storeBadgeLeft = advertiserWidth + commonHorizontalMargin + this.case.getStoreBadgeMarginLeftInPixels(ratio)
        layoutCompat(storeImageBadge, storeBadgeLeft, this.case.getStoreBadgeTopPositionInPixels(ratio))

        // Divider
        layoutCompat(topDivider, commonHorizontalMargin, this.case.getDividerTopPositionInPixels(ratio))

        // Media
        layoutCompat(mediaContainer, commonHorizontalMargin, this.case.getMediaTopPositionInPixels(ratio))

        // Body and Badges
        val mediaHeight = mediaContainer.measuredHeight
        val bodyWidth = body.measuredWidth
        val bodyHeight = body.measuredHeight
        val firstBadgeWidth = firstBadgeContainer.measuredWidth
        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val space = this.case.getBadgeSpaceInPixels(ratio)
        val badgeMarginTop = this.case.getBadgeMarginTopInPixels(ratio)
        val badgesAreaWidth = getBadgesAreaWidth(ratio)
        val bodyAndBadgesAreaHeight = getBodyAndBadgesAreaHeight(ratio)

        // If the media is taller than the body and badges area,
        // that area is centered vertically against the media.
        val topMargin = if (mediaHeight > bodyAndBadgesAreaHeight) {
            (mediaHeight - bodyAndBadgesAreaHeight) / 2
        } else {
            // With media 100 and area 80 the area is offset by 10; a taller area starts at the
            // body top with no offset.
            0
        }

        // Body and Badges
        val bodyTop = this.case.getBodyTopPositionInPixels(ratio)
        // The body and both badges share the same topMargin, so the whole block moves together.
        layoutCompat(
            body,
            this.case.getBodyLeftPositionInPixels(ratio),
            bodyTop + topMargin
        )
        val bodyLeft = this.case.getBodyLeftPositionInPixels(ratio)
        // Both branches put the first badge under the body; they differ only in where the second
        // one goes: under the first or beside it after the gap.
        if (bodyWidth < badgesAreaWidth) {
            // Layout 2 rows in a single column
            val firstBadgeTop = bodyTop + bodyHeight + badgeMarginTop
            layoutCompat(firstBadgeContainer, bodyLeft, firstBadgeTop + topMargin)
            val secondBadgeLeft = bodyLeft
            val secondBadgeTop = firstBadgeTop + firstBadgeHeight + space
            layoutCompat(secondBadgeContainer, secondBadgeLeft, secondBadgeTop + topMargin)
        } else {
            // Arrange in a single row
            val firstBadgeTop = bodyTop + bodyHeight + badgeMarginTop
            layoutCompat(
                firstBadgeContainer,
                bodyLeft,
                firstBadgeTop + topMargin
            )
            // Row layout: for example, body left 120, first badge 60 wide, space 4 puts the second
            // badge at 184.
            val secondBadgeLeft = bodyLeft + firstBadgeWidth + space
            layoutCompat(secondBadgeContainer, secondBadgeLeft, firstBadgeTop + topMargin)
        }

        // Cta or Bottom Divider
        val ctaTop = this.case.getCtaOrBottomDividerTopPositionInPixels(ratio)
        layoutCompat(ctaOrBottomDividerContainer, commonHorizontalMargin, ctaTop)

        // Notice
        val noticeTop = this.case.getNoticeTopPositionInPixels(ratio)
        layoutCompat(notice, commonHorizontalMargin, noticeTop)

        // AdChoices
        val adChoicesLeft = measuredWidth - (adChoicesView.measuredWidth + commonHorizontalMargin)
        // AdChoices is aligned to the right, its right edge one common margin from the view's
        // right edge.
        val adChoicesTop = this.case.getAdChoicesTopPositionInPixels(ratio)
        layoutCompat(adChoicesView, adChoicesLeft, adChoicesTop)
    }

    /**
     * Chooses the layout spec by measured width in dp: up to 250, 320, 360, 375, 414, and anything
     * wider gets Width467. For example, 300 dp gives Width320. The CTA flag is read only when a
     * new case is built.
     */
    private val case: ShoppingLabelViewCase
        get() {
            val widthInDp = measuredWidthInDp
            // recycle ShoppingLabelViewCase
            if (cachedCase != null && cachedWidthInDp == widthInDp) {
                return cachedCase!!
            }

            // The CTA's visibility comes from bind, so building a case before bind sees the CTA as
            // it was after the last bind.
            val hasCallToAction = cta.visibility == View.VISIBLE
            val case = when {
                widthInDp <= 250 -> Width250(context, hasCallToAction)
                widthInDp <= 320 -> Width320(context, hasCallToAction)
                widthInDp <= 360 -> Width360(context, hasCallToAction)
                widthInDp <= 375 -> Width375(context, hasCallToAction)
                widthInDp <= 414 -> Width414(context, hasCallToAction)
                else -> Width467(context, hasCallToAction)
            }

            // Stores the new case and its width so later calls at the same width reuse it instead
            // of building another.
            cachedCase = case
            cachedWidthInDp = widthInDp
            return case
        }

    /**
     * Which view bind placed in the second badge slot: the text view, the image view, or none.
     */
    private enum class SecondBadgeVisibleType {
        TEXT, IMAGE, NONE
    }
}
