/*
 * Declares the Retrofit endpoints the app calls for contents and volume lists, viewer data,
 * purchases and refunds, passes and tickets, promotions, favorites, push settings, devices, search
 * and logging. Retrofit builds the implementation at runtime. Each method maps its arguments onto
 * a path, query string or body, and picks how the reply arrives: a Call to execute or enqueue, an
 * RxJava Single, Flowable or Maybe, or a suspend function. Several endpoints are declared more
 * than once with different return types; those declarations send the same request. Many purchase,
 * cancel and refund actions come as a validate call plus an action call on a sibling path.
 */
package com.naver.series.repository.remote

import com.naver.series.benefitlist.model.BenefitListResult
import com.naver.series.comment.model.CommentVolumesNamesResult
import com.naver.series.common.constants.BuyType
import com.naver.series.common.device.model.DeviceListResult
import com.naver.series.cookie.model.CookieChargeValidationReceiptResult
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.GooglePassPaymentRequest
import com.naver.series.cookie.model.PaymentUrlInfoResult
import com.naver.series.cookie.model.PaymentUrlRequest
import com.naver.series.cookie.model.TermsType
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.data.model.appinfo.BusinessInfoVO
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.end.DailyFreeParticipateResponse
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.data.model.notification.PushInfoEntity
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.model.ContentRight
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.BundlePurchaseResponse
import com.naver.series.end.model.BundlePurchaseValidationResponse
import com.naver.series.end.model.BundleVolumeModelResult
import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyLuckyResponse
import com.naver.series.end.model.DiscountsModel
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.end.model.EndPromotionResponse
import com.naver.series.end.model.FreeMultiPurchaseModel
import com.naver.series.end.model.HourlyFreeNoticeModel
import com.naver.series.end.model.MultiPurchaseModel
import com.naver.series.end.model.MultiPurchaseValidateModel
import com.naver.series.end.model.NonSerialPurchaseRightResponse
import com.naver.series.nonserial.model.NonSerialContentsResult
import com.naver.series.data.model.purchase.PurchasePromotionResult
import com.naver.series.end.model.ServiceIndexModel
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.v2.LastUpdateModel
import com.naver.series.end.model.v2.VolumeListV2Response
import com.naver.series.freebox.giftbox.ReceiveGiftBoxResponse
import com.naver.series.freebox.hourlyfree.HourlyFreeState
import com.naver.series.freebox.hourlyfree.model.HourlyFreeListModel
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.AutoPassBannerData
import com.naver.series.home.model.ComicHomeSubGenreResult
import com.naver.series.home.model.FavoriteResult
import com.naver.series.home.model.FirstRecommendContent
import com.naver.series.home.model.GiftBoxRespone
import com.naver.series.home.model.LegendContents
import com.naver.series.home.model.MetaVolume
import com.naver.series.home.model.NovelHomeSubGenreResult
import com.naver.series.home.model.StaticUrlResponse
import com.naver.series.home.novel.storytab.model.StoryTabResult
import com.naver.series.home.novel.tag.model.TagContentsResult
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonResult
import com.naver.series.locker.model.RightContentsList
import com.naver.series.locker.recentread.model.RecentReadContentsSyncRequestBody
import com.naver.series.my.cookie.CookieList
import com.naver.series.my.cookie.model.BundleCancelValidation
import com.naver.series.my.cookie.model.CookieCancelValidation
import com.naver.series.my.cookie.model.CookieRefundValidation
import com.naver.series.my.dailyfree.model.DailyFreeParticipationResponse
import com.naver.series.my.model.AsyncMultiPurchaseResult
import com.naver.series.my.model.AutoPassStatusModel
import com.naver.series.my.model.CookieModel
import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import com.naver.series.my.model.MultiPurchaseRefundResponse
import com.naver.series.my.model.MultiPurchaseRefundValidateResult
import com.naver.series.my.model.PurchaseHistoryVolumesResult
import com.naver.series.my.model.ResponsePollingType
import com.naver.series.my.purchase.model.PurchaseHistoryResult
import com.naver.series.my.purchase.model.TicketUseRefundResult
import com.naver.series.my.ticket.model.TicketBundle
import com.naver.series.my.ticket.model.TicketCancelValidation
import com.naver.series.my.ticket.model.TicketChargeCountData
import com.naver.series.my.ticket.model.TicketContents
import com.naver.series.my.ticket.model.TicketDetailContents
import com.naver.series.oven.model.CookieOvenSettings
import com.naver.series.recommend.model.EventPushPromotion
import com.naver.series.recommend.model.EventPushPromotionResult
import com.naver.series.recommend.model.FrontPopup
import com.naver.series.recommend.model.RecommendHomeResult
import com.naver.series.repository.model.VolumesNameRequestBody
import com.naver.series.right.model.PurchaseResult
import com.naver.series.right.model.PurchaseType
import com.naver.series.right.model.RightHistory
import com.naver.series.data.model.right.ValidateCheckResult
import com.naver.series.search.model.SearchResult
import com.naver.series.search.model.SearchResultCount
import com.naver.series.search.model.SearchType
import com.naver.series.viewer.model.ContentsPassEventPushReceivedInfo
import com.naver.series.viewer.model.ContentsPassEventResult
import com.naver.series.viewer.model.LastReadModel
import com.naver.series.viewer.model.StartScoreResult
import com.naver.series.viewer.model.ViewerContentsVO
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.viewer.model.ViewerPromotions
import com.naver.series.viewer.model.ViewerScrapDeleteResultModel
import com.naver.series.viewer.model.ViewerScrapInsertResultModel
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncResponse
import com.naver.series.viewer.model.ViewerSetupModel
import com.naver.series.viewer.update.NovelViewerUpdateInfoResult
import com.naver.series.web.event.model.NightEventPushPromotionResult
import com.naver.series.web.event.model.NightPushAllowEvent

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative, so each one resolves against the base URL given to the Retrofit builder that
 * creates this interface. Return types that wrap Response<T> hand non-2xx replies back as values
 * to inspect. Bare body types such as Single<Long> or Flowable<LastUpdateModel> signal them as an
 * HttpException error instead. A Call can be executed only once; clone it to send the request
 * again.
 */
interface LegacySeriesApiService {

    /**
     * Both path values are substituted into the template and URL-encoded, so contentsNo 12 and
     * volumeNo 3 request contents/12/volumes/3. getVolumeSingle targets the same path through
     * RxJava.
     */
    @GET("contents/{contentsNo}/volumes/{volumeNo}")
    fun getVolume(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int): Call<VolumeModelVO>

    // 미리보기 조회
    @GET("contents/{contentsNo}/previews")
    fun getPreviews(@Path("contentsNo") contentsNo: Int): Call<MutableList<String>>

    /**
     * Sent as a POST with the score as a query parameter rather than a body: score 8 for contents
     * 5 becomes contents/5/star-scores?score=8. Nothing here checks the range of score.
     */
    @POST("contents/{contentsNo}/star-scores")
    fun putStarScore(@Path("contentsNo") contentsNo: Int,
                     @Query("score") score: Int): Call<StartScoreResult>

    // 시리즈 열람 기록 플래그 수정
    @Deprecated(message="use v2 (SeriesApiService)")
    @POST("contents/read-record")
    fun readRecord(@Query("contentsNo") contentsNo: Int,
                   @Query("volumeNo") volumeNo: Int): Call<EmptyResponse>

    /**
     * As a suspend function it returns once the reply arrives. Network or conversion failures are
     * thrown, while HTTP error codes come back inside the Response for the caller to check with
     * isSuccessful.
     */
    @GET("viewer/last-read")
    suspend fun getViewerLastRead(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Response<LastReadModel>

    /**
     * Kotlin callers may omit the argument and get the default "MY", which becomes the last path
     * segment: banners/promotion/MY.
     */
    @GET("banners/promotion/{sectionType}")
    fun getAutoPassBanner(@Path("sectionType") sectionType: String = "MY"): Call<AutoPassBannerData>
    /**
     * With every default used and a null serviceType, Retrofit drops the null key and sends
     * rights/trash?recent=true&offset=0&limit=30. Paging is by offset and limit.
     */
    @GET("rights/trash")
    fun getRightTrash(@Query("serviceType") serviceType: String?, @Query("recent") recentType: Boolean = true,
                      @Query("offset") offset: Int = 0,
                      @Query("limit") limit: Int = 30): Call<RightContentsList>

    /**
     * Text search over the same trash resource as getRightTrash. Retrofit URL-encodes the query
     * value, so spaces and non-ASCII characters are escaped. A null serviceType leaves that key
     * out.
     */
    @GET("rights/trash/search")
    fun getTrashSearch(@Query("query") query: String,
                       @Query("serviceType") serviceType: String?): Call<RightContentsList>

    /**
     * Takes a prebuilt RequestBody, which Retrofit sends without conversion, so the caller sets
     * the media type and encoding of the contents list. The Flowable emits one Response and
     * completes, and each subscription sends the PUT again.
     */
    @PUT("rights/trash")
    fun editRightContent(@Body contentsNos: RequestBody): Flowable<Response<EmptyResponse>>

    /**
     * ServiceType is turned into its query text by Retrofit's string conversion, which by default
     * is toString(). A null value leaves the key out.
     */
    @GET("contents/legend")
    fun getLegendContents(@Query("serviceType") serviceType: ServiceType?,
                          @Query("offset") offset: Int = 0,
                          @Query("limit") limit: Int = 30): Call<LegendContents>

    /**
     * Unlike most list calls here, offset and limit have no defaults and must be given on every
     * call.
     */
    @GET("contents/series-webtoon")
    fun getSeriesOnlyWebtoonList(@Query("offset") offset: Int,
                                 @Query("limit") limit: Int): Call<SeriesOnlyWebtoonResult>

    /**
     * Uses the same two query keys as hideRecommendBanner. The Single sends one POST per
     * subscription, so subscribing twice sends the request twice.
     */
    @POST("recommend-banner/issue")
    fun issueRecommendBanner(@Query("recommendBannerNo") recommendBannerNo: Int, @Query("mappingContentsNo") mappingContentsNo: Int): Single<Response<ViewerEndRecommendBannerIssueResponse>>

    /**
     * Call variant for the hide action. The reply body is still converted to EmptyResponse.
     */
    @POST("recommend-banner/hide")
    fun hideRecommendBanner(@Query("recommendBannerNo") recommendBannerNo: Int, @Query("mappingContentsNo") mappingContentsNo: Int): Call<EmptyResponse>

    /**
     * 구매 내역 관련 API
     */

    @GET("purchase/history")
    fun getPurchaseHistory(@Query("serviceType") serviceType: String?, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("contentsNo") contentsNo: Int?): Single<Response<PurchaseHistoryResult>>

    /**
     * purchaseSequence is a Long path segment. purchaseHistoryStateType is a free string passed on
     * unchecked, and VolumeOrder goes through string conversion under the key sortType. There is
     * no Response wrapper, so an HTTP error surfaces as onError of the Single.
     */
    @GET("purchase/history/{purchaseSequence}/volumes")
    fun getPurchaseHistoryVolumes(@Path("purchaseSequence") purchaseSequence: Long, @Query("purchaseHistoryStateType") purchaseHistoryStateType: String, @Query("sortType") volumeOrder: VolumeOrder): Single<PurchaseHistoryVolumesResult>

    // 해당 시리즈 구매 후 프로모션 결과 조회
    @POST("promotions/after-purchase/{contentsNo}")
    fun getPurchasePromotionResult(@Path("contentsNo") contentsNo: Int, @Query("passType") passType: String): Call<PurchasePromotionResult>

    /**
     * Sends the same POST as getPurchasePromotionResult. Only the delivery differs: a Single that
     * sends the request when subscribed, instead of a Call to execute or enqueue.
     */
    @POST("promotions/after-purchase/{contentsNo}")
    fun getPurchasePromotionResultSingle(@Path("contentsNo") contentsNo: Int, @Query("passType") passType: String): Single<Response<PurchasePromotionResult>>

    /**
     * 복수회 구매 - 회차 관련 API
     */
    //다건 구매 - 다건 구매 내역 상세 정보 조회
    @GET("purchase/history/multi/{multiPurchaseSequence}")
    fun multiPurchaseDetailInfo(@Path("multiPurchaseSequence") multiPurchaseSequence: Long): Single<Response<MultiPurchaseDetailInfoResult>>

    /**
     * The Long sequence goes out under the query key contentsFreeTicketSequence, so the Kotlin
     * name ticketSequence never appears in the URL.
     */
    @POST("promotions/crm-abscond/{contentsNo}")
    fun participateCrmAbscondPromotion(@Path("contentsNo") contentsNo: Int,
                                       @Query("contentsFreeTicketSequence") ticketSequence: Long)
            : Call<CrmAbscondParticipationResponse>

    /**
     * The v2 prefix is part of the relative path, and contentsNo is the only input.
     */
    @GET("v2/contents/{contentsNo}/viewer/promotions")
    fun getViewerPromotions(@Path("contentsNo") contentsNo:Int): Call<ViewerPromotions>

    /**
     * bannerNo is the only input, sent as a query parameter on a POST with no body.
     */
    @POST("viewer/promotion-banner/hide")
    fun hidePromotionBanner(@Query("bannerNo") bannerNo: Int): Call<EmptyResponse>

    // 신규발행 작품 리스트 조회
    @GET("contents/new/{serviceType}")
    fun getNewNovelList(@Path("serviceType") serviceType: ServiceType,
                        @Query("genreNo") genreNo: Int?,
                        @Query("sortType") sortType: ListOptions.SortTypeUiState,
                        @Query("termination") termination: Boolean?,
                        @Query("offset") offset: Int = 0,
                        @Query("limit") limit: Int = 30): Call<ContentsListVO>

    // 원스토어 인앱 결제 - 결제 수단 조회
    @GET("v3/passes/inapp/onestore")
    fun getOneStoreCookieShopPackage(): Call<CookieShopPackage>

    // 원스토어 인앱 결제 검증
    @POST("passes/payment/naverpay/onestore/validation")
    fun validateOneStorePassPayment(@Body body: Map<String, String>, @Query("deviceId") deviceId:String): Call<CookieChargeValidationResult>

    // 원스토어 인앱 결제 결제 최초 URL 요청
    @POST("passes/payment/naverpay/onestore")
    fun getOneStorePaymentUrl(@Body body: PaymentUrlRequest, @Query("deviceId") deviceId:String): Call<PaymentUrlInfoResult>

    // 1회 구매
    @POST("v3/purchase/contents/{contentsNo}/volume/{volumeNo}")
    fun purchase(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int, @Query("useType") buyType: BuyType, @Query("purchaseType") purchaseType: PurchaseType, @Query("deviceId") deviceId: String): Single<Response<PurchaseResult>>

    // 1회 구매 전 구매 가능 여부 확인
    @POST("v3/purchase/contents/{contentsNo}/volume/{volumeNo}/validate")
    fun validatePurchase(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int, @Query("deviceId") deviceId: String): Single<Response<ValidateCheckResult>>

    // 해당 회차의 이용권 현황 조회
    @GET("contents/{contentsNo}/deficient-tickets")
    fun getDeficientTickets(@Path("contentsNo") contentsNo: Int, @Query("useType") buyType: BuyType): Flowable<Response<TicketBundle>>

    /**
     * Multi-volume form of getDeficientTickets. The volume numbers, such as listOf(3, 4, 5), go in
     * the body and are serialized by the installed converter, while the buy type stays in the
     * query. An empty list is still sent, since nothing here rejects it.
     */
    @POST("contents/{contentsNo}/deficient-tickets/multi")
    fun getDeficientMultiTickets(@Path("contentsNo") contentsNo: Int, @Query("useType") buyType: BuyType, @Body volumeNos: List<Int>): Flowable<Response<TicketBundle>>

    // 내 이용권 사용 내역 조회 - 내 이용권/회차 사용 내역
    @GET("tickets/contents/{contentsNo}/usages")
    fun getMyTicketUsages(@Path("contentsNo") contentsNo: Int, @Query("offset") offset: Int = 0, @Query("limit") limit: Int = 20): Call<TicketDetailContents>

    /**
     * Here genreNo is a required path segment, while getNewNovelList and getTimeDealContentsList
     * take it as an optional query. A null termination drops that filter from the URL.
     */
    @GET("contents/exclusive/{genreNo}")
    fun getExclusiveContentsList(
        @Path("genreNo") genreNo: Int,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("termination") termination: Boolean?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ContentsListVO>

    /**
     * The Kotlin parameter completion is sent under the key termination. Null genreNo or
     * completion removes that key, so tagSeq 7 with sortType, offset 0 and limit 20 requests
     * tags/7/contents?sortType=...&offset=0&limit=20.
     */
    @GET("tags/{tagSeq}/contents")
    fun getTagContentsList(@Path("tagSeq") tagSeq: Int,
                           @Query("genreNo")genreNo: Int?,
                           @Query("termination") completion: Boolean?,
                           @Query("sortType") sortType: ListOptions.SortTypeUiState,
                           @Query("offset") offset: Int,
                           @Query("limit") limit: Int): Call<TagContentsResult>

    /**
     * Same query shape as getTagContentsList without genreNo, but the reply converts to
     * ContentsListVO rather than TagContentsResult.
     */
    @GET("themes/{themeNo}/contents")
    fun getThemeContentsList(@Path("themeNo") themeNo: Int,
                           @Query("termination") completion: Boolean?,
                           @Query("sortType") sortType: ListOptions.SortTypeUiState,
                           @Query("offset") offset: Int,
                           @Query("limit") limit: Int): Call<ContentsListVO>

    /**
     * groupType is inserted as a URL-encoded path segment. The comic list uses main/comic, while
     * the novel list uses v2/main/novel.
     */
    @GET("main/comic/genres/{groupType}")
    suspend fun getComicGenreList(
        @Path("groupType") groupType: String
    ): Response<ComicHomeSubGenreResult>

    /**
     * Suspend counterpart of the comic genre call on a v2 path. HTTP errors come back in the
     * Response rather than being thrown.
     */
    @GET("v2/main/novel/genres/{groupType}")
    suspend fun getNovelGenreList(
        @Path("groupType") groupType: String
    ): Response<NovelHomeSubGenreResult>

    /**
     * ServiceType is non-null here, so the serviceType key is always present.
     */
    @GET("main/story-tab")
    fun getStoryTabComponents(@Query("serviceType") serviceType: ServiceType): Call<StoryTabResult>

    /**
     * Takes no input, and the reply converts to StaticUrlResponse.
     */
    @GET("static-urls")
    fun getStaticUrls(): Call<StaticUrlResponse>

    /**
     * Bare List body: a non-2xx reply ends the Flowable with an error, and a success emits the
     * whole list once and completes.
     */
    @GET("v3/banners/front")
    fun getFrontPopupBanners(): Flowable<List<FrontPopup>>

    /**
     * All three filters are nullable and each null one is left out, so passing all nulls requests
     * plain events/banners.
     */
    @GET("events/banners")
    fun getEventList(
        @Query("serviceType") serviceType: ServiceType?,
        @Query("eventFilterType") filter: String?,
        @Query("genreNo") genreNo: Int?
    ): Single<Response<List<EventVO>>>

    /**
     * serviceType is a plain String rather than the ServiceType used by sibling list calls.
     * Whatever text is given is encoded and placed into the path.
     */
    @GET("contents/non-serial/{serviceType}")
    fun getNonSerialContentsList(
        @Path("serviceType") serviceType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<NonSerialContentsResult>

    /**
     * Same path style and query keys as getNewNovelList, minus termination, and with no paging
     * defaults.
     */
    @GET("contents/time-deal/{serviceType}")
    fun getTimeDealContentsList(
        @Path("serviceType") serviceType: ServiceType,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ContentsListVO>

    /**
     * recommendContents defaults to true, so omitting it still sends recommendContents=true. A
     * Boolean is never dropped the way a null is, so passing false sends false explicitly.
     */
    @GET("v3/contents/{contentsNo}")
    suspend fun getContentsEndData(
        @Path("contentsNo") contentsNo: Int,
        @Query("recommendContents") recommendContents: Boolean = true
    ): Response<EndContentsResponse>

    /**
     * Targets the v2 path with the same parameters and response type as getContentsEndData, which
     * targets v3, and delivers through a Single.
     */
    @Deprecated(message = "getContentsEndData() 사용")
    @GET("v2/contents/{contentsNo}")
    fun getContents(
        @Path("contentsNo") contentsNo: Int,
        @Query("recommendContents") recommendContents: Boolean = true
    ) : Single<Response<EndContentsResponse>>

    /**
     * getMetaVolumesWithSingle requests the same path; this variant returns a Call.
     */
    @GET("contents/{contentsNo}/table/volumes")
    fun getMetaVolumes(@Path("contentsNo") contentsNo: Int): Call<MetaVolume>

    /**
     * Because of the Response wrapper, an HTTP error arrives through onSuccess as an unsuccessful
     * Response. Only transport or conversion failures reach onError.
     */
    @GET("contents/{contentsNo}/table/volumes")
    fun getMetaVolumesWithSingle(@Path("contentsNo") contentsNo: Int): Single<Response<MetaVolume>>

    // 회차 목록 가져오기
    @GET("v3/contents/{contentsNo}/volumes")
    fun getVolumeListV2(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = 30,
        @Query("sortType") order: String?,
        @Query("filter") filter: String? = "SERVICE"
    ): Flowable<Response<VolumeListV2Response>>

    /**
     * Four methods share the v3 volumes path. This one and getVolumeListSuspend convert the reply
     * to VolumeListResponse, while getVolumeListV2 and getVolumeListRx convert it to
     * VolumeListV2Response, so the method chosen decides the model. Here offset, limit and filter
     * are required. getVolumeListV2 instead defaults offset to null (left out), limit to 30 and
     * filter to SERVICE.
     */
    @GET("v3/contents/{contentsNo}/volumes")
    fun getVolumeList(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") order: String?,
        @Query("filter") filter: String
    ): Call<VolumeListResponse>

    /**
     * Same query as getVolumeList, delivered as a Single of Response and parsed into
     * VolumeListV2Response.
     */
    @GET("v3/contents/{contentsNo}/volumes")
    fun getVolumeListRx(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") order: String?,
        @Query("filter") filter: String
    ): Single<Response<VolumeListV2Response>>

    /**
     * Suspend form of getVolumeList. It must run inside a coroutine, and the Response carries the
     * status for the caller to check.
     */
    @GET("v3/contents/{contentsNo}/volumes")
    suspend fun getVolumeListSuspend(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") order: String?,
        @Query("filter") filter: String
    ): Response<VolumeListResponse>

    /**
     * Pages with a cursor instead of an offset. A null lastVolumeNo leaves the key out, and a
     * non-null n is sent as lastVolumeNo=n. limit defaults to 50. The bare body type means HTTP
     * errors end the Flowable with onError.
     */
    @GET("contents/{contentsNo}/rights/volumes")
    fun getRightVolumesFlowable(
        @Path("contentsNo") contentNo: Int,
        @Query("lastVolumeNo") lastVolumeNo: Int? = null,
        @Query("limit") limit: Int = 50,
        @Query("sortType") order: String?
    ): Flowable<VolumeListV2Response>

    /**
     * sortType is required, while a null serviceType is left out. For example, serviceType null
     * and sortType X with the defaults give v2/concerns/contents?sortType=X&offset=0&limit=30.
     */
    @GET("v2/concerns/contents")
    fun getFavoriteList(@Query("serviceType") serviceType: String?, @Query("sortType")sortType: String, @Query("offset") offset: Int = 0, @Query("limit") limit: Int = 30): Call<FavoriteResult>
    /**
     * A List query expands into one key per element, so contentNos [1, 2] sends
     * contentsNos=1&contentsNos=2. An empty list sends no contentsNos key at all.
     */
    @GET("v2/contents")
    suspend fun getContentsListSuspend(@Query("contentsNos") contentNos: List<Int>): Response<ContentsListVO>
    /**
     * Same per-element expansion of contentNos. containUnreadVolume defaults to false and is
     * always sent.
     */
    @GET("v2/contents")
    fun getContentsList(@Query("contentsNos") contentNos: List<Int>, @Query("containUnreadVolume") containUnreadVolume: Boolean = false): Call<ContentsListVO>
    /**
     * Single variant of the same lookup. It has no containUnreadVolume parameter, so that key is
     * never sent.
     */
    @GET("v2/contents")
    fun getContentsListRx(@Query("contentsNos") contentNos: List<Int>): Single<Response<ContentsListVO>>

    // 회차 리스트 업데이트 확인
    @GET("contents/{contentsNo}/last-update")
    fun getContentLastUpdate(@Path("contentsNo") contentsNo: Int) : Flowable<LastUpdateModel>

    // 보유권 목록 조회
    @GET("v2/rights/contents")
    fun getRightContentsList(@Query("lastUpdate") lastUpdate: Long?): Flowable<Response<RightContentsList>>

    /**
     * Search over owned contents, mirroring getTrashSearch with the same query and optional
     * serviceType keys.
     */
    @GET("rights/contents/search")
    fun getRightContentSearch(@Query("query") query: String, @Query("serviceType") serviceType: String?): Call<RightContentsList>

    /**
     * Both numbers are path segments. The Single yields a Response, so a non-2xx status is
     * inspected rather than raised as an error.
     */
    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}/history")
    fun getRightsContentsHistory(@Path("contentsNo") contentsNo: Int,
                                 @Path("volumeNo") volumeNo: Int): Single<Response<RightHistory>>

    /**
     * Same path and method as setFavoriteOn; this variant returns a Call and that one a Flowable.
     */
    @POST("v2/concerns/contents/{contentsNo}")
    fun registerFavorite(@Path("contentsNo") contentsNo: Int): Call<EmptyResponse>

    /**
     * A PUT whose contents numbers travel in a caller-built RequestBody, sent unchanged.
     * setFavoriteOff sends the identical request as a Flowable.
     */
    @PUT("v2/concerns/contents")
    fun unRegisterFavorite(@Body contentNos: RequestBody): Call<EmptyResponse>

    /**
     * Each subscription to the returned Flowable sends the PUT again, so one subscription per
     * change sends one request.
     */
    @PUT("v2/concerns/contents")
    fun setFavoriteOff(@Body contentNos: RequestBody): Flowable<Response<EmptyResponse>>

    /**
     * Flowable counterpart of registerFavorite; it emits one Response and then completes.
     */
    @POST("v2/concerns/contents/{contentsNo}")
    fun setFavoriteOn(@Path("contentsNo") contentsNo: Int): Flowable<Response<EmptyResponse>>

    /**
     * The volumes to buy travel in a caller-built RequestBody sent as is, and deviceId goes in the
     * query. getMultiPurchaseValidate takes the same parameters and posts to this path with
     * /validate appended.
     */
    @POST("v3/purchase/contents/{contentsNo}/multi")
    fun doMultiPurchase(
        @Path("contentsNo") contentsNo: Int,
        @Body body: RequestBody,
        @Query("deviceId") deviceId:String
    ): Flowable<Response<MultiPurchaseModel>>


    /**
     * Same parameters and response type as doMultiPurchase, on the v2 free-buy path.
     * getFreeBuyValidate uses this path plus /validate.
     */
    @POST("v2/purchase/contents/{contentsNo}/free-buy")
    fun doFreeBuy(
        @Path("contentsNo") contentsNo: Int,
        @Body body: RequestBody,
        @Query("deviceId") deviceId:String
    ): Flowable<Response<MultiPurchaseModel>>

    /**
     * Three methods post to rights/contents/free-grant with identical queries and differ only in
     * delivery. This Call variant converts the reply to RightsInfoVO.
     */
    @POST("rights/contents/free-grant")
    fun setFreeGrant(@Query("contentsNo") contentsNo: Int,
                     @Query("volumeNo") volumeNo: Int,
                     @Query("deviceId") deviceId: String): Call<RightsInfoVO>

    /**
     * Single variant that also parses RightsInfoVO, wrapped in a Response.
     */
    @POST("rights/contents/free-grant")
    fun setFreeGrantSingle(@Query("contentsNo") contentsNo: Int,
                           @Query("volumeNo") volumeNo: Int,
                           @Query("deviceId") deviceId: String): Single<Response<RightsInfoVO>>

    /**
     * Flowable variant that converts the same reply to EmptyResponse instead of RightsInfoVO.
     */
    @POST("rights/contents/free-grant")
    fun setFreeGrantFlowable(@Query("contentsNo") contentsNo: Int,
                             @Query("volumeNo") volumeNo: Int,
                             @Query("deviceId") deviceId: String): Flowable<Response<EmptyResponse>>


    /**
     * volumeNoList is an ArrayList query expanded to one key per entry, so volumes 3 and 4 give
     * volumeNoList=3&volumeNoList=4. The reply is a list of FreeMultiPurchaseModel.
     */
    @POST("rights/contents/{contentsNo}/free-grant/multi")
    fun setFreeGrantMulti(@Path("contentsNo") contentsNo: Int,
                          @Query("volumeNoList") volumeNoList: ArrayList<Int>,
                          @Query("deviceId") deviceId: String): Flowable<Response<List<FreeMultiPurchaseModel>>>

    /**
     * The hash key forms the last path segment of a GET. The Maybe yields at most one converted
     * body. With no Response wrapper, a non-2xx reply arrives as onError.
     */
    @GET("v2/purchase/multi/check/{hashKey}")
    fun doLargeMultiPurchase(@Path("hashKey") hashKey: String): Maybe<AsyncMultiPurchaseResult>

    /**
     * Same shape as doLargeMultiPurchase on the refund check path. It is a GET keyed by the hash,
     * returns ResponsePollingType, and delivers HTTP errors through onError.
     */
    @GET("purchase/refund/multi/check/{hashKey}")
    fun checkMultiPurchaseRefund(@Path("hashKey") hashKey: String): Maybe<ResponsePollingType>

    // 일일무료 참여
    @POST("v2/promotions/daily-free/participate")
    fun dailyFreeParticipate(@Query("contentsNo") contentsNo: Int,
                             @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long
    ): Call<DailyFreeParticipateResponse>

    /**
     * Takes the same contentsNo and Long contentsFreeTicketSequence pair as dailyFreeParticipate,
     * but posts to a tickets/issue path and parses DailyLuckyResponse.
     */
    @POST("tickets/issue/daily-lucky")
    fun getDailyLucky(@Query("contentsNo") contentsNo: Int,
                      @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long
    ): Call<DailyLuckyResponse>

    /**
     * deviceId and pushToken are both required query values. participatePushPromotion posts to the
     * same path.
     */
    @GET("events/push-agree/participate")
    fun getEventPushPromotion(@Query("deviceId") deviceId: String,
                              @Query("pushToken") pushToken: String): Flowable<Response<EventPushPromotion>>

    /**
     * The body is sent exactly as the caller built it, and the reply converts to
     * EventPushPromotionResult.
     */
    @POST("events/push-agree/participate")
    fun participatePushPromotion(@Body body: RequestBody): Call<EventPushPromotionResult>

    /**
     * Night variant with the same query keys as getEventPushPromotion. Its Flowable carries the
     * body directly, so HTTP errors end it with onError.
     */
    @GET("events/push-agree/participate/night")
    fun getEventNightPushPromotion(@Query("deviceId") deviceId: String,
                                   @Query("pushToken") pushToken: String): Flowable<NightPushAllowEvent>

    /**
     * POST to the same night path. As with its GET, there is no Response wrapper.
     */
    @POST("events/push-agree/participate/night")
    fun participateNightPushPromotion(@Body body: RequestBody): Flowable<NightEventPushPromotionResult>

    /**
     * Returns the raw ResponseBody without conversion. The caller has to read and close it, or the
     * connection is not released.
     */
    @GET("events/fortune/{targetKey}")
    fun fortunePopup(@Path("targetKey") targetKey: String): Call<ResponseBody>

    /**
     * POST to the same path as fortunePopup. It also returns an unconverted ResponseBody that must
     * be read and closed.
     */
    @POST("events/fortune/{targetKey}")
    fun fortunePopupResult(@Path("targetKey") targetKey: String): Call<ResponseBody>

    /**
     * 이용권 보유 현황 접근 API
     */
    @GET("passes/counts")
    fun getCookieCount(@Query("contentsNo") contentsNo: Int? = null): Call<CookieModel>

    /**
     * Offset paging with a default limit of 30, so a call with no arguments requests
     * v2/passes/charges?offset=0&limit=30.
     */
    @GET("v2/passes/charges")
    fun getCookieChargeList(@Query("offset") offset: Int = 0, @Query("limit") limit: Int = 30): Call<CookieList>

    /**
     * Same paging defaults as getCookieChargeList on the free-charges path; both parse into
     * CookieList.
     */
    @GET("v2/passes/free-charges")
    fun getCookieFreeChargeList(@Query("offset") offset: Int = 0, @Query("limit") limit: Int = 30): Call<CookieList>

    /**
     * The serial goes in the query under passStringKey and is URL-encoded. Nothing here checks its
     * format.
     */
    @POST("passes/free/issue/string")
    fun submitCookieSerial(@Query("passStringKey") serial: String): Call<EmptyResponse>

    // 내 이용권 목록 조회
    @GET("tickets")
    fun getMyTicketList(@Query("useable") useable: Boolean,
                        @Query("offset") offset: Int = 0, @Query("limit") limit: Int = 25): Call<TicketContents>

    // 내 이용권 충전 내역 조회
    @GET("tickets/contents/{contentsNo}/charges")
    suspend fun getMyTicketCharges(@Path("contentsNo") contentsNo: Int, @Query("offset") offset: Int = 0, @Query("limit") limit: Int = 20): Response<TicketDetailContents>

    /**
     * The body passes through unchanged, so the caller decides its media type and content.
     */
    @POST("tracking")
    fun tracking(@Body body: RequestBody): Call<EmptyResponse>

    /**
     * Same path as getVolume, delivered as a Single of Response.
     */
    @Deprecated(message="use getVolume")
    @GET("contents/{contentsNo}/volumes/{volumeNo}")
    fun getVolumeSingle(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int): Single<Response<VolumeModelVO>>

    /**
     * Same path as checkRight, but without the deviceId query key.
     */
    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}")
    fun checkRightWithSingle(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int): Single<Response<ContentRight>>

    // 보유 여부 확인
    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}")
    fun checkRight(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int, @Query("deviceId") deviceId: String): Call<ContentRight>

    /**
     * Validation call for doFreeBuy. It takes the same contentsNo, body and deviceId, posts to the
     * free-buy path with /validate appended, and returns MultiPurchaseValidateModel.
     */
    @POST("v2/purchase/contents/{contentsNo}/free-buy/validate")
    fun getFreeBuyValidate(@Path("contentsNo") contentsNo: Int, @Body body: RequestBody, @Query("deviceId") deviceId: String): Single<Response<MultiPurchaseValidateModel>>

    /**
     * Validation call for doMultiPurchase on the v3 path. It shares MultiPurchaseValidateModel
     * with getFreeBuyValidate.
     */
    @POST("v3/purchase/contents/{contentsNo}/multi/validate")
    fun getMultiPurchaseValidate(@Path("contentsNo") contentsNo: Int, @Body body: RequestBody, @Query("deviceId") deviceId: String): Single<Response<MultiPurchaseValidateModel>>

    // 회차 다건 취소
    @POST("purchase/refund/multi/{multiPurchaseSequence}")
    fun multiPurchaseRefund(@Path("multiPurchaseSequence") multiPurchaseSequence: Long): Single<Response<MultiPurchaseRefundResponse>>

    /**
     * Posts to the multiPurchaseRefund path with /validate appended, taking the same Long
     * sequence.
     */
    @POST("purchase/refund/multi/{multiPurchaseSequence}/validate")
    fun multiPurchaseRefundValidate(@Path("multiPurchaseSequence") multiPurchaseSequence: Long): Single<Response<MultiPurchaseRefundValidateResult>>

    /**
     * Takes no parameters; the version prefix is part of the path, and HTTP errors stay inside the
     * Response.
     */
    @GET("v14/home")
    suspend fun getRecommendHome(): Response<RecommendHomeResult>

    /**
     * Each entry of userIDList becomes its own userIdList query value. The function declares no
     * return type, so no body reaches the caller.
     */
    @DELETE("contents/latest/withdraw")
    suspend fun deleteContentsLatest(
            @Query("userIdList") userIDList: List<String>
    )

    /**
     * Scrap additions go through a POST body passed unchanged. deleteScrap uses a parallel path
     * with the same parameter and wrapper shape.
     */
    @POST("viewer-scrap/add")
    suspend fun addScrap(
            @Body scrapDeleteRequest: RequestBody
    ): Response<ViewerScrapInsertResultModel>

    // 스크랩 삭제
    @POST("viewer-scrap/delete")
    suspend fun deleteScrap(
            @Body scrapRequest: RequestBody
    ): Response<ViewerScrapDeleteResultModel>

    /**
     * Fixed path with no parameters; the reply parses into CookieOvenSettings.
     */
    @GET("oven/nbt-corp/setup")
    fun getCookieOvenSettings(): Call<CookieOvenSettings>

    /**
     * contentsNo and exclude are always sent, so contentsNo 10 with exclude false gives
     * home/exclude?contentsNo=10&exclude=false.
     */
    @POST("home/exclude")
    suspend fun excludeRecommendContents(@Query("contentsNo") contentsNo: Int, @Query("exclude") exclude: Boolean): Response<EmptyResponse>

    /**
     * Bulk form of excludeRecommendContents; the list travels in a caller-built body instead of
     * the query.
     */
    @POST("home/exclude/bulk")
    suspend fun excludeRecommendContentsList(@Body body: RequestBody): Response<EmptyResponse>

    /**
     * Posts to the same tickets/issue/gift-box path with the same keys as giftBoxReceived, but
     * takes the sequence as a Long. Values above 2,147,483,647 fit here.
     */
    @POST("tickets/issue/gift-box")
    fun getDailyFreeGift(@Query("contentsNo") contentsNo: Int,
                         @Query("contentsFreeTicketSequence") contentFreeTicketSequence: Long
    ): Call<ReceiveGiftBoxResponse>

    // 이용권 보유 현황 조회
    @GET("tickets/contents/{contentsNo}/counts")
    suspend fun getTicketCountData(@Path("contentsNo") contentsNo: Int): Response<TicketChargeCountData>

    // 이용권 환불 API
    @POST("tickets/use/refund")
    fun refundTicketUse(@Query("purchaseSequence") purchaseSequence: Long): Single<Response<EmptyResponse>>

    /**
     * Both cursors are nullable and dropped when null, and pageSize defaults to null. A call that
     * gives only serviceType sends just that key.
     */
    @GET("viewer-scrap")
    suspend fun getViewerScrap(
            @Query("serviceType") serviceType: ServiceType,
            @Query("lastUpdate") lastUpdate: Long?,
            @Query("lastScrapSequence") lastScrapSequence: Long?,
            @Query("pageSize") pageSize: Int? = null
    ): Response<ViewerScrapSyncResponse>

    /**
     * pushPlatformType defaults to "GCM". Kotlin fills it in before the request, so callers pass
     * only deviceId and pushToken unless another value is needed.
     */
    @GET("push")
    suspend fun getPushInfo(
        @Query("deviceId") deviceId: String,
        @Query("pushPlatformType") pushPlatformType: String = "GCM",
        @Query("pushToken") pushToken: String
    ): Response<PushInfoEntity>

    /**
     * Register (POST), update (PUT) and unregister (DELETE on v2) work on the push resource and
     * all return PushInfoEntity. This one is a Call.
     */
    @POST("push")
    fun registPushInfo(@Body body: RequestBody): Call<PushInfoEntity>

    /**
     * Suspend PUT to the same push path, with the body sent unchanged.
     */
    @PUT("push")
    suspend fun updatePushInfo (
        @Body body: RequestBody
    ): Response<PushInfoEntity>

    @HTTP(method = "DELETE", path = "v2/push", hasBody = true)
    fun unregisterPushInfo(@Body body: RequestBody): Call<PushInfoEntity>

    /**
     * POST and GET share the user-pass-terms path; neither takes input, and both parse
     * EmptyResponse.
     */
    @POST("user-pass-terms")
    fun agreeCookieTermsOfUse(): Call<EmptyResponse>

    /**
     * GET counterpart to agreeCookieTermsOfUse on the same path.
     */
    @GET("user-pass-terms")
    fun getCookieTermsOfUse(): Call<EmptyResponse>

    /**
     * An Array query repeats the key per element like a List, so two values give
     * termsList=A&termsList=B. Each TermsType goes through string conversion.
     */
    @GET("terms")
    fun validateTermsOfUse(@Query("termsList") termsList: Array<TermsType>): Call<EmptyResponse>

    /**
     * The body is converted straight to a Long by the installed converter. With the bare type, a
     * non-2xx reply errors the Single.
     */
    @GET("current-time")
    fun getCurrentTime(): Single<Long>

    /**
     * Takes no parameters; the reply parses into BusinessInfoVO.
     */
    @GET("business-info")
    fun getBusinessInfo(): Call<BusinessInfoVO>

    /**
     * Offset paging with defaults 0 and 30; only contentNo is required.
     */
    @GET("contents/{contentsNo}/author-other-contents")
    fun getAuthorOthers(@Path("contentsNo") contentNo: Int,
                        @Query("offset") offset: Int = 0,
                        @Query("limit") limit: Int = 30): Call<ContentsListVO>

    /**
     * Suspend GET with no parameters. Transport failures are thrown, while HTTP errors come back
     * in the Response.
     */
    @GET("viewer-live-update")
    suspend fun getNovelViewerUpdateInfo(): Response<NovelViewerUpdateInfoResult>

    /**
     * Impression and click logs post caller-built bodies to sibling airs paths, and both parse
     * EmptyResponse.
     */
    @POST("airs/impression-log")
    suspend fun postAirsImpLogs(@Body body: RequestBody): Response<EmptyResponse>

    /**
     * Click-log counterpart of postAirsImpLogs, with the same suspend and Response shape.
     */
    @POST("airs/click-log")
    suspend fun postAirsClickLog(@Body body: RequestBody): Response<EmptyResponse>

    /**
     * Validation call for purchaseBundleContents, with the same inputs on the path plus /validate.
     * No body is sent.
     */
    @POST("purchase/contents/{contentsNo}/bundle/validate")
    fun validateBundlePurchase(
            @Path("contentsNo") contentsNo: Int,
            @Query("deviceId") deviceId: String
    ): Call<BundlePurchaseValidationResponse>

    /**
     * Sends only contentsNo in the path and deviceId in the query, with no body.
     */
    @POST("purchase/contents/{contentsNo}/bundle")
    fun purchaseBundleContents(
            @Path("contentsNo") contentsNo: Int,
            @Query("deviceId") deviceId: String
    ): Call<BundlePurchaseResponse>

    /**
     * The path key is sequence while the Kotlin name is purchaseSeq. cancelBundle posts to the
     * same path without /validate.
     */
    @POST("purchase/refund/bundle/{sequence}/validate")
    fun cancelBundleValidate(@Path("sequence") purchaseSeq: Long): Call<BundleCancelValidation>

    /**
     * Action step that follows cancelBundleValidate, with the same Long sequence in the path.
     */
    @POST("purchase/refund/bundle/{sequence}")
    fun cancelBundle(@Path("sequence") purchaseSeq: Long): Call<BaseResponse>

    /**
     * Forms a validate and action pair with cancelTicket; both send userCostTicketSequence as a
     * Long query value.
     */
    @POST("passes/use/ticket/cancel/validate")
    fun getCancelTicketValidate(@Query("userCostTicketSequence") userCostTicketSequence: Long): Call<TicketCancelValidation>

    /**
     * Action step of the ticket cancel pair, on the path without /validate.
     */
    @POST("passes/use/ticket/cancel")
    fun cancelTicket(@Query("userCostTicketSequence") userCostTicketSequence: Long): Call<EmptyResponse>

    /**
     * Only the contents number in the path is sent; the reply parses into DiscountsModel.
     */
    @GET("purchase/contents/{contentsNo}/multi/discounts")
    fun getDiscounts(@Path("contentsNo") contentsNo: Int): Call<DiscountsModel>

    /**
     * Declared as a POST, but every input travels in the query. genreNos expands to one key per
     * element, and an empty list sends only serviceType.
     */
    @POST("home/first-user-recommend-contents")
    fun getFirstUserRecommendContents(@Query("genreNos") genreNos: List<Int>, @Query("serviceType") serviceType: ServiceType): Call<List<FirstRecommendContent>>

    /**
     * PUT with no body or parameters on the same path as getFirstUserRecommendContents.
     */
    @PUT("home/first-user-recommend-contents")
    fun resetFirstUserRecommendContents(): Call<EmptyResponse>

    /**
     * Takes no parameters; the reply parses into HourlyFreeNoticeModel.
     */
    @GET("hourly-free/notice")
    fun getHourlyFreeInfoDescription(): Call<HourlyFreeNoticeModel>

    /**
     * recommendContentsSize and offset have no defaults. serviceType defaults to null and is then
     * left out, and limit defaults to 30. The fully qualified return type is the same
     * retrofit2.Call used elsewhere.
     */
    @GET("promotion/hourly-free")
    fun getHourlyFreeList(
        @Query("serviceType") serviceType: String? = null,
        @Query("recommendContentsSize") recommendContentsSize: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = 30
    ): retrofit2.Call<HourlyFreeListModel>
    /**
     * Takes no input; the reply parses into HourlyFreeState.
     */
    @GET("hourly-free/user/ticket")
    fun getHourlyFreeState(): Call<HourlyFreeState>

    /**
     * Takes no input; the reply parses into BenefitListResult.
     */
    @GET("benefit/panels/more")
    fun getBenefitList(): Call<BenefitListResult>

    /**
     * SearchType is required and converted to text, while a null serviceType is left out. Query
     * abc with type T and the defaults gives
     * search/contents?query=abc&searchType=T&offset=0&limit=30.
     */
    @GET("search/contents")
    fun searchContents(@Query("query") query: String,
                       @Query("serviceType") serviceType: String?,
                       @Query("searchType") searchType: SearchType,
                       @Query("offset") offset: Int = 0,
                       @Query("limit") limit: Int = 30): Call<SearchResult>

    /**
     * Uses the same query and searchType keys as searchContents, but has no paging, and returns
     * SearchResultCount.
     */
    @GET("search/counts")
    fun searchCounts(@Query("query") query: String,
                     @Query("searchType") searchType: SearchType): Call<SearchResultCount>

    /**
     * Both numbers go in the query. getViewerContents and getViewerLastRead use the same two keys
     * on their own paths.
     */
    @GET("viewer/setup")
    suspend fun getViewerSetup(
            @Query("contentsNo") contentsNo: Int,
            @Query("volumeNo") volumeNo: Int
    ): Response<ViewerSetupModel>

    /**
     * The Call and Single variants share this v4 path and response type.
     */
    @GET("v4/contents/{contentsNo}/promotions")
    fun getEndPromotions(@Path("contentsNo") contentNo: Int): Call<EndPromotionResponse>

    /**
     * Single variant of getEndPromotions, wrapped in a Response.
     */
    @GET("v4/contents/{contentsNo}/promotions")
    fun getEndPromotionsWithSingle(@Path("contentsNo") contentNo: Int): Single<Response<EndPromotionResponse>>

    /**
     * Same contentsNo and volumeNo query keys as getViewerSetup, on a v4 path.
     */
    @GET("v4/viewer/contents")
    suspend fun getViewerContents(
            @Query("contentsNo") contentsNo: Int,
            @Query("volumeNo") volumeNo: Int
    ): Response<ViewerContentsVO>

    /**
     * Takes a typed body, so the installed converter serializes RecentReadContentsSyncRequestBody
     * instead of the caller building bytes.
     */
    @POST("contents/latest")
    suspend fun updateRecentReadContents(
            @Body body: RecentReadContentsSyncRequestBody
    ): Response<EmptyResponse>

    /**
     * A bare Single of the model, so HTTP errors reach onError.
     */
    @GET("contents/{contentsNo}/volumes/{volumeNo}/service-index")
    fun getServiceIndex(@Path("contentsNo") contentsNo: Int, @Path("volumeNo") volumeNo: Int): Single<ServiceIndexModel>

    /*
    전곡구매권 회차 리스트 조회
    */
    @GET("contents/bundle/{contentsNo}/volumes")
    fun getBundleContentVolumeList(
            @Path("contentsNo") contentsNo: Int,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int = 30
    ): Call<BundleVolumeModelResult>

    /**
     * Only the contents number is sent; the reply parses into NonSerialPurchaseRightResponse.
     */
    @GET("rights/contents/{contentsNo}/bundle/history")
    fun checkNonSerialInBundlePurchaseHistory(@Path("contentsNo") contentsNo: Int): Call<NonSerialPurchaseRightResponse>

    /**
     * Overloaded with a RequestBody version on the same path. This one lets the converter
     * serialize VolumesNameRequestBody, and Kotlin picks the overload by the argument's type.
     */
    @POST("contents/volumes/names")
    fun getCommentVolumesNames(@Body body: VolumesNameRequestBody): Call<CommentVolumesNamesResult>

    /**
     * Raw overload: the body is sent exactly as built, with the caller's media type.
     */
    @POST("contents/volumes/names")
    fun getCommentVolumesNames(@Body contentVolumes: RequestBody): Call<CommentVolumesNamesResult>

    /**
     * Offset paging with both values required.
     */
    @GET("promotions/daily-free/user-participation")
    fun getDailyFreeParticipation(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<DailyFreeParticipationResponse>

    /**
     * The path carries its own v1 prefix, and the method takes no parameters.
     */
    @GET("v1/app/passes/payment/auto")
    fun getAutoPassStatus(): Call<AutoPassStatusModel>

    /**
     * DELETE with an ArrayList query expanded per entry, so numbers 1 and 2 give
     * targetRegistrationNumbers=1&targetRegistrationNumbers=2 alongside deviceId.
     */
    @DELETE("devices")
    fun deleteDevice(@Query("deviceId") deviceId: String, @Query("targetRegistrationNumbers") targetRegistrationNumbers: ArrayList<Int>): Call<DeviceListResult>

    /**
     * deviceId is the only input, and the reply parses into DeviceListResult.
     */
    @GET("devices")
    fun getDevicesAndCheck(@Query("deviceId") deviceId: String): Call<DeviceListResult>

    /**
     * registrationStore defaults to "SERIES_NORMAL" when omitted; deviceId is required.
     */
    @POST("devices")
    fun addDevices(@Query("deviceId") deviceId: String, @Query("registrationStore") registrationStore: String = "SERIES_NORMAL"): Call<DeviceListResult>

    @PUT("devices/{deviceId}")
    fun putDevice(): Call<DeviceListResult>

    /**
     * The Map body is serialized by the installed converter and deviceId goes in the query.
     * validateOneStorePassPayment has the same shape on its own path.
     */
    @POST("passes/payment/naverpay/playstore/validation")
    fun validatePlayStorePassPayment(@Body body: Map<String, String>, @Query("deviceId") deviceId:String): Call<CookieChargeValidationResult>

    /**
     * Same parameters as getOneStorePaymentUrl, with the playstore path segment.
     */
    @POST("passes/payment/naverpay/playstore")
    fun getPlayStorePaymentUrl(@Body body: PaymentUrlRequest, @Query("deviceId") deviceId:String): Call<PaymentUrlInfoResult>

    /**
     * Same shape as getOneStoreCookieShopPackage, on the playstore path.
     */
    @GET("v3/passes/inapp/playstore")
    fun getPlayStoreCookieShopPackage(): Call<CookieShopPackage>

    /**
     * checkGoogleBillingReceiptValidation sends the same GooglePassPaymentRequest type to the path
     * without /validation.
     */
    @POST("v1/passes/payment/google/validation")
    fun checkGoogleBillingProductValidation(@Body body: GooglePassPaymentRequest, @Query("deviceId") deviceId:String): Call<CookieChargeValidationResult>

    /**
     * Suspend sibling that posts the same request type and returns
     * CookieChargeValidationReceiptResult inside a Response.
     */
    @POST("v1/passes/payment/google")
    suspend fun checkGoogleBillingReceiptValidation(@Body body: GooglePassPaymentRequest, @Query("deviceId") deviceId:String): Response<CookieChargeValidationReceiptResult>

    /**
     * Forms a validate and action pair with cookieRefund; both send a caller-built body unchanged.
     */
    @POST("passes/refund/validation")
    fun cookieRefundValidation(@Body body: RequestBody): Call<CookieRefundValidation>

    /**
     * Action step of the refund pair, on the path without /validation.
     */
    @POST("passes/refund")
    fun cookieRefund(@Body body: RequestBody): Call<EmptyResponse>

    /**
     * purchaseSeq is a Long query value. cancelCookie uses the same key on the path without
     * /validate.
     */
    @POST("passes/use/cancel/validate")
    fun cancelCookieValidate(@Query("purchaseSeq") purchaseSeq: Long): Call<CookieCancelValidation>

    /**
     * Action step that follows cancelCookieValidate.
     */
    @POST("passes/use/cancel")
    fun cancelCookie(@Query("purchaseSeq") purchaseSeq: Long): Call<BaseResponse>

    /**
     * Validation call for refundTicketUse; both use the Long query key purchaseSequence.
     */
    @POST("tickets/use/refund/validate")
    fun getTicketUseRefundValidate(@Query("purchaseSequence") purchaseSequence: Long): Single<Response<TicketUseRefundResult>>

    /**
     * The Rx and Call pairs hit the same push/contents path, using PUT for the Off methods and
     * POST for the On methods, with contentsNo as the only input.
     */
    @PUT("v2/push/contents/{contentsNo}")
    fun setFavoritePushOffRx(@Path("contentsNo") contentsNo: Int): Flowable<Response<EmptyResponse>>

    /**
     * Flowable POST counterpart of setFavoritePushOffRx; it emits one Response and completes.
     */
    @POST("v2/push/contents/{contentsNo}")
    fun setFavoritePushOnRx(@Path("contentsNo") contentsNo: Int): Flowable<Response<EmptyResponse>>

    /**
     * Call form of the PUT sent by setFavoritePushOffRx.
     */
    @PUT("v2/push/contents/{contentsNo}")
    fun setFavoritePushOff(@Path("contentsNo") contentsNo: Int): Call<EmptyResponse>

    /**
     * Call form of the POST sent by setFavoritePushOnRx.
     */
    @POST("v2/push/contents/{contentsNo}")
    fun setFavoritePushOn(@Path("contentsNo") contentsNo: Int): Call<EmptyResponse>

    /**
     * checkPushReceived is always sent as true or false, together with contentsNo.
     */
    @POST("v2/events/contents/pass/participate")
    fun participateContentsPassMission(@Query("contentsNo") contentsNo: Int, @Query("checkPushReceived") checkPushReceived: Boolean): Call<ContentsPassEventResult>

    /**
     * targetKey is the only input and is placed in the path.
     */
    @POST("v1/events/push/{targetKey}")
    fun postContentsPassMissionPushReceived(@Path("targetKey") targetKey: String): Call<ContentsPassEventPushReceivedInfo>

    /**
     * POST with only the contents number in the path.
     */
    @POST("concern-suggestion/{contentsNo}")
    fun setConcernSuggestionOn(@Path("contentsNo") contentsNo: Int): Call<EmptyResponse>

    /**
     * Same path and keys as getDailyFreeGift, but the sequence is an Int, which limits it to the
     * Int range.
     */
    @POST("tickets/issue/gift-box")
    fun giftBoxReceived(@Query("contentsNo") contentsNo: Int,
                        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Int
    ): Call<ReceiveGiftBoxResponse>

    /**
     * Both values are path segments, and eventNo is a Long.
     */
    @POST("oven/{partnerId}/participate/{eventNo}")
    fun participateCookieOvenPromotion(@Path("partnerId") partnerId: String,
                                       @Path("eventNo") eventNo: Long
    ): Call<EmptyResponse>

    /**
     * limit defaults to 200, larger than the 30 used by most lists here, and offset defaults to 0.
     */
    @GET("tickets/gift-box")
    fun getGiftBoxList(@Query("offset") offset: Int = 0,
                       @Query("limit") limit: Int = 200): Call<GiftBoxRespone>

}
