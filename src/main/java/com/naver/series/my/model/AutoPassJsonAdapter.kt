/*
 * Decodes and encodes AutoPass as a JSON object with one required integer key, costPassCount, and
 * skips any other keys when reading.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPassJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AutoPass>() {
    private val options: JsonReader.Options = JsonReader.Options.of("costPassCount")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "costPassCount")

    override fun fromJson(reader: JsonReader): AutoPass? {
        var costPassCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // If the adapter yields null, unexpectedNull is thrown; for repeated keys, the
                // last value read is kept.
                0 -> costPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "costPassCount", "costPassCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed. If costPassCount never appeared,
        // missingProperty is thrown rather than a zero being used.
        return AutoPass(
                costPassCount = costPassCount ?: throw Util.missingProperty(
                        "costPassCount", "costPassCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoPass?) {
        // A null value is rejected; wrapping this adapter with nullSafe() lets a caller write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("costPassCount")
        intAdapter.toJson(writer, value_.costPassCount)
        writer.endObject()
    }

    /**
     * Returns a fixed label instead of building it with a string builder.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AutoPass)"
    }
}
