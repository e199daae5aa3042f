/*
 * Converts a JSON object to a ViewerEndRecommendBannerResponse and back using Moshi. The
 * constructor asks the given Moshi once for one adapter per distinct value type. A single string
 * adapter is shared by mappingTitle, thumbnail, title and useType. fromJson matches each key
 * against the options table and fills nullable locals, and it builds the response only after the
 * object closes, so key order in the input does not matter. toJson writes the eight fields back in
 * the same order as the options table.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [ViewerEndRecommendBannerResponse] 용 Moshi JsonAdapter.
 * */
class ViewerEndRecommendBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndRecommendBannerResponse>() {

    /**
     * Each name's index here is the case number that fromJson's when branches on. Adding, removing
     * or reordering a name means renumbering those branches to match.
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

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "exposeEndDate"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "issueCount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mappingTitle"
    )

    private val recommendBannerInfoResponseAdapter: JsonAdapter<RecommendBannerInfoResponse> =
        moshi.adapter(
            RecommendBannerInfoResponse::class.java,
            emptySet(),
            "recommendBanner"
        )

    /**
     * This is built from Map<String, String> through Types so Moshi picks a map adapter. It is the
     * only adapter whose null result is accepted without throwing.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "trackingInfo"
        )

    /**
     * Each local starts as null to mean "not seen yet". If a key appears twice, its last value
     * wins.
     */
    override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerResponse {
        var exposeEndDate: Long? = null
        var issueCount: Int? = null
        var mappingTitle: String? = null
        var recommendBanner: RecommendBannerInfoResponse? = null
        var thumbnail: String? = null
        var title: String? = null
        var trackingInfo: Map<String, String>? = null
        var useType: String? = null

        // beginObject fails if the next token is not an object, so a JSON array or scalar never
        // reaches the loop.
        reader.beginObject()

        while (reader.hasNext()) {

            // selectName returns the matching index in options, or -1 for a name that is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as "extra": 1 has both its name and its value consumed,
                    // so the reader stays aligned on the next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here at once, rather than
                    // being treated later as a missing key.
                    exposeEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "exposeEndDate",
                        "exposeEndDate",
                        reader
                    )
                }
                1 -> {
                    issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "issueCount",
                        "issueCount",
                        reader
                    )
                }
                2 -> {
                    mappingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mappingTitle",
                        "mappingTitle",
                        reader
                    )
                }
                3 -> {
                    recommendBanner = recommendBannerInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recommendBanner",
                        "recommendBanner",
                        reader
                    )
                }
                4 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnail",
                        "thumbnail",
                        reader
                    )
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                6 -> {
                    // A null result is stored as is, whether the JSON wrote null or the key never
                    // appears, because the model allows a missing tracking map.
                    trackingInfo = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                7 -> {
                    useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useType",
                        "useType",
                        reader
                    )
                }
            }
        }

        reader.endObject()

        // Any required local still null after the object ends was never present, so construction
        // stops with a missing-property error. For example, input without "useType" fails even
        // when all seven other keys are valid.
        return ViewerEndRecommendBannerResponse(
            exposeEndDate = exposeEndDate ?: throw throw Util.missingProperty("exposeEndDate", "exposeEndDate", reader),
            issueCount = issueCount ?: throw throw Util.missingProperty("issueCount", "issueCount", reader),
            mappingTitle = mappingTitle ?: throw throw Util.missingProperty("mappingTitle", "mappingTitle", reader),
            recommendBanner = recommendBanner ?: throw throw Util.missingProperty("recommendBanner", "recommendBanner", reader),
            thumbnail = thumbnail ?: throw throw Util.missingProperty("thumbnail", "thumbnail", reader),
            title = title ?: throw throw Util.missingProperty("title", "title", reader),
            trackingInfo = trackingInfo,
            useType = useType ?: throw throw Util.missingProperty("useType", "useType", reader),
        )
    }

    /**
     * Null is rejected because this adapter handles only non-null responses. Callers that need to
     * write null must wrap it, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ViewerEndRecommendBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("exposeEndDate")
        longAdapter.toJson(writer, value_.exposeEndDate)

        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)

        writer.name("mappingTitle")
        stringAdapter.toJson(writer, value_.mappingTitle)

        writer.name("recommendBanner")
        recommendBannerInfoResponseAdapter.toJson(writer, value_.recommendBanner)

        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        // trackingInfo may be null here. What appears in the output for that case is left to the
        // map adapter and the writer.
        writer.name("trackingInfo")
        nullableMapOfStringStringAdapter.toJson(writer, value_.trackingInfo)

        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ViewerEndRecommendBannerResponse"})"
}
