package com.naver.gfpsdk.internal.mediation.nda.raw

/**
 * A resolved asset of an ad, looked up by its key.
 */
interface Resource {
    val key: String
}
