/*
 * Serves a file's bytes as an OkHttp response body with the media type application/json. Length
 * and media type are computed once, on first use, and each call to source opens a new buffered
 * stream on the file.
 */
package com.naver.webtoon.comment.data.network.interceptor

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * 파일을 읽어서 ResponseBody를 생성한다.
 */
internal class FileResponseBody(private val file: File) : ResponseBody() {

    private val length by lazy {
        file.length()
    }

    private val mediaType by lazy {
        "application/json".toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return length
    }

    override fun contentType(): MediaType? {
        return mediaType
    }

    override fun source(): BufferedSource {
        return file.source().buffer()
    }
}
