/*
 * Converts StoryTabSubTab to and from a JSON object with eight required properties, using Moshi.
 * The constructor looks up the nested adapters once, and both directions reuse them. fromJson
 * matches each key against the options table and stores each value in a nullable local. Only after
 * the object closes does it check that every property was seen, and then it builds the instance.
 * toJson writes the same eight keys in the same order, handing each value to the matching nested
 * adapter.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabSubTabJsonAdapter(moshi: Moshi) : JsonAdapter<StoryTabSubTab>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 7
     * branches in fromJson; for example, "sectionCount" is fourth and lands in branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subTabId", "tabName",
        "sectionList", "sectionCount", "contentsMainButtonInfo", "backgroundColorForSubTab",
        "fontColorForSubTab", "themeColorForSubTab")

    /**
     * One String adapter serves all five string properties (subTabId, tabName and the three colour
     * fields), even though it is requested under the subTabId name only.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subTabId")

    /**
     * Types.newParameterizedType builds the List<StoryTabSection> type, so Moshi can supply an
     * adapter that reads each element as a StoryTabSection.
     */
    private val sectionListAdapter: JsonAdapter<List<StoryTabSection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoryTabSection::class.java),
            emptySet(), "sectionList")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sectionCount")

    private val buttonInfoAdapter: JsonAdapter<ContentsMainButtonInfo> =
        moshi.adapter(ContentsMainButtonInfo::class.java, emptySet(), "contentsMainButtonInfo")

    /**
     * The builder capacity 36 is the exact length of the result
     * GeneratedJsonAdapter(StoryTabSubTab): 21 characters for the prefix with its opening
     * parenthesis, 14 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoryTabSubTab").append(')')
    }

    /**
     * Reads exactly one JSON object. If a key appears twice, its last value wins, and keys not
     * listed in options are discarded.
     */
    override fun fromJson(reader: JsonReader): StoryTabSubTab {
        var subTabId: String? = null
        var tabName: String? = null
        var sectionList: List<StoryTabSection>? = null
        var sectionCount: Int? = null
        var contentsMainButtonInfo: ContentsMainButtonInfo? = null
        var backgroundColorForSubTab: String? = null
        var fontColorForSubTab: String? = null
        var themeColorForSubTab: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once through
                // Util.unexpectedNull; it is not treated as an absent key.
                0 -> subTabId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subTabId", "subTabId", reader)
                1 -> tabName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabName",
                    "tabName", reader)
                2 -> sectionList = sectionListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionList", "sectionList", reader)
                3 -> sectionCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionCount", "sectionCount", reader)
                4 -> contentsMainButtonInfo = buttonInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentsMainButtonInfo",
                    "contentsMainButtonInfo", reader)
                5 -> backgroundColorForSubTab = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColorForSubTab",
                    "backgroundColorForSubTab", reader)
                6 -> fontColorForSubTab = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("fontColorForSubTab", "fontColorForSubTab", reader)
                7 -> themeColorForSubTab = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("themeColorForSubTab", "themeColorForSubTab", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key, whether the
                    // unknown value is an object, an array or a scalar.
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after endObject, so a missing key is reported through
        // Util.missingProperty once the whole object has been consumed.
        reader.endObject()
        return StoryTabSubTab(
            subTabId = subTabId ?: throw Util.missingProperty("subTabId", "subTabId", reader),
            tabName = tabName ?: throw Util.missingProperty("tabName", "tabName", reader),
            sectionList = sectionList ?: throw Util.missingProperty("sectionList", "sectionList",
                reader),
            sectionCount = sectionCount ?: throw Util.missingProperty("sectionCount",
                "sectionCount", reader),
            contentsMainButtonInfo = contentsMainButtonInfo ?: throw
                Util.missingProperty("contentsMainButtonInfo", "contentsMainButtonInfo", reader),
            backgroundColorForSubTab = backgroundColorForSubTab ?: throw
                Util.missingProperty("backgroundColorForSubTab", "backgroundColorForSubTab", reader),
            fontColorForSubTab = fontColorForSubTab ?: throw
                Util.missingProperty("fontColorForSubTab", "fontColorForSubTab", reader),
            themeColorForSubTab = themeColorForSubTab ?: throw
                Util.missingProperty("themeColorForSubTab", "themeColorForSubTab", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoryTabSubTab?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, in the same order as options, so the output passes
        // fromJson's required-property checks.
        writer.beginObject()
        writer.name("subTabId")
        stringAdapter.toJson(writer, value_.subTabId)
        writer.name("tabName")
        stringAdapter.toJson(writer, value_.tabName)
        writer.name("sectionList")
        sectionListAdapter.toJson(writer, value_.sectionList)
        writer.name("sectionCount")
        intAdapter.toJson(writer, value_.sectionCount)
        writer.name("contentsMainButtonInfo")
        buttonInfoAdapter.toJson(writer, value_.contentsMainButtonInfo)
        writer.name("backgroundColorForSubTab")
        stringAdapter.toJson(writer, value_.backgroundColorForSubTab)
        writer.name("fontColorForSubTab")
        stringAdapter.toJson(writer, value_.fontColorForSubTab)
        writer.name("themeColorForSubTab")
        stringAdapter.toJson(writer, value_.themeColorForSubTab)
        writer.endObject()
    }
}
