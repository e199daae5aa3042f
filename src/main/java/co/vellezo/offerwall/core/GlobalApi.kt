/*
 * Declares what the global server sends and accepts, its endpoints, and how a client reaches them.
 * One Gson instance maps camelCase properties to snake_case JSON in both directions. GlobalClient
 * builds the Retrofit API for whichever server is selected when api is read, and reuses it while
 * that URL stays the same; the read and write clients differ only in which server URL they take.
 * Each service class wraps one client, and the data sources call through service.api inside
 * globalCall, so HTTP errors carry the server's message.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.ShowStatus
import co.vellezo.g.offerwall.core.entity.Completes
import co.vellezo.g.offerwall.core.entity.Participate
import co.vellezo.g.offerwall.core.entity.VellezoGlobalNetworkError
import co.vellezo.g.offerwall.core.entity.ViewAssets
import co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException
import co.vellezo.g.offerwall.model.entity.RewardIcon
import co.vellezo.offerwall.core.VellezoGlobalCore
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

/** A campaign as the global server sends it. */
class PubAdDto(
    val campaignId: Long = 0,
    val campaignSetId: Long = 0,
    val adActionId: Long = 0,
    val campaignPriority: Int = 0,
    val priority: Int = 0,
    val reward: Int = 0,
    val viewAssets: ViewAssets? = null,
    val events: List<EventDto> = emptyList(),
    val startAt: Date? = null,
    val endAt: Date? = null,
    val actionUrl: String = "",
    val conversionDurationInDays: Int = 0,
    val showStatus: ShowStatus = ShowStatus.ALL,
    val targetMinOsVer: String? = null,
    val targetMinSdkVer: String? = null,
)

/**
 * step is matched against the campaign's completed steps, widened to Long, when toPubAds builds
 * events.
 */
class EventDto(val step: Int = 0, val title: String = "", val reward: Int = 0)

/**
 * Without participatedAt, toPubAds attaches no participation, even when expireAt is set.
 */
class ParticipateDto(val campaignId: Long = 0, val participatedAt: Date? = null, val expireAt: Date? = null)

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and Gson
 * leaves a field the JSON omits at that default, here an empty list or map.
 */
class PubAdsResponse(
    val pubAds: List<PubAdDto> = emptyList(),
    val completes: Completes = Completes(emptyMap()),
    val participates: List<ParticipateDto> = emptyList(),
)

class PubAdDetailResponse(
    val pubAds: List<PubAdDto> = emptyList(),
    val completes: Completes = Completes(emptyMap()),
    val participate: ParticipateDto? = null,
)

/** The publisher app's settings; nUid is the server's id for the current user. */
class PubAppConfig(val nUid: String? = null, val country: String? = null, val store: String? = null)

class PubAppAssets(val rewardIcon: RewardIcon? = null)

class AdvertisingIdResponse(val nAdvertisingId: String? = null)

/**
 * Sent as a JSON body through globalGson, so fields go out as campaign_id, campaign_set_id and so
 * on; Gson omits nUid when it is null.
 */
class ParticipateRequest(val campaignId: Long, val campaignSetId: Long, val adActionId: Long, val nUid: String?)

class TrackingRequest(val type: String, val items: List<Map<String, Any?>>)

/**
 * Paths are relative to the client's base URL. Each suspend call returns the decoded body and
 * throws HttpException for a non-2xx answer, which globalCall then translates.
 */
interface GlobalApi {
    @GET("pub_app/config")
    suspend fun getPubAppConfig(@Query("pub_id") pubId: String, @Query("uid") uid: String?): PubAppConfig

    @GET("pub_app/assets")
    suspend fun getPubAppAssets(@Query("pub_id") pubId: String): PubAppAssets

    @GET("pub_ads")
    suspend fun getPubAds(@Query("pub_id") pubId: String, @Query("n_uid") nUid: String?, @Query("store") store: String?): PubAdsResponse

    @GET("pub_ads/history")
    suspend fun getPubAdHistory(@Query("pub_id") pubId: String, @Query("n_uid") nUid: String, @Query("store") store: String?): PubAdsResponse

    // Retrofit drops a query parameter whose value is null, so only campaignId and pubId are
    // always sent.
    @GET("pub_ads/{campaignId}")
    suspend fun getPubAdDetail(
        @Path("campaignId") campaignId: Long,
        @Query("pub_id") pubId: String,
        @Query("n_uid") nUid: String?,
        @Query("ad_action_id") adActionId: Long?,
        @Query("store") store: String?,
        @Query("from") from: String?,
    ): PubAdDetailResponse

    @GET("completes")
    suspend fun getCompletes(@Query("pub_id") pubId: String, @Query("n_uid") nUid: String): Completes

    @POST("participate")
    suspend fun participate(@Query("pub_id") pubId: String, @Body request: ParticipateRequest): Participate

    // The id travels as a query parameter, not in a body; the answer carries the server's own
    // advertising id.
    @POST("advertising_id")
    suspend fun registerAdvertisingId(@Query("pub_id") pubId: String, @Query("advertising_id") advertisingId: String): AdvertisingIdResponse

    @POST("tracking")
    suspend fun track(@Query("pub_id") pubId: String, @Body request: TrackingRequest)
}

/**
 * Also parses error bodies in globalCall. Dates must match the pattern exactly, with a numeric
 * offset such as +0000 and no colon.
 */
private val globalGson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    .create()

/**
 * An HTTP error of the global server becomes a VellezoGlobalNetworkException carrying the
 * server's error body; anything else is rethrown as it is.
 */
internal suspend fun <T> globalCall(block: suspend () -> T): T = try {
    block()
} catch (e: HttpException) {
    // A missing or non-JSON error body becomes null here instead of raising a second exception.
    val error = runCatching {
        globalGson.fromJson(e.response()?.errorBody()?.string(), VellezoGlobalNetworkError::class.java)
    }.getOrNull()
    // An error body without a message falls back to the original HttpException.
    throw if (error?.message != null) VellezoGlobalNetworkException(error) else e
}

/**
 * Builds the API for the server selected at call time, so a server change needs no new client.
 */
open class GlobalClient(private val urlOf: (co.vellezo.g.offerwall.model.VellezoGlobalServer) -> String) {
    /**
     * Holds only the last URL and its API, so alternating between two servers rebuilds on every
     * switch.
     */
    private var cached: Pair<String, GlobalApi>? = null

    val api: GlobalApi
        /**
         * Synchronized so the check and the build cannot interleave; two threads reading at once
         * share one build.
         */
        @Synchronized get() {
            // Trailing slashes collapse to exactly one, since Retrofit requires a base URL ending
            // in a slash, and equal servers then give equal keys.
            val url = urlOf(VellezoGlobalCore.server).trimEnd('/') + "/"
            cached?.takeIf { it.first == url }?.let { return it.second }
            return Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(globalGson))
                .build()
                .create(GlobalApi::class.java)
                .also { cached = url to it }
        }
}

/** Reads: config, assets, campaigns and history. */
class RemoteServiceClient : GlobalClient({ it.url })

/** Writes: participation and tracking. */
class ApiServiceClient : GlobalClient({ it.apiUrl })

/** The one place each group of calls reaches its client through. */
open class GlobalService(private val client: GlobalClient) {
    // Read through on every access, so a server change reaches services that were already made.
    val api: GlobalApi get() = client.api
}

/**
 * Each group is its own class, so the locator keeps a separate single for it; all six read groups
 * share the RemoteServiceClient single and its cached API.
 */
class ConfigServiceImpl(dependency: RemoteServiceClient) : GlobalService(dependency)
class CoreServiceImpl(dependency: RemoteServiceClient) : GlobalService(dependency)
class ImageServiceImpl(dependency: RemoteServiceClient) : GlobalService(dependency)
class NetworkServiceImpl(dependency: RemoteServiceClient) : GlobalService(dependency)
class SessionServiceImpl(dependency: RemoteServiceClient) : GlobalService(dependency)
class StorageServiceImpl(dependency: RemoteServiceClient) : GlobalService(dependency)
class ApiServiceImpl(dependency: ApiServiceClient) : GlobalService(dependency)
class ParticipationServiceImpl(dependency: ApiServiceClient) : GlobalService(dependency)

/**
 * Reads the device's advertising id through Google Play services; null when it is unavailable.
 */
class ContextApiImpl(private val context: android.content.Context) {
    /**
     * The lookup blocks on Google Play services; any Exception, whatever its cause, becomes null.
     */
    fun getAdvertisingId(): String? = try {
        com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        null
    }
}
