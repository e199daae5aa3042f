/*
 * Converts NewWorksMore to and from a JSON object with the keys serviceType, eventFilterType and
 * genreNo. Each key is read into a local variable through its own delegate adapter, obtained from
 * Moshi at construction. The object is built after the closing brace. serviceType and genreNo are
 * required: a JSON null fails while reading, and an absent key fails afterwards. eventFilterType
 * alone may be null or absent.
 */
package com.naver.series.home.novel.genre.model

import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewWorksMoreJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NewWorksMore>() {
    /**
     * Indexes 0, 1 and 2 of this table are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "eventFilterType",
            "genreNo")
    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
            moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")
    private val eventFilterTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "eventFilterType")
    private val genreNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "genreNo")

    override fun fromJson(reader: JsonReader): NewWorksMore {
        var serviceType: ServiceType? = null
        var eventFilterType: String? = null
        var genreNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType",
                                reader)
                    }
                }
                // No null check here: both an explicit null and a missing key leave
                // eventFilterType null.
                1 -> eventFilterType = eventFilterTypeAdapter.fromJson(reader)
                2 -> {
                    genreNo = genreNoAdapter.fromJson(reader)
                    if (genreNo == null) {
                        // A repeated key simply overwrites the earlier value, so the last one
                        // wins.
                        throw Util.unexpectedNull("genreNo", "genreNo", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets unknown keys pass without failing
                    // the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewWorksMore(
                serviceType = serviceType ?:
                        throw Util.missingProperty("serviceType", "serviceType", reader)
                , eventFilterType = eventFilterType,
                genreNo = genreNo ?: throw Util.missingProperty("genreNo", "genreNo",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewWorksMore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("eventFilterType")
        // eventFilterType is written even when null; whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        eventFilterTypeAdapter.toJson(writer, value.eventFilterType)
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value.genreNo)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 = 21 prefix characters + 12 for NewWorksMore + 1 closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("NewWorksMore")
                    .append(')')
        }
    }
}
