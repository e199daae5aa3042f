/*
 * Maps JSON objects to and from StoryTabSection.StoryTabImageSection through Moshi. The adapter
 * has the same shape as the banner adapter, but its componentList holds StoryTabImage elements. It
 * keeps four per-property delegates created once from the Moshi instance. Reading fills nullable
 * locals and throws if a required key is null or missing; writing emits every property in
 * declaration order.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabSection_StoryTabImageSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTabSection.StoryTabImageSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sectionType",
            "sectionTitle", "componentList", "componentCount")

    private val sectionTypeAdapter: JsonAdapter<StoryTabDataType> =
            moshi.adapter(StoryTabDataType::class.java, emptySet(), "sectionType")

    /**
     * Because the type is nullable, a JSON null or a missing sectionTitle leaves the title null
     * instead of throwing.
     */
    private val sectionTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sectionTitle")

    private val componentListAdapter: JsonAdapter<List<StoryTabImage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoryTabImage::class.java),
            emptySet(), "componentList")

    private val componentCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "componentCount")

    /**
     * 58 = 21 for "GeneratedJsonAdapter(", plus 36 for the class name, plus 1 for ')', so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("StoryTabSection.StoryTabImageSection")
            append(')') }

    override fun fromJson(reader: JsonReader): StoryTabSection.StoryTabImageSection {
        var sectionType: StoryTabDataType? = null
        var sectionTitle: String? = null
        var componentList: List<StoryTabImage>? = null
        var componentCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws right away through Util.unexpectedNull, naming the
                // property. This fails differently from an absent key, which only fails once the
                // object has been built.
                0 -> sectionType = this.sectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionType", "sectionType", reader)
                1 -> sectionTitle = this.sectionTitleAdapter.fromJson(reader)
                2 -> componentList = this.componentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentList", "componentList", reader)
                3 -> componentCount = this.componentCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentCount", "componentCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoryTabSection.StoryTabImageSection(
                sectionType = sectionType ?: throw Util.missingProperty("sectionType",
                        "sectionType", reader),
                sectionTitle = sectionTitle,
                componentList = componentList ?: throw Util.missingProperty("componentList",
                        "componentList", reader),
                componentCount = componentCount ?: throw Util.missingProperty("componentCount",
                        "componentCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryTabSection.StoryTabImageSection?) {
        if (value == null) {
            // This adapter never writes a JSON null itself. Callers that may pass null need the
            // nullSafe wrapper, which handles null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionType")
        this.sectionTypeAdapter.toJson(writer, value.sectionType)
        writer.name("sectionTitle")
        this.sectionTitleAdapter.toJson(writer, value.sectionTitle)
        writer.name("componentList")
        this.componentListAdapter.toJson(writer, value.componentList)
        writer.name("componentCount")
        this.componentCountAdapter.toJson(writer, value.componentCount)
        writer.endObject()
    }
}
