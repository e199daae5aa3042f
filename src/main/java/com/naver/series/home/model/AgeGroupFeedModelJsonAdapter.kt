/*
 * Reads and writes AgeGroupFeedModel JSON through Moshi. The constructor resolves one delegate
 * adapter per property from the given Moshi instance. fromJson walks the object and matches each
 * key by index against the options table, then builds the model once the object closes. toJson
 * writes the three fields in a fixed order. The fields data and title are required, while
 * recommendInfo may be null or absent.
 */
package com.naver.series.home.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AgeGroupFeedModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgeGroupFeedModel>() {
    /**
     * The name order here must match the 0, 1 and 2 branches in fromJson. Reordering these names
     * would send values to the wrong delegate adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "recommendInfo")

    /**
     * A parameterized List<ContentsVO> type is built so that the element type survives erasure and
     * each entry is read as ContentsVO.
     */
    private val dataAdapter: JsonAdapter<List<ContentsVO>> =
        moshi.adapter<List<ContentsVO>>(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
            emptySet(), "data")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val recommendInfoAdapter: JsonAdapter<AgeGroupFeedRecommendInfo?> = moshi.adapter<AgeGroupFeedRecommendInfo?>(
        AgeGroupFeedRecommendInfo::class.java, emptySet(), "recommendInfo")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AgeGroupFeedModel").append(')')
    }

    /**
     * Keys not in the options table return -1 and are skipped along with their value, so extra
     * payload fields are ignored. A repeated key overwrites the earlier value, so the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): AgeGroupFeedModel {
        var data_: List<ContentsVO>? = null
        var title: String? = null
        var recommendInfo: AgeGroupFeedRecommendInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for data or title throws here at once. A key that is
                // missing altogether is caught only after the whole object has been read.
                0 -> data_ = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> title = this.titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> recommendInfo = this.recommendInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If data or title never appeared, construction throws missingProperty. recommendInfo
        // stays null when it is absent.
        return AgeGroupFeedModel(data_ ?: throw Util.missingProperty("data_", "data", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                recommendInfo)
    }

    /**
     * A null model is rejected with a NullPointerException; callers must wrap the adapter in
     * nullSafe. A null recommendInfo is still handed to its adapter after its name is written.
     */
    override fun toJson(writer: JsonWriter, value_: AgeGroupFeedModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("recommendInfo")
        this.recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.endObject()
    }
}
