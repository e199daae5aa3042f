/*
 * Converts SaleVolumeCount to and from a JSON object whose only field, detailList, is a list of
 * SaleVolumeCountItem. The list adapter is built by Moshi from a parameterized List type, so each
 * element goes through the adapter Moshi resolves for SaleVolumeCountItem.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SaleVolumeCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaleVolumeCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detailList")

    /**
     * The parameterized type keeps the element type, which the raw List class alone would lose to
     * erasure.
     */
    private val detailListAdapter: JsonAdapter<List<SaleVolumeCountItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SaleVolumeCountItem::class.java),
        emptySet(),
        "detailList"
    )

    override fun toJson(writer: JsonWriter, value_: SaleVolumeCount?) {
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailList")
        detailListAdapter.toJson(writer, value_.detailList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SaleVolumeCount {
        var detailList: List<SaleVolumeCountItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so both a missing key and a JSON null leave
                // detailList null, and it is passed to the constructor as is.
                0 -> detailList = detailListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaleVolumeCount(
            detailList = detailList
        )
    }

    /**
     * 37 = 21 for "GeneratedJsonAdapter(" + 15 for "SaleVolumeCount" + 1 for ")".
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("SaleVolumeCount")
        append(')')
    }
}
