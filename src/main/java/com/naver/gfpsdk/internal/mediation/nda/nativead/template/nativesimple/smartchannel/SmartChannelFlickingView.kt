/*
 * Renders one smart-channel flicking slot, made of a media container and a title text view, sized
 * and placed by a SmartChannelFlickingCase. bindInternal registers the media and title views with
 * the GfpNativeAdView and fills in the title text. measureAllChildrenWithRatio and onLayout read
 * the case from getAspectRatioCase() and do nothing when it is null. The companion builds that
 * case from the container and the resolved ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.util.MeasureUtils
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

/**
 * 현재는 각 디바이스(해상도) 대응을 위해 디바이스에 따라 스케일링만 적용되고
 * 디자인은 변경되지 않음.
 */
internal class SmartChannelFlickingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<SmartChannelFlickingCase>(context, attrs, defStyleAttr), ViewExtensions {

    private val mediaContainer: NasFrameLayout
    private val media: GfpMediaView
    private val product: NasTextView

    init {
        // The layout is inflated into this view, so the findViewById lookups below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__smart_channel_flicking_view, this)
        mediaContainer = findViewById(R.id.gfp__ad__media_container)
        media = findViewById(R.id.gfp__ad__media)
        product = findViewById(R.id.gfp__ad__product)
    }

    override fun bindInternal(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAdForTemplate,
        isDarkMode: Boolean,
        isMediaOverlayDimEnabled: Boolean
    ) {

        nativeAdView.mediaView = media

        // The title is hidden first, so an ad without a title resource leaves it hidden and never
        // set as titleView.
        product.visibility = View.GONE

        resolvedAdForTemplate.getResolvedLabelResource("title")?.let {
            with(product) {
                visibility = View.VISIBLE
                text = it.text
                // The subtle foreground colour is chosen by dark mode.
                setTextColor(
                    getColorCompat(
                        if (isDarkMode) {
                            R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_dark
                        } else {
                            R.color.gfp__ad__bon_ui_neutral_foreground_subtle_1_light
                        }
                    )
                )
            }
            nativeAdView.titleView = product
        }
    }

    /**
     * The accessibility description comes from the title text.
     */
    override fun getCustomContentDescription(): CharSequence? = getContentText(product)

    override fun measureAllChildrenWithRatio(width: Int, height: Int) {
        getAspectRatioCase()?.let {
            // The media container is measured as a square whose side is mediaHeightInPixel.
            MeasureUtils.measureExactly(
                mediaContainer,
                it.mediaHeightInPixel.toInt(),
                it.mediaHeightInPixel.toInt()
            )

            val productWidth = it.textAreaWidthInPixel.toInt()
            val productHeight = it.productHeightInPixel.toInt()
            val productLineCount = it.productLineCount

            with(product) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it.productFontSizeInPixel)
                // Max lines match the line count the case measured. The exact height is the scaled
                // 16dp or 32dp, so the text fills the box the case computed.
                setMaxLines(productLineCount)
                MeasureUtils.measureExactly(this, productWidth, productHeight)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        getAspectRatioCase()?.let {

            /* media container --------------------------------------------------------- */
            val mediaContainerLeft = it.leftMarginInPixel.toInt()
            val mediaContainerTop = it.verticalMarginInPixel.toInt()
            // The media container is placed at the slot's left margin and at the vertical margin
            // from the top.
            mediaContainer.layoutCompat(mediaContainerLeft, mediaContainerTop)

            /* product   --------------------------------------------------------------- */
            val productLeft = (mediaContainer.right + it.textAreaLeftMarginInPixel).toInt()

            // This centres the title vertically on the media. For example, with a top of 11px and
            // a height of 58px, the bottom is 69 and the centre is 40, so a 32px title starts at
            // 24.
            val productTop = mediaContainer.bottom -
                    (mediaContainer.measuredHeight) / 2 - (product.measuredHeight) / 2
            product.layoutCompat(productLeft, productTop)
        }
    }

    companion object {
        @JvmStatic
        fun getAspectRatioCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAdForTemplate
        ): SmartChannelFlickingCase {
            // The construction is handed to the case's factory, which reads the title text and
            // slot position.
            return SmartChannelFlickingCase.createWithProductLineCount(viewGroup, resolvedAd)
        }
    }
}
