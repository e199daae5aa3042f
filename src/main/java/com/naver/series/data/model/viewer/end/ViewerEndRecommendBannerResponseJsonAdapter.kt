/*
 * Converts ViewerEndRecommendBannerResponse to and from JSON with Moshi. fromJson reads the object
 * key by key and matches each name against options. It passes each value to a delegate adapter and
 * builds the data class only after endObject, so a null or missing required field fails the whole
 * read. toJson writes all eight properties in a fixed order through the same delegates, which the
 * constructor resolves once from the supplied Moshi.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ViewerEndRecommendBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndRecommendBannerResponse>() {
    /**
     * The order of names here sets the indices 0 to 7 that the when branches in fromJson switch
     * on; changing one without the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exposeEndDate", "issueCount",
        "mappingTitle", "recommendBanner", "thumbnail", "title", "trackingInfo", "useType")

    private val exposeEndDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "exposeEndDate")

    private val issueCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "issueCount")

    /**
     * This one String adapter is also used for thumbnail, title and useType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mappingTitle")

    private val recommendBannerAdapter: JsonAdapter<RecommendBannerInfoResponse> =
        moshi.adapter(RecommendBannerInfoResponse::class.java, emptySet(), "recommendBanner")

    /**
     * This adapter is built for the parameterized type Map<String, String>; unlike the other
     * delegates, a null result from it is kept.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "trackingInfo")

    /**
     * 54 is the exact length of the result: 21 characters for the prefix, 32 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ViewerEndRecommendBannerResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerResponse {
        // A property still null after the loop means its key never appeared; for trackingInfo, it
        // can also mean the value was an explicit null.
        var exposeEndDate: Long? = null
        var issueCount: Int? = null
        var mappingTitle: String? = null
        var recommendBanner: RecommendBannerInfoResponse? = null
        var thumbnail: String? = null
        var title: String? = null
        var trackingInfo: Map<String, String>? = null
        var useType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other key;
            // such a key and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails here, at that value. If a key repeats,
                // the later value overwrites the earlier one.
                0 -> exposeEndDate = exposeEndDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeEndDate", "exposeEndDate", reader)
                1 -> issueCount = issueCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                2 -> mappingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mappingTitle", "mappingTitle", reader)
                3 -> recommendBanner = recommendBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendBanner", "recommendBanner", reader)
                4 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                6 -> trackingInfo = trackingInfoAdapter.fromJson(reader)
                7 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
            }
        }
        reader.endObject()
        // Any required field still null here was never present; the first one in argument order is
        // reported, so an object lacking both title and useType fails on title.
        return ViewerEndRecommendBannerResponse(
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

    override fun toJson(writer: JsonWriter, value_: ViewerEndRecommendBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as in options, and trackingInfo is passed to its
        // delegate even when it is null.
        writer.beginObject()
        writer.name("exposeEndDate")
        exposeEndDateAdapter.toJson(writer, value_.exposeEndDate)
        writer.name("issueCount")
        issueCountAdapter.toJson(writer, value_.issueCount)
        writer.name("mappingTitle")
        stringAdapter.toJson(writer, value_.mappingTitle)
        writer.name("recommendBanner")
        recommendBannerAdapter.toJson(writer, value_.recommendBanner)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value_.trackingInfo)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }
}
