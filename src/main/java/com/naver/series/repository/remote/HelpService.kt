/*
 * Uploads one file in a multipart POST, with fileNo sent as a named part beside the file part; the
 * reply is read as a raw JSON object.
 */
package com.naver.series.repository.remote

import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface HelpService {
    @Multipart
    @POST("support/file/upload.nhn")
    fun upload(@Part("fileNo") fileNo: RequestBody, @Part uploadFile: MultipartBody.Part): Call<JsonObject>
}
