package com.naver.gfpsdk.internal.mediation

/**
 * VAST macros the SDK fills in for its own video ads.
 */
internal object VastMacrosHelper {

    /** Out-stream ads play without content, so the content playhead is always zero. */
    @JvmStatic
    fun getOutstreamMacros(): Map<String, String> = mapOf("CONTENTPLAYHEAD" to "00:00:00.000")
}
