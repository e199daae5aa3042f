/*
 * Declares the Retrofit mapping of the series HTTP API. Each abstract method is one endpoint. Its
 * annotation gives the HTTP verb and a relative path. @Path values fill the braces, @Query values
 * are appended to the URL, and @Body objects are serialized by the configured converter. Paths
 * have no leading slash, so they resolve against the Retrofit instance's base URL. A Call must be
 * executed or enqueued by the caller, while Single, Maybe and Flowable come from an RxJava 2
 * adapter and send the request only when subscribed. Wrapping the body in Response hands HTTP
 * status to the caller; bare body types turn non-2xx replies into stream errors.
 */
package com.naver.series.repository.remote

import com.naver.series.audible.model.AudiblePlayData
import com.naver.series.benefitlist.model.BenefitListResult
import com.naver.series.comment.model.CommentVolumesNamesResult
import com.naver.series.common.constants.BuyType
import com.naver.series.common.constants.ServiceType
import com.naver.series.common.device.model.DeviceListResult
import com.naver.series.cookie.model.CookieChargeResult
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.PaymentResult
import com.naver.series.cookie.model.PaymentUrlRequest
import com.naver.series.download.model.ContentRight
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.CrmAbscondParticipationResponse
import com.naver.series.end.model.DailyFreeParticipateResponse
import com.naver.series.end.model.DailyLuckyResponse
import com.naver.series.end.model.DiscountsModel
import com.naver.series.end.model.EndContentsResponse
import com.naver.series.end.model.EndPromotionResponse
import com.naver.series.end.model.FreeMultiPurchaseModel
import com.naver.series.end.model.MultiPurchaseModel
import com.naver.series.end.model.MultiPurchaseValidateModel
import com.naver.series.data.model.purchase.PurchasePromotionResult
import com.naver.series.end.model.RightsInfo
import com.naver.series.end.model.ServiceIndexModel
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.end.model.VolumeModel
import com.naver.series.end.model.v2.LastUpdateModel
import com.naver.series.end.model.v2.VolumeListV2Response
import com.naver.series.footer.BusinessInfo
import com.naver.series.home.comic.ComicCategory
import com.naver.series.home.comic.genres.model.GenreMenu
import com.naver.series.home.comic.genres.model.SubGenre
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.promotion.model.DailyFreeHomeResult
import com.naver.series.home.common.ranking.BestLeagueRankingType
import com.naver.series.home.common.ranking.RankingType
import com.naver.series.home.common.ranking.model.RankingHomeItemResult
import com.naver.series.home.freeserial.model.FreeSerialResult
import com.naver.series.home.model.AutoPassBannerData
import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.model.ComicHomeSubGenreResult
import com.naver.series.home.model.ContentsList
import com.naver.series.home.model.Event
import com.naver.series.home.model.FavoriteResult
import com.naver.series.home.model.FirstRecommendContent
import com.naver.series.home.model.Genre
import com.naver.series.home.model.GiftBoxRespone
import com.naver.series.home.model.LNBModel
import com.naver.series.home.model.LegendContents
import com.naver.series.home.model.MetaVolume
import com.naver.series.home.model.NovelHomeSubGenreResult
import com.naver.series.home.model.StaticUrlResponse
import com.naver.series.home.novel.event.model.EventDetailModel
import com.naver.series.home.novel.event.model.TicketEventResult
import com.naver.series.home.novel.genre.model.GenreHomeResult
import com.naver.series.home.novel.tag.model.TagContentsResult
import com.naver.series.home.novel.webnovel.model.ContentsHomeResult
import com.naver.series.home.novel.webnovel.model.WebNovelHomeBannersResult
import com.naver.series.home.seriesonly.model.SeriesOnlyWebtoonResult
import com.naver.series.locker.giftbox.ReceiveGiftBoxResponse
import com.naver.series.locker.model.RightContentsList
import com.naver.series.my.cookie.CookieList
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
import com.naver.series.notification.model.PushInfo
import com.naver.series.oven.model.CookieOvenSettings
import com.naver.series.recommend.model.EventPushPromotion
import com.naver.series.recommend.model.EventPushPromotionResult
import com.naver.series.recommend.model.FrontPopup
import com.naver.series.recommend.model.RecommendHomeResult
import com.naver.series.repository.remote.model.EmptyResponse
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
import com.naver.series.viewer.model.ViewerContentsResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.viewer.model.ViewerPromotionsModel
import com.naver.series.viewer.model.ViewerSetupModel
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
 * Retrofit builds a proxy implementation of this interface at runtime. Each invocation returns a
 * fresh Call or Rx source, so nothing is shared between calls. A Call can run only once; use
 * clone() to repeat it. Kotlin default arguments here are filled in at the Kotlin call site before
 * Retrofit sees the call, so Java callers must pass every argument.
 */
interface SeriesApiService {

    @PUT("devices/{deviceId}")
    fun putDevice(): Call<DeviceListResult>

    /**
     * Both values travel as query parameters on a bodyless POST. registrationStore is always sent,
     * as SERIES_NORMAL unless the caller overrides it.
     */
    @POST("devices")
    fun addDevices(
        @Query("deviceId") deviceId: String,
        @Query("registrationStore") registrationStore: String = "SERIES_NORMAL"
    ): Call<DeviceListResult>

    /**
     * Retrofit expands the list into repeated parameters. For example, [1, 3] becomes
     * targetRegistrationNumbers=1&targetRegistrationNumbers=3, and an empty list adds no such
     * parameter at all.
     */
    @DELETE("devices")
    fun deleteDevice(
        @Query("deviceId") deviceId: String,
        @Query("targetRegistrationNumbers") targetRegistrationNumbers: ArrayList<Int>
    ): Call<DeviceListResult>

    /**
     * Returns the same DeviceListResult type as adding or deleting a device, so a screen can
     * refresh its device list from any of these three calls.
     */
    @GET("devices")
    fun getDevicesAndCheck(
        @Query("deviceId") deviceId: String
    ): Call<DeviceListResult>

    @GET("static-urls")
    fun getStaticUrls(): Call<StaticUrlResponse>

    /**
     * The reply is raw, unconverted bytes. The caller must read and close the ResponseBody, or the
     * underlying connection is not released.
     */
    @GET("events/fortune/{targetKey}")
    fun fortunePopup(
        @Path("targetKey") targetKey: String
    ): Call<ResponseBody>

    /**
     * Uses the same path as fortunePopup; only the verb differs, GET there and POST here.
     */
    @POST("events/fortune/{targetKey}")
    fun fortunePopupResult(
        @Path("targetKey") targetKey: String
    ): Call<ResponseBody>

    /**
     * This and agreeCookieTermsOfUse share one path and differ only by verb, GET to read and POST
     * to agree. Both decode into EmptyResponse.
     */
    @GET("user-pass-terms")
    fun getCookieTermsOfUse(): Call<EmptyResponse>

    @POST("user-pass-terms")
    fun agreeCookieTermsOfUse(): Call<EmptyResponse>

    /**
     * Offset paging with defaults offset 0 and limit 30. For example, the second page is offset=30
     * with limit=30, which returns the items after the first thirty.
     */
    @GET("v2/passes/charges")
    fun getCookieChargeList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<CookieList>

    @GET("v2/passes/free-charges")
    fun getCookieFreeChargeList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<CookieList>

    /**
     * A null contentsNo is left out of the URL entirely. A call with 12 sends
     * passes/counts?contentsNo=12, while a call with no argument sends plain passes/counts.
     */
    @GET("passes/counts")
    fun getCookieCount(
        @Query("contentsNo") contentsNo: Int? = null
    ): Call<CookieModel>

    @GET("v2/passes/default")
    fun getPassShop(): Call<CookieChargeResult>

    /**
     * The PaymentUrlRequest object is serialized into the request body by whatever converter the
     * Retrofit instance was built with.
     */
    @POST("passes/payment/default")
    fun getPaymentUrl(@Body body: PaymentUrlRequest): Call<PaymentResult>

    /**
     * The map is serialized as the body by the configured converter; its keys and values are sent
     * exactly as the caller supplies them.
     */
    @POST("passes/payment/default/validation")
    fun validatePassPayment(@Body body: Map<String, String>): Call<CookieChargeValidationResult>

    /**
     * Although typed nullable, a null body makes Retrofit throw IllegalArgumentException before
     * any request is sent. The Flowable emits one Response and then completes, with HTTP errors
     * visible through its status instead of onError.
     */
    @POST("passes/refund/validation")
    fun cookieRefundValidation(@Body body: RequestBody?): Flowable<Response<CookieRefundValidation>>

    /**
     * Pairs with cookieRefundValidation. Nothing in this interface chains the two calls, so
     * running the validation first is left to the caller.
     */
    @POST("passes/refund")
    fun cookieRefund(@Body body: RequestBody?): Flowable<Response<EmptyResponse>>

    /**
     * Validation half of a cookie cancel. The purchaseSeq passed here is the same value
     * cancelCookie takes afterwards. The two calls use different async styles: Flowable here, Call
     * there.
     */
    @POST("passes/use/cancel/validate")
    fun cancelCookieValidate(
        @Query("purchaseSeq") purchaseSeq: Long
    ): Flowable<Response<CookieCancelValidation>>

    @POST("passes/use/cancel")
    fun cancelCookie(
        @Query("purchaseSeq") purchaseSeq: Long
    ): Call<BaseResponse>

    @GET("oven/nbt-corp/setup")
    fun getCookieOvenSettings(): Call<CookieOvenSettings>

    /**
     * The Kotlin parameter is named serial but is sent as the query key passStringKey. The
     * parameter can be renamed freely; the annotation string cannot be changed without changing
     * the request.
     */
    @POST("passes/free/issue/string")
    fun submitCookieSerial(@Query("passStringKey") serial: String): Flowable<Response<EmptyResponse>>

    /**
     * A bodyless POST. Content and volume numbers are sent as query parameters, each converted to
     * its decimal string.
     */
    @POST("contents/read-record")
    fun readRecord(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int): Call<EmptyResponse>

    @POST("events/pass/participate")
    fun participateCookieEvent(@Query("eventNo") eventNo: Long): Call<EmptyResponse>

    /**
     * Both path segments are substituted and URL-encoded. For example, partnerId abc with eventNo
     * 7 yields oven/abc/participate/7.
     */
    @POST("oven/{partnerId}/participate/{eventNo}")
    fun participateCookieOvenPromotion(
        @Path("partnerId") partnerId: String,
        @Path("eventNo") eventNo: Long
    ): Call<EmptyResponse>

    /**
     * Mixes a path segment with a query parameter. The Kotlin name ticketSequence is sent as
     * contentsFreeTicketSequence.
     */
    @POST("promotions/crm-abscond/{contentsNo}")
    fun participateCrmAbscondPromotion(
        @Path("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") ticketSequence: Long
    ): Call<CrmAbscondParticipationResponse>

    /**
     * Enum values in the path and query are turned into strings by Retrofit's string converter,
     * which uses toString() unless another converter is registered. Null genreNo, serial or
     * termination values are omitted. For example, termination=true with the other two null sends
     * only termination=true, offset=0 and limit=20.
     */
    @GET("rankings/{rankingType}")
    fun getRankingContents(
        @Path("rankingType") rankingType: RankingType,
        @Query("serviceType") serviceType: ServiceType,
        @Query("genreNo") genreNo: Int?,
        @Query("serial") serial: Boolean?,
        @Query("termination") termination: Boolean?,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<RankingHomeItemResult>

    /**
     * Unlike getRankingContents, genreNo is non-null here, so it is always present in the URL.
     */
    @GET("rankings/best_league/{rankingType}")
    fun getBestLeagueRankingContents(
        @Path("rankingType") rankingType: BestLeagueRankingType,
        @Query("genreNo") genreNo: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<RankingHomeItemResult>

    /**
     * This is one of three methods that query the genres path with a serviceType, along with
     * getGenreMenus and getNovelHomeGenres. Each decodes the reply into a different type, so the
     * same JSON must fit all three model classes.
     */
    @GET("genres")
    fun getComicHomeGenres(
        @Query("serviceType") serviceType: ServiceType
    ): Call<List<Genre>>

    /**
     * The Single sends nothing until subscribed. The nested sort enum is converted to a string
     * like the other enum parameters. Omitted genreNo or termination values fall away when null.
     */
    @GET("main/comic/{comicCategory}")
    fun getComicWebtoon(
        @Path("comicCategory") category: ComicCategory,
        @Query("genreNo") genreNo: Int?,
        @Query("termination") termination: Boolean?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Single<ContentsHomeResult>

    /**
     * Differs from getDailyFreeContentsNovel only in the comic path segment. Parameters, defaults
     * and the result type are identical.
     */
    @GET("main/comic/daily-free")
    fun getDailyFreeContentsComic(
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<DailyFreeHomeResult>

    @GET("main/novel/daily-free")
    fun getDailyFreeContentsNovel(
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<DailyFreeHomeResult>

    /**
     * serviceType and sortType are plain strings here, not enums, so they are sent verbatim with
     * no conversion or checking.
     */
    @GET("v2/concerns/contents")
    fun getFavoriteList(
        @Query("serviceType") serviceType: String,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<FavoriteResult>

    /**
     * Turning push off is a PUT while turning it on is a POST, both on this same path. Swapping
     * the verbs would invert the setting.
     */
    @PUT("v2/push/contents/{contentsNo}")
    fun setFavoritePushOff(
        @Path("contentsNo") contentsNo: Int
    ): Call<EmptyResponse>

    /**
     * Same endpoint and verb as setFavoritePushOff. Only the delivery changes, to an RxJava
     * Flowable carrying the full Response.
     */
    @PUT("v2/push/contents/{contentsNo}")
    fun setFavoritePushOffRx(
        @Path("contentsNo") contentsNo: Int
    ): Flowable<Response<EmptyResponse>>

    /**
     * POST counterpart of setFavoritePushOff on the same URL.
     */
    @POST("v2/push/contents/{contentsNo}")
    fun setFavoritePushOn(
        @Path("contentsNo") contentsNo: Int
    ): Call<EmptyResponse>

    @POST("v2/push/contents/{contentsNo}")
    fun setFavoritePushOnRx(
        @Path("contentsNo") contentsNo: Int
    ): Flowable<Response<EmptyResponse>>

    /**
     * Single<Response> lets the caller check the HTTP status of the hide request instead of
     * receiving it as an error.
     */
    @POST("viewer/promotion-banner/hide")
    fun hidePromotionBanner(
        @Query("bannerNo") bannerNo: Int
    ): Single<Response<EmptyResponse>>

    @POST("concern-suggestion/{contentsNo}")
    fun setConcernSuggestionOn(
        @Path("contentsNo") contentsNo: Int
    ): Call<EmptyResponse>

    @GET("genres/{genreNo}/sub-genres")
    fun getSubGenres(
        @Path("genreNo") genreNo: Int,
        @Query("serviceType") serviceType: ServiceType
    ): Call<List<SubGenre>>

    /**
     * serviceType follows the defaulted offset and limit and has no default itself. Kotlin callers
     * that skip those defaults must pass serviceType by name.
     */
    @GET("contents/genres/{genreNo}/sub-genres/{subGenreNo}")
    fun getSubGenreContents(
        @Path("genreNo") genreNo: Int,
        @Path("subGenreNo") subGenreNo: Int,
        @Query("termination") termination: Boolean?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30,
        @Query("serviceType") serviceType: ServiceType
    ): Call<ContentsList>

    /**
     * The defaulted sortType (VIEW_COUNT) comes before the required genreNo. Kotlin callers who
     * keep the default must therefore name genreNo; genreNo still may be null, which omits it.
     */
    @GET("v2/main/novel/webnovel")
    fun getWebNovelContents(
        @Query("termination") termination: Boolean?,
        @Query("sortType") sortType: String = "VIEW_COUNT",
        @Query("genreNo") genreNo: Int?,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Single<ContentsHomeResult>

    @GET("banners/webnovel")
    fun getWebNovelHomeBanners(): Call<WebNovelHomeBannersResult>

    /**
     * The serviceType path segment decides which list is fetched. Nullable genreNo and termination
     * are dropped from the query when null.
     */
    @GET("contents/new/{serviceType}")
    fun getNewNovelList(
        @Path("serviceType") serviceType: ServiceType,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("termination") termination: Boolean?,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<ContentsList>

    @GET("contents/legend")
    fun getLegendContents(
        @Query("serviceType") serviceType: ServiceType,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<LegendContents>

    /**
     * sectionType is a free-form string path segment. Retrofit URL-encodes it, so characters such
     * as slashes cannot add extra path levels.
     */
    @GET("banners/{serviceType}/section/{sectionType}")
    fun getHomeBanners(
        @Path("serviceType") serviceType: ServiceType,
        @Path("sectionType") sectionType: String
    ): Call<List<Banner>>

    /**
     * The Kotlin parameter contentNo fills the {contentsNo} path placeholder. Only the annotation
     * name must match the braces.
     */
    @GET("contents/{contentsNo}/author-other-contents")
    fun getAuthorOthers(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<ContentsList>

    /**
     * The score travels as a query parameter on a POST. The Single variant below hits the
     * identical endpoint.
     */
    @POST("contents/{contentsNo}/star-scores")
    fun putStarScore(
        @Path("contentsNo") contentsNo: Int,
        @Query("score") score: Int
    ): Call<StartScoreResult>

    /**
     * Same request as putStarScore, returned as a Single of the full Response.
     */
    @POST("contents/{contentsNo}/star-scores")
    fun putStarScoreWithSingle(
        @Path("contentsNo") contentsNo: Int,
        @Query("score") score: Int
    ): Single<Response<StartScoreResult>>

    @GET("contents/{contentsNo}/volumes/{volumeNo}")
    fun getVolume(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int
    ): Single<Response<VolumeModel>>

    /**
     * The v2 volumes path is used by three methods: this one, getVolumeListRx and getVolumeListV2.
     * This one decodes into VolumeListResponse while the other two decode into
     * VolumeListV2Response. All five arguments are required here.
     */
    @GET("v2/contents/{contentsNo}/volumes")
    fun getVolumeList(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") order: String,
        @Query("filter") filter: String
    ): Call<VolumeListResponse>

    /**
     * Same URL and arguments as getVolumeList, but the reply is decoded into VolumeListV2Response
     * and delivered through a Single.
     */
    @GET("v2/contents/{contentsNo}/volumes")
    fun getVolumeListRx(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") order: String,
        @Query("filter") filter: String
    ): Single<Response<VolumeListV2Response>>

    /**
     * This and getMetaVolumesWithSingle fetch the same table of volumes. They differ only in Call
     * versus Single delivery.
     */
    @GET("contents/{contentsNo}/table/volumes")
    fun getMetaVolumes(
        @Path("contentsNo") contentsNo: Int
    ): Call<MetaVolume>

    @GET("contents/{contentsNo}/table/volumes")
    fun getMetaVolumesWithSingle(
        @Path("contentsNo") contentsNo: Int
    ): Single<Response<MetaVolume>>

    /**
     * No paging defaults here; callers must supply both offset and limit.
     */
    @GET("contents/time-deal/{serviceType}")
    fun getTimeDealContentsList(
        @Path("serviceType") serviceType: ServiceType,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ContentsList>

    @GET("contents/exclusive/{genreNo}")
    fun getExclusiveContentsList(
        @Path("genreNo") genreNo: Int,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("termination") termination: Boolean?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ContentsList>

    /**
     * serviceType is a raw string placed in the path. sortType is a raw string query value.
     */
    @GET("contents/free-serial/{serviceType}")
    fun getFreeSerialList(
        @Path("serviceType") serviceType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") sortType: String
    ): Call<FreeSerialResult>

    @GET("genres")
    fun getGenreMenus(
        @Query("serviceType") serviceType: ServiceType
    ): Call<List<GenreMenu>>

    /**
     * Creates push registration data from a caller-built RequestBody. Delete, update and get use
     * the same push path with other verbs.
     */
    @POST("push")
    fun registPushInfo(
        @Body body: RequestBody
    ): Call<PushInfo>

    @HTTP(method = "DELETE", path = "push", hasBody = true)
    fun unregisterPushInfo(
        @Body body: RequestBody
    ): Call<PushInfo>

    @PUT("push")
    fun updatePushInfo(
        @Body body: RequestBody
    ): Call<PushInfo>

    /**
     * The defaulted pushPlatformType (GCM) sits before the required pushToken. Kotlin callers
     * keeping the default must name pushToken.
     */
    @GET("push")
    fun getPushInfo(
        @Query("deviceId") deviceId: String,
        @Query("pushPlatformType") pushPlatformType: String = "GCM",
        @Query("pushToken") pushToken: String
    ): Call<PushInfo>

    /**
     * The volume number list is serialized as the POST body by the converter. The Kotlin name
     * buyType is sent as the query key useType.
     */
    @POST("contents/{contentsNo}/deficient-tickets/multi")
    fun getDeficientMultiTickets(
        @Path("contentsNo") contentsNo: Int,
        @Query("useType") buyType: BuyType,
        @Body volumeNos: List<Int>
    ): Flowable<Response<TicketBundle>>

    /**
     * GET form of the deficient-ticket lookup, without a volume list. It returns the same
     * TicketBundle type as the multi form.
     */
    @GET("contents/{contentsNo}/deficient-tickets")
    fun getDeficientTickets(
        @Path("contentsNo") contentsNo: Int,
        @Query("useType") buyType: BuyType
    ): Flowable<Response<TicketBundle>>

    @GET("viewer/audible/contents")
    fun getAudiblePlayData(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Flowable<Response<AudiblePlayData>>

    /**
     * Pages by cursor rather than offset. A null lastVolumeNo omits the parameter. The required
     * order follows two defaulted parameters, so Kotlin callers must name it.
     */
    @GET("contents/audible/{contentsNo}/volumes")
    fun getAudibleVolumeList(
        @Path("contentsNo") contentsNo: Int,
        @Query("lastVolumeNo") lastVolumeNo: Int? = null,
        @Query("limit") limit: Int = 30,
        @Query("sortType") order: String
    ): Call<VolumeListResponse>

    /**
     * The default limit of 200 is larger than most lists here, so one call usually fetches the
     * gift box in a single page.
     */
    @GET("tickets/gift-box")
    fun getGiftBoxList(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 200
    ): Call<GiftBoxRespone>

    @GET("business-info")
    fun getBusinessInfo(): Call<BusinessInfo>

    @GET("contents/{contentsNo}/previews")
    fun getPreviews(
        @Path("contentsNo") contentsNo: Int
    ): Call<List<String>>

    /**
     * The list expands to repeated parameters. For example, [5, 9] becomes
     * contentsNos=5&contentsNos=9, and an empty list sends no contentsNos at all.
     */
    @GET("v2/contents")
    fun getContentsList(
        @Query("contentsNos") contentNos: List<Int>
    ): Call<ContentsList>

    /**
     * Same request as getContentsList, delivered as a Single of the full Response.
     */
    @GET("v2/contents")
    fun getContentsListRx(
        @Query("contentsNos") contentNos: List<Int>
    ): Single<Response<ContentsList>>

    @GET("viewer/setup")
    fun getViewerSetup(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Call<ViewerSetupModel>

    /**
     * lastPage is non-null with a default, so it is always sent, as lastPage=false unless
     * overridden. location is sent verbatim as a string.
     */
    @PUT("viewer/last-read")
    fun putViewerLastRead(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
        @Query("location") location: String,
        @Query("lastPage") lastPage: Boolean = false
    ): Call<VolumeModel>

    @GET("viewer/last-read")
    fun getViewerLastRead(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Call<LastReadModel>

    @GET("v2/viewer/contents")
    fun getViewerContents(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Single<Response<ViewerContentsResponse>>

    /**
     * This and checkRightWithSingle query the same right for one volume; only the async style
     * differs.
     */
    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}")
    fun checkRight(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int
    ): Call<ContentRight>

    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}")
    fun checkRightWithSingle(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int
    ): Single<Response<ContentRight>>

    @POST("v1/events/push/{targetKey}")
    fun postContentsPassMissionPushReceived(
        @Path("targetKey") targetKey: String
    ): Call<ContentsPassEventPushReceivedInfo>

    /**
     * checkPushReceived is sent as true or false. Both arguments go in the query of a bodyless
     * POST.
     */
    @POST("v2/events/contents/pass/participate")
    fun participateContentsPassMission(
        @Query("contentsNo") contentsNo: Int,
        @Query("checkPushReceived") checkPushReceived: Boolean
    ): Call<ContentsPassEventResult>

    /**
     * Shares its path prefix with validatePurchase. Nothing here makes the purchase depend on a
     * prior validation, so the caller sets that order. The two enums are converted to strings as
     * in the ranking call.
     */
    @POST("v2/purchase/contents/{contentsNo}/volume/{volumeNo}")
    fun purchase(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Query("useType") buyType: BuyType,
        @Query("purchaseType") purchaseType: PurchaseType
    ): Single<Response<PurchaseResult>>

    @POST("v2/purchase/contents/{contentsNo}/volume/{volumeNo}/validate")
    fun validatePurchase(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int
    ): Single<Response<ValidateCheckResult>>

    /**
     * Retrofit URL-encodes the free-text query, so spaces and symbols typed by the user are sent
     * safely.
     */
    @GET("rights/contents/search")
    fun getRightContentSearch(
        @Query("query") query: String,
        @Query("serviceType") serviceType: String
    ): Call<RightContentsList>

    /**
     * Same search shape as getRightContentSearch, but against the trash path.
     */
    @GET("rights/trash/search")
    fun getTrashSearch(
        @Query("query") query: String,
        @Query("serviceType") serviceType: String
    ): Call<RightContentsList>

    /**
     * One endpoint handles both directions. exclude=true and exclude=false are sent to the same
     * URL.
     */
    @POST("home/exclude")
    fun excludeRecommendContents(
        @Query("contentsNo") contentsNo: Int,
        @Query("exclude") exclude: Boolean
    ): Flowable<Response<EmptyResponse>>

    /**
     * A null lastUpdate is left out of the URL; a value is sent as its decimal string.
     */
    @GET("v2/rights/contents")
    fun getRightContentsList(
        @Query("lastUpdate") lastUpdate: Long?
    ): Flowable<Response<RightContentsList>>

    /**
     * recentType is always sent, as recent=true by default, together with offset 0 and limit 30.
     */
    @GET("rights/trash")
    fun getRightTrash(
        @Query("serviceType") serviceType: String,
        @Query("recent") recentType: Boolean = true,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<RightContentsList>

    /**
     * Typed nullable, but a null body is rejected by Retrofit with IllegalArgumentException before
     * sending.
     */
    @PUT("rights/trash")
    fun editRightContent(
        @Body contentsNos: RequestBody?
    ): Flowable<Response<EmptyResponse>>

    /**
     * The Kotlin name completion maps to the termination query key. A null value omits it, as does
     * a null genreNo.
     */
    @GET("tags/{tagSeq}/contents")
    fun getTagContentsList(
        @Path("tagSeq") tagSeq: Int,
        @Query("genreNo") genreNo: Int?,
        @Query("termination") completion: Boolean?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<TagContentsResult>

    @GET("themes/{themeNo}/contents")
    fun getThemeContentsList(
        @Path("themeNo") themeNo: Int,
        @Query("termination") completion: Boolean?,
        @Query("sortType") sortType: ListOptions.SortTypeUiState,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<ContentsList>

    /**
     * Uses POST to fetch names, so the content and volume pairs can go in a caller-built body
     * rather than the URL.
     */
    @POST("contents/volumes/names")
    fun getCommentVolumesNames(
        @Body contentVolumes: RequestBody
    ): Call<CommentVolumesNamesResult>

    /**
     * The bare body type means a non-2xx reply reaches subscribers as an error, not as an item.
     */
    @GET("contents/{contentsNo}/last-update")
    fun getContentLastUpdate(
        @Path("contentsNo") contentsNo: Int
    ): Flowable<LastUpdateModel>

    /**
     * All four optional query values default to null and are left out. With only itemType set, the
     * request is v2/contents/{contentsNo}?itemType=… and nothing else.
     */
    @GET("v2/contents/{contentsNo}")
    fun getContents(
        @Path("contentsNo") contentsNo: Int,
        @Query("itemType") itemType: String? = null,
        @Query("itemId") itemId: String? = null,
        @Query("itemNo") itemNo: String? = null,
        @Query("userGeneration") userGeneration: Boolean? = null
    ): Single<Response<EndContentsResponse>>

    /**
     * offset defaults to null and is therefore omitted. limit defaults to 30, but an explicit null
     * also omits it. filter is always sent, SERVICE by default. The required order follows
     * defaults, so Kotlin callers must name it.
     */
    @GET("v2/contents/{contentsNo}/volumes")
    fun getVolumeListV2(
        @Path("contentsNo") contentNo: Int,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = 30,
        @Query("sortType") order: String,
        @Query("filter") filter: String = "SERVICE"
    ): Flowable<Response<VolumeListV2Response>>

    /**
     * Bare Single: a non-2xx reply arrives as onError rather than as a Response.
     */
    @GET("contents/{contentsNo}/volumes/{volumeNo}/service-index")
    fun getServiceIndex(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int
    ): Single<ServiceIndexModel>

    /**
     * Validation counterpart of doMultiPurchase. The free-buy validation below returns the same
     * MultiPurchaseValidateModel type.
     */
    @POST("v2/purchase/contents/{contentsNo}/multi/validate")
    fun getMultiPurchaseValidate(
        @Path("contentsNo") contentsNo: Int,
        @Body body: RequestBody
    ): Single<Response<MultiPurchaseValidateModel>>

    /**
     * Same body shape and result type as getMultiPurchaseValidate, on the free-buy path.
     */
    @POST("v2/purchase/contents/{contentsNo}/free-buy/validate")
    fun getFreeBuyValidate(
        @Path("contentsNo") contentsNo: Int,
        @Body body: RequestBody
    ): Single<Response<MultiPurchaseValidateModel>>

    /**
     * The body is a caller-built RequestBody, passed through without conversion. Validation uses a
     * Single, while this call uses a Flowable.
     */
    @POST("v2/purchase/contents/{contentsNo}/multi")
    fun doMultiPurchase(
        @Path("contentsNo") contentsNo: Int,
        @Body body: RequestBody
    ): Flowable<Response<MultiPurchaseModel>>

    /**
     * Free-buy counterpart of doMultiPurchase, with the same body handling and result type.
     */
    @POST("v2/purchase/contents/{contentsNo}/free-buy")
    fun doFreeBuy(
        @Path("contentsNo") contentsNo: Int,
        @Body body: RequestBody
    ): Flowable<Response<MultiPurchaseModel>>

    /**
     * A GET on a check path keyed by hashKey, which is URL-encoded into the path. Each new
     * subscription sends a new request, so a caller can resubscribe to check again.
     */
    @GET("v2/purchase/multi/check/{hashKey}")
    fun doLargeMultiPurchase(
        @Path("hashKey") hashKey: String
    ): Maybe<AsyncMultiPurchaseResult>

    @GET("purchase/contents/{contentsNo}/multi/discounts")
    fun getDiscounts(
        @Path("contentsNo") contentsNo: Int
    ): Call<DiscountsModel>

    /**
     * serviceType is a raw string in the path, so an unexpected value reaches the server
     * unchanged.
     */
    @GET("main/{serviceType}/lnb")
    fun getLNBList(
        @Path("serviceType") serviceType: String
    ): Single<Response<LNBModel>>

    /**
     * Bare Flowable of a list: one item, or an error on a non-2xx reply.
     */
    @GET("v2/banners/front")
    fun getFrontPopupBanners(): Flowable<List<FrontPopup>>

    /**
     * The converter must be able to decode the response body directly into a Long.
     */
    @GET("current-time")
    fun getCurrentTime(): Single<Long>

    /**
     * GET sends device and token as query parameters. The POST below on the same path takes a
     * caller-built body instead.
     */
    @GET("events/push-agree/participate")
    fun getEventPushPromotion(
        @Query("deviceId") deviceId: String,
        @Query("pushToken") pushToken: String
    ): Flowable<Response<EventPushPromotion>>

    @POST("events/push-agree/participate")
    fun participatePushPromotion(
        @Body body: RequestBody
    ): Call<EventPushPromotionResult>

    /**
     * Night variant of the push-agree check. It uses a bare body type, so HTTP errors surface as
     * stream errors.
     */
    @GET("events/push-agree/participate/night")
    fun getEventNightPushPromotion(
        @Query("deviceId") deviceId: String,
        @Query("pushToken") pushToken: String
    ): Flowable<NightPushAllowEvent>

    /**
     * POST counterpart of getEventNightPushPromotion, with the same error behaviour.
     */
    @POST("events/push-agree/participate/night")
    fun participateNightPushPromotion(
        @Body body: RequestBody
    ): Flowable<NightEventPushPromotionResult>

    /**
     * A POST whose data lives entirely in the query. genreNos expands to repeated genreNos
     * parameters.
     */
    @POST("home/first-user-recommend-contents")
    fun getFirstUserRecommendContents(
        @Query("genreNos") genreNos: List<Int>,
        @Query("serviceType") serviceType: ServiceType
    ): Call<List<FirstRecommendContent>>

    /**
     * A PUT on the same path with no body and no parameters.
     */
    @PUT("home/first-user-recommend-contents")
    fun resetFirstUserRecommendContents(): Call<EmptyResponse>

    /**
     * The list expands to repeated contentsNos parameters, as in getContentsList.
     */
    @GET("v7/home")
    fun getRecommendHome(
        @Query("contentsNos") contentsNos: List<Int>
    ): Call<RecommendHomeResult>

    @GET("genres")
    fun getNovelHomeGenres(
        @Query("serviceType") serviceType: ServiceType
    ): Flowable<List<GenreMenu>>

    /**
     * groupType is a raw string path segment. The comic variant below follows the same pattern
     * under a different prefix.
     */
    @GET("v2/main/novel/genres/{groupType}")
    fun getNovelGenreList(
        @Path("groupType") groupType: String
    ): Call<NovelHomeSubGenreResult>

    @GET("main/comic/genres/{groupType}")
    fun getComicGenreList(
        @Path("groupType") groupType: String
    ): Call<ComicHomeSubGenreResult>

    @GET("main/novel/{genreNo}")
    fun getGenreNovelContents(
        @Path("genreNo") genreNo: Int
    ): Flowable<GenreHomeResult>

    @GET("contents/series-webtoon")
    fun getSeriesOnlyWebtoonList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<SeriesOnlyWebtoonResult>

    /**
     * First step of a multi-purchase refund. multiPurchaseRefund and checkMultiPurchaseRefund use
     * the same refund path prefix, and the caller runs them in order.
     */
    @POST("purchase/refund/multi/{multiPurchaseSequence}/validate")
    fun multiPurchaseRefundValidate(
        @Path("multiPurchaseSequence") multiPurchaseSequence: Long
    ): Single<Response<MultiPurchaseRefundValidateResult>>

    /**
     * Second step. The same multiPurchaseSequence used for validation is placed in the path.
     */
    @POST("purchase/refund/multi/{multiPurchaseSequence}")
    fun multiPurchaseRefund(
        @Path("multiPurchaseSequence") multiPurchaseSequence: Long
    ): Single<Response<MultiPurchaseRefundResponse>>

    /**
     * Keyed by hashKey like doLargeMultiPurchase. Every subscription sends a fresh GET.
     */
    @GET("purchase/refund/multi/check/{hashKey}")
    fun checkMultiPurchaseRefund(
        @Path("hashKey") hashKey: String
    ): Maybe<ResponsePollingType>

    /**
     * A null contentsNo omits the filter. The other three parameters are always sent.
     */
    @GET("purchase/history")
    fun getPurchaseHistory(
        @Query("serviceType") serviceType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("contentsNo") contentsNo: Int?
    ): Single<Response<PurchaseHistoryResult>>

    /**
     * The VolumeOrder enum is sent under the sortType key and converted like the other enums.
     */
    @GET("purchase/history/{purchaseSequence}/volumes")
    fun getPurchaseHistoryVolumes(
        @Path("purchaseSequence") purchaseSequence: Long,
        @Query("purchaseHistoryStateType") purchaseHistoryStateType: String,
        @Query("sortType") volumeOrder: VolumeOrder
    ): Single<PurchaseHistoryVolumesResult>

    @GET("purchase/history/multi/{multiPurchaseSequence}")
    fun multiPurchaseDetailInfo(
        @Path("multiPurchaseSequence") multiPurchaseSequence: Long
    ): Single<Response<MultiPurchaseDetailInfoResult>>

    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}/history")
    fun getRightsContentsHistory(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int
    ): Single<Response<RightHistory>>

    /**
     * The Kotlin name filter is sent as eventFilterType. A null genreNo is left out.
     */
    @GET("events/banners")
    fun getEventList(
        @Query("serviceType") serviceType: ServiceType,
        @Query("eventFilterType") filter: String,
        @Query("genreNo") genreNo: Int?
    ): Single<Response<List<Event>>>

    @GET("benefit/panels/more")
    fun getBenefitList(): Call<BenefitListResult>

    @PUT("promotions/daily-free/stop")
    fun stopDailyFree(
        @Query("contentsNo") contentsNo: Int
    ): Call<EmptyResponse>

    /**
     * The Kotlin name chatSeq maps to chatSequence and is omitted when null.
     */
    @GET("v4/events/{eventNo}/contents")
    fun getEventDetail(
        @Path("eventNo") eventNo: Long,
        @Query("chatSequence") chatSeq: Long?
    ): Call<EventDetailModel>

    @POST("events/ticket/participate")
    fun participateTicketEvent(
        @Query("eventNo") eventNo: Long,
        @Query("contentsNo") contentsNo: Int,
        @Query("ticketSequence") ticketSequence: Long
    ): Call<TicketEventResult>

    @GET("promotions/daily-free/user-participation")
    fun getDailyFreeParticipation(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<DailyFreeParticipationResponse>

    /**
     * The content number and the free-ticket sequence both go in the query of a bodyless POST.
     */
    @POST("v2/promotions/daily-free/participate")
    fun dailyFreeParticipate(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long
    ): Call<DailyFreeParticipateResponse>

    @POST("tickets/issue/daily-lucky")
    fun getDailyLucky(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long
    ): Call<DailyLuckyResponse>

    /**
     * The gift-box issue path is shared by getDailyFreeGift, getDailyFreeGiftWithSingle and
     * giftBoxReceived. All three decode into ReceiveGiftBoxResponse.
     */
    @POST("tickets/issue/gift-box")
    fun getDailyFreeGift(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentFreeTicketSequence: Long
    ): Call<ReceiveGiftBoxResponse>

    /**
     * Single variant of getDailyFreeGift on the identical request.
     */
    @POST("tickets/issue/gift-box")
    fun getDailyFreeGiftWithSingle(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentFreeTicketSequence: Long
    ): Single<Response<ReceiveGiftBoxResponse>>

    /**
     * Same parameters and result type as the gift-box calls, but on the plus-free path.
     */
    @POST("tickets/issue/plus-free")
    fun getPlusFree(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long
    ): Call<ReceiveGiftBoxResponse>

    @POST("tickets/issue/gift-box")
    fun giftBoxReceived(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Int
    ): Call<ReceiveGiftBoxResponse>

    @GET("search/counts")
    fun searchCounts(
        @Query("query") query: String,
        @Query("searchType") searchType: SearchType
    ): Call<SearchResultCount>

    /**
     * Offset paging with defaults 0 and 30. query is URL-encoded, and searchType is converted from
     * its enum.
     */
    @GET("search/contents")
    fun searchContents(
        @Query("query") query: String,
        @Query("serviceType") serviceType: String,
        @Query("searchType") searchType: SearchType,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 30
    ): Call<SearchResult>

    /**
     * This and getEndPromotionsWithSingle fetch the same promotions; only Call versus Single
     * differs.
     */
    @GET("v3/contents/{contentsNo}/promotions")
    fun getEndPromotions(
        @Path("contentsNo") contentNo: Int
    ): Call<EndPromotionResponse>

    @GET("v3/contents/{contentsNo}/promotions")
    fun getEndPromotionsWithSingle(
        @Path("contentsNo") contentNo: Int
    ): Single<Response<EndPromotionResponse>>

    @GET("v2/contents/{contentsNo}/viewer/promotions")
    fun getViewerPromotions(
        @Path("contentsNo") contentsNo: Int
    ): Single<Response<ViewerPromotionsModel>>

    /**
     * passType is a raw string query value. The Single variant below sends the identical POST.
     */
    @POST("promotions/after-purchase/{contentsNo}")
    fun getPurchasePromotionResult(
        @Path("contentsNo") contentsNo: Int,
        @Query("passType") passType: String
    ): Call<PurchasePromotionResult>

    @POST("promotions/after-purchase/{contentsNo}")
    fun getPurchasePromotionResultSingle(
        @Path("contentsNo") contentsNo: Int,
        @Query("passType") passType: String
    ): Single<Response<PurchasePromotionResult>>

    /**
     * This and getMyTicketUsages share the paging defaults offset 0 and limit 20. They differ only
     * in the charges versus usages path.
     */
    @GET("tickets/contents/{contentsNo}/charges")
    fun getMyTicketCharges(
        @Path("contentsNo") contentsNo: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<TicketDetailContents>

    /**
     * useable is always sent. The default page size here is 25.
     */
    @GET("tickets")
    fun getMyTicketList(
        @Query("useable") useable: Boolean,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 25
    ): Call<TicketContents>

    @GET("tickets/contents/{contentsNo}/usages")
    fun getMyTicketUsages(
        @Path("contentsNo") contentsNo: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<TicketDetailContents>

    /**
     * Bare Flowable: a non-2xx reply is delivered as an error.
     */
    @GET("tickets/contents/{contentsNo}/counts")
    fun getTicketCountData(
        @Path("contentsNo") contentsNo: Int
    ): Flowable<TicketChargeCountData>

    /**
     * Validation step before refundTicketUse. Both take the same purchaseSequence, and the caller
     * orders them.
     */
    @POST("tickets/use/refund/validate")
    fun getTicketUseRefundValidate(
        @Query("purchaseSequence") purchaseSequence: Long
    ): Single<Response<TicketUseRefundResult>>

    @POST("tickets/use/refund")
    fun refundTicketUse(
        @Query("purchaseSequence") purchaseSequence: Long
    ): Single<Response<EmptyResponse>>

    /**
     * Validation step before cancelTicket. Both take the same userCostTicketSequence.
     */
    @POST("passes/use/ticket/cancel/validate")
    fun getCancelTicketValidate(
        @Query("userCostTicketSequence") userCostTicketSequence: Long
    ): Call<TicketCancelValidation>

    @POST("passes/use/ticket/cancel")
    fun cancelTicket(
        @Query("userCostTicketSequence") userCostTicketSequence: Long
    ): Call<EmptyResponse>

    @GET("v1/app/passes/payment/auto")
    fun getAutoPassStatus(): Call<AutoPassStatusModel>

    /**
     * The default fills the path, so a call with no argument requests banners/promotion/MY.
     */
    @GET("banners/promotion/{sectionType}")
    fun getAutoPassBanner(
        @Path("sectionType") sectionType: String = "MY"
    ): Call<AutoPassBannerData>

    /**
     * Sends a caller-built body as is; the reply is decoded into EmptyResponse.
     */
    @POST("tracking")
    fun tracking(
        @Body body: RequestBody
    ): Call<EmptyResponse>

    /**
     * Issue and hide share the same two query parameters and differ only in the last path segment.
     */
    @POST("recommend-banner/issue")
    fun issueRecommendBanner(
        @Query("recommendBannerNo") recommendBannerNo: Int,
        @Query("mappingContentsNo") mappingContentsNo: Int
    ): Single<Response<ViewerEndRecommendBannerIssueResponse>>

    @POST("recommend-banner/hide")
    fun hideRecommendBanner(
        @Query("recommendBannerNo") recommendBannerNo: Int,
        @Query("mappingContentsNo") mappingContentsNo: Int
    ): Single<Response<EmptyResponse>>

    /**
     * Registering adds one content number in the path. Unregistering below sends content numbers
     * in a PUT body instead, so the two calls are not mirror images.
     */
    @POST("v2/concerns/contents/{contentsNo}")
    fun registerFavorite(
        @Path("contentsNo") contentsNo: Int
    ): Call<EmptyResponse>

    /**
     * Removal goes through a PUT with the numbers in a caller-built body, not a DELETE.
     */
    @PUT("v2/concerns/contents")
    fun unRegisterFavorite(
        @Body contentNos: RequestBody
    ): Call<EmptyResponse>

    /**
     * Same endpoint as registerFavorite, delivered as a Flowable of the full Response.
     */
    @POST("v2/concerns/contents/{contentsNo}")
    fun setFavoriteOn(
        @Path("contentsNo") contentsNo: Int
    ): Flowable<Response<EmptyResponse>>

    /**
     * Same endpoint as unRegisterFavorite, delivered through RxJava.
     */
    @PUT("v2/concerns/contents")
    fun setFavoriteOff(
        @Body contentNos: RequestBody
    ): Flowable<Response<EmptyResponse>>

    /**
     * Pages by cursor. A null lastVolumeNo omits it, the limit defaults to 50, and the required
     * order must be named by Kotlin callers. The bare body type turns HTTP errors into stream
     * errors.
     */
    @GET("contents/{contentsNo}/rights/volumes")
    fun getRightVolumesFlowable(
        @Path("contentsNo") contentNo: Int,
        @Query("lastVolumeNo") lastVolumeNo: Int? = null,
        @Query("limit") limit: Int = 50,
        @Query("sortType") order: String
    ): Flowable<VolumeListV2Response>

    /**
     * The free-grant endpoint has three variants. This one and setFreeGrantSingle decode
     * RightsInfo; setFreeGrantFlowable decodes only EmptyResponse.
     */
    @POST("rights/contents/free-grant")
    fun setFreeGrant(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Call<RightsInfo>

    /**
     * Decodes into EmptyResponse, so any RightsInfo fields in the reply are not mapped by this
     * variant.
     */
    @POST("rights/contents/free-grant")
    fun setFreeGrantFlowable(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Flowable<Response<EmptyResponse>>

    @POST("rights/contents/free-grant")
    fun setFreeGrantSingle(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int
    ): Single<Response<RightsInfo>>

    /**
     * A POST with the list in the query. For example, [2, 4] becomes
     * volumeNoList=2&volumeNoList=4, and the reply is a list of FreeMultiPurchaseModel.
     */
    @POST("rights/contents/{contentsNo}/free-grant/multi")
    fun setFreeGrantMulti(
        @Path("contentsNo") contentsNo: Int,
        @Query("volumeNoList") volumeNoList: ArrayList<Int>
    ): Flowable<Response<List<FreeMultiPurchaseModel>>>
}
