/*
 * Reads and writes NonSerialItem.NonSerialKoJpContentsList as a JSON object with three required
 * fields: dataType, data (a list of NonSerialContents) and title. fromJson collects the fields in
 * any order, ignores unknown keys, and builds the result only after the closing brace. At that
 * point it fails if any field was never seen. toJson writes the same three fields in a fixed order
 * using the adapters that were fetched from Moshi at construction.
 */
package com.naver.series.nonserial.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NonSerialItem_NonSerialKoJpContentsListJsonAdapter(moshi: Moshi) :
        JsonAdapter<NonSerialItem.NonSerialKoJpContentsList>() {

    /**
     * The positions in this table are what selectName returns, and they must stay in step with the
     * branches numbered 0 to 2 below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("dataType",
                    "data",
                    "title")

    private val dataTypeAdapter: JsonAdapter<NonSerialContentsDataType> =
            moshi.adapter<NonSerialContentsDataType>(NonSerialContentsDataType::class.java,
                    emptySet(), "dataType")

    private val dataAdapter: JsonAdapter<List<NonSerialContents>> =
            moshi.adapter<List<NonSerialContents>>(Types.newParameterizedType(List::class.java,
                    NonSerialContents::class.java), emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): NonSerialItem.NonSerialKoJpContentsList {
        var dataType: NonSerialContentsDataType? = null
        var data: List<NonSerialContents>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A present key whose value is JSON null throws here at once, instead of waiting
                // for the missing-property check after the loop.
                0 -> dataType = this.dataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
                        "dataType", reader)
                1 -> data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                2 -> title = this.titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned, even when an
                    // unknown key holds a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and fails here. For example,
        // {"dataType":…, "data":[]} throws for title.
        return NonSerialItem.NonSerialKoJpContentsList(
                dataType = dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonSerialItem.NonSerialKoJpContentsList?) {
        // Null input is rejected, so a nullable field of this type needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        this.dataTypeAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "NonSerialItem.NonSerialKoJpContentsList" + ")"
    }
}
