/*
 * Converts ContentsRightResponse to and from JSON through Moshi. Each field is handed to a
 * per-type adapter that is looked up once from the Moshi instance at construction. Reading matches
 * names against a fixed options table by index, so that table must stay aligned with the when
 * branches in fromJson. Writing emits the fields in a fixed order. Only hasLicense and
 * purchaseSequence are required: an explicit JSON null for either fails at once, and a missing key
 * fails once the object is closed.
 */
package com.naver.series.data.model.right

import com.naver.series.data.model.end.LimitOfflineVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsRightResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsRightResponse>() {

    /**
     * selectName returns a name's position in this list, and positions 0 to 7 drive the when
     * branches below, so reordering the list would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startDate", "endDate", "drmFileUrl", "previewDrmFileUrl",
        "hasLicense",
        "purchaseSequence",
        "useType",
        "limitOffline"
    )
    
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "drmFileUrl")
    /**
     * Boolean::class.java and Long::class.java resolve to the primitive types, unlike the boxed
     * javaObjectType used for the nullable Long adapter above.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasLicense")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "purchaseSequence")
    private val limitOfflineAdapter: JsonAdapter<LimitOfflineVO?> = moshi.adapter(LimitOfflineVO::class.java, emptySet(), "limitOffline")
    
    override fun toJson(writer: JsonWriter, value_: ContentsRightResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("startDate")
        nullableLongAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.name("drmFileUrl")
        nullableStringAdapter.toJson(writer, value_.drmFileUrl)
        writer.name("previewDrmFileUrl")
        nullableStringAdapter.toJson(writer, value_.previewDrmFileUrl)
        writer.name("hasLicense")
        booleanAdapter.toJson(writer, value_.hasLicense)
        writer.name("purchaseSequence")
        longAdapter.toJson(writer, value_.purchaseSequence)
        writer.name("useType")
        nullableStringAdapter.toJson(writer, value_.useType)
        writer.name("limitOffline")
        limitOfflineAdapter.toJson(writer, value_.limitOffline)
        writer.endObject()
    }

    /**
     * Each local starts as null to mean the key has not been seen yet, and a repeated key
     * overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ContentsRightResponse {
        var startDate: Long? = null
        var endDate: Long? = null
        var drmFileUrl: String? = null
        var previewDrmFileUrl: String? = null
        var hasLicense: Boolean? = null
        var purchaseSequence: Long? = null
        var useType: String? = null
        var limitOffline: LimitOfflineVO? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The value must be skipped as well, or it would be read next as though it
                    // were a name.
                    reader.skipValue()
                }
                0 -> startDate = nullableLongAdapter.fromJson(reader)
                1 -> endDate = nullableLongAdapter.fromJson(reader)
                2 -> drmFileUrl = nullableStringAdapter.fromJson(reader)
                3 -> previewDrmFileUrl = nullableStringAdapter.fromJson(reader)
                // An explicit null is reported here through unexpectedNull, while an absent key is
                // only caught after the loop through missingProperty, so the two cases give
                // different errors.
                4 -> hasLicense = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLicense", "hasLicense", reader)
                5 -> purchaseSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseSequence", "purchaseSequence", reader)
                6 -> useType = nullableStringAdapter.fromJson(reader)
                7 -> {
                    limitOffline = limitOfflineAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        
        // Example: {"hasLicense":true} arrives here with purchaseSequence still null and throws
        // missingProperty, while omitted nullable fields such as endDate stay null.
        return ContentsRightResponse(
            startDate = startDate,
            endDate = endDate,
            drmFileUrl = drmFileUrl,
            previewDrmFileUrl = previewDrmFileUrl,
            hasLicense = hasLicense ?: throw Util.missingProperty("hasLicense", "hasLicense", reader),
            purchaseSequence = purchaseSequence ?: throw Util.missingProperty("purchaseSequence", "purchaseSequence", reader),
            useType = useType,
            limitOffline = limitOffline
        )
    }
    
    /**
     * The capacity is only a sizing hint; the result is
     * GeneratedJsonAdapter(ContentsRightResponse).
     */
    override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("ContentsRightResponse").append(')')
        return sb.toString()
    }
}
