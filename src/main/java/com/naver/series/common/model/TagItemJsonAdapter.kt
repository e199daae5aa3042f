/*
 * Converts TagItem to and from a JSON object with two keys. Reading matches each key against a
 * fixed options list, and the int and string adapters parse the values. Both fields must then be
 * present, or construction fails. Writing always emits both keys in the same order.
 */
package com.naver.series.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagItem>() {
    /**
     * selectName returns the index in this list: 0 for tagSequence, 1 for tagName, -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tagSequence", "tagName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "tagSequence",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tagName",
    )

    override fun fromJson(reader: JsonReader): TagItem {
        var tagSequence: Int? = null
        var tagName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. A repeated key is simply overwritten, so the
                // last value wins.
                0 -> tagSequence = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("tagSequence", "tagSequence", reader)
                1 -> tagName = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("tagName", "tagName", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty instead
        // of building a partial item.
        return TagItem(
            tagSequence = (tagSequence as? Int) ?: throw Util.missingProperty(
                "tagSequence",
                "tagSequence",
                reader,
            ),
            tagName = tagName ?: throw Util.missingProperty("tagName", "tagName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TagItem?,
    ) {
        // A null item is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("tagSequence")
        intAdapter.toJson(writer, value_.tagSequence)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(TagItem)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TagItem").append(')')
    }
}
