/*
 * Maps FirstUserRecommendData to and from JSON with the keys service and contents, building a list
 * adapter for each element type through Moshi. fromJson fills both locals in one pass over the
 * object, skipping unknown keys, and constructs the result after endObject. toJson writes both
 * keys in the same order.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.FirstRecommendContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

@OptIn(ExperimentalStdlibApi::class)
class FirstUserRecommendDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FirstUserRecommendData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("service", "contents")

    /**
     * Types.newParameterizedType builds the List<ServiceData> type, so Moshi picks a list adapter
     * whose elements are decoded as ServiceData.
     */
    private val serviceAdapter: JsonAdapter<List<ServiceData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceData::class.java),
        emptySet(), "service")

    private val contentsAdapter: JsonAdapter<List<FirstRecommendContent>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FirstRecommendContent::class.java), emptySet(), "contents")

    public override fun fromJson(reader: JsonReader): FirstUserRecommendData {
        var service: List<ServiceData>? = null
        var contents: List<FirstRecommendContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // service must be present and non-null: a null value fails here, and a missing key
                // fails at construction.
                0 -> service = serviceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("service", "service", reader)
                // contents has no null check, so an explicit null and a missing key both leave it
                // null.
                1 -> contents = contentsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FirstUserRecommendData(
            service = service ?: throw Util.missingProperty("service", "service", reader),
            contents = contents
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: FirstUserRecommendData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("service")
        serviceAdapter.toJson(writer, value_.service)
        writer.name("contents")
        contentsAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of GeneratedJsonAdapter(FirstUserRecommendData).
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FirstUserRecommendData").append(')')
    }
}
