/*
 * Extends a resolved ad with the data needed to draw it as one slot of a slot-based native
 * template, plus mutable per-slot caches for the measured size and the chosen aspect-ratio case.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import android.util.SizeF
import android.view.ViewGroup

import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

interface ResolvedAdForTemplate : ResolvedAd {
    val slotPosition: Int
    val slotCount: Int
    val slotNativeTemplate: SlotNativeTemplate
    /**
     * Mutable and nullable, so callers must treat null as not yet set.
     */
    var cachedSize: SizeF?
    var cachedAspectRatioCase: SlotNativeTemplateView.AspectRatioCase?

    fun getAspectRatioCase(viewGroup: ViewGroup): SlotNativeTemplateView.AspectRatioCase?

    override fun equals(other: Any?): Boolean

    /**
     * Implementations define equality themselves; in the data class below it covers only the
     * constructor values.
     */
    override fun hashCode(): Int
}
