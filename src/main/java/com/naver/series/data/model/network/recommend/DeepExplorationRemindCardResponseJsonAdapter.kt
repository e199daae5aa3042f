/*
 * Converts DeepExplorationRemindCardResponse to and from JSON with Moshi, using one field adapter
 * per property, each looked up once from the Moshi instance at construction. Reading matches each
 * key against a prebuilt options table and collects the values into local variables. The object is
 * built only after the closing brace. Writing emits all three names in a fixed order, including
 * null volumes.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeepExplorationRemindCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeepExplorationRemindCardResponse>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches
     * below: 0 contents, 1 lastReadLandingVolume, 2 unreadVolume.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("contents", "lastReadLandingVolume", "unreadVolume"))
    private val contentsResponseAdapter: JsonAdapter<ContentsResponse> = moshi.adapter(ContentsResponse::class.java, emptySet(), "contents")
    /**
     * Both volume adapters are typed nullable, so a JSON null for either volume is accepted and
     * stored as null.
     */
    private val nullableVolumeResponseAdapter: JsonAdapter<VolumeResponse?> = moshi.adapter(VolumeResponse::class.java, emptySet(), "lastReadLandingVolume")
    private val nullableUnreadVolumeResponseAdapter: JsonAdapter<UnreadVolumeResponse?> = moshi.adapter(UnreadVolumeResponse::class.java, emptySet(), "unreadVolume")

    override fun fromJson(reader: JsonReader): DeepExplorationRemindCardResponse {
        var contents: ContentsResponse? = null
        var lastReadLandingVolume: VolumeResponse? = null
        var unreadVolume: UnreadVolumeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so that key and its value are
            // skipped and extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // contents cannot be null, so an explicit JSON null here throws at once.
                    contents = contentsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contents", "contents", reader)
                }
                // If a key is repeated, each occurrence overwrites the previous one, so the last
                // value wins.
                1 -> lastReadLandingVolume = nullableVolumeResponseAdapter.fromJson(reader)
                2 -> unreadVolume = nullableUnreadVolumeResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing contents key fails only here, while missing volume keys simply stay null. For
        // example, an object with only contents yields both volumes as null.
        return DeepExplorationRemindCardResponse(
                contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
                lastReadLandingVolume = lastReadLandingVolume,
                unreadVolume = unreadVolume
                )
    }

    override fun toJson(writer: JsonWriter, value: DeepExplorationRemindCardResponse?) {
        if (value == null) {
            // Writing rejects a null root value instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contents")
        contentsResponseAdapter.toJson(writer, value.contents)
        writer.name("lastReadLandingVolume")
        nullableVolumeResponseAdapter.toJson(writer, value.lastReadLandingVolume)
        writer.name("unreadVolume")
        nullableUnreadVolumeResponseAdapter.toJson(writer, value.unreadVolume)
        writer.endObject()
    }

    /**
     * The 55 only sets the starting size of the builder and does not limit the result.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("DeepExplorationRemindCardResponse").append(')')
    }
}
