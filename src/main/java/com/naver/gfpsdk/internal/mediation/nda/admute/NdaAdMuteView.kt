/*
 * Renders an ad-choices icon and, when it is tapped, an overlay inside the ad that moves through
 * four states. IDLE shows only the icon container. CONFIRM shows a prompt whose positive button
 * leads to FEEDBACK. FEEDBACK lists reasons taken from the ad-choices data. BLOCKED shows a final
 * title. initialize wires the clicks that drive the status setter; that setter toggles child
 * visibility, notifies registered callbacks and repaints the background, while the resolvedTheme
 * setter recolours every child. onMeasure derives text sizes, title line counts and one- or
 * two-column button grids from the available size so labels do not overflow. initialize must run
 * first, since it installs the icon, the click listeners and the feedback buttons.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.naver.ads.ui.CenteredImageSpan
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.AdMuteFeedbacksProvider
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpAdMuteView
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.internal.mediation.nda.admute.AdMuteStatus.BLOCKED
import com.naver.gfpsdk.internal.mediation.nda.admute.AdMuteStatus.CONFIRM
import com.naver.gfpsdk.internal.mediation.nda.admute.AdMuteStatus.IDLE
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

/**
 * Extends GfpAdMuteView, whose adChoicesContainer and placeInAdViewCorner are used below; the lint
 * suppression covers the touch listener in init, which consumes events without calling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class NdaAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GfpAdMuteView(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Input for initialize; both variants carry the ad-choices data, which picks the icon and the
     * click behaviour, and the theme, which is applied through the resolvedTheme setter.
     */
    sealed class Options(
        open val adChoicesData: GfpAdChoicesData,
        open val resolvedTheme: ResolvedTheme
    ) {
        /**
         * Used when the caller already owns a GfpAdChoicesView; initialize adds the icon to that
         * view but does not put it into adChoicesContainer.
         */
        data class NativeAd(
            override val adChoicesData: GfpAdChoicesData,
            override val resolvedTheme: ResolvedTheme,
            val adChoicesView: GfpAdChoicesView,
            val renderAdChoicesSingleIcon: Boolean
        ) : Options(adChoicesData, resolvedTheme)

        /**
         * Used when this view builds its own GfpAdChoicesView; initialize places it by
         * adChoicePlacement (0 top-left, 2 bottom-left, 3 bottom-right, anything else top-right)
         * and copies extendedBottomBackgroundHeight, which onMeasure removes from the content
         * height.
         */
        data class NativeSimpleAd(
            override val adChoicesData: GfpAdChoicesData,
            override val resolvedTheme: ResolvedTheme,
            val adChoicePlacement: Int,
            val placeInAdViewCorner: Boolean,
            val extendedBottomBackgroundHeight: Int = 0
        ) : Options(adChoicesData, resolvedTheme)
    }

    /**
     * The status setter calls this after the child views are switched but before the backing field
     * is written, so reading status inside the callback still returns the previous value.
     */
    fun interface StatusChangeCallback {
        fun onStatusChanged(status: AdMuteStatus)
    }

    /**
     * Callbacks are notified in registration order; adding the same one twice makes it fire twice,
     * and remove drops only its first occurrence.
     */
    private val statusChangeCallbacks: MutableList<StatusChangeCallback> = mutableListOf()

    /**
     * Filled by initialize so that updateResources can recolour these labels and onMeasure can
     * resize their text and test them for overflow.
     */
    private val feedbackButtons: MutableList<TextView> = mutableListOf()

    private val confirmContainer: RelativeLayout
    private val confirmBackButton: ImageView
    private val confirmTitleView: TextView
    private val confirmSpaceView: View
    private val confirmButtonsView: AdMuteButtonsLayout
    private val confirmPositiveButton: TextView
    private val confirmNegativeButton: TextView

    private val feedbackContainer: LinearLayout
    private val feedbackTitleView: TextView
    private val feedbackSpaceView: View
    private val feedbackButtonsView: AdMuteButtonsLayout
    private val naverLogoImage: ImageView
    private val blockTitleView: TextView

    @VisibleForTesting
    internal var adChoicesIconView: ImageView? = null
    /**
     * Pixels at the bottom of the measured height that onMeasure keeps out of the content area; it
     * stays 0 unless a NativeSimpleAd option supplies it.
     */
    private var extendedBottomBackgroundHeight = 0

    /**
     * Receives privacy-link taps and the chosen feedback; every call site uses a safe call, so
     * while this is null those taps only change status, if anything.
     */
    internal var callback: GfpAdMuteView.Callback? = null

    /**
     * Every assignment, even of the same value, reruns updateResources, which recolours all
     * children and the background.
     */
    @VisibleForTesting
    internal var resolvedTheme: ResolvedTheme = ResolvedTheme.LIGHT
        set(value) {
            field = value
            updateResources()
        }

    /**
     * Each assignment first hides the views of all four states and then shows only those of the
     * new state, so states never overlap; afterwards it notifies callbacks, stores the value and
     * repaints the background.
     */
    internal var status: AdMuteStatus = AdMuteStatus.IDLE
        set(value) {
            // init status
            adChoicesContainer.isVisible = false
            naverLogoImage.isVisible = false
            confirmContainer.isVisible = false
            feedbackContainer.isVisible = false
            blockTitleView.isVisible = false

            // next status
            when (value) {
                IDLE -> {
                    adChoicesContainer.isVisible = true
                }

                CONFIRM -> {
                    naverLogoImage.isVisible = true
                    confirmContainer.isVisible = true
                    // Sending a focus event to the title makes screen readers announce the newly
                    // shown state first.
                    confirmTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }

                AdMuteStatus.FEEDBACK -> {
                    naverLogoImage.isVisible = true
                    feedbackContainer.isVisible = true
                    feedbackTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }

                BLOCKED -> {
                    naverLogoImage.isVisible = true
                    blockTitleView.isVisible = true
                    blockTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }

            statusChangeCallbacks.forEach {
                it.onStatusChanged(value)
            }
            // Written before updateBackgroundColor because that method reads status and must see
            // the new value.
            field = value
            updateBackgroundColor()
        }

    /**
     * Runs after the property initializers above, so status already holds IDLE here; the explicit
     * assignments below are still needed because an initializer bypasses the custom setters that
     * apply colours and visibility.
     */
    init {
        inflate(context, R.layout.gfp__ad__ad_mute, this)

        confirmContainer = findViewById(R.id.gfp__ad__ad_mute_confirm_container)
        confirmBackButton = findViewById(R.id.gfp__ad__ad_mute_confirm_back_btn)
        confirmTitleView = findViewById(R.id.gfp__ad__ad_mute_confirm_title_view)
        confirmSpaceView = findViewById(R.id.gfp__ad__ad_mute_confirm_space_view)
        confirmButtonsView = findViewById(R.id.gfp__ad__ad_mute_confirm_buttons_view)
        confirmPositiveButton = findViewById(R.id.gfp__ad__ad_mute_confirm_positive_btn)
        confirmNegativeButton = findViewById(R.id.gfp__ad__ad_mute_confirm_negative_btn)

        feedbackContainer = findViewById(R.id.gfp__ad__ad_mute_feedback_container)
        feedbackTitleView = findViewById(R.id.gfp__ad__ad_mute_feedback_title_view)
        feedbackSpaceView = findViewById(R.id.gfp__ad__ad_mute_feedback_space_view)
        feedbackButtonsView = findViewById(R.id.gfp__ad__ad_mute_feedback_buttons_view)
        naverLogoImage = findViewById(R.id.gfp__ad__ad_mute_naver_logo)
        blockTitleView = findViewById(R.id.gfp__ad__ad_mute_block_title_view)

        // Returning true consumes every touch while an overlay state is shown, so taps do not
        // reach views behind this one; in IDLE the listener returns false and leaves the event to
        // normal handling.
        setOnTouchListener { _, _ -> status != IDLE }

        // Set before status: updateResources ends in updateBackgroundColor, which already finds
        // the IDLE field value and paints transparent.
        resolvedTheme = ResolvedTheme.LIGHT
        status = IDLE
        // Excludes this view and all of its children from autofill.
        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
    }

    internal fun addStatusChangeCallback(statusChangeCallback: StatusChangeCallback) {
        statusChangeCallbacks.add(statusChangeCallback)
    }

    internal fun removeStatusChangeCallback(statusChangeCallback: StatusChangeCallback) {
        statusChangeCallbacks.remove(statusChangeCallback)
    }

    /**
     * May be called more than once, since it clears the old feedback buttons and detaches the
     * previous icon. Order matters: feedback buttons are built with light colours, and
     * resolvedTheme is assigned afterwards so updateResources recolours them; the theme is also
     * set before the icon drawable is picked, because that pick depends on it.
     */
    @SuppressLint("RtlHardcoded")
    internal fun initialize(options: Options) {
        val adChoicesData = options.adChoicesData
        // Only OptOut data shows the back button and turns the negative button into a privacy
        // link; for any other data the negative button just returns to IDLE.
        if (adChoicesData is GfpAdChoicesData.OptOut) {
            confirmBackButton.isVisible = true
            confirmBackButton.setOnClickListener { status = IDLE }
            confirmPositiveButton.text =
                getStringCompat(R.string.gfp__ad__ad_mute_positive_text_with_privacy)
            val negativeText =
                getStringCompat(R.string.gfp__ad__ad_mute_negative_text_with_privacy)
            val spannable = SpannableString(negativeText)
            // The image span covers the last character of the string, so the privacy icon is drawn
            // in its place at the end of the label.
            spannable.setSpan(
                CenteredImageSpan(context, R.drawable.gfp__ad__icon_privacy_beside_text),
                spannable.length - 1, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            confirmNegativeButton.text = spannable
            // Screen readers read this description instead of the spanned text with its image.
            confirmNegativeButton.contentDescription =
                getStringCompat(R.string.gfp__ad__ad_mute_negative_text_with_privacy_desc)
            confirmNegativeButton.setOnClickListener {
                callback?.onPrivacyClicked(adChoicesData.getPrivacyUrl())
            }
        } else {
            confirmNegativeButton.setOnClickListener { status = IDLE }
        }
        // Positive always leads to FEEDBACK, whatever the ad-choices data type.
        confirmPositiveButton.setOnClickListener { status = AdMuteStatus.FEEDBACK }
        feedbackButtons.clear()
        feedbackButtonsView.removeAllViews()
        // Data that does not provide feedbacks leaves the list empty, so the FEEDBACK state then
        // shows only its title.
        if (adChoicesData is AdMuteFeedbacksProvider) {
            adChoicesData.feedbacks.forEach { feedback ->
                feedbackButtonsView.addView(
                    NasTextView(context).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                        // The light colours and background set here are replaced by
                        // updateResources when resolvedTheme is assigned further down.
                        setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
                        setText(feedback.descriptionResId)
                        gravity = Gravity.CENTER
                        background = getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_light)
                        setOnClickListener {
                            // The status switches to BLOCKED before the callback learns which
                            // feedback was chosen.
                            status = BLOCKED
                            callback?.onAdMuted(feedback)
                        }
                        // Only horizontal padding is set; the label height comes from the buttons
                        // layout's childHeight, which onMeasure assigns.
                        setPadding(buttonHorizontalSpace, 0, buttonHorizontalSpace, 0)
                        feedbackButtons.add(this)
                    }
                )
            }
        }
        resolvedTheme = options.resolvedTheme

        // Detaches the icon from an earlier initialize call so it is not left inside an old
        // ad-choices view.
        adChoicesIconView?.also { (it.parent as? ViewGroup)?.removeView(it) }
        adChoicesIconView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            contentDescription = resources.getString(R.string.gfp__ad__ad_mute_icon_desc)
        }

        val adChoicesView: GfpAdChoicesView
        // Only NativeAd can turn this on; NativeSimpleAd keeps false, so its fallback is the
        // ad-mute drawable rather than the privacy one.
        var renderAdChoicesSingleIcon = false

        when (options) {
            is Options.NativeAd -> {
                adChoicesView = options.adChoicesView
                renderAdChoicesSingleIcon = options.renderAdChoicesSingleIcon
            }

            is Options.NativeSimpleAd -> {
                val adChoicePlacement = options.adChoicePlacement
                extendedBottomBackgroundHeight=options.extendedBottomBackgroundHeight

                adChoicesView = GfpAdChoicesView(context)
                adChoicesView.apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Left and right margins share one offset and top and bottom share
                        // another, so the icon keeps the same insets whichever corner the gravity
                        // picks.
                        val defaultAdChoiceOffset = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_choice_right_margin)
                        val paddingOffset = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_choice_top_margin)
                        setMargins(defaultAdChoiceOffset,paddingOffset,defaultAdChoiceOffset,paddingOffset)
                        gravity = when (adChoicePlacement) {
                            2 -> Gravity.LEFT or Gravity.BOTTOM
                            3 -> Gravity.RIGHT or Gravity.BOTTOM
                            0 -> Gravity.LEFT or Gravity.TOP
                            else -> Gravity.RIGHT or Gravity.TOP
                        }
                    }
                    this@NdaAdMuteView.placeInAdViewCorner = options.placeInAdViewCorner
                    // Clearing first keeps a single ad-choices view in the container across
                    // repeated initialize calls.
                    this@NdaAdMuteView.adChoicesContainer.removeAllViews()
                    this@NdaAdMuteView.adChoicesContainer.addView(this)
                }
            }
        }

        updateAdChoicesIconView(adChoicesView, renderAdChoicesSingleIcon, adChoicesData)
        // In both option types the icon ends up inside the ad-choices view.
        adChoicesView.addView(adChoicesIconView)
        adChoicesView.setOnClickListener {
            // Privacy data opens the privacy URL directly from the icon; any other data type opens
            // the CONFIRM step.
            if (adChoicesData is GfpAdChoicesData.Privacy) {
                callback?.onPrivacyClicked(adChoicesData.getPrivacyUrl())
            } else {
                status = AdMuteStatus.CONFIRM
            }
        }
    }

    /**
     * Derives text sizes and heights first, then measures adChoicesContainer, the logo, the block
     * title, the feedback container and the confirm container in that order; the feedback grid's
     * column count is settled before the confirm grid's because the confirm choice reads it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val totalHeight = resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        // Content uses the total height minus extendedBottomBackgroundHeight, while
        // setMeasuredDimension still reports the full total, so the background also covers the
        // strip below the content.
        val height = totalHeight - extendedBottomBackgroundHeight
        // These locals shadow the dimension properties and subtract the top and bottom vertical
        // space, so all three heights compared below are content heights.
        val smallBaseHeight = smallBaseHeight - verticalSpace * 2
        val baseHeight = baseHeight - verticalSpace * 2
        val contentHeight = height - (verticalSpace * 2)

        var singleLineTitleHeight = baseTitleHeight.toFloat()
        var buttonHeight = baseButtonHeight.toFloat()
        var titleTextSizePx = baseTitleTextSize.toFloat()
        var buttonTextSizePx = baseButtonTextSize.toFloat()
        // Example: on a 2x density screen, a contentHeight of 60 px below smallBaseHeight gives a
        // 16.8 px title line, 16.8 - 4 = 12.8 px title text, 12.8 - 2 = 10.8 px button text and 34
        // px buttons. Heights at or above baseHeight use baseHeight, and heights in between use
        // smallBaseHeight with the base sizes.
        val actualBaseHeight = when {
            contentHeight < smallBaseHeight -> {
                // Scale title and buttons down in proportion to the available content height.
                singleLineTitleHeight = contentHeight * 0.28f
                titleTextSizePx = contentHeight * 0.28f
                titleTextSizePx -= dpToPixelsAsFloatCompat(2f)
                buttonTextSizePx = titleTextSizePx - dpToPixelsAsFloatCompat(1f)
                buttonHeight = contentHeight * 0.566667f

                contentHeight
            }

            contentHeight >= baseHeight -> baseHeight
            else -> smallBaseHeight
        }.toFloat()

        // 1. measure adChoicesContainer.
        MeasureUtils.measureExactly(
            adChoicesContainer,
            adChoicesContainer.layoutParams.width,
            adChoicesContainer.layoutParams.height
        )

        // 2. measure logo & blockTitleView.
        measureChild(naverLogoImage, widthMeasureSpec, heightMeasureSpec)
        measureChild(blockTitleView, widthMeasureSpec, heightMeasureSpec)

        // Both titles share the line height and text size, but each gets one or two lines on its
        // own, depending on its text width.
        val confirmTitleHeight = resolveTitleHeight(
            titleView = confirmTitleView,
            availableWidth = width,
            availableContentHeight = contentHeight.toFloat(),
            singleLineTitleHeight = singleLineTitleHeight,
            buttonHeight = buttonHeight,
            textSizePx = titleTextSizePx
        )
        val feedbackTitleHeight = resolveTitleHeight(
            titleView = feedbackTitleView,
            availableWidth = width,
            availableContentHeight = contentHeight.toFloat(),
            singleLineTitleHeight = singleLineTitleHeight,
            buttonHeight = buttonHeight,
            textSizePx = titleTextSizePx
        )

        // Space left for the gap inside the base height once title and buttons are placed, floored
        // at 0 when they already exceed it.
        val confirmSpaceHeight =
            (actualBaseHeight - (confirmTitleHeight + buttonHeight)).coerceAtLeast(0f)
        val feedbackSpaceHeight =
            (actualBaseHeight - (feedbackTitleHeight + buttonHeight)).coerceAtLeast(0f)

        // 3. measure feedbackContainer.
        val feedbackSpaceDesiredHeight = resolveTitleButtonSpaceHeight(
            defaultSpaceHeight = feedbackSpaceHeight,
            availableHeight = height,
            titleHeight = feedbackTitleHeight,
            buttonHeight = buttonHeight
        )
        // Written before feedbackContainer is measured so that its space view takes the resolved
        // height.
        feedbackSpaceView.layoutParams.height = feedbackSpaceDesiredHeight

        // Button text size and row height are set before the column choice and the measure that
        // follows, which depend on them.
        feedbackButtons.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx) }
        feedbackButtonsView.childHeight = buttonHeight
        // Tries one column, then two: a column count wins when the total height minus title, gap
        // and the grid's estimated height still leaves more than twice
        // feedbackListMinVerticalMargin, and -1 is stored when neither does. Example: total 200,
        // title 20, gap 10 and a one-column grid of 150 leave 20; with a margin of 12 that is
        // under 24, so two columns are tried.
        feedbackButtonsView.columnSize =
            if (totalHeight - (feedbackTitleHeight + feedbackSpaceDesiredHeight + feedbackButtonsView.calculateEstimatedHeight(
                    1
                )) > feedbackListMinVerticalMargin * 2
            ) {
                1
            } else if (totalHeight - (feedbackTitleHeight + feedbackSpaceDesiredHeight + feedbackButtonsView.calculateEstimatedHeight(
                    2
                )) > feedbackListMinVerticalMargin * 2
            ) {
                2
            } else {
                -1
            }

        MeasureUtils.measureAtMost(
            feedbackContainer,
            width,
            height
        )

        // After the first measure, each feedback label is laid out at the width one cell would
        // get; if any label needs more lines than the cell height holds, columnSize drops to -1
        // and the container is measured again. The check is skipped when -1 was already chosen or
        // there are no buttons.
        if (feedbackButtonsView.columnSize > 0 && feedbackButtons.isNotEmpty()) {
            val hasOverflow = feedbackButtons.any { button ->
                hasTextRenderOverflow(
                    titleView = button,
                    width = feedbackButtonsView.calculateChildWidth(
                        parentWidth = width,
                        columnSize = feedbackButtonsView.columnSize
                    ),
                    height = feedbackButtonsView.childHeight.toInt()
                )
            }

            if (hasOverflow) {
                feedbackButtonsView.columnSize = -1
                MeasureUtils.measureAtMost(
                    feedbackContainer,
                    width,
                    height
                )
            }
        }

        // 4. measure confirmContainer.
        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSizePx)
        confirmButtonsView.childHeight = buttonHeight

        // Because && binds tighter than ||, one column is used when the feedback grid chose one,
        // or when two columns clip a confirm label and one column still fits.
        confirmButtonsView.columnSize =
            if (feedbackButtonsView.columnSize == 1 ||
                confirmButtonsClipInTwoColumns(availableWidth = width) &&
                confirmButtonsFitInSingleColumn(
                    availableHeight = height,
                    titleHeight = confirmTitleHeight
                )
            ) {
                // [1] one column when the feedback list uses one, or when two columns clip the text but one column fits.
                1
            } else {
                // [2] otherwise two columns.
                2
            }


        // The button height passed here is the whole grid's estimate for the chosen column count,
        // so stacked buttons reserve room for both rows.
        confirmSpaceView.layoutParams.height = resolveTitleButtonSpaceHeight(
            defaultSpaceHeight = confirmSpaceHeight,
            availableHeight = height,
            titleHeight = confirmTitleHeight,
            buttonHeight = estimatedHeight(confirmButtonsView)
        )
        // Measured exactly at the full content size, unlike feedbackContainer, which is measured
        // at most.
        MeasureUtils.measureExactly(confirmContainer, width, height)

        // 5. finish onMeasure.
        setMeasuredDimension(width, totalHeight)
    }

    /**
     * Sets the title's text size, chooses one or two lines, fixes maxLines, ellipsis and layout
     * height, and returns the single-line height times the line count; for example, a 20 px line
     * that needs two lines returns 40.
     */
    private fun resolveTitleHeight(
        titleView: TextView,
        availableWidth: Int,
        availableContentHeight: Float,
        singleLineTitleHeight: Float,
        buttonHeight: Float,
        textSizePx: Float
    ): Float {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)

        // titlePx holds a line count, either 1 or 2.
        val titlePx = if (shouldUseTwoLineTitle(
                fitsInSingleLine = fitsInSingleLine(titleView = titleView, availableWidth = availableWidth),
                contentHeight = availableContentHeight,
                singleLineHeight = singleLineTitleHeight,
                buttonHeight = buttonHeight
            )
        ) {
            2
        } else {
            1
        }

        titleView.maxLines = titlePx
        // Text beyond the allowed lines ends with an ellipsis.
        titleView.ellipsize = TextUtils.TruncateAt.END
        val titleHeight = singleLineTitleHeight * titlePx

        titleView.layoutParams.height = titleHeight.toInt()
        return titleHeight
    }

    /**
     * Measures the unwrapped text width with the view's current paint, so the text size must
     * already be set; a non-positive width, as before the parent has a size, counts as fitting.
     */
    private fun fitsInSingleLine(titleView: TextView, availableWidth: Int): Boolean {
        if (availableWidth <= 0) return true
        val lineWidth = titleView.paint.measureText(titleView.text, 0, titleView.text.length)
        return lineWidth <= availableWidth
    }

    /**
     * Needs room for top and bottom vertical space, the title, the one-column grid and the minimum
     * gap; for example, space 8, title 20, grid 70 and gap 6 need 8 * 2 + 20 + 70 + 6 = 112 px.
     */
    private fun confirmButtonsFitInSingleColumn(availableHeight: Int, titleHeight: Float): Boolean {
        val singleColumnButtonsHeight = confirmButtonsView.calculateEstimatedHeight(1)
        val verticalSpaceBetweenTitleAndButtons = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_buttons_space_between)
        val requiredHeight = (verticalSpace * 2) + titleHeight + singleColumnButtonsHeight + verticalSpaceBetweenTitleAndButtons
        return availableHeight >= requiredHeight
    }

    /**
     * Tests both confirm labels against the width and height a cell would have in two columns;
     * returns true when either needs more lines than the cell holds.
     */
    private fun confirmButtonsClipInTwoColumns(availableWidth: Int): Boolean {
        val childWidth = confirmButtonsView.calculateChildWidth(
            parentWidth = availableWidth,
            columnSize = 2
        )
        val childHeight = confirmButtonsView.childHeight.toInt()
        return hasTextRenderOverflow(confirmPositiveButton, childWidth, childHeight) ||
            hasTextRenderOverflow(confirmNegativeButton, childWidth, childHeight)
    }

    /**
     * Example: width 100 with 10 px side padding leaves 80 px to wrap in; height 44 with 2 px top
     * and bottom padding and a 20 px line height allows 2 lines, so text that wraps to 3 lines
     * overflows. No room for text counts as overflow, empty text never does, and at least one line
     * is always allowed.
     */
    private fun hasTextRenderOverflow(titleView: TextView, width: Int, height: Int): Boolean {
        val availableWidth = width - titleView.compoundPaddingLeft - titleView.compoundPaddingRight
        if (availableWidth <= 0) return true

        val layout = createStaticLayout(titleView, availableWidth)
        val lineCount = layout.lineCount
        if (lineCount == 0) return false

        val availableHeight = height - titleView.compoundPaddingTop - titleView.compoundPaddingBottom
        // The lower bound of 1 on lineHeight keeps the division from dividing by zero.
        val allowedLines = (availableHeight / titleView.lineHeight.coerceAtLeast(1))
            .coerceAtLeast(1)

        return lineCount > allowedLines
    }

    /**
     * Copies the TextView's paint, font-padding flag and line spacing so the line count matches
     * what the view itself would render at this width.
     */
    private fun createStaticLayout(titleView: TextView, width: Int): StaticLayout {
        return StaticLayout.Builder.obtain(
            titleView.text, 0, titleView.text.length, titleView.paint, width
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(titleView.includeFontPadding)
            .setLineSpacing(titleView.lineSpacingExtra, titleView.lineSpacingMultiplier)
            .build()
    }

    /**
     * A positive column count uses the layout's estimate for that many columns; otherwise a single
     * child height is counted.
     */
    private fun estimatedHeight(buttonsLayout: AdMuteButtonsLayout): Float {
        return if (buttonsLayout.columnSize > 0) buttonsLayout.calculateEstimatedHeight(buttonsLayout.columnSize)
        else buttonsLayout.childHeight
    }

    /**
     * Clamps the gap between title and buttons to at least the minimum gap dimension and at most
     * the height left after vertical space, title and buttons. Example: available 100, space 8,
     * title 20 and buttons 30 leave 34, so a default of 40 is cut to 34 and a default of 2 is
     * raised to the minimum; when nothing is left the result is 0, even below the minimum.
     */
    private fun resolveTitleButtonSpaceHeight(
        defaultSpaceHeight: Float,
        availableHeight: Int,
        titleHeight: Float,
        buttonHeight: Float
    ): Int {
        val fixedContentHeight = (verticalSpace * 2) + titleHeight + buttonHeight
        val extraHeight = (availableHeight - fixedContentHeight).coerceAtLeast(0f)
        val minimumSpaceHeight = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_buttons_space_between).toFloat()
        val preferredSpaceHeight = defaultSpaceHeight.coerceAtLeast(minimumSpaceHeight)
        return preferredSpaceHeight.coerceAtMost(extraHeight).toInt()
    }

    /**
     * Prefers the drawable the ad-choices view reports for the current theme; only when that is
     * null does it fall back to the ad-mute or privacy icon by data type. Nothing happens while no
     * icon view exists.
     */
    private fun updateAdChoicesIconView(
        adChoicesView: GfpAdChoicesView,
        renderAdChoicesSingleIcon: Boolean,
        adChoicesData: GfpAdChoicesData
    ) {
        adChoicesIconView?.also {
            val iconDrawableResId = adChoicesView.getAdChoicesDrawableResId(
                resolvedTheme.isDarkTheme(adChoicesView.context)
            )
                ?: if (adChoicesData is GfpAdChoicesData.AdMute)
                    getAdMuteDrawableResId(renderAdChoicesSingleIcon) else getPrivacyDrawableResId()

            it.setImageResource(iconDrawableResId)
        }
    }

    /**
     * With the single-icon flag, the ad-mute case uses the same drawables as
     * getPrivacyDrawableResId.
     */
    @DrawableRes
    private fun getAdMuteDrawableResId(renderAdChoicesSingleIcon: Boolean): Int {
        return when {
            renderAdChoicesSingleIcon -> when {
                resolvedTheme.isDarkTheme(context) -> R.drawable.gfp__ad__icon_privacy_dark
                else -> R.drawable.gfp__ad__icon_privacy_light
            }

            else -> when {
                resolvedTheme.isDarkTheme(context) -> R.drawable.gfp__ad__ad_mute_ad_dark
                else -> R.drawable.gfp__ad__ad_mute_ad_light
            }
        }
    }

    @DrawableRes
    private fun getPrivacyDrawableResId(): Int {
        return when {
            resolvedTheme.isDarkTheme(context) -> R.drawable.gfp__ad__icon_privacy_dark
            else -> R.drawable.gfp__ad__icon_privacy_light
        }
    }

    /**
     * Reads both status and resolvedTheme, so both setters end up calling it; IDLE stays
     * transparent so only the icon shows over the ad.
     */
    private fun updateBackgroundColor() {
        val colorResId = when {
            status == IDLE -> Color.TRANSPARENT
            resolvedTheme.isDarkTheme(context) -> getColorCompat(R.color.gfp__ad__ad_mute_background_color_dark)
            else -> getColorCompat(R.color.gfp__ad__ad_mute_background_color_light)
        }
        setBackgroundColor(colorResId)
    }

    /**
     * Both branches set the same children to their dark or light variants; feedback labels get
     * themed only if they already exist, which is why initialize builds them before it assigns the
     * theme.
     */
    private fun updateResources() {
        if (resolvedTheme.isDarkTheme(context)) {
            naverLogoImage.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__naver_text_logo_dark))

            confirmBackButton.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__ad_mute_back_dark))
            confirmTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
            confirmPositiveButton.background =
                getDrawableCompat(R.drawable.gfp__ad__ad_mute_positive_button_dark)
            confirmNegativeButton.background =
                getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_dark)
            confirmNegativeButton.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))

            feedbackTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
            feedbackButtons.forEach {
                it.background = getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_dark)
                it.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_dark))
            }
            blockTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_block_title_color_dark))
        } else {
            naverLogoImage.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__naver_text_logo_light))

            confirmBackButton.setImageDrawable(getDrawableCompat(R.drawable.gfp__ad__ad_mute_back_light))
            confirmTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
            confirmPositiveButton.background =
                getDrawableCompat(R.drawable.gfp__ad__ad_mute_positive_button_light)
            confirmNegativeButton.background =
                getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_light)
            confirmNegativeButton.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))

            feedbackTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
            feedbackButtons.forEach {
                it.background = getDrawableCompat(R.drawable.gfp__ad__ad_mute_negative_button_light)
                it.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_font_color_light))
            }
            blockTitleView.setTextColor(getColorCompat(R.color.gfp__ad__ad_mute_block_title_color_light))
        }

        updateBackgroundColor()
    }

    /**
     * Each getter below reads its dimension resource on every access rather than caching it, so
     * onMeasure always sees the current resources.
     */
    private val baseTitleHeight: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_title_height)

    private val baseTitleTextSize: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_title_text_size)

    private val baseButtonTextSize: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_button_text_size)

    private val smallBaseHeight: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_small_base_height)

    private val baseHeight: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_height)

    private val baseButtonHeight: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_base_button_height)

    private val buttonHorizontalSpace: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_horizontal_space)

    private val verticalSpace: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_vertical_space)

    private val feedbackListMinVerticalMargin: Int
        get() = getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_feedback_list_min_vertical_margin)

    companion object {
        // Two lines are used only when the text is too wide for one line and the content height
        // holds two title lines plus a button row; for example, 20 px lines and 30 px buttons need
        // at least 70 px.
        @VisibleForTesting
        internal fun shouldUseTwoLineTitle(
            fitsInSingleLine: Boolean,
            contentHeight: Float,
            singleLineHeight: Float,
            buttonHeight: Float
        ): Boolean {
            if (fitsInSingleLine) return false
            return contentHeight >= singleLineHeight * 2 + buttonHeight
        }
    }
}
