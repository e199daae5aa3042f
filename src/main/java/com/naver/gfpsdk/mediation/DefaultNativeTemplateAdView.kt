/*
 * Renders a native ad as a fixed template. The constructor inflates a layout and caches its child
 * views. bind fills those views from a NativeAssetProvider and registers each filled one with the
 * GfpNativeAdView. Factory builds an instance from just a Context. Every colour is looked up from
 * RenderingOptions on each call, picking a dark or a light resource. After bind,
 * onUserShowInterestChanged moves the call-to-action between resting and highlighted colours,
 * fading toward the highlight and snapping back; showInterest and ctaAnimator carry that state
 * from one call to the next.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.mediation.NativeTemplateAdView.RenderingOptions
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.R
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads produces one-, two- and three-argument constructors, so the view can be built from
 * code with only a Context, as Factory does, or with attributes as well.
 */
class DefaultNativeTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {

    private val iconContainer: NasFrameLayout
    private val iconView: ImageView
    private val titleOrAdvertiserView: TextView
    private val adBadge: ImageView
    private val adChoicesView: GfpAdChoicesView
    private val mediaView: GfpMediaView
    private val bodyView: TextView
    private val callToActionContainer: NasFrameLayout
    private val callToActionView: TextView
    private val callToActionArrow: ImageView

    /**
     * Holds the last value passed to onUserShowInterestChanged. updateCallToActionColor reads it
     * to choose highlighted or resting colours, so it must be set before that method runs.
     */
    private var showInterest = false

    /**
     * The most recently started highlight fade, kept so onUserShowInterestChanged can cancel it
     * when interest ends; it stays null until the first highlight.
     */
    private var ctaAnimator: AnimatorSet? = null

    /**
     * Inflating with this view as the root attaches the layout's views under it, so findViewById
     * below searches them; the layout must supply every id looked up here.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__default_native_template_ad_view, this)
        iconContainer = findViewById(R.id.ad_icon_container)
        iconView = findViewById(R.id.ad_icon)
        titleOrAdvertiserView = findViewById(R.id.ad_title_advertiser)
        adBadge = findViewById(R.id.ad_badge)
        adChoicesView = findViewById(R.id.ad_choices_view)
        mediaView = findViewById(R.id.ad_media)
        bodyView = findViewById(R.id.ad_body)
        callToActionContainer = findViewById(R.id.ad_call_to_action_container)
        callToActionView = findViewById(R.id.ad_call_to_action)
        callToActionArrow = findViewById(R.id.ad_call_to_action_arrow)
    }

    /**
     * This getter and the other RenderingOptions-based ones follow one rule: isDarkMode true picks
     * the dark resource and false picks the light one. The colour is resolved against the view's
     * context on every call, not cached.
     */
    private fun getAdBadgeDrawable(renderingOptions: RenderingOptions): Drawable? {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getDrawable(context, R.drawable.gfp__ad__ad_badge_dark)
        } else {
            ContextCompat.getDrawable(context, R.drawable.gfp__ad__ad_badge_light)
        }
    }

    @ColorInt
    private fun getAdvertiserTextColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_advertiser_font_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_advertiser_font_color_light)
        }
    }

    @ColorInt
    private fun getBackgroundColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_background_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_background_color_light)
        }
    }

    @ColorInt
    private fun getBodyTextColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_body_font_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_body_font_color_light)
        }
    }

    @ColorInt
    private fun getCtaArrowColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_arrow_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_arrow_color_light)
        }
    }

    @ColorInt
    private fun getCtaBackgroundColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_background_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_background_color_light)
        }
    }

    @ColorInt
    private fun getCtaBorderColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_border_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_border_color_light)
        }
    }

    /**
     * Unlike the resting colours, the highlighted arrow and text colours are the same in dark and
     * light mode.
     */
    @ColorInt
    private fun getCtaHighlightedArrowColor(): Int {
        return ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_arrow_color_inverted)
    }

    /**
     * Uses the highlight colour supplied with the call-to-action option. The inverted resource
     * colour applies only when callToActionWithOption is null or its getHighlightedBgColor returns
     * null.
     */
    @ColorInt
    private fun getCtaHighlightedBackgroundColor(nativeAssetProvider: NativeAssetProvider): Int {
        return nativeAssetProvider.callToActionWithOption?.getHighlightedBgColor(context)
            ?: ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_background_color_inverted)
    }

    @ColorInt
    private fun getCtaHighlightedTextColor(): Int {
        return ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_font_color_inverted)
    }

    @ColorInt
    private fun getCtaTextColor(renderingOptions: RenderingOptions): Int {
        return if (renderingOptions.isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_font_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__native_template_cta_font_color_light)
        }
    }

    /**
     * Fades the call-to-action from its resting colours to its highlighted ones. Three colour
     * animators run together for 500 ms each, blending across the ARGB channels. Each frame writes
     * the current value straight to the container background, the text colour or the arrow tint.
     * The set is stored in ctaAnimator and then started.
     */
    private fun playCallToActionAnimation(
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    ) {
        val backgroundAnimator =
            ValueAnimator.ofArgb(getCtaBackgroundColor(renderingOptions), getCtaHighlightedBackgroundColor(nativeAssetProvider))
                .apply {
                    duration = 500L
                    addUpdateListener { valueAnimator ->
                        callToActionContainer.setBackgroundColor(valueAnimator.animatedValue as Int)
                    }
                }
        val textAnimator =
            ValueAnimator.ofArgb(getCtaTextColor(renderingOptions), getCtaHighlightedTextColor())
                .apply {
                    duration = 500L
                    addUpdateListener { valueAnimator ->
                        callToActionView.setTextColor(valueAnimator.animatedValue as Int)
                    }
                }
        val arrowAnimator =
            ValueAnimator.ofArgb(getCtaArrowColor(renderingOptions), getCtaHighlightedArrowColor())
                .apply {
                    duration = 500L
                    addUpdateListener { valueAnimator ->
                        callToActionArrow.backgroundTintList =
                            ColorStateList.valueOf(valueAnimator.animatedValue as Int)
                    }
                }
        ctaAnimator = AnimatorSet().apply {
            playTogether(backgroundAnimator, textAnimator, arrowAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // no op
                }

                override fun onAnimationEnd(animator: Animator) {
                    // no op
                }

                // A cancel can leave the colours partway through the fade, so they are repainted
                // from showInterest. onUserShowInterestChanged sets showInterest to false before
                // it cancels, so this repaint gives the resting colours.
                override fun onAnimationCancel(animator: Animator) {
                    updateCallToActionColor(nativeAssetProvider, renderingOptions)
                }

                override fun onAnimationRepeat(animator: Animator) {
                    // no op
                }
            })
        }.also { it.start() }
    }

    /**
     * Sets the final call-to-action colours without animation, choosing highlighted or resting
     * from showInterest. The arrow is coloured through its background tint, the same as in the
     * animator.
     */
    private fun updateCallToActionColor(
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    ) {
        if (showInterest) {
            callToActionContainer.setBackgroundColor(getCtaHighlightedBackgroundColor(nativeAssetProvider))
            callToActionView.setTextColor(getCtaHighlightedTextColor())
            callToActionArrow.backgroundTintList =
                ColorStateList.valueOf(getCtaHighlightedArrowColor())
        } else {
            callToActionContainer.setBackgroundColor(getCtaBackgroundColor(renderingOptions))
            callToActionView.setTextColor(getCtaTextColor(renderingOptions))
            callToActionArrow.backgroundTintList =
                ColorStateList.valueOf(getCtaArrowColor(renderingOptions))
        }
    }

    /**
     * Fills the template from the provider and hands each shown view to nativeAdView. A null
     * title, body, call-to-action or icon has its view set to GONE and is not registered; the
     * title slot is skipped only when the advertiser name is null too.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    ) {
        setBackgroundColor(getBackgroundColor(renderingOptions))
        val title = nativeAssetProvider.title
        val advertiserName = nativeAssetProvider.advertiserName
        // Hidden first, so a rebind with neither a title nor an advertiser name leaves the slot
        // collapsed.
        titleOrAdvertiserView.visibility = GONE
        if (title != null || advertiserName != null) {
            titleOrAdvertiserView.visibility = VISIBLE
            titleOrAdvertiserView.setTextColor(getAdvertiserTextColor(renderingOptions))
            // The title wins over the advertiser name, and the view is registered under whichever
            // asset it shows. For example, a null title with an advertiser name present shows the
            // advertiser and sets advertiserView.
            titleOrAdvertiserView.text = title ?: advertiserName
            if (title != null) {
                nativeAdView.titleView = titleOrAdvertiserView
            } else {
                nativeAdView.advertiserView = titleOrAdvertiserView
            }
        }
        adBadge.setImageDrawable(getAdBadgeDrawable(renderingOptions))
        val body = nativeAssetProvider.body
        if (body != null) {
            bodyView.visibility = VISIBLE
            bodyView.setTextColor(getBodyTextColor(renderingOptions))
            bodyView.text = body
            nativeAdView.bodyView = bodyView
        } else {
            bodyView.visibility = GONE
        }
        // These are always the resting colours, whatever showInterest holds; the highlight is
        // applied only through onUserShowInterestChanged.
        val callToAction = nativeAssetProvider.callToAction
        if (callToAction != null) {
            callToActionContainer.visibility = VISIBLE
            callToActionContainer.setBackgroundColor(getCtaBackgroundColor(renderingOptions))
            callToActionContainer.setBorderColor(getCtaBorderColor(renderingOptions))
            callToActionArrow.backgroundTintList =
                ColorStateList.valueOf(getCtaArrowColor(renderingOptions))
            callToActionView.setTextColor(getCtaTextColor(renderingOptions))
            callToActionView.text = callToAction
            // The container is registered rather than the text view, so the whole button area
            // counts as the call-to-action.
            nativeAdView.callToActionView = callToActionContainer
        } else {
            callToActionContainer.visibility = GONE
        }
        val icon = nativeAssetProvider.icon
        if (icon != null) {
            // Only the container's visibility is changed, so the whole icon slot collapses when
            // there is no icon.
            iconContainer.visibility = VISIBLE
            iconView.setImageDrawable(icon.drawable)
            nativeAdView.iconView = iconView
        } else {
            iconContainer.visibility = GONE
        }
        // The AdChoices and media views are registered on every bind, whatever assets the provider
        // has.
        nativeAdView.adChoicesView = adChoicesView
        nativeAdView.mediaView = mediaView
    }

    /**
     * Builds a template from only a Context, so no XML attributes or default style apply.
     */
    class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView {
            return DefaultNativeTemplateAdView(context)
        }
    }

    /**
     * Records the new state first. It then either starts the highlight fade, or cancels any
     * running fade and paints the resting colours directly. Cancelling fires onAnimationCancel,
     * which repaints from showInterest. If showInterest were set after the cancel, both repaints
     * would use the old value.
     */
    override fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    ) {
        this.showInterest = showInterest
        if (showInterest) {
            playCallToActionAnimation(nativeAssetProvider, renderingOptions)
        } else {
            ctaAnimator?.cancel()
            updateCallToActionColor(nativeAssetProvider, renderingOptions)
        }
    }
}
