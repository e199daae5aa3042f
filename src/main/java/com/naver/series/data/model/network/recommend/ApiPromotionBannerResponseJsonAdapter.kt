/*
 * Converts ApiPromotionBannerResponse to and from JSON objects with Moshi, handing each property
 * to a child adapter chosen by its declared type. fromJson reads keys in any order through a fixed
 * name table and records in a bit mask which of the eight properties appeared. If all eight
 * appeared, it calls the constructor directly. Otherwise it calls a defaults constructor looked up
 * by reflection and cached in constructorRef, so absent properties take their declared defaults.
 * toJson always writes all eight properties in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiPromotionBannerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPromotionBannerResponse>() {
    /**
     * The position of each name fixes the index that selectName returns, and fromJson maps that
     * index to both a property and a mask bit, so reordering this list would shift values into the
     * wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bannerNo",
            "imageUrl",
            "backgroundColor",
            "targetType",
            "targetValue",
            "trackingInfo",
            "deeplink",
            "integrationLogList"
        )

    /**
     * The boxed Integer type lets a JSON null read as null, which a primitive int adapter would
     * not allow.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bannerNo")

    /**
     * Shared by imageUrl, backgroundColor, targetType, targetValue and deeplink, since all five
     * are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * The generic Map<String, String> type is built with Types.newParameterizedType because a
     * class literal cannot carry type arguments.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "trackingInfo"
        )

    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IntegrationLogResponse::class.java
            ),
            emptySet(),
            "integrationLogList"
        )

    @Volatile
    private var constructorRef: Constructor<ApiPromotionBannerResponse>? = null

    override fun fromJson(reader: JsonReader): ApiPromotionBannerResponse {
        var bannerNo: Int? = null
        var imageUrl: String? = null
        var backgroundColor: String? = null
        var targetType: String? = null
        var targetValue: String? = null
        var trackingInfo: Map<String, String>? = null
        var deeplink: String? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        // Starts with all 32 bits set, and each property read clears its own bit, from bannerNo at
        // bit 0 up to integrationLogList at bit 7, so a low bit still set means that key was
        // absent. A key present with a JSON null still clears its bit, so an explicit null
        // replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, which keeps the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    targetType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    targetValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    trackingInfo = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means all eight low bits were cleared. Example: a body with only bannerNo and
        // imageUrl gives -1 and not 1 and not 2 = 0xFFFFFFFC, so the reflective branch runs with
        // bits 2 to 7 marking defaults.
        if (mask0 == 0xFFFFFF00.toInt()) {
            // Every property was present, invoke the constructor directly
            return ApiPromotionBannerResponse(
                bannerNo = bannerNo,
                imageUrl = imageUrl,
                backgroundColor = backgroundColor,
                targetType = targetType,
                targetValue = targetValue,
                trackingInfo = trackingInfo,
                deeplink = deeplink,
                integrationLogList = integrationLogList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ApiPromotionBannerResponse> =
                this.constructorRef
                    ?: ApiPromotionBannerResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 tells the defaults constructor to use the default for each parameter whose bit
            // is still set, and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter
            // declared in the lookup.
            return localConstructor.newInstance(
                bannerNo,
                imageUrl,
                backgroundColor,
                targetType,
                targetValue,
                trackingInfo,
                deeplink,
                integrationLogList,
                mask0,
                null
            )
        }
    }

    /**
     * A null top-level value is rejected, so callers that need to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiPromotionBannerResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every name is written even when its value is null, so the property set written does not
        // depend on which values are present.
        writer.beginObject()
        writer.name("bannerNo")
        nullableIntAdapter.toJson(writer, value.bannerNo)

        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)

        writer.name("targetType")
        nullableStringAdapter.toJson(writer, value.targetType)

        writer.name("targetValue")
        nullableStringAdapter.toJson(writer, value.targetValue)

        writer.name("trackingInfo")
        nullableMapOfStringStringAdapter.toJson(writer, value.trackingInfo)

        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)

        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value.integrationLogList)

        writer.endObject()
    }

    /**
     * Names the target class for debugging; 48 is only the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("ApiPromotionBannerResponse")
            append(')')
        }
}
