package com.naver.gfpsdk.internal.mediation.nda.slots

/**
 * Space of a span grid along its scrolling axis: per span group (row or column) and per span
 * size, absolute and as a share of the whole.
 */
internal interface SpanSpaceProvider {
    val totalSpaceForAllSpanGroups: Float

    val totalSpaceForSpan: Float

    fun getSpaceForSpanGroup(spanGroupIndex: Int): Float

    fun getSpaceForSpanSize(spanSize: Int): Float

    fun getSpaceRatioForSpanGroup(spanGroupIndex: Int): Float

    fun getSpaceRatioForSpanSize(spanSize: Int): Float
}
