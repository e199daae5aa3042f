/*
 * Reads and writes StoryTabSection.StoryTabVideoSection as a JSON object with the keys
 * sectionType, sectionTitle, componentList and componentCount. Each property has its own delegate
 * adapter taken from Moshi at construction. fromJson collects values by option index and creates
 * the section once endObject succeeds, and toJson emits the keys in the same fixed order. The list
 * elements are decoded as StoryTabVideo.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabSection_StoryTabVideoSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTabSection.StoryTabVideoSection>() {
    /**
     * Index positions here must line up with the when branches in fromJson: sectionType is 0 and
     * componentCount is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionType", "sectionTitle",
        "componentList", "componentCount")

    private val sectionTypeAdapter: JsonAdapter<StoryTabDataType> =
        moshi.adapter(StoryTabDataType::class.java, emptySet(), "sectionType")

    private val sectionTitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sectionTitle")

    /**
     * The element type StoryTabVideo is the only way this adapter differs in structure from the
     * sub-contents section adapter.
     */
    private val componentListAdapter: JsonAdapter<List<StoryTabVideo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoryTabVideo::class.java),
            emptySet(), "componentList")

    private val componentCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "componentCount")

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("StoryTabSection.StoryTabVideoSection")
            append(')')
        }

    /**
     * Locals start as null so that a missing key can be told apart from a key that was read.
     */
    override fun fromJson(reader: JsonReader): StoryTabSection.StoryTabVideoSection {
        var sectionType: StoryTabDataType? = null
        var sectionTitle: String? = null
        var componentList: List<StoryTabVideo>? = null
        var componentCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for sectionType, componentList or componentCount throws
                // unexpectedNull naming the property.
                0 -> sectionType = this.sectionTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sectionType", "sectionType", reader)
                // A null or absent sectionTitle is kept as null and does not cause an error.
                1 -> sectionTitle = this.sectionTitleAdapter.fromJson(reader)
                2 -> componentList = this.componentListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("componentList", "componentList", reader)
                3 -> componentCount = this.componentCountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("componentCount", "componentCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognized key and its complete value are both skipped, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in constructor argument order. For example, input with
        // sectionType and componentCount but no componentList throws missingProperty for
        // componentList.
        return StoryTabSection.StoryTabVideoSection(
            sectionType = sectionType ?:
            throw Util.missingProperty("sectionType", "sectionType", reader),
            sectionTitle = sectionTitle,
            componentList = componentList ?:
            throw Util.missingProperty("componentList", "componentList", reader),
            componentCount = componentCount ?:
            throw Util.missingProperty("componentCount", "componentCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryTabSection.StoryTabVideoSection?) {
        // Writing a null section throws unless the adapter has been wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionType")
        this.sectionTypeAdapter.toJson(writer, value.sectionType)
        // The name is written even when the title is null, and the writer's null setting decides
        // whether the key appears in the output.
        writer.name("sectionTitle")
        this.sectionTitleAdapter.toJson(writer, value.sectionTitle)
        writer.name("componentList")
        this.componentListAdapter.toJson(writer, value.componentList)
        writer.name("componentCount")
        this.componentCountAdapter.toJson(writer, value.componentCount)
        writer.endObject()
    }
}
