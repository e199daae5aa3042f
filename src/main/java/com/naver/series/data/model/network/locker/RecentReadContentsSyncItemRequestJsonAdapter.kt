/*
 * Reads and writes RecentReadContentsSyncItemRequest as a JSON object with three required number
 * fields. fromJson collects values by name in any order and skips unknown names. It builds the
 * object only after the closing brace, throwing if a field is missing or null. toJson emits all
 * three fields in a fixed order. contentsNo and volumeNo share one Int adapter, and viewDate uses
 * a Long adapter.
 */
package com.naver.series.data.model.network.locker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RecentReadContentsSyncItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentReadContentsSyncItemRequest>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo",
            "viewDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "contentsNo")

    /**
     * Reading viewDate as Long keeps values beyond the Int range, such as 3000000000.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "viewDate")

    public override fun fromJson(reader: JsonReader): RecentReadContentsSyncItemRequest {
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var viewDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("volumeNo", "volumeNo", reader)
                2 -> viewDate = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("viewDate", "viewDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name, or the next loop pass would read
                    // it as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"contentsNo":1,"volumeNo":2} lacks viewDate, so missingProperty is thrown
        // below.
        return RecentReadContentsSyncItemRequest(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                reader), 
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader), 
            viewDate = viewDate ?: throw Util.missingProperty("viewDate", "viewDate", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RecentReadContentsSyncItemRequest?) {
        // Writing null through this adapter always throws rather than emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("viewDate")
        longAdapter.toJson(writer, value_.viewDate)
        writer.endObject()
    }

    /**
     * The capacity 55 equals the built length: 21 characters for "GeneratedJsonAdapter(", plus 33
     * for the type name, plus 1 for ")".
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("RecentReadContentsSyncItemRequest").append(')')
            }
}
