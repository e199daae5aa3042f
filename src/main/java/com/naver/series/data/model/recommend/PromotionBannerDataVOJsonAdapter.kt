/*
 * Converts between JSON objects and PromotionBannerDataVO for Moshi, using per-field delegate
 * adapters built once from the Moshi instance. Reading walks the object's keys by index, keeps
 * each value in a local, then checks the five required fields before building the object. Writing
 * emits all eight keys in a fixed order. A required field fails both on an explicit JSON null
 * while reading and when its key is absent. The other three fields stay null when absent.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionBannerDataVOJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionBannerDataVO>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: "imageUrl" maps to 1, "integrationLogList" to 7, and any other key to -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bannerNo", "imageUrl", "backgroundColor", "targetType", "targetValue", "trackingInfo", "deeplink", "integrationLogList")

    /**
     * Uses the boxed Integer type, so a JSON null comes back as null instead of failing inside the
     * delegate, and fromJson can then report it through Util.unexpectedNull.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bannerNo")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Reads and writes the trackingInfo map of strings to strings; a JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "trackingInfo")

    private val nullableStringAdapter2: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    private val nullableListOfIntegrationLogVOAdapter: JsonAdapter<List<IntegrationLogVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(), "integrationLogList")

    /**
     * Capacity 43 is exactly the length of the result: 21 characters of prefix, 21 of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PromotionBannerDataVO").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionBannerDataVO {
        // Locals start null, so after the loop a null means the key never appeared; a repeated key
        // overwrites the earlier value.
        var bannerNo: Int? = null
        var imageUrl: String? = null
        var backgroundColor: String? = null
        var targetType: String? = null
        var targetValue: String? = null
        var trackingInfo : Map<String, String>? = null
        var deeplink : String? = null
        var integrationLogList : List<IntegrationLogVO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerNo = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, naming the field,
                    // before the rest of the object is read.
                    if (bannerNo == null) {
                        throw Util.unexpectedNull("bannerNo", "bannerNo", reader)
                    }
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    if (backgroundColor == null) {
                        throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                    }
                }
                3 -> {
                    targetType= stringAdapter.fromJson(reader)
                    if (targetType == null) {
                        throw Util.unexpectedNull("targetType", "targetType", reader)
                    }
                }
                4 -> {
                    targetValue= stringAdapter.fromJson(reader)
                    if (targetValue == null) {
                        throw Util.unexpectedNull("targetValue", "targetValue", reader)
                    }
                }
                // The optional fields treat null and absence alike, so no check follows them.
                5 -> {
                    trackingInfo = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    deeplink = nullableStringAdapter2.fromJson(reader)
                }
                7 -> {
                    integrationLogList = nullableListOfIntegrationLogVOAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skip the unknown name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only keys missing from the object reach these checks, because explicit nulls already
        // threw inside the loop; for example, an object without "targetType" fails here with
        // missingProperty.
        if (bannerNo == null) {
            throw Util.missingProperty("bannerNo", "bannerNo", reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "imageUrl", reader)
        }
        if (backgroundColor == null) {
            throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        }
        if (targetType == null) {
            throw Util.missingProperty("targetType", "targetType", reader)
        }
        if (targetValue == null) {
            throw Util.missingProperty("targetValue", "targetValue", reader)
        }

        // Arguments are positional, so they must follow the data class's parameter order.
        return PromotionBannerDataVO(bannerNo, imageUrl, backgroundColor, targetType, targetValue, trackingInfo, deeplink, integrationLogList)
    }

    override fun toJson(writer: JsonWriter, value: PromotionBannerDataVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, required and optional alike, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("bannerNo")
        nullableIntAdapter.toJson(writer, value.bannerNo)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("targetValue")
        stringAdapter.toJson(writer, value.targetValue)
        writer.name("trackingInfo")
        nullableStringAdapter.toJson(writer, value.trackingInfo)
        writer.name("deeplink")
        nullableStringAdapter2.toJson(writer, value.deeplink)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogVOAdapter.toJson(writer, value.integrationLogList)
        writer.endObject()
    }
}
