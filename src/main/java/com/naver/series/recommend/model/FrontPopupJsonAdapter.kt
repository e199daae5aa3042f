/*
 * Converts FrontPopup to and from a JSON object with Moshi, handing each field to an int, string,
 * long or string-map adapter that is built once in the constructor. fromJson matches each key
 * against options by index and collects the values into nullable locals. It builds the object only
 * after the whole JSON object is read, so the keys may appear in any order. toJson writes all
 * seven keys in a fixed order.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FrontPopupJsonAdapter(moshi: Moshi) : JsonAdapter<FrontPopup>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches of the
     * when in fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bannerSequence", "bannerImageUrl", "targetType", "targetValue", "exposeStartDate", "exposeEndDate", "trackingInfo")

    /**
     * Each adapter is created with one field's name but serves every field of its type:
     * stringAdapter serves the three string fields and longAdapter serves both dates.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bannerSequence")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bannerImageUrl")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "exposeStartDate")

    private val mapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "trackingInfo")

    override fun fromJson(reader: JsonReader): FrontPopup {
        var bannerSequence: Int? = null
        var bannerImageUrl: String? = null
        var targetType: String? = null
        var targetValue: String? = null
        var exposeStartDate: Long? = null
        var exposeEndDate: Long? = null
        var trackingInfo: Map<String, String>? = null
        
        reader.beginObject()
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // a missing key is caught later by missingProperty. A repeated key overwrites the
                // earlier value.
                0 -> bannerSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerSequence", "bannerSequence", reader)
                1 -> bannerImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImageUrl", "bannerImageUrl", reader)
                2 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "targetType", reader)
                3 -> targetValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetValue", "targetValue", reader)
                4 -> exposeStartDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeStartDate", "exposeStartDate", reader)
                5 -> exposeEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeEndDate", "exposeEndDate", reader)
                // trackingInfo is the only field that may be null or absent, and it stays null in
                // either case.
                6 -> trackingInfo = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must run first because selectName does not consume a name it cannot
                    // match. skipValue then drops the whole value, including nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // A required local that is still null here means its key never appeared. For example, a
        // payload without exposeEndDate throws missingProperty for exposeEndDate.
        return FrontPopup(
            bannerSequence = bannerSequence ?: throw Util.missingProperty("bannerSequence", "bannerSequence", reader),
            bannerImageUrl = bannerImageUrl ?: throw Util.missingProperty("bannerImageUrl", "bannerImageUrl", reader),
            targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
            targetValue = targetValue ?: throw Util.missingProperty("targetValue", "targetValue", reader),
            exposeStartDate = exposeStartDate ?: throw Util.missingProperty("exposeStartDate", "exposeStartDate", reader),
            exposeEndDate = exposeEndDate ?: throw Util.missingProperty("exposeEndDate", "exposeEndDate", reader),
            trackingInfo = trackingInfo
        )
    }

    /**
     * A null value is rejected here, so callers who need nulls must wrap the adapter with
     * nullSafe. trackingInfo is still written through mapAdapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: FrontPopup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        
        writer.name("bannerSequence")
        intAdapter.toJson(writer, value.bannerSequence)
        
        writer.name("bannerImageUrl")
        stringAdapter.toJson(writer, value.bannerImageUrl)
        
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        
        writer.name("targetValue")
        stringAdapter.toJson(writer, value.targetValue)
        
        writer.name("exposeStartDate")
        longAdapter.toJson(writer, value.exposeStartDate)
        
        writer.name("exposeEndDate")
        longAdapter.toJson(writer, value.exposeEndDate)
        
        writer.name("trackingInfo")
        mapAdapter.toJson(writer, value.trackingInfo)
        
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"FrontPopup"})"
}
