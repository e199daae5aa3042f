/*
 * Reads and writes AirsNewToItemMoreInfoResponse as a JSON object with the single key deepLink,
 * and ignores any other keys on input. fromJson rejects a null deepLink as soon as it is read and
 * an absent one after the object closes. toJson refuses a null value.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AirsNewToItemMoreInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AirsNewToItemMoreInfoResponse>() {
    /**
     * selectName returns 0 for deepLink and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun fromJson(reader: JsonReader): AirsNewToItemMoreInfoResponse {
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deepLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deepLink", "deepLink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This skips the unknown key's whole value, nested or not, which keeps the
                    // reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} or {"other":1} reaches this point with deepLink still null and throws
        // missingProperty.
        return AirsNewToItemMoreInfoResponse(
                deepLink = deepLink
                        ?: throw Util.missingProperty("deepLink", "deepLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AirsNewToItemMoreInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length: a 21-character prefix, a 29-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AirsNewToItemMoreInfoResponse").append(')') }
}
