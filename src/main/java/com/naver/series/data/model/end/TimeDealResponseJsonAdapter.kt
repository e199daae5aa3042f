/*
 * Converts TimeDealResponse to and from a JSON object with one required Long field,
 * timeDealEndDate. fromJson collects the value into a nullable local while scanning the keys, then
 * checks it when building the result, so a JSON null and an absent key fail with different errors.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeDealResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeDealResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timeDealEndDate")

    /**
     * Long::class.java is the primitive long class, and the adapter returns Long.
     */
    private val timeDealEndDateAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timeDealEndDate"
    )

    override fun toJson(writer: JsonWriter, value_: TimeDealResponse?) {
        if(value_ == null) {
            // A null value is rejected here, so callers needing JSON null must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeDealEndDate")
        timeDealEndDateAdapter.toJson(writer, value_.timeDealEndDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TimeDealResponse {
        var timeDealEndDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for timeDealEndDate throws unexpectedNull straight away.
                0 -> timeDealEndDate = timeDealEndDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeDealResponse(
            timeDealEndDate = timeDealEndDate ?: throw Util.missingProperty("timeDealEndDate", "timeDealEndDate", reader)
        )
    }

    /**
     * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "TimeDealResponse" + 1 for ")".
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("TimeDealResponse")
        append(')')
    }
}
