/*
 * Maps a JSON object with saleEndDate and issued to DailySpecialVO and back through Moshi, and
 * both properties are required. fromJson reads either name in any order and skips unknown ones. It
 * fails at once on an explicit null, or after endObject if a name is missing. toJson delegates to
 * writeValue, which always writes both properties.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailySpecialVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailySpecialVO>() {
    /**
     * selectName returns 0 for saleEndDate and 1 for issued, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("saleEndDate",
        "issued")

    private val saleEndDateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "saleEndDate")

    private val issuedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "issued")

    override fun fromJson(reader: JsonReader): DailySpecialVO {
        var saleEndDate: Long? = null
        var issued = null as Boolean?
        reader.beginObject()
        // For {"issued":true,"x":1} the unknown x is skipped, the loop ends, and construction
        // fails because saleEndDate was never set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> saleEndDate = saleEndDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saleEndDate", "saleEndDate", reader)
                1 -> issued = issuedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued", "issued", reader)
            }
        }
        reader.endObject()
        return DailySpecialVO(
            saleEndDate = saleEndDate ?: throw Util.missingProperty("saleEndDate", "saleEndDate", reader),
            issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DailySpecialVO?) {
        writeValue(writer, value)
    }

    fun writeValue(writer: JsonWriter, value_: DailySpecialVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saleEndDate")
        saleEndDateAdapter.toJson(writer, value_.saleEndDate)
        writer.name("issued")
        issuedAdapter.toJson(writer, value_.issued)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 equals the result length: 21 for the prefix, 14 for DailySpecialVO and 1 for the
        // parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("DailySpecialVO").append(')')
        return sb.toString()
    }
}
