/*
 * Lays out a native shopping-label ad: an advertiser row with new and attention badges, a divider,
 * a media block with body text and up to two benefit badges beside it, a call-to-action or bottom
 * divider, and a notice next to the ad choices view. bindAndGetClickableViews fills the views from
 * a NativeAssetProvider and sets their visibility, and measureAllChildrenWithRatio and onLayout
 * then read that visibility. Every size and position comes from a ShoppingLabelViewCase. The case
 * is chosen by measured width in dp and by whether the CTA is visible, and its values are scaled
 * by the actual height over the case's base height. onLayout places children only from sizes fixed
 * in the preceding measure pass, so the two must run in that order.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.nativesimple.shoppinglabel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.setExactSize
import com.naver.ads.util.setMaxSize
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.provider.NativeAssetProvider
import com.naver.gfpsdk.provider.NativeSimpleTemplateView

import gi.ColorRes
import gi.DrawableRes
import gi.IdRes
import gi.LayoutRes

import java.util.LinkedHashMap

import kotlin.jvm.JvmOverloads

/**
 * 쇼핑 라벨 네이티브 심플 템플릿 뷰.
 * - 광고 본문: 최대 3줄
 * - 혜택 라벨: 최대 2개
 */
class ShoppingLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    /**
     * Child views are resolved once in init and kept for the view's lifetime; bind, measure and
     * layout all work on these same references.
     */
    private val advertiser: TextView
    private val newBadge: TextView
    private val attentionBadge: NasTextView
    private val topDivider: View
    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val body: TextView
    private val firstBadgeContainer: NasFrameLayout
    private val firstImageBadge: NasImageView
    private val firstTextBadge: NasTextView
    private val secondBadgeContainer: NasFrameLayout
    private val secondImageBadge: NasImageView
    private val secondTextBadge: NasTextView
    /**
     * Holds either the CTA or the bottom divider, whichever bind left visible; its height is set
     * from the CTA height or the divider height to match.
     */
    private val ctaOrBottomDividerContainer: FrameLayout
    private val cta: NasTextView
    private val bottomDivider: View
    private val notice: TextView
    private val adChoicesView: GfpAdChoicesView

    /**
     * Inflating with this view as the root attaches the layout's children directly, so the
     * findViewById lookups below must come after this call.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutRes.gfp__ad__shopping_label_view, this)
        advertiser = findViewById(IdRes.advertiser)
        newBadge = findViewById(IdRes.new_badge)
        attentionBadge = findViewById(IdRes.attention_badge)
        topDivider = findViewById(IdRes.top_divider)
        mediaContainer = findViewById(IdRes.media_container)
        media = findViewById(IdRes.media)
        body = findViewById(IdRes.body)
        firstBadgeContainer = findViewById(IdRes.first_badge_container)
        firstImageBadge = findViewById(IdRes.first_image_badge)
        firstTextBadge = findViewById(IdRes.first_text_badge)
        secondBadgeContainer = findViewById(IdRes.second_badge_container)
        secondImageBadge = findViewById(IdRes.second_image_badge)
        secondTextBadge = findViewById(IdRes.second_text_badge)
        ctaOrBottomDividerContainer = findViewById(IdRes.cta_or_bottom_divider_container)
        cta = findViewById(IdRes.cta)
        bottomDivider = findViewById(IdRes.bottom_divider)
        notice = findViewById(IdRes.notice)
        adChoicesView = findViewById(IdRes.ad_choices)
    }

    /**
     * Base dimensions come from the current case, so they change when the measured width moves
     * into another bucket or the CTA visibility changes.
     */
    override val baseWidthInDp: Float
        get() = case.baseWidthInDp

    override val baseHeightInDp: Float
        get() = case.baseHeightInDp

    /**
     * Measures every child in dependency order: the advertiser row first, then dividers and media,
     * then badges before the body, because the body's height budget uses the badge sizes. The CTA
     * container follows, and ad choices is measured before the notice, because the notice width
     * subtracts it.
     */
    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Scale factor applied to every case value, e.g. a height of 200 px against a base of 160
        // px gives 1.25.
        val heightRatioReward = height.toFloat() / baseHeightInPixels
        val commonHorizontalMargin = case.getCommonHorizontalMarginInPixels(heightRatioReward)
        val widthWithoutHorizontalMargin = case.getWidthWithoutHorizontalMarginInPixels(width, heightRatioReward)

        advertiser.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.getAdvertiserTextSizeInPixels(heightRatioReward))
        advertiser.setMaxSize(width, height)
        // Read after setMaxSize so it is the advertiser's width under the width and height bound,
        // before any shrinking below.
        val originalAdvertiserWidth = advertiser.measuredWidth
        val advertiserHeight = advertiser.measuredHeight

        newBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.getNewBadgeTextSizeInPixels(heightRatioReward))
        newBadge.setMaxSize(width, height)
        val newBadgeWidth = newBadge.measuredWidth
        val newBadgeMarginLeftInPixels = case.getNewBadgeMarginLeftInPixels(heightRatioReward)

        attentionBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.getAttentionBadgeTextSizeInPixels(heightRatioReward))
        attentionBadge.setMaxSize(width, height)
        val attentionBadgeInnerWidth = attentionBadge.measuredWidth
        val attentionBadgeHorizontalPaddingInPixels = case.getAttentionBadgeHorizontalPaddingInPixels(heightRatioReward)
        // Horizontal padding is added on both sides only when the text has width, e.g. inner 50 px
        // with 4 px padding gives 58 px; an empty badge takes 0 px.
        val attentionBadgeWidth = if (attentionBadgeInnerWidth > 0) (attentionBadgeInnerWidth + attentionBadgeHorizontalPaddingInPixels * 2).toInt() else 0
        val attentionBadgeMarginLeftInPixels = case.getAttentionBadgeMarginLeftInPixels(heightRatioReward)

        attentionBadge.setExactSize(attentionBadgeWidth, case.getAttentionBadgeHeightInPixels(heightRatioReward))

        // If the advertiser row is wider than the space inside the margins, the advertiser text
        // alone is narrowed so both badges still fit.
        if (widthWithoutHorizontalMargin < originalAdvertiserWidth + newBadgeMarginLeftInPixels + newBadgeWidth +
            attentionBadgeMarginLeftInPixels + attentionBadgeWidth.toFloat()) {
            // The attention badge's margin is subtracted only when the badge has width. For
            // example, with 300 px available, a new badge of 4 px margin and 30 px width, and an
            // attention badge of 6 px margin and 80 px width, the advertiser gets 300 − 120 = 180
            // px.
            val adjustedAdvertiserWidth = (widthWithoutHorizontalMargin - (newBadgeMarginLeftInPixels + newBadgeWidth +
                if (attentionBadgeWidth > 0) attentionBadgeMarginLeftInPixels + attentionBadgeWidth else 0f)).toInt()
            advertiser.setExactSize(adjustedAdvertiserWidth, advertiserHeight)
        }
        topDivider.setExactSize(widthWithoutHorizontalMargin , case.getDividerHeightInPixels(heightRatioReward))

        val mediaTopHeight = case.getMediaHeightInPixels(heightRatioReward)
        mediaContainer.setExactSize(case.getMediaWidthInPixels(heightRatioReward), mediaTopHeight)

        // Space from the body's left edge to the right margin; text badges are capped to it, and
        // the body is bounded by it.
        val bodyAndBadgeRightMaxWidth = width - (case.getBodyLeftPositionInPixels(heightRatioReward) + commonHorizontalMargin)
        val badgeHeight = case.getBadgeHeightInPixels(heightRatioReward)
        val badgeTextSize = case.getBadgeTextSizeInPixels(heightRatioReward)
        val badgeHorizontalPadding = case.getBadgeHorizontalPaddingInPixels(heightRatioReward)

        // Slot visibility is whatever bind left, so measurement reflects the last bound ad.
        if (isFirstBadgeVisible) {
            if (firstTextBadge.isVisible) {
                firstTextBadge.setPadding(badgeHorizontalPadding, firstTextBadge.paddingTop, badgeHorizontalPadding, firstTextBadge.paddingBottom)
                firstTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)
                firstBadgeContainer.setMaxSize(width, badgeHeight)
                // The badge is first measured under a bound, then pinned to its natural width
                // capped at the right-side space, with a fixed height.
                firstBadgeContainer.setExactSize(firstTextBadge.measuredWidth.coerceAtMost(bodyAndBadgeRightMaxWidth), badgeHeight)
            } else {
                // Image badges keep the drawable's proportions at the badge height, e.g. a 120×40
                // drawable at a height of 20 px becomes 60 px wide.
                firstBadgeContainer.setExactSize((firstImageBadge.getAspectRatioOfDrawable() * badgeHeight).toInt(), badgeHeight)
            }
        }

        if (isSecondBadgeVisible) {
            if (secondTextBadge.isVisible) {
                secondTextBadge.setPadding(badgeHorizontalPadding, secondTextBadge.paddingTop, badgeHorizontalPadding, secondTextBadge.paddingBottom)
                secondTextBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)
                secondBadgeContainer.setMaxSize(width, badgeHeight)
                secondBadgeContainer.setExactSize(secondTextBadge.measuredWidth.coerceAtMost(bodyAndBadgeRightMaxWidth), badgeHeight)
            } else {
                secondBadgeContainer.setExactSize((secondImageBadge.getAspectRatioOfDrawable() * badgeHeight).toInt(), badgeHeight)
            }
        }

        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val secondBadgeHeight = secondBadgeContainer.measuredHeight
        val badgeSpace = case.getBadgeSpaceInPixels(heightRatioReward)
        val badgeMarginTop = case.getBadgeMarginTopInPixels(heightRatioReward)

        body.maxLines = BODY_MAX_LINES
        body.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.getBodyTextSizeInPixels(heightRatioReward))
        body.setMaxSize(bodyAndBadgeRightMaxWidth, height)
        // When the badges cannot fit side by side in the right-side space, they will stack, so the
        // body is limited to the media height minus the top margin and both badge heights.
        if (bodyAndBadgeRightMaxWidth < getBadgesAreaWidth(heightRatioReward)) {
            body.setExactSize(bodyAndBadgeRightMaxWidth,
                mediaTopHeight - (badgeMarginTop + firstBadgeHeight + badgeSpace + secondBadgeHeight))
        }

        val measuredBodyHeight = body.measuredHeight
        // Turns the measured height into a whole line count clamped to 1..3, e.g. 50 px at a line
        // height of 20 px gives 2 lines.
        val bodyMaxLines = (measuredBodyHeight / body.lineHeight).coerceAtLeast(1).coerceAtMost(BODY_MAX_LINES)
        body.maxLines = bodyMaxLines
        // When fewer than three lines fit, the body is pinned to its measured height so the
        // truncated lines match the box.
        if (bodyMaxLines != BODY_MAX_LINES) {
            body.setExactSize(bodyAndBadgeRightMaxWidth, measuredBodyHeight)
        }

        if (cta.isVisible) {
            cta.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.getCtaTextSizeInPixels(heightRatioReward))
            ctaOrBottomDividerContainer.setExactSize(widthWithoutHorizontalMargin, case.getCtaHeightInPixels(heightRatioReward))
        } else {
            ctaOrBottomDividerContainer.setExactSize(widthWithoutHorizontalMargin, case.getDividerHeightInPixels(heightRatioReward))
        }

        adChoicesView.setMaxSize(width, case.getAdChoicesHeightInPixels(heightRatioReward))
        // Notice width leaves room for both margins, the ad choices view and its left margin, e.g.
        // 360 − (16×2 + 20 + 4) = 304 px.
        val noticeWidth = width - (commonHorizontalMargin * 2 + adChoicesView.measuredWidth + case.getAdChoicesMarginLeftInPixels(heightRatioReward))
        notice.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.getNoticeTextSizeInPixels(heightRatioReward))
        notice.setExactSize(noticeWidth.toInt(), case.getNoticeHeightInPixels(heightRatioReward))
    }

    /**
     * Places children using only sizes from the last measure pass; the ratio is recomputed from
     * measuredHeight the same way measurement derived it from the height it was given.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val heightRatioReward = measuredHeight.toFloat() / baseHeightInPixels
        val commonHorizontalMargin = case.getCommonHorizontalMarginInPixels(heightRatioReward)

        val advertiserWidth = advertiser.measuredWidth
        val advertiserHeightDiff = advertiser.measuredHeight - case.getAdvertiserHeightInPixels(heightRatioReward)
        // If the advertiser's measured height differs from the case height, its top moves up by
        // half the difference to keep it centred, e.g. 24 px against 20 px moves it up by 2 px.
        val advertiserTop = if (advertiserHeightDiff != 0) case.getAdvertiserTopPositionInPixels(heightRatioReward) - advertiserHeightDiff / 2 else case.getAdvertiserTopPositionInPixels(heightRatioReward)
        advertiser.layoutCompat(commonHorizontalMargin, advertiserTop)
        // The new badge follows the advertiser's right edge, so any narrowing applied during
        // measurement also moves it.
        val newBadgeLeft = advertiserWidth + commonHorizontalMargin + case.getNewBadgeMarginLeftInPixels(heightRatioReward)
        newBadge.layoutCompat(newBadgeLeft, case.getNewBadgeTopPositionInPixels(heightRatioReward))
        // The attention badge is right-aligned against the right margin.
        val attentionBadgeLeft = measuredWidth - (attentionBadge.measuredWidth + commonHorizontalMargin)
        attentionBadge.layoutCompat(attentionBadgeLeft, case.getAttentionBadgeTopPositionInPixels(heightRatioReward))

        topDivider.layoutCompat(commonHorizontalMargin, case.getDividerTopPositionInPixels(heightRatioReward))

        mediaContainer.layoutCompat(commonHorizontalMargin, case.getMediaTopPositionInPixels(heightRatioReward))
        val layoutMediaTopHeight = mediaContainer.measuredHeight

        val layoutBodyWidth = body.measuredWidth
        val layoutBodyHeight = body.measuredHeight
        val layoutFirstBadgeWidth = firstBadgeContainer.measuredWidth
        val layoutFirstBadgeHeight = firstBadgeContainer.measuredHeight
        val badgeSpace = case.getBadgeSpaceInPixels(heightRatioReward)
        val badgeMarginTop = case.getBadgeMarginTopInPixels(heightRatioReward)

        val badgesAreaWidth = getBadgesAreaWidth(heightRatioReward)
        val bodyAndBadgesAreaHeight = getBodyAndBadgesAreaHeight(heightRatioReward)
        // Vertically centres the body-and-badges block on the media, e.g. a 100 px media height
        // and an 80 px block give an offset of 10 px; a taller block gets no offset.
        var adjustY = if (layoutMediaTopHeight > bodyAndBadgesAreaHeight) (layoutMediaTopHeight - bodyAndBadgesAreaHeight) / 2 else 0
        val bodyTopY = case.getBodyTopPositionInPixels(heightRatioReward)
        body.layoutCompat(case.getBodyLeftPositionInPixels(heightRatioReward), bodyTopY + adjustY)


        val badgesLeft = case.getBodyLeftPositionInPixels(heightRatioReward)
        // A body narrower than the badge row means the badges stack vertically under the body;
        // otherwise they sit in one row with the second after the first plus the badge spacing.
        if (layoutBodyWidth < badgesAreaWidth) {
            val badgesTopContainer1 = bodyTopY + layoutBodyHeight + badgeMarginTop
            firstBadgeContainer.layoutCompat(badgesLeft, badgesTopContainer1 + adjustY)
            val badgesTopContainer2 = badgesTopContainer1 + layoutFirstBadgeHeight + badgeSpace
            secondBadgeContainer.layoutCompat(badgesLeft, badgesTopContainer2 + adjustY)
        } else {
            val badgesTop = bodyTopY + layoutBodyHeight + badgeMarginTop + adjustY
            firstBadgeContainer.layoutCompat(badgesLeft, badgesTop)
            secondBadgeContainer.layoutCompat(badgesLeft + layoutFirstBadgeWidth + badgeSpace, badgesTop)
        }

        ctaOrBottomDividerContainer.layoutCompat(commonHorizontalMargin, case.getCtaOrBottomDividerTopPositionInPixels(heightRatioReward))
        notice.layoutCompat(commonHorizontalMargin, case.getNoticeTopPositionInPixels(heightRatioReward))
        val adChoicesViewLeft = measuredWidth - (adChoicesView.measuredWidth + commonHorizontalMargin)
        adChoicesView.layoutCompat(adChoicesViewLeft, case.getAdChoicesTopPositionInPixels(heightRatioReward))
    }

    /**
     * Binds each asset and returns its clickable views keyed by asset name, in insertion order.
     * Each optional view is hidden first and shown only when its asset exists, so rebinding clears
     * the previous ad's state. The visibility set here drives the case choice and badge sizing in
     * measurement.
     */
    override fun bindAndGetClickableViews(nativeAdView: GfpNativeAdView, nativeAssetProvider: NativeAssetProvider, isDarkMode: Boolean): Map<String, View> = LinkedHashMap<String, View>().apply {
        val advertiserNameWithOption = nativeAssetProvider.getAdvertiserNameWithOption()
        val attentionBadgeWithOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_ATTENTION_BADGE)
        val bodyWithOption = nativeAssetProvider.getBodyWithOption()
        val labelImage = nativeAssetProvider.getExtraImage(EXTRA_IMAGE_KEY_LABEL)
        val label2Image = nativeAssetProvider.getExtraImage(EXTRA_IMAGE_KEY_LABEL_2)
        val labelTextWithOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_LABEL_TEXT)
        val labelText2WithOption = nativeAssetProvider.getExtraTextWithOption(EXTRA_TEXT_KEY_LABEL_TEXT_2)
        val callToActionWithOption = nativeAssetProvider.getCallToActionWithOption()
        val noticeWithOption = nativeAssetProvider.getNoticeWithOption()

        // Hidden unless the provider has an advertiser name; when present it is registered with
        // the native ad view and made clickable.
        advertiser.isVisible = false
        advertiserNameWithOption?.let {
            advertiser.isVisible = true
            advertiser.text = it.text
            advertiser.setTextColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_advertiser_text_color_dark else ColorRes.gfp__ad__shopping_label_advertiser_text_color_light))
            nativeAdView.setAdvertiserView(advertiser)
            put("advertiser", advertiser)
        }

        // The new badge is always coloured for the theme; its text and visibility are not set
        // here.
        newBadge.setTextColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_new_badge_text_color_dark else ColorRes.gfp__ad__shopping_label_new_badge_text_color_light))

        attentionBadge.isVisible = false
        attentionBadgeWithOption?.let {
            attentionBadge.isVisible = true
            attentionBadge.text = it.text
            attentionBadge.setTextColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_notice_badge_text_color_dark else ColorRes.gfp__ad__shopping_label_notice_badge_text_color_light))
            attentionBadge.borderColor = getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_notice_badge_border_color_dark else ColorRes.gfp__ad__shopping_label_notice_badge_border_color_light)
            nativeAdView.setExtraTextView(EXTRA_TEXT_KEY_ATTENTION_BADGE, attentionBadge)
            put(EXTRA_TEXT_KEY_ATTENTION_BADGE, attentionBadge)
        }

        topDivider.setBackgroundColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_divider_color_dark else ColorRes.gfp__ad__shopping_label_divider_color_light))
        // The media view is always registered and clickable, whatever other assets are present.
        nativeAdView.setMediaView(media)
        put("main_image", media)

        body.isVisible = false
        bodyWithOption?.let {
            body.isVisible = true
            body.text = it.text
            body.setTextColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_body_text_color_dark else ColorRes.gfp__ad__shopping_label_body_text_color_light))
            nativeAdView.setBodyView(body)
            put("body", body)
        }

        firstImageBadge.isVisible = false
        firstTextBadge.isVisible = false
        secondImageBadge.isVisible = false
        secondTextBadge.isVisible = false
        // Number of badge slots already taken (at most two badges are shown)
        var firstImageBadgeVisibility = 0 / 2
        // Badge priority is: label text, label image, second label image, then second label text;
        // only the first two present are shown. The first label text, when present, always takes
        // the first text slot.
        labelTextWithOption?.let {
            firstTextBadge.isVisible = true
            firstTextBadge.text = it.text

            val textColor = it.getTextColor(context)
            if (textColor != null) {
                firstTextBadge.setTextColor(textColor)
            } else {
                firstTextBadge.setTextColor(getColorCompat(ColorRes.gfp__ad__shopping_label_badge_text_color))
            }

            // Without a provided background colour, the first text badge falls back to a gradient
            // drawable.
            val bgColor = it.getBgColor(context)
            if (bgColor != null) {
                firstTextBadge.setBackgroundColor(bgColor)
            } else {
                firstTextBadge.background = getDrawableCompat(DrawableRes.gfp__ad__shopping_label_badge_gradient)
            }

            firstImageBadgeVisibility += 1
            nativeAdView.setExtraTextView(EXTRA_TEXT_KEY_LABEL_TEXT, firstTextBadge)
            put(EXTRA_TEXT_KEY_LABEL_TEXT, firstTextBadge)
        }

        // Takes the first image slot when no label text came before it, else the second; the
        // counter is at most 1 here, so this never overflows two slots.
        labelImage?.let {
            val badgeView = if (++firstImageBadgeVisibility == 1) firstImageBadge else secondImageBadge
            badgeView.isVisible = true
            badgeView.setImageDrawable(it.drawable)
            nativeAdView.setExtraImageView(EXTRA_IMAGE_KEY_LABEL, badgeView)
            put(EXTRA_IMAGE_KEY_LABEL, badgeView)
        }

        // Skipped once two slots are taken; e.g. label text plus label image leave no room for
        // this or the second label text.
        label2Image?.let {
            if (firstImageBadgeVisibility < 2) {
                val badgeView = if (++firstImageBadgeVisibility == 1) firstImageBadge else secondImageBadge
                badgeView.isVisible = true
                badgeView.setImageDrawable(it.drawable)
                nativeAdView.setExtraImageView(EXTRA_IMAGE_KEY_LABEL_2, badgeView)
                put(EXTRA_IMAGE_KEY_LABEL_2, badgeView)
            }
        }

        secondTextBadge.isVisible = false
        labelText2WithOption?.let {
            if (firstImageBadgeVisibility < 2) {
                // Picks the first text slot only when no earlier badge exists; otherwise it uses
                // the second.
                val badgeView = if (++firstImageBadgeVisibility == 1) firstTextBadge else secondTextBadge
                badgeView.isVisible = true
                badgeView.text = it.text

                val textColor = it.getTextColor(context)
                if (textColor != null) {
                    badgeView.setTextColor(textColor)
                } else {
                    badgeView.setTextColor(getColorCompat(ColorRes.gfp__ad__shopping_label_badge_text_color))
                }

                val bgColor = it.getBgColor(context)
                if (bgColor != null) {
                    badgeView.setBackgroundColor(bgColor)
                } else {
                    // Without a provided background colour, the second label text falls back to a
                    // fixed colour instead of the gradient used by the first.
                    badgeView.setBackgroundColor(Color.parseColor("#FF6968"))
                }

                nativeAdView.setExtraTextView(EXTRA_TEXT_KEY_LABEL_TEXT_2, badgeView)
                put(EXTRA_TEXT_KEY_LABEL_TEXT_2, badgeView)
            }
        }

        // The bottom divider is shown by default and hidden only when a CTA is bound, since both
        // share one container.
        bottomDivider.isVisible = true
        bottomDivider.setBackgroundColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_divider_color_dark else ColorRes.gfp__ad__shopping_label_divider_color_light))

        cta.isVisible = false
        // Making the CTA visible also switches the case, because case reads cta.isVisible.
        callToActionWithOption?.let {
            bottomDivider.isVisible = false
            cta.isVisible = true
            cta.text = it.text
            cta.setTextColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_cta_text_color_dark else ColorRes.gfp__ad__shopping_label_cta_text_color_light))
            cta.borderColor = getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_cta_border_color_dark else ColorRes.gfp__ad__shopping_label_cta_border_color_light)
            nativeAdView.setCallToActionView(cta)
            put("call_to_action", cta)
        }

        notice.isVisible = false
        noticeWithOption?.let {
            notice.isVisible = true
            notice.text = it.text
            notice.setTextColor(getColorCompat(if (isDarkMode) ColorRes.gfp__ad__shopping_label_notice_text_color_dark else ColorRes.gfp__ad__shopping_label_notice_text_color_light))
            nativeAdView.setNoticeView(notice)
            put("notice", notice)
        }

        // The ad choices view is always registered but is not added to the clickable map.
        nativeAdView.setAdChoicesView(adChoicesView)
    }

    /**
     * Width over height of the current drawable as a float.
     */
    private fun ImageView.getAspectRatioOfDrawable(): Float {
        return drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
    }

    private val isFirstBadgeVisible: Boolean
        get() = firstTextBadge.isVisible || firstImageBadge.isVisible

    private val isSecondBadgeVisible: Boolean
        get() = secondTextBadge.isVisible || secondImageBadge.isVisible

    /**
     * Width of the badges placed in one row: the first badge, plus the spacing and the second
     * badge only when the second is visible; hidden slots count as 0.
     */
    private fun getBadgesAreaWidth(heightRatioReward: Float): Int {
        val firstBadgeWidth = if (isFirstBadgeVisible) firstBadgeContainer.measuredWidth else 0
        val secondBadgeWidth = if (isSecondBadgeVisible) secondBadgeContainer.measuredWidth else 0
        return firstBadgeWidth + if (isSecondBadgeVisible) case.getBadgeSpaceInPixels(heightRatioReward) + secondBadgeWidth else 0
    }

    /**
     * Total height of the body plus badges, used for vertical centring in onLayout. The first
     * badge adds its top margin; the second adds spacing and height only when the body is narrower
     * than the badge row, which is the stacked arrangement onLayout uses.
     */
    private fun getBodyAndBadgesAreaHeight(heightRatioReward: Float): Int {
        val bodyWidth = body.measuredWidth
        val bodyHeight = body.measuredHeight
        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val secondBadgeHeight = secondBadgeContainer.measuredHeight
        val badgeSpace = case.getBadgeSpaceInPixels(heightRatioReward)
        val badgeMarginTop = case.getBadgeMarginTopInPixels(heightRatioReward)
        val badgesAreaWidth = getBadgesAreaWidth(heightRatioReward)
        var bodyAndBadgesAreaHeight = bodyHeight
        if (isFirstBadgeVisible) {
            bodyAndBadgesAreaHeight += badgeMarginTop + firstBadgeHeight
        }
        if (bodyWidth < badgesAreaWidth) {
            bodyAndBadgesAreaHeight += badgeSpace + secondBadgeHeight
        }
        return bodyAndBadgesAreaHeight
    }

    /**
     * A new case object is built on every access from the current measured width and CTA
     * visibility. Buckets: up to 250 dp uses Width250, up to 320 uses Width320, and so on, e.g.
     * 300 dp picks Width320; anything above 414 dp uses Width467.
     */
    private val case: ShoppingLabelViewCase
        get() {
            val isCtaExist = cta.isVisible
            return when {
                measuredWidthInDp <= 250f -> {
                    Width250(context, isCtaExist)
                }
                measuredWidthInDp <= 320f -> {
                    Width320(context, isCtaExist)
                }
                measuredWidthInDp <= 360f -> {
                    Width360(context, isCtaExist)
                }
                measuredWidthInDp <= 375f -> {
                    Width375(context, isCtaExist)
                }
                measuredWidthInDp <= 414f -> {
                    Width414(context, isCtaExist)
                }
                else -> {
                    Width467(context, isCtaExist)
                }
            }
        }

    companion object {

        /**
         * Keys used both to fetch extra assets from the provider and to register and return their
         * views.
         */
        private const val EXTRA_IMAGE_KEY_LABEL = "label"
        private const val EXTRA_IMAGE_KEY_LABEL_2 = "label2"
        private const val EXTRA_TEXT_KEY_ATTENTION_BADGE = "attentionbadge"
        private const val EXTRA_TEXT_KEY_LABEL_TEXT = "labeltext"
        private const val EXTRA_TEXT_KEY_LABEL_TEXT_2 = "labeltext2"
        /**
         * Upper bound on body lines; measurement may lower it when the height budget is smaller.
         */
        private const val BODY_MAX_LINES = 3
    }
}
