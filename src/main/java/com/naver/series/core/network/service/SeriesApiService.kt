/*
 * Declares the app's REST endpoints as a Retrofit service interface, and Retrofit builds a client
 * from it at runtime. On each method, the HTTP annotation picks the verb and a relative path that
 * is resolved against the base URL. The parameter annotations fill in path segments, query strings
 * and request bodies. Most methods are suspend functions returning Response, so a non-2xx status
 * comes back as a value the caller checks with isSuccessful, while connection and conversion
 * failures are thrown. Three methods instead return a Call that has not been sent, and one suspend
 * method has no wrapper at all. The interface holds no state, so each call stands alone.
 */
package com.naver.series.core.network.service

import com.naver.series.data.model.home.HomeMenuListVO
import com.naver.series.data.model.mininovel.MiniNovelCollectionVO
import com.naver.series.data.model.freeserial.FreeSerialCollectionVO
import com.naver.series.data.model.contents.genre.ComicHomeSubGenreResult
import com.naver.series.data.model.contents.genre.NovelHomeSubGenreResult
import com.naver.series.data.model.contents.promotion.DailyFreeHomeResultVO
import com.naver.series.data.model.contents.ContentsHomeItemVO
import com.naver.series.data.model.contents.BannerVO
import com.naver.series.data.model.contents.genre.GenreMenuVO
import com.naver.series.data.model.contents.genre.GenreHomeResultVO
import com.naver.series.data.model.contents.ContentsHomeResultVO
import com.naver.series.data.model.collection.BridgeCollectionVO
import com.naver.series.core.network.model.request.AirsImpressionLogRequest
import com.naver.series.core.network.model.request.AirsClickLogRequest
import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.data.model.common.Genre
import com.naver.series.data.model.network.advertisement.GetAdvertisementRewardNoticeResponse
import com.naver.series.data.model.network.benefit.GetBenefitPanelsMoreResponse
import com.naver.series.data.model.network.bridge.GetBridgeContentsResponse
import com.naver.series.data.model.network.bridge.GetBridgeResponse
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesRequest
import com.naver.series.data.model.network.comment.PostContentsVolumesNamesResponse
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.data.model.network.contents.GetContentsPagingResponse
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.data.model.network.contents.GetContentsShortUrlsResponse
import com.naver.series.data.model.network.contents.GetContentsVolumesPromotionResponse
import com.naver.series.data.model.network.contents.GetContentsVolumesResponse
import com.naver.series.data.model.network.contents.GetContentsVolumesServiceIndexResponse
import com.naver.series.data.model.network.contents.PostPromotionsCrmAbscondResponse
import com.naver.series.data.model.network.contents.PostPromotionsDailyFreeParticipateResponse
import com.naver.series.data.model.network.contents.PostRecommendBannerIssueResponse
import com.naver.series.data.model.network.cookie.CookieChargeValidationRequest
import com.naver.series.data.model.network.cookie.CookieChargeValidationResponse
import com.naver.series.data.model.network.cookie.CookieListResponse
import com.naver.series.data.model.network.cookie.CookieShopPackageResponse
import com.naver.series.data.model.network.cookie.GoogleBillingReceiptValidationResponse
import com.naver.series.data.model.network.cookie.GooglePassPaymentRequest
import com.naver.series.data.model.network.cookie.PaymentUrlInfoResponse
import com.naver.series.data.model.network.cookie.PaymentUrlRequest
import com.naver.series.data.model.network.cookie.TermsTypeRequest
import com.naver.series.data.model.network.device.DeviceResponse
import com.naver.series.data.model.network.event.GetEventsContentsResponse
import com.naver.series.data.model.network.event.GetEventsParticipationProgressResponse
import com.naver.series.data.model.network.event.GetGnbsEventBannersResponse
import com.naver.series.data.model.network.event.GetGnbsEventLnbsResponse
import com.naver.series.data.model.network.event.PostEventsPassParticipateResponse
import com.naver.series.data.model.network.event.PostEventsTicketParticipateResponse
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsContentsResponse
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsComponentsResponse
import com.naver.series.data.model.network.freebox.GetGnbsFreeBoxLnbsResponse
import com.naver.series.data.model.network.freebox.GetHourlyFreeNoticeResponse
import com.naver.series.data.model.network.freebox.GetHourlyFreeUserTicketResponse
import com.naver.series.data.model.network.freebox.PostTicketsIssuesResponse
import com.naver.series.data.model.network.genre.GetSubGenresResponse
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.data.model.network.home.HomeLNBMenuListResponse
import com.naver.series.data.model.network.home.PostDestinyResponse
import com.naver.series.data.model.network.home.PostPromotionsContentsChurnParticipateResponse
import com.naver.series.data.model.network.home.RankingContentsResponse
import com.naver.series.data.model.network.legend.LegendContentsListResponse
import com.naver.series.data.model.network.locker.DeleteRightContentsRequest
import com.naver.series.data.model.network.locker.FavoriteResultResponse
import com.naver.series.data.model.network.locker.GetRightContentsResponse
import com.naver.series.data.model.network.locker.RecentReadContentsSyncRequest
import com.naver.series.data.model.network.my.CookieCountResponse
import com.naver.series.data.model.network.oven.CookieOvenSettingsResponse
import com.naver.series.data.model.network.purchase.GetPurchaseContentsMultiDiscountsResponse
import com.naver.series.data.model.network.purchase.PostMultiPurchaseRequestBody
import com.naver.series.data.model.network.purchase.PostMultiPurchaseValidateRequest
import com.naver.series.data.model.network.purchase.PostPurchaseContentsMultiResponse
import com.naver.series.data.model.network.purchase.PostPurchaseContentsMultiValidateResponse
import com.naver.series.data.model.network.purchase.PurchasePromotionResponse
import com.naver.series.data.model.network.purchase.PurchaseRequestBody
import com.naver.series.data.model.network.purchase.PurchaseResponse
import com.naver.series.data.model.network.push.PushInfoResponse
import com.naver.series.data.model.network.rank.GetRankingsBestLeagueResponse
import com.naver.series.data.model.network.recentread.GetBannersNewsContentsResponse
import com.naver.series.data.model.network.recentread.GetContentsLatestFieldMigrationResponse
import com.naver.series.data.model.network.recentread.GetRightsContentsFieldMigrationResponse
import com.naver.series.data.model.network.recentread.RecentReadResponse
import com.naver.series.data.model.network.recommend.AirsCrmViewTimeRequest
import com.naver.series.data.model.network.recommend.EndRecommendResponse
import com.naver.series.data.model.network.recommend.FrontBannerResponse
import com.naver.series.data.model.network.recommend.GetBannersPromotionResponse
import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse
import com.naver.series.data.model.network.reward.GetRewardCookiePieceHistoryResponse
import com.naver.series.data.model.network.reward.GetRewardFloatingBannerResponse
import com.naver.series.data.model.network.reward.GetRewardHomeResponse
import com.naver.series.data.model.network.reward.GetRewardMissionAdTokenResponse
import com.naver.series.data.model.network.reward.GetRewardMissionViewerCloseResponse
import com.naver.series.data.model.network.reward.PostRewardCookiePieceExchangeResponse
import com.naver.series.data.model.network.reward.PostRewardCookiePieceReceiveRequest
import com.naver.series.data.model.network.reward.PostRewardCookiePieceReceiveResponse
import com.naver.series.data.model.network.reward.PostRewardMissionAdWatchRequest
import com.naver.series.data.model.network.reward.PostRewardMissionAdWatchResponse
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.data.model.network.right.RightHistoryResponse
import com.naver.series.data.model.network.right.ValidateCheckResponse
import com.naver.series.data.model.network.search.SearchContentsListResponse
import com.naver.series.data.model.network.search.SearchGenreTagResponse
import com.naver.series.data.model.network.search.SearchIntroSectionResponse
import com.naver.series.data.model.network.search.SearchResultCountResponse
import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.naver.series.data.model.network.user.GetUserPreferencesResponse
import com.naver.series.data.model.network.viewer.ContentsDownloadMissionResultResponse
import com.naver.series.data.model.network.viewer.ContentsPassEventPushReceivedInfoResponse
import com.naver.series.data.model.network.viewer.GetContentsViewerPromotionsResponse
import com.naver.series.data.model.network.viewer.ImageExtractAssetResponse
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoResponse
import com.naver.series.data.model.network.viewer.ReadRecordsRequest
import com.naver.series.data.model.network.viewer.StarScoreResponse
import com.naver.series.data.model.network.viewer.ViewerExtractRequest
import com.naver.series.data.model.network.viewer.ViewerLastReadResponse
import com.naver.series.data.model.network.viewer.ViewerSetupResponse
import com.naver.series.data.model.network.viewer.end.MetaVolumeResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndContentsResponse
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.domain.model.contents.legend.LegendLandingType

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
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so each one is appended to the path of the configured base URL. A
 * nullable query parameter is left out of the URL when null rather than sent empty. A List or
 * Array query parameter repeats its key once per element.
 */
interface SeriesApiService {
    @POST("v2/contents/download/free-pass/issue")
    suspend fun issueDownloadFreePass(
        @Query("contentsNo") contentNo: Int,
        @Query("volumeNo") volumeNo: Int,
        @Query("checkPushReceived") checkPushReceived: Boolean,
    ): Response<ContentsDownloadMissionResultResponse>

    /**
     * The contents number is URL-encoded into the path, so 1234 yields
     * v2/contents/1234/viewer/promotions.
     */
    @GET("v2/contents/{contentsNo}/viewer/promotions")
    suspend fun getContentsPromotionForViewer(
        @Path("contentsNo") contentsNo: Int,
    ): Response<GetContentsViewerPromotionsResponse>

    @GET("v1/advertisement-reward/notice")
    suspend fun getAdvertisementRewardNotice(): Response<GetAdvertisementRewardNoticeResponse>

    /**
     * The response body is converted to a String, so the registered converter must be able to
     * produce a plain String. The three identifiers travel as query parameters on a GET, for
     * example advertisementKey=k&contentsNo=10&volumeNo=2.
     */
    @GET("v1/advertisement-reward/token")
    suspend fun getAdvertisementToken(
        @Query("advertisementKey") advertisementKey: String,
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
    ): Response<String>

    /**
     * contentsFreeTicketSequence is a Long, so sequence values beyond the Int range still pass
     * unchanged into the query string.
     */
    @POST("v2/promotions/daily-free/participate")
    suspend fun participateDailyFree(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long,
    ): Response<PostPromotionsDailyFreeParticipateResponse>

    /**
     * A PUT with no body. As with the bodyless POSTs, Retrofit supplies an empty body and carries
     * contentsNo in the query.
     */
    @PUT("promotions/daily-free/stop")
    suspend fun stopDailyFree(
        @Query("contentsNo") contentsNo: Int,
    ): Response<EmptyResponse>

    /**
     * preferGenre is nullable. Passing null sends the POST with no preferGenre key at all.
     */
    @POST("promotions/destiny/participate")
    suspend fun participateDestiny(
        @Query("preferGenre") preferGenre: String?,
    ): Response<PostDestinyResponse>

    /**
     * genreNo fills the path and the rest go in the query. termination is dropped when null, while
     * sortType, offset, limit and serviceType are always sent, e.g. offset 40 and limit 20 give
     * offset=40&limit=20.
     */
    @GET("contents/genres/high-adult/{genreNo}")
    suspend fun getHighAdultGenreContents(
        @Path("genreNo") genreNo: Int,
        @Query("termination") termination: Boolean?,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("serviceType") serviceType: String,
    ): Response<GetContentsPagingResponse>

    /**
     * The body is a JSON-style array that converts into a List, so an empty array yields an empty
     * list rather than null.
     */
    @GET("v2/genres/high-adult/sub-genres")
    suspend fun getHighAdultSubGenres(
        @Query("serviceType") serviceType: String,
    ): Response<List<GetSubGenresResponse>>

    /**
     * Both values are required and go in the query string of a bodyless POST.
     */
    @POST("promotions/contents-churn/participate")
    suspend fun participateContentsChurn(
        @Query("selectType") selectType: String,
        @Query("contentsNo") contentsNo: Int,
    ): Response<PostPromotionsContentsChurnParticipateResponse>

    /**
     * The Kotlin parameter is mlCrmType, but the key sent is mlCrmRewardType, because the
     * annotation, not the parameter name, fixes the wire name.
     */
    @POST("passes/payback/participation")
    suspend fun postPaybackParticipation(
        @Query("contentsNo") contentsNo: Int,
        @Query("mlCrmRewardType") mlCrmType: String,
    ): Response<EmptyResponse>

    /**
     * contentsNo is a path segment while passType is a query value, e.g. contents 7 gives
     * promotions/after-purchase/7?passType=....
     */
    @POST("promotions/after-purchase/{contentsNo}")
    suspend fun postAfterPurchasePromotion(
        @Path("contentsNo") contentsNo: Int,
        @Query("passType") passType: String,
    ): Response<PurchasePromotionResponse>

    @GET("v1/contents/{contentsNo}/volumes/promotions")
    suspend fun getVolumePromotions(
        @Path("contentsNo") contentsNo: Int,
    ): Response<GetContentsVolumesPromotionResponse>

    /**
     * Each of the two values is omitted on its own when null. A call with both null sends the GET
     * with no query string.
     */
    @GET("v3/rights/contents")
    suspend fun getRightContents(
        @Query("lastUpdate") lastUpdate: Long?,
        @Query("lastUpdateSequence") lastUpdateSequence: Long?,
    ): Response<GetRightContentsResponse>

    /**
     * The DeleteRightContentsRequest is turned into the request body by the registered converter.
     * The verb is PUT even though the argument name speaks of deleting.
     */
    @PUT("rights/trash")
    suspend fun trashRights(
        @Body deleteRightBody: DeleteRightContentsRequest,
    ): Response<EmptyResponse>

    /**
     * Has no Response wrapper and a Unit result, so the body is not kept and a non-2xx status
     * surfaces as a thrown HttpException rather than a returned value. userIds becomes repeated
     * userIdList keys, so two ids give userIdList=a&userIdList=b.
     */
    @DELETE("contents/latest/withdraw")
    suspend fun deleteLatestWithdraw(
        @Query("userIdList") userIds: List<String>,
    )

    /**
     * Shares its path with hideContents, and only the verb differs: DELETE here, POST there. Both
     * send the numbers as repeated contentsNos keys, so [5, 9] gives contentsNos=5&contentsNos=9,
     * and an empty list sends no key.
     */
    @DELETE("library/hide-contents")
    suspend fun deleteHiddenContents(
        @Query("contentsNos") contentsNos: List<Int>,
    ): Response<EmptyResponse>

    @POST("library/hide-contents")
    suspend fun hideContents(
        @Query("contentsNos") contentsNos: List<Int>,
    ): Response<EmptyResponse>

    /**
     * genreTypeList is a single nullable String sent under the key genreType, not a repeated list.
     * Any joining of several values happens before this call, and null omits the key.
     */
    @GET("v1/gnbs/event/banners")
    suspend fun getGnbsEventBanners(
        @Query("serviceType") serviceType: String,
        @Query("genreType") genreTypeList: String?,
    ): Response<GetGnbsEventBannersResponse>

    @GET("v2/gnbs/event/lnbs")
    suspend fun getGnbsEventLnbs(): Response<GetGnbsEventLnbsResponse>

    /**
     * Either value may be null and is then dropped. With both null, the GET carries no query
     * string.
     */
    @GET("search/genre-tag")
    suspend fun getSearchGenreTags(
        @Query("query") query: String?,
        @Query("serviceType") serviceType: String?,
    ): Response<SearchGenreTagResponse>

    /**
     * query, searchType, sortType, offset and limit are always sent. Only serviceType is dropped
     * when null.
     */
    @GET("search/contents")
    suspend fun getSearchContents(
        @Query("query") query: String,
        @Query("serviceType") serviceType: String?,
        @Query("searchType") searchType: String,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<SearchContentsListResponse>

    /**
     * Takes the same query and searchType as getSearchContents but returns counts, with no paging
     * or service filter.
     */
    @GET("search/counts")
    suspend fun getSearchCount(
        @Query("query") query: String,
        @Query("searchType") searchType: String,
    ): Response<SearchResultCountResponse>

    /**
     * The intro comes back as a list of sections in the order the body lists them.
     */
    @GET("v4/search/intro")
    suspend fun getSearchIntro(): Response<List<SearchIntroSectionResponse>>

    /**
     * Each bridge family pairs a main call returning GetBridgeResponse with a contents call
     * returning GetBridgeContentsResponse. This is the main half for custom curation.
     */
    @GET("v1/bridge/custom-curation/main")
    suspend fun getCustomCurationMain(
        @Query("serviceType") serviceType: String,
    ): Response<GetBridgeResponse>

    /**
     * Paged with required offset and limit, e.g. offset=0&limit=30 for the opening slice.
     */
    @GET("v1/bridge/custom-curation/contents")
    suspend fun getCustomCurationContents(
        @Query("serviceType") serviceType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<GetBridgeContentsResponse>

    @GET("v1/bridge/non-serial/main")
    suspend fun getNonSerialMainBridge(
        @Query("serviceType") serviceType: String,
    ): Response<GetBridgeResponse>

    /**
     * excludeContentsNoList repeats per element, so [3, 8] gives
     * excludeContentsNoList=3&excludeContentsNoList=8. An empty list adds no key at all.
     */
    @GET("v1/bridge/non-serial/contents")
    suspend fun getNonSerialBridgeContents(
        @Query("serviceType") serviceType: String,
        @Query("excludeContentsNoList") contentsNoList: List<Int>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<GetBridgeContentsResponse>

    /**
     * Unlike the other main calls, this takes no arguments, and its contents counterpart takes
     * only an optional serviceType.
     */
    @GET("v1/bridge/u2i/main")
    suspend fun getU2iMainBridge(): Response<GetBridgeResponse>

    @GET("v1/bridge/u2i/contents")
    suspend fun getU2iContents(
        @Query("serviceType") serviceType: String?,
    ): Response<GetBridgeContentsResponse>

    /**
     * The i2i pair is keyed by a single required contentsNo, sent in the query string for both the
     * main and contents calls.
     */
    @GET("v1/bridge/i2i/main")
    suspend fun getI2iMainBridge(
        @Query("contentsNo") contentsNo: Int,
    ): Response<GetBridgeResponse>

    @GET("v1/bridge/i2i/contents")
    suspend fun getI2iContents(
        @Query("contentsNo") contentsNo: Int,
    ): Response<GetBridgeContentsResponse>

    @GET("bridge/{bridgeType}")
    suspend fun getBridgeContents(
        @Path(encoded = true, value = "bridgeType") path: String,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<GetBridgeContentsResponse>

    @GET("v3/banners/front")
    suspend fun getFrontBanners(): Response<List<FrontBannerResponse>>

    /**
     * Shares its request and response types with validateFreeBuy, so the two validation calls
     * differ only in path and version prefix. deviceId rides in the query beside the converted
     * body.
     */
    @POST("v3/purchase/contents/{contentsNo}/multi/validate")
    suspend fun validateContentsMultiPurchase(
        @Path("contentsNo") contentsNo: Int,
        @Body postPurchaseBody: PostMultiPurchaseValidateRequest,
        @Query("deviceId") deviceId: String,
    ): Response<PostPurchaseContentsMultiValidateResponse>

    @POST("v2/purchase/contents/{contentsNo}/free-buy/validate")
    suspend fun validateFreeBuy(
        @Path("contentsNo") contentsNo: Int,
        @Body freeValidatePurchaseBody: PostMultiPurchaseValidateRequest,
        @Query("deviceId") deviceId: String,
    ): Response<PostPurchaseContentsMultiValidateResponse>

    /**
     * Takes PostMultiPurchaseRequestBody rather than the validate request type used by
     * validateContentsMultiPurchase, but returns the same response type as purchaseFreeBuy.
     */
    @POST("v3/purchase/contents/{contentsNo}/multi")
    suspend fun purchaseContentsMulti(
        @Path("contentsNo") contentsNo: Int,
        @Body postPurchaseBody: PostMultiPurchaseRequestBody,
        @Query("deviceId") deviceId: String,
    ): Response<PostPurchaseContentsMultiResponse>

    @POST("v2/purchase/contents/{contentsNo}/free-buy")
    suspend fun purchaseFreeBuy(
        @Path("contentsNo") contentsNo: Int,
        @Body freePurchaseBody: PostMultiPurchaseRequestBody,
        @Query("deviceId") deviceId: String,
    ): Response<PostPurchaseContentsMultiResponse>

    /**
     * Only the contents number is sent, as a path segment, and there is no version prefix.
     */
    @GET("purchase/contents/{contentsNo}/multi/discounts")
    suspend fun getMultiDiscounts(
        @Path("contentsNo") contentsNo: Int,
    ): Response<GetPurchaseContentsMultiDiscountsResponse>

    /**
     * Unlike the multi-volume validation, this POST has no body. Both numbers form the path, e.g.
     * v5/purchase/contents/12/volume/3/validate, and only deviceId is in the query.
     */
    @POST("v5/purchase/contents/{contentsNo}/volume/{volumeNo}/validate")
    suspend fun validateVolumePurchase(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Query("deviceId") deviceId: String,
    ): Response<ValidateCheckResponse>

    /**
     * Both this and getContentsList take a list of contents numbers and return
     * GetContentsPagingResponse, but they hit v3 and v2. This one also always sends two required
     * flags as true or false.
     */
    @GET("v3/contents")
    suspend fun getContentsByIds(
        @Query("contentsNos") contentNos: List<Int>,
        @Query("containUnreadVolume") containUnreadVolume: Boolean,
        @Query("containBuyVolumeCount") containBuyVolumeCount: Boolean,
    ): Response<GetContentsPagingResponse>

    /**
     * The only input is the repeated contentsNos key, so an empty list sends a bare v2/contents
     * request.
     */
    @GET("v2/contents")
    suspend fun getContentsList(
        @Query("contentsNos") contentNos: List<Int>,
    ): Response<GetContentsPagingResponse>

    @GET("v7/contents/{contentsNo}")
    suspend fun getContentsHome(
        @Path("contentsNo") contentNo: Int,
    ): Response<GetContentsHomeResponse>

    @GET("v6/contents/{contentsNo}/promotions")
    suspend fun getContentsPromotions(
        @Path("contentsNo") contentNo: Int,
    ): Response<GetContentsPromotionResponse>

    /**
     * The body is a prebuilt okhttp RequestBody, so no converter runs, and the caller chooses both
     * its content and its media type.
     */
    @PUT("v2/concerns/contents")
    suspend fun putConcernsContents(
        @Body contentsNos: RequestBody,
    ): Response<EmptyResponse>

    /**
     * A bodyless POST whose only input is the path segment, e.g. v2/concerns/contents/55.
     */
    @POST("v2/concerns/contents/{contentsNo}")
    suspend fun postConcernsContents(
        @Path("contentsNo") contentsNo: Int,
    ): Response<EmptyResponse>

    /**
     * serviceType is dropped when null. sortType, offset and limit are always sent.
     */
    @GET("v2/concerns/contents")
    suspend fun getConcernsContents(
        @Query("serviceType") serviceType: String?,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<FavoriteResultResponse>

    /**
     * The Kotlin name freeTicketSeq maps to the query key contentsFreeTicketSequence. The contents
     * number goes in the path.
     */
    @POST("promotions/crm-abscond/{contentsNo}")
    suspend fun postCrmTimeReAlarm(
        @Path("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") freeTicketSeq: Long,
    ): Response<PostPromotionsCrmAbscondResponse>

    /**
     * Same path as postPushOfContents, with PUT here and POST there. Neither sends a body beyond
     * the empty one Retrofit supplies.
     */
    @PUT("v2/push/contents/{contentsNo}")
    suspend fun updatePushOfContents(
        @Path("contentsNo") contentsNo: Int,
    ): Response<EmptyResponse>

    @POST("v2/push/contents/{contentsNo}")
    suspend fun postPushOfContents(
        @Path("contentsNo") contentsNo: Int,
    ): Response<EmptyResponse>

    /**
     * The RecentReadContentsSyncRequest becomes the body through the registered converter.
     */
    @POST("contents/latest")
    suspend fun makeLatest(
        @Body uploadConents: RecentReadContentsSyncRequest,
    ): Response<EmptyResponse>

    /**
     * latestSyncDate is sent as whatever string the caller formats. offset and limit are optional
     * and dropped when null, so with both null only deviceId and latestSyncDate are sent.
     */
    @GET("v2/contents/latest")
    suspend fun getLatest(
        @Query("deviceId") deviceID: String,
        @Query("latestSyncDate") latestSyncDate: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Response<RecentReadResponse>

    /**
     * adId is a required query value, so the call always carries adId=... even when the string is
     * blank.
     */
    @GET("reward/mission/ad-watch/token")
    suspend fun getRewardAdWatchToken(
        @Query("adId") adId: String,
    ): Response<GetRewardMissionAdTokenResponse>

    /**
     * The mission data travels in the converted body, not in the query.
     */
    @POST("reward/mission/ad-watch")
    suspend fun postRewardAdWatch(
        @Body rewardAdBody: PostRewardMissionAdWatchRequest,
    ): Response<PostRewardMissionAdWatchResponse>

    @GET("v2/reward/home")
    suspend fun getRewardHomeV2(): Response<GetRewardHomeResponse>

    @GET("reward/floating-banner")
    suspend fun getRewardFloatingBanner(): Response<GetRewardFloatingBannerResponse>

    @GET("reward/mission/viewer-close")
    suspend fun getRewardMissionViewerClose(): Response<GetRewardMissionViewerCloseResponse>

    /**
     * When totalBingeReadCount is null, the POST goes out with no query string at all.
     */
    @POST("reward/mission/viewer-close/shown")
    suspend fun postRewardMissionViewerClosePassShown(
        @Query("totalBingeReadCount") totalBingeReadCount: Int?,
    ): Response<EmptyResponse>

    /**
     * The receive request is sent as the converted body and the outcome comes back in a typed
     * response.
     */
    @POST("reward/cookie-piece/receive")
    suspend fun receiveCookiePiece(
        @Body receiveBody: PostRewardCookiePieceReceiveRequest,
    ): Response<PostRewardCookiePieceReceiveResponse>

    @GET("banners/news-contents")
    suspend fun getNewsContentsBanner(): Response<GetBannersNewsContentsResponse>

    /**
     * sectionType defaults to MY, so calling with no argument requests banners/promotion/MY.
     * Kotlin fills in the default before Retrofit sees the value, so the request is built the same
     * as if it were passed.
     */
    @GET("banners/promotion/{sectionType}")
    suspend fun getBannersPromotion(
        @Path("sectionType") sectionType: String = "MY",
    ): Response<GetBannersPromotionResponse>

    @GET("benefit/panels/more")
    suspend fun getBenefitPanelsMore(): Response<GetBenefitPanelsMoreResponse>

    /**
     * A list endpoint keyed only by serviceType. Compare getGenreMenus, which uses the unversioned
     * genres path and a different item type.
     */
    @GET("v2/genres")
    suspend fun getGenres(
        @Query("serviceType") serviceType: String,
    ): Response<List<Genre>>

    /**
     * genreNo is a path segment and serviceType a required query value.
     */
    @GET("v2/genres/{genreNo}/sub-genres")
    suspend fun getSubGenres(
        @Path("genreNo") genreNo: Int,
        @Query("serviceType") serviceType: String,
    ): Response<List<GetSubGenresResponse>>

    /**
     * termination is left out when null, while sortType, offset and limit are always sent. There
     * is no serviceType here, unlike the high-adult and sub-genre paging calls.
     */
    @GET("v2/contents/exclusive/{genreNo}")
    suspend fun getExclusiveGenreContents(
        @Path("genreNo") genreNo: Int,
        @Query("termination") termination: Boolean?,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<GetContentsPagingResponse>

    @GET("v2/contents/exclusive/genres")
    suspend fun getExclusiveGenres(): Response<List<GetSubGenresResponse>>

    /**
     * Both genre numbers are path segments, e.g. genre 1 and sub-genre 4 give
     * contents/genres/1/sub-genres/4, followed by the same paging and filter query as the other
     * genre calls.
     */
    @GET("contents/genres/{genreNo}/sub-genres/{subGenreNo}")
    suspend fun getSubGenreContents(
        @Path("genreNo") genreNo: Int,
        @Path("subGenreNo") subGenreNo: Int,
        @Query("termination") termination: Boolean?,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("serviceType") serviceType: String,
    ): Response<GetContentsPagingResponse>

    /**
     * legendLandingType is an enum passed as a query value, so Retrofit turns it into text with
     * the string converter, by default the constant's toString.
     */
    @GET("contents/legend")
    suspend fun getLegendContents(
        @Query("serviceType") serviceType: String,
        @Query("legendLandingType") legendLandingType: LegendLandingType,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<LegendContentsListResponse>

    @GET("devices")
    suspend fun getDevices(
        @Query("deviceId") deviceId: String,
    ): Response<DeviceResponse>

    /**
     * Both values are required query parameters on a POST with no body.
     */
    @POST("devices")
    suspend fun registerDevice(
        @Query("deviceId") deviceId: String,
        @Query("registrationStore") registrationStore: String,
    ): Response<DeviceResponse>

    /**
     * deviceId is a single value, while targetDeviceIds repeats per element. An empty list sends
     * no targetDeviceIds key.
     */
    @DELETE("v2/devices")
    suspend fun deleteDevices(
        @Query("deviceId") deviceId: String,
        @Query("targetDeviceIds") targetDeviceIds: List<String>,
    ): Response<DeviceResponse>

    /**
     * Both numbers are URL-encoded path segments. The shared VolumeResponse type is returned.
     */
    @GET("contents/{contentsNo}/volumes/{volumeNo}")
    suspend fun getVolume(
        @Path("contentsNo") contentNo: Int,
        @Path("volumeNo") volumeNo: Int,
    ): Response<VolumeResponse>

    /**
     * Not a suspend function. It returns a Call that sends nothing until execute or enqueue is
     * called on it. execute blocks the calling thread, which Android forbids on the main thread,
     * and each Call can run only once, so a retry needs clone.
     */
    @GET("contents/{contentsNo}/short-urls")
    fun getContentsShortUrls(
        @Path("contentsNo") contentsNo: Int,
    ): Call<GetContentsShortUrlsResponse>

    /**
     * Also returns a Call. rankingType is URL-encoded into the path, so a slash in it is escaped
     * rather than forming an extra segment.
     */
    @GET("rankings/best_league/{rankingType}")
    fun getBestLeagueRankings(
        @Path("rankingType") rankingType: String,
        @Query("genreNo") genreNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<GetRankingsBestLeagueResponse>

    /**
     * Paid and free charge histories share CookieListResponse and the same required offset and
     * limit, differing only in path.
     */
    @GET("v3/passes/charges")
    suspend fun getPassCharges(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<CookieListResponse>

    @GET("v3/passes/free-charges")
    suspend fun getPassFreeCharges(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<CookieListResponse>

    /**
     * passType is nullable and is dropped when null, while offset and limit are always sent.
     */
    @GET("passes/charge/expire")
    suspend fun getPassChargeExpire(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("passType") passType: String?,
    ): Response<CookieListResponse>

    /**
     * contentsNo is optional. Null requests the counts with no contentsNo key in the URL.
     */
    @GET("passes/counts")
    suspend fun getPassCount(
        @Query("contentsNo") contentsNo: Int?,
    ): Response<CookieCountResponse>

    /**
     * Posts to the same read-record endpoint as postContentsReadRecord with the same body type.
     * This variant returns a Call that must be executed or enqueued, while the suspend one returns
     * the Response directly.
     */
    @POST("v2/contents/read-record")
    fun updateContentsReadRecord(
        @Body readRecordsRequest: ReadRecordsRequest,
    ): Call<EmptyResponse>

    @POST("v2/contents/read-record")
    suspend fun postContentsReadRecord(
        @Body readRecordsRequest: ReadRecordsRequest,
    ): Response<EmptyResponse>

    /**
     * The default of null means that when callers omit the TTS SDK version, the GET has no query
     * string.
     */
    @GET("viewer-live-update")
    suspend fun getViewerLiveUpdate(
        @Query("ttsSdkMajorVersion") ttsSdkMajorVersion: Int? = null,
    ): Response<NovelViewerUpdateInfoResponse>

    /**
     * Sends a converted ViewerExtractRequest body to a path built from both numbers, so contents
     * 12 and volume 3 give contents/12/volumes/3/extract.
     */
    @POST("contents/{contentsNo}/volumes/{volumeNo}/extract")
    suspend fun postExtractAssets(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Body viewerExtractRequest: ViewerExtractRequest,
    ): Response<EmptyResponse>

    /**
     * Returns the full list in one response, with no paging parameters.
     */
    @GET("contents/extract/background-images")
    suspend fun getExtractBackgroundImages(): Response<List<ImageExtractAssetResponse>>

    /**
     * bannerNo is a required query value on a bodyless POST.
     */
    @POST("viewer/promotion-banner/hide")
    suspend fun postHideBanner(
        @Query("bannerNo") bannerNo: Int,
    ): Response<EmptyResponse>

    /**
     * Takes the same two query values as getViewerLastRead, but on a different path and with a
     * different response type.
     */
    @GET("viewer/setup")
    suspend fun getViewerSetup(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
    ): Response<ViewerSetupResponse>

    @GET("viewer/last-read")
    suspend fun getViewerLastRead(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
    ): Response<ViewerLastReadResponse>

    /**
     * score goes in the query string, not the body, and the POST body is empty.
     */
    @POST("contents/{contentsNo}/volumes/{volumeNo}/star-scores")
    suspend fun postStarScoreForViewerEnd(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Query("score") score: Int,
    ): Response<StarScoreResponse>

    @POST("concern-suggestion/{contentsNo}")
    suspend fun postConcernsSuggestion(
        @Path("contentsNo") contentsNo: Int,
    ): Response<EmptyResponse>

    /**
     * Shares its path with getEndRecommendation. This one sends responsive where that one sends
     * adultYn, each as true or false, and both return EndRecommendResponse.
     */
    @GET("v2/home/recommendation")
    suspend fun getRecommendation(
        @Query("contentsNo") contentsNo: Int,
        @Query("responsive") responsive: Boolean,
    ): Response<EndRecommendResponse>

    /**
     * homeComponentTypeList repeats per element. The result is a list of a type nested inside
     * RecommendFeedItemResponse.
     */
    @GET("v1/home/components")
    suspend fun getHomeComponents(
        @Query("serviceType") serviceType: String,
        @Query("homeComponentTypeList") homeComponentTypeList: List<String>,
    ): Response<List<RecommendFeedItemResponse.RankingContentsListResponse>>

    /**
     * Four of the six filters are nullable and dropped when null. termination is a non-null
     * Boolean, and it and homeRankingType are always sent.
     */
    @GET("v1/ranking/contents")
    suspend fun getRankingContents(
        @Query("homeRankingType") homeRankingType: String,
        @Query("serviceType") serviceType: String?,
        @Query("homeRankingFilterType") homeRankingFilterType: String?,
        @Query("genderType") genderType: String?,
        @Query("termination") termination: Boolean,
        @Query("adultFilterChecked") adultFilterChecked: Boolean?,
    ): Response<RankingContentsResponse>

    @GET("v3/homes/tabs")
    suspend fun getHomeLNBList(
        @Query("serviceType") serviceType: String,
    ): Response<HomeLNBMenuListResponse>

    /**
     * storyTabSubId is optional and left out when null, while serviceType is always present.
     */
    @GET("v1/homes/tabs/story-tab")
    suspend fun getHomesTabsStoryTab(
        @Query("serviceType") serviceType: String,
        @Query("storyTabSubId") storyTabSubId: String?,
    ): Response<List<GetHomesTabsStoryTabResponse>>

    /**
     * exclude is a required Boolean sent as true or false next to contentsNo, on a bodyless POST.
     */
    @POST("home/exclude")
    suspend fun postContentsHome(
        @Query("contentsNo") contentsNo: Int,
        @Query("exclude") exclude: Boolean,
    ): Response<EmptyResponse>

    /**
     * Takes a raw RequestBody like putConcernsContents, so the caller builds the bulk payload and
     * its media type.
     */
    @POST("home/exclude/bulk")
    suspend fun hideContentsBulk(
        @Body home: RequestBody,
    ): Response<EmptyResponse>

    /**
     * The AirsCrmViewTimeRequest is converted into the body.
     */
    @POST("v1/home-after")
    suspend fun postHomeAfter(
        @Body homeAfter: AirsCrmViewTimeRequest,
    ): Response<EmptyResponse>

    /**
     * Same two query values as postRecommendBannerIssue, but it returns only an EmptyResponse.
     */
    @POST("recommend-banner/hide")
    suspend fun postRecommendBannerHide(
        @Query("recommendBannerNo") recommendBannerNo: Int,
        @Query("mappingContentsNo") mappingContentsNo: Int,
    ): Response<EmptyResponse>

    @POST("recommend-banner/issue")
    suspend fun postRecommendBannerIssue(
        @Query("recommendBannerNo") recommendBannerNo: Int,
        @Query("mappingContentsNo") mappingContentsNo: Int,
    ): Response<PostRecommendBannerIssueResponse>

    // Same endpoint as postRecommendBannerIssue, read as the viewer end response
    @POST("recommend-banner/issue")
    suspend fun postViewerEndRecommendBannerIssue(
        @Query("recommendBannerNo") recommendBannerNo: Int,
        @Query("mappingContentsNo") mappingContentsNo: Int,
    ): Response<ViewerEndRecommendBannerIssueResponse>

    /**
     * contentsFreeTicketSequence is a Long, as in participateDailyFree.
     */
    @POST("v2/tickets/issue/gift-box")
    suspend fun issueFreeTicket(
        @Query("contentsNo") contentsNo: Int,
        @Query("contentsFreeTicketSequence") contentsFreeTicketSequence: Long,
    ): Response<PostTicketsIssuesResponse>

    /**
     * contentsNos repeats per element, and the response is a list whose size and order come from
     * the server.
     */
    @GET("v2/contents/latest/field-migration")
    suspend fun getContentsLatestFieldMigration(
        @Query("contentsNos") contentNos: List<Int>,
    ): Response<List<GetContentsLatestFieldMigrationResponse>>

    @POST("events/fortune/{targetKey}")
    suspend fun postFortuneEvent(
        @Path("targetKey") targetKey: String,
    ): Response<ResponseBody>

    @GET("events/fortune/{targetKey}")
    suspend fun getFortuneEvent(
        @Path("targetKey") targetKey: String,
    ): Response<ResponseBody>

    /**
     * The Play Store and ONE store package lists share CookieShopPackageResponse but use different
     * paths and version prefixes.
     */
    @GET("v5/passes/inapp/playstore")
    suspend fun getPlayStorePassV5(): Response<CookieShopPackageResponse>

    @GET("v4/passes/inapp/onestore")
    suspend fun getOneStorePassV4(): Response<CookieShopPackageResponse>

    /**
     * A raw RequestBody, so the caller supplies the encoded push info and its media type.
     */
    @POST("push")
    suspend fun postPushInfo(
        @Body info: RequestBody,
    ): Response<PushInfoResponse>

    @HTTP(method = "DELETE", path = "v2/push", hasBody = true)
    suspend fun deletePushInfo(
        @Body keys: RequestBody,
    ): Response<PushInfoResponse>

    /**
     * version defaults to 2 and is always sent, while serviceType is dropped when null. A call
     * with only serviceType S produces serviceType=S&version=2.
     */
    @GET("gnbs/free-box/lnbs")
    suspend fun getGnbsFreeBoxLnbs(
        @Query("serviceType") serviceType: String?,
        @Query("version") version: Int = 2,
    ): Response<GetGnbsFreeBoxLnbsResponse>

    /**
     * lnbId is a Long path segment, so ids past the Int range still format as plain digits.
     */
    @GET("gnbs/free-box/lnbs/{lnbId}/components")
    suspend fun getFreeBoxLnbsComponents(
        @Path("lnbId") lnbId: Long,
        @Query("serviceType") serviceType: String,
    ): Response<List<GetGnbsFreeBoxLnbsComponentsResponse>>

    /**
     * Every query value except serviceType is nullable and omitted when null. The request narrows
     * by genre, sort, termination or paging only when those are given.
     */
    @GET("gnbs/free-box/lnbs/{lnbId}/components/{componentsId}/contents")
    suspend fun getFreeBoxLnbsComponentsContents(
        @Path("lnbId") lnbId: Long,
        @Path("componentsId") componentsId: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: String?,
        @Query("termination") termination: Boolean?,
        @Query("serviceType") serviceType: String,
    ): Response<GetGnbsFreeBoxLnbsComponentsContentsResponse>

    // Same endpoint as getFreeBoxLnbsComponentsContents, without offset and limit
    @GET("gnbs/free-box/lnbs/{lnbId}/components/{componentsId}/contents")
    suspend fun getFreeBoxLnbsComponentsContentsNoOffset(
        @Path("lnbId") lnbId: Long,
        @Path("componentsId") componentsId: Long,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: String?,
        @Query("termination") termination: Boolean?,
        @Query("serviceType") serviceType: String,
    ): Response<GetGnbsFreeBoxLnbsComponentsContentsResponse>

    /**
     * Validation and payment share the same GooglePassPaymentRequest body and deviceId query. They
     * differ in path suffix and response type.
     */
    @POST("v1/passes/payment/google/validation")
    suspend fun postPassPaymentGoogleValidation(
        @Body paymentBody: GooglePassPaymentRequest,
        @Query("deviceId") deviceId: String,
    ): Response<CookieChargeValidationResponse>

    @POST("v1/passes/payment/google")
    suspend fun postPassPaymentGoogle(
        @Body paymentBody: GooglePassPaymentRequest,
        @Query("deviceId") deviceId: String,
    ): Response<GoogleBillingReceiptValidationResponse>

    /**
     * The ONE store and Play Store Naver Pay calls send the same PaymentUrlRequest body and
     * deviceId, and differ only in the last path segment.
     */
    @POST("passes/payment/naverpay/onestore")
    suspend fun postPassPaymentNaverPayOneStore(
        @Body paymentBody: PaymentUrlRequest,
        @Query("deviceId") deviceId: String,
    ): Response<PaymentUrlInfoResponse>

    @POST("passes/payment/naverpay/playstore")
    suspend fun postPassPaymentNaverPayPlayStore(
        @Body paymentBody: PaymentUrlRequest,
        @Query("deviceId") deviceId: String,
    ): Response<PaymentUrlInfoResponse>

    /**
     * Both validation variants take CookieChargeValidationRequest and return
     * CookieChargeValidationResponse, the same response type as postPassPaymentGoogleValidation.
     */
    @POST("passes/payment/naverpay/onestore/validation")
    suspend fun postPassPaymentOneStoreValidation(
        @Body paymentBody: CookieChargeValidationRequest,
        @Query("deviceId") deviceId: String,
    ): Response<CookieChargeValidationResponse>

    @POST("passes/payment/naverpay/playstore/validation")
    suspend fun postPassPaymentPlayStoreValidation(
        @Body paymentBody: CookieChargeValidationRequest,
        @Query("deviceId") deviceId: String,
    ): Response<CookieChargeValidationResponse>

    /**
     * termsList is an Array, which Retrofit handles like a list. Each element is turned to text by
     * the string converter and sent under its own termsList key.
     */
    @GET("terms")
    suspend fun getTerms(
        @Query("termsList") termsList: Array<TermsTypeRequest>,
    ): Response<EmptyResponse>

    /**
     * The Kotlin parameter serial maps to the query key passStringKey. The raw ResponseBody is
     * returned unconverted and buffered in memory, as in postFortuneEvent.
     */
    @POST("v1/passes/issue/string")
    suspend fun postPassesIssueString(
        @Query("passStringKey") serial: String,
    ): Response<ResponseBody>

    /**
     * targetKey is URL-encoded into the path, so reserved characters in it are escaped.
     */
    @POST("v1/events/push/{targetKey}")
    suspend fun postEventPush(
        @Path("targetKey") targetKey: String,
    ): Response<ContentsPassEventPushReceivedInfoResponse>

    /**
     * Both numbers form the path and deviceId is the only query value.
     */
    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}")
    suspend fun getRightContentsContentsNoVolumesNo(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Query("deviceId") deviceId: String,
    ): Response<ContentsRightResponse>

    /**
     * Although named get, it is a POST, and the requested contents and volumes travel in the
     * converted body.
     */
    @POST("contents/volumes/names")
    suspend fun getContentsVolumeName(
        @Body contentVolumes: PostContentsVolumesNamesRequest,
    ): Response<PostContentsVolumesNamesResponse>

    /**
     * Unlike most purchase calls here, it sends no deviceId query parameter. The two numbers form
     * the path and PurchaseRequestBody is the body.
     */
    @POST("v4/purchase/contents/{contentsNo}/volume/{volumeNo}")
    suspend fun postPurchaseContentsNoVolumeNoV4(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
        @Body parameters: PurchaseRequestBody,
    ): Response<PurchaseResponse>

    /**
     * Uses the same path as getRightContentsContentsNoVolumesNo plus a history suffix, with no
     * deviceId.
     */
    @GET("rights/contents/{contentsNo}/volumes/{volumeNo}/history")
    suspend fun getRightContentsByContentsNoVolumesNoHistory(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
    ): Response<RightHistoryResponse>

    /**
     * A POST with all three values in the query string and an empty body.
     */
    @POST("rights/contents/free-grant")
    suspend fun purchaseContentsFreeGrant(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
        @Query("deviceId") deviceId: String,
    ): Response<RightsResponse>

    /**
     * eventNo is a Long path segment. The status call below uses the same path shape with a
     * different last segment.
     */
    @GET("events/{eventNo}/participation/progress")
    suspend fun getEventsParticipationProgress(
        @Path("eventNo") eventNo: Long,
    ): Response<GetEventsParticipationProgressResponse>

    @GET("events/{eventNo}/participation/status")
    suspend fun getEventsParticipationStatus(
        @Path("eventNo") eventNo: Long,
    ): Response<GetEventsContentsResponse.EventParticipationResponse>

    /**
     * chatSequence is nullable and dropped when null, so the call can omit it entirely.
     */
    @GET("v6/events/{eventNo}/contents")
    suspend fun getEventsContents(
        @Path("eventNo") eventNo: Long,
        @Query("chatSequence") chatSequence: Long?,
    ): Response<GetEventsContentsResponse>

    /**
     * All three identifiers are query values. eventNo and ticketSequence are Longs, while
     * contentsNo is an Int.
     */
    @POST("events/ticket/participate")
    suspend fun postTicketEventParticipate(
        @Query("eventNo") eventNo: Long,
        @Query("contentsNo") contentsNo: Int,
        @Query("ticketSequence") ticketSequence: Long,
    ): Response<PostEventsTicketParticipateResponse>

    @POST("events/pass/participate")
    suspend fun postEventPassParticipate(
        @Query("eventNo") eventNo: Long,
    ): Response<PostEventsPassParticipateResponse>

    /**
     * Unlike the ticket and pass participation calls, eventNo goes in the path here, and only an
     * EmptyResponse comes back.
     */
    @POST("events/{eventNo}/participation")
    suspend fun postParticipation(
        @Path("eventNo") eventNo: Long,
    ): Response<EmptyResponse>

    /**
     * All five arguments are required. sortType and filter are free strings passed through as
     * given.
     */
    @GET("v3/contents/{contentsNo}/volumes")
    suspend fun getContentsNoVolumesV3(
        @Path("contentsNo") contentsNo: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortType") sortType: String,
        @Query("filter") filter: String,
    ): Response<GetContentsVolumesResponse>

    /**
     * Both numbers are path segments, e.g. contents/12/volumes/3/service-index.
     */
    @GET("contents/{contentsNo}/volumes/{volumeNo}/service-index")
    suspend fun getContentsNoVolumeNoServiceIndex(
        @Path("contentsNo") contentsNo: Int,
        @Path("volumeNo") volumeNo: Int,
    ): Response<GetContentsVolumesServiceIndexResponse>

    @GET("v3/rights/contents/field-migration")
    suspend fun getV3RightsContentsFieldMigration(
        @Query("contentsNos") contentsNos: List<Int>,
    ): Response<List<GetRightsContentsFieldMigrationResponse>>

    @GET("contents/{contentsNo}/table/volumes")
    suspend fun getContentsNoTableVolumes(
        @Path("contentsNo") contentsNo: Int,
    ): Response<MetaVolumeResponse>

    @GET("v7/viewer/contents")
    suspend fun getViewerContents(
        @Query("contentsNo") contentsNo: Int,
        @Query("volumeNo") volumeNo: Int,
    ): Response<ViewerEndContentsResponse>

    /**
     * Pages by a cursor string rather than an offset. Any of filter, limit and cursor can be null
     * and is then omitted, so a call with all three null sends a bare GET.
     */
    @GET("reward/cookie-piece/history")
    suspend fun getRewardCookiePieceHistory(
        @Query("filter") filterType: String?,
        @Query("limit") limit: Int?,
        @Query("cursor") cursor: String?,
    ): Response<GetRewardCookiePieceHistoryResponse>

    @GET("hourly-free/notice")
    suspend fun getHourlyFreeNotice(): Response<GetHourlyFreeNoticeResponse>

    @GET("v2/hourly-free/user/ticket")
    suspend fun getHourlyFreeUserTicket(): Response<GetHourlyFreeUserTicketResponse>

    /**
     * A POST with no parameters. Retrofit supplies an empty request body.
     */
    @POST("reward/cookie-piece/exchange")
    suspend fun exchangeCookiePiece(): Response<PostRewardCookiePieceExchangeResponse>

    @GET("users/preferences")
    suspend fun getUserPreferences(): Response<GetUserPreferencesResponse>

    @GET("oven/nbt-corp/setup")
    suspend fun getCookieOvenSettings(): Response<CookieOvenSettingsResponse>

    /**
     * The click and impression log calls each send a converted request body and ignore any content
     * beyond EmptyResponse.
     */
    @POST("airs/click-log")
    suspend fun postAirsClickLog(
        @Body body: AirsClickLogRequest,
    ): Response<EmptyResponse>

    @POST("airs/impression-log")
    suspend fun postAirsImpressionLog(
        @Body body: AirsImpressionLogRequest,
    ): Response<EmptyResponse>

    /**
     * The whole relative path comes from the caller and is inserted without encoding, so a/b
     * yields a two-segment path, and a value starting with a slash resolves from the host root.
     * The map values are Strings, and its entries precede offset and limit in the URL.
     */
    @GET("{bridgePath}")
    suspend fun getBridgeCollection(
        @Path(encoded = true, value = "bridgePath") path: String,
        @QueryMap arguments: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<BridgeCollectionVO>

    /**
     * menuCode is a path segment. genreNo and termination are optional query values, each dropped
     * when null.
     */
    @GET("main/comic/{menuCode}")
    suspend fun getComicContents(
        @Path("menuCode") menuCode: String,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: String,
        @Query("termination") termination: Boolean?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<ContentsHomeResultVO>

    @GET("main/novel/{genreNo}")
    suspend fun getGenreNovelContents(
        @Path("genreNo") genreNo: Int,
    ): Response<GenreHomeResultVO>

    /**
     * Uses the unversioned genres path, distinct from getGenres at v2/genres, and returns
     * GenreMenuVO items instead of Genre.
     */
    @GET("genres")
    suspend fun getGenreMenus(
        @Query("serviceType") serviceType: String,
    ): Response<List<GenreMenuVO>>

    /**
     * Both values are path segments, so serviceType N and sectionType TOP give
     * banners/N/section/TOP.
     */
    @GET("banners/{serviceType}/section/{sectionType}")
    suspend fun getHomeBanners(
        @Path("serviceType") serviceType: String,
        @Path("sectionType") sectionType: String,
    ): Response<List<BannerVO>>

    @GET("main/{serviceType}/non-serial")
    suspend fun getNonSerialContents(
        @Path("serviceType") serviceType: String,
    ): Response<List<ContentsHomeItemVO>>

    /**
     * genreNo is dropped when null, while sortType, offset and limit are always sent.
     */
    @GET("main/{serviceType}/daily-free")
    suspend fun getDailyFreeContents(
        @Path("serviceType") serviceType: String,
        @Query("genreNo") genreNo: Int?,
        @Query("sortType") sortType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<DailyFreeHomeResultVO>

    /**
     * The novel list uses the v2 prefix and the comic list below does not, though both take
     * groupType as a path segment.
     */
    @GET("v2/main/novel/genres/{groupType}")
    suspend fun getNovelGenreList(
        @Path("groupType") groupType: String,
    ): Response<NovelHomeSubGenreResult>

    @GET("main/comic/genres/{groupType}")
    suspend fun getComicGenreList(
        @Path("groupType") groupType: String,
    ): Response<ComicHomeSubGenreResult>

    /**
     * adultYn is a Boolean, so it is sent as true or false despite its name.
     */
    @GET("v2/home/recommendation")
    suspend fun getEndRecommendation(
        @Query("contentsNo") contentsNo: Int,
        @Query("adultYn") adultYn: Boolean,
    ): Response<EndRecommendResponse>

    /**
     * serviceType is a path segment here, not a query value, with required offset and limit.
     */
    @GET("contents/free-serial/{serviceType}")
    suspend fun getFreeSerialList(
        @Path("serviceType") serviceType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<FreeSerialCollectionVO>

    /**
     * There is no limit parameter. exceptContentsNos is one String, so it goes out under a single
     * key rather than repeated as a List would be.
     */
    @GET("contents/mini-novel")
    suspend fun getMiniNovelCollection(
        @Query("offset") offset: Int,
        @Query("sortOption") sortOption: String,
        @Query("exceptContentsNos") exceptContentsNos: String,
    ): Response<MiniNovelCollectionVO>

    /**
     * Returns one HomeMenuListVO for the given serviceType, with no paging.
     */
    @GET("v2/homes/menus")
    suspend fun getHomeMenuList(
        @Query("serviceType") serviceType: String,
    ): Response<HomeMenuListVO>
}
