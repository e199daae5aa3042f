package com.naver.gfpsdk.internal.services.adcall

/**
 * The ad format requested by an ad call; productTypeName is sent as the format name.
 */
enum class ProductType(val productTypeName: String) {
    BANNER("BANNER"),
    NATIVE("NATIVE"),
    INSTREAM_VIDEO("INSTREAM_VIDEO"),
    REWARDED("REWARDED"),
    INTERSTITIAL("INTERSTITIAL"),
}
