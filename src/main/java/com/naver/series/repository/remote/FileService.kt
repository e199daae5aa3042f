/*
 * Downloads a DRM file from a full URL; @Streaming leaves the body unbuffered, so the caller must
 * read and close it.
 */
package com.naver.series.repository.remote

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {
    @Streaming
    @GET
    fun downloadDrmFile(@Url fileUrl: String): Call<ResponseBody>
}
