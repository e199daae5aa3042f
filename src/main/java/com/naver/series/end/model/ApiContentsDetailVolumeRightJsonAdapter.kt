/*
 * Reads and writes ApiContentsDetailVolumeRight as a JSON object with three required string
 * fields. Reading maps keys to local variables through options and skips unknown keys. It fails on
 * any explicit null or any missing field before it builds the object. Writing always emits the
 * three fields in the same order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiContentsDetailVolumeRightJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiContentsDetailVolumeRight>() {

    /**
     * This order sets the selectName indices 0 to 2 that the when below matches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rightEndDate", "rightStartDate", "useType")

    /**
     * One string adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rightEndDate")

    override fun toString(): String = "GeneratedJsonAdapter(ApiContentsDetailVolumeRight)"

    override fun fromJson(reader: JsonReader): ApiContentsDetailVolumeRight {
        var rightEndDate: String? = null
        var rightStartDate: String? = null
        var useType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra response fields are
                    // tolerated.
                    reader.skipValue()
                }
                0 -> {
                    rightEndDate = stringAdapter.fromJson(reader)
                    // Each field rejects an explicit JSON null at once and names the offending
                    // field.
                    if (rightEndDate == null) {
                        throw Util.unexpectedNull("rightEndDate", "rightEndDate", reader)
                    }
                }
                1 -> {
                    rightStartDate = stringAdapter.fromJson(reader)
                    if (rightStartDate == null) {
                        throw Util.unexpectedNull("rightStartDate", "rightStartDate", reader)
                    }
                }
                2 -> {
                    useType = stringAdapter.fromJson(reader)
                    if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after the whole object is consumed. There are no defaults,
        // so no mask is needed and each missing field throws.
        if (rightEndDate == null) {
            throw Util.missingProperty("rightEndDate", "rightEndDate", reader)
        }
        if (rightStartDate == null) {
            throw Util.missingProperty("rightStartDate", "rightStartDate", reader)
        }
        if (useType == null) {
            throw Util.missingProperty("useType", "useType", reader)
        }
        return ApiContentsDetailVolumeRight(
            rightEndDate,
            rightStartDate,
            useType
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiContentsDetailVolumeRight?) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rightEndDate")
        stringAdapter.toJson(writer, value.rightEndDate)
        writer.name("rightStartDate")
        stringAdapter.toJson(writer, value.rightStartDate)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.endObject()
    }
}
