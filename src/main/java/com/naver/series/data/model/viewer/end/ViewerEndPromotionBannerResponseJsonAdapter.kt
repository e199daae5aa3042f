/*
 * Converts ViewerEndPromotionBannerResponse to and from a seven-key JSON object using Moshi.
 * fromJson walks the object key by key and matches each name against the options table. It stores
 * each value in a nullable local and builds the response only after the closing brace, once every
 * required key has been checked. toJson writes all seven keys in a fixed order through the
 * per-type adapters held as fields. Only backgroundColor may be absent or null; the other six must
 * be present and non-null or reading fails.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerEndPromotionBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndPromotionBannerResponse>() {
    /**
     * A name's position in this list is the index that selectName returns, and the branches in
     * fromJson are keyed by that index, so reordering or inserting a name here must be mirrored
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor", "bannerNo", "exposeEndDate", "exposeStartDate",
        "imageUrl", "targetType", "targetValue"
    )
    /**
     * Only backgroundColor goes through this nullable adapter; the last argument is the property
     * name passed to Moshi for the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "backgroundColor"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "bannerNo"
    )
    /**
     * One Long adapter serves both exposeEndDate and exposeStartDate, just as stringAdapter below
     * serves imageUrl, targetType and targetValue.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "exposeEndDate"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "imageUrl"
    )

    override fun toString(): String {
        // Capacity 54 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 32
        // for the class name and 1 for the closing parenthesis.
        val stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder(54)
        stringBuilder.append("GeneratedJsonAdapter(").append("ViewerEndPromotionBannerResponse")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun toJson(writer: JsonWriter, value_: ViewerEndPromotionBannerResponse?) {
        // A null top-level value fails at once, and the message points callers to nullSafe() for
        // writing nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        // backgroundColor is the one field written through the nullable adapter, so a null here
        // does not throw.
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("bannerNo")
        intAdapter.toJson(writer, value_.bannerNo)
        writer.name("exposeEndDate")
        longAdapter.toJson(writer, value_.exposeEndDate)
        writer.name("exposeStartDate")
        longAdapter.toJson(writer, value_.exposeStartDate)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("targetType")
        stringAdapter.toJson(writer, value_.targetType)
        writer.name("targetValue")
        stringAdapter.toJson(writer, value_.targetValue)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ViewerEndPromotionBannerResponse {
        reader.beginObject()
        var backgroundColor: String? = null
        var bannerNo: Int? = null
        var exposeEndDate: Long? = null
        var exposeStartDate: Long? = null
        var imageUrl: String? = null
        var targetType: String? = null
        var targetValue: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value because
        // each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options is skipped together with its whole value, so extra
                    // keys never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, so an explicit null or an absent backgroundColor both leave
                // it null, and that null is passed on to the constructor.
                0 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                1 -> {
                    bannerNo = intAdapter.fromJson(reader)
                    // This rejects a key that is present with a null value and names the property
                    // and reader location; a key that is absent is caught after the loop instead.
                    if (bannerNo == null) {
                        throw Util.unexpectedNull("bannerNo", "bannerNo", reader)
                    }
                }
                2 -> {
                    exposeEndDate = longAdapter.fromJson(reader)
                    if (exposeEndDate == null) {
                        throw Util.unexpectedNull("exposeEndDate", "exposeEndDate", reader)
                    }
                }
                3 -> {
                    exposeStartDate = longAdapter.fromJson(reader)
                    if (exposeStartDate == null) {
                        throw Util.unexpectedNull("exposeStartDate", "exposeStartDate", reader)
                    }
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                5 -> {
                    targetType = stringAdapter.fromJson(reader)
                    if (targetType == null) {
                        throw Util.unexpectedNull("targetType", "targetType", reader)
                    }
                }
                6 -> {
                    targetValue = stringAdapter.fromJson(reader)
                    if (targetValue == null) {
                        throw Util.unexpectedNull("targetValue", "targetValue", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Once the whole object is consumed, each required key that never appeared throws
        // missingProperty, checked in declaration order; for {"bannerNo":1} the first failure is
        // exposeEndDate.
        if (bannerNo == null) {
            throw Util.missingProperty("bannerNo", "bannerNo", reader)
        }
        // These val copies hold the now non-null primitives for the constructor; the String locals
        // are smart-cast by their own null checks.
        val intValue: Int = bannerNo
        if (exposeEndDate == null) {
            throw Util.missingProperty("exposeEndDate", "exposeEndDate", reader)
        }
        val longValue: Long = exposeEndDate
        if (exposeStartDate == null) {
            throw Util.missingProperty("exposeStartDate", "exposeStartDate", reader)
        }
        val longValue1: Long = exposeStartDate
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "imageUrl", reader)
        }
        if (targetType == null) {
            throw Util.missingProperty("targetType", "targetType", reader)
        }
        if (targetValue == null) {
            throw Util.missingProperty("targetValue", "targetValue", reader)
        }
        // Arguments are positional, so their order must stay aligned with the constructor's
        // parameters; the two Long dates could be swapped without a compile error.
        return ViewerEndPromotionBannerResponse(
            backgroundColor,
            intValue,
            longValue,
            longValue1,
            imageUrl,
            targetType,
            targetValue
        )
    }
}
