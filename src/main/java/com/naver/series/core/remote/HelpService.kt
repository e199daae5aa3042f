/*
 * Declares one multipart upload call for the support host, which sends a file number part along
 * with the file part.
 */
package com.naver.series.core.remote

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
	fun uploadFile(
		@Part("fileNo") fileNo: RequestBody,
		@Part uploadFile: MultipartBody.Part
	): Call<JsonObject>
}
