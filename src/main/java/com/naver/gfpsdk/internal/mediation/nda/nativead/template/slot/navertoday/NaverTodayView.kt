/*
 * Renders a slot native ad with a title at the top and a media area stacked above a call-to-action
 * row at the bottom, filled from a resolved ad. bindInternal registers the views with the
 * GfpNativeAdView, fills them, applies the light or dark theme and creates a visibility observer.
 * When half the view is visible, that observer fades the non-highlighted CTA out, and it resets
 * the fade when the view stops intersecting. Sizes come from the aspect ratio case that
 * getAspectRatioCase builds from the same title text. The observer is restarted on attach,
 * refreshed on detach and released on unbind.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import com.naver.ads.animation.CubicBezierInterpolator
import com.naver.ads.util.MeasureUtils
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.addInterestObserver
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import java.lang.ref.WeakReference

/**
 * 네이버 투데이용 native에 사용되는 view
 */
internal class NaverTodayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<NaverTodayCase>(context, attrs, defStyleAttr), ViewExtensions {

    private val mediaContainer: FrameLayout by lazy { findViewById(R.id.media_container) }
    internal val media: GfpMediaView by lazy { findViewById(R.id.media) }
    private val title: TextView by lazy { findViewById(R.id.title) }
    private val ctaContainer: ViewGroup by lazy { findViewById(R.id.gfp__ad__naver_today_cta_container) }
    /**
     * Both CTA buttons get the same label. Only this one is faded and themed; the highlighted one
     * is always DARK.
     */
    private val ctaNotHighlighted: NaverTodayCtaButton by lazy { findViewById(R.id.gfp__ad__naver_today_cta_not_highlighted) }
    private val ctaHighlighted: NaverTodayCtaButton by lazy { findViewById(R.id.gfp__ad__naver_today_cta_highlighted) }

    // Fades the non-highlighted CTA out.
    private val ctaHighlightAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        // Runs alpha from 1 to 0 over 400 ms. The listener reads the lazy ctaNotHighlighted only
        // while animating, after init has inflated the layout.
        duration = 400L
        interpolator = CubicBezierInterpolator.easeOut
        addUpdateListener {
            ctaNotHighlighted.alpha = it.animatedValue as Float
        }
    }

    private var impressionObserver: ViewObserver? = null

    init {
        inflate(context, R.layout.gfp__ad__naver_today_view, this)
    }

    private fun animateHighlight() {
        // Cancelling first makes a repeated intersecting event restart the fade from alpha 1.
        ctaHighlightAnimator.cancel()
        ctaHighlightAnimator.start()
    }

    private fun resetHighlight() {
        // Cancelling before the reset keeps a running animation from overwriting alpha 1 on a
        // later frame.
        ctaHighlightAnimator.cancel()
        ctaNotHighlighted.alpha = 1f
    }

    private fun hideMissingElements(resolvedAdForTemplate: ResolvedAdForTemplate) {
        // INVISIBLE keeps positions fixed for the explicit layout. The title hides only when
        // neither the title label nor the body label has text. The CTA hides only when its label
        // text is null; an empty string stays visible.
        title.visibility = if (getTitle(resolvedAdForTemplate).isEmpty()) View.INVISIBLE else View.VISIBLE
        ctaContainer.visibility =
            resolvedAdForTemplate.getResolvedLabelResource("call_to_action")?.text
                ?.let { View.VISIBLE } ?: View.INVISIBLE
    }

    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        hideMissingElements(resolvedAdForTemplate)
        with(nativeAdView) {
            mediaView = media
            // The container, not either button, is registered as the call-to-action view.
            callToActionView = ctaContainer
            titleView = title
        }
        media.contentDescription =
            resolvedAdForTemplate.getResolvedImageResource("main_image")?.altText

        val ctaLabel = resolvedAdForTemplate.getResolvedLabelResource("call_to_action")

        with(ctaNotHighlighted) {
            setLabelResource(ctaLabel)
            highlighted = false
            // Alpha is reset so a rebind starts with the non-highlighted CTA fully shown.
            alpha = 1f
        }
        with(ctaHighlighted) {
            style = NaverTodayCtaButton.Style.DARK
            setLabelResource(ctaLabel)
            highlighted = true
        }

        // Releasing the previous observer keeps repeated binds from stacking several observers on
        // this view.
        impressionObserver?.release()
        // The callback holds the view only weakly and does nothing once it has been collected.
        val weakRef = WeakReference(this)
        // Ratio 0.5 with a 0 ms trigger time fires as soon as half of the view is visible.
        // Observation starts right away rather than waiting for the next attach.
        impressionObserver = this.addInterestObserver(
            visibilityRatio = 0.5,
            visibilityTimeMillis = CTA_HIGHLIGHT_TRIGGER_TIME_MS,
        ) { _, entry ->
            val self = weakRef.get() ?: return@addInterestObserver
            if (entry.isIntersecting) {
                self.animateHighlight()
            } else {
                self.resetHighlight()
            }
        }.also { it.observe() }

        val themeResource = if (isDarkMode) {
            ThemeResource.Dark
        } else {
            ThemeResource.Light
        }
        title.apply {
            text = getTitle(resolvedAdForTemplate)
            setTextColor(getColorCompat(this@NaverTodayView, themeResource.textColor))
        }
        // Sets only the non-highlighted CTA style, so the highlighted CTA stays DARK in both
        // themes.
        themeResource.apply(this)
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        // Without an aspect ratio case, no child is measured. The CTA container takes the media
        // width, and the title takes its width and line limit from the case.
        aspectRatioCase?.run {
            val mediaWidthInt = mediaWidthInPixels.toInt()
            val mediaHeightInt = mediaHeightInPixels.toInt()
            MeasureUtils.measureExactly(mediaContainer, mediaWidthInt, mediaHeightInt)
            ctaNotHighlighted.applyRatioCase(this)
            ctaHighlighted.applyRatioCase(this)
            MeasureUtils.measureExactly(
                ctaContainer,
                mediaWidthInt,
                ctaHeightInPixels
            )

            title.maxLines = titleLineCount
            MeasureUtils.measureExactly(
                title,
                titleWidth,
                titleViewHeightInPixels.toInt()
            )
        }
    }

    override fun getCustomContentDescription(): CharSequence {
        // Joins the non-blank parts with spaces. For example, title "A B", no alt text and CTA
        // "Go" give "A B Go".
        return listOf(
            title.text,
            media.contentDescription,
            ctaNotHighlighted.getText(),
        )
            .filter { !it.isNullOrBlank() }
            .joinToString(separator = " ")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A bound observer resumes on re-attach. After unbind it is null, so nothing restarts.
        impressionObserver?.observe()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        impressionObserver?.refresh()
        // Stops alpha updates while detached. Alpha stays where the fade was when it was
        // cancelled.
        ctaHighlightAnimator.cancel()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The title sits at the top, inset by the case margin, or 0 when there is no case.
        layoutCompat(
            title,
            aspectRatioCase?.titleViewHorizontalMarginInPixels ?: 0,
            0
        )
        // Centers horizontally. For example, width 360 and media 320 give left 20.
        val mediaContainerLeft =
            (getMeasuredWidthCompat(this) - mediaContainer.measuredWidth) / 2
        // Places media so that media plus CTA end at the bottom. For example, height 500, media
        // 180 and CTA 48 give top 272.
        val mediaContainerTop =
            getMeasuredHeightCompat(this) - mediaContainer.measuredHeight - ctaContainer.measuredHeight

        layoutCompat(
            mediaContainer,
            mediaContainerLeft,
            mediaContainerTop
        )
        // The CTA goes directly under the media, with the same left edge.
        layoutCompat(
            ctaContainer,
            mediaContainerLeft,
            mediaContainer.bottom,
        )
    }

    override fun unbind() {
        super.unbind()
        impressionObserver?.release()
        // Clearing the field keeps onAttachedToWindow from observing a released observer.
        impressionObserver = null
    }

    private sealed interface ThemeResource {

        @get:ColorRes
        val textColor: Int

        @get:ColorRes
        val descQuoteColor: Int

        val ctaStyle: NaverTodayCtaButton.Style

        fun apply(target: NaverTodayView) {
            target.ctaNotHighlighted.style = ctaStyle
        }

        object Light : ThemeResource {
            override val textColor: Int
                get() = R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light
            override val descQuoteColor: Int
                get() = R.color.gfp__ad__naver_today_desc_quote_color_light
            override val ctaStyle: NaverTodayCtaButton.Style
                get() = NaverTodayCtaButton.Style.LIGHT
        }

        object Dark : ThemeResource {
            override val textColor: Int
                get() = R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark
            override val descQuoteColor: Int
                get() = R.color.gfp__ad__naver_today_desc_quote_color_dark
            override val ctaStyle: NaverTodayCtaButton.Style
                get() = NaverTodayCtaButton.Style.DARK
        }
    }

    companion object {
        /**
         * Zero means the highlight starts the moment the visibility ratio is reached.
         */
        private const val CTA_HIGHLIGHT_TRIGGER_TIME_MS = 0L

        @JvmStatic
        fun getAspectRatioCase(
            parent: ViewGroup,
            resolvedAd: ResolvedAdForTemplate,
        ): NaverTodayCase {
            // Measuring uses the same joined title text that bindInternal shows, so the computed
            // line count matches the bound text.
            return NaverTodayCase.create(
                viewGroup = parent,
                titleText = getTitle(resolvedAd),
            )
        }

        @VisibleForTesting
        internal fun getTitle(resolvedAd: ResolvedAdForTemplate): String {
            // Missing labels are skipped. For example, title "Hi" with no body gives "Hi", and
            // with both missing the result is "", which hides the title.
            return listOf("title", "body")
                .mapNotNull { resolvedAd.getResolvedLabelResource(it)?.text }
                .joinToString(separator = " ")
        }
    }
}
