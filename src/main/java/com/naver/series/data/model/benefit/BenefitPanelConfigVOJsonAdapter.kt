/*
 * Maps a BenefitPanelConfigVO to and from a JSON object with eleven keys. The eight text keys
 * share stringAdapter, while type, the image list and newBadge each get their own adapter from
 * Moshi. fromJson collects values into nullable locals keyed by selectName's index, and constructs
 * the object once the JSON object ends. It throws if type or image is absent or explicitly null.
 * toJson writes all eleven keys in declaration order. Unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BenefitPanelConfigVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPanelConfigVO>() {
    /**
     * This order fixes the indices 0 to 10 handled in fromJson. Inserting a name shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badgeType", "copyright",
        "genre", "mainTitle", "subTitle", "textRemainPeriod", "type", "image", "eventButtonText",
        "eventButtonColor", "newBadge")

    /**
     * Although requested under the name badgeType, this adapter is reused for all eight plain text
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "badgeType")

    private val typeAdapter: JsonAdapter<String>  = moshi.adapter(String::class.java, emptySet(), "type")

    private val imageListAdapter: JsonAdapter<List<BenefitPanelImageVO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BenefitPanelImageVO::class.java),
        emptySet(), "image")

    /**
     * javaObjectType asks Moshi for the boxed Boolean rather than the primitive, so newBadge can
     * remain null when its value is null or the key is absent.
     */
    private val newBadgeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "newBadge")

    override fun fromJson(reader: JsonReader): BenefitPanelConfigVO {
        reader.beginObject()
        var badgeType: String? = null
        var copyright: String? = null
        var genre: String? = null
        var mainTitle: String? = null
        var subTitle: String? = null
        var textRemainPeriod: String? = null
        var type: String? = null
        var image: List<BenefitPanelImageVO>? = null
        var eventButtonText: String? = null
        var eventButtonColor: String? = null
        var newBadge: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> badgeType = stringAdapter.fromJson(reader)
                1 -> copyright = stringAdapter.fromJson(reader)
                2 -> genre = stringAdapter.fromJson(reader)
                3 -> mainTitle = stringAdapter.fromJson(reader)
                4 -> subTitle = stringAdapter.fromJson(reader)
                5 -> textRemainPeriod = stringAdapter.fromJson(reader)
                // Only type and image fail immediately on an explicit null; every other field
                // accepts null.
                6 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> image = imageListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("image", "image", reader)
                8 -> eventButtonText = stringAdapter.fromJson(reader)
                9 -> eventButtonColor = stringAdapter.fromJson(reader)
                10 -> newBadge = newBadgeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"A"} with no image gets through the loop but throws missingProperty for
        // image here. Nullable fields simply stay null.
        return BenefitPanelConfigVO(
            badgeType = badgeType,
            copyright = copyright,
            genre = genre,
            mainTitle = mainTitle,
            subTitle = subTitle,
            textRemainPeriod = textRemainPeriod,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            eventButtonText = eventButtonText,
            eventButtonColor = eventButtonColor,
            newBadge = newBadge
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitPanelConfigVO?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null. Wrapping with nullSafe()
            // is the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Nullable fields are passed to their adapters unchanged. Whether a null field appears in
        // the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("badgeType")
        stringAdapter.toJson(writer, value.badgeType)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("genre")
        stringAdapter.toJson(writer, value.genre)
        writer.name("mainTitle")
        stringAdapter.toJson(writer, value.mainTitle)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("textRemainPeriod")
        stringAdapter.toJson(writer, value.textRemainPeriod)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("image")
        imageListAdapter.toJson(writer, value.image)
        writer.name("eventButtonText")
        stringAdapter.toJson(writer, value.eventButtonText)
        writer.name("eventButtonColor")
        stringAdapter.toJson(writer, value.eventButtonColor)
        writer.name("newBadge")
        newBadgeAdapter.toJson(writer, value.newBadge)
        writer.endObject()
    }

    /**
     * The capacity 42 is exactly 21 characters of prefix, plus 20 for the type name, plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BenefitPanelConfigVO").append(')')
    }
}
