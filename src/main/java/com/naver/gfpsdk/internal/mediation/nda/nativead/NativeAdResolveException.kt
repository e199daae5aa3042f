package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * Resolving a native ad failed. [errorSubType] is the GFP error sub type to report, and
 * [resolveResult] how far the premium resolution got.
 */
class NativeAdResolveException(
    val errorSubType: String,
    message: String?,
    val resolveResult: NativeAdResolveResult = NativeAdResolveResult.NOT_PREMIUM,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /** Wraps [cause], keeping its sub type when it is a resolve failure itself. */
    constructor(resolveResult: NativeAdResolveResult, cause: Throwable) : this(
        (cause as? NativeAdResolveException)?.errorSubType ?: "GFP_FAILED_TO_RESOLVE",
        cause.message,
        resolveResult,
        cause
    )
}
