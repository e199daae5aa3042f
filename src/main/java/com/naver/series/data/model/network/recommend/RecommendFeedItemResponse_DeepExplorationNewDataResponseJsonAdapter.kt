/*
 * Converts the main data block of a deep-exploration feed item between JSON and
 * DeepExplorationNewDataResponse. The block holds a card image URL, a title, head and sub copies,
 * additional info, contents, a concern flag and an optional button. Nested objects and the list
 * are handled by adapters that Moshi resolves for their types when this adapter is built, so Moshi
 * must be able to supply each of them at that point. fromJson collects the eight properties into
 * local variables in one pass, skips names it does not know, and checks the required ones only
 * after endObject. toJson writes all eight properties in the same order as options.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_DeepExplorationNewDataResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemResponse.DeepExplorationNewDataResponse>() {
    /**
     * selectName returns the position in this list, so cardImageUrl is 0 and buttonInfo is 7. The
     * when in fromJson relies on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardImageUrl", "title",
            "headCopy", "subCopies", "additionalInfo", "contents", "concern", "buttonInfo")

    /**
     * This adapter is shared by cardImageUrl and additionalInfo, which are both optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "cardImageUrl")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val deepExplorationCopyResponseAdapter: JsonAdapter<RecommendFeedItemResponse.DeepExplorationCopyResponse>
            = moshi.adapter(RecommendFeedItemResponse.DeepExplorationCopyResponse::class.java, emptySet(),
            "headCopy")

    /**
     * The type is built with Types.newParameterizedType so that the list adapter Moshi returns
     * knows its element type is DeepExplorationCopyResponse.
     */
    private val listOfDeepExplorationCopyResponseAdapter:
            JsonAdapter<List<RecommendFeedItemResponse.DeepExplorationCopyResponse>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            RecommendFeedItemResponse.DeepExplorationCopyResponse::class.java), emptySet(),
            "subCopies")

    private val contentsResponseAdapter: JsonAdapter<ContentsResponse>
            = moshi.adapter(ContentsResponse::class.java, emptySet(), "contents")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "concern")

    /**
     * The type is nullable because buttonInfo is optional. An absent or null buttonInfo leaves the
     * property null.
     */
    private val nullableDeepExplorationButtonInfoResponseAdapter:
            JsonAdapter<RecommendFeedItemResponse.DeepExplorationButtonInfoResponse?>
            = moshi.adapter(RecommendFeedItemResponse.DeepExplorationButtonInfoResponse::class.java,
            emptySet(), "buttonInfo")

    override fun fromJson(reader: JsonReader):
            RecommendFeedItemResponse.DeepExplorationNewDataResponse {
        reader.beginObject()
        var cardImageUrl: String? = null
        var title: String? = null
        var headCopy: RecommendFeedItemResponse.DeepExplorationCopyResponse? = null
        var subCopies: List<RecommendFeedItemResponse.DeepExplorationCopyResponse>? = null
        var additionalInfo: String? = null
        var contents: ContentsResponse? = null
        var concern: Boolean? = null
        var buttonInfo:
                RecommendFeedItemResponse.DeepExplorationButtonInfoResponse? = null
        while (reader.hasNext()) {
            // -1 covers any name that is not in options. The name is skipped together with its
            // whole value, including any nested objects.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cardImageUrl = nullableStringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> headCopy = deepExplorationCopyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headCopy", "headCopy", reader)
                // subCopies must be a non-null array, but an empty array [] is accepted and gives
                // an empty list.
                3 -> subCopies = listOfDeepExplorationCopyResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subCopies", "subCopies", reader)
                4 -> additionalInfo = nullableStringAdapter.fromJson(reader)
                5 -> contents = contentsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contents", "contents", reader)
                // concern is required. Unlike the optional strings, a JSON null here throws
                // instead of defaulting to anything.
                6 -> concern = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("concern", "concern", reader)
                7 -> buttonInfo =
                        nullableDeepExplorationButtonInfoResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required properties are title, headCopy, subCopies, contents and concern. They are
        // checked in the order written here, and the first one that is absent throws. For example,
        // an object with only title and headCopy fails on subCopies.
        return RecommendFeedItemResponse.DeepExplorationNewDataResponse(
                cardImageUrl = cardImageUrl,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                headCopy = headCopy ?: throw Util.missingProperty("headCopy", "headCopy", reader),
                subCopies = subCopies ?: throw Util.missingProperty("subCopies", "subCopies", reader),
                additionalInfo = additionalInfo,
                contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
                concern = concern ?: throw Util.missingProperty("concern", "concern", reader),
                buttonInfo = buttonInfo
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RecommendFeedItemResponse.DeepExplorationNewDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("cardImageUrl")
        nullableStringAdapter.toJson(writer, value_.cardImageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("headCopy")
        deepExplorationCopyResponseAdapter.toJson(writer, value_.headCopy)
        writer.name("subCopies")
        listOfDeepExplorationCopyResponseAdapter.toJson(writer, value_.subCopies)
        writer.name("additionalInfo")
        nullableStringAdapter.toJson(writer, value_.additionalInfo)
        writer.name("contents")
        contentsResponseAdapter.toJson(writer, value_.contents)
        writer.name("concern")
        booleanAdapter.toJson(writer, value_.concern)
        // When buttonInfo is absent it is written as a JSON null, subject to the writer's
        // serializeNulls setting.
        writer.name("buttonInfo")
        nullableDeepExplorationButtonInfoResponseAdapter.toJson(writer, value_.buttonInfo)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(78)
            .append("GeneratedJsonAdapter(")
            .append("RecommendFeedItemResponse.DeepExplorationNewDataResponse")
            .append(')')
            .toString()
}
