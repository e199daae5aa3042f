/*
 * Converts JSON objects to and from StoryTabSection.StoryTabBannerSection with Moshi. The
 * constructor asks the given Moshi for one delegate adapter per property, and both directions
 * reuse them. fromJson matches each key against the options table, keeps the decoded value in a
 * local, then builds the section from those locals. toJson writes the four keys in a fixed order.
 * Only sectionTitle may be null or absent; the other three properties must be present and
 * non-null.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabSection_StoryTabBannerSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoryTabSection.StoryTabBannerSection>() {
    /**
     * Order matters: selectName returns a key's index in this list, and the when in fromJson maps
     * that index to a property. Reordering the names without also reordering the branches would
     * store values in the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionType",
            "sectionTitle", "componentList", "componentCount")

    private val sectionTypeAdapter: JsonAdapter<StoryTabDataType> =
            moshi.adapter(StoryTabDataType::class.java, emptySet(), "sectionType")

    private val sectionTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sectionTitle")

    private val componentListAdapter: JsonAdapter<List<StoryTabBanner>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoryTabBanner::class.java),
            emptySet(), "componentList")

    /**
     * Looked up with the primitive int class, so componentCount is decoded as a plain JSON number.
     * No code here checks it against the size of componentList.
     */
    private val componentCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "componentCount")

    /**
     * The capacity 59 is the exact length of the result: 21 characters of prefix, 37 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("StoryTabSection.StoryTabBannerSection")
            append(')') }

    override fun fromJson(reader: JsonReader): StoryTabSection.StoryTabBannerSection {
        var sectionType: StoryTabDataType? = null
        var sectionTitle: String? = null
        var componentList: List<StoryTabBanner>? = null
        var componentCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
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
        reader.endObject()
        // Missing keys are only detected here, after the whole object has been consumed. An absent
        // sectionType, componentList or componentCount throws through Util.missingProperty, even
        // when every other key was valid.
        return StoryTabSection.StoryTabBannerSection(
                sectionType = sectionType ?: throw Util.missingProperty("sectionType",
                        "sectionType", reader),
                sectionTitle = sectionTitle,
                componentList = componentList ?: throw Util.missingProperty("componentList",
                        "componentList", reader),
                componentCount = componentCount ?: throw Util.missingProperty("componentCount",
                        "componentCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryTabSection.StoryTabBannerSection?) {
        if (value == null) {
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
