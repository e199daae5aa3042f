/*
 * Reads and writes ContentsList with Moshi while keeping the Kotlin default for hasMore. fromJson
 * records in a bit mask whether hasMore appeared. If hasMore was read, the primary constructor
 * gets both values. If it was not read, fromJson calls a constructor found by reflection that
 * takes the mask, so the class's own default applies. That constructor is looked up once and kept
 * in constructorRef.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")

    /**
     * Decodes the JSON array as a List<ContentsData>, with each element passing through Moshi's
     * ContentsData adapter.
     */
    private val contentsListAdapter: JsonAdapter<List<ContentsData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentsData::class.java), emptySet(), "contentsList")
    private val hasMoreAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMore")

    @Volatile
    private var constructorRef: Constructor<ContentsList>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ContentsList").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ContentsList {
        // false is a placeholder that is passed when the key is absent; the constructor ignores it
        // because the mask bit tells it to use the default of true.
        var hasMore: Boolean? = false
        reader.beginObject()
        var contentsList: List<ContentsData>? = null
        // With all bits set, every defaulted parameter still counts as missing; bit 1 stands for
        // hasMore.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentsList = contentsListAdapter.fromJson(reader)
                    if (contentsList == null) {
                        throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    }
                }
                1 -> {
                    hasMore = hasMoreAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    // Clearing bit 1 marks hasMore as supplied, so -1 becomes 0xFFFFFFFD, which is
                    // -3.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used directly
        if (mask == 0xFFFFFFFD.toInt()) {
            // contentsList has no default, so it is still required on this path, just as on the
            // reflective one.
            val contentsListNonNull = contentsList ?: throw Util.missingProperty(
                "contentsList", "contentsList", reader
            )
            return ContentsList(
                contentsList = contentsListNonNull,
                hasMore = hasMore as Boolean
            )
        }
        // For example, {"contentsList":[]} leaves mask at -1, so this path runs and hasMore ends
        // up true.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Matches Kotlin's default-arguments constructor: the two declared parameters,
            // followed by the Int mask and the DefaultConstructorMarker.
            localConstructor = ContentsList::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            contentsList ?: throw Util.missingProperty("contentsList", "contentsList", reader),
            hasMore,
            mask,
            null
        )
    }

    /**
     * Always writes hasMore, even when it is true, so reading this output back takes the
     * primary-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ContentsList?) {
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
