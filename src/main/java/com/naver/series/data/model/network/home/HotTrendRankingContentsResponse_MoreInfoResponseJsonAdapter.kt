/*
 * A Moshi adapter that converts MoreInfoResponse to and from a JSON object with one required
 * deepLink string. The string itself is handled by an adapter from the given Moshi instance.
 * Reading ignores unknown keys and fails on a null or absent deepLink. Writing rejects a null
 * value.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTrendRankingContentsResponse_MoreInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotTrendRankingContentsResponse.MoreInfoResponse>() {
    /**
     * selectName returns index 0 in this table for a deepLink key, which matches the 0 branch
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun fromJson(reader: JsonReader): HotTrendRankingContentsResponse.MoreInfoResponse {
        reader.beginObject()
        var deepLink: String? = null
        while (reader.hasNext()) {
            // Any key not in options yields -1, and its name and value are both skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once instead of being treated as
                    // missing.
                    if (deepLink == null) {
                        throw Util.unexpectedNull("deepLink", "deepLink", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached when the object had no deepLink key at all; for example, {} throws
        // missingProperty.
        if (deepLink == null) {
            throw Util.missingProperty("deepLink", "deepLink", reader)
        }
        return HotTrendRankingContentsResponse.MoreInfoResponse(deepLink)
    }

    override fun toJson(writer: JsonWriter, value_: HotTrendRankingContentsResponse.MoreInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        this.stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(70)
        sb.append("GeneratedJsonAdapter(").append("HotTrendRankingContentsResponse.MoreInfoResponse").append(')')
        return sb.toString()
    }
}
