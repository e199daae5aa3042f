/*
 * Shows one square media slot, with no text, inside a slide-style native ad template. The init
 * block inflates the layout and looks up the media container and media view, and every later step
 * depends on these. Binding hands the media view to the native ad view and copies the main image's
 * alt text into its description. Measuring scales a 393dp square by the smaller of the width and
 * height ratios, and layout centers that square horizontally at the top. Only one aspect ratio
 * case exists, and the companion always returns it.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.util.measureExactly
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min
import kotlin.math.roundToInt

internal class InteractionCollectionSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<InteractionCollectionSlideView.InteractionCollectionSlideCase>(
    context,
    attrs,
    defStyleAttr,
),
    ViewExtensions {

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView

    override val baseWidthInDp: Float
        get() = BASE_WIDTH_IN_DP

    init {
        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__interaction_collection_slide_view,
            this,
        )

        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
    }

    /**
     * Yields only the media description; a null or blank description is dropped, and the result is
     * then an empty string.
     */
    override fun getCustomContentDescription(): CharSequence = listOf(
            media.contentDescription,
        ).mapNotNull { it?.takeIf { text -> text.isNotBlank() } }
            .joinToString(" ")

    @SuppressLint("SetTextI18n")
    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean,
    ) {
        val image = resolvedAdForTemplate.getResolvedImageResource("main_image")

        nativeAdView.mediaView = media
        // If the ad has no "main_image" resource, the description becomes null.
        media.contentDescription = image?.altText
    }

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        val scale = calcScale(width, height)

        // Width and height both come from 393dp constants, so the media is always square; e.g. if
        // 393dp converts to 786 px and scale is 0.5, the container is measured at exactly 393 x
        // 393 px.
        val mediaWidth = BASE_HEIGHT_DEFAULT_IN_DP.toScaled(scale).roundToInt()
        val mediaHeight = MEDIA_BASE_HEIGHT_IN_DP.toScaled(scale).roundToInt()

        mediaContainer.measureExactly(mediaWidth, mediaHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val mediaLeft: Int = calcMediaLeft(measuredWidth, mediaContainer.measuredWidth)

        mediaContainer.layoutCompat(mediaLeft, 0)
    }

    private fun Float.toScaled(scale: Float) =
        dpToPixelsCompat(this) * scale

    /**
     * Taking the smaller ratio keeps the scaled square inside both the given width and the given
     * height.
     */
    private fun calcScale(parentWidth: Int, parentHeight: Int): Float {
        return min(
            parentWidth.toFloat() / baseWidthInPixels,
            parentHeight.toFloat() / baseHeightInPixels,
        )
    }

    /**
     * Centers by halving the leftover width, e.g. 1000 and 786 give 107; a child wider than the
     * container gives a negative value, which is clamped to 0 so the child starts at the left
     * edge.
     */
    private fun calcMediaLeft(containerWidth: Int, mediaWidth: Int): Int {
        return ((containerWidth - mediaWidth) / 2f)
            .toInt()
            .coerceAtLeast(0)
    }

    internal enum class InteractionCollectionSlideCase constructor(
        override val baseHeightInDp: Float,
    ) : SlotNativeTemplateView.AspectRatioCase {
        DEFAULT(
            baseHeightInDp = BASE_HEIGHT_DEFAULT_IN_DP,
        ),
        ;

        override val baseWidthInDp: Float = BASE_WIDTH_IN_DP

        override val shouldScaleNonMedia: Boolean = true
    }

    companion object {

        private val LOG_TAG: String = InteractionCollectionSlideView::class.java.simpleName

        private const val MEDIA_BASE_WIDTH_IN_DP = 393f // Media 의 너비 기준값

        private const val MEDIA_BASE_HEIGHT_IN_DP = 393f // Media 의 높이 기준값

        private const val BASE_WIDTH_IN_DP = 393f // AdView 너비 기준값

        private const val BASE_HEIGHT_DEFAULT_IN_DP = 393f // AdView 높이 기준값

        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate,
        ): InteractionCollectionSlideCase {
            // Ignores both arguments, since DEFAULT is the only case.
            return InteractionCollectionSlideCase.DEFAULT
        }
    }
}
