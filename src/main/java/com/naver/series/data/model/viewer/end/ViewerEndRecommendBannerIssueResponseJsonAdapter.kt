/*
 * Converts ViewerEndRecommendBannerIssueResponse to and from a nine-key JSON object with Moshi.
 * Four field adapters, built once from the given Moshi, cover ints, strings, the UseType enum and
 * booleans, and each is reused for every field of its type. fromJson gathers values by key into
 * nullable locals and builds the object only after the closing brace, once all nine keys have been
 * checked. toJson writes the nine keys in declaration order. Every field is required: an explicit
 * null is rejected as it is read, and a missing key is rejected after the object ends.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.naver.series.domain.model.common.UseType

class ViewerEndRecommendBannerIssueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndRecommendBannerIssueResponse>() {
    /**
     * The index of each name equals the selectName result handled in fromJson; "free" is 6, for
     * example, so moving it here without changing the branches would route its value into another
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo", "issueCount", "title", "useType",
        "volumeUnitName", "displayVolumeName", "free", "serviceType", "volumeNo"
    )
    /**
     * This one Int adapter serves contentsNo, issueCount and volumeNo, and stringAdapter below
     * serves title, volumeUnitName, displayVolumeName and serviceType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "contentsNo"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )
    /**
     * How a JSON value maps to a UseType constant is decided by whatever adapter Moshi supplies
     * for that type.
     */
    private val useTypeAdapter: JsonAdapter<UseType> =
        moshi.adapter(
            UseType::class.java,
            emptySet(), "useType"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "free"
    )

    override fun toString(): String {
        // 59 = 21 for "GeneratedJsonAdapter(", plus 37 for the class name, plus 1 for the closing
        // parenthesis, so the builder never needs to grow.
        val stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder(59)
        stringBuilder.append("GeneratedJsonAdapter(").append("ViewerEndRecommendBannerIssueResponse")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun toJson(writer: JsonWriter, value_: ViewerEndRecommendBannerIssueResponse?) {
        // A null top-level value fails at once; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as in options, although fromJson does not rely on any
        // key order.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerIssueResponse {
        reader.beginObject()
        var contentsNo: Int? = null
        var issueCount: Int? = null
        var title: String? = null
        var useType: UseType? = null
        var volumeUnitName: String? = null
        var displayVolumeName: String? = null
        var free: Boolean? = null
        var serviceType: String? = null
        var volumeNo: Int? = null
        // Keys are matched in any order; an unknown key is skipped along with its value, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and then skipValue together consume the unmatched pair, so the next
                    // hasNext call starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // This rejects "contentsNo": null as soon as it is read; an absent key is
                    // reported only after endObject.
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> {
                    issueCount = intAdapter.fromJson(reader)
                    if (issueCount == null) {
                        throw Util.unexpectedNull("issueCount", "issueCount", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    // An explicit JSON null for useType is rejected here, before any later key is
                    // read.
                    useType = useTypeAdapter.fromJson(reader)
                    if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                4 -> {
                    volumeUnitName = stringAdapter.fromJson(reader)
                    if (volumeUnitName == null) {
                        throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                    }
                }
                5 -> {
                    displayVolumeName = stringAdapter.fromJson(reader)
                    if (displayVolumeName == null) {
                        throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
                    }
                }
                6 -> {
                    // free is read through booleanAdapter, so it needs a JSON boolean; a null is
                    // rejected right here.
                    free = booleanAdapter.fromJson(reader)
                    if (free == null) {
                        throw Util.unexpectedNull("free", "free", reader)
                    }
                }
                7 -> {
                    serviceType = stringAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType", reader)
                    }
                }
                8 -> {
                    volumeNo = intAdapter.fromJson(reader)
                    if (volumeNo == null) {
                        throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in declaration order; an object holding only contentsNo and
        // title fails on issueCount first.
        if (contentsNo == null) {
            throw Util.missingProperty("contentsNo", "contentsNo", reader)
        }
        // These non-null copies of the primitive locals feed the constructor, while the String and
        // enum locals are smart-cast by their own checks.
        val intValue: Int = contentsNo
        if (issueCount == null) {
            throw Util.missingProperty("issueCount", "issueCount", reader)
        }
        val issueCountValue: Int = issueCount
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (useType == null) {
            throw Util.missingProperty("useType", "useType", reader)
        }
        if (volumeUnitName == null) {
            throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
        }
        if (displayVolumeName == null) {
            throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader)
        }
        if (free == null) {
            throw Util.missingProperty("free", "free", reader)
        }
        val booleanValue: Boolean = free
        if (serviceType == null) {
            throw Util.missingProperty("serviceType", "serviceType", reader)
        }
        if (volumeNo == null) {
            throw Util.missingProperty("volumeNo", "volumeNo", reader)
        }
        val volumeNoValue: Int = volumeNo
        // The arguments are positional and must stay aligned with the constructor parameters;
        // swapping the three Int values or the four String values would still compile but would
        // put the data into the wrong fields.
        return ViewerEndRecommendBannerIssueResponse(
            intValue,
            issueCountValue,
            title,
            useType,
            volumeUnitName,
            displayVolumeName,
            booleanValue,
            serviceType,
            volumeNoValue
        )
    }
}
