/*
 * Reads and writes EndAudibleContents as a JSON object through Moshi, handling each known key with
 * a per-type adapter. fromJson gathers values into locals and builds a bitmask of which defaulted
 * fields appeared in the input. It then calls the class's synthetic defaulting constructor, looked
 * up by reflection and cached in constructorRef, so Kotlin fills in defaults for the absent
 * fields. toJson writes all six properties under their key names in declaration order.
 */
package com.naver.series.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndAudibleContentsJsonAdapter(moshi: Moshi) : JsonAdapter<EndAudibleContents>() {
    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * when branches 0 to 5 in fromJson.
     */
    private val options = JsonReader.Options.of("thumbnailImageUrl", "mainDescription", "subDescription", "totalPlaybackTime", "totalPlaybackCount", "totalPlaybackCountSummary")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "thumbnailImageUrl")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "mainDescription")
    /**
     * Uses the primitive double type, and intAdapter uses the primitive int type, matching the
     * non-null Kotlin properties.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "totalPlaybackTime")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "totalPlaybackCount")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; concurrent first calls
     * may each do the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EndAudibleContents>? = null

    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(").append("EndAudibleContents").append(')')
    }

    override fun fromJson(reader: JsonReader): EndAudibleContents {
        var thumbnailImageUrl: String? = null
        var mainDescription: String? = null
        var subDescription: String? = null
        // Starts non-null only so it can be passed to the constructor; when its mask bit is still
        // set, the constructor ignores it and uses the class default.
        var totalPlaybackTime: Double? = 0.0
        var totalPlaybackCount: Int? = 0
        var totalPlaybackCountSummary: String? = null
        // A cleared bit tells the defaulting constructor that the field was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    {
                        // An explicit JSON null for a non-null field throws instead of falling
                        // back to the default.
                        thumbnailImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailImageUrl", "thumbnailImageUrl", reader)
                        // Example: input with only thumbnailImageUrl and totalPlaybackCount clears
                        // bits 0 and 4, giving 0xffffffee, so subDescription and totalPlaybackTime
                        // take their defaults.
                        mask = mask and 0xfffffffe.toInt() }
                1 ->
                    {
                        // No mask bit here because mainDescription has no default; if the key is
                        // absent it stays null.
                        mainDescription = nullableStringAdapter.fromJson(reader) }
                2 ->
                    {
                        subDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subDescription", "subDescription", reader)
                        mask = mask and 0xfffffffb.toInt() }
                3 ->
                    {
                        totalPlaybackTime = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlaybackTime", "totalPlaybackTime", reader)
                        mask = mask and 0xfffffff7.toInt() }
                4 ->
                    {
                        totalPlaybackCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlaybackCount", "totalPlaybackCount", reader)
                        mask = mask and 0xffffffef.toInt() }
                5 ->
                    {
                        totalPlaybackCountSummary = nullableStringAdapter.fromJson(reader) }
            }
        }
        reader.endObject()
        // Parameter list is the six properties, then the int mask and the marker type that
        // identify the Kotlin defaulting constructor.
        val localConstructor: Constructor<EndAudibleContents> = constructorRef ?: EndAudibleContents::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(thumbnailImageUrl, mainDescription, subDescription, totalPlaybackTime, totalPlaybackCount, totalPlaybackCountSummary, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: EndAudibleContents?) {
        if (value == null) {
            // This adapter does not accept null values.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("mainDescription")
        nullableStringAdapter.toJson(writer, value.mainDescription)
        writer.name("subDescription")
        stringAdapter.toJson(writer, value.subDescription)
        writer.name("totalPlaybackTime")
        doubleAdapter.toJson(writer, value.totalPlaybackTime)
        writer.name("totalPlaybackCount")
        intAdapter.toJson(writer, value.totalPlaybackCount)
        writer.name("totalPlaybackCountSummary")
        nullableStringAdapter.toJson(writer, value.totalPlaybackCountSummary)
        writer.endObject()
    }
}
