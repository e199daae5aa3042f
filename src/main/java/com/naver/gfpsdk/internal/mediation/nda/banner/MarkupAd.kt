/*
 * Builds a banner ad from an ad call response and exposes its rendered web view. resolve checks
 * the markup, puts any markup that is not a whole HTML document into the response template, and
 * checks the response size. It then stores the result as one markup resource under the key that
 * MarkupAdRenderer looks up. The impression calls, the size and the view all read the renderer's
 * current web view controller, so they return null or do nothing before the renderer has rendered
 * and after it unrenders.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.view.View
import com.naver.ads.util.Validate as ResultUtils
import com.naver.ads.webview.AdWebViewSize
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.mediation.nda.BaseAd
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import java.util.regex.Pattern

internal class MarkupAd(
    resolvedAd: ResolvedAd,
    override val renderer: MarkupAdRenderer
) : BaseAd<MarkupAdRenderingOptions>(resolvedAd) {

    companion object {
        private const val REPLACE_ADM_TARGET_STRING = "{{adm}}"
        private const val PRIVACY_REPLACE_KEY = "%%PRIV_URL%%"
        private const val MUTE_REPLACE_KEY = "%%MUTE_URL%%"

        private const val SDK_INIT_CODE_REPLACE_KEY = "<!--{{SDK_INIT_CODE}}-->"
        private const val SDK_INIT_CODE_REPLACE_VALUE = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"

        /**
         * The outer .* do not cross line breaks, while [\s\S]+ does. So
         * "<html><body>x</body></html>" matches even when spread over several lines, but any text
         * before <html or after </html> must sit on that same line.
         */
        private val ADM_HTML_REGEX = Pattern.compile(".*<html[\\s\\S]+</html>.*")

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        internal fun resolve(adInfo: AdInfo): MarkupAd {
            // Trimming first means whitespace-only markup fails as blank, and the trimmed value is
            // what gets wrapped or stored.
            var adm = ResultUtils.checkStringNotBlank(adInfo.adm.trim(), "Ad Markup is blank.")
            val isHtmlAd = ADM_HTML_REGEX.matcher(adm).matches()
            if (!isHtmlAd) {
                // A markup that is not a full HTML document is placed into the template.
                val (privacyUrl, muteUrl) = adInfo.adChoice?.run { privacy to mute } ?: ("" to "")
                // The privacy and mute keys are replaced before the ad markup is inserted, so such
                // keys inside the ad markup itself stay untouched. With no adChoice, both keys
                // become empty.
                val template = ResultUtils.checkStringNotBlank(adInfo.template, "Template is blank.")
                    .replace(SDK_INIT_CODE_REPLACE_KEY, SDK_INIT_CODE_REPLACE_VALUE)
                    .replace(PRIVACY_REPLACE_KEY, privacyUrl)
                    .replace(MUTE_REPLACE_KEY, muteUrl)
                ResultUtils.checkArgument(
                    template.contains(REPLACE_ADM_TARGET_STRING),
                    "Template has no target string for replacing adm."
                )
                adm = template.replace(REPLACE_ADM_TARGET_STRING, adm)
            }

            val size = ResultUtils.checkNotNull(adInfo.responseSize, "Response size is null.")
            // A size of 320x0 fails here, as does any negative side.
            ResultUtils.checkArgument(size.width > 0 && size.height > 0, "Invalid response size.")

            val resolvedAd = ResolvedAdImpl(
                resolvedMarkupResources = mapOf(
                    "main_markup" to MarkupResource(
                        "main_markup",
                        markup = adm,
                        baseUrl = adInfo.getBaseUrlOrDefault(),
                        responseSize = AdWebViewSize(size.width, size.height)
                    )
                )
            )

            return MarkupAd(resolvedAd, MarkupAdRenderer(resolvedAd))
        }
    }

    private val adWebViewController: NdaAdWebViewController?
        get() = renderer.adWebViewController

    fun adRenderedImpressed() {
        adWebViewController?.adRenderedImpressed()
    }

    fun adViewableImpressed() {
        adWebViewController?.adViewableImpressed()
    }

    val adSize: GfpBannerAdSize?
        get() = adWebViewController?.bannerAdSize

    val adView: View?
        get() = adWebViewController?.adWebViewContainer
}
