package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.AdFeedback
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.HostParam
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.provider.NdaProviderOptions
import gi.ArrayRes
import gi.StringRes
import kotlin.math.min
import se.OutStreamVideoCache
import se.VideoCacheConfig

object NdaUtils {

    @JvmStatic
    fun configureOutStreamVideoCache() {
        // Missing provider options give -1, so caching stays off unless a positive size is set.
        // The size is still passed to the cache when it is zero or negative.
        val cacheSizeMb = NdaProviderOptions.getInstance()?.outStreamVideoCacheSizeMb ?: -1
        VideoCacheConfig.setCacheEnabled(cacheSizeMb > 0)
        OutStreamVideoCache.getInstance()?.setCacheSizeMb(cacheSizeMb)
    }

    @JvmStatic
    internal fun getAdMuteFeedbacks(context: Context, muteUrl: String): List<AdFeedback> {
        val resources = context.resources
        val codes = resources.getStringArray(ArrayRes.gfp__ad__ad_mute_feedback_codes)
        val descIds = listOf(
            StringRes.gfp__ad__ad_mute_feedback_desc_one,
            StringRes.gfp__ad__ad_mute_feedback_desc_two,
            StringRes.gfp__ad__ad_mute_feedback_desc_three,
            StringRes.gfp__ad__ad_mute_feedback_desc_four,
            StringRes.gfp__ad__ad_mute_feedback_desc_five,
            StringRes.gfp__ad__ad_mute_feedback_desc_six,
        )
        // Codes and descriptions are paired by index, and surplus entries on either side are
        // dropped. For example, 8 codes give 6 feedbacks and 4 codes give 4.
        val length = min(codes.size, descIds.size)
        return (0 until length).map { i ->
            AdFeedback(muteUrl, codes[i], resources.getString(descIds[i]), descIds[i])
        }.toList()
    }

    @JvmStatic
    internal fun getTheme(bannerAdOptions: BannerAdOptions): AdTheme {
        // If the theme entry is missing or getEnumFromKey does not match it, the theme comes from
        // the provider options and then LIGHT.
        val key = bannerAdOptions.hostParam?.params?.takeIf {
            it.containsKey(THEME_KEY)
        }?.get(THEME_KEY)
        return AdTheme.getEnumFromKey(key) ?: getThemeFromProviderOptions()
    }

    private fun getThemeFromProviderOptions(): AdTheme {
        return NdaProviderOptions.getInstance()?.theme ?: ResolvedTheme.LIGHT
    }

    @JvmStatic
    internal fun safeGetHostParam(bannerAdOptions: BannerAdOptions): HostParam {
        // Host-supplied params are returned unchanged. Only when there are none is a set built,
        // and it holds just the provider theme key.
        return bannerAdOptions.hostParam ?: HostParam.Builder()
            .addParam(THEME_KEY, getThemeFromProviderOptions().resolvedTheme.key)
            .build()
    }

    @JvmStatic
    internal fun getTheme(nativeSimpleAdOptions: NativeSimpleAdOptions): AdTheme {
        return nativeSimpleAdOptions.theme ?: getThemeFromProviderOptions()
    }

    @JvmStatic
    internal fun getTheme(nativeAdOptions: NativeAdOptions): AdTheme {
        return nativeAdOptions.theme ?: getThemeFromProviderOptions()
    }

    private const val THEME_KEY = "theme"
}
