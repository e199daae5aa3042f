/*
 * Converts the SDK initialization result between a JSON object, a typed immutable model and an
 * Android Parcel. The companion createFromJSONObject builds the response top-down: each nested
 * type has its own factory, and each factory wraps its work in runCatching so that a failure
 * yields null instead of throwing. toJsonString walks the same tree the other way, through one
 * private helper per nested type. It writes the keys the factories read, so its output can be
 * parsed back. Empty optional values are dropped on the way out and come back as empty strings,
 * nulls or empty lists.
 */
package com.naver.gfpsdk.internal.services.initialization

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.mediation.ProviderType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Equality, hashCode and copy() use only the constructor properties. So isResponseFromApi below is
 * never compared or copied, and toJsonString also leaves it out. It is false on every freshly
 * built or unparceled instance until a caller sets it.
 */
@Parcelize
data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val lastTimestamp: Long,
    val invalidRenderTypes: List<String>,
    val nac: String,
    val lastLaunchedAppVersion: String?,
    val extra: Extra?,
    val lastLaunchedPublisherCd: String?,
    val lastLaunchedServiceCd: String?,
) : Parcelable {

    // Not written to the parcel.
    @IgnoredOnParcel
    @Transient
    var isResponseFromApi: Boolean = false

    /**
     * Builds a new list on each access by mapping every entry of invalidRenderTypes through
     * ProviderType.fromRenderType and dropping null results. For example, two render types of
     * which only the first maps give a one-element list.
     */
    val providerTypes: List<ProviderType>
        get() = ArrayList<ProviderType>().apply {
            invalidRenderTypes.forEach { renderType ->
                ProviderType.fromRenderType(renderType)?.let { add(it) }
            }
        }

    /**
     * Optional parts are written only when present, and some strings only when non-empty, so the
     * JSON can have fewer keys than the model has properties.
     */
    fun toJsonString(): String = JSONObject().apply {
        // An empty uid is omitted. On reparse, optString turns the missing key back into an empty
        // string rather than null.
        uid?.takeIf { it.isNotEmpty() }?.also { put("uid", it) }
        if (providers.isNotEmpty()) {
            put("providers", providersToJson(providers))
        }
        logConfig?.also {
            put("logConfig", logConfigToJson(it))
        }
        error?.also {
            put("error", errorToJson(it))
        }
        // The timestamp is stored under sdkInitLastUpdateMillis, the same key the factory reads,
        // not under the property name.
        put("sdkInitLastUpdateMillis", lastTimestamp)
        // Written even when the list is empty, unlike providers.
        put("invalidRenderTypes", JSONArray(invalidRenderTypes))
        put("nac", nac)
        extra?.also {
            put("extra", extraToJson(extra))
        }
        // Only a null check here, so an empty version string is still written, unlike the two
        // codes below.
        lastLaunchedAppVersion?.also {
            put("lastLaunchedAppVersion", lastLaunchedAppVersion)
        }
        lastLaunchedPublisherCd?.takeIf { it.isNotEmpty() }?.also {
            put("lastLaunchedPublisherCd", it)
        }
        lastLaunchedServiceCd?.takeIf { it.isNotEmpty() }?.also {
            put("lastLaunchedServiceCd", it)
        }
    }.toString()

    /**
     * initPlaceId and type are always written, while additionalInfo is written only when it
     * produces at least one key.
     */
    private fun providerToJson(item: Provider): JSONObject = JSONObject().apply {
        put("type", item.type)
        put("initPlaceId", item.initPlaceId)
        item.additionalInfo?.also {
            // An AdditionalInfo whose three lists are all empty serializes to {} and is dropped.
            // Parsing the result gives additionalInfo = null rather than an empty object.
            additionalInfoToJson(it).takeIf { it.length() > 0 }?.also {
                put("additionalInfo", it)
            }
        }
    }

    private fun providersToJson(items: List<Provider>): JSONArray = JSONArray().apply {
        for (item in items) {
            put(providerToJson(item))
        }
    }

    /**
     * Each list becomes a key only if it has elements, which is why the result can be empty.
     */
    private fun additionalInfoToJson(item: AdditionalInfo): JSONObject = JSONObject().apply {
        if (item.productTypes.isNotEmpty()) {
            put("productTypes", JSONArray(item.productTypes))
        }
        if (item.appSignatureId.isNotEmpty()) {
            put("appSignatureId", JSONArray(item.appSignatureId))
        }
        if (item.adUnits.isNotEmpty()) {
            put("adUnits", JSONArray().apply {
                for (adUnit in item.adUnits) {
                    put(adUnitToJson(adUnit))
                }
            })
        }
    }

    private fun adUnitToJson(item: AdUnit): JSONObject = JSONObject().apply {
        put("adUnitId", item.adUnitId)
        // The placements array is always written, even with no elements. The factory reads it back
        // through unmarshalList.
        put("placements", JSONArray().apply {
            for (placement in item.placements) {
                put(placementToJson(placement))
            }
        })
    }

    private fun placementToJson(item: Placement): JSONObject = JSONObject().apply {
        put("width", item.width)
        put("height", item.height)
        put("placeId", item.placeId)
    }

    private fun logConfigToJson(item: LogConfig): JSONObject = JSONObject().apply {
        put("crashReportEnable", item.crashReportEnable)
    }

    private fun errorToJson(item: Error): JSONObject = JSONObject().apply {
        put("code", item.code)
        put("message", item.message)
    }

    private fun extraToJson(item: Extra): JSONObject = JSONObject().apply {
        item.location?.also {
            put("location", locationToJson(it))
        }
    }

    private fun locationToJson(item: Extra.Location): JSONObject = JSONObject().apply {
        // keyInfo is stored under the short key ki, matching Location.createFromJSONObject. A null
        // keyInfo leaves location as {}.
        item.keyInfo?.also {
            put("ki", it)
        }
    }

    @Parcelize
    data class Provider(
        val type: String,
        val initPlaceId: String,
        val additionalInfo: AdditionalInfo?,
    ) : Parcelable {
        /**
         * optString gives an empty string for a missing type or initPlaceId. Any exception while
         * building becomes a null Provider instead of propagating to the caller.
         */
        companion object : JSONUnmarshallable<Provider> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Provider? {
                return jsonObject?.runCatching {
                    Provider(
                        type = optString("type"),
                        initPlaceId = optString("initPlaceId"),
                        additionalInfo = optJSONObject("additionalInfo")?.let { AdditionalInfo.createFromJSONObject(it) },
                    )
                }?.getOrNull()
            }
        }

        /**
         * Computed on each access and null when fromRenderType does not recognise type.
         */
        val providerType: ProviderType?
            get() = ProviderType.fromRenderType(type)
    }

    @Parcelize
    data class AdditionalInfo(
        val productTypes: List<String>,
        val appSignatureId: List<String>,
        val adUnits: List<AdUnit>,
    ) : Parcelable {
        companion object : JSONUnmarshallable<AdditionalInfo> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): AdditionalInfo? {
                // A failure inside one nested AdUnit is caught by that AdUnit's own factory. It
                // therefore does not on its own null out the whole AdditionalInfo.
                return jsonObject?.runCatching {
                    AdditionalInfo(
                        productTypes = optJSONArray("productTypes").toStringList(),
                        appSignatureId = optJSONArray("appSignatureId").toStringList(),
                        adUnits = optJSONArray("adUnits").unmarshalList<AdUnit> {
                            AdUnit.createFromJSONObject(it)
                        },
                    )
                }?.getOrNull()
            }
        }
    }

    @Parcelize
    data class AdUnit(
        val adUnitId: String,
        val placements: List<Placement>,
    ) : Parcelable {
        companion object : JSONUnmarshallable<AdUnit> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): AdUnit? {
                return jsonObject?.runCatching {
                    AdUnit(
                        adUnitId = optString("adUnitId"),
                        placements = optJSONArray("placements").unmarshalList {
                            Placement.createFromJSONObject(it)
                        },
                    )
                }?.getOrNull()
            }
        }
    }

    @Parcelize
    data class Placement(
        val width: Int,
        val height: Int,
        val placeId: String,
    ) : Parcelable {
        companion object : JSONUnmarshallable<Placement> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Placement? {
                // optInt returns 0 for a missing or non-numeric width or height, so a placement
                // without sizes parses as 0 by 0.
                return jsonObject?.runCatching {
                    Placement(
                        width = optInt("width"),
                        height = optInt("height"),
                        placeId = optString("placeId"),
                    )
                }?.getOrNull()
            }
        }
    }

    @Parcelize
    data class LogConfig(
        val crashReportEnable: Boolean,
    ) : Parcelable {
        companion object : JSONUnmarshallable<LogConfig> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): LogConfig? {
                // A missing crashReportEnable reads as false through optBoolean's default.
                return jsonObject?.runCatching {
                    LogConfig(
                        crashReportEnable = optBoolean("crashReportEnable"),
                    )
                }?.getOrNull()
            }
        }
    }

    @Parcelize
    data class Error(
        val code: Int,
        val message: String,
    ) : Parcelable {
        companion object : JSONUnmarshallable<Error> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Error? {
                // Missing fields give code 0 and an empty message rather than failing the parse.
                return jsonObject?.runCatching {
                    Error(
                        code = optInt("code"),
                        message = optString("message"),
                    )
                }?.getOrNull()
            }
        }
    }

    @Parcelize
    data class Extra(
        val location: Location?,
    ) : Parcelable {
        @Parcelize
        data class Location(
            val keyInfo: String?,
        ) : Parcelable {
            companion object : JSONUnmarshallable<Location> {
                @JvmStatic
                override fun createFromJSONObject(jsonObject: JSONObject?): Location? {
                    return jsonObject?.runCatching {
                        // A missing ki and an empty ki both become null, so toJsonString later
                        // omits the key in either case.
                        Location(
                            keyInfo = optString("ki").takeIf { it.isNotEmpty() },
                        )
                    }?.getOrNull()
                }
            }
        }

        companion object : JSONUnmarshallable<Extra> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Extra? {
                // A null or absent location object leaves location null, while the Extra itself is
                // still created.
                return jsonObject?.runCatching {
                    Extra(
                        location = optJSONObject("location")?.let { Location.createFromJSONObject(it) },
                    )
                }?.getOrNull()
            }
        }
    }

    companion object : JSONUnmarshallable<InitializationResponse> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): InitializationResponse? {
            // A null input returns null without parsing. Nested factories receive optJSONObject
            // results, which may be null, and return null for them, so a missing logConfig, error
            // or extra only nulls that field.
            return jsonObject?.runCatching {
                InitializationResponse(
                    uid = optString("uid"),
                    providers = optJSONArray("providers").unmarshalList { Provider.createFromJSONObject(it) },
                    logConfig = LogConfig.createFromJSONObject(optJSONObject("logConfig")),
                    error = Error.createFromJSONObject(optJSONObject("error")),
                    lastTimestamp = optLong("sdkInitLastUpdateMillis", 0L),
                    invalidRenderTypes = optJSONArray("invalidRenderTypes").toStringList(),
                    nac = optString("nac"),
                    extra = Extra.createFromJSONObject(optJSONObject("extra")),
                    lastLaunchedAppVersion = optString("lastLaunchedAppVersion"),
                    lastLaunchedPublisherCd = optString("lastLaunchedPublisherCd").takeIf { it.isNotEmpty() },
                    lastLaunchedServiceCd = optString("lastLaunchedServiceCd").takeIf { it.isNotEmpty() },
                )
            }?.getOrNull()
        }
    }
}
