/*
 * Reads and writes ViewerEndRecommendBannerResponseData with Moshi, following the same pattern as
 * the issue-response adapter. It makes one pass over the object's keys, dispatches by index
 * through the options table, uses per-type adapters created once in the constructor, and finally
 * checks that the required properties were present. Seven of the eight properties must be present
 * and non-null. trackingInfo alone may be missing or null, and is then passed to the constructor
 * as null. The nested recommendBanner object is parsed by whatever adapter Moshi supplies for
 * RecommendBannerInfo, so that adapter's rules apply inside it. toJson emits all eight names in a
 * fixed order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.naver.series.end.constants.UseType

class ViewerEndRecommendBannerResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerEndRecommendBannerResponseData>() {
    /**
     * The when branches below rely on these positions, from 0 for exposeEndDate through 7 for
     * useType, so the list and the branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "exposeEndDate",
        "issueCount",
        "mappingTitle",
        "recommendBanner",
        "thumbnail",
        "title",
        "trackingInfo",
        "useType"
    )

    /**
     * A Long adapter is needed because exposeEndDate is stored as a Long; the Int adapter would
     * fail on values beyond the Int range.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "exposeEndDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "issueCount")
    /**
     * Serves mappingTitle, thumbnail and title alike; the name argument only labels the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "mappingTitle")
    private val recommendBannerAdapter: JsonAdapter<RecommendBannerInfo> = moshi.adapter(RecommendBannerInfo::class.java, setOf(), "recommendBanner")
    /**
     * A parameterized Map<String, String> type is built so that the key and value types reach
     * Moshi; a bare Map class would not carry them. The declared nullable type lets trackingInfo
     * hold null.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        setOf(),
        "trackingInfo"
    )
    private val useTypeAdapter: JsonAdapter<UseType> = moshi.adapter(UseType::class.java, setOf(), "useType")

    override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerResponseData {
        var exposeEndDate: Long? = null
        var issueCount: Int? = null
        var mappingTitle: String? = null
        var recommendBanner: RecommendBannerInfo? = null
        var thumbnail: String? = null
        var title: String? = null
        var trackingInfo: Map<String, String>? = null
        var useType: UseType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    exposeEndDate = value
                    if (value == null) {
                        throw Util.unexpectedNull("exposeEndDate", "exposeEndDate", reader)
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    issueCount = value
                    if (value == null) {
                        throw Util.unexpectedNull("issueCount", "issueCount", reader)
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    mappingTitle = value
                    if (value == null) {
                        throw Util.unexpectedNull("mappingTitle", "mappingTitle", reader)
                    }
                }
                3 -> {
                    val value = recommendBannerAdapter.fromJson(reader)
                    recommendBanner = value
                    if (value == null) {
                        throw Util.unexpectedNull("recommendBanner", "recommendBanner", reader)
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    thumbnail = value
                    if (value == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    title = value
                    if (value == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // Unlike every other branch, this one accepts a JSON null and stores it as null; a
                // later duplicate key still overwrites it.
                6 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                }
                7 -> {
                    val value = useTypeAdapter.fromJson(reader)
                    useType = value
                    if (value == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, nested objects included,
                    // so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // trackingInfo has no fallback, so an object without that key yields null rather than an
        // error. A missing required key throws here and names the property.
        return ViewerEndRecommendBannerResponseData(
            exposeEndDate = exposeEndDate ?: throw Util.missingProperty("exposeEndDate", "exposeEndDate", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            mappingTitle = mappingTitle ?: throw Util.missingProperty("mappingTitle", "mappingTitle", reader),
            recommendBanner = recommendBanner ?: throw Util.missingProperty("recommendBanner", "recommendBanner", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            trackingInfo = trackingInfo,
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ViewerEndRecommendBannerResponseData?
    ) {
        // Only a real object can be written; null output needs a wrapping adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("exposeEndDate")
        longAdapter.toJson(writer, value.exposeEndDate)
        writer.name("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.name("mappingTitle")
        stringAdapter.toJson(writer, value.mappingTitle)
        writer.name("recommendBanner")
        recommendBannerAdapter.toJson(writer, value.recommendBanner)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // The name is written even when trackingInfo is null, and the map adapter decides what is
        // emitted for that null value.
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value.useType)
        writer.endObject()
    }

    override fun toString(): String {
        // 58 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 36 for
        // the type name and 1 for the closing parenthesis.
        return buildString(58) {
            append("GeneratedJsonAdapter(")
            append("ViewerEndRecommendBannerResponseData")
            append(')')
        }
    }
}
