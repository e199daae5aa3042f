/*
 * Converts FreeSerialMoreInfo to and from a JSON object through delegate adapters for its two
 * fields. Reading fills a nullable local per field, then builds the object only once the whole
 * object has been read. Writing emits both fields in a fixed order.
 */
package com.naver.series.recommend.model

import com.naver.series.common.constants.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreeSerialMoreInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FreeSerialMoreInfo>() {
    /**
     * The order here sets the indices that selectName returns: 0 for serviceType and 1 for
     * hasMore.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "hasMore")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter<ServiceType>(ServiceType::class.java, emptySet(),         "serviceType")

    /**
     * The primitive boolean class is used, so the delegate reads a plain boolean value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(),
        "hasMore")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FreeSerialMoreInfo" + ")"

    /**
     * Both fields are required: an explicit JSON null throws unexpectedNull, an absent key throws
     * missingProperty, and for a repeated key the last value wins. For example,
     * {"hasMore":true,"x":1} reads hasMore, skips x, then fails because serviceType was never set.
     */
    override fun fromJson(reader: JsonReader): FreeSerialMoreInfo {
        var serviceType: ServiceType? = null
        var hasMore: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so unknown keys are skipped
            // together with their values and parsing continues.
            when (reader.selectName(options)) {
                0 -> serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                1 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreeSerialMoreInfo(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FreeSerialMoreInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }
}
