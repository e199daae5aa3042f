/*
 * Extends a resolved ad with the slot native template that renders it, and with a way to get an
 * aspect-ratio case for a given index in the slots list. Implementers must supply their own equals
 * and hashCode.
 */
package com.naver.gfpsdk.internal.provider.raw

import android.content.Context
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView

internal interface ResolvedAdForTemplate : ResolvedAd {
    val slotNativeTemplate: SlotNativeTemplate
    fun getAspectRatioCase(context: Context, indexInSlots: Int): SlotNativeTemplateView.AspectRatioCase?
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
