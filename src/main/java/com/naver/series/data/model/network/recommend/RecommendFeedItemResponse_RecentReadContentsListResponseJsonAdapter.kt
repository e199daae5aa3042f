/*
 * Reads and writes one recent-read feed item as a JSON object with an optional "dataType" string
 * and a required "data" object, each handled by an adapter taken from the Moshi instance. fromJson
 * keeps a bit mask of which optional properties appeared. If "dataType" appeared, it calls the
 * plain constructor. If not, it calls a cached defaults constructor so the class supplies
 * dataType's default. When this adapter is reached through the polymorphic factory in
 * RecommendFeedItemTypeResponse, Moshi leaves the label key in the object, so dataType receives
 * the enum name such as RECENT_PAGE_TYPE_1.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendFeedItemResponse_RecentReadContentsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendFeedItemResponse.RecentReadContentsListResponse>() {

    private val options = JsonReader.Options.of("dataType", "data")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "dataType"
    )

    private val recentReadDataResponseAdapter = moshi.adapter<RecentReadDataResponse>(
        RecentReadDataResponse::class.java, emptySet(), "data"
    )

    @Volatile
    private var constructorRef: Constructor<RecommendFeedItemResponse.RecentReadContentsListResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecommendFeedItemResponse.RecentReadContentsListResponse)"

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.RecentReadContentsListResponse {
        var dataType: String? = null
        var data: RecentReadDataResponse? = null

        // Bit mask of properties that keep their default value; a cleared bit means the value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so "dataType": null counts as
                    // present and yields null rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit JSON null throws here at once; a missing "data" key is only caught
                // after the loop, by missingProperty.
                1 -> data = recentReadDataResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"dataType":"X","data":{...}} leaves mask0 at 0xfffffffe and takes this branch,
        // while {"data":{...}} keeps mask0 at -1 and goes to the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            RecommendFeedItemResponse.RecentReadContentsListResponse(
                dataType = dataType,
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // Use the synthetic defaults constructor so absent properties get their default values.
            val localConstructor = this.constructorRef
                ?: RecommendFeedItemResponse.RecentReadContentsListResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    RecentReadDataResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask argument tells the constructor which parameters to replace with defaults,
            // and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                dataType,
                data ?: throw Util.missingProperty("data_", "data", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RecommendFeedItemResponse.RecentReadContentsListResponse?
    ) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.run {
            beginObject()
            // Both names are always emitted. A null dataType is written as a JSON null, which the
            // writer drops unless serializeNulls is on.
            name(options.strings()[0]); nullableStringAdapter.toJson(writer, value_.dataType)  // "dataType"
            name(options.strings()[1]); recentReadDataResponseAdapter.toJson(writer, value_.data)  // "data"
            endObject()
        }
    }
}
