/*
 * Converts RecommendAudibleContents to and from a JSON object through Moshi, using eleven named
 * keys. The constructor builds one delegate adapter per field type, and both directions reuse
 * them. fromJson matches each key against a fixed option table and stores values in local nullable
 * slots. It builds the object only after the whole JSON object is consumed, so a missing required
 * key fails at the end, while an explicit null in a required key fails at once. toJson writes
 * every field in a fixed order, optional ones included.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendAudibleContentsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendAudibleContents>() {
    /**
     * The order matters: selectName returns a name's position in this table, and the when branches
     * in fromJson are keyed on those positions, so adding or moving a name needs the matching
     * branch changed too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "originalContentsNo", "title", "writeAuthorName", "thumbnail", "mainDescription", "subDescription", "totalPlaybackTime", "totalPlaybackCount", "freeVolumeCountString", "totalPlaybackCountSummary")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")

    /**
     * The boxed Int type gives an adapter that may return null, so a JSON null for
     * originalContentsNo is kept as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "originalContentsNo")

    /**
     * Both string adapters wrap the same String type; the split only marks which fields fromJson
     * treats as required (title) and which may stay null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "writeAuthorName")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "totalPlaybackTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "totalPlaybackCount")

    /**
     * The capacity of 46 equals the label length: 21 characters for the prefix with its opening
     * parenthesis, 24 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RecommendAudibleContents").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendAudibleContents {
        // Every slot starts null, so after the loop a null slot means the key never appeared; the
        // constructor call checks the required fields against this.
        var contentsNo: Int? = null
        var originalContentsNo: Int? = null
        var title: String? = null
        var writeAuthorName: String? = null
        var thumbnail: String? = null
        var mainDescription: String? = null
        var subDescription: String? = null
        var totalPlaybackTime: Float? = null
        var totalPlaybackCount: Long? = null
        var freeVolumeCountString: String? = null
        var totalPlaybackCountSummary: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 for a name not in the
            // table; a repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // Required field: an explicit JSON null throws here at once, with the reader's
                // path, unlike an absent key, which is caught only after the loop.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> originalContentsNo = nullableIntAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> writeAuthorName = nullableStringAdapter.fromJson(reader)
                4 -> thumbnail = nullableStringAdapter.fromJson(reader)
                5 -> mainDescription = nullableStringAdapter.fromJson(reader)
                6 -> subDescription = nullableStringAdapter.fromJson(reader)
                // totalPlaybackTime and totalPlaybackCount are required numbers and follow the
                // same null rule as contentsNo.
                7 -> totalPlaybackTime = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlaybackTime", "totalPlaybackTime", reader)
                8 -> totalPlaybackCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlaybackCount", "totalPlaybackCount", reader)
                9 -> freeVolumeCountString = nullableStringAdapter.fromJson(reader)
                10 -> totalPlaybackCountSummary = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader stops at the next
                    // key; skipping only the name would leave the value to be read as a key.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building, so that the reader is positioned after it for
        // whoever reads next.
        reader.endObject()
        // Example: input with contentsNo and title but no totalPlaybackTime arrives here with that
        // slot still null and throws missingProperty; absent optional fields simply stay null.
        return RecommendAudibleContents(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            originalContentsNo = originalContentsNo,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            writeAuthorName = writeAuthorName,
            thumbnail = thumbnail,
            mainDescription = mainDescription,
            subDescription = subDescription,
            totalPlaybackTime = totalPlaybackTime ?: throw Util.missingProperty("totalPlaybackTime", "totalPlaybackTime", reader),
            totalPlaybackCount = totalPlaybackCount ?: throw Util.missingProperty("totalPlaybackCount", "totalPlaybackCount", reader),
            freeVolumeCountString = freeVolumeCountString,
            totalPlaybackCountSummary = totalPlaybackCountSummary
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendAudibleContents?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, and optional fields are passed even when null;
        // whether a null is written or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("originalContentsNo")
        nullableIntAdapter.toJson(writer, value.originalContentsNo)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("writeAuthorName")
        nullableStringAdapter.toJson(writer, value.writeAuthorName)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("mainDescription")
        nullableStringAdapter.toJson(writer, value.mainDescription)
        writer.name("subDescription")
        nullableStringAdapter.toJson(writer, value.subDescription)
        writer.name("totalPlaybackTime")
        floatAdapter.toJson(writer, value.totalPlaybackTime)
        writer.name("totalPlaybackCount")
        longAdapter.toJson(writer, value.totalPlaybackCount)
        writer.name("freeVolumeCountString")
        nullableStringAdapter.toJson(writer, value.freeVolumeCountString)
        writer.name("totalPlaybackCountSummary")
        nullableStringAdapter.toJson(writer, value.totalPlaybackCountSummary)
        writer.endObject()
    }
}
