/*
 * Declares the suspend Retrofit endpoints for app info, notifications and notice documents. Each
 * call returns an ApiResponse around the parsed model.
 */
package com.telribex.notice.api

import com.telribex.notice.model.AppInfo
import com.telribex.notice.model.DocumentList
import com.telribex.notice.model.NoticeNewCount
import com.telribex.notice.model.NotificationList
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ApiService {
  @GET("v1/app/external")
  suspend fun getAppInfo(): ApiResponse<AppInfo>

  @GET("v1/notification")
  suspend fun getNotifications(@Query("localRv") localRv: Long?): ApiResponse<NotificationList>

  @GET("v1/notification/latest")
  suspend fun getLatestNotification(): ApiResponse<NotificationList>

  /**
   * Retrofit leaves null nextSeq, size or timestamp off the query string, while includeBody is
   * always sent as true or false.
   */
  @GET("v1/documents/notice")
  suspend fun getNoticeDocumentList(
    @Query("nextSeq") nextSeq: Long?,
    @Query("size") size: Long?,
    @Query("timestamp") timestamp: Long?,
    @Query("includeBody") includeBody: Boolean,
  ): ApiResponse<DocumentList>

  @GET("v1/count/notice")
  suspend fun getNoticeBoardCount(
    @Query("timestamp") timestamp: Long?,
  ): ApiResponse<NoticeNewCount>


}
