/*
 * Reads and writes a RankingMoreInfo as a JSON object through Moshi. serviceType and defaultView
 * are required non-null strings and share one adapter. rankingType goes through a nullable
 * adapter, so it may be absent or null. fromJson skips unknown keys and checks the required pair
 * only after the object closes.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RankingMoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RankingMoreInfo>() {
    /**
     * Selection indexes 0, 1 and 2 follow this order and must stay aligned with the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceType", "rankingType", "defaultView")

    /**
     * Reused for defaultView as well as serviceType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "serviceType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "rankingType")

    /**
     * 37 is the exact length: 21 characters of prefix, 15 for RankingMoreInfo and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RankingMoreInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RankingMoreInfo {
        var serviceType: String? = null
        var rankingType: String? = null
        var defaultView: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serviceType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceType", "serviceType", reader)

                // Unlike the other two keys, a JSON null or a missing rankingType simply leaves
                // null, and no error is raised.
                1 -> rankingType = nullableStringAdapter.fromJson(reader)
                2 -> defaultView = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultView", "defaultView", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only serviceType and defaultView are checked here. A document such as
        // {"serviceType":"a"} fails with missingProperty for defaultView.
        return RankingMoreInfo(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                    "serviceType", reader),
            rankingType = rankingType,
            defaultView = defaultView ?: throw Util.missingProperty("defaultView",
                    "defaultView", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RankingMoreInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("rankingType")
        // A null rankingType is handed to the writer rather than rejected.
        nullableStringAdapter.toJson(writer, value_.rankingType)
        writer.name("defaultView")
        stringAdapter.toJson(writer, value_.defaultView)
        writer.endObject()
    }
}
