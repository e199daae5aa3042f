/*
 * Converts ExtraBadgeEntity to and from JSON with Moshi and passes the nested data object to a
 * DataEntity adapter taken from the same Moshi instance. Reading walks the object's names, fills
 * two local variables, then builds the entity. Writing always emits both names.
 */
package com.naver.series.data.model.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraBadgeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraBadgeEntity>() {
    /**
     * The index order matters: selectName returns 0 for dataType and 1 for data, which matches the
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "dataType",
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dataType"
    )

    private val dataEntityAdapter: JsonAdapter<ExtraBadgeEntity.DataEntity> =
        moshi.adapter(ExtraBadgeEntity.DataEntity::class.java, emptySet(), "data")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ExtraBadgeEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ExtraBadgeEntity {
        var dataType: String? = null
        var data: ExtraBadgeEntity.DataEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataType = stringAdapter.fromJson(reader)
                // A JSON null for data fails right away, while a missing data key is caught after
                // the loop instead.
                1 -> data = dataEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // dataType stays null when it is absent or null in the JSON, so only data is enforced.
        return ExtraBadgeEntity(
            dataType = dataType,
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraBadgeEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, even when dataType is null.
        writer.beginObject()
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        dataEntityAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
