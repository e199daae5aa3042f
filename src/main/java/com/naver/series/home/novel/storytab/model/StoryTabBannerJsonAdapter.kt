/*
 * Reads and writes StoryTabBanner as a JSON object through Moshi. fromJson scans names in any
 * order and routes each by its index in options. Required strings go to stringAdapter, deeplink
 * goes to a nullable String adapter, and trackingInfo goes to a String-to-String map adapter.
 * Results are held in nullable locals. Required fields are checked only after endObject has
 * consumed the object, while optional ones pass through as found. toJson emits all five names in a
 * fixed order.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTabBanner>() {

    /**
     * selectName returns these positions, and the when branches 0 to 4 depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "componentType",
            "thumbnailUrl",
            "deeplink",
            "backgroundColor",
            "trackingInfo"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "componentType")

    /**
     * This is the same String lookup as stringAdapter, but typed nullable, so a JSON null for
     * deeplink is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    /**
     * Built for a parameterized Map of String to String, so Moshi decodes trackingInfo as an
     * object whose values are strings. A JSON null here gives a null map.
     */
    private val mutableMapOfStringStringAdapter =
        moshi.adapter<Map<String, String>?>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "trackingInfo"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoryTabBanner)"
    }

    override fun fromJson(reader: JsonReader): StoryTabBanner =
        reader.run {
            beginObject()
            var componentType: String? = null
            var thumbnailUrl: String? = null
            var deeplink: String? = null
            var backgroundColor: String? = null
            var trackingInfo: Map<String, String>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // For required fields, an explicit JSON null throws unexpectedNull
                    // immediately, whereas an absent key is caught only after the loop by
                    // missingProperty.
                    0 ->
                        componentType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "componentType",
                                "componentType",
                                reader
                            )

                    1 ->
                        thumbnailUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "thumbnailUrl",
                                "thumbnailUrl",
                                reader
                            )

                    // There is no null check because deeplink is optional, so both null and absent
                    // leave it null. A repeated key keeps the last value read.
                    2 ->
                        deeplink = nullableStringAdapter.fromJson(reader)

                    3 ->
                        backgroundColor = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "backgroundColor",
                                "backgroundColor",
                                reader
                            )

                    // Like deeplink, an absent or null trackingInfo stays null with no error.
                    4 ->
                        trackingInfo = mutableMapOfStringStringAdapter.fromJson(reader)

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // For example, {"componentType":"A","thumbnailUrl":"u","backgroundColor":"c"} builds a
            // banner with a null deeplink and a null trackingInfo. Dropping thumbnailUrl from that
            // input makes missingProperty throw instead.
            StoryTabBanner(
                componentType = componentType
                    ?: throw Util.missingProperty("componentType", "componentType", reader),
                thumbnailUrl = thumbnailUrl
                    ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                deeplink = deeplink,
                backgroundColor = backgroundColor
                    ?: throw Util.missingProperty(
                        "backgroundColor",
                        "backgroundColor",
                        reader
                    ),
                trackingInfo = trackingInfo
            )
        }

    override fun toJson(writer: JsonWriter, storyTabBanner: StoryTabBanner?) {
        // A null banner throws here rather than being written as JSON null.
        storyTabBanner ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("componentType")
        stringAdapter.toJson(writer, storyTabBanner.componentType)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, storyTabBanner.thumbnailUrl)
        writer.name("deeplink")
        // A null deeplink or trackingInfo is written as JSON null. Whether its name stays in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, storyTabBanner.deeplink)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, storyTabBanner.backgroundColor)
        writer.name("trackingInfo")
        mutableMapOfStringStringAdapter.toJson(writer, storyTabBanner.trackingInfo)
        writer.endObject()
    }
}
