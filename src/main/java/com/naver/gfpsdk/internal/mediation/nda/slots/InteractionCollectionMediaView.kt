/*
 * Shows a carousel-style native ad as a vertical layout with a title text view above a
 * GfpMediaView. Rendering of the slot list goes to SlotsRenderer, with this view's media view put
 * into the rendering options. The inner Factory builds the SlotsView and listens to its
 * RecyclerView scrolls, turning each scroll into a first-visible position and an offset ratio.
 * Those values drive bindTitle, which picks the slot whose title is shown, and
 * applyTitleTransitionEffect, which fades and slides the title. Measurement is custom: the title
 * is fixed to the height of the tallest slot title, capped at two lines, and the media is sized as
 * a square plus horizontal padding.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import com.naver.ads.util.TextViewUtils.toTextMeasurementParams
import com.naver.ads.util.TextViewUtils.getTextLineCount
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.MeasureUtils
import com.naver.ads.util.TextViewUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaMedia
import com.naver.gfpsdk.internal.mediation.nda.isClickable
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min

@SuppressLint("ViewConstructor")
internal class InteractionCollectionMediaView(
    context: Context,
    private val resolvedAd: ResolvedAd,
    private val nativeAdOptions: GfpNativeAdOptions,
    slotsType: AdStyleSlotsType,
    private val clickHandler: AdRenderer.LinkClickHandler,
) : LinearLayout(context), ViewExtensions, NdaMedia {
    /**
     * Set by render and read by bindTitle to choose the default title color, so it stays false
     * until render has run.
     */
    private var isDarkMode = false
    /**
     * The factory is an inner class so that its scroll listener can call bindTitle and
     * applyTitleTransitionEffect on this view.
     */
    private val slotsViewFactory = Factory()
    private val slotsRenderer = SlotsRenderer(resolvedAd, nativeAdOptions, slotsType, slotsViewFactory)
    /**
     * Both lookups resolve only on first use, after init has inflated the layout;
     * measureChildWithMargins compares children against them by identity.
     */
    private val title by lazy { findViewById<NasTextView>(R.id.title) }
    private val media by lazy { findViewById<GfpMediaView>(R.id.media) }

    init {
        orientation = VERTICAL
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        inflate(context, R.layout.gfp__ad__interaction_collection_media_view, this)
    }

    /**
     * Offsets in the first half fade the title out while sliding it left by up to 10dp; the second
     * half fades it back in from 10dp to the right. At 0.25, alpha is 0.5 and translationX is
     * -5dp; at 0.75, alpha is 0.5 and translationX is +5dp. At 0.5 alpha is 0, the point where
     * bindTitle switches to the next slot's text, so the swap is hidden.
     */
    fun applyTitleTransitionEffect(@FloatRange scrollOffset: Float) {
        val fromRight = TITLE_ANIMATION_OFFSET_DP.toPixel()
        if (scrollOffset <= 0.5f) {
            // From start to mid
            val newScroll = (scrollOffset * 2f).coerceIn(0f, 1f)
            title.alpha = 1 - newScroll
            title.translationX = -fromRight * newScroll
        } else {
            // From mid to end
            val newScroll = ((scrollOffset - 0.5f) * 2f).coerceIn(0f, 1f)
            title.alpha = newScroll
            title.translationX = fromRight * (1 - newScroll)
        }
    }

    /**
     * A missing text color leaves the view's current color, which is why bindTitle resets the
     * color before calling this. A missing background or border color becomes transparent.
     */
    private fun bind(view: NasTextView, resource: LabelResource) {
        val bold = resource.labelOption.isBold
        val textColor = resource.labelOption.getTextColor(view.context)
        val bgColor = resource.labelOption.getBgColor(view.context)
        val borderColor = resource.labelOption.getBorderColor(view.context)
        view.isVisible = true
        view.text = resource.text
        view.contentDescription = resource.text
        if (bold) {
            view.setTypeface(null, Typeface.BOLD)
        } else {
            view.setTypeface(null, Typeface.NORMAL)
        }
        textColor?.let { view.setTextColor(textColor.toInt()) }
        view.setBackgroundColor(bgColor?.toInt() ?: Color.TRANSPARENT)
        view.setBorderColor(borderColor?.toInt() ?: Color.TRANSPARENT)
    }

    /**
     * 첫 번째로 보여지는 아이템 위치와 2개 이상 보여지는 아이템 중 가리는 정도에 따라서 타이틀을 변경합니다.
     * 캐러셀 광고 특성상 스크롤에 따라 Creative가 변경되는 점을 감안하여, 위 콘텐츠는 텍스트만 변경합니다.
     */
    fun bindTitle(firstVisiblePosition: Int, @FloatRange scrollOffset: Float) {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out, so no title is bound then.
        if (firstVisiblePosition < 0) return
        // Past the halfway point the next slot's title is shown. With first position 2 and offset
        // 0.6 this gives 3; with three slots (lastIndex 2) it is clamped back to 2. At least one
        // slot is needed here, because coerceIn(0, -1) throws.
        val newPosition = if (scrollOffset <= 0.5f) firstVisiblePosition else firstVisiblePosition + 1
        val clampedPosition = newPosition.coerceIn(0, resolvedAd.slots.lastIndex)
        val ad = resolvedAd.slots[clampedPosition]
        // The title only becomes visible again if bind runs. A slot with no title label leaves it
        // invisible, which keeps its measured space.
        title.isInvisible = true

        // rollback the title text color.
        title.setTextColor(
            ContextCompat.getColor(
                context,
                if (isDarkMode)
                    R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark
                else
                    R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light
            )
        )
        // title label
        ad.getResolvedLabelResource("title")?.let { bind(title, it) }

        // clickable
        title.setOnClickListener(null)
        // Any earlier listener was cleared just above, so a slot without a clickable title link
        // leaves the title not clickable. The slot index is passed along with the click.
        ad.getLinkableResource("title")?.link?.takeIf { it.isClickable() }?.let { link ->
            title.setOnClickListener {
                clickHandler.onClickLink(
                    context,
                    link,
                    mapOf("slot_index" to clampedPosition)
                )
            }
        }
    }


    /**
     * Converts a dp value to pixels through the ViewExtensions helper.
     */
    private fun Float.toPixel(): Float {
        return this@InteractionCollectionMediaView.dpToPixelsAsFloatCompat(this)
    }

    companion object {
        // Constants for title animation
        private const val TITLE_ANIMATION_OFFSET_DP = 10f

        // 1 line height
        private const val TITLE_VIEW_HEIGHT_1LINE_DP = 21f
    }


    /**
     * Returns a SlotsView whose RecyclerView reports horizontal scroll progress back to this
     * view's title.
     */
    inner class Factory : BaseSlotsView.Factory {
        override fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView {
            val slotsView = SlotsView(context)
            slotsView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    with(slotsView.recyclerView) {
                        val layoutManager = layoutManager as? LinearLayoutManager ?: return
                        val firstPos = layoutManager.findFirstVisibleItemPosition()
                        val firstVisibleItemView = layoutManager.findViewByPosition(firstPos) ?: return
                        // The ratio is the share of the first visible item scrolled off the left
                        // edge. For a 400px item with left at -100, the ratio is 0.25.
                        val ratio = -firstVisibleItemView.left.toFloat() / firstVisibleItemView.width.toFloat()

                        bindTitle(firstPos, ratio)
                        applyTitleTransitionEffect(ratio)
                    }
                }
            })
            return slotsView
        }
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The title gets an exact size so that switching titles while scrolling never changes the
        // layout height.
        if (child == title) {
            // get width
            val width = when (MeasureSpec.getMode(parentWidthMeasureSpec)) {
                // With no width constraint, the title is measured with a zero UNSPECIFIED width
                // spec and an exact one-line height.
                MeasureSpec.UNSPECIFIED -> {
                    // 가로 크기가 정해지지 않은 경우, 높이만 1줄 높이로 정확히 잡아서 measure 해줍니다.
                    val heightSpec = MeasureSpec.makeMeasureSpec(TITLE_VIEW_HEIGHT_1LINE_DP.toPixel().toInt(), MeasureSpec.EXACTLY)
                    title.measure(0, heightSpec)
                    return
                }

                MeasureSpec.EXACTLY -> MeasureSpec.getSize(parentWidthMeasureSpec)
                MeasureSpec.AT_MOST -> MeasureSpec.getSize(parentWidthMeasureSpec)
                else -> MeasureSpec.getSize(parentWidthMeasureSpec)
            } - (paddingLeft + paddingRight + (child.marginLeft + child.marginRight) + widthUsed)

            // The text is measured at the width left after the parent padding, the child margins
            // and the width already used.
            val textMeasureParams = title.toTextMeasurementParams().copy(width = width)

            val slots = resolvedAd.slots
            // Titles from every slot are measured, not just the one shown, so the height stays
            // stable whichever slot is visible.
            val titles = slots.mapNotNull { it.getResolvedLabelResource("title")?.text }
            // get max line count from titles
            val maxLine = titles.maxOfOrNull { textMeasureParams.getTextLineCount(it) }

            // get height
            val height = ((maxLine ?: 1).coerceIn(1, 2) * TITLE_VIEW_HEIGHT_1LINE_DP)
                .toPixel()
                .toInt()

            // Height is the largest line count, clamped to 1..2, times 21dp. A title that wraps to
            // three lines gives 42dp, and no titles at all give 21dp.
            MeasureUtils.measureExactly(title, width, height)
            return
        }
        if (child == media) {
            val height = when (MeasureSpec.getMode(parentHeightMeasureSpec)) {
                // Without a height constraint, the media falls back to default LinearLayout
                // measuring.
                MeasureSpec.UNSPECIFIED -> {
                    super.measureChildWithMargins(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        parentHeightMeasureSpec,
                        heightUsed
                    )
                    return
                }

                MeasureSpec.EXACTLY -> MeasureSpec.getSize(parentHeightMeasureSpec)
                MeasureSpec.AT_MOST -> MeasureSpec.getSize(parentHeightMeasureSpec)
                else -> MeasureSpec.getSize(parentHeightMeasureSpec)
            } - (paddingTop + paddingBottom + (child.marginTop + child.marginBottom) + heightUsed)
            // The horizontal rich-media padding is converted to pixels and added outside the
            // square content area.
            val mediaPadding = nativeAdOptions.richMediaPaddingInDp.let { dpToPixelsCompat(it.left + it.right) }

            val width = when (MeasureSpec.getMode(parentWidthMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> {
                    // Without a width constraint, the square side is taken from the available
                    // height alone.
                    MeasureUtils.measureExactly(media, width = height + mediaPadding, height = height)
                    return
                }

                MeasureSpec.EXACTLY -> MeasureSpec.getSize(parentWidthMeasureSpec)
                MeasureSpec.AT_MOST -> MeasureSpec.getSize(parentWidthMeasureSpec)
                else -> MeasureSpec.getSize(parentWidthMeasureSpec)
            } - (paddingLeft + paddingRight + (child.marginLeft + child.marginRight) + mediaPadding + widthUsed)

            // The square side is the smaller of the two available sizes. With 300px of height and
            // 250px of width left, the media is measured at 250 plus the padding wide and 250
            // high.
            val localHeight = min(width, height)

            MeasureUtils.measureExactly(media, width = localHeight + mediaPadding, height = localHeight)
            return
        }

        // Any other child is measured normally.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    override fun disableBackgroundBlur() {
        // TODO: unsupported background blur
    }

    override fun enableBackgroundBlur(blurDrawable: Drawable) {
        // TODO: unsupported background blur
    }

    fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback,
    ) {
        // The theme is resolved before the first bindTitle, so the title color reset uses the
        // matching light or dark color.
        isDarkMode = renderingOptions.resolvedTheme.isDarkTheme(context)
        // update title views for the first slot. (first_position, scroll_offset)
        bindTitle(0, 0f)
        // The slots render into this view's own GfpMediaView, which replaces any media view in the
        // caller's options.
        slotsRenderer.render(
            context = context,
            renderingOptions = renderingOptions.copy(
                mediaView = media
            ),
            callback = callback
        )
    }

    /**
     * Releases whatever SlotsRenderer set up during render.
     */
    fun unrender() {
        slotsRenderer.unrender()
    }
}
