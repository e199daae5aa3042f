/*
 * Converts Event objects to and from JSON objects using Moshi. Delegate adapters for each property
 * type are looked up from the Moshi instance once, at construction, and reused on every call.
 * fromJson reads keys in any order into nullable locals, dispatching on the key's index in
 * options. After the object is closed, it builds the Event and throws when eventNo or
 * backgroundColor is null or absent. toJson writes all fifteen properties under fixed key names in
 * one fixed order.
 */
package com.naver.series.home.model

import com.naver.series.domain.model.event.EventDetailBannerType
import com.naver.series.domain.model.home.BannerType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * selectName returns a key's position in this list, so the order must match the numbered
     * branches in fromJson. For example, "backgroundColor" is index 7 and "eventType" is index 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventNo",
            "eventDescription",
            "bannerType",
            "mainDescription",
            "subDescription",
            "imageUrl",
            "copyright",
            "backgroundColor",
            "remainDayString",
            "passIssuable",
            "eventDetailBannerType",
            "eventDetailImageUrl",
            "eventDetailImageWidth",
            "eventDetailImageHeight",
            "eventType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventNo")

    /**
     * One String adapter serves all eight nullable String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventDescription")

    private val bannerTypeAdapter: JsonAdapter<BannerType?> = moshi.adapter(BannerType::class.java, emptySet(), "bannerType")

    /**
     * This uses the same String type as nullableStringAdapter but is declared non-null. Its
     * fromJson can still yield null for a JSON null, which fromJson rejects explicitly.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    /**
     * javaObjectType asks for boxed Boolean, so a JSON null can be held as Kotlin null.
     * integerAdapter below does the same for Int and is shared by image width and height.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passIssuable")

    private val eventDetailBannerTypeAdapter: JsonAdapter<EventDetailBannerType?> = moshi.adapter(EventDetailBannerType::class.java, emptySet(), "eventDetailBannerType")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "eventDetailImageWidth")

    override fun toString(): String {
        // The capacity 27 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 5
        // for "Event" and 1 for ')'.
        return buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Event")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Event {
        reader.beginObject()
        var eventNo: Long? = null
        var eventDescription: String? = null
        var bannerType: BannerType? = null
        var mainDescription: String? = null
        var subDescription: String? = null
        var imageUrl: String? = null
        var copyright: String? = null
        var backgroundColor: String? = null
        var remainDayString: String? = null
        var passIssuable: Boolean? = null
        var eventDetailBannerType: EventDetailBannerType? = null
        var eventDetailImageUrl: String? = null
        var eventDetailImageWidth: Int? = null
        var eventDetailImageHeight: Int? = null
        var eventType: String? = null
        // A key that appears twice overwrites the value read earlier. Keys come from options, so
        // matching is by exact name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventNo = longAdapter.fromJson(reader)
                    // An explicit JSON null for eventNo fails here at once. A missing eventNo
                    // fails only after the whole object is read.
                    if (eventNo == null) throw Util.unexpectedNull("eventNo", "eventNo",
                            reader)
                }
                // For nullable properties, a JSON null and a missing key both leave the local
                // null, so the two cases cannot be told apart afterward.
                1 -> eventDescription = nullableStringAdapter.fromJson(reader)
                2 -> bannerType = bannerTypeAdapter.fromJson(reader)
                3 -> mainDescription = nullableStringAdapter.fromJson(reader)
                4 -> subDescription = nullableStringAdapter.fromJson(reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                6 -> copyright = nullableStringAdapter.fromJson(reader)
                7 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    // As with eventNo, an explicit null is rejected immediately rather than at
                    // construction.
                    if (backgroundColor == null) throw Util.unexpectedNull("backgroundColor",
                            "backgroundColor", reader)
                }
                8 -> remainDayString = nullableStringAdapter.fromJson(reader)
                9 -> passIssuable = booleanAdapter.fromJson(reader)
                10 -> eventDetailBannerType = eventDetailBannerTypeAdapter.fromJson(reader)
                11 -> eventDetailImageUrl = nullableStringAdapter.fromJson(reader)
                12 -> eventDetailImageWidth = integerAdapter.fromJson(reader)
                13 -> eventDetailImageHeight = integerAdapter.fromJson(reader)
                14 -> eventType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so a missing-property error is raised with the
        // reader already past the closing brace.
        reader.endObject()
        // The elvis throws cover keys that never appeared. For example, {"eventNo":5} passes
        // eventNo but fails with a missing-property error for backgroundColor.
        return Event(
                eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
                eventDescription = eventDescription,
                bannerType = bannerType,
                mainDescription = mainDescription,
                subDescription = subDescription,
                imageUrl = imageUrl,
                copyright = copyright,
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
                remainDayString = remainDayString,
                passIssuable = passIssuable,
                eventDetailBannerType = eventDetailBannerType,
                eventDetailImageUrl = eventDetailImageUrl,
                eventDetailImageWidth = eventDetailImageWidth,
                eventDetailImageHeight = eventDetailImageHeight,
                eventType = eventType
        )
    }

    /**
     * The parameter is nullable only to match the JsonAdapter signature; a null value is rejected
     * rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written in declaration order, whatever order the input JSON had.
        // Nullable values are passed to their delegates unchanged.
        writer.beginObject()
        writer.name("eventNo")
        longAdapter.toJson(writer, value_.eventNo)
        writer.name("eventDescription")
        nullableStringAdapter.toJson(writer, value_.eventDescription)
        writer.name("bannerType")
        bannerTypeAdapter.toJson(writer, value_.bannerType)
        writer.name("mainDescription")
        nullableStringAdapter.toJson(writer, value_.mainDescription)
        writer.name("subDescription")
        nullableStringAdapter.toJson(writer, value_.subDescription)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("copyright")
        nullableStringAdapter.toJson(writer, value_.copyright)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("remainDayString")
        nullableStringAdapter.toJson(writer, value_.remainDayString)
        writer.name("passIssuable")
        booleanAdapter.toJson(writer, value_.passIssuable)
        writer.name("eventDetailBannerType")
        eventDetailBannerTypeAdapter.toJson(writer, value_.eventDetailBannerType)
        writer.name("eventDetailImageUrl")
        nullableStringAdapter.toJson(writer, value_.eventDetailImageUrl)
        writer.name("eventDetailImageWidth")
        integerAdapter.toJson(writer, value_.eventDetailImageWidth)
        writer.name("eventDetailImageHeight")
        integerAdapter.toJson(writer, value_.eventDetailImageHeight)
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value_.eventType)
        // Closes the object opened above. Delegates write only values, so every name call must
        // precede its value.
        writer.endObject()
    }
}
