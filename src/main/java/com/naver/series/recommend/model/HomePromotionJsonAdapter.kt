/*
 * Reads and writes HomePromotion as a JSON object with two optional properties: frontPopup, a list
 * of FrontPopup, and eventPushPromotion. Each is handled by an adapter obtained from Moshi when
 * this adapter is built. Unknown keys are skipped, and neither property is checked for null.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomePromotionJsonAdapter(moshi: Moshi) : JsonAdapter<HomePromotion>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "frontPopup",
        "eventPushPromotion"
    )

    /**
     * Types.newParameterizedType builds the List<FrontPopup> type at runtime, because a plain
     * Class object loses the element type that Moshi needs in order to choose the element adapter.
     */
    private val frontPopupListAdapter: JsonAdapter<List<FrontPopup>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FrontPopup::class.java
            ),
            emptySet(),
            "frontPopup"
        )

    private val eventPushPromotionAdapter: JsonAdapter<EventPushPromotion?> =
        moshi.adapter(EventPushPromotion::class.java, emptySet(), "eventPushPromotion")

    override fun toString(): String = "GeneratedJsonAdapter(HomePromotion)"

    override fun fromJson(reader: JsonReader): HomePromotion {
        reader.beginObject()
        // Both start as null, so a missing key gives the same result as the data class default of
        // null.
        var frontPopup: List<FrontPopup>? = null
        var eventPushPromotion: EventPushPromotion? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    frontPopup = frontPopupListAdapter.fromJson(reader)
                }
                1 -> {
                    eventPushPromotion = eventPushPromotionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return HomePromotion(
            frontPopup = frontPopup,
            eventPushPromotion = eventPushPromotion,
        )
    }

    override fun toJson(writer: JsonWriter, value: HomePromotion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("frontPopup")
        // Both names are always written; null values are kept or dropped according to the writer's
        // serializeNulls setting.
        frontPopupListAdapter.toJson(writer, value.frontPopup)
        writer.name("eventPushPromotion")
        eventPushPromotionAdapter.toJson(writer, value.eventPushPromotion)
        writer.endObject()
    }
}
