/*
 * Extension helpers that pull ad-call fields out of AdInfo and NativeData for the native ad code:
 * AdChoices data, the ad style's resource filter, type, slots and visual, alt texts, and label
 * resources keyed by name. getNativeData and getAdStyleType fail through Validate.checkNotNull
 * when the value they need is null. The other helpers return null, or pass a possibly null key on
 * to ResourceFilter.get.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResourceFilter
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlots
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AdStyleVisual
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData

internal fun AdInfo.getAdChoicesData(context: Context): GfpAdChoicesData? {
    return adChoice?.let {
        val (privacy, mute) = it.privacy to it.mute
        // The variant depends on which strings are non-blank. Both non-blank gives OptOut, only
        // privacy gives Privacy, and only mute gives AdMute. For example, a blank privacy with a
        // non-blank mute yields AdMute, with feedbacks built from mute. A null adChoice, or both
        // strings blank, yields null.
        when {
            privacy.isNotBlank() && mute.isNotBlank() ->
                GfpAdChoicesData.OptOut(privacy, NdaUtils.getAdMuteFeedbacks(context, mute))
            privacy.isNotBlank() -> GfpAdChoicesData.Privacy(privacy)
            mute.isNotBlank() -> GfpAdChoicesData.AdMute(NdaUtils.getAdMuteFeedbacks(context, mute))
            else -> null
        }
    }
}

internal fun AdInfo.getVisualResourceFilter(): ResourceFilter {
    return ResourceFilter.get(adStyle?.visual?.key)
}

internal fun AdInfo.getNativeData(): NativeData {
    return Validate.checkNotNull(this.nativeData, "Native data is null.")
}

internal fun AdInfo.getAdStyleSlots(): AdStyleSlots? {
    return adStyle?.slots
}

internal fun AdInfo.getAdStyleType(): AdStyleType {
    // A missing adStyle passes null to valueOfType. Whenever valueOfType returns null, the check
    // throws with the message below.
    val type: AdStyleType = Validate.checkNotNull(
        AdStyleType.valueOfType(
            adStyle?.type
        ),
        "AdStyleType is null or invalid."
    )
    return type
}

internal fun AdInfo.getAdStyleVisual(): AdStyleVisual? {
    return adStyle?.visual
}

internal fun NativeData.getIconAltText(): String? {
    return icon?.ext?.alt
}

internal fun NativeData.getMediaAltText(): String? {
    return media?.ext?.alt
}

/**
 * Predefined labels come first, then the extraText entries; any pair whose label is null is
 * dropped. associateBy keeps the last resource for a repeated key, so a custom label keyed "title"
 * replaces the predefined title.
 */
internal fun NativeData.getLabelResources(theme: GfpTheme): Map<String, LabelResource> {
    // predefined labels
    return listOf(
        Pair("title", title),
        Pair("body", desc),
        Pair("advertiser", sponsor),
        Pair("call_to_action", cta),
        Pair("notice", notice)
    ).mapNotNull { it.second?.toLabelResource(it.first, theme) }.plus(
        // custom labels
        extraText.map { item ->
            item.value?.toLabelResource(item.key, theme)
        }.filterNotNull()
    ).associateBy {
        it.key
    }.toMap()
}

private fun NativeAsset.Label.toLabelResource(
    key: String,
    theme: GfpTheme
): LabelResource {
    // The style is null when the label has no ext, while the theme passed in is stored for every
    // label.
    return LabelResource(key, link, text, theme, this.ext?.style)
}
