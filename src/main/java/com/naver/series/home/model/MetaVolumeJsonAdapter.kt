/*
 * Converts MetaVolume to and from a JSON object with one "volumes" field, passing the list to a
 * List<MetaVolumeItem> adapter. When the field is present, the normal constructor is used.
 * Otherwise Kotlin's default-argument constructor is called with a bitmask, so the default empty
 * list applies.
 */
package com.naver.series.home.model

import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class MetaVolumeJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<MetaVolume>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("volumes")
    private val volumesAdapter: com.squareup.moshi.JsonAdapter<List<MetaVolumeItem>> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(
            List::class.java,
            MetaVolumeItem::class.java
        ), emptySet(), "volumes"
    )

    /**
     * Looked up once and reused. Concurrent first calls may each look it up, but they store the
     * same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<MetaVolume>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): MetaVolume {
        var volumes: List<MetaVolumeItem>? = null
        // Bit 0 set means the volumes parameter takes its default; reading the field clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws rather than falling back to the default.
                    volumes = volumesAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("volumes", "volumes", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with volumes read, mask0 = -1 and ~1 = ~1, so this matches and the plain
        // constructor runs. With volumes absent, mask0 stays -1.
        if (mask0 == 0x00000001.inv()) {
            return MetaVolume(volumes as List<MetaVolumeItem>)
        }
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The default-argument constructor takes the parameters, an int mask and a marker.
            val constructor = MetaVolume::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = constructor
            localConstructor = constructor
        }
        // volumes is null here and bit 0 is set, so the empty default is used.
        return localConstructor.newInstance(volumes, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MetaVolume?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumes")
        volumesAdapter.toJson(writer, value_.volumes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MetaVolume)"
    }

}
