/*
 * Converts EventVO objects to and from JSON objects using Moshi, mapping fifteen named keys to
 * constructor arguments. Per-type adapters are fetched from the Moshi instance at construction.
 * One nullable String adapter serves ten fields, and one nullable Int adapter serves both image
 * dimensions. Reading matches keys against a fixed Options table whose index order the fromJson
 * branches depend on, gathers values into locals, and builds EventVO once the object closes.
 * eventNo and backgroundColor must be present and non-null; every other field may be missing or
 * null.
 */
package com.naver.series.data.model.contents.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventVOJsonAdapter(moshi: Moshi): JsonAdapter<EventVO>() {
    /**
     * selectName returns a key's position in this list, so any reordering or insertion must be
     * mirrored in the branch numbers of fromJson; for example "backgroundColor" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventNo",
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
        "eventType"
    )
    /**
     * Adapter for the required numeric eventNo, used in both directions.
     */
    private val eventNoAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "eventNo"
    )
    /**
     * Shared by all ten optional String fields in both reading and writing, even though it carries
     * the eventDescription label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "eventDescription"
    )
    /**
     * Typed as non-null String so backgroundColor is handled as required; fromJson still turns a
     * null result into an error.
     */
    private val backgroundColorAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "backgroundColor"
    )
    /**
     * Uses the boxed Boolean class so passIssuable can stay null when its key is absent or null.
     */
    private val passIssuableAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(),
        "passIssuable"
    )
    /**
     * Serves both eventDetailImageWidth and eventDetailImageHeight; the boxed Integer class lets
     * either stay null.
     */
    private val eventDetailImageWidthAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "eventDetailImageWidth"
    )

    /**
     * Writes every field under its key in the same order as the options table, and passes null
     * optional values to their adapters as null. A null EventVO is rejected up front instead of
     * being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EventVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventNo")
        this.eventNoAdapter.toJson(writer, value_.eventNo)
        writer.name("eventDescription")
        this.stringAdapter.toJson(writer, value_.eventDescription)
        writer.name("bannerType")
        this.stringAdapter.toJson(writer, value_.bannerType)
        writer.name("mainDescription")
        this.stringAdapter.toJson(writer, value_.mainDescription)
        writer.name("subDescription")
        this.stringAdapter.toJson(writer, value_.subDescription)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("copyright")
        this.stringAdapter.toJson(writer, value_.copyright)
        writer.name("backgroundColor")
        this.backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("remainDayString")
        this.stringAdapter.toJson(writer, value_.remainDayString)
        writer.name("passIssuable")
        this.passIssuableAdapter.toJson(writer, value_.passIssuable)
        writer.name("eventDetailBannerType")
        this.stringAdapter.toJson(writer, value_.eventDetailBannerType)
        writer.name("eventDetailImageUrl")
        this.stringAdapter.toJson(writer, value_.eventDetailImageUrl)
        writer.name("eventDetailImageWidth")
        this.eventDetailImageWidthAdapter.toJson(writer, value_.eventDetailImageWidth)
        writer.name("eventDetailImageHeight")
        this.eventDetailImageWidthAdapter.toJson(writer, value_.eventDetailImageHeight)
        writer.name("eventType")
        this.stringAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. Example:
     * {"eventNo":5,"backgroundColor":"x","extra":1} skips extra and returns EventVO with eventNo
     * 5, backgroundColor "x" and all other fields null.
     */
    override fun fromJson(reader: JsonReader): EventVO {
        reader.beginObject()

        // Every local starts null, so after the loop a null means the key was absent or explicitly
        // null. Only the two required fields tell these cases apart.
        var eventNo: Long? = null
        var eventDescription: String? = null
        var bannerType: String? = null
        var mainDescription: String? = null
        var subDescription: String? = null
        var imageUrl: String? = null
        var copyright: String? = null
        var backgroundColor: String? = null
        var remainDayString: String? = null
        var passIssuable: Boolean? = null
        var eventDetailBannerType: String? = null
        var eventDetailImageUrl: String? = null
        var eventDetailImageWidth: Int? = null
        var eventDetailImageHeight: Int? = null
        var eventType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown property: skip both its name and value
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails right away with unexpectedNull, which is a different
                // error from the missingProperty raised after the loop when the key never appears.
                0 -> eventNo = this.eventNoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventNo", "eventNo", reader)

                1 -> eventDescription = this.stringAdapter.fromJson(reader)
                2 -> bannerType = this.stringAdapter.fromJson(reader)
                3 -> mainDescription = this.stringAdapter.fromJson(reader)
                4 -> subDescription = this.stringAdapter.fromJson(reader)
                5 -> imageUrl = this.stringAdapter.fromJson(reader)
                6 -> copyright = this.stringAdapter.fromJson(reader)
                7 -> backgroundColor = this.backgroundColorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)

                8 -> remainDayString = this.stringAdapter.fromJson(reader)
                9 -> passIssuable = this.passIssuableAdapter.fromJson(reader)
                10 -> eventDetailBannerType = this.stringAdapter.fromJson(reader)
                11 -> eventDetailImageUrl = this.stringAdapter.fromJson(reader)
                12 -> eventDetailImageWidth = this.eventDetailImageWidthAdapter.fromJson(reader)
                13 -> eventDetailImageHeight = this.eventDetailImageWidthAdapter.fromJson(reader)
                14 -> eventType = this.stringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before the required-field checks below, which look only at
        // the collected locals.
        reader.endObject()
        return EventVO(
            eventNo = eventNo ?: throw Util.missingProperty("eventNo", "eventNo", reader),
            eventDescription = eventDescription,
            bannerType = bannerType,
            mainDescription = mainDescription,
            subDescription = subDescription,
            imageUrl = imageUrl,
            copyright = copyright,
            backgroundColor = backgroundColor ?: throw Util.missingProperty(
                "backgroundColor",
                "backgroundColor",
                reader
            ),
            remainDayString = remainDayString,
            passIssuable = passIssuable,
            eventDetailBannerType = eventDetailBannerType,
            eventDetailImageUrl = eventDetailImageUrl,
            eventDetailImageWidth = eventDetailImageWidth,
            eventDetailImageHeight = eventDetailImageHeight,
            eventType = eventType,
        )
    }

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(EventVO)": 20 + 1 + 7 + 1.
     */
    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("EventVO")
            append(')')
        }
    }
}
