package com.naver.ads.internal.image

import java.io.InputStream

/**
 * What an [ImageRequestTask] produced.
 */
internal sealed class ImageResult

internal class StreamResult(val stream: InputStream) : ImageResult()
