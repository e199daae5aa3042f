/*
 * Converts ContentsDownloadStatus to and from a JSON object with four required fields: three
 * integer counts and a DownloadStatus. fromJson matches each key against the options table by
 * index, reads the value with the matching adapter, and fails on an explicit null. It skips
 * unknown keys, and after the object closes it throws if any of the four never appeared. toJson
 * writes the same four keys in a fixed order. Both child adapters are fetched from the Moshi
 * instance once, at construction, and reused on every call.
 */
package com.naver.series.end.model

import com.naver.series.download.model.DownloadStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsDownloadStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsDownloadStatus>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalCount",
        "completeCount",
        "failureCount",
        "status",
    )
    /**
     * A single Int adapter is shared by all three count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")
    private val statusAdapter: JsonAdapter<DownloadStatus> =
        moshi.adapter(DownloadStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ContentsDownloadStatus {
        reader.beginObject()
        var totalCount: Int? = null
        var completeCount: Int? = null
        var failureCount: Int? = null
        var status: DownloadStatus? = null
        // Locals start as null so a key that never appears can be told apart from one that was
        // read; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once here, while an absent key is only
                // caught after the loop.
                0 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)

                1 -> completeCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("completeCount", "completeCount", reader)

                2 -> failureCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failureCount", "failureCount", reader)

                3 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject; for example,
        // {"totalCount":3,"completeCount":1,"failureCount":0} parses fully and then throws
        // missingProperty for status.
        reader.endObject()
        return ContentsDownloadStatus(
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            completeCount = completeCount ?: throw Util.missingProperty("completeCount", "completeCount", reader),
            failureCount = failureCount ?: throw Util.missingProperty("failureCount", "failureCount", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, contentsDownloadStatus: ContentsDownloadStatus?) {
        if (contentsDownloadStatus == null) {
            // A null status object cannot be written; callers must wrap this adapter with
            // nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        intAdapter.toJson(writer, contentsDownloadStatus.totalCount)
        writer.name("completeCount")
        intAdapter.toJson(writer, contentsDownloadStatus.completeCount)
        writer.name("failureCount")
        intAdapter.toJson(writer, contentsDownloadStatus.failureCount)
        writer.name("status")
        statusAdapter.toJson(writer, contentsDownloadStatus.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ContentsDownloadStatus").append(')')
    }
}
