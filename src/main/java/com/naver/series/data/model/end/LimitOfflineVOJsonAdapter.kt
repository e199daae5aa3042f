/*
 * Converts LimitOfflineVO to and from a JSON object with startDate and endDate keys, both handled
 * by one shared Long adapter. toJson writes the two keys in fixed order. fromJson reads keys in
 * any order into nullable locals and builds the object only after endObject, so an absent or null
 * key throws instead of defaulting to zero.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LimitOfflineVOJsonAdapter(moshi: Moshi) : JsonAdapter<LimitOfflineVO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startDate")

    override fun toJson(writer: JsonWriter, value_: LimitOfflineVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        longAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LimitOfflineVO {
        reader.beginObject()
        var startDate: Long? = null
        var endDate: Long? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> startDate = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                1 -> endDate = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                -1 -> {
                    // On -1 the name is still unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitOfflineVO(startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate ?: throw Util.missingProperty("endDate", "endDate", reader))
    }

    override fun toString(): String {
        // 36 is the exact result length: 21 for the prefix, 14 for the name, 1 for the
        // parenthesis.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("LimitOfflineVO").append(')').toString()
    }
}
