/*
 * Declares the relative HTTP endpoints that Retrofit turns into a client for the Series server,
 * using three calling styles. Methods returning Call do nothing until the caller runs execute() or
 * enqueue(). Suspend methods returning Response hand back HTTP error codes as values, but throw on
 * I/O failure. Rx methods emit once subscribed. Paths have no leading slash, so they resolve
 * against the base URL's path. Null @Query values are left out of the URL, and each element of a
 * list query becomes its own repeated parameter.
 */
package com.naver.series.core.network.service

import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.database.contentshome.VolumeModelEntity
import com.naver.series.data.model.network.business.GetBusinessInfoResponse
import com.naver.series.data.model.network.contents.GetContentsBundleVolumesResponse
import com.naver.series.data.model.network.contents.GetContentsPagingResponse
import com.naver.series.data.model.network.contents.GetContentsVolumesResponse
import com.naver.series.data.model.network.contents.GetRightsContentsBundleHistoryResponse
import com.naver.series.data.model.network.contents.PostRightsContentsFreeGrantMultiResponse
import com.naver.series.data.model.network.cookie.BundleCancelValidationResponse
import com.naver.series.data.model.network.cookie.CookieCancelValidationResponse
import com.naver.series.data.model.network.cookie.CookieRefundValidationResponse
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.data.model.network.home.SeriesOnlyWebtoonResponse
import com.naver.series.data.model.network.home.StaticUrlResponse
import com.naver.series.data.model.network.home.TagContentsResponse
import com.naver.series.data.model.network.my.AsyncMultiPurchaseResponse
import com.naver.series.data.model.network.my.CookieCountResponse
import com.naver.series.data.model.network.my.DailyFreeParticipationResponse
import com.naver.series.data.model.network.my.MultiPurchaseDetailInfoResponse
import com.naver.series.data.model.network.my.MultiPurchaseRefundResponse
import com.naver.series.data.model.network.my.MultiPurchaseRefundValidateResponse
import com.naver.series.data.model.network.my.PollingTypeResponse
import com.naver.series.data.model.network.my.PurchaseHistoryVolumesResultResponse
import com.naver.series.data.model.network.purchase.PostPurchaseContentsBundleResponse
import com.naver.series.data.model.network.purchase.PostPurchaseContentsBundleValidateResponse
import com.naver.series.data.model.network.purchase.PurchaseHistoryResultResponse
import com.naver.series.data.model.network.push.PushInfoResponse
import com.naver.series.data.model.network.recommend.RecommendFeedResponse
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.data.model.network.shared.common.BaseResponse
import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.naver.series.data.model.network.ticket.PostTicketsUseRefundValidateResponse
import com.naver.series.data.model.network.ticket.TicketCancelValidationResponse
import com.naver.series.data.model.network.ticket.TicketChargeCountResponse
import com.naver.series.data.model.network.ticket.TicketContentsResponse
import com.naver.series.data.model.network.ticket.TicketDetailContentsResponse
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapDeleteResponse
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapInsertResponse
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.VolumeOrder
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API service for the Series server, mixing Call, Rx and suspend endpoints.
 */
interface LegacySeriesApiService {

    /**
     * Takes no arguments and sends no body, so the server must work out the user from the headers
     * the client's interceptors attach.
     */
    @POST("user-pass-terms")
    fun postUserPassTerms(): Call<EmptyResponse>

    @GET("user-pass-terms")
    fun getUserPassTerms(): Call<EmptyResponse>

    /**
     * The body is read as a bare JSON array of strings, not wrapped in a response object.
     */
    @GET("contents/{contentsNo}/previews")
    fun getContentsPreviews(@Path("contentsNo") contentsNo: Int): Call<List<String>>

    /**
     * Same path as purchaseContentsBundle with an added validate segment. Both carry the same
     * contentsNo and deviceId.
     */
    @POST("purchase/contents/{contentsNo}/bundle/validate")
    fun validatePurchaseContentsBundle(
        @Path("contentsNo") contentsNo: Int,
        @Query("deviceId") deviceId: String,
    ): Call<PostPurchaseContentsBundleValidateResponse>

    @POST("purchase/contents/{contentsNo}/bundle")
    fun purchaseContentsBundle(
        @Path("contentsNo") contentsNo: Int,
        @Query("deviceId") deviceId: String,
    ): Call<PostPurchaseContentsBundleResponse>

    /**
     * A list [1, 2] with the default flag gives
     * contentsNos=1&contentsNos=2&containUnreadVolume=false. Callers that omit the flag still send
     * it as false.
     */
    @GET("v2/contents")
    fun getContentsList(
        @Query("contentsNos") contentNos: List<Int>,
        @Query("containUnreadVolume") containUnreadVolume: Boolean = false
    ): Call<GetContentsPagingResponse>

    @GET("promotions/daily-free/user-participation")
    fun getDailyFreeParticipation(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<DailyFreeParticipationResponse>

    @GET("devices")
    fun getDevice(@Query("deviceId") deviceId: String): Call<DeviceResponse>

    /**
     * The caller builds the whole RequestBody, including its media type, so no converter touches
     * the payload.
     */
    @POST("tracking")
    fun postTracking(@Body body: RequestBody): Call<EmptyResponse>

    /**
     * All three queries are non-null, so each one is always sent, even when it is empty.
     */
    @GET("push")
    suspend fun getPushInfo(
        @Query("deviceId") deviceId: String,
        @Query("pushPlatformType") pushPlatformType: String,
        @Query("pushToken") pushToken: String,
    ): Response<PushInfoResponse>

    /**
     * Same path as getPushInfo, but a PUT whose body the caller builds itself.
     */
    @PUT("push")
    suspend fun updatePushInfo(
        @Body body: RequestBody,
    ): Response<PushInfoResponse>

    @GET("contents/series-webtoon")
    fun getSeriesOnlyWebtoon(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<SeriesOnlyWebtoonResponse>

    @POST("devices")
    fun registerDevice(
        @Query("deviceId") deviceId: String,
        @Query("registrationStore") registrationStore: String,
    ): Call<DeviceResponse>

    /**
     * The targetDeviceIds list repeats the parameter per element. An empty list sends only
     * deviceId.
     */
    @DELETE("v2/devices")
    fun deleteDevices(
        @Query("deviceId") deviceId: String,
        @Query("targetDeviceIds") targetDeviceIds: List<String>,
    ): Call<DeviceResponse>

    @GET("contents/{contentsNo}/author-other-contents")
    fun getAuthorOtherContents(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<GetContentsPagingResponse>

    /**
     * When recentViewContentsNoList is null or empty, the URL has no recentViewContentsNoList
     * parameter. Each type in homeComponentTypeList repeats that parameter.
     */
    @GET("v1/home/components")
    suspend fun getHomeComponents(
        @Query("homeComponentTypeList") homeComponentTypeList: List<String>,
        @Query("serviceType") serviceType: String,
        @Query("recentViewContentsNoList") recentViewContentsNoList: List<Int>?,
    ): Response<RecommendFeedResponse>

    @GET("business-info")
    fun getBusinessInfo(): Call<GetBusinessInfoResponse>

    @GET("static-urls")
    fun getStaticUrls(): Call<StaticUrlResponse>

    /**
     * serviceType and sortType are not strings, so Retrofit converts them to text with its string
     * converter, which falls back to toString() unless a registered converter handles the type.
     * genreNo and termination are dropped when null.
     */
    @GET("contents/new/{serviceType}")
    fun getNewContents(
        @Path("serviceType") serviceType: ServiceType,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("termination") termination: Boolean?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<GetContentsPagingResponse>

    /**
     * The Kotlin parameter completion goes out under the query name termination. The order of the
     * arguments differs from getNewContents, so named arguments avoid mixing them up.
     */
    @GET("tags/{tagSeq}/contents")
    fun getTagContents(
        @Path("tagSeq") tagSeq: Int,
        @Query("genreNo") genreNo: Int?,
        @Query("termination") completion: Boolean?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<TagContentsResponse>

    /**
     * Callers that pass only useable get the first page of 25, for example
     * tickets?useable=true&offset=0&limit=25.
     */
    @GET("tickets")
    fun getMyTicketList(
        @Query("useable") useable: Boolean,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 25,
    ): Call<TicketContentsResponse>

    @POST("passes/refund")
    fun refundPass(@Body body: RequestBody): Call<EmptyResponse>

    /**
     * The sequence goes in the path here. The pass cancel endpoints below send theirs as a query
     * instead.
     */
    @POST("purchase/refund/bundle/{sequence}/validate")
    fun validateBundleCancel(
        @Path("sequence") purchaseSeq: Long,
    ): Call<BundleCancelValidationResponse>

    @POST("purchase/refund/bundle/{sequence}")
    fun refundBundle(
        @Path("sequence") purchaseSeq: Long,
    ): Call<BaseResponse>

    @POST("passes/use/cancel/validate")
    fun validateCookieCancel(
        @Query("purchaseSeq") purchaseSeq: Long,
    ): Call<CookieCancelValidationResponse>

    @POST("passes/use/cancel")
    fun cancelPassUse(
        @Query("purchaseSeq") purchaseSeq: Long,
    ): Call<BaseResponse>

    @POST("passes/refund/validation")
    fun validateCookieRefund(
        @Body body: RequestBody,
    ): Call<CookieRefundValidationResponse>

    /**
     * Maybe errors with an HttpException on a non-2xx status. The hash key is placed in the path
     * with URL encoding.
     */
    @GET("purchase/refund/multi/check/{hashKey}")
    fun checkMultiPurchaseRefund(@Path("hashKey") hashKey: String): Maybe<PollingTypeResponse>

    @GET("v2/purchase/multi/check/{hashKey}")
    fun checkAsyncMultiPurchase(
        @Path("hashKey") hashKey: String,
    ): Maybe<AsyncMultiPurchaseResponse>

    /**
     * Wrapping the body in Response means HTTP errors arrive as a Response and not as an onError.
     * Only transport failures reach onError.
     */
    @POST("tickets/use/refund/validate")
    fun validateTicketUseRefund(
        @Query("purchaseSequence") purchaseSequence: Long,
    ): Single<Response<PostTicketsUseRefundValidateResponse>>

    @POST("passes/use/ticket/cancel/validate")
    fun validateTicketCancel(
        @Query("userCostTicketSequence") userCostTicketSequence: Long,
    ): Call<TicketCancelValidationResponse>

    @POST("purchase/refund/multi/{multiPurchaseSequence}/validate")
    fun validateMultiPurchaseRefund(
        @Path("multiPurchaseSequence") multiPurchaseSequence: Long,
    ): Single<Response<MultiPurchaseRefundValidateResponse>>

    /**
     * Parsed straight into the database entity type, so the server JSON must match that entity's
     * fields.
     */
    @GET("contents/{contentsNo}/volumes/{volumeNo}")
    fun getVolume(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
    ): Call<VolumeModelEntity>

    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}")
    fun getContentsRight(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Query("deviceId") deviceId: String
    ): Call<ContentsRightResponse>

    /**
     * Each of serviceType, contentsNo and purchaseSeq is dropped from the URL when null, so a call
     * with only a limit lists every service.
     */
    @GET("v2/purchase/history")
    suspend fun getPurchaseHistory(
        @Query("serviceType") serviceType: String?,
        @Query("limit") limit: Int,
        @Query("contentsNo") contentsNo: Int?,
        @Query("purchaseSeq") purchaseSeq: Long?,
    ): Response<PurchaseHistoryResultResponse>

    /**
     * Same endpoint as getPurchaseVolumesSorted. Here both filters are nullable strings and are
     * left out when null.
     */
    @GET("purchase/history/{purchaseSequence}/volumes")
    suspend fun getPurchaseHistoryVolumes(
        @Path("purchaseSequence") purchaseSequence: Long,
        @Query("purchaseHistoryStateType") purchaseHistoryStateType: String?,
        @Query("sortType") volumeOrder: String?,
    ): Response<PurchaseHistoryVolumesResultResponse>

    /**
     * Unlike getPurchaseHistoryVolumes, the body is not wrapped, so a non-2xx status ends the
     * Single with an HttpException. VolumeOrder is turned into text by the string converter.
     */
    @GET("purchase/history/{purchaseSequence}/volumes")
    fun getPurchaseVolumesSorted(
        @Path("purchaseSequence") purchaseSequence: Long,
        @Query("purchaseHistoryStateType") purchaseHistoryStateType: String,
        @Query("sortType") volumeOrder: VolumeOrder,
    ): Single<PurchaseHistoryVolumesResultResponse>

    /**
     * With the default null the contentsNo query is omitted, and the request is plain
     * passes/counts.
     */
    @GET("passes/counts")
    fun getCookieCount(@Query("contentsNo") contentsNo: Int? = null): Call<CookieCountResponse>

    @GET("tickets/contents/{contentsNo}/charges")
    suspend fun getTicketDetailContents(
        @Path("contentsNo") contentsNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<TicketDetailContentsResponse>

    /**
     * The contents number comes only from the path, and the request has no paging parameters.
     */
    @GET("tickets/contents/{contentsNo}/counts")
    suspend fun getTicketChargeCount(@Path("contentsNo") contentsNo: Int): Response<TicketChargeCountResponse>

    @GET("rights/contents/{contentsNo}/bundle/history")
    suspend fun getRightsContentsBundleHistory(
        @Path("contentsNo") contentsNo: Int,
    ): Response<GetRightsContentsBundleHistoryResponse>

    /**
     * Paged by offset and limit, like getTicketDetailContents.
     */
    @GET("contents/bundle/{contentsNo}/volumes")
    suspend fun getContentsBundleVolumes(
        @Path("contentsNo") contentsNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<GetContentsBundleVolumesResponse>

    /**
     * The same path as validateMultiPurchaseRefund without the trailing validate segment, and the
     * same Single<Response> wrapping.
     */
    @POST("purchase/refund/multi/{multiPurchaseSequence}")
    fun refundMultiPurchase(
        @Path("multiPurchaseSequence") multiPurchaseSequence: Long,
    ): Single<Response<MultiPurchaseRefundResponse>>

    @GET("purchase/history/multi/{multiPurchaseSequence}")
    fun getMultiPurchaseDetailInfo(
        @Path("multiPurchaseSequence") multiPurchaseSequence: Long,
    ): Single<Response<MultiPurchaseDetailInfoResponse>>

    @POST("tickets/use/refund")
    fun refundTicketUse(
        @Query("purchaseSequence") purchaseSequence: Long,
    ): Single<Response<EmptyResponse>>

    /**
     * The same path as validateTicketCancel without the trailing validate segment, and the same
     * query.
     */
    @POST("passes/use/ticket/cancel")
    fun cancelTicketUse(
        @Query("userCostTicketSequence") userCostTicketSequence: Long,
    ): Call<EmptyResponse>

    /**
     * sortType is omitted when order is null. filter is always sent.
     */
    @GET("v3/contents/{contentsNo}/volumes")
    suspend fun getContentsVolumes(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") order: String?,
        @Query("filter") filter: String,
    ): Response<GetContentsVolumesResponse>

    /**
     * The volume list is sent as repeated volumeNoList query parameters, not in a body. The
     * response is a list with its own entries.
     */
    @POST("rights/contents/{contentsNo}/free-grant/multi")
    suspend fun grantFreeRightsMulti(
        @Path("contentsNo") contentsNo: Int,
        @Query("volumeNoList") volumeNoList: ArrayList<Int>,
        @Query("deviceId") deviceId: String,
    ): Response<List<PostRightsContentsFreeGrantMultiResponse>>

    /**
     * Unlike grantFreeRightsMulti, contentsNo is a query here and not a path segment.
     */
    @POST("rights/contents/free-grant")
    fun grantFreeRights(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
        @Query("deviceId") deviceId: String,
    ): Call<RightsResponse>

    /**
     * Parameter names don't affect the request. Only the path separates the delete and add calls,
     * since both send a caller-built body.
     */
    @POST("viewer-scrap/delete")
    suspend fun deleteViewerScrap(@Body scrapRequest: RequestBody): Response<ViewerScrapDeleteResponse>

    @POST("viewer-scrap/add")
    suspend fun addViewerScrap(@Body scrapDeleteRequest: RequestBody): Response<ViewerScrapInsertResponse>

    /**
     * Null lastUpdate and lastScrapSequence are omitted, so the first call can pass null for both.
     * pageSize defaults to null, which leaves it out.
     */
    @GET("viewer-scrap")
    suspend fun getViewerScrap(
        @Query("serviceType") serviceType: ServiceType,
        @Query("lastUpdate") lastUpdate: Long?,
        @Query("lastScrapSequence") lastScrapSequence: Long?,
        @Query("pageSize") pageSize: Int? = null,
    ): Response<ViewerScrapSyncResponse>

    // Home / Feed
    @GET("v27/home")
    suspend fun getHome(@Query("serviceType") serviceType: String): Response<RecommendFeedResponse>

}
