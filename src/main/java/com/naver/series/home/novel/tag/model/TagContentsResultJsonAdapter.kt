/*
 * Reads and writes a TagContentsResult as a JSON object with three keys, handing each list to an
 * adapter looked up once from the given Moshi at construction. Reading collects values into locals
 * in whatever key order arrives, then builds the result, failing if either required list is absent
 * or null. Writing names all three keys in a fixed order.
 */
package com.naver.series.home.novel.tag.model

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsDataVO
import com.naver.series.data.model.tag.TagItemVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagContentsResultJsonAdapter(moshi: Moshi) : JsonAdapter<TagContentsResult>() {

    /**
     * The index order here drives the when branches in fromJson: 0, 1 and 2 map to these keys in
     * turn, and -1 means any other key.
     */
    private val options = JsonReader.Options.of("contentsList", "tagList", "integrationLogList")

    private val contentsListAdapter: JsonAdapter<List<ContentsDataVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentsDataVO::class.java),
            emptySet(), "contentsList")

    private val tagListAdapter: JsonAdapter<List<TagItemVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagItemVO::class.java),
            emptySet(), "tagList")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
            emptySet(), "integrationLogList")

    override fun fromJson(reader: JsonReader): TagContentsResult {
        reader.beginObject()
        var contentsList: List<ContentsDataVO>? = null
        var tagList: List<TagItemVO>? = null
        var integrationLogList: List<IntegrationLogVO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)
                1 -> tagList = tagListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagList", "tagList", reader)
                // There is no null check here, so a JSON null or a missing key leaves this list
                // null.
                2 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A repeated key keeps its last value; for example, two contentsList entries yield the
        // second one.
        return TagContentsResult(contentsList
            ?: throw Util.missingProperty("contentsList", "contentsList", reader),
            tagList ?: throw Util.missingProperty("tagList", "tagList", reader),
            integrationLogList)
    }

    override fun toJson(writer: JsonWriter, value_: TagContentsResult?) {
        // A null value is rejected here; a caller that needs null support wraps this adapter with
        // nullSafe().
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("tagList")
        tagListAdapter.toJson(writer, value_.tagList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()

    }

    override fun toString(): String {
        // The label names the target type, which helps identify this adapter in logs and error
        // messages.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TagContentsResult").append(')')
        }
    }

}
