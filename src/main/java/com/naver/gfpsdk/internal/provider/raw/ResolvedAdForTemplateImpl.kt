/*
 * Wraps an existing resolved ad together with a template and forwards every ResolvedAd lookup to
 * the wrapped ad. Being a data class, two instances are equal only when both the wrapped ad and
 * the template are equal.
 */
package com.naver.gfpsdk.internal.provider.raw

import android.content.Context
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView

internal data class ResolvedAdForTemplateImpl(
    private val resolvedAd: ResolvedAd,
    override val slotNativeTemplate: SlotNativeTemplate,
) : ResolvedAdForTemplate, ResolvedAd by resolvedAd {
    override fun getAspectRatioCase(context: Context, indexInSlots: Int): SlotNativeTemplateView.AspectRatioCase? {
        // Passes this wrapper, not the wrapped ad, so the template receives the combined object
        // that carries itself as slotNativeTemplate.
        return slotNativeTemplate.getAspectRatioCase(context, this, indexInSlots)
    }
}
