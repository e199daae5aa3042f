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
     * The order of these names must stay in step with the numbered branches in fromJson;
     * reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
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
     * For Long, javaPrimitiveType is never null, so this !! cannot throw.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.f(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "exposeEndDate"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.f(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "issueCount"
    )

    /**
     * One String adapter serves mappingTitle, thumbnail, title and useType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.f(
        String::class.java,
        emptySet(),
        "mappingTitle"
    )

    private val recommendBannerInfoResponseAdapter: JsonAdapter<RecommendBannerInfoResponse> =
        moshi.f(
            RecommendBannerInfoResponse::class.java,
            emptySet(),
            "recommendBanner"
        )

    /**
     * Only trackingInfo uses a nullable adapter result.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.f(
            Types.j(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "trackingInfo"
        )

    override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerResponse {
        // Each local starts as null, so a field whose key never appears is still null after the
        // loop.
        var exposeEndDate: Long? = null
        var issueCount: Int? = null
        var mappingTitle: String? = null
        var recommendBanner: RecommendBannerInfoResponse? = null
        var thumbnail: String? = null
        var title: String? = null
        var trackingInfo: Map<String, String>? = null
        var useType: String? = null

        reader.m()

        while (reader.q()) {

            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> {
                    // A null result throws here, so required locals never hold null from a present
                    // key. A repeated key overwrites the earlier value, so the last one wins.
                    exposeEndDate = longAdapter.fromJson(reader) ?: throw Util.y(
                        "exposeEndDate",
                        "exposeEndDate",
                        reader
                    )
                }
                1 -> {
                    issueCount = intAdapter.fromJson(reader) ?: throw Util.y(
                        "issueCount",
                        "issueCount",
                        reader
                    )
                }
                2 -> {
                    mappingTitle = stringAdapter.fromJson(reader) ?: throw Util.y(
                        "mappingTitle",
                        "mappingTitle",
                        reader
                    )
                }
                3 -> {
                    recommendBanner = recommendBannerInfoResponseAdapter.fromJson(reader) ?: throw Util.y(
                        "recommendBanner",
                        "recommendBanner",
                        reader
                    )
                }
                4 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw Util.y(
                        "thumbnail",
                        "thumbnail",
                        reader
                    )
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.y(
                        "title",
                        "title",
                        reader
                    )
                }
                6 -> {
                    // Null is accepted without error, so trackingInfo may be null or absent.
                    trackingInfo = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                7 -> {
                    useType = stringAdapter.fromJson(reader) ?: throw Util.y(
                        "useType",
                        "useType",
                        reader
                    )
                }
            }
        }

        reader.o()

        // Any required field still null here had no key in the input and throws. trackingInfo is
        // passed through as it is, possibly null.
        return ViewerEndRecommendBannerResponse(
            exposeEndDate = exposeEndDate ?: throw throw Util.p("exposeEndDate", "exposeEndDate", reader),
            issueCount = issueCount ?: throw throw Util.p("issueCount", "issueCount", reader),
            mappingTitle = mappingTitle ?: throw throw Util.p("mappingTitle", "mappingTitle", reader),
            recommendBanner = recommendBanner ?: throw throw Util.p("recommendBanner", "recommendBanner", reader),
            thumbnail = thumbnail ?: throw throw Util.p("thumbnail", "thumbnail", reader),
            title = title ?: throw throw Util.p("title", "title", reader),
            trackingInfo = trackingInfo,
            useType = useType ?: throw throw Util.p("useType", "useType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewerEndRecommendBannerResponse?) {
        // The whole object is never written as null by this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.n()

        writer.v("exposeEndDate")
        longAdapter.toJson(writer, value_.exposeEndDate)

        writer.v("issueCount")
        intAdapter.toJson(writer, value_.issueCount)

        writer.v("mappingTitle")
        stringAdapter.toJson(writer, value_.mappingTitle)

        writer.v("recommendBanner")
        recommendBannerInfoResponseAdapter.toJson(writer, value_.recommendBanner)

        writer.v("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)

        writer.v("title")
        stringAdapter.toJson(writer, value_.title)

        // The trackingInfo name is written even when its value is null. The map adapter decides
        // what follows.
        writer.v("trackingInfo")
        nullableMapOfStringStringAdapter.toJson(writer, value_.trackingInfo)

        writer.v("useType")
        stringAdapter.toJson(writer, value_.useType)

        writer.r()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ViewerEndRecommendBannerResponse"})"
}
