/*
 * Converts TicketDetailContentsResponse to and from JSON with Moshi. fromJson matches names
 * against options and delegates each value to an adapter for its type. It clears a mask bit for
 * each of the two defaulted fields it sees. title has no default, so it clears no bit, and a
 * missing title ends in Util.missingProperty on either construction path. The reflective defaults
 * constructor is looked up once and cached in constructorRef.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketDetailContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketDetailContentsResponse>() {
    /**
     * Index 0 is title, 1 is contentsList and 2 is hasMore; each field's mask bit matches its
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "contentsList", "hasMore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )
    private val listOfTicketDetailItemResponseAdapter: JsonAdapter<List<TicketDetailItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketDetailItemResponse::class.java),
            emptySet(),
            "contentsList"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType ?: Boolean::class.java,
        emptySet(),
        "hasMore"
    )

    /**
     * Cached after the first object that lacks a defaulted field; Volatile publishes it to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TicketDetailContentsResponse>? = null

    override fun fromJson(reader: JsonReader): TicketDetailContentsResponse {
        var title: String? = null
        var contentsList: List<TicketDetailItemResponse>? = null
        // A false placeholder is needed because the defaults constructor takes a primitive
        // boolean, so null could not be passed when hasMore is absent.
        var hasMore: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Leaves bit 0 set: the defaults constructor ignores that bit for a parameter
                    // without a default, and the required check happens at construction time.
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    contentsList = listOfTicketDetailItemResponseAdapter.fromJson(reader)
                    if (contentsList == null) {
                        throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -7 is -1 with bits 1 and 2 cleared (bit 0, for title, is never touched), meaning both
        // defaulted fields were present.
        return if (mask == -7) {
            TicketDetailContentsResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                contentsList = contentsList!!,
                hasMore = hasMore!!
            )
        } else {
            // For {"title":"a"} the mask stays -1, so contentsList becomes emptyList and hasMore
            // becomes false; for {"title":"a","hasMore":true} it is -5, and only contentsList is
            // defaulted.
            val constructor = constructorRef ?: TicketDetailContentsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // title is checked before the reflective call, so a missing title raises Moshi's
            // missing-property error instead of reaching the constructor as null.
            constructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                contentsList,
                hasMore,
                mask,
                null
            )
        }
    }

    /**
     * Writes all three fields, including defaulted ones, in constructor order.
     */
    override fun toJson(writer: JsonWriter, value: TicketDetailContentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("contentsList")
        listOfTicketDetailItemResponseAdapter.toJson(writer, value.contentsList)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }

    /**
     * Capacity 50 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("TicketDetailContentsResponse")
        append(')')
    }
}
