/*
 * Converts ContentsRightResponse to and from JSON with Moshi. fromJson reads the object's members
 * one by one and matches each name against the options table. It passes each value to a per-type
 * delegate adapter and keeps the results in locals until the closing brace, then builds the
 * object. The delegates are fetched from the Moshi instance once, at construction, and reused on
 * every call. toJson writes all eight members in declaration order.
 */
package com.naver.series.data.model.network.right

import com.naver.series.data.model.network.shared.contents.LimitOfflineResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsRightResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsRightResponse>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must stay in
     * step with branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "drmFileUrl", "previewDrmFileUrl", "hasLicense", "purchaseSequence", "useType", "limitOffline")

    /**
     * Shared by startDate and endDate; the boxed Long type lets a JSON null come back as a Kotlin
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "drmFileUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasLicense")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "purchaseSequence")

    private val nullableLimitOfflineResponseAdapter: JsonAdapter<LimitOfflineResponse?> = moshi.adapter(LimitOfflineResponse::class.java, emptySet(), "limitOffline")

    override fun fromJson(reader: JsonReader): ContentsRightResponse {
        // Every field starts as null so that a key absent from the JSON can be told apart from one
        // that was read; the two required fields are boxed here for the same reason.
        var startDate: Long? = null
        var endDate: Long? = null
        var drmFileUrl: String? = null
        var previewDrmFileUrl: String? = null
        var hasLicense: Boolean? = null
        var purchaseSequence: Long? = null
        var useType: String? = null
        var limitOffline: LimitOfflineResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value both, so extra server fields are
                    // ignored rather than breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> startDate = nullableLongAdapter.fromJson(reader)
                1 -> endDate = nullableLongAdapter.fromJson(reader)
                2 -> drmFileUrl = nullableStringAdapter.fromJson(reader)
                3 -> previewDrmFileUrl = nullableStringAdapter.fromJson(reader)
                // A null read for either required field is rejected at once, because the model
                // declares both as non-null.
                4 -> hasLicense = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLicense", "hasLicense", reader)
                5 -> purchaseSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseSequence", "purchaseSequence", reader)
                6 -> useType = nullableStringAdapter.fromJson(reader)
                7 -> limitOffline = nullableLimitOfflineResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields never seen in the object fail here with missingProperty; for example,
        // {"hasLicense":true} fails on purchaseSequence, while absent optional fields simply stay
        // null.
        return ContentsRightResponse(startDate = startDate, endDate = endDate, drmFileUrl = drmFileUrl, previewDrmFileUrl = previewDrmFileUrl, hasLicense = hasLicense ?: throw Util.missingProperty("hasLicense", "hasLicense", reader), purchaseSequence = purchaseSequence ?: throw Util.missingProperty("purchaseSequence", "purchaseSequence", reader), useType = useType, limitOffline = limitOffline)
    }

    override fun toJson(writer: JsonWriter, value_: ContentsRightResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are always written in the same order as options, whichever values are null.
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
        nullableLimitOfflineResponseAdapter.toJson(writer, value_.limitOffline)
        writer.endObject()
    }

    override fun toString(): String {
        // The 43 is only the builder's starting capacity; the text is fixed and names the target
        // class.
        return buildString(43) {
            append("GeneratedJsonAdapter(");append("ContentsRightResponse");append(')')
        }
    }
}
