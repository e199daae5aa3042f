/*
 * Converts TicketContentsResponse to and from JSON with Moshi. fromJson matches each object name
 * against options and hands the value to a nested adapter. It records which defaulted fields
 * appeared by clearing bits in a mask. When every field appeared, it calls the ordinary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor through reflection and
 * caches that constructor in constructorRef. toJson writes both fields in a fixed order and
 * rejects a null value.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketContentsResponse>() {
    /**
     * The order of these names fixes the indexes selectName returns: 0 for contentsList and 1 for
     * hasMore, matching the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")

    private val listOfTicketItemResponseAdapter: JsonAdapter<List<TicketItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TicketItemResponse::class.java),
        emptySet(),
        "contentsList"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType ?: Boolean::class.java,
        emptySet(),
        "hasMore"
    )

    /**
     * Looked up the first time an object lacks a field, then reused; Volatile makes the cached
     * value visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TicketContentsResponse>? = null

    override fun fromJson(reader: JsonReader): TicketContentsResponse {
        var contentsList: List<TicketItemResponse>? = null
        // Starts as false rather than null so that, on the reflective path, an absent hasMore
        // still passes a value for the primitive boolean parameter, which the defaults constructor
        // then replaces.
        var hasMore: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentsList = listOfTicketItemResponseAdapter.fromJson(reader)
                    // A field that is present but null is an error, not a request for the default.
                    if (contentsList == null) {
                        throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both fields were present and the ordinary
        // constructor suffices.
        return if (mask == -4) {
            TicketContentsResponse(
                contentsList = contentsList!!,
                hasMore = hasMore!!
            )
        } else {
            // For {"hasMore":true} the mask is -3, so bit 0 stays set and the synthetic
            // constructor (list, boolean, mask, marker) substitutes emptyList for contentsList
            // while keeping hasMore true.
            val constructor = constructorRef ?: TicketContentsResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(contentsList, hasMore, mask, null)
        }
    }

    /**
     * Always writes every field, including ones equal to their defaults, in constructor order.
     */
    override fun toJson(writer: JsonWriter, value: TicketContentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        listOfTicketItemResponseAdapter.toJson(writer, value.contentsList)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }

    /**
     * Capacity 44 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("TicketContentsResponse")
        append(')')
    }
}
