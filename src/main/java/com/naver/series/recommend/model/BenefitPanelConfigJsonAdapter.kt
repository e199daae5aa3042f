/*
 * Converts a BenefitPanelConfig to and from a JSON object with Moshi. fromJson reads one object
 * key by key: each name is matched against nameOptions, and the resulting index picks the field
 * and its delegate adapter. Unknown keys are skipped. The object is built only after the closing
 * brace, and it fails if "type" or "image" is null or missing. toJson writes all eleven keys in
 * the same order that nameOptions lists them.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BenefitPanelConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitPanelConfig>() {

    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * means renumbering the branches in fromJson.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "badgeType", "copyright", "genre", "mainTitle", "subTitle",
        "textRemainPeriod", "type", "image", "eventButtonText", "eventButtonColor", "newBadge"
    )

    /**
     * One String adapter is shared by all nine optional string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "badgeType"
    )

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val imageListAdapter: JsonAdapter<List<BenefitPanelImage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BenefitPanelImage::class.java),
        emptySet(),
        "image"
    )

    /**
     * javaObjectType requests the boxed Boolean, so newBadge can stay null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "newBadge"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitPanelConfig)"
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local variable.
     */
    override fun fromJson(reader: JsonReader): BenefitPanelConfig {
        reader.beginObject()

        var badgeType: String? = null
        var copyright: String? = null
        var genre: String? = null
        var mainTitle: String? = null
        var subTitle: String? = null
        var textRemainPeriod: String? = null
        var type: String? = null
        var image: List<BenefitPanelImage>? = null
        var eventButtonText: String? = null
        var eventButtonColor: String? = null
        var newBadge: Boolean? = null

        while (reader.hasNext()) {
            // For example, a key "genre" yields 2 and fills genre, while any key not in
            // nameOptions yields -1.
            when (reader.selectName(nameOptions)) {
                0 -> badgeType = stringAdapter.fromJson(reader)
                1 -> copyright = stringAdapter.fromJson(reader)
                2 -> genre = stringAdapter.fromJson(reader)
                3 -> mainTitle = stringAdapter.fromJson(reader)
                4 -> subTitle = stringAdapter.fromJson(reader)
                5 -> textRemainPeriod = stringAdapter.fromJson(reader)
                // An explicit JSON null for "type" fails here at once, whereas the optional string
                // fields just store null.
                6 -> type = typeAdapter.fromJson(reader)                                           ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                7 -> image = imageListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "image",
                        "image",
                        reader
                    )

                8 -> eventButtonText = stringAdapter.fromJson(reader)
                9 -> eventButtonColor = stringAdapter.fromJson(reader)
                10 -> newBadge = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Discards the unknown key and its entire value, including nested objects or
                    // arrays, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        // Absent keys leave their locals null: optional fields pass through as null, but a missing
        // "type" or "image" throws missingProperty.
        return BenefitPanelConfig(
            badgeType = badgeType,
            copyright = copyright,
            genre = genre,
            mainTitle = mainTitle,
            subTitle = subTitle,
            textRemainPeriod = textRemainPeriod,
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            ),
            image = image ?: throw Util.missingProperty(
                "image",
                "image",
                reader
            ),
            eventButtonText = eventButtonText,
            eventButtonColor = eventButtonColor,
            newBadge = newBadge
        )
    }

    /**
     * Passing null throws, so callers that need nullable values must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BenefitPanelConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("badgeType")
        stringAdapter.toJson(writer, value_.badgeType)

        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)

        writer.name("genre")
        stringAdapter.toJson(writer, value_.genre)

        writer.name("mainTitle")
        stringAdapter.toJson(writer, value_.mainTitle)

        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)

        writer.name("textRemainPeriod")
        stringAdapter.toJson(writer, value_.textRemainPeriod)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("image")
        imageListAdapter.toJson(writer, value_.image)

        writer.name("eventButtonText")
        stringAdapter.toJson(writer, value_.eventButtonText)

        writer.name("eventButtonColor")
        stringAdapter.toJson(writer, value_.eventButtonColor)

        writer.name("newBadge")
        booleanAdapter.toJson(writer, value_.newBadge)

        writer.endObject()
    }
}
