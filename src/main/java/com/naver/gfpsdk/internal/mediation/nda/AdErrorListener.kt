package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.GfpError

/**
 * Receives the errors of an NDA ad or its renderers.
 */
interface AdErrorListener {
    fun onAdError(error: GfpError)
}
