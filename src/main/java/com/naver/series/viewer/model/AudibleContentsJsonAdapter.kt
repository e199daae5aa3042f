/*
 * Moshi adapter for AudibleContents. fromJson matches keys against a fixed option list and records
 * in a bit mask which defaulted parameters appeared. It then calls the data class's synthetic
 * default-arguments constructor by reflection, so omitted fields take their Kotlin defaults.
 * toJson writes all ten properties in declaration order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class AudibleContentsJsonAdapter(moshi: Moshi) : JsonAdapter<AudibleContents>() {
    /**
     * Key order sets the index that selectName returns and the when branches match, so reordering
     * names shifts every branch.
     */
    private val options = JsonReader.Options.of("contentsNo", "freeVolumeCountString", "mainDescription", "originalContentsNo", "subDescription", "thumbnail", "title", "totalPlaybackCount", "totalPlaybackTime", "writeAuthorName")
    /**
     * The int adapter serves all three Int fields and the string adapter every non-null String
     * field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "freeVolumeCountString")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mainDescription")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "originalContentsNo")
    /**
     * Caches the reflective constructor lookup, and a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AudibleContents>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AudibleContents? {
        // Each cleared bit marks a parameter that was read instead of taking its default value
        var mask0 = -1
        var contentsNo: Int? = null
        var freeVolumeCountString: String? = null
        var mainDescription: String? = null
        var originalContentsNo = 0L
        var title: String? = null
        var subDescription: String? = null
        var thumbnail: String? = null
        var totalPlaybackCount = 0
        var totalPlaybackTime = 0
        var writeAuthorName: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for unlisted keys, whose name and
            // value are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result for a non-null property throws unexpectedNull rather than
                    // falling back to a default.
                    contentsNo = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }
                1 -> {
                    freeVolumeCountString = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeVolumeCountString", "freeVolumeCountString", reader)
                    // -3 is ~2, which clears bit 1, the constructor position of
                    // freeVolumeCountString; each mask step clears the bit of its field's
                    // position.
                    mask0 = mask0 and -3
                }
                // Nullable and without a default, so an explicit null or a missing key both give
                // null; bits 0, 2 and 6 are never cleared because those parameters have no
                // defaults.
                2 -> mainDescription = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    val value = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalContentsNo", "originalContentsNo", reader)
                    originalContentsNo = value
                    mask0 = mask0 and -9
                }
                4 -> {
                    subDescription = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDescription", "subDescription", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    thumbnail = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    mask0 = mask0 and -33
                }
                6 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                7 -> {
                    totalPlaybackCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlaybackCount", "totalPlaybackCount", reader)
                    // Example: a body with only contentsNo, title and totalPlaybackCount ends with
                    // mask -1 and -129 = -129, so every other defaulted field keeps its declared
                    // default.
                    mask0 = mask0 and -129
                }
                8 -> {
                    totalPlaybackTime = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlaybackTime", "totalPlaybackTime", reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    writeAuthorName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("writeAuthorName", "writeAuthorName", reader)
                    mask0 = mask0 and -513
                }
            }
        }

        reader.endObject()
        // The synthetic constructor takes the ten properties, an Int mask and a
        // DefaultConstructorMarker, so this signature must match the data class exactly or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<AudibleContents> = this.constructorRef ?: AudibleContents::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, Long::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it!! }
        val args = arrayOfNulls<Any>(12)
        // contentsNo has no default, so a missing key throws missingProperty, and this is reported
        // only after the whole object is consumed.
        if (contentsNo == null) {
            throw Util.missingProperty("contentsNo", "contentsNo", reader)
        }

        args[0] = contentsNo
        args[1] = freeVolumeCountString
        args[2] = mainDescription
        args[3] = originalContentsNo
        args[4] = subDescription
        args[5] = thumbnail
        // title is required too; the other String slots may stay null because their set mask bits
        // make the constructor use defaults.
        args[6] = title ?: throw Util.missingProperty("title", "title", reader)
        args[7] = totalPlaybackCount
        args[8] = totalPlaybackTime
        args[9] = writeAuthorName
        args[10] = mask0
        args[11] = null
        return localConstructor.newInstance(*args)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AudibleContents?) {
        // Accepts non-null values only; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written, including ones equal to their defaults.
            writer.beginObject()
            writer.name("contentsNo")
            this.intAdapter.toJson(writer, value.contentsNo)
            writer.name("freeVolumeCountString")
            this.stringAdapter.toJson(writer, value.freeVolumeCountString)
            writer.name("mainDescription")
            this.nullableStringAdapter.toJson(writer, value.mainDescription)
            writer.name("originalContentsNo")
            this.longAdapter.toJson(writer, value.originalContentsNo)
            writer.name("subDescription")
            this.stringAdapter.toJson(writer, value.subDescription)
            writer.name("thumbnail")
            this.stringAdapter.toJson(writer, value.thumbnail)
            writer.name("title")
            this.stringAdapter.toJson(writer, value.title)
            writer.name("totalPlaybackCount")
            this.intAdapter.toJson(writer, value.totalPlaybackCount)
            writer.name("totalPlaybackTime")
            this.intAdapter.toJson(writer, value.totalPlaybackTime)
            writer.name("writeAuthorName")
            this.stringAdapter.toJson(writer, value.writeAuthorName)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("AudibleContents").append(')') }
    }
}
