/*
 * Reads and writes ContentsHomeResult as a JSON object with the keys "contentsList" and "hasMore",
 * using adapters it gets once from the Moshi instance passed in. fromJson accepts the keys in any
 * order and skips unknown ones. It builds the result in one of two ways: if hasMore was read, it
 * calls the plain two-argument constructor. If hasMore was absent, it calls Kotlin's
 * default-argument constructor, which takes a bit mask, looks that constructor up by reflection
 * and caches it in constructorRef. toJson always writes both keys, in a fixed order.
 */
package com.naver.series.home.novel.webnovel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsHomeResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsHomeResult>() {
    /**
     * Index 0 is "contentsList" and index 1 is "hasMore"; these indexes are the branch numbers in
     * fromJson, so a reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")

    private val contentsListAdapter: JsonAdapter<List<ContentsHomeItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentsHomeItem::class.java), emptySet(), "contentsList")

    private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

    /**
     * Holds the reflected default-argument constructor once it has been looked up; concurrent
     * callers may each look it up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsHomeResult>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ContentsHomeResult").append(')')
        }

    override fun fromJson(reader: JsonReader): ContentsHomeResult {
        var hasMore = false
        var contentsList: List<ContentsHomeItem>? = null

        // All bits start set; bit value 2 stands for hasMore and is cleared only when hasMore is
        // read, so -1 and not 2 gives -3.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while a missing key is caught
                // later by missingProperty.
                0 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsList",
                        "contentsList", reader)
                1 -> {
                    hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore",
                            reader)
                    mask0 = (mask0 and 2.inv())
                }
                -1 -> {
                    // Unknown names are dropped together with their values so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localContructorRef = constructorRef
        // A mask of -3 means every defaultable parameter was present, so the reflective path is
        // not needed.
        if (mask0 == -3) {
            if (contentsList == null) {
                throw Util.missingProperty("contentsList", "contentsList", reader)
            }
            return ContentsHomeResult(contentsList, hasMore)
        } else {
            // For {"contentsList":[]} the mask stays -1, so the constructor is told to supply
            // hasMore itself; the trailing null fills the marker parameter.
            return (localContructorRef ?: ContentsHomeResult::class.java.getDeclaredConstructor(
                    List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
                contentsList ?: throw Util.missingProperty("contentsList", "contentsList",
                        reader),
                hasMore,
                mask0,
                null
             )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentsHomeResult?) {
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
