/*
 * Reads and writes RecommendFeedItemResponse.DeepExplorationVolumeResponse as JSON through Moshi.
 * fromJson keeps one local per field while it walks the object's keys. Three fields are required:
 * volumeNo, displayVolumeName and free. The other three are optional. The required fields are
 * checked twice: once for an explicit null as each key is read, and once for an absent key when
 * the constructor is called. toJson writes all six keys in the same order as the options list.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_DeepExplorationVolumeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedItemResponse.DeepExplorationVolumeResponse>() {
    /**
     * The position of each name is the index that selectName returns. For example, "free" is 2 and
     * "landingType" is 5, so this list must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumeNo", "displayVolumeName", "free", "mobileFileSize", "availableRight", "landingType")

    /**
     * Primitive Int and Boolean adapters reject JSON null, while mobileFileSize uses the boxed
     * Long type so that JSON null can be read as Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "volumeNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayVolumeName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "free")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "mobileFileSize")

    private val nullableRightsResponseAdapter: JsonAdapter<RightsResponse?> = moshi.adapter(RightsResponse::class.java, emptySet(), "availableRight")

    /**
     * This String? adapter and stringAdapter come from the same String class. They differ only in
     * how fromJson handles their result: a null is rejected for displayVolumeName but kept for
     * landingType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "landingType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RecommendFeedItemResponse.DeepExplorationVolumeResponse"})"
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DeepExplorationVolumeResponse {
        var volumeNo: Int? = null
        var displayVolumeName: String? = null
        var free: Boolean? = null
        var mobileFileSize: Long? = null
        var availableRight: RightsResponse? = null
        var landingType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"volumeNo":null}, the adapter's result is null and unexpectedNull throws,
                // naming the JSON path.
                0 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                1 -> displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
                2 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
                // The optional fields take whatever the adapter returns, including null, and stay
                // null when their key is absent.
                3 -> mobileFileSize = nullableLongAdapter.fromJson(reader)
                4 -> availableRight = nullableRightsResponseAdapter.fromJson(reader)
                5 -> landingType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so nested objects
                    // or arrays under an extra key are skipped in full.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks run in argument order, so if several required keys are missing, the
        // error names volumeNo first.
        return RecommendFeedItemResponse.DeepExplorationVolumeResponse(volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader)
                , displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader)
                , free = free ?: throw Util.missingProperty("free", "free", reader)
                , mobileFileSize = mobileFileSize
                , availableRight = availableRight
                , landingType = landingType)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.DeepExplorationVolumeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("mobileFileSize")
        // Null optional values are still passed to the writer. Whether they appear as null or are
        // left out depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.mobileFileSize)
        writer.name("availableRight")
        nullableRightsResponseAdapter.toJson(writer, value_.availableRight)
        writer.name("landingType")
        nullableStringAdapter.toJson(writer, value_.landingType)
        writer.endObject()
    }
}
