/*
 * Maps a finished Deferred to a next value, which may be null. continueWith may throw the checked
 * exceptions listed.
 */
package com.naver.ads.deferred

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import org.json.JSONException

fun interface Continuation<TResult, out TContinuationResult> {
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        JSONException::class
    )
    fun continueWith(task: Deferred<TResult>): TContinuationResult?
}
