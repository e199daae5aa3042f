/*
 * Converts a JSON object into a ViewerEndRecommendBannerIssueResponse and back, using Moshi.
 * fromJson walks the object's keys once and matches each key against the options table by index.
 * It hands each value to a per-type adapter built in the constructor and holds the result in a
 * local nullable variable. Only after the object ends does it check that all nine properties were
 * seen and then build the response. Every property is required and non-null, so an explicit JSON
 * null and an absent key both fail with Moshi's data exception. toJson writes the nine properties
 * back in one fixed order, whatever order they arrived in.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.naver.series.end.constants.UseType

class ViewerEndRecommendBannerIssueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerEndRecommendBannerIssueResponse>() {
    /**
     * selectName returns the position of a name in this list, so the branches in fromJson depend
     * on this exact order. Inserting or reordering a name here without renumbering the when would
     * send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo",
        "issueCount",
        "title",
        "useType",
        "volumeUnitName",
        "displayVolumeName",
        "free",
        "serviceType",
        "volumeNo"
    )

    /**
     * Each adapter is looked up once per instance of this class and shared by every property of
     * its type. The last argument names only the first such property, so this one also reads
     * issueCount and volumeNo.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "contentsNo")
    /**
     * Shared by title, volumeUnitName, displayVolumeName and serviceType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")
    private val useTypeAdapter: JsonAdapter<UseType> = moshi.adapter(UseType::class.java, setOf(), "useType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "free")

    override fun fromJson(reader: JsonReader): ViewerEndRecommendBannerIssueResponse {
        var contentsNo: Int? = null
        var issueCount: Int? = null
        var title: String? = null
        var useType: UseType? = null
        var volumeUnitName: String? = null
        var displayVolumeName: String? = null
        var free: Boolean? = null
        var serviceType: String? = null
        var volumeNo: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    contentsNo = value
                    // An explicit JSON null fails here, with the property name and the reader's
                    // path, rather than being treated like a missing key.
                    if (value == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    issueCount = value
                    if (value == null) {
                        throw Util.unexpectedNull("issueCount", "issueCount", reader)
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    title = value
                    if (value == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    val value = useTypeAdapter.fromJson(reader)
                    useType = value
                    if (value == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    volumeUnitName = value
                    if (value == null) {
                        throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    displayVolumeName = value
                    if (value == null) {
                        throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
                    }
                }
                6 -> {
                    val value = booleanAdapter.fromJson(reader)
                    free = value
                    if (value == null) {
                        throw Util.unexpectedNull("free", "free", reader)
                    }
                }
                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    serviceType = value
                    if (value == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType", reader)
                    }
                }
                8 -> {
                    val value = intAdapter.fromJson(reader)
                    volumeNo = value
                    if (value == null) {
                        throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                    }
                }
                -1 -> {
                    // Keys not in options, such as an extra "author" field, are consumed name and
                    // value together so the loop can move on; they never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are detected only here, after the whole object is read. As a result, a null
        // value anywhere in the object is reported before any missing key.
        return ViewerEndRecommendBannerIssueResponse(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader),
            displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader),
            free = free ?: throw Util.missingProperty("free", "free", reader),
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ViewerEndRecommendBannerIssueResponse?
    ) {
        // This method accepts only a real object; null output is left to a wrapping adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Names are always emitted in options order while the reader accepts any order, so a round
        // trip keeps the values but not the key order.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("issueCount")
        intAdapter.toJson(writer, value.issueCount)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value.useType)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value.displayVolumeName)
        writer.name("free")
        booleanAdapter.toJson(writer, value.free)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 59 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 37 for the type name and 1 for the closing parenthesis.
        return buildString(59) {
            append("GeneratedJsonAdapter(")
            append("ViewerEndRecommendBannerIssueResponse")
            append(')')
        }
    }
}
