/*
 * Converts StoryTabResult to and from a JSON object with five named fields, using Moshi. The
 * constructor gets one delegate adapter per field from the given Moshi instance, and both
 * directions share these delegates. fromJson walks the object key by key, matching each name by
 * its index in options and sending it to that field's delegate. It builds the result only after
 * the object closes and every field has been seen. toJson writes the same five keys in a fixed
 * order through the same delegates.
 */
package com.naver.series.home.novel.storytab.model

import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoryTabResultJsonAdapter(moshi: Moshi) : JsonAdapter<StoryTabResult>() {
    /**
     * Each name's index here is its case number in fromJson's when, so reordering this list means
     * renumbering those cases; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tabName", "serviceType",
            "subTabList", "subTabCount", "subTabNameExposeState")

    private val tabNameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "tabName")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
            moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

    private val subTabListAdapter: JsonAdapter<List<StoryTabSubTab>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StoryTabSubTab::class.java),
            emptySet(), "subTabList")

    /**
     * Requested as the primitive int type, while fromJson keeps the value in an Int? so a missing
     * key stays distinct from a real 0.
     */
    private val subTabCountAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "subTabCount")

    private val subTabNameExposeStateAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "subTabNameExposeState")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoryTabResult").append(')')
    }

    override fun fromJson(reader: JsonReader): StoryTabResult {
        // Every local starts null, and null after the loop means the key never appeared. For
        // example, JSON without "subTabCount" reaches the constructor call with subTabCount still
        // null and throws missingProperty there.
        var tabName: String? = null
        var serviceType: ServiceType? = null
        var subTabList: List<StoryTabSubTab>? = null
        var subTabCount: Int? = null
        var subTabNameExposeState: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a missing key fails only after
                // the object ends. A repeated key overwrites the earlier value, so the last one
                // wins.
                0 -> tabName = tabNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tabName", "tabName", reader)
                1 -> serviceType = serviceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 -> subTabList = subTabListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTabList", "subTabList", reader)
                3 -> subTabCount = subTabCountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTabCount", "subTabCount", reader)
                4 -> subTabNameExposeState = subTabNameExposeStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTabNameExposeState",
                                "subTabNameExposeState", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects included, so the next
                    // hasNext starts at the following key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks, so a missing-property error is
        // raised with the reader already past this object.
        reader.endObject()
        return StoryTabResult(
                tabName = tabName ?: throw Util.missingProperty("tabName", "tabName", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                        "serviceType", reader),
                subTabList = subTabList ?: throw Util.missingProperty("subTabList", "subTabList",
                        reader),
                subTabCount = subTabCount ?: throw Util.missingProperty("subTabCount",
                        "subTabCount", reader),
                subTabNameExposeState = subTabNameExposeState ?: throw Util.missingProperty(
                        "subTabNameExposeState", "subTabNameExposeState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoryTabResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output from here reads back through
        // fromJson in that order.
        writer.beginObject()
        writer.name("tabName")
        tabNameAdapter.toJson(writer, value_.tabName)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("subTabList")
        subTabListAdapter.toJson(writer, value_.subTabList)
        writer.name("subTabCount")
        subTabCountAdapter.toJson(writer, value_.subTabCount)
        writer.name("subTabNameExposeState")
        subTabNameExposeStateAdapter.toJson(writer, value_.subTabNameExposeState)
        writer.endObject()
    }
}
