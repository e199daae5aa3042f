/*
 * Supplies shared helpers for the NDA mediation code: sizing the out-stream video cache, building
 * mute-feedback entries from resources, and picking a theme for banner, native simple and native
 * ad options. Settings are read from the NdaProviderOptions singleton, which may be absent. Each
 * getTheme overload first uses the theme carried by its argument, then falls back through
 * getThemeFromProviderOptions to the provider's theme and finally LIGHT. safeGetHostParam uses the
 * same fallback chain to build a host param with a theme entry when the banner options carry none.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.ads.video.player.VideoPlayer
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.mediation.NdaProviderOptions
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min

object NdaUtils {

    @JvmStatic
    fun configureOutStreamVideoCache() {
        // Without provider options the size is -1, so caching is turned off; a size of 0 also
        // turns it off.
        val cacheSizeMb = NdaProviderOptions.instance?.outStreamVideoCacheSizeMb ?: -1
        VideoPlayer.cacheEnabled = cacheSizeMb > 0
        // The cache manager gets the same size even when caching is off, for example -1.
        VideoPlayer.cacheManager?.setCacheSizeMb(cacheSizeMb)
    }

    @JvmStatic
    internal fun getAdMuteFeedbacks(context: Context, muteUrl: String): List<AdMuteFeedback> {
        val resources = context.resources
        val codes = resources.getStringArray(R.array.gfp__ad__ad_mute_feedback_codes)
        val descIds = listOf(
            R.string.gfp__ad__ad_mute_feedback_desc_one,
            R.string.gfp__ad__ad_mute_feedback_desc_two,
            R.string.gfp__ad__ad_mute_feedback_desc_three,
            R.string.gfp__ad__ad_mute_feedback_desc_four,
            R.string.gfp__ad__ad_mute_feedback_desc_five,
            R.string.gfp__ad__ad_mute_feedback_desc_six,
        )
        // Codes and description strings are paired by index, so any extra entries on the longer
        // side are dropped. For example, 8 codes give 6 feedbacks and 4 codes give 4.
        val length = min(codes.size, descIds.size)
        return (0 until length).map { i ->
            AdMuteFeedback(muteUrl, codes[i], resources.getString(descIds[i]), descIds[i])
        }.toList()
    }

    @JvmStatic
    internal fun getTheme(bannerAdOptions: GfpBannerAdOptions): GfpTheme {
        // If the theme entry is missing or parse does not match it, the theme comes from
        // the provider options and then LIGHT.
        val key = bannerAdOptions.hostParam?.params?.takeIf {
            it.containsKey(THEME_KEY)
        }?.get(THEME_KEY)
        return GfpTheme.parse(key) ?: getThemeFromProviderOptions()
    }

    private fun getThemeFromProviderOptions(): GfpTheme {
        return NdaProviderOptions.instance?.theme ?: ResolvedTheme.LIGHT
    }

    @JvmStatic
    internal fun safeGetHostParam(bannerAdOptions: GfpBannerAdOptions): HostParam {
        // An existing host param is returned as it is. Otherwise a new one holds only the theme
        // key, taken from provider options or from LIGHT when there are none.
        return bannerAdOptions.hostParam ?: HostParam.Builder()
            .addParam(THEME_KEY, getThemeFromProviderOptions().resolvedTheme.key)
            .build()
    }

    @JvmStatic
    internal fun getTheme(nativeSimpleAdOptions: GfpNativeSimpleAdOptions): GfpTheme {
        // A theme set on the options always wins over provider options.
        return nativeSimpleAdOptions.theme ?: getThemeFromProviderOptions()
    }

    @JvmStatic
    internal fun getTheme(nativeAdOptions: GfpNativeAdOptions): GfpTheme {
        return nativeAdOptions.theme ?: getThemeFromProviderOptions()
    }

    private const val THEME_KEY = "theme"
}
