/*
 * Picks the ad-choice icon drawable from an ad's AdChoice data and the current theme. parse
 * decides the kind (opt-out, privacy or mute) from which AdChoice fields are filled, and the theme
 * then picks the light, dark or default variant. The is* helpers group the variants by kind.
 */
package com.naver.gfpsdk.provider.internal.admute

import androidx.annotation.DrawableRes
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.ext.nda.R
import com.naver.gfpsdk.internal.services.adcall.AdChoice
import kotlin.jvm.JvmStatic

internal enum class NdaAdChoiceType(@DrawableRes val resId: Int) {
    AD_MUTE(R.drawable.gfp__ad__ad_mute_ad_and_close),
    AD_MUTE_LIGHT(R.drawable.gfp__ad__ad_mute_ad_and_close_light),
    AD_MUTE_DARK(R.drawable.gfp__ad__ad_mute_ad_and_close_dark),
    PRIVACY(R.drawable.gfp__ad__icon_privacy),
    PRIVACY_LIGHT(R.drawable.gfp__ad__icon_privacy_light),
    PRIVACY_DARK(R.drawable.gfp__ad__icon_privacy_dark),
    OPT_OUT(R.drawable.gfp__ad__optout_close),
    OPT_OUT_LIGHT(R.drawable.gfp__ad__optout_close_light),
    OPT_OUT_DARK(R.drawable.gfp__ad__optout_close_dark);

    companion object {
        @JvmStatic
        internal fun isMute(adChoiceType: NdaAdChoiceType?) = adChoiceType != null && !isPrivacy(adChoiceType)

        @JvmStatic
        internal fun isOptOut(adChoiceType: NdaAdChoiceType?) = adChoiceType == OPT_OUT ||
                adChoiceType == OPT_OUT_LIGHT ||
                adChoiceType == OPT_OUT_DARK

        @JvmStatic
        internal fun isPrivacy(adChoiceType: NdaAdChoiceType?) = adChoiceType == PRIVACY ||
                adChoiceType == PRIVACY_LIGHT ||
                adChoiceType == PRIVACY_DARK

        @JvmStatic
        internal fun parse(adChoice: AdChoice?, theme: GfpTheme): NdaAdChoiceType? {
            if (adChoice == null) {
                return null
            }

            val (privacy, mute) = adChoice.privacy to adChoice.mute
            // A blank field, including one that is only whitespace, counts as absent. When both
            // fields are present the opt-out icon wins; for example, both set under LIGHT gives
            // OPT_OUT_LIGHT.
            return if (!privacy.isBlank() && !mute.isBlank()) {
                when (theme) {
                    GfpTheme.LIGHT -> OPT_OUT_LIGHT
                    GfpTheme.DARK -> OPT_OUT_DARK
                    else -> OPT_OUT
                }
            } else if (!privacy.isBlank()) {
                // Only privacy is present here; any theme other than LIGHT or DARK uses the
                // default variant.
                when (theme) {
                    GfpTheme.LIGHT -> PRIVACY_LIGHT
                    GfpTheme.DARK -> PRIVACY_DARK
                    else -> PRIVACY
                }
            } else if (!mute.isBlank()) {
                when (theme) {
                    GfpTheme.LIGHT -> AD_MUTE_LIGHT
                    GfpTheme.DARK -> AD_MUTE_DARK
                    else -> AD_MUTE
                }
            } else {
                // With neither field present there is no ad choice type.
                null
            }
        }
    }
}
