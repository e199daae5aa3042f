package com.naver.gfpsdk.internal.mediation.nda.slots

/**
 * Holds size information for a slot calculated by [SpanSlotGrid].
 *
 * [expectedWidth] represents the expected width of the slot.
 * [calculatedHeight] represents the calculated height of the slot.
 * [spanGroupIndex] represents the index of the span group this slot belongs to.
 */
internal data class SlotSizeInfo(
    val expectedWidth: Float,
    val calculatedHeight: Float,
    val spanGroupIndex: Int
)
