/*
 * Overlays an ad with a small ad-choices icon and, once a mute flow starts, replaces it with
 * full-size panels: a confirm question, a list of feedback reasons, and a final blocked message.
 * initialize wires the icon's corner, its click behaviour and one button per entry in
 * AdMuteFeedbackFetcher.adMuteFeedbacks, then applies the theme. Every click only assigns status,
 * whose setter hides all panels, shows those of the new state and refreshes the background. The
 * theme setter restyles the same views, including the generated feedback buttons, so both setters
 * share feedbackViews. onMeasure splits the usable height into title, gap and button bands and
 * scales the text to the title band.
 */
package com.naver.gfpsdk.provider.internal.admute

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpAdMuteView
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.ext.nda.R
import com.naver.gfpsdk.internal.util.MeasureUtils
import com.naver.gfpsdk.internal.util.ViewExtensions

/**
 * Touches on the view itself are handled by the touch listener set in the last init block, while
 * individual buttons use click listeners.
 */
@SuppressLint("ClickableViewAccessibility")
class NdaAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GfpAdMuteView(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * These dimension getters re-read the resource on every access; onMeasure reads them on each
     * pass instead of caching them.
     */
    private val baseHeight
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_height)
    private val buttonHorizontalSpace
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_horizontal_space)
    private val layoutTypeOffsetSpace
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_layout_type_offset_space)
    private val verticalSpace
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_vertical_space)

    /**
     * Receives privacy taps and the chosen feedback code; while null, taps still change status but
     * nothing is reported.
     */
    internal var callback: GfpAdMuteView.Callback? = null

    /**
     * The inflate has to run before the findViewById properties further down, because Kotlin runs
     * property initializers and init blocks in declaration order and those lookups need the
     * inflated layout.
     */
    init {
        inflate(context, R.layout.gfp__ad__ad_mute, this)
    }

    /**
     * The drawable is not set here; initialize supplies it from the ad choice type.
     */
    private val adChoiceIcon = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        contentDescription = "AD, 광고닫기"
    }
    /**
     * The same margin is used on both sides horizontally and both sides vertically, so the icon
     * keeps the same inset whichever corner initialize's gravity puts it in.
     */
    private val adChoicesView = GfpAdChoicesView(context).apply {
        val marginLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val horizontalMargin = getDimensionPixelSizeCompat(
                R.dimen.gfp__ad__ad_choice_right_margin
            )
            val verticalMargin = getDimensionPixelSizeCompat(
                R.dimen.gfp__ad__ad_choice_top_margin
            )
            setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        }
        layoutParams = marginLayoutParams
        addView(adChoiceIcon)
    }

    /**
     * Runs after adChoicesView above has been built, which declaration order guarantees.
     */
    init {
        adChoicesContainer.addView(adChoicesView)
    }

    private val confirmContainer: RelativeLayout =
        findViewById(R.id.gfp__ad__ad_mute_confirm_container)
    private val confirmBackButton: ImageView =
        findViewById(R.id.gfp__ad__ad_mute_confirm_back_btn)
    private val confirmContentView: ViewGroup =
        findViewById(R.id.gfp__ad__ad_mute_confirm_content_view)
    private val confirmTitleView: TextView =
        findViewById(R.id.gfp__ad__ad_mute_confirm_title_view)
    private val confirmSpaceView: View =
        findViewById(R.id.gfp__ad__ad_mute_confirm_space_view)
    private val confirmButtonsLayout: AdMuteButtonsLayout =
        findViewById(R.id.gfp__ad__ad_mute_confirm_buttons_view)
    private val confirmPositiveButton: TextView =
        findViewById(R.id.gfp__ad__ad_mute_confirm_positive_btn)
    private val confirmNegativeButton: TextView =
        findViewById(R.id.gfp__ad__ad_mute_confirm_negative_btn)

    private val feedbackContainer: RelativeLayout =
        findViewById(R.id.gfp__ad__ad_mute_feedback_container)
    private val feedbackTitleView: TextView =
        findViewById(R.id.gfp__ad__ad_mute_feedback_title_view)
    private val feedbackSpaceView: View =
        findViewById(R.id.gfp__ad__ad_mute_feedback_space_view)
    private val feedbackButtonsLayout: AdMuteButtonsLayout =
        findViewById(R.id.gfp__ad__ad_mute_feedback_buttons_view)
    /**
     * Holds the feedback buttons built in initialize so the theme setter and onMeasure can restyle
     * and resize them later; empty until initialize runs.
     */
    private val feedbackViews = mutableListOf<TextView>()

    private val etcContainer: RelativeLayout =
        findViewById(R.id.gfp__ad__ad_mute_etc_container)
    private val naverLogoView: ImageView = findViewById(R.id.gfp__ad__ad_mute_naver_logo)
    private val blockTitleView: TextView = findViewById(R.id.gfp__ad__ad_mute_block_title_view)

    /**
     * Each branch restyles the logo, confirm texts and buttons, feedback title and buttons, and
     * blocked title from resources matching the chosen theme. Feedback buttons only exist after
     * initialize, which is why initialize reapplies the theme at its end.
     */
    internal var theme: GfpTheme = GfpTheme.SYSTEM
        set(value) {
            when (value) {
                GfpTheme.LIGHT -> {
                    naverLogoView.setImageDrawable(
                        getDrawableCompat(R.drawable.gfp__ad__naver_text_logo_light)
                    )
                    confirmTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color_light)
                    )
                    confirmPositiveButton.background = getDrawableCompat(
                        R.drawable.gfp__ad__ad_mute_positive_button_style_light
                    )
                    confirmNegativeButton.background = getDrawableCompat(
                        R.drawable.gfp__ad__ad_mute_negative_button_style_light
                    )
                    confirmNegativeButton.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color_light)
                    )
                    feedbackTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color_light)
                    )
                    feedbackViews.forEach {
                        it.background = getDrawableCompat(
                            R.drawable.gfp__ad__ad_mute_negative_button_style_light
                        )
                        it.setTextColor(
                            getColorCompat(R.color.gfp__ad__ad_mute_font_color_light)
                        )
                    }
                    blockTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_block_title_color_light)
                    )
                }
                GfpTheme.DARK -> {
                    naverLogoView.setImageDrawable(
                        getDrawableCompat(R.drawable.gfp__ad__naver_text_logo_dark)
                    )
                    confirmTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark)
                    )
                    confirmPositiveButton.background = getDrawableCompat(
                        R.drawable.gfp__ad__ad_mute_positive_button_style_dark
                    )
                    confirmNegativeButton.background = getDrawableCompat(
                        R.drawable.gfp__ad__ad_mute_negative_button_style_dark
                    )
                    confirmNegativeButton.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark)
                    )
                    feedbackTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark)
                    )
                    feedbackViews.forEach {
                        it.background = getDrawableCompat(
                            R.drawable.gfp__ad__ad_mute_negative_button_style_dark
                        )
                        it.setTextColor(
                            getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark)
                        )
                    }
                    blockTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_block_title_color_dark)
                    )
                }
                GfpTheme.SYSTEM -> {
                    naverLogoView.setImageDrawable(
                        getDrawableCompat(R.drawable.gfp__ad__naver_text_logo)
                    )
                    confirmTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color)
                    )
                    confirmPositiveButton.background = getDrawableCompat(
                        R.drawable.gfp__ad__ad_mute_positive_button_style
                    )
                    confirmNegativeButton.background = getDrawableCompat(
                        R.drawable.gfp__ad__ad_mute_negative_button_style
                    )
                    confirmNegativeButton.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color)
                    )
                    feedbackTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_font_color)
                    )
                    feedbackViews.forEach {
                        it.background = getDrawableCompat(
                            R.drawable.gfp__ad__ad_mute_negative_button_style
                        )
                        it.setTextColor(
                            getColorCompat(R.color.gfp__ad__ad_mute_font_color)
                        )
                    }
                    blockTitleView.setTextColor(
                        getColorCompat(R.color.gfp__ad__ad_mute_block_title_color)
                    )
                }
            }
            // The field is stored before updateBackgroundColor because that method reads theme to
            // pick the colour.
            field = value
            updateBackgroundColor()
        }

    /**
     * All five panels are hidden first and only the ones for the new state are shown, so no two
     * states overlap. For example CONFIRM leaves just the logo and the confirm container visible,
     * and IDLE leaves just the ad-choices icon.
     */
    internal var status: AdMuteStatus = AdMuteStatus.IDLE
        set(value) {
            adChoicesContainer.visibility = View.GONE
            naverLogoView.visibility = View.GONE
            confirmContainer.visibility = View.GONE
            feedbackContainer.visibility = View.GONE
            blockTitleView.visibility = View.GONE
            when (value) {
                AdMuteStatus.IDLE -> {
                    adChoicesContainer.visibility = View.VISIBLE
                }
                AdMuteStatus.CONFIRM -> {
                    naverLogoView.visibility = View.VISIBLE
                    confirmContainer.visibility = View.VISIBLE
                }
                AdMuteStatus.FEEDBACK -> {
                    naverLogoView.visibility = View.VISIBLE
                    feedbackContainer.visibility = View.VISIBLE
                }
                AdMuteStatus.BLOCKED -> {
                    naverLogoView.visibility = View.VISIBLE
                    blockTitleView.visibility = View.VISIBLE
                }
            }
            // Stored before updateBackgroundColor, which reads status to decide between
            // transparent and themed colours.
            field = value
            updateBackgroundColor()
        }

    /**
     * Returning true swallows the touch, so in any non-idle state taps on empty areas never reach
     * the ad underneath; in IDLE they pass through.
     */
    init {
        setOnTouchListener { _, _ ->
            // IDLE 상태가 아닌 경우에만 클릭을 consume
            status != AdMuteStatus.IDLE
        }
        // The declared initial values above do not invoke the setters, so these assignments are
        // what actually apply the first visibility and colours.
        theme = GfpTheme.SYSTEM
        status = AdMuteStatus.IDLE
    }

    /**
     * IDLE stays transparent so the ad shows through around the icon; every other state gets the
     * opaque background of the current theme.
     */
    private fun updateBackgroundColor() {
        val backgroundColor = if (status == AdMuteStatus.IDLE) {
            Color.TRANSPARENT
        } else {
            when (theme) {
                GfpTheme.LIGHT ->
                    getColorCompat(R.color.gfp__ad__ad_mute_background_color_light)
                GfpTheme.DARK ->
                    getColorCompat(R.color.gfp__ad__ad_mute_background_color_dark)
                GfpTheme.SYSTEM ->
                    getColorCompat(R.color.gfp__ad__ad_mute_background_color)
            }
        }
        setBackgroundColor(backgroundColor)
    }

    /**
     * Can be called again; it resets the feedback buttons and click listeners it installs and
     * reapplies the given theme.
     */
    internal fun initialize(adChoiceType: NdaAdChoiceType, position: Int, theme: GfpTheme) {
        adChoiceIcon.setImageResource(adChoiceType.resId)
        adChoicesView.layoutParams =
            (adChoicesView.layoutParams as FrameLayout.LayoutParams).apply {
                // Position 0 puts the icon top-left, 2 bottom-left, and any other value, 1 or 3
                // included, top-right.
                gravity = when (position) {
                    0 -> Gravity.TOP or Gravity.LEFT
                    2 -> Gravity.BOTTOM or Gravity.LEFT
                    else -> Gravity.TOP or Gravity.RIGHT
                }
            }
        // Mute types open the confirm panel and privacy types report to the callback. If a type
        // satisfied both checks, the mute branch would win because when takes the first match; a
        // type matching neither does nothing on tap.
        adChoicesView.setOnClickListener {
            when {
                NdaAdChoiceType.isMute(adChoiceType) -> {
                    status = AdMuteStatus.CONFIRM
                }
                NdaAdChoiceType.isPrivacy(adChoiceType) -> {
                    callback?.onPrivacyClicked()
                }
            }
        }

        // For opt-out types a back button returns to IDLE and the negative button becomes a
        // privacy link; otherwise the negative button simply cancels back to IDLE.
        if (NdaAdChoiceType.isOptOut(adChoiceType)) {
            confirmBackButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    status = AdMuteStatus.IDLE
                }
            }
            confirmPositiveButton.text =
                getStringCompat(R.string.gfp__ad__ad_mute_positive_text_with_privacy)
            val negativeText = SpannableString(
                getStringCompat(R.string.gfp__ad__ad_mute_negative_text_with_privacy)
            )
            // The span covers only the last character of the text, which is drawn as the privacy
            // icon; a 10-character string puts it on range 9 to 10.
            negativeText.setSpan(
                CenteredImageSpan(context, R.drawable.gfp__ad__icon_privacy_beside_text),
                negativeText.length - 1,
                negativeText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            confirmNegativeButton.text = negativeText
            confirmNegativeButton.setOnClickListener {
                callback?.onPrivacyClicked()
            }
        } else {
            confirmNegativeButton.setOnClickListener {
                status = AdMuteStatus.IDLE
            }
        }
        // The positive button always moves on to the feedback panel, whatever the ad choice type.
        confirmPositiveButton.setOnClickListener {
            status = AdMuteStatus.FEEDBACK
        }
        // Clearing both the list and the layout keeps repeated initialize calls from stacking
        // duplicate feedback buttons.
        feedbackViews.clear()
        feedbackButtonsLayout.removeAllViews()
        // One button per fetched feedback entry; a tap first switches to BLOCKED and then reports
        // that entry's code.
        AdMuteFeedbackFetcher.adMuteFeedbacks.forEach { feedback ->
            val negativeButton = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                // These light colours are provisional: the theme assignment at the end of
                // initialize overwrites them.
                setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                text = feedback.desc
                gravity = Gravity.CENTER
                background = getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_style_light)
                setOnClickListener {
                    status = AdMuteStatus.BLOCKED
                    callback?.onAdMuted(feedback.code)
                }
                setPadding(buttonHorizontalSpace, 0, buttonHorizontalSpace, 0)
                includeFontPadding = false
            }
            feedbackViews.add(negativeButton)
            feedbackButtonsLayout.addView(negativeButton)
        }

        // The explicit this is needed because the parameter named theme shadows the property, and
        // assigning the property runs its setter.
        this.theme = theme
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sizes come straight from the measure specs with the suggested minimum as fallback;
        // children's content does not influence them.
        val width = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        // Usable height is the smaller of the given height and baseHeight, less vertical padding
        // on top and bottom. For example height 300px, baseHeight 200px, verticalSpace 10px gives
        // min(280, 180) = 180.
        val actualHeight =
            (height - verticalSpace * 2).coerceAtMost(baseHeight - verticalSpace * 2)
        val titleHeightRatio = 0.25f
        val bottomHeightRatio = 0.6f
        // With 180px usable, the title gets 45px, the buttons 108px and the gap the remaining
        // 27px, the remaining 15 percent.
        val titleHeight = actualHeight * titleHeightRatio
        val bottomHeight = actualHeight * bottomHeightRatio
        val spaceHeight = actualHeight - (titleHeight + bottomHeight)

        // Converts the title band to a float dp size and shrinks it by 2 to leave room around the
        // glyphs; at density 2 a 45px title gives 22.5 - 2 = 20.5.
        val titleTextSize = pixelsToDpAsFloatCompat(titleHeight) - 2f

        /*
            Measure adChoicesContainer first
         */
        MeasureUtils.measureExactly(
            adChoicesContainer,
            adChoicesContainer.layoutParams.width,
            adChoicesContainer.layoutParams.height
        )

        /*
            Measure etcContainer
         */
        MeasureUtils.measureExactly(etcContainer, width, height)

        /*
            Measure confirmView
            confirmContentView - confirmTitleView and confirmButtonsLayout
            confirmSpaceView - white space for scalable
         */
        confirmContentView.layoutParams.height = actualHeight
        // toInt truncates, so the space and title bands can each lose a fraction of a pixel.
        confirmSpaceView.layoutParams.height = spaceHeight.toInt()
        confirmTitleView.layoutParams.height = titleHeight.toInt()
        confirmTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        // The float height is passed unrounded.
        confirmButtonsLayout.setChildHeight(bottomHeight)
        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        // Every panel is measured to the full view size so they stack in the same area and only
        // visibility decides which one is seen.
        MeasureUtils.measureExactly(confirmContainer, width, height)

        /*
            Measure feedbackView
            feedbackSpaceView - white space for scalable
         */
        feedbackTitleView.layoutParams.height = titleHeight.toInt()
        feedbackTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        feedbackSpaceView.layoutParams.height = spaceHeight.toInt()
        feedbackViews.forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize)
        }
        feedbackButtonsLayout.setChildHeight(bottomHeight)
        // titleHeight + spaceHeight + bottomHeight equals actualHeight, so this is the height left
        // outside the usable band. In the example above 300 - 180 = 120, and with a
        // layoutTypeOffsetSpace of 50 that gives type 1 since 120 > 100.
        val layoutTypeOffsetHeight = height - (titleHeight + spaceHeight + bottomHeight)
        // layout type 1 when the height left over exceeds twice the offset space, else 0
        feedbackButtonsLayout.setLayoutType(
            if (layoutTypeOffsetHeight > layoutTypeOffsetSpace * 2) {
                1
            } else {
                0
            }
        )
        MeasureUtils.measureExactly(feedbackContainer, width, height)

        // Reports the resolved size regardless of how large the panels would like to be.
        setMeasuredDimension(width, height)
    }
}
