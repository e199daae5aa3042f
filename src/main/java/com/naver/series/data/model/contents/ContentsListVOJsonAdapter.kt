/*
 * Maps a JSON object with contentsList and hasMore keys to ContentsListVO and back. The list
 * elements and the boolean are handled by adapters fetched from the supplied Moshi. fromJson reads
 * both fields in one pass and tracks in a bit mask whether hasMore was present. It then calls
 * either the plain constructor or a cached reflective constructor that fills in the declared
 * default for hasMore. toJson writes both keys in a fixed order.
 */
package com.naver.series.data.model.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsListVOJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsListVO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")

    /**
     * Requesting a parameterized List type lets Moshi resolve the element adapter for
     * ContentsDataVO.
     */
    private val contentsListAdapter: JsonAdapter<List<ContentsDataVO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, ContentsDataVO::class.java
        ),
        emptySet(),
        "contentsList"
    )
    private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "hasMore"
    )

    /**
     * Stores the defaults constructor once a payload without hasMore has been read, so later reads
     * can skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsListVO>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ContentsListVO").append(')')
        }
    }

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
    override fun fromJson(reader: JsonReader): ContentsListVO {
        var contentsList: List<ContentsDataVO>? = null
        // The false start value only serves as a placeholder. If hasMore is absent, bit 1 of mask
        // stays set, and the constructor uses its own default instead of this value.
        var hasMore: Boolean? = false

        // -1 has every bit set. Clearing bit 1 when hasMore is read gives 0xFFFFFFFD, the value
        // meaning no default is needed.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentsList = contentsListAdapter.fromJson(reader)
                    if (contentsList == null) {
                        throw Util.unexpectedNull(
                            "contentsList", "contentsList", reader
                        )
                    }
                }
                1 -> {
                    hasMore = hasMoreAdapter.fromJson(reader)
                    // A JSON null for hasMore is rejected rather than left to the constructor
                    // default.
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"contentsList":[],"hasMore":true} clears bit 1 and takes this branch.
        // {"contentsList":[]} keeps mask at -1 and falls through to the reflective call.
        if (mask == 0xFFFFFFFD.toInt()) {
            // hasMore!! holds here because bit 1 is cleared only after the null check in case 1.
            return ContentsListVO(
                contentsList = contentsList ?: throw Util.missingProperty(
                    "contentsList", "contentsList", reader
                ),
                hasMore = hasMore!!
            )
        } else {
            val localConstructor: Constructor<ContentsListVO> = constructorRef ?: ContentsListVO::class.java.getDeclaredConstructor(
                MutableList::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // contentsList is still required on this path: a missing key throws before the
            // constructor is invoked.
            return localConstructor.newInstance(
                contentsList ?: throw Util.missingProperty("contentsList", "contentsList", reader),
                hasMore,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentsListVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("hasMore")
        hasMoreAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }
}
