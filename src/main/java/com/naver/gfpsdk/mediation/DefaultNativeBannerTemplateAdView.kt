/*
 * Renders a native banner ad from a template layout. Construction inflates the layout and looks up
 * each child view once, and bind later fills these views from the asset provider. For each asset
 * that is present, bind shows the matching view, colors it for dark or light mode and registers it
 * on the GfpNativeAdView. A missing asset hides its view instead. The title and advertiser name
 * share one text view, the ad badge and AdChoices view are set on every bind, and a change in user
 * interest has no effect.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasImageView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.R

class DefaultNativeBannerTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {
    private val iconView: NasImageView
    private val titleOrAdvertiserView: TextView
    private val bodyView: TextView
    private val adBadge: ImageView
    private val adChoicesView: GfpAdChoicesView
    private val callToActionContainer: ViewGroup
    private val callToActionView: TextView
    private val callToActionArrowView: ImageView

    /**
     * Inflates with this view as the root, so the layout's views are attached to this
     * ConstraintLayout before the lookups below.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__default_native_banner_template_ad_view, this)

        iconView = findViewById(R.id.ad_icon)
        titleOrAdvertiserView = findViewById(R.id.ad_title_advertiser)
        bodyView = findViewById(R.id.ad_body)
        adBadge = findViewById(R.id.ad_badge)
        adChoicesView = findViewById(R.id.ad_choices_view)
        callToActionContainer = findViewById(R.id.ad_call_to_action_container)
        callToActionView = findViewById(R.id.ad_call_to_action)
        callToActionArrowView = findViewById(R.id.ad_call_to_action_arrow)
    }

    /**
     * Left empty, so the interest state does not change what this template shows.
     */
    override fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
    }

    /**
     * Each asset view's visibility is set on every call, so a second bind with fewer assets hides
     * the views that the first bind showed.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        val isDarkMode = renderingOptions.isDarkMode
        setBackgroundColor(
            if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_background_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_background_color_light)
            }
        )

        val title = nativeAssetProvider.title
        val advertiserName = nativeAssetProvider.advertiserName
        // Hidden first so that, when both the title and the advertiser name are null, the view
        // stays gone even if an earlier bind showed it.
        titleOrAdvertiserView.visibility = View.GONE
        if (title != null || advertiserName != null) {
            titleOrAdvertiserView.visibility = View.VISIBLE
            val advertiserColor = if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_advertiser_font_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_advertiser_font_color_light)
            }
            titleOrAdvertiserView.setTextColor(advertiserColor)
            // The title wins when both exist: title "Sale" and advertiser "Shop" show "Sale" and
            // register the view as the title view. Only a null title falls back to the advertiser
            // name. Both cases use the advertiser font color.
            titleOrAdvertiserView.text = title ?: advertiserName
            if (title != null) {
                nativeAdView.titleView = titleOrAdvertiserView
            } else {
                nativeAdView.advertiserView = titleOrAdvertiserView
            }
        }

        val adBadgeDrawable = if (isDarkMode) {
            ContextCompat.getDrawable(context, R.drawable.gfp__ad__ad_badge_dark)
        } else {
            ContextCompat.getDrawable(context, R.drawable.gfp__ad__ad_badge_light)
        }
        // The badge drawable is set on every bind, and the badge's visibility is never changed
        // here.
        adBadge.setImageDrawable(adBadgeDrawable)

        val body = nativeAssetProvider.body
        // The let block yields Unit, never null, so the run branch below runs only when body is
        // null.
        body?.let {
            bodyView.visibility = View.VISIBLE
            val bodyColor = if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_body_font_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_body_font_color_light)
            }
            bodyView.setTextColor(bodyColor)
            bodyView.text = body
            nativeAdView.bodyView = bodyView
        } ?: run {
            bodyView.visibility = View.GONE
        }

        val callToAction = nativeAssetProvider.callToAction
        callToAction?.let {
            callToActionContainer.visibility = View.VISIBLE
            val callToActionColor = if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_cta_font_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_cta_font_color_light)
            }
            callToActionView.setTextColor(callToActionColor)
            callToActionView.text = callToAction
            // The container, not the text view, is registered as the call-to-action view.
            nativeAdView.callToActionView = callToActionContainer
        } ?: run {
            callToActionContainer.visibility = View.GONE
        }

        val icon = nativeAssetProvider.icon
        // A present icon shows its drawable inside a border colored for the mode. A null icon
        // hides the view, and the view is not registered.
        icon?.let {
            iconView.visibility = View.VISIBLE
            val iconBorderColor = if (isDarkMode) {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_icon_border_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__native_banner_template_icon_border_color_light)
            }
            iconView.setBorderColor(iconBorderColor)
            iconView.setImageDrawable(icon.drawable)
            nativeAdView.iconView = iconView
        } ?: run {
            iconView.visibility = View.GONE
        }

        // Registered on every bind, whatever assets are present.
        nativeAdView.adChoicesView = adChoicesView
    }

    /**
     * Each create call builds a new view with no attributes and the default style.
     */
    class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView =
            DefaultNativeBannerTemplateAdView(context)
    }
}
