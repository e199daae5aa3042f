/*
 * Converts SaleVolumeCountItem to and from a JSON object with two required fields, an Int
 * countPrefix and a String unitPostfix. The field adapters are fetched from the Moshi instance
 * once, at construction, and are reused by both toJson and fromJson. The options list holds the
 * two names in the order that fromJson's when branches match by index.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaleVolumeCountItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaleVolumeCountItem>() {
    /**
     * The index of each name here must match the 0 and 1 branches in fromJson, so reordering these
     * names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "countPrefix",
        "unitPostfix"
    )

    private val countPrefixAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "countPrefix"
        )

    private val unitPostfixAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "unitPostfix")

    override fun toJson(writer: JsonWriter, value_: SaleVolumeCountItem?) {
        if(value_ == null) {
            // A null top-level value is rejected rather than written as JSON null, so callers that
            // need nulls wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countPrefix")
        countPrefixAdapter.toJson(writer, value_.countPrefix)
        writer.name("unitPostfix")
        unitPostfixAdapter.toJson(writer, value_.unitPostfix)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SaleVolumeCountItem {
        var countPrefix: Int? = null
        var unitPostfix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once instead of being stored.
                0 -> countPrefix = countPrefixAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countPrefix", "countPrefix", reader)
                1 -> unitPostfix = unitPostfixAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitPostfix", "unitPostfix", reader)
                -1 -> {
                    // An unknown key, such as "extra": 5, is skipped together with its value so
                    // that the fields after it are still read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared is still null here and throws missingProperty, so both keys
        // are required; if a key appears twice, the last value wins.
        return SaleVolumeCountItem(
            countPrefix = countPrefix ?: throw Util.missingProperty("countPrefix", "countPrefix", reader),
            unitPostfix = unitPostfix ?: throw Util.missingProperty("unitPostfix", "unitPostfix", reader)
        )
    }

    /**
     * A capacity of 41 fits "GeneratedJsonAdapter(" (21 chars) plus "SaleVolumeCountItem" (19)
     * plus ")" (1).
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("SaleVolumeCountItem")
        append(')')
    }
}
