/*
 * Converts EventMore to and from a JSON object by handing each field to its own adapter, each
 * fetched from the Moshi instance once at construction. fromJson matches keys against a prebuilt
 * Options table and keeps the values in local nullables. It builds the object only after
 * endObject, so a missing or null serviceType or eventFilterType raises an error, while genreNo
 * stays optional. toJson writes the three keys in the same fixed order.
 */
package com.naver.series.home.model

import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventMoreJsonAdapter(moshi: Moshi) : JsonAdapter<EventMore>() {
    /**
     * The order of these names sets the case numbers in fromJson: 0 is serviceType, 1
     * eventFilterType, 2 genreNo. Reordering them means changing both places together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceType", "eventFilterType", "genreNo")
    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
        moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")
    private val eventFilterTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventFilterType")
    /**
     * The boxed Integer type lets this adapter carry a null genreNo, unlike the primitive int
     * adapter that GenreJsonAdapter uses for its required genreNo.
     */
    private val genreNoAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "genreNo")
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventMore").append(')')
    }

    override fun fromJson(reader: JsonReader): EventMore {
        var serviceType: ServiceType? = null
        var eventFilterType: String? = null
        var genreNo: Int? = null
        reader.beginObject()
        // A key that repeats overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName consumes the key only on a match. On -1 the key is still pending, which
            // is why skipName must run before skipValue.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here, separately from the
                // missing-property error raised when the object is built.
                0 -> serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceType",
                    "serviceType",
                    reader
                )
                1 -> eventFilterType = eventFilterTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventFilterType",
                    "eventFilterType",
                    reader
                )
                2 -> genreNo = genreNoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serviceType":…,"eventFilterType":"a"} yields genreNo = null, but leaving out
        // eventFilterType throws missingProperty.
        return EventMore(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            eventFilterType = eventFilterType ?: throw Util.missingProperty("eventFilterType", "eventFilterType", reader),
            genreNo = genreNo
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventMore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("eventFilterType")
        eventFilterTypeAdapter.toJson(writer, value_.eventFilterType)
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value_.genreNo)
        writer.endObject()
    }
}
