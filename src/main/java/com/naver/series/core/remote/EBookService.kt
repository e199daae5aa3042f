/*
 * Declares the Retrofit calls for e-book license checks, content view data and download counting,
 * each addressed by content id and volume and returning a Call the caller must execute.
 * SeriesApiRepository builds it with an XML converter on a base URL ending in api/.
 */
package com.naver.series.core.remote

import com.naver.series.SeriesApplication
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.download.model.ContentsViewResponse
import com.naver.series.download.model.LicenseCheckResponse
import com.naver.series.download.model.Msg
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EBookService {
    /**
     * Defaults fill most of the flags, and deviceId is generated anew on each call that omits it,
     * because Kotlin evaluates default arguments at every call.
     */
    @GET("licenseCheck")
    fun licenseCheck(
        @Query("contentId") contentId: Int,
        @Query("volume") volume: Int,
        @Query("isLicenseErrorResult") isLicenseErrorResult: Boolean = true,
        @Query("isCorrectLicenseCheck") isCorrectLicenseCheck: Boolean = true,
        @Query("isServiceContentsFileTypeViewerMode") isServiceContentsFileTypeViewerMode: Boolean = true,
        @Query("deviceId") deviceId: String = DeviceIdGenerator.generateDeviceId(SeriesApplication.instance, "com.nhn.android.nbooks"),
        @Query("isPreview") isPreview: Boolean = false
    ): Call<LicenseCheckResponse>

    @GET("contentsView")
    fun getContentsView(
        @Query("contentId") contentId: Int,
        @Query("volume") volume: Int
    ): Call<ContentsViewResponse>

    @GET("downloadCountAdd")
    fun addDownloadCount(
        @Query("contentId") contentId: Int,
        @Query("volume") volume: Int
    ): Call<Msg>
}
