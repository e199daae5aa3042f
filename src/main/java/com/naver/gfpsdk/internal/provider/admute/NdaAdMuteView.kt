/*
 * Shows an ad-choices icon over an ad and, once it is tapped, walks the user through a mute flow
 * drawn on top of the ad: a confirm screen, a list of feedback reasons, and a blocked message. The
 * single `status` property drives the flow. Its setter picks which container is visible, moves
 * accessibility focus, notifies registered listeners and repaints the background. `initialize`
 * wires every click handler from the given `Options`, so each step sets the next status.
 * `resolvedTheme` picks the light or dark drawables and colors. `onMeasure` sizes titles, buttons
 * and spacing to the height the view is given.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.PrivacyIconSpan
import com.naver.ads.util.ViewSizeUtil
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.FeedbackAdChoicesData
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpAdMuteView
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.ThemeResolver
import compat.CompatView
import res.ColorRes
import res.DimenRes
import res.DrawableRes
import res.IdRes
import res.LayoutRes
import res.StringRes

@SuppressLint("ClickableViewAccessibility")
internal class NdaAdMuteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GfpAdMuteView(context, attrs, defStyleAttr), CompatView {

    /**
     * The inflate must run before the property initializers below, since Kotlin runs init blocks
     * and initializers in the order they appear; if it moved down, those `findViewById` calls
     * would find nothing and the non-null fields would fail.
     */
    init {
        View.inflate(context, LayoutRes.gfp__ad__ad_mute, this)
    }

    private val confirmContainer: RelativeLayout =
        findViewById(IdRes.gfp__ad__ad_mute_confirm_container)
    private val confirmBackButton: ImageView = findViewById(IdRes.gfp__ad__ad_mute_confirm_back_btn)
    private val confirmTitleView: TextView = findViewById(IdRes.gfp__ad__ad_mute_confirm_title_view)
    private val confirmSpaceView: View = findViewById(IdRes.gfp__ad__ad_mute_confirm_space_view)
    private val confirmButtonsView: AdMuteButtonsLayout =
        findViewById(IdRes.gfp__ad__ad_mute_confirm_buttons_view)
    private val confirmPositiveButton: TextView =
        findViewById(IdRes.gfp__ad__ad_mute_confirm_positive_btn)
    private val confirmNegativeButton: TextView =
        findViewById(IdRes.gfp__ad__ad_mute_confirm_negative_btn)
    private val feedbackContainer: RelativeLayout =
        findViewById(IdRes.gfp__ad__ad_mute_feedback_container)
    private val feedbackTitleView: TextView =
        findViewById(IdRes.gfp__ad__ad_mute_feedback_title_view)
    private val feedbackSpaceView: View = findViewById(IdRes.gfp__ad__ad_mute_feedback_space_view)
    private val feedbackButtonsView: AdMuteButtonsLayout =
        findViewById(IdRes.gfp__ad__ad_mute_feedback_buttons_view)
    private val etcContainer: RelativeLayout = findViewById(IdRes.gfp__ad__ad_mute_etc_container)
    private val naverLogoImage: ImageView = findViewById(IdRes.gfp__ad__ad_mute_naver_logo)
    private val blockTitleView: TextView = findViewById(IdRes.gfp__ad__ad_mute_block_title_view)

    /**
     * Feedback buttons are built at runtime in `initialize`, so they are kept here as well,
     * letting `updateResources` and `onMeasure` restyle and resize them.
     */
    private val feedbackButtons = mutableListOf<TextView>()
    private val statusChangeCallbacks = mutableListOf<StatusChangeCallback>()

    /**
     * Replaced on each `initialize`; the old one is detached from its parent first.
     */
    internal var adChoicesIconView: ImageView? = null

    internal var callback: GfpAdMuteView.Callback? = null

    /**
     * Every container is hidden first, so each state shows only its own views. Listeners are
     * called before `field` is assigned, so during a callback the argument holds the new state
     * while `status` still reads the previous one. The background is updated after the assignment
     * because `updateBackgroundColor` reads `status`.
     */
    internal var status: AdMuteStatus = AdMuteStatus.IDLE
        set(value) {
            adChoicesContainer.isVisible = false
            naverLogoImage.isVisible = false
            confirmContainer.isVisible = false
            feedbackContainer.isVisible = false
            blockTitleView.isVisible = false
            when (value) {
                AdMuteStatus.IDLE -> {
                    adChoicesContainer.isVisible = true
                }
                AdMuteStatus.CONFIRM -> {
                    naverLogoImage.isVisible = true
                    confirmContainer.isVisible = true
                    confirmTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                AdMuteStatus.FEEDBACK -> {
                    naverLogoImage.isVisible = true
                    feedbackContainer.isVisible = true
                    feedbackTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                AdMuteStatus.BLOCKED -> {
                    naverLogoImage.isVisible = true
                    blockTitleView.isVisible = true
                    blockTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                else -> Unit
            }
            statusChangeCallbacks.forEach { callback ->
                callback.onStatusChanged(value)
            }
            field = value
            updateBackgroundColor()
        }

    /**
     * Setting this restyles every themed view at once; `initialize` assigns it after the feedback
     * buttons exist so they are recolored too.
     */
    internal var resolvedTheme: ResolvedTheme = ResolvedTheme.LIGHT
        set(value) {
            field = value
            updateResources()
        }

    init {
        // Returning true consumes the touch, so while any mute screen is open, taps do not reach
        // the ad underneath; in IDLE they pass through.
        setOnTouchListener { _, _ -> status != AdMuteStatus.IDLE }
        // Property initializers do not run custom setters, so these assignments are what first
        // apply the light resources and the IDLE visibility.
        resolvedTheme = ResolvedTheme.LIGHT
        status = AdMuteStatus.IDLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    /**
     * A single icon shows only a close image; otherwise a combined ad-and-close image is used,
     * each in a dark or light variant.
     */
    private fun getAdMuteDrawableResId(renderAdChoicesSingleIcon: Boolean): Int {
        return when {
            renderAdChoicesSingleIcon -> {
                if (ThemeResolver.isDark(resolvedTheme, context)) DrawableRes.gfp__ad__ad_mute_ad_close_dark
                else DrawableRes.gfp__ad__ad_mute_ad_close_light
            }
            else -> {
                if (ThemeResolver.isDark(resolvedTheme, context)) DrawableRes.gfp__ad__ad_mute_ad_and_close_dark
                else DrawableRes.gfp__ad__ad_mute_ad_and_close_light
            }
        }
    }

    private fun getBaseButtonHeight() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_base_button_height)

    private fun getBaseButtonTextSize() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_base_button_text_size)

    private fun getBaseHeight() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_base_height)

    private fun getBaseTitleHeight() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_base_title_height)

    private fun getBaseTitleTextSize() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_base_title_text_size)

    private fun getButtonHorizontalSpace() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_button_horizontal_space)

    private fun getFeedbackListMinVerticalMargin() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_feedback_list_min_vertical_margin)

    /**
     * In single-icon mode, opt-out uses the privacy icon, so it looks the same as the Privacy
     * case.
     */
    private fun getOptOutDrawableResId(renderAdChoicesSingleIcon: Boolean): Int {
        return when {
            renderAdChoicesSingleIcon -> getPrivacyDrawableResId()
            else -> {
                if (ThemeResolver.isDark(resolvedTheme, context)) DrawableRes.gfp__ad__optout_close_dark
                else DrawableRes.gfp__ad__optout_close_light
            }
        }
    }

    private fun getPrivacyDrawableResId(): Int {
        return if (ThemeResolver.isDark(resolvedTheme, context)) DrawableRes.gfp__ad__icon_privacy_dark
        else DrawableRes.gfp__ad__icon_privacy_light
    }

    private fun getSmallBaseHeight() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_small_base_height)

    private fun getVerticalSpace() = getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_mute_vertical_space)

    /**
     * Does nothing until `initialize` has created the icon view. An icon resource supplied by the
     * ad-choices view wins; only when it returns null is the icon chosen by the data type and
     * single-icon flag.
     */
    private fun updateAdChoicesIconView(adChoicesView: GfpAdChoicesView, renderAdChoicesSingleIcon: Boolean, adChoicesData: AdChoicesData) {
        adChoicesIconView?.run {
            val iconResId = adChoicesView.getIconResId(ThemeResolver.isDark(resolvedTheme, adChoicesView.context))
                ?: when (adChoicesData) {
                    is AdChoicesData.Mute -> getAdMuteDrawableResId(renderAdChoicesSingleIcon)
                    is AdChoicesData.Privacy -> getPrivacyDrawableResId()
                    is AdChoicesData.OptOut -> getOptOutDrawableResId(renderAdChoicesSingleIcon)
                }
            setImageResource(iconResId)
        }
    }

    private fun updateBackgroundColor() {
        // Transparent in IDLE so the ad stays visible behind the icon; every other state gets an
        // opaque themed backdrop.
        val backgroundColor = if (status == AdMuteStatus.IDLE) {
            Color.TRANSPARENT
        } else {
            if (ThemeResolver.isDark(resolvedTheme, context)) {
                getColorCompat(ColorRes.gfp__ad__ad_mute_background_color_dark)
            } else {
                getColorCompat(ColorRes.gfp__ad__ad_mute_background_color_light)
            }
        }
        setBackgroundColor(backgroundColor)
    }

    /**
     * Each themed view gets its dark or light drawable and text color. Feedback buttons reuse the
     * negative-button style.
     */
    private fun updateResources() {
        if (ThemeResolver.isDark(resolvedTheme, context)) {
            naverLogoImage.setImageDrawable(getDrawableCompat(DrawableRes.gfp__ad__naver_text_logo_dark))
            confirmBackButton.setImageDrawable(getDrawableCompat(DrawableRes.gfp__ad__ad_mute_back_dark))
            confirmTitleView.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_dark))
            confirmPositiveButton.background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_positive_button_dark)
            confirmNegativeButton.background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_negative_button_dark)
            confirmNegativeButton.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_dark))
            feedbackTitleView.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_dark))
            feedbackButtons.forEach { button ->
                button.background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_negative_button_dark)
                button.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_dark))
            }
            blockTitleView.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_block_title_color_dark))
        } else {
            naverLogoImage.setImageDrawable(getDrawableCompat(DrawableRes.gfp__ad__naver_text_logo_light))
            confirmBackButton.setImageDrawable(getDrawableCompat(DrawableRes.gfp__ad__ad_mute_back_light))
            confirmTitleView.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_light))
            confirmPositiveButton.background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_positive_button_light)
            confirmNegativeButton.background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_negative_button_light)
            confirmNegativeButton.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_light))
            feedbackTitleView.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_light))
            feedbackButtons.forEach { button ->
                button.background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_negative_button_light)
                button.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_light))
            }
            blockTitleView.setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_block_title_color_light))
        }
        // The background depends on the theme too, so it is refreshed here as well as on status
        // changes.
        updateBackgroundColor()
    }

    internal fun addStatusChangeCallback(statusChangeCallback: StatusChangeCallback) {
        statusChangeCallbacks.add(statusChangeCallback)
    }

    /**
     * May be called more than once; the feedback list and the icon view are rebuilt instead of
     * added to.
     */
    @SuppressLint("RtlHardcoded")
    internal fun initialize(options: Options) {
        val adChoicesData = options.adChoicesData
        // Opt-out adds a back button to the confirm screen, and its negative button opens the
        // privacy URL instead of closing the flow.
        if (adChoicesData is AdChoicesData.OptOut) {
            confirmBackButton.isVisible = true
            confirmBackButton.setOnClickListener {
                status = AdMuteStatus.IDLE
            }
            confirmPositiveButton.text = getStringCompat(StringRes.gfp__ad__ad_mute_positive_text_with_privacy)
            confirmNegativeButton.text = SpannableString(getStringCompat(StringRes.gfp__ad__ad_mute_negative_text_with_privacy)).also {
                // The span covers only the last character of the string, so that character is
                // drawn as the privacy icon beside the text.
                it.setSpan(
                    PrivacyIconSpan(context, DrawableRes.gfp__ad__icon_privacy_beside_text),
                    it.length - 1,
                    it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            confirmNegativeButton.contentDescription = getStringCompat(StringRes.gfp__ad__ad_mute_negative_text_with_privacy_desc)
            confirmNegativeButton.setOnClickListener {
                callback?.onPrivacyClicked(adChoicesData.url)
            }
        } else {
            confirmNegativeButton.setOnClickListener {
                status = AdMuteStatus.IDLE
            }
        }
        confirmPositiveButton.setOnClickListener {
            status = AdMuteStatus.FEEDBACK
        }
        // Both the list and the layout are cleared so a repeated `initialize` does not leave
        // duplicate buttons.
        feedbackButtons.clear()
        feedbackButtonsView.removeAllViews()
        if (adChoicesData is FeedbackAdChoicesData) {
            adChoicesData.feedbacks.forEach { feedback ->
                feedbackButtonsView.addView(
                    NasTextView(context).apply {
                        // Buttons start with light colors; the `resolvedTheme` assignment below
                        // restyles them for dark themes.
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        setTextColor(getColorCompat(ColorRes.gfp__ad__ad_mute_font_color_light))
                        text = feedback.text
                        gravity = Gravity.CENTER
                        background = getDrawableCompat(DrawableRes.gfp__ad__ad_mute_negative_button_light)
                        setOnClickListener {
                            // The blocked screen is shown before the callback is told which
                            // feedback was chosen.
                            status = AdMuteStatus.BLOCKED
                            callback?.onAdMuted(feedback)
                        }
                        // Only horizontal padding is set; height comes from the buttons layout,
                        // which `onMeasure` sizes.
                        setPadding(getButtonHorizontalSpace(), 0, getButtonHorizontalSpace(), 0)
                        feedbackButtons.add(this)
                    }
                )
            }
        }

        // Must follow the feedback-button loop so `updateResources` sees the new buttons.
        resolvedTheme = options.resolvedTheme

        // Detaching the previous icon keeps a repeated `initialize` from leaving a stale icon in
        // the old ad-choices view.
        adChoicesIconView?.run {
            (parent as? ViewGroup)?.removeView(this)
        }
        adChoicesIconView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            contentDescription = resources.getString(StringRes.gfp__ad__ad_mute_icon_desc)
        }

        // NativeAd uses the caller's ad-choices view and flag. NativeSimpleAd builds its own view
        // inside `adChoicesContainer` and always uses the combined icon (flag false).
        val (renderAdChoicesSingleIcon, adChoicesView) = when (options) {
            is Options.NativeAd -> {
                options.renderAdChoicesSingleIcon to options.adChoicesView
            }
            is Options.NativeSimpleAd -> {
                val adChoicePlacement = options.adChoicePlacement
                GfpAdChoicesView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The right margin is used on both sides and the top margin on top and
                        // bottom, so the icon keeps the same inset whichever corner it sits in.
                        val (horizontalMargin, verticalMargin) =
                            getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_choice_right_margin) to
                                getDimensionPixelSizeCompat(DimenRes.gfp__ad__ad_choice_top_margin)
                        setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                        setPlaceInAdViewCorner(options.placeInAdViewCorner)
                        // Placement 0 is top-left, 2 bottom-left, 3 bottom-right; any other value,
                        // 1 included, falls back to top-right.
                        gravity = when (adChoicePlacement) {
                            0 -> Gravity.TOP or Gravity.LEFT
                            2 -> Gravity.BOTTOM or Gravity.LEFT
                            3 -> Gravity.BOTTOM or Gravity.RIGHT
                            else -> Gravity.TOP or Gravity.RIGHT
                        }
                    }
                    // The container is emptied first so only one generated ad-choices view exists
                    // after a repeated `initialize`.
                    adChoicesContainer.removeAllViews()
                    adChoicesContainer.addView(this)
                }.let {
                    false to it
                }
            }
        }

        updateAdChoicesIconView(adChoicesView, renderAdChoicesSingleIcon, adChoicesData)
        adChoicesView.addView(adChoicesIconView)
        // Privacy data skips the mute flow and opens the URL at once; Mute and OptOut open the
        // confirm screen.
        adChoicesView.setOnClickListener {
            if (adChoicesData is AdChoicesData.Privacy) {
                callback?.onPrivacyClicked(adChoicesData.url)
            } else {
                status = AdMuteStatus.CONFIRM
            }
        }
    }

    internal fun removeStatusChangeCallback(statusChangeCallback: StatusChangeCallback) {
        statusChangeCallbacks.remove(statusChangeCallback)
    }

    /**
     * Vertical space is taken off both ends of every height before the layout case is chosen.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        val minHeight = getSmallBaseHeight() - getVerticalSpace() * 2
        val standardHeight = getBaseHeight() - getVerticalSpace() * 2
        val divisionHeight = height - getVerticalSpace() * 2
        val titleHeight: Float
        val buttonHeight: Float
        val titleFontSize: Float
        val buttonFontSize: Float
        // Below the small base height, everything scales with the height: title 28% and buttons
        // about 56.67%, leaving about 15.33% as space. For 100px, title = 28, buttons ≈ 56.67,
        // space ≈ 15.33. Font sizes follow the title height, 2dp smaller for the title and 1dp
        // smaller again for buttons. At or above the standard height, the base sizes are used
        // inside the standard height. In between, the base sizes are used inside the minimum
        // height.
        val contentsHeight = if (divisionHeight < minHeight) {
            titleHeight = divisionHeight * 0.28f
            buttonHeight = divisionHeight * 0.566667f
            titleFontSize = titleHeight - dpToPixelsAsFloatCompat(2f)
            buttonFontSize = titleFontSize - dpToPixelsAsFloatCompat(1f)
            divisionHeight
        } else if (divisionHeight >= standardHeight) {
            titleHeight = getBaseTitleHeight().toFloat()
            buttonHeight = getBaseButtonHeight().toFloat()
            titleFontSize = getBaseTitleTextSize().toFloat()
            buttonFontSize = getBaseButtonTextSize().toFloat()
            standardHeight
        } else {
            titleHeight = getBaseTitleHeight().toFloat()
            buttonHeight = getBaseButtonHeight().toFloat()
            titleFontSize = getBaseTitleTextSize().toFloat()
            buttonFontSize = getBaseButtonTextSize().toFloat()
            minHeight
        }
        // This gap fills whatever the title and buttons leave of the content height. It is applied
        // to both the feedback and confirm space views.
        val spaceHeight = contentsHeight - (titleHeight + buttonHeight)

        adChoicesContainer.run {
            // The ad-choices container is re-sized to its own layout params, so it stays the
            // icon's size rather than taking the full view.
            ViewSizeUtil.setSize(adChoicesContainer, layoutParams.width, layoutParams.height)
        }
        ViewSizeUtil.setSize(etcContainer, width, height)

        feedbackTitleView.run {
            layoutParams.height = titleHeight.toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize)
        }
        feedbackSpaceView.run {
            layoutParams.height = spaceHeight.toInt()
        }
        feedbackButtons.forEach { button ->
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize)
        }
        feedbackButtonsView.run {
            childHeight = buttonHeight
            // One column is used if the buttons layout's estimate for one column leaves more than
            // twice the minimum list margin; two columns are tried next; otherwise -1 is set.
            columnSize = when {
                height - (titleHeight + spaceHeight + calculateEstimatedHeight(1)) > 2 * getFeedbackListMinVerticalMargin() -> 1
                height - (titleHeight + spaceHeight + calculateEstimatedHeight(2)) > 2 * getFeedbackListMinVerticalMargin() -> 2
                else -> -1
            }
        }
        ViewSizeUtil.setSize(feedbackContainer, width, height)

        confirmSpaceView.run {
            layoutParams.height = spaceHeight.toInt()
        }
        confirmTitleView.run {
            layoutParams.height = titleHeight.toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize)
        }
        confirmPositiveButton.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize)
        }
        confirmNegativeButton.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize)
        }
        // The confirm buttons copy the feedback column count, so the feedback layout must be
        // configured first.
        confirmButtonsView.run {
            childHeight = buttonHeight
            columnSize = feedbackButtonsView.columnSize
        }
        ViewSizeUtil.setSize(confirmContainer, width, height)

        // Required by the `onMeasure` contract; the view takes exactly the resolved spec size.
        setMeasuredDimension(width, height)
    }

    /**
     * Each variant carries the ad-choices data and theme that `initialize` needs, plus what is
     * specific to how the ad-choices view is obtained.
     */
    sealed class Options(
        open val adChoicesData: AdChoicesData,
        open val resolvedTheme: ResolvedTheme
    ) {
        /**
         * The caller supplies the ad-choices view, and this view adds its icon into it.
         */
        data class NativeAd(
            override val adChoicesData: AdChoicesData,
            override val resolvedTheme: ResolvedTheme,
            val adChoicesView: GfpAdChoicesView,
            val renderAdChoicesSingleIcon: Boolean
        ) : Options(adChoicesData, resolvedTheme)

        /**
         * This view creates the ad-choices view itself and places it by `adChoicePlacement`.
         */
        data class NativeSimpleAd(
            override val adChoicesData: AdChoicesData,
            override val resolvedTheme: ResolvedTheme,
            val adChoicePlacement: Int,
            val placeInAdViewCorner: Boolean
        ) : Options(adChoicesData, resolvedTheme)
    }

    /**
     * A `fun interface`, so Kotlin callers can register a lambda. Listeners run in the order they
     * were added, on every status assignment, including a repeat of the same state.
     */
    internal fun interface StatusChangeCallback {
        fun onStatusChanged(status: AdMuteStatus)
    }
}
