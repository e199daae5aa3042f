/*
 * Converts ViewerPreset to and from a JSON object through Moshi. fromJson reads the object's names
 * in one pass, matches each against options by index, and hands its value to the adapter built for
 * that field; names it does not know are skipped. The required fields fontSize, fontFamily and
 * theme are rejected both when their value is JSON null and when their key is absent, while
 * presetName and forceUpdate may stay null. toJson writes all five names in a fixed order and
 * passes the nullable values straight to their adapters.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerPresetJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerPreset>() {
    /**
     * fromJson's when branches 0 to 4 match on the index order here, so reordering or inserting a
     * name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("presetName", "fontSize",
            "fontFamily", "theme", "forceUpdate")

    private val presetNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "presetName")

    private val fontSizeAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "fontSize")

    /**
     * One adapter serves both fontFamily and theme because both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "fontFamily")

    private val forceUpdateAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "forceUpdate")

    override fun fromJson(reader: JsonReader): ViewerPreset {
        var presetName: String? = null
        // Held as Float? so an absent key can be told apart from a parsed value; 0f is still a
        // valid size and passes the checks below.
        var fontSize: Float? = null
        var fontFamily: String? = null
        var theme: String? = null
        var forceUpdate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> presetName = presetNameAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // differs from the missingProperty error raised after the loop when the key never
                // appears.
                1 -> fontSize = fontSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize",
                        "fontSize", reader)
                2 -> fontFamily = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontFamily",
                        "fontFamily", reader)
                3 -> theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme",
                        "theme", reader)
                4 -> forceUpdate = forceUpdateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"fontSize":14,"fontFamily":"a"} gets here with theme still null and throws
        // missingProperty for theme.
        return ViewerPreset(
                presetName = presetName,
                fontSize = fontSize ?: throw Util.missingProperty("fontSize", "fontSize", reader),
                fontFamily = fontFamily ?: throw Util.missingProperty("fontFamily", "fontFamily", reader),
                theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
                forceUpdate = forceUpdate)
    }

    override fun toJson(writer: JsonWriter, value_: ViewerPreset?) {
        // The nullable parameter comes from JsonAdapter's signature, and a null preset is refused
        // instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("presetName")
        presetNameAdapter.toJson(writer, value_.presetName)
        writer.name("fontSize")
        fontSizeAdapter.toJson(writer, value_.fontSize)
        writer.name("fontFamily")
        stringAdapter.toJson(writer, value_.fontFamily)
        writer.name("theme")
        stringAdapter.toJson(writer, value_.theme)
        writer.name("forceUpdate")
        forceUpdateAdapter.toJson(writer, value_.forceUpdate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ViewerPreset)"
    }
}
