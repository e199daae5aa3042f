/*
 * Serializes and deserializes StoryTabSection.StoryTabMainContentsSection with Moshi, where
 * componentList holds StoryTabMainContents items. The constructor obtains delegate adapters for
 * the section type, the title, the typed list and the int count, and the two directions share
 * them. fromJson loops over the keys, routes known ones by index and skips unknown ones, then
 * requires sectionType, componentList and componentCount. toJson writes all four names in a fixed
 * order.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabSection_StoryTabMainContentsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTabSection.StoryTabMainContentsSection>() {
    /**
     * The indices 0 to 3 returned by selectName for these names are exactly the branch labels in
     * fromJson. Unmatched names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionType",
            "sectionTitle", "componentList", "componentCount")

    private val sectionTypeAdapter: JsonAdapter<StoryTabDataType> =
            moshi.adapter(StoryTabDataType::class.java, emptySet(), "sectionType")

    private val sectionTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sectionTitle")

    /**
     * The parameterized List type lets Moshi pick the StoryTabMainContents element adapter for
     * each list entry. The list's elements are decoded by that delegate, not by this class.
     */
    private val componentListAdapter: JsonAdapter<List<StoryTabMainContents>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            StoryTabMainContents::class.java), emptySet(), "componentList")

    private val componentCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "componentCount")

    /**
     * 65 characters: the 21-character prefix, the 43-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("StoryTabSection.StoryTabMainContentsSection")
            append(')') }

    override fun fromJson(reader: JsonReader): StoryTabSection.StoryTabMainContentsSection {
        var sectionType: StoryTabDataType? = null
        var sectionTitle: String? = null
        var componentList: List<StoryTabMainContents>? = null
        var componentCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> sectionType = this.sectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionType", "sectionType", reader)
                1 -> sectionTitle = this.sectionTitleAdapter.fromJson(reader)
                2 -> componentList = this.componentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentList", "componentList", reader)
                3 -> componentCount = this.componentCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("componentCount", "componentCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Called only after hasNext reports no more keys, so it consumes the closing brace. A
        // malformed object surfaces as a reader error here or inside the loop.
        reader.endObject()
        // Each required local that is still null here means its key never appeared, and
        // Util.missingProperty throws for the first such property in argument order.
        return StoryTabSection.StoryTabMainContentsSection(
                sectionType = sectionType ?: throw Util.missingProperty("sectionType",
                        "sectionType", reader),
                sectionTitle = sectionTitle,
                componentList = componentList ?: throw Util.missingProperty("componentList",
                        "componentList", reader),
                componentCount = componentCount ?: throw Util.missingProperty("componentCount",
                        "componentCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryTabSection.StoryTabMainContentsSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing always follows the same key order, independent of the order in which keys were
        // read. A null sectionTitle is passed to its delegate, and whether its name is kept then
        // depends on the writer's serializeNulls setting.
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
