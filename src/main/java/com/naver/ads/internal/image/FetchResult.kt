package com.naver.ads.internal.image

import java.io.InputStream

/**
 * The fetched bytes of an image, before decoding.
 */
sealed class FetchResult

class StreamFetchResult(private val stream: InputStream) : FetchResult() {
    fun inputStream(): InputStream = stream
}
