package com.naver.gfpsdk.internal.mediation.nda

/**
 * A media renderer that reports ad clicks to its OMID session; the native ad renderer forwards
 * clicks to it.
 */
internal interface OmidClickInvoker {
    fun invokeOmidClick()
}
