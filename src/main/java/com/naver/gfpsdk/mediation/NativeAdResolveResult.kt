package com.naver.gfpsdk.mediation

/**
 * Whether a native simple ad was resolved as a premium (rich) ad. [value] is what the event
 * queries send as "prm".
 */
enum class NativeAdResolveResult(val value: Int) {
    NOT_PREMIUM(0),
    PREMIUM(1),
    PREMIUM_BUT_FAILED(2)
}
