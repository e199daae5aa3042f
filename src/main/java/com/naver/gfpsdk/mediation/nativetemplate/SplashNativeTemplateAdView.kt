/*
 * Shows a splash-style native ad by inflating a fixed layout with ad-choices, icon and media
 * children and handing them to the GfpNativeAdView in bind. bind also sets the background from the
 * provider's style option, or white, and stores the media aspect ratio. Each later measure pass
 * sizes the media view's width from the measured height and that ratio, so the width only changes
 * after bind has stored a positive ratio.
 */
package com.naver.gfpsdk.mediation.nativetemplate

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.R
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeTemplateAdView

class SplashNativeTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {
    /**
     * Width-to-height ratio set by bind; while it is zero or negative, measuring leaves the media
     * view's inflated width as it is.
     */
    private var mediaAspectRatio: Float = 0f

    private val adChoicesView: GfpAdChoicesView
    private val iconView: ImageView
    private val mediaView: GfpMediaView

    init {
        // Inflates into this view itself, so the lookups below can only run after it.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__splash_native_template_ad_view, this)
        adChoicesView = findViewById(R.id.ad_choices)
        iconView = findViewById(R.id.ad_icon)
        mediaView = findViewById(R.id.ad_media)
    }

    private fun updateMediaViewWidth(parentHeight: Int) {
        if (parentHeight <= 0) {
            return
        }

        if (mediaAspectRatio <= 0f) {
            return
        }

        // The media view takes 45% of the parent height; its width follows the media aspect ratio.
        val mediaViewHeight = (parentHeight.toFloat() * 0.45f).toInt()
        // Example: a height of 1000 gives a media height of 450, and a ratio of 16/9 gives a width
        // of 800 after truncation.
        val newMediaViewWidth = (mediaViewHeight * mediaAspectRatio).toInt()
        val layoutParams = mediaView.layoutParams
        // Writes the existing params in place, and only when the width changes, before the parent
        // measures its children.
        if (layoutParams.width != newMediaViewWidth) {
            layoutParams.width = newMediaViewWidth
        }
    }

    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        val backgroundColor = nativeAssetProvider.adStyleOption?.getBackgroundColor(context) ?: Color.WHITE
        setBackgroundColor(backgroundColor)

        nativeAssetProvider.icon?.let { icon ->
            iconView.visibility = VISIBLE
            iconView.setImageDrawable(icon.drawable)
            // The icon is registered with the ad view only when an icon asset exists; otherwise it
            // is just hidden.
            nativeAdView.iconView = iconView
        } ?: run {
            iconView.visibility = GONE
        }

        mediaAspectRatio = renderingOptions.mediaData.aspectRatio
        // The stored ratio is applied on the next measure pass, which this asks for.
        requestLayout()
        adChoicesView.visibility = GONE
        nativeAdView.adChoicesView = adChoicesView
        nativeAdView.mediaView = mediaView
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Adjusting the child width before super.onMeasure lets this same pass measure the media
        // view at its new width.
        updateMediaViewWidth(height)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Intentionally empty: this template does not change when user interest changes.
     */
    override fun onUserShowInterestChanged(
        showInterest: Boolean, nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
    }

    class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView {
            return SplashNativeTemplateAdView(context)
        }
    }
}
