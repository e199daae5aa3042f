/*
 * Converts RankingMoreResponse to and from a JSON object whose only key is the required string
 * deepLink. Reading matches each name against a prebuilt option table and skips unknown keys. It
 * fails if deepLink is null or absent. Writing always emits that one key.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class RankingMoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RankingMoreResponse>() {
    /**
     * selectName returns index 0 for deepLink and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deepLink")

    public override fun fromJson(reader: JsonReader): RankingMoreResponse {
        reader.beginObject()
        var deepLink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. If the key is repeated, the last value wins.
                0 -> deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
                    "deepLink", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the whole object has been consumed.
        return RankingMoreResponse(
            deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RankingMoreResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the built text: 21 + 19 + 1 characters.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RankingMoreResponse").append(')')
    }
}
