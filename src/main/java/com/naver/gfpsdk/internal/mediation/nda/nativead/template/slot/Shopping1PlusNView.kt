/*
 * Shows one native ad slot as a square media area with rounded corners and an optional text badge
 * over it. The layout is inflated in init. bindInternal gives the media view to the native ad
 * view, sets the media's accessibility text, and shows the badge only when the ad has a label for
 * the badge key. Measuring makes the container a square about as wide as the new width, and layout
 * pins it to the top-left corner. The companion returns a new fixed-size case on every call.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.roundToInt

internal class Shopping1PlusNView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SlotNativeTemplateView<Shopping1PlusNView.Shopping1PlusNCase>(context, attrs, defStyleAttr), ViewExtensions {

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val overlayBadge: NasTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plusn_view, this)
        mediaContainer = findViewById(R.id.media_container)
        media = findViewById(R.id.media)
        overlayBadge = findViewById(R.id.overlay_badge)

        // The 12dp radius is converted to pixels once here, because it does not depend on the
        // bound ad.
        mediaContainer.setCornerRadius(dpToPixelsAsFloatCompat(MEDIA_RADIUS))
    }

    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {
        nativeAdView.mediaView = media
        // Falls back to the generic image description when there is no "main_image" resource or
        // its alt text is null; getCustomContentDescription reports this same value.
        media.contentDescription = resolvedAdForTemplate.getResolvedImageResource("main_image")?.altText
            ?: resources.getString(com.naver.gfpsdk.R.string.gfp__ad__native_image_ad_desc)

        // When the label exists, the badge is shown and registered on the native ad view under the
        // same key it was read with; otherwise it is only hidden.
        resolvedAdForTemplate.getResolvedLabelResource(EXTRA_TEXT_KEY_OVERLAY_BADGE)?.let {
            overlayBadge.isVisible = true
            overlayBadge.text = it.text
            nativeAdView.setCustomView(EXTRA_TEXT_KEY_OVERLAY_BADGE, overlayBadge)
        } ?: run {
            overlayBadge.isVisible = false
        }
    }

    override fun getCustomContentDescription(): CharSequence {
        return media.contentDescription
    }

    override fun measureAllChildrenWithRatio(newWidth: Int, newHeight: Int) {
        // Scaling by this ratio gives back about newWidth, so the container becomes a square as
        // wide as the view; for example, baseWidthInPixels 275 and newWidth 550 give a ratio of
        // 2.0 and a 550 by 550 square.
        val ratio = newWidth.toFloat() / baseWidthInPixels
        val scaledSize = (baseWidthInPixels * ratio).roundToInt()

        MeasureUtils.measureExactly(mediaContainer, scaledSize, scaledSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Places the container at offset (0, 0) with the size chosen in
        // measureAllChildrenWithRatio.
        mediaContainer.layoutCompat(0, 0)
    }

    companion object {
        private const val EXTRA_TEXT_KEY_OVERLAY_BADGE = "overlaybadge"

        private const val MEDIA_RADIUS = 12.0f
        private const val MEDIA_BASE_WIDTH_IN_DP = 100.0f

        @JvmStatic
        fun getAspectRatioCase(viewGroup: ViewGroup, resolvedAd: ResolvedAdForTemplate): Shopping1PlusNCase {
            return Shopping1PlusNCase()
        }
    }

    /**
     * Equal base width and height make this a 1:1 case of 100dp, and non-media parts scale with
     * it.
     */
    class Shopping1PlusNCase : AspectRatioCase {
        override val shouldScaleNonMedia: Boolean = true
        override val baseWidthInDp: Float = MEDIA_BASE_WIDTH_IN_DP
        override val baseHeightInDp: Float = MEDIA_BASE_WIDTH_IN_DP
    }
}
