/*
 * Converts between a JSON object and FortunePopupResultDataResponse with Moshi's streaming reader
 * and writer. Reading matches each key against a fixed option list and passes its value to a
 * shared String or Int adapter. The object is built only after the closing brace, so all six
 * fields must have appeared with non-null values. Writing emits the same six fields in a fixed
 * order.
 */
package com.naver.series.data.model.network.viewer.fortune

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortunePopupResultDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FortunePopupResultDataResponse>() {
    /**
     * The when branches below rely on these indices (0 for "body" up to 5 for "title"), so adding
     * or reordering names means renumbering the branches.
     */
    private val options = JsonReader.Options.of("body", "description", "issueCount", "period", "targetKey", "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "issueCount")

    override fun fromJson(reader: JsonReader): FortunePopupResultDataResponse {
        reader.beginObject()
        var body: String? = null
        var description: String? = null
        var issueCount: Int? = null
        var period: String? = null
        var targetKey: String? = null
        var title: String? = null

        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount", "issueCount", reader)
                3 -> period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                4 -> targetKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetKey", "targetKey", reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already thrown unexpectedNull above. missingProperty covers
        // keys that never appeared, so an object without "period" fails here.
        return FortunePopupResultDataResponse(
            body = body ?: throw Util.missingProperty("body", "body", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            targetKey = targetKey ?: throw Util.missingProperty("targetKey", "targetKey", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FortunePopupResultDataResponse?) {
        // This adapter rejects null; a nullable result needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        writer.name("targetKey")
        stringAdapter.toJson(writer, value.targetKey)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(52)
        .append("GeneratedJsonAdapter(").append("FortunePopupResultDataResponse").append(')').toString()
}
