/*
 * Declares the e-book endpoints that check a volume's license, fetch its view data and count a
 * download, each addressed by contentId and volume.
 */
package com.naver.series.repository.remote

import com.naver.series.SeriesApplication
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.download.model.ContentsViewResponse
import com.naver.series.download.model.LicenseCheckResponse
import com.naver.series.download.model.Msg

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EbookService {
    /**
     * By default the error-result, correct-check and viewer-mode flags are sent as true and
     * isPreview as false. The device id is generated from the application context and a fixed
     * string, and this default is evaluated again on every call that omits it.
     */
    @GET("licenseCheck")
    fun licenseCheck(
        @Query("contentId") contentId: Int,
        @Query("volume") volume: Int,
        @Query("isLicenseErrorResult") isLicenseErrorResult: Boolean = true,
        @Query("isCorrectLicenseCheck") isCorrectLicenseCheck: Boolean = true,
        @Query("isServiceContentsFileTypeViewerMode") isServiceContentsFileTypeViewerMode: Boolean = true,
        @Query("deviceId") deviceId: String = DeviceIdGenerator.generateDeviceId(SeriesApplication.context, "com.nhn.android.nbooks"),
        @Query("isPreview") isPreview: Boolean = false
    ): Call<LicenseCheckResponse>

    /**
     * Takes only the content id and volume, with no device or license flags.
     */
    @GET("contentsView")
    fun contentsView(
        @Query("contentId") contentId: Int,
        @Query("volume") volume: Int
    ): Call<ContentsViewResponse>

    @GET("downloadCountAdd")
    fun downloadCountAdd(
        @Query("contentId") contentId: Int,
        @Query("volume") volume: Int
    ): Call<Msg>
}
