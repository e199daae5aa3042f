/*
 * Lays out ad slots as a row or grid over a themed background, with a gradient image pinned to the
 * right edge. Construction inflates the layout and picks a light or dark gradient. When a
 * background option yields a style, it also applies that style's margins, corner radius and
 * maximum width. Each onMeasure pass caps the width, fits the recycler view between the background
 * margins and shows or sizes the gradient. It then posts one size-change notification to the
 * adapter when the measured size differs from the last recorded one. Detaching cancels a pending
 * notification, and getSpanSlotGrid chooses whether slots go to the recycler view or the grid
 * layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.ui.NasImageView
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleBackgroundOption
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel.SmartChannelFlickingCase
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.Scroll
import com.naver.gfpsdk.isDarkTheme

internal class SmartChannelSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    resolvedTheme: ResolvedTheme = ResolvedTheme.SYSTEM,
    nativeSimpleBackgroundOption: NativeSimpleBackgroundOption? = null,
) : BaseSlotsView(context, attrs, defStyleAttr, resolvedTheme) {

    /**
     * Width at or above which the gradient is hidden; updateGradientImageVisibility scales it by
     * the first slot's flicking case factor.
     */
    private val maxWidthInPixels = dpToPixelsCompat(this, 550f)
    private val gradientImageWidthInPixels = dpToPixelsCompat(this, GRADIENT_IMAGE_WIDTH_IN_DP)

    /**
     * True while a size-change notification is posted and has not yet run;
     * notifyAdapterIfSizeChanged does nothing while it is set, so at most one runnable is queued.
     */
    private var pendingSizeChangeNotification = false
    /**
     * Clears the flag first, then asks the adapter to rebind every item with the size payload, so
     * binders can tell a size change apart from other updates.
     */
    private val sizeChangedRunnable = Runnable {
        pendingSizeChangeNotification = false
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, PAYLOAD_SIZE_CHANGED) }
    }

    override val recyclerView: SlotRecyclerView
    override val gridLayout: GridLayout
    private val gradientImage: NasImageView

    @VisibleForTesting
    internal var lastRecyclerViewWidth: Int = 0
        private set

    @VisibleForTesting
    internal var lastRecyclerViewHeight: Int = 0
        private set

    /**
     * Pixel margins from the background style; both stay 0 without a style, which turns off the
     * recycler view width fit in applyRecyclerViewSizeLimit.
     */
    @VisibleForTesting
    internal var leftBackgroundMargin: Int = 0
        private set

    @VisibleForTesting
    internal var rightBackgroundMargin: Int = 0
        private set

    /**
     * Stays 0 unless a style supplies a max width, and 0 disables applyBackgroundWidthLimit.
     */
    @VisibleForTesting
    internal var maxBackgroundWidthInPixels = 0
        private set

    init {
        inflate(
            context,
            com.naver.gfpsdk.mediation.nda.R.layout.gfp__ad__smart_channel_slots_view,
            this,
        )
        recyclerView = findViewById(com.naver.gfpsdk.mediation.nda.R.id.gfp__ad__recycler_view)
        gridLayout = findViewById(com.naver.gfpsdk.mediation.nda.R.id.gfp__ad__slot_grid_view)
        gradientImage = findViewById(com.naver.gfpsdk.mediation.nda.R.id.gfp__ad__slot_right_gradient)

        val isDarkModeEnabled = resolvedTheme.isDarkTheme(context)
        val rightGradientDrawableRes = if (isDarkModeEnabled) {
            com.naver.gfpsdk.mediation.nda.R.drawable.gfp__ad__smartchannel_right_gradient_dark
        } else {
            com.naver.gfpsdk.mediation.nda.R.drawable.gfp__ad__smartchannel_right_gradient_light
        }
        gradientImage.setImageDrawable(getDrawableCompat(this, rightGradientDrawableRes))

        // Runs only when an option is given and it returns a style; otherwise the layout file's
        // own params stay in place.
        nativeSimpleBackgroundOption?.getStyle(context)?.let {
            leftBackgroundMargin = dpToPixelsCompat(this, it.leftMargin)
            rightBackgroundMargin = dpToPixelsCompat(this, it.rightMargin)
            maxBackgroundWidthInPixels = dpToPixelsCompat(this, it.maxWidth)
            // The recycler view wraps its content inside the style's four margins, the area the
            // background leaves for slots.
            recyclerView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(leftBackgroundMargin, dpToPixelsCompat(this@SmartChannelSlotsView, it.topMargin), rightBackgroundMargin, dpToPixelsCompat(this@SmartChannelSlotsView, it.bottomMargin))
            }
            // With an extended bottom background, only the second of the four corner values gets
            // the radius; otherwise every corner is rounded alike.
            if (nativeSimpleBackgroundOption.getExtendedBottomBackgroundHeight(context, false) > 0) {
                gradientImage.setCornerRadii(0F, dpToPixelsAsFloatCompat(this@SmartChannelSlotsView, it.radius), 0F, 0F)
            } else {
                gradientImage.setCornerRadius(dpToPixelsAsFloatCompat(this@SmartChannelSlotsView, it.radius))
            }
            // The gradient fills the height between the same top and bottom margins and sits at
            // the right, inset by the right margin, so it lines up with the recycler view's right
            // edge.
            gradientImage.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                setMargins(0, dpToPixelsCompat(this@SmartChannelSlotsView, it.topMargin), rightBackgroundMargin, dpToPixelsCompat(this@SmartChannelSlotsView, it.bottomMargin))
                gravity = Gravity.RIGHT
            }
        }
    }

    /**
     * Shrinks the measured width to the style's max and keeps the height: 720 px measured with a
     * 600 px max becomes 600 px. It runs after super.onMeasure so that it overrides the measured
     * result.
     */
    private fun applyBackgroundWidthLimit() {
        if (maxBackgroundWidthInPixels > 0 && measuredWidth > maxBackgroundWidthInPixels) {
            setMeasuredDimension(maxBackgroundWidthInPixels, measuredHeight)
        }
    }

    /**
     * Measures the recycler view to at most this view's size, then narrows it to the space between
     * the margins. For example, 400 px wide with 16 px on each side leaves 368, so a 390 px
     * recycler view is remeasured to exactly 368 at its own height.
     */
    private fun applyRecyclerViewSizeLimit() {
        MeasureUtils.measureAtMost(recyclerView, measuredWidth, measuredHeight)

        // Keep the recycler view within the width left between the background margins
        if (leftBackgroundMargin > 0 || rightBackgroundMargin > 0) {
            val accordingSlotWidth = measuredWidth - leftBackgroundMargin - rightBackgroundMargin
            if (accordingSlotWidth > 0 && recyclerView.measuredWidth > accordingSlotWidth) {
                MeasureUtils.measureExactly(recyclerView, accordingSlotWidth, recyclerView.measuredHeight)
            }
        }
    }

    /**
     * Scroll rendering options place the slots in the recycler view; any other options use the
     * grid layout.
     */
    override fun getSpanSlotGrid(
        slotsType: AdStyleSlotsType,
        slots: List<ResolvedAdForTemplate>,
    ): SpanSlotGrid {
        return SpanSlotGrid(
            if (slotsType.renderingOptions is Scroll) {
                recyclerView
            } else {
                gridLayout
            },
            slotsType,
            slots,
        )
    }

    /**
     * Drops a queued notification and clears the flag; if the flag stayed true with no runnable
     * left to clear it, every later size change would be skipped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(sizeChangedRunnable)
        pendingSizeChangeNotification = false
    }

    /**
     * Order matters: the width cap must come before the recycler view fit and the gradient sizing,
     * which both read measuredWidth. The size check comes last so it records the final size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyBackgroundWidthLimit()
        applyRecyclerViewSizeLimit()
        updateGradientImageVisibility()
        notifyAdapterIfSizeChanged()
    }

    /**
     * Records this view's final measured size and posts sizeChangedRunnable when it changes. While
     * the stored size has a zero side, it only stores the size and posts if both sides are
     * positive, so a 0x0 pass leaves the next pass in this branch. A later change from 300x80 to
     * 320x80 posts once and stores 320x80. Sizes seen while a post is pending are not stored, so
     * the next pass compares against the older size.
     */
    private fun notifyAdapterIfSizeChanged() {
        if (pendingSizeChangeNotification) return

        val currentWidth = measuredWidth
        val currentHeight = measuredHeight

        if (lastRecyclerViewWidth <= 0 || lastRecyclerViewHeight <= 0) {
            // No size recorded yet: store the current one and notify once it is known
            lastRecyclerViewWidth = currentWidth
            lastRecyclerViewHeight = currentHeight
            if (currentWidth > 0 && currentHeight > 0) {
                pendingSizeChangeNotification = true
                post(sizeChangedRunnable)
            }
        } else if (lastRecyclerViewWidth != currentWidth || lastRecyclerViewHeight != currentHeight) {
            pendingSizeChangeNotification = true
            post(sizeChangedRunnable)
            lastRecyclerViewWidth = currentWidth
            lastRecyclerViewHeight = currentHeight
        }
    }

    /**
     * Hides the gradient once the width reaches 550 dp times the flicking scale factor, which is 1
     * without such a case or a slot grid. Otherwise the gradient is 5/8 of the height wide, capped
     * at 50 dp: 80 px high gives 50 px, and 160 px high at density 1 gives 100 px, which is cut to
     * 50.
     */
    private fun updateGradientImageVisibility() {
        val flickingCase = slotGrid?.getAspectRatioCase(0) as? SmartChannelFlickingCase
        val maxWidth = maxWidthInPixels * (flickingCase?.scaleFactor ?: 1f)
        if (measuredWidth >= maxWidth) {
            gradientImage.visibility = GONE
        } else {
            gradientImage.visibility = VISIBLE
            val gradientWidth =
                (GRADIENT_IMAGE_RATIO * measuredHeight).toInt().coerceAtMost(gradientImageWidthInPixels)
            MeasureUtils.measureExactly(gradientImage, gradientWidth, measuredHeight)
        }
    }

    /**
     * Creates views with default attributes and style, handing the held background option to every
     * view it builds.
     */
    class Factory(
        private val nativeSimpleBackgroundOption: NativeSimpleBackgroundOption,
    ) : BaseSlotsView.Factory {
        override fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView {
            return SmartChannelSlotsView(
                context,
                resolvedTheme = resolvedTheme,
                nativeSimpleBackgroundOption = nativeSimpleBackgroundOption,
            )
        }
    }

    companion object {
        /**
         * Width-to-height ratio of the gradient, 50 over 80, which is 0.625.
         */
        private const val GRADIENT_IMAGE_RATIO = 1.0f * 50 / 80
        private const val GRADIENT_IMAGE_WIDTH_IN_DP = 50f
        private const val PAYLOAD_SIZE_CHANGED = "size_changed"
    }
}
